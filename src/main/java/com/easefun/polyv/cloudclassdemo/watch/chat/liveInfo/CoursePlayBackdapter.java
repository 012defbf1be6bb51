/*
 * Binds a caller-owned list of TopLiveGoodsBean course entries to rows of
 * item_course_playback_layout. Each row shows an optional category header, the item name and a
 * subtitle joined from author, video time and watch count. Entries flagged as clicked get
 * highlight colours and a selected play icon. The caller owns the list and its showTitle and
 * clicked flags, so it must notify the adapter after changing them. Row taps report the bound
 * position to an optional OnitemClick listener.
 */
package com.easefun.polyv.cloudclassdemo.watch.chat.liveInfo;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.easefun.polyv.cloudclassdemo.R;

import java.util.List;

public class CoursePlayBackdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<TopLiveGoodsBean.DataBean.LiveCourseListBean> activityBeans;
    private LayoutInflater mLayoutInflater;
    private OnitemClick onitemClick;
    private OnDianzanClick ondianzanClick;

    public interface OnitemClick {
        public void onItemClick(int position);
    }
    public interface OnDianzanClick {
        public void onDianzanClick(int position);
    }

    /**
     * The list is kept by reference, not copied, and must be non-null because getItemCount calls
     * size on it.
     */
    public CoursePlayBackdapter(List<TopLiveGoodsBean.DataBean.LiveCourseListBean> activityBeans, LayoutInflater mLayoutInflater, Context context) {
        this.activityBeans = activityBeans;
        this.context = context;
        this.mLayoutInflater = mLayoutInflater;

    }

    public void setOnitemClickLintener(OnitemClick onitemClick) {
        this.onitemClick = onitemClick;
    }

    public void setOnDianzanLintener(OnDianzanClick ondianzanClick) {
        this.ondianzanClick = ondianzanClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ActivityViewHolder(mLayoutInflater.inflate(R.layout.item_course_playback_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Row 0 gets a 100-pixel top margin on iv_xuxian and the yuan1 image, and every other row
        // gets zero margins and yuan2. Both branches set these values because holders are
        // recycled, so a row reused from position 0 would otherwise keep the offset.
        if(position == 0){
            // 第一项的虚线从顶部下移
            RelativeLayout.LayoutParams param1 = new RelativeLayout.LayoutParams(((ActivityViewHolder) holder).iv_xuxian.getLayoutParams());
            // setMargins takes pixels, so the on-screen size of the offset varies with screen
            // density.
            param1.setMargins(0, 100, 0, 0);
            ((ActivityViewHolder) holder).iv_xuxian.setLayoutParams(param1);
            ((ActivityViewHolder) holder).iv_yuan.setImageResource(R.drawable.yuan1);
        }else{
            RelativeLayout.LayoutParams param2 = new RelativeLayout.LayoutParams(((ActivityViewHolder) holder).iv_xuxian.getLayoutParams());

            param2.setMargins(0, 0, 0, 0);
            ((ActivityViewHolder) holder).iv_xuxian.setLayoutParams(param2);
            ((ActivityViewHolder) holder).iv_yuan.setImageResource(R.drawable.yuan2);
        }

            // The category text is set even when the header is hidden, so toggling isShowTitle
            // only changes its visibility.
            if(activityBeans.get(position).isShowTitle()){
                ((ActivityViewHolder) holder).tv_catgory.setVisibility(View.VISIBLE);
            }else{
                ((ActivityViewHolder) holder).tv_catgory.setVisibility(View.GONE);
            }
            ((ActivityViewHolder) holder).tv_catgory.setText(""+ activityBeans.get(position).getCategoryName());

            // The subtitle starts with the duration. A non-empty author is put in front and a
            // non-empty watch-count text is added at the end, each joined by " | ". With author A
            // and watch text W it reads "A | <duration> | W", and with neither it is just the
            // duration. TextUtils.isEmpty treats null and zero-length strings alike.
            String mString = "时长："+activityBeans.get(position).getVideoTime();
            if(!TextUtils.isEmpty(activityBeans.get(position).getAuthorName())){
                mString = activityBeans.get(position).getAuthorName() + " | " + mString;
            }
            if(!TextUtils.isEmpty(activityBeans.get(position).getWatchCountDesc())){
                mString = mString + " | "+ activityBeans.get(position).getWatchCountDesc();
            }
            // The clicked flag drives the highlight: title colour, the play icon's selected state
            // and the row background all switch together. The subtitle text is the same in both
            // branches.
            if (activityBeans.get(position).isIsclicked()) {
                ((ActivityViewHolder) holder).tv_productname.setTextColor(context.getResources().getColor(R.color.text1B6FDB));
                ((ActivityViewHolder) holder).tv_author.setText(mString);
                ((ActivityViewHolder) holder).iv_play.setSelected(true);
                ((ActivityViewHolder) holder).ll_bac.setBackgroundColor(context.getResources().getColor(R.color.baEAF1FF));

            } else {
                ((ActivityViewHolder) holder).tv_productname.setTextColor(context.getResources().getColor(R.color.text111));
                ((ActivityViewHolder) holder).tv_author.setText(mString);
                ((ActivityViewHolder) holder).iv_play.setSelected(false);
                ((ActivityViewHolder) holder).ll_bac.setBackgroundColor(context.getResources().getColor(R.color.baF6F7F9));

            }

        ((ActivityViewHolder) holder).tv_productname.setText(activityBeans.get(position).getItemName());

        ((ActivityViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onitemClick != null) {
                    onitemClick.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return activityBeans.size();
    }

    /**
     * Caches the row's views, looked up once per inflated view, so binding avoids repeated
     * findViewById calls.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {

        TextView tv_catgory;

        TextView tv_productname;

        TextView tv_author;
        ImageView iv_play;
        ImageView iv_yuan;
        ImageView iv_xuxian;
        LinearLayout ll_bac;



        public ActivityViewHolder(View view) {
            super(view);
            tv_catgory = view.findViewById(R.id.tv_catgory);
            tv_productname = view.findViewById(R.id.tv_productname);
            tv_author = view.findViewById(R.id.tv_author);
            iv_play = view.findViewById(R.id.iv_play);
            iv_yuan = view.findViewById(R.id.iv_yuan);
            iv_xuxian = view.findViewById(R.id.iv_xuxian);
            ll_bac = view.findViewById(R.id.ll_bac);



        }
    }
}
