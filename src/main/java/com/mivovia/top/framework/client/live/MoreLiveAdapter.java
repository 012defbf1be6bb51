/*
 * Shows live-session items as RecyclerView rows and passes row taps to a listener set from
 * outside. The adapter keeps the caller's list by reference, so the owning screen edits that same
 * list and then calls a notify method for rows to change. onCreateViewHolder inflates one row
 * layout and ActivityViewHolder finds its child views once. onBindViewHolder fills every row from
 * the item at its position, resetting each view it may have set for an earlier row, because rows
 * are recycled.
 */
package com.mivovia.top.framework.client.live;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.MoreLiveBean;
import com.mivovia.top.framework.client.utils.GlideRoundTransform;

import java.util.List;

/**
 * 更多直播列表适配器
 */
public class MoreLiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnitemClick itemClickListener;
    /**
     * Shared with the caller, not copied, and must be non-null because getItemCount and every bind
     * read it.
     */
    List<MoreLiveBean.DataBean.ProductListBean> products;
    private Context context;
    private LayoutInflater inflater;

    public MoreLiveAdapter(List<MoreLiveBean.DataBean.ProductListBean> products, LayoutInflater inflater, Context context) {
        this.products = products;
        this.context = context;
        this.inflater = inflater;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The else branch is needed because a recycled holder may have been the last row before.
        // With 5 items, position 4 hides the divider and positions 0 to 3 show it.
        if (position == products.size() - 1) {
            ((ActivityViewHolder) holder).line.setVisibility(View.GONE);
        } else {
            ((ActivityViewHolder) holder).line.setVisibility(View.VISIBLE);
        }
        ((ActivityViewHolder) holder).title.setText(products.get(position).getProductName());
        // Status code 1 gets the livestate colour and any other code gets text999. Codes 1, 2 and
        // 3 each set their own tag and left backgrounds, and any other code sets both to resource
        // 0 so a recycled row keeps no old icon.
        String statusName = products.get(position).getStatusName();

        // Only the part after the first "|" is shown. A status name without "|", or with nothing
        // after it, leaves the label empty.
        ((ActivityViewHolder) holder).liveState.setText("");
        if (!TextUtils.isEmpty(statusName) && statusName.contains("|")) {
            // split takes a regular expression, so the bar is escaped. Only element 1 is shown:
            // "a|b|c" shows "b" and drops "c".
            String[] split = statusName.split("\\|");
            if (split.length > 1) {
                ((ActivityViewHolder) holder).liveState.setText(split[1]);
            }
        }
        //根据内容控制文字的颜色
        if (products.get(position).getStatus()==1) {
            //进行中
            ((ActivityViewHolder) holder).liveState.setTextColor(context.getResources().getColor(R.color.livestate));
        } else {
            //结束 回放  预告
            ((ActivityViewHolder) holder).liveState.setTextColor(context.getResources().getColor(R.color.text999));
        }
        //根据内容控制预约的图标和状态
        if (products.get(position).getStatus()==1) {
            //进行中
            ((ActivityViewHolder) holder).tagImage.setBackgroundResource(R.mipmap.zhibo);
            ((ActivityViewHolder) holder).leftImage.setBackgroundResource(R.mipmap.yj_gray);

        } else if (products.get(position).getStatus()==2){
            //预告
            ((ActivityViewHolder) holder).tagImage.setBackgroundResource(R.mipmap.yugao);
            ((ActivityViewHolder) holder).leftImage.setBackgroundResource(R.mipmap.baoming);


        } else if (products.get(position).getStatus()==3){
            //回放
            ((ActivityViewHolder) holder).tagImage.setBackgroundResource(R.mipmap.huifang);
            ((ActivityViewHolder) holder).leftImage.setBackgroundResource(R.mipmap.yj_gray);

        } else {
            ((ActivityViewHolder) holder).tagImage.setBackgroundResource(0);
            ((ActivityViewHolder) holder).leftImage.setBackgroundResource(0);
        }

        // Placeholder and error use the same drawable, so a missing or failed logo looks the same
        // as one still loading.
        Glide.with(context).load(products.get(position).getLogoUrl())
                .apply(new RequestOptions().placeholder(R.mipmap.top1).error(R.mipmap.top1)
                        .transform(new GlideRoundTransform(context))).into(((ActivityViewHolder) holder).image);


        ((ActivityViewHolder) holder).checkTimes.setText(products.get(position).getMark());

        // Each bind sets a new listener that captures the position at bind time. The outer
        // listener is read only when the row is tapped, so it may be set after rows are bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
        ((ActivityViewHolder) holder).author.setText("主讲人："+products.get(position).getAuthor());


    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the row's layout params come from it.
        return new ActivityViewHolder(inflater.inflate(R.layout.item_morelive_layout, parent, false));
    }

    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        TextView checkTimes;//文字观看次数
        ImageView leftImage;
        ImageView image;
        ImageView tagImage;
        TextView author;
        TextView title;
        TextView liveState;
        RelativeLayout titleLayout;
        View line;


        /**
         * Each child view is looked up once per created row, so binding only sets values.
         */
        public ActivityViewHolder(View itemView) {
            super(itemView);
            checkTimes = itemView.findViewById(R.id.checktimes);
            leftImage = itemView.findViewById(R.id.iv_left);
            image = itemView.findViewById(R.id.iv);
            tagImage = itemView.findViewById(R.id.iv_tag);
            author = itemView.findViewById(R.id.tv_author);
            title = itemView.findViewById(R.id.contenttitle);
            liveState = itemView.findViewById(R.id.tv_live_state);
            titleLayout = itemView.findViewById(R.id.rl_title);
            line = itemView.findViewById(R.id.v_line);

        }
    }

    public interface OnitemClick {
        void onItemClick(int position);
    }

    /**
     * Passing null turns taps off, since the row listener checks for null before calling it.
     */
    public void setOnitemClickLintener(OnitemClick itemClickLintener) {
        itemClickListener = itemClickLintener;
    }


}
