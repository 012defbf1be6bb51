/*
 * Shows hotel room entries in a RecyclerView, one ActivityViewHolder per row inflated from
 * item_hotel_layout. onBindViewHolder fills in the name and description, orange-highlighted stock
 * and deposit lines, a reserve button whose label and selected state follow the stock, and a
 * rounded image loaded with Glide. Taps on the row and on the reserve button are reported by
 * position to two optional callbacks set through the setter methods. When a callback is unset, its
 * taps are ignored.
 */
package com.mivovia.top.framework.client.minefragment;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.HotelListBean;
import com.mivovia.top.framework.client.utils.GlideRoundTransform;

import java.util.List;

public class HotelListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, not copied, so changes the caller makes to this list show up after a
     * notify call on the adapter.
     */
    private List<HotelListBean.Data.RoomList> roomList;
    private OnitemClick itemClickListener;
    private OnLikeClick likeClickListener;
    private LayoutInflater inflater;
    private Context context;

    public HotelListAdapter(List<HotelListBean.Data.RoomList> roomList, LayoutInflater inflater, Context context) {
        this.roomList = roomList;
        this.context = context;
        this.inflater = inflater;
    }


    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        TextView titleView,descView,stockView,prepayView;
        TextView reserveView;
        View lineView;
        ImageView imageView;

        public ActivityViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.tv_title);
            descView = (TextView) view.findViewById(R.id.tv_desc);
            stockView = (TextView) view.findViewById(R.id.tv_shengyu);
            prepayView = (TextView) view.findViewById(R.id.tv_yuyuejin);
            reserveView = (TextView) view.findViewById(R.id.tv_yuding);
            imageView = (ImageView) view.findViewById(R.id.iv1);
            lineView = view.findViewById(R.id.v_line);
        }
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewholder, final int position) {
        // The cast holds because onCreateViewHolder creates only ActivityViewHolder instances.
        ActivityViewHolder holder = (ActivityViewHolder) viewholder;
        // Concatenating with an empty string turns a null name or description into the text null.
        holder.titleView.setText(""+roomList.get(position).getRoomName());
        holder.descView.setText(""+roomList.get(position).getRoomDesc());
        SpannableString spannablestock = new SpannableString("剩余："+roomList.get(position).getStock()+"份");
        ForegroundColorSpan colorSpan3 = new ForegroundColorSpan(Color.parseColor("#F36A0C"));
        // The span starts at 3, the length of the prefix, so only the count and the unit are
        // orange. Stock 5 gives 剩余：5份 with the color on 5份.
        spannablestock.setSpan(colorSpan3, 3, spannablestock.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.stockView.setText(spannablestock);
        SpannableString spannable1 = new SpannableString("预订金："+roomList.get(position).getPriceDesc()+"元");
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#F36A0C"));
        // Same scheme with a four-character prefix, so the color starts at the price text and runs
        // through the trailing unit.
        spannable1.setSpan(colorSpan2, 4, spannable1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.prepayView.setText(spannable1);
        // Stock above zero shows the booking label and selects the button. Zero or negative stock
        // shows the sold-out label and clears the selection.
        if (roomList.get(position).getStock() > 0){
            holder.reserveView.setText("预订");
            holder.reserveView.setSelected(true);
        } else {
            holder.reserveView.setText("告罄");
            holder.reserveView.setSelected(false);
        }

        // The same local image is shown while loading and when the load fails, and
        // GlideRoundTransform is applied to the loaded image.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.top3)
                .error(R.mipmap.top3)//请求失败时显示的图片
                .transform(new GlideRoundTransform(context));
        Glide.with(context)
                .load(roomList.get(position).getImg1())
                .apply(options)
                .into(holder.imageView);

        // Listeners are replaced on every bind because holders are recycled, and each one reports
        // the position captured for this bind.
        viewholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null){
                    itemClickListener.onItemClick(position);
                }

            }
        });

        ((ActivityViewHolder) viewholder).reserveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (likeClickListener != null){
                    likeClickListener.onLikeClick(position);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since its size is read directly.
        return roomList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


            // Passing the parent with attachToRoot false gives the row the parent's layout params
            // without adding it to the parent here.
            return new ActivityViewHolder(
                    inflater.inflate(R.layout.item_hotel_layout, parent, false));

    }

    /**
     * Registers the callback for reserve-button taps. Passing null turns those taps off again.
     */
    public void setOnLikeLintener(OnLikeClick likeClickListener) {
        this.likeClickListener = likeClickListener;
    }

    /**
     * Registers the callback for taps on a whole row. Passing null turns those taps off again.
     */
    public void setOnitemClickLintener(OnitemClick itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnLikeClick {
        void onLikeClick(int pos);
    }

    public interface OnitemClick {
        void onItemClick(int pos);
    }
}
