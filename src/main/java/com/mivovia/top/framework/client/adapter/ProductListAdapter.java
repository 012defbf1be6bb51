/*
 * Binds product rows (GoodsListBean) for a BaseQuickAdapter list whose rows come from getData().
 * convert fills each row's texts, intro color, progress text and logo, and the shared editMode
 * flag decides whether the selection icon shows and the row is indented. Selection is stored on
 * the beans themselves through editCheck, so setIsSelectAll, toggleEditCheck, getSelectRecordIds
 * and getSelectSize all read or write that one flag. Each change calls notifyDataSetChanged so
 * every visible row redraws its icon. Listeners are optional and checked for null before use.
 */
package com.mivovia.top.framework.client.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.RoundedCornersImageView;
import com.mivovia.top.framework.client.bean.ProductLeaningBean;
import com.mivovia.top.framework.client.utils.DisplayUtil;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ProductListAdapter extends BaseQuickAdapter<ProductLeaningBean.DataBean.GoodsListBean, BaseViewHolder> {

    /**
     * Shared by every row and read only inside convert; it changes only through setIsStartEdit,
     * which then rebinds all rows.
     */
    private boolean editMode;

    private onSelectListener selectListener;
    private MoreOnitemClick moreItemClickListener;

    public interface  MoreOnitemClick{
        void onMoreItemClick(int position);
    }
    /**
     * Every row uses this one layout, which BaseQuickAdapter inflates for each holder.
     */
    public ProductListAdapter() {
        super(R.layout.item_course_listdetails);
    }
    /**
     * Writes the same flag to every bean in getData() and then rebinds; with an empty list only
     * the refresh happens.
     */
    public void setIsSelectAll(boolean isSelectAll) {
        List<ProductLeaningBean.DataBean.GoodsListBean> datas = getData();
        for (ProductLeaningBean.DataBean.GoodsListBean d : datas) {
            d.setEditCheck(isSelectAll);
        }
        notifyDataSetChanged();
    }
    /*
     * 是否开始编辑模式
     * */
    public void setIsStartEdit(boolean isStartEdit) {
        this.editMode = isStartEdit;
        // A full refresh is needed because editMode is read only in convert, so rows that are
        // already bound would otherwise keep their old icon and margin.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ProductLeaningBean.DataBean.GoodsListBean s) {
        TextView processLayout = holder.findView(R.id.tv_process);
        TextView shuxian = holder.findView(R.id.tv_shuxian);

        holder.setText(R.id.tv_title, s.getProductName());
        ImageView ivInfo = holder.getView(R.id.iv_info);
        holder.setText(R.id.tv_subtitle, s.getMark());

        holder.setText(R.id.tv_size, s.getPlayDesc());
        holder.setText(R.id.tv_info, s.getIntro());
        // A null, empty or invalid intro color leaves the text color unchanged.
        String introColor = s.getIntroColor();
        if (!TextUtils.isEmpty(introColor)) {
            try {
                holder.setTextColor(R.id.tv_info,Color.parseColor(introColor));
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        // The progress text and its divider are hidden or shown together; TextUtils.isEmpty
        // already returns true for null, so either check alone gives the same result.
        if (s.getProcessDesc() == null || TextUtils.isEmpty(s.getProcessDesc())) {
            processLayout.setVisibility(View.GONE);
            shuxian.setVisibility(View.GONE);
        } else {
            processLayout.setVisibility(View.VISIBLE);
            shuxian.setVisibility(View.VISIBLE);
        }
        // Set after the visibility step, so a null description becomes the text "null" in a view
        // that is already GONE.
        holder.setText(R.id.tv_process, "" + s.getProcessDesc());
        RoundedCornersImageView iv = holder.getView(R.id.iv);
        // skipMemoryCache(true) makes Glide skip its memory cache for this logo on each bind; kt
        // is shown while the image loads and on failure.
        Glide.with(getContext())
                .load(s.getLogoUrl())
                .apply(new RequestOptions().placeholder(R.mipmap.kt).error(R.mipmap.kt).skipMemoryCache(true))
                .into(iv);

        ImageView ivEdit = holder.getView(R.id.iv_edit);
        if (s.isMoreAction()) {
            ivInfo.setVisibility(View.VISIBLE);
        }else {
            ivInfo.setVisibility(View.GONE);
        }
        // Both branches set the margin and the icon visibility, so a recycled holder never keeps
        // the other mode's layout; in edit mode the content starts 12dp from the left, converted
        // to pixels by DisplayUtil.dip2px.
        if (editMode) {
            ConstraintLayout con_item = holder.getView(R.id.con_item);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) con_item.getLayoutParams();
            layoutParams.leftMargin = DisplayUtil.dip2px(getContext(), 12);
            con_item.setLayoutParams(layoutParams);

            ivEdit.setVisibility(View.VISIBLE);
        } else {
            ivEdit.setVisibility(View.GONE);
            ConstraintLayout con_item = holder.getView(R.id.con_item);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) con_item.getLayoutParams();
            layoutParams.leftMargin = 0;
            con_item.setLayoutParams(layoutParams);
        }
        ivEdit.setImageResource(s.isEditCheck() ? R.mipmap.checkxz : R.mipmap.checkwxz);
        // The lambda captures this row's bean rather than its position, so the toggle lands on the
        // right item even if rows have shifted since binding.
        ivEdit.setOnClickListener(v -> toggleEditCheck(s, v));

        ivInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(moreItemClickListener != null){
                    // getLayoutPosition is read at click time, so the listener gets the row's
                    // current position, not the one seen when the row was bound.
                    moreItemClickListener.onMoreItemClick(holder.getLayoutPosition());
                }
            }
        });
    }

    /**
     * The select listener runs before the rebind, so a caller that reads getSelectSize inside
     * onSelect already sees the new count.
     */
    private void toggleEditCheck(ProductLeaningBean.DataBean.GoodsListBean s, View v) {
        s.setEditCheck(!s.isEditCheck());
        if (selectListener != null) {
            selectListener.onSelect();
        }
        notifyDataSetChanged();
    }

    // 去掉#号，并将#...#之间的文字标为蓝色
    private void applyHighlightText(String desc, TextView tvInfo) {
        // Removes every # and colors each #...# pair in the result: for "a #b# c #d#" the text
        // becomes "a b c d"; "#b#" is found at 2, desc turns into "a b c #d#" and 2..3 is colored;
        // "#d#" is then found at 6 in the shortened desc, which is where "d" sits in the final
        // text.
        try {
            if (desc.contains("#")) {
                String substring = desc.replace("#", "");
                SpannableString spannableString = new SpannableString(substring);

                Pattern pat = Pattern.compile("(#.+?#)");
                // The matcher keeps scanning the original string even though desc is reassigned in
                // the loop, while indexOf runs on the shortened desc so the offsets line up with
                // the text that has no # marks.
                Matcher mat = pat.matcher(desc);

                while (mat.find()) {
                    String var = mat.group(0);
                    int index1 = desc.indexOf(var);
                    String realVar = var.replaceFirst("#", "").replaceFirst("#", "");
                    // var and realVar are quoted so replaceFirst treats them as literal text.
                    desc = desc.replaceFirst(Pattern.quote(var), Matcher.quoteReplacement(realVar));
                    // index1 += realVar.length() turns the start into the span end, so the span
                    // covers exactly the inner text.
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#1B6FDB")), index1, index1 += realVar.length(), 0);
                }
                tvInfo.setText(spannableString);
            } else {
                tvInfo.setText(desc);
            }
        } catch (Exception e) {
            // Any failure falls back to the raw desc with its # marks kept; a null desc throws at
            // contains and ends up here, showing "null".
            tvInfo.setText("" + desc);

            e.printStackTrace();
        }
    }

    /*
     * 获取选中Id集合
     * */
    public String getSelectRecordIds() {
        // Joins the checked record ids in list order and drops the trailing comma: checked ids 5
        // and 9 give "5,9," and then "5,9"; nothing checked gives "".
        String recordIds = "";
        List<ProductLeaningBean.DataBean.GoodsListBean> datas = getData();
        for (ProductLeaningBean.DataBean.GoodsListBean d : datas) {
            if (d.isEditCheck()) {
                recordIds += d.getRecordId() +",";
            }
        }
        if (recordIds.isEmpty()) {
            return "";
        }
        return recordIds.substring(0, recordIds.length()-1);
    }

    public int getSelectSize() {
        // Counts checked beans across the whole data list, not only the rows on screen.
        int count = 0;
        List<ProductLeaningBean.DataBean.GoodsListBean> datas = getData();
        for (ProductLeaningBean.DataBean.GoodsListBean d : datas) {
            if (d.isEditCheck()) {
                count += 1;
            }
        }
        return count;
    }

    public void setOnSelectListener(onSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public interface onSelectListener {
        void onSelect();
    }

    public void setOnitemClickLintener(MoreOnitemClick listener){
        this.moreItemClickListener=listener;
    }
}
