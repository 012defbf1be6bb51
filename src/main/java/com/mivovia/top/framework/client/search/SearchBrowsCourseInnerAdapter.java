/*
 * Binds one date group's footprint items to rows with a title, logo, play description, intro, mark
 * and a selection checkbox. The checkbox shows only when the adapter was built in edit mode, but
 * its checked state is always bound from the item's isSelected flag. A check change writes the
 * flag back to the item, calls OnItemSelectListener so the owner can recount, then rebinds this
 * whole list. Tapping the row container opens the item's route through AppLinksUtil.
 */
package com.mivovia.top.framework.client.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.FootPrintListBean;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;

import java.util.List;

public class SearchBrowsCourseInnerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference; checkbox changes write straight into these item objects.
     */
    private List<FootPrintListBean.DataBean.FootprintListBean>items;
    private Context context;
    private LayoutInflater inflater;
    private int viewType;
    private String productRouteUrl;
    /**
     * Fixed for the adapter's life, with no setter, so a new edit mode needs a new adapter.
     */
    private boolean editable;
    /**
     * May be null; the checkbox handler checks it before each call.
     */
    private final OnItemSelectListener itemSelectListener;

   public SearchBrowsCourseInnerAdapter(List<FootPrintListBean.DataBean.FootprintListBean> items,String productRouteUrl, int viewType, LayoutInflater inflater, Context context,boolean editable, OnItemSelectListener itemSelectListener) {
        this.productRouteUrl=productRouteUrl;
        this.viewType = viewType;
        this.editable = editable;
        this.items = items;
        this.context = context;
        this.inflater = inflater;
        this.itemSelectListener = itemSelectListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        TextView playDescText;
        TextView introText;
        TextView markText;
        ImageView logoImage;
        RelativeLayout container;
        CheckBox checkBox;

        public ActivityViewHolder(@NonNull View view) {
            super(view);
            introText = view.findViewById(R.id.tvintro);
            markText = view.findViewById(R.id.tvmark);
            titleText = view.findViewById(R.id.tvTitle);
            playDescText = view.findViewById(R.id.tvplaydesc);
            container = view.findViewById(R.id.ll);
            logoImage = view.findViewById(R.id.iv_logo);
            checkBox = view.findViewById(R.id.iv_edit);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SearchBrowsCourseInnerAdapter.ActivityViewHolder(inflater.inflate(R.layout.item_brows_inner_content, parent, false));
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView")int position) {
       if (items.size()>0){
           SearchBrowsCourseInnerAdapter.ActivityViewHolder holder= (SearchBrowsCourseInnerAdapter.ActivityViewHolder) viewHolder;
           // Concatenating with an empty string turns any value into text, so a null name shows as
           // null.
           holder.titleText.setText(""+items.get(position).getGoodsName());
           // One drawable serves both as the loading placeholder and as the error image, and
           // DiskCacheStrategy.ALL keeps loaded images in Glide's disk cache.
           Glide.with(context).load(items.get(position).getBlueLogoUrl()).apply(new RequestOptions().placeholder(R.mipmap.kt).error(R.mipmap.kt).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false)).into(holder.logoImage);
           holder.playDescText.setText(""+items.get(position).getPlayDesc());
           holder.introText.setText(""+items.get(position).getIntro());
           holder.markText.setText(""+items.get(position).getMark());
           // A null or empty play description hides the view, so the text set above, null
           // included, is never seen then.
           if (items.get(position).getPlayDesc()!=null&&items.get(position).getPlayDesc().length()>0){
               holder.playDescText.setVisibility(View.VISIBLE);
           }else {
               holder.playDescText.setVisibility(View.GONE);
           }
           // Same rule for the mark.
           if (items.get(position).getMark()!=null&&items.get(position).getMark().length()>0){
               holder.markText.setVisibility(View.VISIBLE);
           }else {
               holder.markText.setVisibility(View.GONE);
           }
           if (editable){
               holder.checkBox.setVisibility(View.VISIBLE);
           }else {
               holder.checkBox.setVisibility(View.GONE);
           }
           // 复用的 CheckBox 可能带着上一次绑定的监听，先移除再设置选中状态
           holder.checkBox.setOnCheckedChangeListener(null);
           holder.checkBox.setChecked(items.get(position).isSelected());
           // The handler keeps the position from this bind; the item is updated before the parent
           // is told, so its recount sees the new state.
           holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
               @Override
               public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                   // 1. 更新当前子项的选中状态
                   items.get(position).setSelected(isChecked);
                   // 2. 通知父Adapter更新当前组的统计信息
                   if (itemSelectListener != null) {
                       itemSelectListener.onItemSelected(position); // position是当前子项在子列表中的位置
                   }
                   // 3. 刷新当前适配器的显示
                   notifyDataSetChanged();
               }
           });
           holder.container.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                   // Navigation runs only when AppUtils.isFastClick() returns true, using the
                   // route of the item at this bind's position.
                   if (AppUtils.isFastClick()) {
                       //内层adapter点击
                       AppLinksUtil.getlinkport(items.get(position).getRouteUrl(),context);
                   }
               }
           });

       }

    }
    //回调接口
    public interface onSelectListener {
        void onSelect();
    }

    public void setOnSelectListener(onSelectListener onSelectListener) {
        this.selectListener = onSelectListener;
    }

    public void setOnitemClickLintener(OnitemClick onItemClickLintener) {
        this.itemClickListener = onItemClickLintener;
    }

    public interface OnitemClick {
        void onItemClick(int position);
    }

    private onSelectListener selectListener;

    private SearchBrowsCourseInnerAdapter.OnitemClick itemClickListener;
    public void setproductRouteUrl(String productRouteUrl) {
        this.productRouteUrl = productRouteUrl;
    }
    public interface OnItemSelectListener {
        void onItemSelected(int position);
    }
}
