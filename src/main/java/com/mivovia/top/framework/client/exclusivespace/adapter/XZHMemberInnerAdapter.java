/*
 * Renders rows of member-rights descriptions from DescBean entries in item_xzh_member_inner. A
 * type 1 row shows text content: the row text with optional colour, size, bold style and icon,
 * plus an optional highlight text with its own colour and size. Any other type hides that content
 * and shows a state image chosen from the row field. The string "true" gives a check mark, with a
 * separate image for type 3, and anything else gives a cross. Bad colour or size strings are
 * caught field by field, so one malformed value does not stop the rest of the row from binding.
 */
package com.mivovia.top.framework.client.exclusivespace.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.exclusivebean.XZHMemberRightsBean;

import java.util.List;

public class XZHMemberInnerAdapter extends RecyclerView.Adapter<XZHMemberInnerAdapter.ViewHolder> {

    /**
     * Stored as passed; a null list gives zero rows.
     */
    private List<XZHMemberRightsBean.DescBean> descList;

    public XZHMemberInnerAdapter(List<XZHMemberRightsBean.DescBean> descList) {
        this.descList = descList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent's context because the adapter keeps no context of its own.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_xzh_member_inner, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        XZHMemberRightsBean.DescBean descBean = descList.get(position);

        // The two branches toggle contentLayout and stateView against each other, so a row shows
        // either text content or a state image, never both.
        if (descBean.getType() == 1) {
            holder.contentLayout.setVisibility(View.VISIBLE);
            holder.stateView.setVisibility(View.GONE);

            // 根据 DescBean 的属性设置视图
            if (!TextUtils.isEmpty(descBean.getRow())) {
                holder.rowText.setText(descBean.getRow());
                if (!TextUtils.isEmpty(descBean.getRowColor())) {
                    try {
                        // Color.parseColor throws on unknown formats, and the catch applies the
                        // fallback #333333 instead.
                        holder.rowText.setTextColor(Color.parseColor(descBean.getRowColor()));
                    } catch (Exception e) {
                        holder.rowText.setTextColor(Color.parseColor("#333333"));
                    }
                }
                if (!TextUtils.isEmpty(descBean.getRowSize())) {
                    try {
                        // Parsed as a float and passed to TextView.setTextSize(float), which uses
                        // sp. For example, "14" gives 14sp, while "14sp" fails to parse and the
                        // size stays as it was.
                        float size = Float.parseFloat(descBean.getRowSize());
                        holder.rowText.setTextSize(size);
                    } catch (Exception e) {
                        // 使用默认大小
                    }
                }
                if (descBean.isBold()) {
                    // The typeface is set in both branches, so a recycled row loses bold when its
                    // next item is not bold.
                    holder.rowText.setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    holder.rowText.setTypeface(Typeface.DEFAULT);
                }
                if (!TextUtils.isEmpty(descBean.getIcon())) {
                    holder.iconView.setVisibility(View.VISIBLE);
                    // The Glide request is scoped to the row's own context.
                    Glide.with(holder.itemView.getContext())
                            .load(descBean.getIcon())
                            .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true))
                            .into(holder.iconView);
                } else {
                    holder.iconView.setVisibility(View.GONE);
                }
            } else {
                // With no row text, the text, typeface and icon are all reset, so a recycled
                // holder shows nothing left over from its last item.
                holder.rowText.setText("");
                holder.rowText.setTypeface(Typeface.DEFAULT);
                holder.iconView.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(descBean.getHighlightText())) {
                holder.highlightText.setVisibility(View.VISIBLE);
                holder.highlightText.setText(descBean.getHighlightText());
                if (!TextUtils.isEmpty(descBean.getHighlightColor())) {
                    try {
                        holder.highlightText.setTextColor(Color.parseColor(descBean.getHighlightColor()));
                    } catch (Exception e) {
                        holder.highlightText.setTextColor(Color.parseColor("#333333"));
                    }
                }
                if (!TextUtils.isEmpty(descBean.getHighlightSize())) {
                    try {
                        float size = Float.parseFloat(descBean.getHighlightSize());
                        holder.highlightText.setTextSize(size);
                    } catch (Exception e) {
                        // 使用默认大小
                    }
                }
            } else {
                holder.highlightText.setVisibility(View.GONE);
            }
        } else {
            holder.contentLayout.setVisibility(View.GONE);
            holder.stateView.setVisibility(View.VISIBLE);

            // 根据 DescBean 的属性设置视图
            if ("true".equals(descBean.getRow())) {
                // Type 3 gets its own check image; every other type except 1 uses the service
                // check.
                if (descBean.getType() == 3) {
                    holder.stateView.setBackgroundResource(R.mipmap.yiyuanduihao);
                } else {
                    holder.stateView.setBackgroundResource(R.mipmap.serviceduihao);
                }
            } else {
                holder.stateView.setBackgroundResource(R.mipmap.servicechahao);
            }
        }


        // Runs after both branches, so the background applies to content rows and state rows
        // alike; if bgColor is empty, the background is not touched.
        if (!TextUtils.isEmpty(descBean.getBgColor())) {
            try {
                holder.rowLayout.setBackgroundColor(Color.parseColor(descBean.getBgColor()));
            } catch (Exception e) {
                // 使用默认背景色
            }
        }
    }

    @Override
    public int getItemCount() {
        // Null-safe count: a null list gives 0 rows.
        return descList == null ? 0 : descList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rowLayout;
        LinearLayout contentLayout;
        ImageView iconView;
        ImageView stateView;
        TextView rowText;
        TextView highlightText;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            rowLayout = itemView.findViewById(R.id.rl1);
            contentLayout = itemView.findViewById(R.id.ll1);
            iconView = itemView.findViewById(R.id.iv_icon);
            stateView = itemView.findViewById(R.id.iv_state);
            rowText = itemView.findViewById(R.id.tv_row);
            highlightText = itemView.findViewById(R.id.tv_highlight);
        }
    }
}
