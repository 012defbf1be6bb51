/*
 * Binds each course entry into a row with title, show time, a status tag, a rounded cover image
 * and an author and play-count line. The tag's text, background and animated indicator are chosen
 * from getLiveStatus. Taps on the row send their position to an optional OnitemClick listener set
 * through setOnitemClickLintener. The list passed to the constructor is kept as the same reference
 * and read on every bind and count.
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
import com.mivovia.top.framework.client.bean.MoreLiveSpaceBean;
import com.mivovia.top.framework.client.utils.GlideRoundTransform;

import java.util.List;

//课堂查看更多  课程适配器

public class MoreSpaceCourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<MoreLiveSpaceBean.Data.KzktGoodsList> goodsList;
    private LayoutInflater inflater;
    private Context context;
    private  MoreSpaceCourseAdapter.OnitemClick itemClickListener;

    public MoreSpaceCourseAdapter(List<MoreLiveSpaceBean.Data.KzktGoodsList> goodsList,LayoutInflater mInflater,Context mContext) {
        this.goodsList =goodsList;
        this.context = mContext;
        this.inflater = mInflater;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof MoreSpaceCourseAdapter.ActivityViewHolder) {

            ((ActivityViewHolder) viewHolder).titleText.setText(""+goodsList.get(position).getGoodsName());
            // The show time string is displayed as given; concatenating with "" shows a null value
            // as "null".
            String liveTime = goodsList.get(position).getShowTime();
            ((ActivityViewHolder) viewHolder).liveStateText.setText(""+liveTime);

            // Status 1 sets toplive_animals as the indicator's background before reading it back
            // and starting it as an AnimationDrawable, so that drawable must be an animation
            // drawable or the cast throws ClassCastException. Statuses 2 and 3 hide the indicator
            // and swap the tag text and background. Any other value leaves all tag views as they
            // were.
            if(goodsList.get(position).getLiveStatus()==1){
                ((ActivityViewHolder) viewHolder).liveIndicator.setVisibility(View.VISIBLE);
                ((ActivityViewHolder) viewHolder).liveIndicator.setBackgroundResource(R.drawable.toplive_animals);
                ((ActivityViewHolder) viewHolder).tagText.setText("直播中");
                ((ActivityViewHolder) viewHolder).tagLayout.setBackgroundResource(R.mipmap.zbzbg);
                (  (AnimationDrawable)    ((ActivityViewHolder) viewHolder).liveIndicator.getBackground()).start();
            }else if (goodsList.get(position).getLiveStatus()==2){
                ((ActivityViewHolder) viewHolder).tagLayout.setBackgroundResource(R.mipmap.ygbg);
                ((ActivityViewHolder) viewHolder).liveIndicator.setVisibility(View.GONE);
                ((ActivityViewHolder) viewHolder).tagText.setText("预告");
            }else if(goodsList.get(position).getLiveStatus()==3){
                ((ActivityViewHolder) viewHolder).liveIndicator.setVisibility(View.GONE);
                ((ActivityViewHolder) viewHolder).tagLayout.setBackgroundResource(R.mipmap.hfbg);
                ((ActivityViewHolder) viewHolder).tagText.setText("回放");
            }


            // GlideRoundTransform rounds the cover, and top1 is shown while loading and when the
            // load fails.
            Glide.with(context).load((goodsList.get(position).getLogoUrl())).apply(new RequestOptions().placeholder(R.mipmap.top1).error(R.mipmap.top1)
                    .transform(new GlideRoundTransform(context))).into(((ActivityViewHolder) viewHolder).coverImage);

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override

                public void onClick(View v) {
                    // With no listener registered, a tap on the row has no effect here.
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position);
                    }
                }

            });
            ((ActivityViewHolder) viewHolder).authorText.setText(goodsList.get(position).getAuthorName()+" | "+goodsList.get(position).getPlayCountDesc());
        }

    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // attachToRoot is false so RecyclerView attaches the row itself, while the parent's layout
        // params still apply.
        return new MoreSpaceCourseAdapter.ActivityViewHolder(inflater.inflate(R.layout.item_morespacelive_layout, viewGroup, false));
    }

    //自定义一个接口,用于暴露点击事件
    public interface OnitemClick {
        void onItemClick(int position);
    }

    public void setOnitemClickLintener(OnitemClick onitemClickLintener) {
        this.itemClickListener = onitemClickLintener;
    }


    /**
     * Looks up the row's child views once per inflated row, so binding never repeats findViewById.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        TextView authorText;
        TextView liveStateText;
        View divider;
        RelativeLayout titleLayout;
        ImageView previousImage;
        ImageView coverImage;
        ImageView liveIndicator;
        LinearLayout tagLayout;
        TextView tagText;

        public ActivityViewHolder(View itemView) {
            super(itemView);
            previousImage = itemView.findViewById(R.id.iv_shangci);
            coverImage = itemView.findViewById(R.id.iv);
            liveIndicator = itemView.findViewById(R.id.iv_tag);
            authorText = itemView.findViewById(R.id.tv_author);
            titleText = itemView.findViewById(R.id.contenttitle);
            liveStateText = itemView.findViewById(R.id.tv_live_state);
            titleLayout = itemView.findViewById(R.id.rl_title);
            divider  = itemView.findViewById(R.id.v_line);
            tagLayout = itemView.findViewById(R.id.ll_tag);
            tagText = itemView.findViewById(R.id.tv_tag);

        }
    }


}
