/*
 * Binds a list of invited users into a RecyclerView, with one row per user plus one trailing
 * footer row. getItemCount reports the list size plus one, and getItemViewType marks the last
 * position as the footer. onCreateViewHolder inflates a user row or the footer for that type.
 * onBindViewHolder fills only user rows from the shared list and sends row clicks to the listener
 * set through setOnitemClickLintener.
 */
package com.mivovia.top.framework.client.market_insight;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.LieBiaoBean;

import java.util.List;

public class LieBiaoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, not copied, so the owner can refill it. Positions 0 to size-1 index into
     * it, and the footer position does not.
     */
    private List<LieBiaoBean.DataBean.InviteUserListBean> inviteUsers;
    private Context context;
    /**
     * These two values are the only ones getItemViewType returns, and onCreateViewHolder switches
     * on them.
     */
    private final int typeItem = 0;// 普通布局
    private final int typeFoot = 1;// 脚布局
    private LayoutInflater inflater;

    public LieBiaoAdapter(List<LieBiaoBean.DataBean.InviteUserListBean> inviteUsers,  LayoutInflater inflater,Context context) {
        this.inviteUsers = inviteUsers;
        this.context = context;
        this.inflater = inflater;
    }


    //内部类
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        TextView realNameView, markView, playCountView,rankIdView;

        public ActivityViewHolder(View itemView) {
            super(itemView);
            rankIdView = itemView.findViewById(R.id.tv_rankid);
            realNameView = itemView.findViewById(R.id.tv1);
            markView = itemView.findViewById(R.id.tv2);
            playCountView = itemView.findViewById(R.id.playcount);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // The footer holder fails this check, so the footer row keeps whatever its layout defines.
        if(holder instanceof ActivityViewHolder) {
            ActivityViewHolder activityViewHolder = (ActivityViewHolder) holder;
            // Appending "" converts each value to text; a null value shows as the word null.
            activityViewHolder.playCountView.setText(inviteUsers.get(position).getPlayCountDesc() + "");
            // Color fields must be strings Color.parseColor accepts, such as #RRGGBB, because it
            // throws on anything else and nothing here catches it.
            activityViewHolder.playCountView.setTextColor(Color.parseColor(inviteUsers.get(position).getPlayCountDescColor()));
            activityViewHolder.markView.setText(inviteUsers.get(position).getMark() + "");
            activityViewHolder.rankIdView.setText(inviteUsers.get(position).getRankId() + "");
            activityViewHolder.rankIdView.setTextColor(Color.parseColor(inviteUsers.get(position).getRankIdColor()));
            activityViewHolder.realNameView.setText(inviteUsers.get(position).getRealName() + "");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so one set after binding still gets
                    // clicks. The position passed is the one captured when the row was bound.
                    if (null != itemClickListener) {
                        itemClickListener.onItemClick(position);
                    }
                }
            });
        }
    }
    @Override
    public int getItemViewType(int position) {
        // Example: with 3 users the count is 4, so position 3 is the footer and positions 0 to 2
        // are user rows. With an empty list, position 0 is the footer.
        if (position + 1 == getItemCount()) {
            return typeFoot;
        } else {
            return typeItem;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == typeItem) {
            return new ActivityViewHolder(inflater.inflate(R.layout.item_liebiao, parent, false));
        } else if (viewType == typeFoot) {
            View itemView = LayoutInflater.from(context)
                    .inflate(R.layout.foot_layout, null);
            return new FootViewHolder(itemView);
        } else {
            // Any other type value falls back to a user row.
            return new ActivityViewHolder(inflater.inflate(R.layout.item_liebiao, parent, false));
        }
    }

    //脚布局
    public static class FootViewHolder extends RecyclerView.ViewHolder {

        TextView footerView;

        public FootViewHolder(View itemView) {
            super(itemView);

            footerView = (TextView) itemView.findViewById(R.id.tv_footer);
        }

    }
    /**
     * 每个ITEM中内容的点击事件
     */
    public interface OnitemClick {
        public void onItemClick(int position);
    }

    private OnitemClick itemClickListener;

    /**
     * Replaces any earlier listener; with null, row clicks do nothing.
     */
    public void setOnitemClickLintener(OnitemClick itemClickLintener) {
        this.itemClickListener = itemClickLintener;
    }

    @Override
    public int getItemCount() {
        // 多加一个布局的item
        return inviteUsers.size() + 1;
    }

}
