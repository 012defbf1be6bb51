/*
 * Fills rows of item_moresearchlive_layout from the result list that MoreSearchZBActivity owns.
 * onCreateViewHolder makes one row type, and ActivityViewHolder finds its views once.
 * onBindViewHolder then sets the logo, title, speaker, mark, status label and label color for each
 * position. A row click, gated by AppUtils.isFastClick, opens LiveDetailsActivity with the
 * product's id and type. The list is kept by reference, so the rows change only after the activity
 * calls notifyDataSetChanged.
 */
package com.mivovia.top.framework.client.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.MoreBean;
import com.mivovia.top.framework.client.live.LiveDetailsActivity;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.GlideRoundTransform;

import java.util.List;

public class MoreSearchZBAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context context;
    private LayoutInflater inflater;
    private OnitemClick itemClickListener;

    /**
     * The same list object the activity clears and refills. getItemCount and each bind read it as
     * it is at that moment.
     */
    private List<MoreBean.DataBean.ProductListBean> items;
    //监听事件
    public interface OnitemClick {
        void onItemClick(int position);
    }

    /**
     * inflater builds the rows, and context serves Glide, resources and starting activities.
     */
    public MoreSearchZBAdapter(List<MoreBean.DataBean.ProductListBean> items, LayoutInflater inflater, Context context) {
        this.items = items;
        this.context = context;
        this.inflater = inflater;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Glide shows top1 while loading and on failure, and rounds the image with
        // GlideRoundTransform.
        RequestBuilder<Drawable> apply =
                Glide.with(context)
                        .load(items.get(position).getLogoUrl())
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.top1)
                                .error(R.mipmap.top1)
                                .transform(new GlideRoundTransform(context)));
        // The cast holds because onCreateViewHolder only ever creates ActivityViewHolder.
        ActivityViewHolder activityViewHolder = (ActivityViewHolder) viewHolder;
        apply.into(activityViewHolder.image);
        activityViewHolder.tagImage.setImageResource(R.mipmap.zb);
        activityViewHolder.contentTitle.setText(items.get(position).getProductName());
        activityViewHolder.content.setText("主讲人：" + items.get(position).getAuthor());
        activityViewHolder.checkTimes.setText(items.get(position).getMark());
        String statusName = items.get(position).getStatusName();
        // statusName is read as "a|b", and only the part after the first '|' is shown. For
        // example, "x|12人预约" shows "12人预约". Without a '|', the label is left empty.
        activityViewHolder.liveState.setText("");
        // Clearing first matters because rows are recycled: a status without a '|' would otherwise
        // keep the previous row's label. String.split drops trailing empty parts, so "x|" gives
        // one part and the label stays empty, while "|y" shows "y".
        if (!TextUtils.isEmpty(statusName) && statusName.contains("|")) {
            String[] states = statusName.split("\\|");
            if (states.length > 1) {
                activityViewHolder.liveState.setText(states[1]);
            }
        }
        // Status 1 gets the livestate color and every other value gets text999. Setting the color
        // on each bind keeps recycled rows from carrying it over.
        if (items.get(position).getStatus() == 1) {
            activityViewHolder.liveState.setTextColor(context.getResources().getColor(R.color.livestate));
        } else {
            activityViewHolder.liveState.setTextColor(context.getResources().getColor(R.color.text999));
        }

        //item点击事件，传数据
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent starts only when AppUtils.isFastClick() returns true. It carries the
                // same ProductId and ProductType extras as the activity's item listener.
                if (AppUtils.isFastClick()) {
                    //直播回放
                    Intent intent = new Intent(context, LiveDetailsActivity.class);
                    intent.putExtra("ProductId", items.get(position).getProductId());
                    intent.putExtra("ProductType", items.get(position).getProductType());
                    context.startActivity(intent);
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        // Reports the shared list's current size, so the count changes as soon as the activity
        // clears or refills it.
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Passing false for attachToRoot lets RecyclerView add the row itself while the parent
        // still supplies its layout params.
        return new ActivityViewHolder(inflater.inflate(R.layout.item_moresearchlive_layout, viewGroup, false));
    }


    /**
     * Looks each child view up once per row, so a bind does not search the view tree again.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        TextView contentTitle;     //标题
        TextView content;          //内容
        TextView checkTimes;      //点击次数
        TextView liveState;         //直播状态（未开始，被预约次数）
        TextView title;             //产品名称
        ImageView tagImage;             //直播标签
        ImageView image;             //logo
        View divider;         //底部分隔线

        public ActivityViewHolder(View itemView) {
            super(itemView);

            title = (TextView) itemView.findViewById(R.id.tv_title);
            image = (ImageView) itemView.findViewById(R.id.iv);
            contentTitle = (TextView) itemView.findViewById(R.id.contenttitle);
            content = (TextView) itemView.findViewById(R.id.content);
            liveState = (TextView) itemView.findViewById(R.id.tv_live_state);
            checkTimes = (TextView) itemView.findViewById(R.id.checktimes);
            divider = itemView.findViewById(R.id.v_line);
            tagImage = (ImageView) itemView.findViewById(R.id.iv_biaoqian);
        }
    }


    //监听事件
    public void setOnitemClickLintener(OnitemClick itemClickLintener) {
        // Replaces any listener set earlier; the activity calls this after every successful reply.
        this.itemClickListener = itemClickLintener;
    }
}
