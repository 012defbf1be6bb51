/*
 * Renders rows of the member-rights name column from NameListBean entries in item_xzh_member_left.
 * A type 1 row shows text content: the row text with optional colour, size, bold and icon, and an
 * optional highlight text with its own colour and size. Any other type hides that content and
 * shows a state image, a check mark when the row field is the string "true" and a cross otherwise.
 * Each colour and size string is parsed in its own try block, so one malformed value does not stop
 * the rest of the row from binding.
 */
package com.mivovia.top.framework.client.exclusivespace.adapter;

import android.graphics.Color;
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

public class XZHMemberLeftAdapter extends RecyclerView.Adapter<XZHMemberLeftAdapter.ViewHolder> {

    /**
     * Stored as passed; a null list gives zero rows.
     */
    private List<XZHMemberRightsBean.NameListBean> nameList;

    public XZHMemberLeftAdapter(List<XZHMemberRightsBean.NameListBean> nameList) {
        this.nameList = nameList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent's context because the adapter keeps no context of its own.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_xzh_member_left, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        XZHMemberRightsBean.NameListBean nameListBean = nameList.get(position);

        // The two branches toggle contentLayout and stateView against each other, so a row shows
        // either text content or a state image.
        if (nameListBean.getType() == 1) {
            holder.contentLayout.setVisibility(View.VISIBLE);
            holder.stateView.setVisibility(View.GONE);

            // 根据 NameListBean 的属性设置视图
            if (!TextUtils.isEmpty(nameListBean.getRow())) {
                holder.rowText.setText(nameListBean.getRow());
                if (!TextUtils.isEmpty(nameListBean.getRowColor())) {
                    try {
                        // An unparsable colour string throws from Color.parseColor, and the catch
                        // applies #333333 instead.
                        holder.rowText.setTextColor(Color.parseColor(nameListBean.getRowColor()));
                    } catch (Exception e) {
                        holder.rowText.setTextColor(Color.parseColor("#333333"));
                    }
                }
                if (!TextUtils.isEmpty(nameListBean.getRowSize())) {
                    try {
                        // The value is read as sp by setTextSize(float); "16" gives 16sp, and a
                        // value that does not parse leaves the size unchanged.
                        float size = Float.parseFloat(nameListBean.getRowSize());
                        holder.rowText.setTextSize(size);
                    } catch (Exception e) {
                        // 使用默认大小
                    }
                }
                if (nameListBean.isBold()) {
                    // Bold is drawn through the text paint instead of a typeface change, so the
                    // view keeps its current font. It is set both ways so a recycled row drops
                    // bold for a non-bold item.
                    holder.rowText.getPaint().setFakeBoldText(true);
                } else {
                    holder.rowText.getPaint().setFakeBoldText(false);
                }
                if (!TextUtils.isEmpty(nameListBean.getIcon())) {
                    holder.iconView.setVisibility(View.VISIBLE);
                    // The Glide request is scoped to the row's own context.
                    Glide.with(holder.itemView.getContext())
                            .load(nameListBean.getIcon())
                            .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true))
                            .into(holder.iconView);
                } else {
                    holder.iconView.setVisibility(View.GONE);
                }
            } else {
                // With no row text, the text, bold flag and icon are reset so a recycled holder
                // shows nothing from its last item.
                holder.rowText.setText("");
                holder.rowText.getPaint().setFakeBoldText(false);
                holder.iconView.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(nameListBean.getHighlightText())) {
                holder.highlightText.setVisibility(View.VISIBLE);
                holder.highlightText.setText(nameListBean.getHighlightText());
                if (!TextUtils.isEmpty(nameListBean.getHighlightColor())) {
                    try {
                        holder.highlightText.setTextColor(Color.parseColor(nameListBean.getHighlightColor()));
                    } catch (Exception e) {
                        holder.highlightText.setTextColor(Color.parseColor("#333333"));
                    }
                }
                if (!TextUtils.isEmpty(nameListBean.getHighlightSize())) {
                    try {
                        float size = Float.parseFloat(nameListBean.getHighlightSize());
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

            // 根据 NameListBean 的属性设置视图
            if ("true".equals(nameListBean.getRow())) {
                holder.stateView.setBackgroundResource(R.mipmap.serviceduihao);
            } else {
                holder.stateView.setBackgroundResource(R.mipmap.servicechahao);
            }
        }


        // Applied after both branches, so it covers content rows and state rows; if bgColor is
        // empty, the background is left as it is.
        if (!TextUtils.isEmpty(nameListBean.getBgColor())) {
            try {
                holder.rowLayout.setBackgroundColor(Color.parseColor(nameListBean.getBgColor()));
            } catch (Exception e) {
                // 使用默认背景色
            }
        }
    }

    @Override
    public int getItemCount() {
        // Null-safe count: a null list gives 0 rows.
        return nameList == null ? 0 : nameList.size();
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
