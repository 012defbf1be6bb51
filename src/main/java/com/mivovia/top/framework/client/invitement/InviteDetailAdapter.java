/*
 * Shows the detail entries of an invite stage: one row per entry with a circular avatar, real
 * name, create time and description. ActivityViewHolder finds the four views once per created row.
 * onBindViewHolder only writes the entry at that position into them. The list is held by reference
 * and read on every count and bind.
 */
package com.mivovia.top.framework.client.invitement;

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
import com.mivovia.top.framework.client.bean.InviteStageDetail;
import com.mivovia.top.framework.client.widget.GlideCircleTransform;

import java.util.List;

/**
 * 邀请明细: one row per invited user of a stage with avatar, name, time and response status.
 */
public class InviteDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<InviteStageDetail.DataBean.InviteDetailListBean> detailList;
    private LayoutInflater inflater;
    private Context context;

    public InviteDetailAdapter(List<InviteStageDetail.DataBean.InviteDetailListBean> detailList, LayoutInflater inflater, Context context) {
        this.detailList = detailList;
        this.inflater = inflater;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is one layout and one holder type, so the cast at the start of onBindViewHolder
        // always succeeds.
        return new ActivityViewHolder(inflater.inflate(R.layout.item_invite_record, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ActivityViewHolder viewHolder = (ActivityViewHolder) holder;
        InviteStageDetail.DataBean.InviteDetailListBean bean = detailList.get(position);
        // Concatenating with an empty string turns whatever these getters return into a String
        // before it is shown.
        viewHolder.nameView.setText(bean.getRealName() + "");
        viewHolder.timeView.setText(bean.getCreateTime() + "");
        viewHolder.descView.setText(bean.getDesc() + "");
        // The avatar is cropped to a circle. txmoren is shown while it loads and if the load
        // fails.
        Glide.with(context).load(bean.getAvatar())
                .apply(new RequestOptions().placeholder(R.mipmap.txmoren).error(R.mipmap.txmoren).transform(new GlideCircleTransform(context)))
                .into(viewHolder.avatarView);
    }

    @Override
    public int getItemCount() {
        return detailList.size();
    }

    /**
     * Holds the row's four views so that binding does no findViewById lookups.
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
