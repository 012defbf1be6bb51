/*
 * Shows one row per goods entry in a RecyclerView, with the first match of a search keyword in
 * each row's label drawn in red. Rows are inflated from item_guanlian, and the label TextView is
 * looked up once in ActivityViewHolder. Binding fills that view and attaches a click handler that
 * passes the row position to the callback set through setOnCheckLintener. The goods list and
 * keyword are kept by reference from the constructor, and the one listener field serves every row
 * and is read only when a row is clicked.
 */
package com.mivovia.top.framework.client.minefragment;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.TuiJianListBean;

import java.util.List;

public class GuanLianItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<TuiJianListBean.Data.GoodsList> goodsList;
    private Context context;
    private LayoutInflater inflater;
    private String keyword;

    public GuanLianItemAdapter(List<TuiJianListBean.Data.GoodsList> goodsList, LayoutInflater inflater, Context context, String keyword) {
        this.goodsList = goodsList;
        this.context = context;
        this.inflater=inflater;
        this.keyword=keyword;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_guanlian, parent, false);
        GuanLianItemAdapter.ActivityViewHolder activityViewHolder = new GuanLianItemAdapter.ActivityViewHolder(inflate);
        return activityViewHolder;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Concatenating with an empty string turns a null label into the text "null" instead of
        // failing.
        String lable = "" + goodsList.get(position).getLable();
        // keyword must not be null or contains throws. Rows with no match show the plain label.
        if (lable.contains(keyword)) {
            // 得到要替换的字符串在该字符串中的位置
            int startIndex = lable.indexOf(keyword, 0);
            // For example, label "red apple" with keyword "apple" gives startIndex 4, so indices 4
            // to 9 are colored. A later second match stays plain.
            SpannableString style = new SpannableString(lable);
            // 第一个参数是字符颜色，第二个参数表示要开始替换的位置，第三个参数要结束替换的位置
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")), startIndex, startIndex + keyword.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ((GuanLianItemAdapter.ActivityViewHolder) holder).productNameView.setText(style);
        } else {
            ((GuanLianItemAdapter.ActivityViewHolder) holder).productNameView.setText(lable);
        }


        ((ActivityViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row clicked before any listener is set does nothing, and the position sent is
                // the one captured when the row was bound.
                if (itemClickListener != null) {
                    // 将数据传出
                    itemClickListener.onItemClick(position);
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        // The count reads the constructor's list directly, so the adapter must be notified before
        // changes to that list show.
        return goodsList.size();
    }


    public static class ActivityViewHolder extends RecyclerView.ViewHolder {

        TextView productNameView; //商品名

        public ActivityViewHolder(View inflate) {
            super(inflate);

            // Looking the view up once here keeps each bind from searching the row layout again.
            productNameView = (TextView) inflate.findViewById(R.id.tv_productname);

        }
    }

    /**
     * 条目点击监听
     */
    public interface OnCheckClick {
        void onItemClick(int pos);
    }

    /***
     * 设置条目点击监听，供其它界面调用
     *
     * @param checkLone
     */
    public void setOnCheckLintener(GuanLianItemAdapter.OnCheckClick checkLone) {
        itemClickListener = checkLone;
    }

    /**
     * Only one listener is held, so each call to setOnCheckLintener replaces the previous one for
     * all rows.
     */
    private GuanLianItemAdapter.OnCheckClick itemClickListener;
}
