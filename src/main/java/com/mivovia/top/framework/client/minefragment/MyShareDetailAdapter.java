/*
 * Fills one row per invited friend from the list passed in: name, time and description as text,
 * and an avatar that Glide crops to a circle. Every row uses the item_invite_record layout and the
 * same holder type, and the holder finds its four views once when it is created. The adapter reads
 * the list directly, so whoever owns the list must notify the adapter when it changes.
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
import com.bumptech.glide.request.RequestOptions;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.MyInviteBean;
import com.mivovia.top.framework.client.widget.GlideCircleTransform;

import java.util.List;

/**
 * 分享收益: one row per invited friend with avatar, name, time and what the invite earned.
 */
public class MyShareDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<MyInviteBean.DataBean.InviteListBean> inviteList;
    private LayoutInflater inflater;
    private Context context;

    public MyShareDetailAdapter(List<MyInviteBean.DataBean.InviteListBean> inviteList, LayoutInflater inflater, Context context, Activity activity) {
        this.inviteList = inviteList;
        this.inflater = inflater;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one view type, so every position gets an ActivityViewHolder.
        return new ActivityViewHolder(inflater.inflate(R.layout.item_invite_record, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates nothing but ActivityViewHolder.
        ActivityViewHolder viewHolder = (ActivityViewHolder) holder;
        MyInviteBean.DataBean.InviteListBean bean = inviteList.get(position);
        // Appending "" shows a null field as the text "null" instead of throwing.
        viewHolder.nameView.setText(bean.getRealName() + "");
        viewHolder.timeView.setText(bean.getCreateTime() + "");
        viewHolder.descView.setText(bean.getDesc() + "");
        // txmoren is shown while the avatar loads and also when the URL fails to load.
        Glide.with(context).load(bean.getAvatar())
                .apply(new RequestOptions().placeholder(R.mipmap.txmoren).error(R.mipmap.txmoren).transform(new GlideCircleTransform(context)))
                .into(viewHolder.avatarView);
    }

    @Override
    public int getItemCount() {
        return inviteList.size();
    }

    /**
     * Looks up the four views once, so onBindViewHolder only sets their values.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        TextView nameView, timeView, descView;
        ImageView avatarView;

        public ActivityViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.iv_tx);
            nameView = itemView.findViewById(R.id.tv_name);
            timeView = itemView.findViewById(R.id.tv_time);
            descView = itemView.findViewById(R.id.tv_desc);
        }
    }
}
