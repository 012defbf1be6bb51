/*
 * Supplies the same course rows to a ListView through BaseAdapter, one row per list entry and
 * without a footer. getView inflates item_course_play_layout only when no recycled view is given
 * and stores the looked-up child views in a ViewHolder set as the view's tag. On reuse it reads
 * the holder back and then rebinds every field from the bean at that position. The holder last
 * used is also kept in an adapter field that each getView call overwrites.
 */
package com.mivovia.top.framework.client.palybackdianbo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.TopLiveGoodsBean;
import com.mivovia.top.framework.client.widget.GlideCircleTransform;

import java.util.List;

public class DBCourseListViewAdapter extends BaseAdapter {
    private List<TopLiveGoodsBean.DataBean.LiveCourseListBean> courses;
    private Context context;
    private LayoutInflater inflater;
    private int mode;
    private ViewHolder holder;
    private TopLiveGoodsBean.DataBean data;
    boolean hideFreeTag;
    public DBCourseListViewAdapter(List<TopLiveGoodsBean.DataBean.LiveCourseListBean> courses , LayoutInflater inflater, Context context,int mode,boolean hideFreeTag){
        this.courses = courses;
        this.mode = mode;
        this.context = context;
        this.inflater = inflater;
        this.hideFreeTag = hideFreeTag;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A null convertView means no recycled row is available, so the views are inflated and
        // looked up once; otherwise the tag set here is reused.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_course_play_layout, null);
            holder = new ViewHolder();
            holder.productName = (TextView) convertView.findViewById(R.id.tv_productname);
            holder.author = (TextView) convertView.findViewById(R.id.tv_author);
            holder.category = (TextView) convertView.findViewById(R.id.tv_catgory);
            holder.freeTag = (ImageView) convertView.findViewById(R.id.tv_sk);
            holder.playIcon = (ImageView) convertView.findViewById(R.id.iv_play);
            holder.userImg = (ImageView) convertView.findViewById(R.id.iv_userimg);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every visible property is set in both branches, since a recycled view still carries the
        // previous row's state.
        if (courses.get(position).isShowTitle()) {
            holder.category.setVisibility(View.VISIBLE);
        } else {
            holder.category.setVisibility(View.GONE);
        }
        holder.category.setText("" + courses.get(position).getCategoryName());
        // Same composition as the RecyclerView adapter: the author is prepended and the watch
        // description appended with " | " only when non-empty.
        String secondLine = "时长："+courses.get(position).getVideoTime();
        if(!TextUtils.isEmpty(courses.get(position).getAuthorName())){
            secondLine = courses.get(position).getAuthorName()+" | " + secondLine;
        }
        if(!TextUtils.isEmpty(courses.get(position).getWatchCountDesc())){
            secondLine += " | "+courses.get(position).getWatchCountDesc();
        }
        // hideFreeTag takes precedence, so with hideFreeTag true the tag is hidden even for items
        // whose getItemFree returns 0.
        if(!hideFreeTag && courses.get(position).getItemFree() == 0){
            holder.freeTag.setVisibility(View.VISIBLE);
        }else {
            holder.freeTag.setVisibility(View.GONE);
        }
        if (courses.get(position).isIsclicked()) {
            holder.productName.setTextColor(context.getResources().getColor(R.color.text1B6FDB));
            holder.author.setText(secondLine);
            holder.playIcon.setSelected(true);
        } else {
            holder.productName.setTextColor(context.getResources().getColor(R.color.text111));
            holder.author.setText(secondLine);
            holder.playIcon.setSelected(false);
        }
        holder.productName.setText("" + courses.get(position).getItemName());
        Glide.with(context).load(courses.get(position).getAuthorImg()).apply(new RequestOptions().placeholder(R.mipmap.txmoren).error(R.mipmap.txmoren).transform(new GlideCircleTransform(context))).into(holder.userImg);

        return convertView;
    }

    @Override
    public int getCount() {
        // The row count matches the list exactly; an empty list gives no rows.
        return courses.size();
    }

    @Override
    public Object getItem(int position) {
        return courses.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an item's id changes if the list is reordered.
        return position;
    }
    private class ViewHolder {
        TextView productName,author,category;
        ImageView playIcon,freeTag,userImg;
    }
}
