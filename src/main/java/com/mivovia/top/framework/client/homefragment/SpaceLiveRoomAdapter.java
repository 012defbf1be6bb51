/*
 * Binds a list of room entries into rows of the spaceliveroom_item layout, each showing a circular
 * author avatar, several texts and a status area whose look depends on the room's integer status.
 * onCreateViewHolder inflates a row and ActivityViewHolder caches its views, then onBindViewHolder
 * fills them and, for status 10, feeds the room's goods into a nested SpaceLiveInnerRoomAdapter
 * that the holder keeps. Clicks on the status text and on the whole row are passed on with the
 * bound position to the listeners given to setOnDianzanLintener and setOnitemClickLintener. Either
 * listener may stay null, and its clicks are then ignored.
 */
package com.mivovia.top.framework.client.homefragment;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.LiveSpaceDetailBean;
import com.mivovia.top.framework.client.widget.GlideCircleTransform;

import java.util.ArrayList;
import java.util.List;

public class SpaceLiveRoomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<LiveSpaceDetailBean.DataBean.DetailsBean.RoomListBean> roomList;
    private LayoutInflater inflater;
    private int tag;
    private OnDianzanClick dianzanListener;
    private OnitemClick itemClickListener;

    /**
     * The list is stored as given, not copied, so changes the owner makes to it show up once the
     * adapter is notified. No listener is set here, so callers attach them afterwards.
     */
    public SpaceLiveRoomAdapter(List<LiveSpaceDetailBean.DataBean.DetailsBean.RoomListBean> roomList, LayoutInflater inflater, Context context, int tag) {
        this.roomList = roomList;
        this.context = context;
        this.inflater = inflater;
        this.tag = tag;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        // Only the first row shows the section title. Every visibility in this method is set in
        // both directions because a recycled holder keeps whatever state the row it showed before
        // left behind.
        if (position == 0) {
            ((ActivityViewHolder) holder).titleView.setVisibility(View.VISIBLE);
        } else {
            ((ActivityViewHolder) holder).titleView.setVisibility(View.GONE);
        }
        // The divider is hidden under the last row only: with 3 rooms, rows 0 and 1 show it and
        // row 2 does not.
        if (position == roomList.size() - 1) {
            ((ActivityViewHolder) holder).dividerView.setVisibility(View.GONE);
        } else {
            ((ActivityViewHolder) holder).dividerView.setVisibility(View.VISIBLE);
        }
        ((ActivityViewHolder) holder).startView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read when the click happens rather than at bind time, so a listener
                // set after the rows were bound still receives clicks.
                if (dianzanListener != null) {
                    dianzanListener.onDianzanClick(position);
                }
            }
        });

        // GlideCircleTransform crops the avatar to a circle, and txmoren is shown both while
        // loading and when the load fails.
        Glide.with(context).load(roomList.get(position).getAuthorImg()).apply(new RequestOptions().placeholder(R.mipmap.txmoren).error(R.mipmap.txmoren).transform(new GlideCircleTransform(context))).into(((ActivityViewHolder) holder).avatarView);
        ((ActivityViewHolder) holder).playCountView.setText(roomList.get(position).getPlayCountDesc());
        ((ActivityViewHolder) holder).schemeView.setText(roomList.get(position).getShowTime());
        ((ActivityViewHolder) holder).liveTitleView.setText(roomList.get(position).getRoomName());
        ((ActivityViewHolder) holder).authorView.setText(roomList.get(position).getAuthorName());
        ((ActivityViewHolder) holder).startView.setText(roomList.get(position).getRoomStatusDesc());
        // The status selects one of five display modes. Values 1, 2 and 3 show the status text
        // with different backgrounds and colours, 10 swaps the status area for a nested goods
        // list, and any other value hides all of them.
        int roomStatus = roomList.get(position).getRoomStatus();

        if (roomStatus == 1) {
            ((ActivityViewHolder) holder).startLayout.setVisibility(View.VISIBLE);
            ((ActivityViewHolder) holder).startView.setVisibility(View.VISIBLE);
            ((ActivityViewHolder) holder).startView.setTextColor(context.getResources().getColor(R.color.backgroud1));
            ((ActivityViewHolder) holder).startLayout.setBackgroundResource(R.drawable.live_zb_bag_shape);

            ((ActivityViewHolder) holder).goodsListView.setVisibility(View.GONE);
            ((ActivityViewHolder) holder).audioView.setVisibility(View.VISIBLE);
            ((ActivityViewHolder) holder).audioView.setBackgroundResource(R.drawable.live_animals);
            // The cast holds only while live_animals is an animation-list drawable. start must
            // come after setBackgroundResource so that it runs the drawable just set.
            AnimationDrawable background =
                    (AnimationDrawable) ((ActivityViewHolder) holder).audioView.getBackground();
            background.start();
        } else if (roomStatus == 2) {
            ((ActivityViewHolder) holder).startLayout.setVisibility(View.VISIBLE);
            ((ActivityViewHolder) holder).startView.setVisibility(View.VISIBLE);
            ((ActivityViewHolder) holder).audioView.setVisibility(View.GONE);
            ((ActivityViewHolder) holder).startView.setTextColor(context.getResources().getColor(R.color.backgroud1));
            ((ActivityViewHolder) holder).startLayout.setBackgroundResource(R.drawable.toplive_yg_bag_shape);
            ((ActivityViewHolder) holder).goodsListView.setVisibility(View.GONE);
        } else if (roomStatus == 3) {
            ((ActivityViewHolder) holder).startLayout.setVisibility(View.VISIBLE);
            ((ActivityViewHolder) holder).startView.setVisibility(View.VISIBLE);
            ((ActivityViewHolder) holder).audioView.setVisibility(View.GONE);
            ((ActivityViewHolder) holder).startView.setTextColor(context.getResources().getColor(R.color.text1B6FDB));
            ((ActivityViewHolder) holder).startLayout.setBackgroundResource(R.drawable.live_hf_bag_shape);
            ((ActivityViewHolder) holder).goodsListView.setVisibility(View.GONE);
        } else if (roomStatus == 10) {
            ((ActivityViewHolder) holder).goodsList.clear();
            ((ActivityViewHolder) holder).goodsList.addAll(roomList.get(position).getGoodsList());
            ((ActivityViewHolder) holder).startLayout.setVisibility(View.GONE);
            ((ActivityViewHolder) holder).startView.setVisibility(View.GONE);
            ((ActivityViewHolder) holder).audioView.setVisibility(View.GONE);

            // goodsList belongs to the holder and has just been refilled from this room. The
            // nested adapter wraps that same list, so it sees the new items without being rebuilt.
            if (((ActivityViewHolder) holder).goodsList != null && ((ActivityViewHolder) holder).goodsList.size() > 0) {
                ((ActivityViewHolder) holder).goodsListView.setVisibility(View.VISIBLE);
                // The nested adapter and its vertical layout manager are created once per holder,
                // on its first status-10 bind with goods. Later binds only pass the new position
                // and notify, because the adapter already points at the reused goodsList.
                if (((ActivityViewHolder) holder).innerAdapter == null) {
                    ((ActivityViewHolder) holder).innerAdapter = new SpaceLiveInnerRoomAdapter(((ActivityViewHolder) holder).goodsList, LayoutInflater.from(context), context, position);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    ((ActivityViewHolder) holder).goodsListView.setLayoutManager(linearLayoutManager);
                    ((ActivityViewHolder) holder).goodsListView.setAdapter(((ActivityViewHolder) holder).innerAdapter);
                } else {
                    ((ActivityViewHolder) holder).innerAdapter.setPosition(position);
                    ((ActivityViewHolder) holder).innerAdapter.notifyDataSetChanged();
                }
            } else {
                ((ActivityViewHolder) holder).goodsListView.setVisibility(View.GONE);
                // Even with no goods, an existing nested adapter is notified so that it drops the
                // items it showed for an earlier room, since goodsList is now empty.
                if (((ActivityViewHolder) holder).innerAdapter != null) {
                    ((ActivityViewHolder) holder).innerAdapter.notifyDataSetChanged();
                }
            }
        } else {
            ((ActivityViewHolder) holder).startLayout.setVisibility(View.GONE);
            ((ActivityViewHolder) holder).startView.setVisibility(View.GONE);
            ((ActivityViewHolder) holder).goodsListView.setVisibility(View.GONE);
            ((ActivityViewHolder) holder).audioView.setVisibility(View.GONE);
        }


        // The row click passes the position captured at bind time to the item listener, if one is
        // set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // The row count is the current size of the list passed to the constructor, so that list
        // must not be null.
        return roomList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching lets the row's layout params come from
        // the RecyclerView, which attaches the row itself.
        return new ActivityViewHolder(inflater.inflate(R.layout.spaceliveroom_item, parent, false));
    }

    /**
     * Looks up each child view once per inflated row, so binding only sets values and never
     * searches the view tree.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;

        ImageView avatarView;
        TextView schemeView;
        TextView liveTitleView;
        TextView authorView;
        TextView startView;
        View dividerView;
        TextView playCountView;
        ImageView audioView;
        LinearLayout startLayout;
        RecyclerView goodsListView;
        /**
         * Created lazily by onBindViewHolder and reused for every room later bound to this holder.
         */
        private SpaceLiveInnerRoomAdapter innerAdapter;
        /**
         * Never replaced, only cleared and refilled, so the nested adapter built over it stays
         * valid.
         */
        private List<LiveSpaceDetailBean.DataBean.DetailsBean.RoomListBean.GoodsListBean> goodsList = new ArrayList<>();

        public ActivityViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_item_title);
            avatarView = itemView.findViewById(R.id.iv_touxiang);
            schemeView = itemView.findViewById(R.id.tv_scheme);
            liveTitleView = itemView.findViewById(R.id.tv_live_title);
            authorView = itemView.findViewById(R.id.tv_author);
            startView = itemView.findViewById(R.id.tv_start);
            playCountView = itemView.findViewById(R.id.checktimes);
            dividerView = itemView.findViewById(R.id.view);
            goodsListView = itemView.findViewById(R.id.listview);
            audioView = itemView.findViewById(R.id.audioview);
            startLayout = itemView.findViewById(R.id.ll_start);


        }
    }

    /**
     * Replaces any earlier listener for status-text clicks, and null turns them off.
     */
    public void setOnDianzanLintener(OnDianzanClick ondianzanClick) {
        this.dianzanListener = ondianzanClick;
    }

    public interface OnDianzanClick {
        void onDianzanClick(int position);
    }

    /**
     * Replaces any earlier listener for row clicks, and null turns them off.
     */
    public void setOnitemClickLintener(OnitemClick onitemClick) {
        this.itemClickListener = onitemClick;
    }

    public interface OnitemClick {
        void onItemClick(int position);
    }

}
