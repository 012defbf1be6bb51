/*
 * Binds a list of product records to RecyclerView rows. Each row shows an optional badge image, a
 * mark, an intro, a name, a rounded logo loaded with Glide and a horizontal strip of tag labels.
 * The records list is kept by reference and only read, and both getItemCount and onBindViewHolder
 * index into it, so callers must notify the adapter after changing it. Tapping a tag label routes
 * that tag's routeUrl through AppLinksUtil, while tapping the row passes its position to the
 * optional listener.
 */
package com.mivovia.top.framework.client.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.NewDkListBean;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 党客
 * 列表数据
 */

public class newDanKeListhotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;

    /**
     * Kept by reference from the constructor, so this adapter sees every change the caller makes
     * to it.
     */
    private List<NewDkListBean.Data.Records>  records;



    public newDanKeListhotAdapter(List<NewDkListBean.Data.Records>  records, LayoutInflater inflater, Context context) {
        this.records = records;
        this.context = context;
        this.inflater = inflater;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ActivityViewHolder(inflater.inflate(R.layout.item_danke_list_hot_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // TextUtils.isEmpty is true for null as well as "". Hiding the badge here matters because
        // holders are recycled, so a badge from an earlier row would otherwise stay visible.
        if (TextUtils.isEmpty(records.get(position).getFooterUrl())){
            ((ActivityViewHolder) holder).tag.setVisibility(View.GONE);
        }else {
            ((ActivityViewHolder) holder).tag.setVisibility(View.VISIBLE);
            Glide.with(context).load(records.get(position).getFooterUrl()).into(((ActivityViewHolder) holder).tag);
        }

        ((ActivityViewHolder) holder).markText.setText(records.get(position).getMark()+"");
        ((ActivityViewHolder) holder).contentText.setText(records.get(position).getIntro()+"");
        ((ActivityViewHolder) holder).contentTitle.setText(records.get(position).getProductName());

        // The same drawable serves as placeholder and error image, so a row whose logo URL is
        // missing or fails to load still shows it.
        Glide.with(context).load(records.get(position).getLogoUrl()).apply(new RequestOptions()
                    .placeholder(R.mipmap.top1).error(R.mipmap.top1).
                            transform(new GlideRoundTransform(context)))
                    .into(((ActivityViewHolder) holder).logo);

        List<NewDkListBean.Data.Records.TabList>  tabList = records.get(position).getTabList();
        // When there are no tags the strip is made INVISIBLE rather than GONE, so it keeps its
        // space and rows stay the same height.
        if (tabList != null && tabList.size() >0){
            ((ActivityViewHolder) holder).labelList.setVisibility(View.VISIBLE);
            List<String> list = new ArrayList<>();
            list.clear();
            // Names are added in tabList order, so label index i maps to tabList entry i, which
            // the click handler below depends on.
            for (int i = 0; i < tabList.size(); i++) {
                list.add(tabList.get(i).getTabName());
            }
            // A new layout manager and label adapter are built on each bind, replacing whatever a
            // recycled holder carried before.
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            ((ActivityViewHolder) holder).labelList.setLayoutManager(manager);
            BaseQuickAdapter<String, BaseViewHolder> adapter = new LabelAdapter(list);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                    try {
                        // Here position is the tapped label's index within this row's tabList, not
                        // the row position. Any exception from routing is caught and printed, so a
                        // bad route does not crash the list.
                        AppLinksUtil.getlinkport(tabList.get(position).getRouteUrl(),context);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }

                }
            });
            ((ActivityViewHolder) holder).labelList.setAdapter(adapter);
        }else {
            ((ActivityViewHolder) holder).labelList.setVisibility(View.INVISIBLE);
        }


        // The listener is read when the click happens, so it may be set after rows are bound. The
        // position passed on is the one captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onItemClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    /**
     * Optional and null until setOnitemClickLintener is called, in which case row taps do nothing.
     */
    private OnitemClick listener;

    public void setOnitemClickLintener(OnitemClick listener) {
        this.listener = listener;
    }

    public interface OnitemClick {
        void onItemClick(int position);
    }


    /**
     * Looks up the row's child views once when the row is inflated, so binding only sets their
     * content.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        TextView contentText;
        TextView contentTitle;
        TextView markText;
        ImageView logo;
        ImageView tag;
        RecyclerView labelList;
        RelativeLayout rootLayout;
        View dividerView;
        View lineView;


        public ActivityViewHolder(View view) {
            super(view);
            contentText = view.findViewById(R.id.content);
            logo = view.findViewById(R.id.iv_logo);
            tag = view.findViewById(R.id.iv_tag);
            contentTitle = view.findViewById(R.id.contenttitle);
            lineView = view.findViewById(R.id.v_line);
            dividerView = view.findViewById(R.id.v_devider);
            labelList = view.findViewById(R.id.lin_label);
            markText = view.findViewById(R.id.tvmark);
        }
    }
}
