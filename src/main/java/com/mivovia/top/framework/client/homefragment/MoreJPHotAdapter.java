/*
 * Adapter for MoreJPActivity's course list. Each row shows the name, intro, a rounded logo and the
 * formatted play count, and the last row hides its divider. It reads the caller's list directly,
 * so callers change that list and then call notifyDataSetChanged. Row taps go to the listener set
 * through setOnitemClickLintener. The row's "more" link logs an analytics event and opens another
 * MoreJPActivity.
 */
package com.mivovia.top.framework.client.homefragment;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.RoundedCornersImageView;
import com.mivovia.top.framework.client.bean.MoreJpBean;
import com.mivovia.top.framework.client.utils.CountUtil;
import com.mivovia.top.framework.client.utils.GlideRoundTransform;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoreJPHotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * The constructor stores the caller's list itself, so changes the caller makes appear here
     * after a notify.
     */
    private List<MoreJpBean.DataBean.RecordsBean> records;
    private LayoutInflater inflater;

    /**
     * While this is null, row taps do nothing.
     */
    private OnitemClick itemClickListener;

    public MoreJPHotAdapter(List<MoreJpBean.DataBean.RecordsBean> appinfos, LayoutInflater inflater, Context context) {
        this.records = appinfos;
        this.context = context;
        this.inflater = inflater;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(
                R.layout.item_more_jp_layout, parent, false);
        // Every holder is an ActivityViewHolder, and the casts in onBindViewHolder rely on that.
        return new MoreJPHotAdapter.ActivityViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        // Only the last row hides its divider: with 10 rows that is position 9. Both branches set
        // the visibility because recycled holders keep whatever state they had before.
        if (position == records.size() - 1) {
            ((MoreJPHotAdapter.ActivityViewHolder) holder).lineView.setVisibility(View.GONE);
        } else {
            ((MoreJPHotAdapter.ActivityViewHolder) holder).lineView.setVisibility(View.VISIBLE);
        }

        // 题目
        ((MoreJPHotAdapter.ActivityViewHolder) holder).nameView.setText(records.get(position).getProductName() + "");//标题
        ((MoreJPHotAdapter.ActivityViewHolder) holder).introView.setText(records.get(position).getProductIntro() + "");//内容

        // Glide loads the logo with a placeholder and error image and a rounded transform. The
        // play count is turned into text by CountUtil.
        Glide.with(context).load(records.get(position).getLogoUrl()).
                apply(new RequestOptions().placeholder(R.mipmap.top1).
                        error(R.mipmap.top1).transform(new GlideRoundTransform(context))).
                into(((MoreJPHotAdapter.ActivityViewHolder) holder).logoView);
        ((MoreJPHotAdapter.ActivityViewHolder) holder).playCountView.setText(CountUtil.TransferCountplay(records.get(position).getPlayCount()));
        //点击
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is fixed when the row is bound, and binding sets a new listener each
                // time, so a recycled view reports its current row.
                if (null != itemClickListener) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
        //查看更多
        ((MoreJPHotAdapter.ActivityViewHolder) holder).moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //查看更多-> 跳转精品专辑
                Map<String, Object> map = new HashMap<>();
                // Logs the event with a readable name through MobclickAgent, then starts a new
                // MoreJPActivity from the adapter's context.
                map.put("ChName", "查看更多精品课程");
                MobclickAgent.onEventObject(context, "Xuanke_Jingpin_MoreCourse", map);
                Intent it = new Intent(context, MoreJPActivity.class);
                context.startActivity(it);

            }
        });
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        TextView nameView, introView, playCountView, titleView, moreView;
        RoundedCornersImageView logoView;
        RelativeLayout titleLayout;
        View lineView;

        /**
         * Looks up the row's views once, so binding does not search the layout for every row.
         */
        public ActivityViewHolder(final View itemView) {
            super(itemView);
            playCountView = itemView.findViewById(R.id.checktimes);
            titleView = itemView.findViewById(R.id.tv_title);//标题
            logoView = itemView.findViewById(R.id.iv_logo);//图片
            moreView = itemView.findViewById(R.id.tv_more);//查看更多
            nameView = itemView.findViewById(R.id.contenttitle);//课程
            introView = itemView.findViewById(R.id.content);//内容
            titleLayout = itemView.findViewById(R.id.rl_title);
            lineView = itemView.findViewById(R.id.v_line);
        }
    }

    /**
     * Replaces any earlier listener; MoreJPActivity calls this after every successful load.
     */
    public void setOnitemClickLintener(OnitemClick listener) {
        this.itemClickListener = listener;
    }

    public interface OnitemClick {
        void onItemClick(int postion);
    }
}
