/*
 * Lists hotel names as selectable tabs in a RecyclerView, reading each entry's selected state from
 * its isClicked flag. Taps are reported by position to the listener set through
 * setOnitemClickLintener. The adapter keeps the caller's list, so changes to isClicked show only
 * after the caller notifies the adapter.
 */
package com.mivovia.top.framework.client.homefragment;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.HotelListBean;

import java.util.List;

public class HotelNameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private LayoutInflater inflater;
  private List<HotelListBean.Data.HotelList> hotels;
  private Context context;
  private OnitemClick itemClickListener;

  /**
   * The inflater builds each new row, and the context supplies the drawables used while binding.
   */
  public HotelNameAdapter(List<HotelListBean.Data.HotelList> hotels, LayoutInflater inflater,Context context) {
    this.hotels = hotels;
    this.context = context;
    this.inflater = inflater;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    // A clicked entry gets selected state, blue text and background shape_dk_but3; the others get
    // grey text and shape_dk_but4. Both branches set all three, so a recycled row never keeps the
    // previous entry's look.
    if (hotels.get(position).isClicked()) {
      ((HotelNameAdapter.ActivityViewHolder) holder).nameView.setSelected(true);
      ((HotelNameAdapter.ActivityViewHolder) holder).nameView.setTextColor(Color.parseColor("#1B6FDB"));
      ((HotelNameAdapter.ActivityViewHolder) holder).nameView.setBackground(context.getDrawable(R.drawable.shape_dk_but3));
    }else {
      ((HotelNameAdapter.ActivityViewHolder) holder).nameView.setSelected(false);
      ((HotelNameAdapter.ActivityViewHolder) holder).nameView.setTextColor(Color.parseColor("#666666"));
      ((HotelNameAdapter.ActivityViewHolder) holder).nameView.setBackground(context.getDrawable(R.drawable.shape_dk_but4));
    }
    ((HotelNameAdapter.ActivityViewHolder) holder).nameView.setText(hotels.get(position).getHotelName());
    // The position reported is the one captured when this row was bound. With no listener set, the
    // tap does nothing.
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (itemClickListener!=null){
          itemClickListener.onItemClick(position);
        }
      }
    });
  }

  @Override
  public int getItemCount() {
    // The count is read from the shared list on each call, so it follows the caller's additions
    // and removals.
    return hotels.size();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new HotelNameAdapter.ActivityViewHolder(inflater.inflate(R.layout.layout_tab_item1, parent, false));
  }

  public void setOnitemClickLintener(OnitemClick itemClickly) {
    this.itemClickListener = itemClickly;
  }


  public interface OnitemClick {
    void onItemClick(int position);
  }

  /**
   * Looks up the tab title view once per holder; each bind reuses it.
   */
  public static class ActivityViewHolder extends RecyclerView.ViewHolder {
    TextView nameView;

    public ActivityViewHolder(View itemView) {
      super(itemView);
      nameView = (TextView) itemView.findViewById(R.id.tv_tab_title);
    }
  }
}
