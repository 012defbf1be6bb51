/*
 * Shows one row per live room and picks each row's look from the room's numeric status. Rows are
 * drawn from the rooms list the caller passes in. Status 1 shows the status label with a running
 * frame animation, 2 and 3 show the label with different colours and backgrounds, and 10 hides the
 * label and shows a nested vertical list of the room's goods. Any other status hides the label and
 * the goods list. Taps on the status label and on the whole row go to two optional listeners, each
 * given the position the row was bound at.
 */
package com.mivovia.top.framework.client.live;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.LiveDetailsBean;
import com.mivovia.top.framework.client.widget.GlideCircleTransform;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter with a single view type: every row is inflated from the same layout and
 * bound as an ActivityViewHolder.
 */
public class LiveRoomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept by reference, not copied. getItemCount and onBindViewHolder read it on every call, so
     * whoever changes it must notify the adapter before the next layout.
     */
    private List<LiveDetailsBean.DataBean.RoomListBean> rooms;
    private LayoutInflater inflater;

    /**
     * Optional; while it is null, taps on the status label do nothing.
     */
    private OnDianzanClick dianzanClickListener;
    public interface OnDianzanClick {

        public void onDianzanClick(int position);
    }

    /**
     * Optional listener for taps anywhere on a row; while it is null, row taps do nothing.
     */
    private OnitemClick OnitemClickListener;

    public interface OnitemClick {

        public void onItemClick(int position);
    }

    /**
     * The field is read when a tap happens, not at bind time, so setting or replacing a listener
     * also affects rows that are already bound.
     */
    public void setOnDianzanLintener(OnDianzanClick onDianzanClickListener) {
        this.dianzanClickListener = onDianzanClickListener;
    }
    public void setOnitemClickLintener(OnitemClick onItemClickListener) {
        this.OnitemClickListener = onItemClickListener;
    }



    private Context context;

    /**
     * Besides caching the row's views, each holder owns its own goods list and inner adapter, and
     * both survive when the holder is recycled for another position.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        ImageView audioView;


        ImageView avatarView;
        TextView liveTitleView;
        TextView checkTimesView;
        TextView authorView;

        TextView schemeView;
        TextView startView;

        LinearLayout startLayout;

        View dividerView;

        /**
         * One list object per holder. It is cleared and refilled on every status-10 bind, and this
         * same object is the one handed to the inner adapter.
         */
        private List<LiveDetailsBean.DataBean.RoomListBean.GoodsListBean> goodsList = new ArrayList<>();
        /**
         * Created lazily on the first status-10 bind that has goods, then reused for later binds
         * of this holder.
         */
        private LiveInnerRoomAdapter goodsAdapter;
        RecyclerView goodsListView;

        /**
         * Every view is looked up once per inflated row, so binding never searches the view tree.
         */
        public ActivityViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.tv_item_title);
            avatarView = (ImageView) view.findViewById(R.id.iv_touxiang);
            schemeView = (TextView) view.findViewById(R.id.tv_scheme);
            liveTitleView = (TextView) view.findViewById(R.id.tv_live_title);
            authorView = (TextView) view.findViewById(R.id.tv_author);
            startView = (TextView) view.findViewById(R.id.tv_start);
            checkTimesView = (TextView) view. findViewById(R.id.checktimes);
            dividerView = view.findViewById(R.id.view);
            goodsListView = (RecyclerView) view.findViewById(R.id.listview);
            audioView = (ImageView) view.findViewById(R.id.audioview);
            startLayout = (LinearLayout) view.findViewById(R.id.ll_start);

        }
    }

    private int liveStatus;
    /**
     * Stores the list, inflater and context exactly as given; nothing is read until the
     * RecyclerView asks for rows.
     */
    public LiveRoomAdapter(List<LiveDetailsBean.DataBean.RoomListBean> info, LayoutInflater inflater, Context context, int liveStatus) {
        this.rooms = info;
        this.context = context;
        this.inflater = inflater;
        this.liveStatus = liveStatus;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // The section title appears only above the first row. Because holders are recycled, the
        // else branch must hide it again on every other position.
        if(position == 0) {

            ((ActivityViewHolder) viewHolder).titleView.setVisibility(View.VISIBLE);

        } else {

            ((ActivityViewHolder) viewHolder).titleView.setVisibility(View.GONE);
        }
        // Hides the divider under the last row only. With 3 rooms, positions 0 and 1 get a divider
        // and position 2 does not. With 1 room, that row shows the title and has no divider.
        if(position == rooms.size() - 1) {

            ((ActivityViewHolder) viewHolder).dividerView.setVisibility(View.GONE);
        } else {
            ((ActivityViewHolder) viewHolder).dividerView.setVisibility(View.VISIBLE);
        }
        ((ActivityViewHolder) viewHolder).startView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position was captured when the row was bound, so that value is what the
                // listener receives.
                if (dianzanClickListener != null) {
                    dianzanClickListener.onDianzanClick(position);
                }
            }
        });
        // Loads the author picture cropped to a circle. The same placeholder covers both the
        // loading state and a failed load, so a recycled row never keeps the previous author's
        // image.
        Glide.with(context).load(rooms.get(position).getAuthorImg())
                .apply(new RequestOptions().placeholder(R.mipmap.txmoren).error(R.mipmap.txmoren).transform(new GlideCircleTransform(context)))
                .into(((ActivityViewHolder)viewHolder).avatarView);
        ((ActivityViewHolder) viewHolder).checkTimesView.setText(rooms.get(position).getPlayCountDesc());
        ((ActivityViewHolder) viewHolder).schemeView.setText(rooms.get(position).getShowTime());
        ((ActivityViewHolder) viewHolder).liveTitleView.setText(rooms.get(position).getRoomName());
        ((ActivityViewHolder) viewHolder).authorView.setText(rooms.get(position).getAuthorName());
        ((ActivityViewHolder) viewHolder).startView.setText(rooms.get(position).getRoomStatusDesc());
        // Every branch below sets the visibility of each view it touches, because a recycled
        // holder may still show the previous room's state.
        int stat = rooms.get(position).getRoomStatus();
        if (stat == 1) {
            ((ActivityViewHolder) viewHolder).startLayout.setVisibility(View.VISIBLE);
            ((ActivityViewHolder) viewHolder).startView.setVisibility(View.VISIBLE);
            ((ActivityViewHolder) viewHolder).startView.setTextColor(context.getResources().getColor(R.color.backgroud1));
            ((ActivityViewHolder) viewHolder).startLayout.setBackgroundResource(R.drawable.live_zb_bag_shape);
            ((ActivityViewHolder) viewHolder).goodsListView.setVisibility(View.GONE);
            ((ActivityViewHolder) viewHolder).audioView.setVisibility(View.VISIBLE);
            ((ActivityViewHolder) viewHolder).audioView.setBackgroundResource(R.drawable.live_animals);
            // The cast only works if live_animals inflates to an AnimationDrawable; any other
            // drawable type would throw ClassCastException here.
            AnimationDrawable animationDrawable = (AnimationDrawable) ((ActivityViewHolder) viewHolder).audioView.getBackground();
            // A frame animation does not run until start is called, even when it is set as a
            // background.
            animationDrawable.start();
        } else  if (stat == 2){
            ((ActivityViewHolder) viewHolder).startLayout.setVisibility(View.VISIBLE);
            ((ActivityViewHolder) viewHolder).startView.setVisibility(View.VISIBLE);
            ((ActivityViewHolder) viewHolder).audioView.setVisibility(View.GONE);
            ((ActivityViewHolder) viewHolder).startView.setTextColor(context.getResources().getColor(R.color.backgroud1));
            ((ActivityViewHolder) viewHolder).startLayout.setBackgroundResource(R.drawable.toplive_yg_bag_shape);
            ((ActivityViewHolder) viewHolder).goodsListView.setVisibility(View.GONE);
        } else if (stat== 3) {
            ((ActivityViewHolder) viewHolder).startLayout.setVisibility(View.VISIBLE);
            ((ActivityViewHolder) viewHolder).startView.setVisibility(View.VISIBLE);
            ((ActivityViewHolder) viewHolder).audioView.setVisibility(View.GONE);
            ((ActivityViewHolder) viewHolder).startView.setTextColor(context.getResources().getColor(R.color.text1B6FDB));
            ((ActivityViewHolder) viewHolder).startLayout.setBackgroundResource(R.drawable.live_hf_bag_shape);
            ((ActivityViewHolder) viewHolder).goodsListView.setVisibility(View.GONE);
        } else if (stat== 10) {
            ((ActivityViewHolder) viewHolder).goodsList.clear();
            ((ActivityViewHolder) viewHolder).goodsList.addAll(rooms.get(position).getGoodsList());
            ((ActivityViewHolder) viewHolder).startView.setVisibility(View.GONE);
            ((ActivityViewHolder) viewHolder).startLayout.setVisibility(View.GONE);
            // An empty goods list hides goodsListView and refreshes any existing inner adapter,
            // so it matches the cleared list.
            if(((ActivityViewHolder) viewHolder).goodsList != null && ((ActivityViewHolder) viewHolder).goodsList.size() > 0) {
                ((ActivityViewHolder) viewHolder).goodsListView.setVisibility(View.VISIBLE);
                // First status-10 bind with goods for this holder: build the inner adapter over
                // the holder's list. Later binds only update the position and call
                // notifyDataSetChanged, since the list object it was given was refilled above.
                if(((ActivityViewHolder) viewHolder).goodsAdapter == null) {
                    ((ActivityViewHolder) viewHolder).goodsAdapter = new LiveInnerRoomAdapter(((ActivityViewHolder) viewHolder).goodsList, LayoutInflater.from(context), context, position);
                    // The layout manager and adapter are attached only once per holder, together
                    // with the adapter's creation.
                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
                    mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    ((ActivityViewHolder) viewHolder).goodsListView.setLayoutManager(mLayoutManager);
                    ((ActivityViewHolder) viewHolder).goodsListView.setAdapter(((ActivityViewHolder) viewHolder).goodsAdapter);
                } else {
                    ((ActivityViewHolder) viewHolder).goodsAdapter.setPosition(position);
                    ((ActivityViewHolder) viewHolder).goodsAdapter.notifyDataSetChanged();
                }
            } else {
                ((ActivityViewHolder) viewHolder).goodsListView.setVisibility(View.GONE);
                // The goods view is hidden, but an inner adapter left over from an earlier bind is
                // still told that its list is now empty.
                if(((ActivityViewHolder) viewHolder).goodsAdapter != null) {
                    ((ActivityViewHolder) viewHolder).goodsAdapter.notifyDataSetChanged();
                }
            }
        } else {
            ((ActivityViewHolder) viewHolder).startLayout.setVisibility(View.GONE);
            ((ActivityViewHolder) viewHolder).startView.setVisibility(View.GONE);
            ((ActivityViewHolder) viewHolder).goodsListView.setVisibility(View.GONE);
        }

        // The row tap reports the bind-time position in the same way as the status label tap.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (OnitemClickListener != null) {
                    OnitemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the rooms list directly, so it changes as soon as that list
        // changes.
        return rooms.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
            // Inflates with the parent for layout params but does not attach, because RecyclerView
            // adds the view itself.
            return new ActivityViewHolder(inflater.inflate(R.layout.liveroom_item, viewGroup, false));
    }


}
