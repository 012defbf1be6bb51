/*
 * Binds ranked goods rows through BaseQuickAdapter and offers an edit mode in which each row shows
 * a check box for multi-selection. convert fills in the title, a two-color subtitle, the size, the
 * logo, an optional label image and a horizontal strip of tab chips. Tapping a chip opens that
 * tab's route URL through AppLinksUtil. Selection lives on the beans themselves as editCheck, so
 * toggles and select-all change the data and then redraw the whole list. getSelectSize and
 * getSelectRecordIds read the selection back by scanning getData.
 */
package com.mivovia.top.framework.client.adapter;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.RoundedCornersImageView;
import com.mivovia.top.framework.client.bean.RankListBean;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class LabelListAdapter extends BaseQuickAdapter<RankListBean.DataDTO.GoodsListDTO, BaseViewHolder> {
    /**
     * Called after each check box toggle, before the list redraws. It may be null.
     */
    private onSelectListener selectListener;
    /**
     * True while edit mode is on. convert reads it to show the check box and indent the row.
     */
    private boolean editing;

    @Override
    protected void convert(@NonNull BaseViewHolder holder, RankListBean.DataDTO.GoodsListDTO data) {
        holder.setText(R.id.tv_title, data.getProductName());
        // An intro containing a hash is split into a grey part before the hash and a blue part
        // after it, with the hash removed. For example, "Top#New" shows "Top" in grey and "New" in
        // blue. Only the first two parts are used, so "a#b#c" shows just "ab".
        if (data.getIntro().contains("#")){
            String[] strings = data.getIntro().split("#", -1);
            String s1 = strings[0];
            // A trailing hash, as in "abc#", keeps an empty second part, so the blue part is empty.
            String s2 = strings[1];
            String data3 = s1+s2;
            SpannableStringBuilder spannableStr = new SpannableStringBuilder(data3);
            ForegroundColorSpan colorspan1 = new ForegroundColorSpan(Color.parseColor("#666666"));
            ForegroundColorSpan colorspan2 = new ForegroundColorSpan(Color.parseColor("#1B6FDB"));
            // Both spans are measured on the joined string: grey from 0 to the length of s1, and
            // blue from there to the end.
            spannableStr.setSpan(colorspan1,0,s1.length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStr.setSpan(colorspan2,s1.length(),s1.length()+s2.length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.setText(R.id.tv_subtitle, spannableStr);
        }else {
            holder.setText(R.id.tv_subtitle, data.getIntro());
        }
        holder.setText(R.id.tv_size, data.getMark());

        RoundedCornersImageView imageView = holder.getView(R.id.iv);
        ImageView labelImg = holder.getView(R.id.iv_label);

        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.kt)
                .error(R.mipmap.kt)
                .skipMemoryCache(true);
        Glide.with(getContext()).load(data.getLogoUrl()).apply(options).into(imageView);

        //编辑
        ImageView editImg = holder.getView(R.id.iv_edit);

        // Both branches set the left margin and the check box visibility, so a recycled row never
        // keeps the other mode's layout. Edit mode indents con_item by 12 dp, converted to pixels.
        if (editing) {
            ConstraintLayout linearLayout = holder.getView(R.id.con_item);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) linearLayout.getLayoutParams();
            layoutParams.leftMargin = DisplayUtil.dip2px(getContext(), 12);
            linearLayout.setLayoutParams(layoutParams);

            editImg.setVisibility(View.VISIBLE);
        } else {
            editImg.setVisibility(View.GONE);
            ConstraintLayout linearLayout = holder.getView(R.id.con_item);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) linearLayout.getLayoutParams();
            layoutParams.leftMargin = 0;
            linearLayout.setLayoutParams(layoutParams);
        }
        editImg.setImageResource(data.isEditCheck() ? R.mipmap.checkxz : R.mipmap.checkwxz);

        editImg.setOnClickListener(v -> toggleEditCheck(data, v));

        // Without a footer URL the label image is cleared, so a recycled row shows no old label.
        if (data.getFooterUrl() != null && !data.getFooterUrl().isEmpty()) {
            Glide.with(getContext()).load(data.getFooterUrl()).into(labelImg);

        } else {
            Glide.with(getContext()).clear(labelImg);
        }
        RecyclerView recyclerView = holder.getView(R.id.lin_label);
        // Rows with tabs get a new horizontal LabelAdapter of tab names on every bind. Rows
        // without tabs hide the strip as INVISIBLE, so it still keeps its space in the layout.
        if (data.getTabList() != null && data.getTabList().size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            List<String> list1 = new ArrayList<>();
            list1.clear();
            for (int i = 0; i < data.getTabList().size(); i++) {

                list1.add(data.getTabList().get(i).getTabName());

            }

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            LabelAdapter labelAdapter = new LabelAdapter(list1);
            recyclerView.setAdapter(labelAdapter);
            labelAdapter.setOnItemClickListener(((adapter, view1, position) -> {
                onTabClick(data, adapter, view1, position);
            }));
        } else {
            recyclerView.setVisibility(View.INVISIBLE);
        }


    }

    /**
     * Flips one bean's selection, notifies the listener, then redraws every row, not just the one
     * that changed.
     */
    private void toggleEditCheck(RankListBean.DataDTO.GoodsListDTO item, View view) {
        item.setEditCheck(!item.isEditCheck());
        if (selectListener != null) {
            selectListener.onSelect();
        }
        notifyDataSetChanged();


    }


    public LabelListAdapter() {
        super(R.layout.item_label_list);
    }

    public interface onSelectListener {
        void onSelect();
    }

    public void setOnSelectListener(onSelectListener listener) {
        this.selectListener = listener;
    }

    /**
     * position1 indexes the bean's tab list in the same order the names were copied into the
     * LabelAdapter, so it picks the route URL of the tapped tab.
     */
    private void onTabClick(RankListBean.DataDTO.GoodsListDTO bean, BaseQuickAdapter adapter, View view, int position1) {
        String linkUrl = bean.getTabList().get(position1).getRouteUrl();
        AppLinksUtil.getlinkport(linkUrl, getContext());
    }

    public void setIsStartEdit(boolean edit) {
        editing = edit;
        notifyDataSetChanged();
    }

    /**
     * Sets every bean's flag to the given value and then redraws. It does not call the select
     * listener.
     */
    public void setIsSelectAll(boolean isselect) {
        for (RankListBean.DataDTO.GoodsListDTO item : getData()) {
            item.setEditCheck(isselect);
        }
        notifyDataSetChanged();
    }

    public int getSelectSize() {
        int siz = 0;
        for (RankListBean.DataDTO.GoodsListDTO item : getData()) {
            if (item.isEditCheck()) {
                siz++;
            }
        }
        return siz;
    }

    /**
     * Joins the record ids of checked beans with commas and drops the trailing comma. Checked ids
     * 7 and 9 give "7,9", and if nothing is checked the result is an empty string.
     */
    public String getSelectRecordIds() {
       String reStr = "";
        for (RankListBean.DataDTO.GoodsListDTO item : getData()) {
            if (item.isEditCheck()) {
                reStr+= item.getRecordId()+",";
            }
        }
       if (reStr.isEmpty()){
           return "";
        }else {
           return reStr.substring(0,reStr.length()-1);
        }

    }


}
