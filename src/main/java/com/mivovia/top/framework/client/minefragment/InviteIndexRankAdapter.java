/*
 * Turns each MyInviteRankBean into an item_invite_record row. onCreateViewHolder inflates the row
 * and ActivityViewHolder looks up its four views once. onBindViewHolder then fills them from the
 * entry at that position, loading the avatar through Glide with a circle transform. The item count
 * is always the current size of the list given to the constructor.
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
import com.mivovia.top.framework.client.bean.MyInviteRankBean;
import com.mivovia.top.framework.client.widget.GlideCircleTransform;

import java.util.List;

/**
 * 邀请排行榜: one row per entry with its rank, avatar, name and invite count. The list is kept by
 * reference, so the caller's later addAll calls show after a notify.
 */
public class InviteIndexRankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's own list, not a copy; it must not change size without a notify, or binding can
     * read past its end.
     */
    private List<MyInviteRankBean> rankList;
    private LayoutInflater inflater;
    private Context context;

    /**
     * Only the list, inflater and context are stored.
     */
    public InviteIndexRankAdapter(List<MyInviteRankBean> rankList, int pageSize, LayoutInflater inflater, Context context, Activity activity) {
        this.rankList = rankList;
        this.inflater = inflater;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false gives the row the parent's layout params without attaching it,
        // since RecyclerView attaches rows itself.
        return new ActivityViewHolder(inflater.inflate(R.layout.item_invite_record, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ActivityViewHolder viewHolder = (ActivityViewHolder) holder;
        MyInviteRankBean bean = rankList.get(position);
        // Appending "" turns each value into text, so a null field shows as the word null instead
        // of throwing.
        viewHolder.indexView.setText(bean.getIndex() + "");
        viewHolder.nameView.setText(bean.getRealName() + "");
        viewHolder.descView.setText(bean.getContents() + "");
        // Each bind starts a new Glide load into the recycled ImageView, replacing the earlier
        // row's image; txmoren shows while loading and if loading fails.
        Glide.with(context).load(bean.getAvatar())
                .apply(new RequestOptions().placeholder(R.mipmap.txmoren).error(R.mipmap.txmoren).transform(new GlideCircleTransform(context)))
                .into(viewHolder.avatarView);
    }

    @Override
    public int getItemCount() {
        // Reads the shared list on every call, so it reflects the caller's latest changes.
        return rankList.size();
    }

    /**
     * Views are found once per holder and reused across binds.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        TextView indexView, nameView, descView;
        ImageView avatarView;

        public ActivityViewHolder(View itemView) {
            super(itemView);
            indexView = itemView.findViewById(R.id.tv_index);
            avatarView = itemView.findViewById(R.id.iv_tx);
            nameView = itemView.findViewById(R.id.tv_name);
            descView = itemView.findViewById(R.id.tv_desc);
        }
    }
}
