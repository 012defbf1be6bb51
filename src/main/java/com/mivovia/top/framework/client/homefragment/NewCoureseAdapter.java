/*
 * Shows a RecyclerView list of course goods, one row per GoodsList entry, using the
 * item_new_course_layout row. onCreateViewHolder inflates a row and ActivityViewHolder caches its
 * child views. onBindViewHolder then fills those views from the entry at the bound position: the
 * selection icon, a rounded logo loaded with Glide, the author name and the goods name. A tap on a
 * row passes the bound position to the listener registered through setOnitemClickLintener. The
 * adapter keeps the caller's list and reads it on every bind, so changes to that list appear only
 * after the matching notify call.
 */
package com.mivovia.top.framework.client.homefragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.welfareDetailBean;
import com.mivovia.top.framework.client.utils.GlideRoundTransform;

import java.util.List;

public class NewCoureseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<welfareDetailBean.Data.PreTask.GoodsList> courseList;
    private LayoutInflater layoutInflater;
    private Context context;

    public NewCoureseAdapter(List<welfareDetailBean.Data.PreTask.GoodsList> courseList, LayoutInflater layoutInflater, Context context) {
        this.courseList = courseList;
        this.context = context;
        this.layoutInflater = layoutInflater;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // Both branches set the state because holders are reused, so a recycled row would
        // otherwise keep the previous entry's selection.
        if (courseList.get(position).isChosed()) {
            ((ActivityViewHolder) holder).ivSelect.setSelected(true);
        } else {
            ((ActivityViewHolder) holder).ivSelect.setSelected(false);
        }
        // The same mipmap serves as placeholder and error image, so an empty or failing logo URL
        // still shows a picture; the rounded transform is applied to whatever image is loaded.
        Glide.with(context)
                .load(courseList.get(position).getLogoUrl())
                .apply(RequestOptions.placeholderOf(R.mipmap.top1).error(R.mipmap.top1).transform(new GlideRoundTransform(context)))
                .into(((ActivityViewHolder) holder).ivPic);
        ((ActivityViewHolder) holder).tvAuthorName.setText(courseList.get(position).getAuthorName() + "");
        ((ActivityViewHolder) holder).tvName.setText(courseList.get(position).getGoodsName() + "");
        ((ActivityViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position here is the value captured when this row was bound; with no
                // listener registered, the tap does nothing.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return courseList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ActivityViewHolder(layoutInflater.inflate(R.layout.item_new_course_layout, parent, false));
    }

    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llRoot;
        TextView tvAuthorName;
        TextView tvName;
        ImageView ivPic;
        ImageView ivSelect;

        public ActivityViewHolder(View view) {
            super(view);
            tvAuthorName = view.findViewById(R.id.tv_authorname);
            tvName = view.findViewById(R.id.tv_name);
            ivPic = view.findViewById(R.id.iv_pic);
            ivSelect = view.findViewById(R.id.iv_xuanze);
            llRoot = view.findViewById(R.id.ll);
        }
    }

    public interface OnitemClick {
        void onItemClick(int position);
    }

    /**
     * Stays null until setOnitemClickLintener is called, and the click handler checks for that.
     */
    private OnitemClick itemClickListener;

    public void setOnitemClickLintener(OnitemClick itemClick) {
        itemClickListener = itemClick;
    }

}
