/*
 * Binds a list of rank entries to RecyclerView rows and adds one footer row after them.
 * getItemCount reports the list size plus one, getItemViewType marks the last position as the
 * footer, and onCreateViewHolder inflates the matching holder. onBindViewHolder fills only item
 * holders, reading text and colors from the entry at the same position, and forwards row clicks by
 * index to the listener given to setOnitemClickLintener. The adapter holds the caller's list by
 * reference, so changing that list and then notifying the adapter refreshes the rows.
 */
package com.mivovia.top.framework.client.market_insight;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.VideoRankBean;

import java.util.List;

public class VideoRankAdapter extends RecyclerView
        .Adapter<RecyclerView.ViewHolder> {

    /**
     * Assigned from the constructor argument without copying, so the owner's later clear and
     * addAll calls change what is shown here.
     */
    private List<VideoRankBean.DataBean.RankListBean> rankList;

    private Context context;
    private LayoutInflater layoutInflater;
    private final int TYPE_ITEM = 0;  //普通Item View
    private final int TYPE_FOOTER = 1;  //底部FootView


    public VideoRankAdapter(List<VideoRankBean.DataBean.RankListBean> rankList, LayoutInflater layoutInflater, Context context) {
        this.rankList = rankList;
        this.context = context;
        this.layoutInflater = layoutInflater;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof ActivityViewHolder) {
            ActivityViewHolder holder = (ActivityViewHolder) viewHolder;
            holder.playCountView.setText("" + rankList.get(position).getPlayCountDesc());
            // Color.parseColor throws IllegalArgumentException for a color string it cannot parse,
            // so each entry needs a valid color value.
            holder.playCountView.setTextColor(Color.parseColor(rankList.get(position).getPlayCountDescColor()));
            holder.markView.setText("" + rankList.get(position).getMark());

            holder.rankIdView.setText("" + rankList.get(position).getRankId());
            holder.rankIdView.setTextColor(Color.parseColor(rankList.get(position).getRankIdColor()));
            holder.rankNameView.setText("" + rankList.get(position).getRankName());

            // The listener captures the bind-time position, so a row that moves without being
            // rebound reports its old index.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        // The footer holder never gets a listener, so the index passed on is
                        // always a row of rankList as it was at bind time.
                        onItemClickListener.onItemClick(position);
                    }

                }
            });
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        if (viewType == TYPE_ITEM) {
            return new ActivityViewHolder(layoutInflater.inflate(R.layout.item_rank_videos,
                    viewGroup, false));

        } else if (viewType == TYPE_FOOTER) {
            View foot = LayoutInflater.from(context).inflate(R.layout.foot_layout, null);
            return new FootViewHolder(foot);
        } else {
            // 这里是你的Item View
            return new ActivityViewHolder(layoutInflater.inflate(R.layout.item_rank_videos,
                    viewGroup, false));
        }
    }

    @Override
    public int getItemCount() {
        // The extra one is the footer; with an empty list the count is 1 and the only row is the
        // footer.
        return rankList.size() + 1;
    }

    public int getItemViewType(int position) {
        // Example: with 3 entries the count is 4, so position 3 gives 4 and becomes the footer,
        // while positions 0 to 2 are items.
        int item_position = position + 1;
        if (item_position == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    /**
     * Looks up the four text views once per inflated row, so binding only sets text and colors.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        TextView rankIdView; //排名数字
        TextView rankNameView;
        TextView markView;
        TextView playCountView;

        public ActivityViewHolder(View view) {
            super(view);
            rankIdView = (TextView) view.findViewById(R.id.tv_rankid);
            rankNameView = (TextView) view.findViewById(R.id.tv1);
            markView = (TextView) view.findViewById(R.id.tv2);
            playCountView = (TextView) view.findViewById(R.id.playcount);

        }
    }

    public static class FootViewHolder extends RecyclerView.ViewHolder {
        TextView footerView;

        public FootViewHolder(View view) {
            super(view);
            footerView = (TextView) view.findViewById(R.id.tv_footer);
        }
    }

    public interface OnitemClick {
        void onItemClick(int postion);
    }

    /**
     * Stays null until set; clicks made before then are ignored by the null check in
     * onBindViewHolder.
     */
    private OnitemClick onItemClickListener;

    //设置adapter条目的回调
    public void setOnitemClickLintener(OnitemClick onitemClickLintener) {
        this.onItemClickListener = onitemClickLintener;
    }
}
