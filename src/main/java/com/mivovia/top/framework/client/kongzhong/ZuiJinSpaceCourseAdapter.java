/*
 * Shows a list of live-goods entries in a RecyclerView, one item_zuijin_layout row per entry.
 * onCreateViewHolder inflates a row, and ActivityViewHolder caches its child views.
 * onBindViewHolder fills in the title, the show time, a status tag chosen from getLiveStatus, a
 * rounded cover loaded through Glide, and the author and play-count line. Row taps are sent as the
 * bound position to an optional OnitemClick listener. The list is kept by reference, so changes to
 * it appear only after the adapter is notified.
 */
package com.mivovia.top.framework.client.kongzhong;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.SpaceIndexBean;
import com.mivovia.top.framework.client.utils.GlideRoundTransform;

import java.util.List;

public class ZuiJinSpaceCourseAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list's size is the item count, and a null list makes getItemCount throw.
     */
    List<SpaceIndexBean.DataBean.LastLiveGoodsListBean> courseList;
    private OnitemClick itemClickListener;
    private Context context;
    private LayoutInflater inflater;

    /**
     * inflater builds each row in onCreateViewHolder; context is what Glide loads images against.
     */
    public ZuiJinSpaceCourseAdapter (List<SpaceIndexBean.DataBean.LastLiveGoodsListBean> data, LayoutInflater inflater, Context context){
        courseList = data;
        this.context = context;
        this.inflater = inflater;
    }
    @Override
    public int getItemCount() {
        return courseList.size();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row RecyclerView layout params without
        // adding it to parent; RecyclerView attaches it itself.
        return new ActivityViewHolder(inflater.inflate(R.layout.item_zuijin_layout, parent, false));
    }




    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only one view type is ever created, so every holder from this adapter passes this check.
        if (holder instanceof ActivityViewHolder) {

            ((ActivityViewHolder) holder).titleText.setText(""+ courseList.get(position).getGoodsName());

            String liveTime;
            // The show time is prefixed with "" below, so a null value displays as the text "null"
            // rather than clearing the view.
            liveTime = courseList.get(position).getShowTime();
            ((ActivityViewHolder) holder).liveStateText.setText(""+liveTime);
            // Status 1 shows the animated icon with "直播中", 2 hides the icon and shows "预告", and 3
            // hides it and shows "回放". For any other value the tag views keep whatever a recycled
            // holder last showed.
            if (courseList.get(position).getLiveStatus()==1){
                ((ActivityViewHolder) holder).tagImage.setVisibility(View.VISIBLE);
                ((ActivityViewHolder) holder).tagImage.setBackgroundResource(R.drawable.toplive_animals);
                ((ActivityViewHolder) holder).tagText.setText("直播中");
                ((ActivityViewHolder) holder).tagLayout.setBackgroundResource(R.mipmap.zbzbg);
                // The cast requires toplive_animals to be an AnimationDrawable; start() begins
                // cycling its frames on the tag icon.
                AnimationDrawable mAnimationDrawable = (AnimationDrawable) ((ActivityViewHolder) holder).tagImage.getBackground();
                mAnimationDrawable.start();

            }else if (courseList.get(position).getLiveStatus()==2){
                ((ActivityViewHolder) holder).tagLayout.setBackgroundResource(R.mipmap.ygbg);
                ((ActivityViewHolder) holder).tagImage.setVisibility(View.GONE);
                ((ActivityViewHolder) holder).tagText.setText("预告");
            }else if (courseList.get(position).getLiveStatus()==3){
                ((ActivityViewHolder) holder).tagImage.setVisibility(View.GONE);
                ((ActivityViewHolder) holder).tagLayout.setBackgroundResource(R.mipmap.hfbg);
                ((ActivityViewHolder) holder).tagText.setText("回放");
            }
            // The same top1 image is shown while loading and when the load fails.
            // GlideRoundTransform is applied to the loaded cover.
            Glide.with(context)
                    .load(courseList.get(position).getLogoUrl())
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.top1)
                            .error(R.mipmap.top1).transform(new GlideRoundTransform(context)))
                    .into(((ActivityViewHolder) holder).coverImage);

            // A fresh listener is set on every bind and captures that bind's position. If items
            // are inserted or removed without a rebind, the reported index can point at a
            // different entry.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position);
                    }
                }
            });


            ((ActivityViewHolder) holder).authorText.setText(courseList.get(position).getAuthorName()+" | "+courseList.get(position).getPlayCountDesc());
        }
    }

    /**
     * Looks up each child view once per inflated row, so binds avoid repeated findViewById calls.
     * Any id the layout lacks leaves its field null.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        ImageView coverImage;
        TextView titleText, authorText, liveStateText, tagText;
        RelativeLayout titleLayout;
        ImageView shangciImage, tagImage;
        View lineView;
        LinearLayout tagLayout;

        public ActivityViewHolder(View itemView) {
            super(itemView);
            shangciImage = itemView.findViewById(R.id.iv_shangci);
            coverImage = itemView.findViewById(R.id.iv);
            tagImage = itemView.findViewById(R.id.iv_tag);
            authorText = itemView.findViewById(R.id.tv_author);
            titleText = itemView.findViewById(R.id.contenttitle);
            liveStateText = itemView.findViewById(R.id.tv_live_state);
            titleLayout = itemView.findViewById(R.id.rl_title);
            lineView = itemView.findViewById(R.id.v_line);
            tagLayout = itemView.findViewById(R.id.ll_tag);
            tagText = itemView.findViewById(R.id.tv_tag);
        }
    }

    /**
     * Replaces any earlier listener. Passing null stops tap forwarding, because the click handler
     * checks for null.
     */
    public void setOnitemClickLintener(OnitemClick listener) {
        itemClickListener = listener;
    }
    public interface OnitemClick {
        void onItemClick(int position);

    }
}
