/*
 * Binds live room entries into rows showing a circular avatar, play count, time, room name, author
 * and a status badge, and in one display mode nests a vertical list of the room's goods. The
 * display mode is fixed in the constructor, and onBindViewHolder reads it together with each
 * room's status to choose between showing goods and styling the badge. Each ActivityViewHolder
 * owns a goods list and a SpaceLiveInnerRoomAdapter created the first time it is needed; later
 * binds refill that list and refresh the adapter rather than building a new one. Badge taps go to
 * the listener set through setOnDianzanLintener and row taps to the one set through
 * setOnitemClickLintener, each only when set.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.LiveSpaceDetailBean;
import com.mivovia.top.framework.client.widget.GlideCircleTransform;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播专场
 */
public class SpaceLiveProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held as given and read at bind time; its size sets both the row count and which row counts
     * as last.
     */
    private List<LiveSpaceDetailBean.DataBean.DetailsBean.RoomListBean> roomList;
    /**
     * Set once at construction; the value 10 puts rows on the goods path, and any other value uses
     * the badge styles by status.
     */
    private int displayMode;
    private LayoutInflater inflater;
    /**
     * Used for Glide, for color lookups and to build inner adapters and layout managers.
     */
    private Context context;
    /**
     * Null until setOnDianzanLintener is called; each badge tap checks for null first.
     */
    private OnDianzanClick dianzanClickListener;
    /**
     * Null until setOnitemClickLintener is called; each row tap checks for null first.
     */
    private OnitemClick itemClickListener;


    public interface OnDianzanClick {
        void onDianzanClick(int position);
    }

    public interface OnitemClick {
        void onItemClick(int position);
    }

    public SpaceLiveProductAdapter(List<LiveSpaceDetailBean.DataBean.DetailsBean.RoomListBean> roomList, LayoutInflater inflater,
                                   Context context, int displayMode) {
        this.roomList = roomList;
        this.context = context;
        this.inflater = inflater;
        this.displayMode = displayMode;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only the first row shows the section title; the else branch resets recycled holders that
        // last showed row 0.
        if (position == 0) {
            ((ActivityViewHolder) holder).titleText.setVisibility(View.VISIBLE);
        } else {
            ((ActivityViewHolder) holder).titleText.setVisibility(View.GONE);
        }

        // The divider is hidden only on the last row: with three rooms, position 2 equals size
        // minus 1, so rows 0 and 1 keep theirs.
        if (position == roomList.size() - 1) {
            ((ActivityViewHolder) holder).divider.setVisibility(View.GONE);
        } else {
            ((ActivityViewHolder) holder).divider.setVisibility(View.VISIBLE);
        }

        ((ActivityViewHolder) holder).startText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A badge tap reports the position this bind received.
                if (dianzanClickListener != null) {
                    dianzanClickListener.onDianzanClick(position);
                }
            }
        });

        // The default avatar is both the placeholder and the error fallback, and the image is
        // cropped to a circle.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.txmoren)
                .error(R.mipmap.txmoren)
                .transform(new GlideCircleTransform(context));
        // Loading into a reused view replaces the earlier Glide request on it, so recycled rows do
        // not keep the previous room's avatar.
        Glide.with(context)
                .load(roomList.get(position).getAuthorImg())
                .apply(options).into(((ActivityViewHolder) holder).avatarImage);

        ((ActivityViewHolder) holder).checkTimesText.setText(roomList.get(position).getPlayCountDesc());
        ((ActivityViewHolder) holder).schemeText.setText(roomList.get(position).getShowTime());
        ((ActivityViewHolder) holder).liveTitleText.setText(roomList.get(position).getRoomName());
        ((ActivityViewHolder) holder).authorText.setText(roomList.get(position).getAuthorName());
        ((ActivityViewHolder) holder).startText.setText(roomList.get(position).getRoomStatusDesc());

        // This status code drives both branches below. In mode 10 only the value 10 shows goods.
        // Otherwise 1, 2 and 3 each get their own badge style.
        int roomStatus = roomList.get(position).getRoomStatus();

        // In mode 10, rows whose status is not 10 show the badge and an empty, hidden goods list.
        if (displayMode == 10) {
            // Status 10 hides the badge and refills the holder's own goods list; clearing first is
            // needed because a recycled holder may still carry another room's goods.
            if (roomStatus == 10) {
                ((ActivityViewHolder) holder).goodsList.clear();
                ((ActivityViewHolder) holder).goodsList.addAll(roomList.get(position).getGoodsList());
                ((ActivityViewHolder) holder).startText.setVisibility(View.GONE);

                // With goods, the nested list is shown and either set up or refreshed; with none,
                // only an existing inner adapter is refreshed so it drops the previous room's
                // items.
                if (((ActivityViewHolder) holder).goodsList != null && ((ActivityViewHolder) holder).goodsList.size() > 0) {
                    ((ActivityViewHolder) holder).goodsRecyclerView.setVisibility(View.VISIBLE);
                    // The inner adapter and its layout manager are created once per holder, with
                    // the holder's goodsList passed in; later binds refill that list, pass the new
                    // row index through setPosition and refresh.
                    if (((ActivityViewHolder) holder).innerAdapter == null) {
                        ((ActivityViewHolder) holder).innerAdapter = new SpaceLiveInnerRoomAdapter(((ActivityViewHolder) holder).goodsList,
                                LayoutInflater.from(context), context, position);
                        // A vertical layout, so the goods stack under the room details.
                        LinearLayoutManager manager = new LinearLayoutManager(context);
                        manager.setOrientation(LinearLayoutManager.VERTICAL);
                        ((ActivityViewHolder) holder).goodsRecyclerView.setLayoutManager(manager);
                        ((ActivityViewHolder) holder).goodsRecyclerView.setAdapter(((ActivityViewHolder) holder).innerAdapter);
                    } else {
                        ((ActivityViewHolder) holder).innerAdapter.setPosition(position);
                        ((ActivityViewHolder) holder).innerAdapter.notifyDataSetChanged();
                    }
                } else if (((ActivityViewHolder) holder).innerAdapter != null) {
                    ((ActivityViewHolder) holder).innerAdapter.notifyDataSetChanged();
                }
            } else {
                ((ActivityViewHolder) holder).goodsList.clear();
                // Non-10 status in mode 10: any existing inner adapter is refreshed after the
                // clear, the goods list is hidden and the badge is shown instead.
                if (((ActivityViewHolder) holder).innerAdapter != null) {
                    ((ActivityViewHolder) holder).innerAdapter.notifyDataSetChanged();
                }
                ((ActivityViewHolder) holder).goodsRecyclerView.setVisibility(View.GONE);
                ((ActivityViewHolder) holder).startText.setVisibility(View.VISIBLE);
            }

        } else {
            // Outside mode 10 the status picks the badge look: 1 gets the live background and a
            // running frame animation, 2 and 3 each get their own background and text color with
            // the animation view hidden, and any other value hides both the badge and the
            // animation.
            if (roomStatus == 1) {
                ((ActivityViewHolder) holder).startText.setVisibility(View.VISIBLE);
                ((ActivityViewHolder) holder).startText.setTextColor(context.getResources().getColor(R.color.backgroud1));
                ((ActivityViewHolder) holder).startLayout.setBackgroundResource(R.drawable.live_zb_bag_shape);
                ((ActivityViewHolder) holder).goodsRecyclerView.setVisibility(View.GONE);
                ((ActivityViewHolder) holder).audioView.setVisibility(View.VISIBLE);
                ((ActivityViewHolder) holder).audioView.setBackgroundResource(R.drawable.live_animals);
                // The background set just above is cast to AnimationDrawable, so that drawable has
                // to be an animation list; start then runs its frames.
                AnimationDrawable animationDrawable = (AnimationDrawable) ((ActivityViewHolder) holder).audioView.getBackground();
                animationDrawable.start();

            } else if (roomStatus == 2) {
                ((ActivityViewHolder) holder).startText.setVisibility(View.VISIBLE);
                ((ActivityViewHolder) holder).audioView.setVisibility(View.GONE);
                ((ActivityViewHolder) holder).startText.setTextColor(context.getResources().getColor(R.color.backgroud1));
                ((ActivityViewHolder) holder).startLayout.setBackgroundResource(R.drawable.toplive_yg_bag_shape);
                ((ActivityViewHolder) holder).goodsRecyclerView.setVisibility(View.GONE);
            } else if (roomStatus == 3) {
                ((ActivityViewHolder) holder).startText.setVisibility(View.VISIBLE);
                ((ActivityViewHolder) holder).audioView.setVisibility(View.GONE);
                ((ActivityViewHolder) holder).startText.setTextColor(context.getResources().getColor(R.color.text1B6FDB));
                ((ActivityViewHolder) holder).startLayout.setBackgroundResource(R.drawable.live_hf_bag_shape);
                ((ActivityViewHolder) holder).goodsRecyclerView.setVisibility(View.GONE);
            } else {
                ((ActivityViewHolder) holder).startText.setVisibility(View.GONE);
                ((ActivityViewHolder) holder).audioView.setVisibility(View.GONE);
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (itemClickListener != null) {
                    // A row tap reports the position this bind received, captured when the
                    // listener was set.
                    itemClickListener.onItemClick(position);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per room; an empty list gives no rows and no binds.
        return roomList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Every view type gets the same row layout, inflated with the parent for layout parameters
        // but not attached.
        ActivityViewHolder holder = new ActivityViewHolder(inflater.inflate(R.layout.item_qici_layout, parent, false));
        return holder;
    }

    /**
     * Holds the row views found once at creation, plus per-holder goods state that survives
     * recycling.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {

        TextView titleText;
        ImageView avatarImage;
        TextView schemeText;
        TextView liveTitleText;
        TextView authorText;
        TextView startText;
        TextView checkTimesText;
        View divider;
        RecyclerView goodsRecyclerView;

        /**
         * The holder's goods buffer, cleared and refilled on each mode-10 bind; it is the list
         * given to the inner adapter when that adapter is created.
         */
        private List<LiveSpaceDetailBean.DataBean.DetailsBean.RoomListBean.GoodsListBean> goodsList = new ArrayList<>();

        /**
         * Null until the first mode-10, status-10 bind with goods on this holder; after that it is
         * reused for every later bind.
         */
        private SpaceLiveInnerRoomAdapter innerAdapter;

        ImageView audioView;
        LinearLayout startLayout;


        public ActivityViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_item_title);
            avatarImage = itemView.findViewById(R.id.iv_touxiang);
            schemeText = itemView.findViewById(R.id.tv_scheme);
            liveTitleText = itemView.findViewById(R.id.tv_live_title);
            authorText = itemView.findViewById(R.id.tv_author);
            startText = itemView.findViewById(R.id.tv_start);
            checkTimesText = itemView.findViewById(R.id.checktimes);
            divider = itemView.findViewById(R.id.view);
            goodsRecyclerView = itemView.findViewById(R.id.listview);

            audioView = itemView.findViewById(R.id.audioview);
            startLayout = itemView.findViewById(R.id.ll_start);

        }
    }


    /**
     * Stores the badge-tap listener, replacing any earlier one; null turns badge taps off.
     */
    public void setOnDianzanLintener(OnDianzanClick clickListener) {
        this.dianzanClickListener = clickListener;
    }

    /**
     * Stores the row-tap listener, replacing any earlier one; null turns row taps off.
     */
    public void setOnitemClickLintener(OnitemClick clickListener) {
        this.itemClickListener = clickListener;
    }

}
