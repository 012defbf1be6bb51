/*
 * Renders a list of RankUserListBean.DataBean.MeBean rows, one layout per row, straight from the
 * list it was given.
 */
package com.mivovia.top.framework.client.minefragment;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.RankUserListBean;

import java.util.List;

/**
 * 学习排行榜：第一行是自己（名次写成 indexDesc），后面按名次排的用户；contents 里 #…# 之间的字去掉 # 号显示。
 */
public class RankTopListAdapterNew extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, so changes the caller makes to the list show up only after the adapter is
     * notified.
     */
    private final List<RankUserListBean.DataBean.MeBean> userList;
    private final LayoutInflater inflater;
    private final Context context;

    public RankTopListAdapterNew(List<RankUserListBean.DataBean.MeBean> userList, int totalSize, LayoutInflater inflater, Context context, Activity activity) {
        this.userList = userList;
        this.inflater = inflater;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ViewHolder is abstract, hence the empty anonymous subclass; rows look their views up
        // again on every bind.
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_rank_topstudy_user, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RankUserListBean.DataBean.MeBean user = userList.get(position);
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.tv_index)).setText(position == 0 ? user.getIndexDesc() : String.valueOf(user.getIndex()));
        ((TextView) view.findViewById(R.id.tv_name)).setText(user.getRealName() == null ? user.getUsername() : user.getRealName());
        ((TextView) view.findViewById(R.id.tv_contents)).setText(user.getContents() == null ? "" : user.getContents().replace("#", ""));
        Glide.with(context).load(user.getAvatar()).into((ImageView) view.findViewById(R.id.iv_avatar));
    }

    @Override
    public int getItemCount() {
        return userList.size();
    }
}
