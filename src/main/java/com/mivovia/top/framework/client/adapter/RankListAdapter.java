/*
 * Binds ranked goods into item_rank_listdetails rows with BaseQuickAdapter. Each row gets a title,
 * a two-colour subtitle, a mark, a logo, a footer label image and a horizontal strip of tags.
 * Tapping a tag opens that tag's route URL. A single editMode flag, shared by all rows, shows or
 * hides a checkbox and shifts the row content. Each item's check state lives in the item's own
 * editCheck flag. getSelectRecordIds and getSelectSize read that state. toggleCheck,
 * setIsSelectAll and setIsStartEdit change it and then rebind every row.
 */
package com.mivovia.top.framework.client.adapter;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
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

public class RankListAdapter extends BaseQuickAdapter<RankListBean.DataDTO.GoodsListDTO, BaseViewHolder> {
    /**
     * Called after each single checkbox toggle, but not by setIsSelectAll.
     */
    private onSelectListener selectListener;
    /**
     * Changed only through setIsStartEdit, and read on every bind.
     */
    private boolean editMode;
    public RankListAdapter() {
        super(R.layout.item_rank_listdetails);
    }

    public void setOnSelectListener(onSelectListener listener) {
        this.selectListener = listener;
    }

    public interface onSelectListener {
        void onSelect();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, RankListBean.DataDTO.GoodsListDTO goodsListDTO) {
        holder.setText(R.id.tv_title, goodsListDTO.getProductName());

        // tv_subtitle
        if (goodsListDTO.getIntro().contains("#")) {
            // Only the first two pieces are used: "ab#cd#ef" shows "abcd". An intro ending in "#",
            // such as "ab#", keeps an empty second piece.
            String[] split = goodsListDTO.getIntro().split("#", -1);
            String s1 = split[0];
            // Index 1 always exists here, because the intro contains "#".
            String s2 = split[1];
            String s = s1 + s2;
            //创建副标题文字
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(s);
            //创建指定位置内容的前景色
            ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#666666"));
            ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#1B6FDB"));
            //指定位置内容前景色
            stringBuilder.setSpan(span1, 0, s1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // For "ab#cd", s is "abcd": grey covers [0,2), which is "ab", and blue covers [2,4),
            // which is "cd".
            stringBuilder.setSpan(span2, s1.length(), s1.length() + s2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.setText(R.id.tv_subtitle, stringBuilder);
        } else {
            // The intro must be non-null, because contains is called on it above.
            holder.setText(R.id.tv_subtitle, goodsListDTO.getIntro());
        }

        holder.setText(R.id.tv_size, goodsListDTO.getMark());

        //logo
        RoundedCornersImageView ivLogo = holder.getView(R.id.iv);
        // footer
        ImageView ivLabel = holder.getView(R.id.iv_label);
        // The same image serves as both placeholder and error image. The memory cache is skipped,
        // so the logo is loaded again on each bind.
        Glide.with(getContext())
                .load(goodsListDTO.getLogoUrl()).apply(new RequestOptions()
                        .placeholder(R.mipmap.kt) //图片加载出来前，显示的图片
                        .error(R.mipmap.kt) //图片加载失败后，显示的图片
                        .skipMemoryCache(true))
                .into(ivLogo);


        // 编辑
        ImageView ivEdit = holder.getView(R.id.iv_edit);
        // Both branches set the margin and the checkbox visibility, so a recycled row never keeps
        // the other mode's layout. In edit mode the content moves right by 12 dp, converted to
        // pixels by DisplayUtil.dip2px.
        if (editMode) {
            ConstraintLayout conItem = holder.getView(R.id.con_item);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) conItem.getLayoutParams();
            layoutParams.leftMargin= DisplayUtil.dip2px(getContext(),12);
            conItem.setLayoutParams(layoutParams);
            ivEdit.setVisibility(View.VISIBLE);
        }else {
            ivEdit.setVisibility(View.GONE);

            ConstraintLayout conItem = holder.getView(R.id.con_item);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) conItem.getLayoutParams();
            layoutParams.leftMargin= 0;
            conItem.setLayoutParams(layoutParams);
        }
        // The icon follows the item's flag even when it is hidden, so entering edit mode shows any
        // earlier selection.
        ivEdit.setImageResource(goodsListDTO.isEditCheck() ? R.mipmap.checkxz : R.mipmap.checkwxz);
        // Set again on each bind so the lambda captures the item this row now shows.
        ivEdit.setOnClickListener(v -> {
            toggleCheck(goodsListDTO,v);
        });

        //tab

        if (goodsListDTO.getFooterUrl() != null && !goodsListDTO.getFooterUrl().isEmpty()) {
            Glide.with(getContext())
                    .load(goodsListDTO.getFooterUrl())
                    .into(ivLabel);
        } else {
            // Clearing cancels any footer load still pending from a previous item on this recycled
            // view before the drawable is emptied.
            Glide.with(getContext()).clear(ivLabel);
            ivLabel.setImageDrawable(null);
        }

        RecyclerView recycler = holder.getView(R.id.lin_label);

        // A new LayoutManager and LabelAdapter are built on every bind. INVISIBLE, unlike GONE,
        // keeps the strip's space when the item has no tags.
        if (goodsListDTO.getTabList() != null && goodsListDTO.getTabList().size() > 0) {
            recycler.setVisibility(View.VISIBLE);
            List<String> listTab = new ArrayList<>();
            listTab.clear();
            for (int i = 0; i < goodsListDTO.getTabList().size(); i++) {
                listTab.add(goodsListDTO.getTabList().get(i).getTabName());
            }
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            //设置为横向排列
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            recycler.setLayoutManager(layoutManager);
            LabelAdapter faPeopleRightAdapter = new LabelAdapter(listTab);
            recycler.setAdapter(faPeopleRightAdapter);
            faPeopleRightAdapter.setOnItemClickListener((adapter, view, position) -> onTabClick(goodsListDTO,adapter,view,position));
        } else {
            recycler.setVisibility(View.INVISIBLE);
        }
    }
    private void onTabClick(RankListBean.DataDTO.GoodsListDTO goodsListDTO ,BaseQuickAdapter adapter, View view, int position){
        // The position indexes tabList directly, because listTab was filled in the same order.
        String routeUrl = goodsListDTO.getTabList().get(position).getRouteUrl();
        AppLinksUtil.getlinkport(routeUrl, getContext());
    }

    private void toggleCheck(RankListBean.DataDTO.GoodsListDTO goodsListDTO, View view){
        boolean editCheck = goodsListDTO.isEditCheck();
        // The flag is flipped on the data item itself, so it survives rebinding and is read by the
        // selection queries.
        goodsListDTO.setEditCheck(!editCheck);

        if (selectListener != null) {
            selectListener.onSelect();
        }

        // The listener runs before the rebind, and every row is redrawn, not just the toggled one.
        notifyDataSetChanged();
    }
    /**
     * Joins the record IDs of checked items in list order: checked items with IDs 5 and 9 give
     * "5,9", and no checked items give "".
     */
    public String getSelectRecordIds() {
        String s = "";
        for (RankListBean.DataDTO.GoodsListDTO dataDTO : getData()) {
            if (dataDTO.isEditCheck()) {
                s += dataDTO.getRecordId() + ",";
            }
        }
        if (s.isEmpty()) return "";
        // Drops the trailing comma left by the loop.
        return s.substring(0, s.length() - 1);
    }

    public int getSelectSize() {
        int size = 0;
        for (RankListBean.DataDTO.GoodsListDTO dataDTO : getData()) {
            if (dataDTO.isEditCheck()) {
                size++;
            }
        }
        return size;
    }

    /**
     * Sets every item to the same state without calling selectListener, so any count shown
     * elsewhere must be refreshed by the caller.
     */
    public void setIsSelectAll(boolean isSelectAll) {
        for (RankListBean.DataDTO.GoodsListDTO dataDTO : getData()) {
            dataDTO.setEditCheck(isSelectAll);
        }
        notifyDataSetChanged();
    }


    /**
     * The full rebind applies the new margin and checkbox visibility to every row.
     */
    public void setIsStartEdit(boolean isStartEdit) {
        editMode = isStartEdit;
        notifyDataSetChanged();
    }

}
