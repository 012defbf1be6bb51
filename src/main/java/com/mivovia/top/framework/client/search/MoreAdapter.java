/*
 * Renders goods search results as rows from item_more_layout: product name and intro in coloured
 * text, a mark, a horizontal strip of tab labels and a logo loaded by Glide. The goods list is
 * kept by reference, so the owner changes it and then calls notifyDataSetChanged. Row taps go to
 * the OnitemClick listener with the row position, and label taps open that label's route URL
 * through AppLinksUtil. setHighlightedText removes '#' pairs and colours the text between them.
 */
package com.mivovia.top.framework.client.search;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.RoundedCornersImageView;
import com.mivovia.top.framework.client.adapter.LabelAdapter;
import com.mivovia.top.framework.client.bean.NewSearchResultBean;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    private OnitemClick itemClickListener;

    /**
     * The list instance the caller passed in; this class only reads it.
     */
    private List<NewSearchResultBean.DataDTO.GoodsInfoDTO.GoodsListDTO> goods;

    public MoreAdapter(List<NewSearchResultBean.DataDTO.GoodsInfoDTO.GoodsListDTO> goods, LayoutInflater inflater, Context ctx) {

        this.goods = goods;
        this.context = ctx;
        this.inflater = inflater;

    }

    /**
     * Looks up tab pos of good position and opens that tab's route URL with this adapter's
     * context.
     */
    private void onTabItemClick(int position, BaseQuickAdapter adapter, View view, int pos) {
        AppLinksUtil.getlinkport(goods.get(position).getTabList().get(pos).getRouteUrl(), context);

    }

    /**
     * Example: content "a#b#c#d#" gives the shown text "abcd"; the first match "#b#" sits at 1 and
     * colours 1–2, "b", and content becomes "abc#d#", so the second match "#d#" sits at 3 and
     * colours 3–4, "d"; stripping earlier pairs is what keeps each index in step with the shown
     * text.
     */
    private void setHighlightedText(String content, TextView view) {
        SpannableString spannableString;
        try {
            if (content.contains("#")) {
                String desc = content.replace("#", "");
                spannableString = new SpannableString(desc);
                Pattern p = Pattern.compile("(#.+?#)");
                Matcher matcher = p.matcher(content);

                // The matcher was built on the original content, so reassigning content below does
                // not change which matches are found.
                while (matcher.find()) {
                    String var = matcher.group(0);
                    int index = content.indexOf(var);
                    String realVar = var.replaceFirst("#", "");
                    realVar = realVar.replaceFirst("#", "");
                    // var and realVar are quoted so special characters inside the '#' pair are
                    // matched and inserted literally.
                    content = content.replaceFirst(Pattern.quote(var), Matcher.quoteReplacement(realVar));

                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#1B6FDB"))
                            , index, realVar.length() + index, 0);
                }
                view.setText(spannableString);
            } else {
                view.setText(content);
            }

        } catch (Exception e) {
            // Any failure falls back to the unstyled content.
            view.setText(content);
            e.printStackTrace();
        }


    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ActivityViewHolder viewHolder = (ActivityViewHolder) holder;

        // Both titles first get the product name; then AppUtils.setTextColorForm is called with
        // the product name on contentTitle and with the intro on title.
        viewHolder.title.setText(goods.get(position).getProductName());
        viewHolder.contentTitle.setText(goods.get(position).getProductName());
        AppUtils.setTextColorForm(goods.get(position).getProductName(), viewHolder.contentTitle, "#1B6FDB", false);
        AppUtils.setTextColorForm(goods.get(position).getIntro(), viewHolder.title, "#1B6FDB", false);

        viewHolder.sizeText.setText(goods.get(position).getMark());

        // The label strip is rebuilt on every bind with a new horizontal layout manager and
        // LabelAdapter holding the tab names in order; tapping label pos calls onTabItemClick with
        // this row's position.
        if (goods.get(position).getTabList() != null && goods.get(position).getTabList().size() > 0) {
            viewHolder.labelList.setVisibility(View.VISIBLE);
            List<String> labels = new ArrayList<>();
            labels.clear();
            for (int i = 0; i < goods.get(position).getTabList().size(); i++) {
                labels.add(goods.get(position).getTabList().get(i).getTabName());
            }
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            viewHolder.labelList.setLayoutManager(layoutManager);
            LabelAdapter mContentAdapter = new LabelAdapter(labels);
            viewHolder.labelList.setAdapter(mContentAdapter);
            mContentAdapter.setOnItemClickListener((adapter, view, pos)
                    -> onTabItemClick(position, adapter, view, pos));
        } else {
            // INVISIBLE keeps the strip's space in the row layout, unlike GONE.
            viewHolder.labelList.setVisibility(View.INVISIBLE);
        }


        // The same image serves as placeholder and error, so a missing or failing logo URL shows
        // it.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.top1)
                .error(R.mipmap.top1);
        Glide.with(context)
                .load(goods.get(position).getLogoUrl())
                .apply(options)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(viewHolder.logo);
        // The listener field is read at click time, so a listener set after binding still gets the
        // tap; it receives the position this row was bound with.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return goods.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ActivityViewHolder(inflater.inflate(R.layout.item_more_layout, parent, false));
    }

    public void setOnitemClickLintener(OnitemClick listener) {

        this.itemClickListener = listener;
    }

    public interface OnitemClick {

        void onItemClick(int position);
    }

    /**
     * Caches the row's views; onBindViewHolder uses labelList, title, sizeText, logo and
     * contentTitle.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {


        RecyclerView labelList;
        TextView title;
        TextView sizeText;
        RoundedCornersImageView logo;
        RelativeLayout container;
        TextView contentTitle;
        View lineView;
        View dividerView;


        public ActivityViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.content);
            sizeText = itemView.findViewById(R.id.tv_size);
            logo = itemView.findViewById(R.id.iv);
            contentTitle = itemView.findViewById(R.id.contenttitle);
            lineView = itemView.findViewById(R.id.v_line);
            dividerView = itemView.findViewById(R.id.v_devider);
            labelList = itemView.findViewById(R.id.lin_label);
        }
    }


}
