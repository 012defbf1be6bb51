/*
 * Shows scan records in a RecyclerView, one bordered row per ScanRecordItem. setData replaces the
 * backing list and refreshes every row. onCreateViewHolder inflates a row, and the view holder
 * looks up its six text views once. onBindViewHolder then fills those views from the item at that
 * position and picks a seat color that drives both the seat text and the row border. getData
 * returns the same list object the adapter reads, so changes made to it show only after another
 * refresh.
 */
package com.mivovia.top.framework.client.admin;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mivovia.top.framework.client.R;

import java.util.ArrayList;
import java.util.List;

public class ScanRecordAdapter extends RecyclerView.Adapter<ScanRecordAdapter.ScanRecordViewHolder> {
   private List<ScanRecordAdapter.ScanRecordItem> items = new ArrayList();

   public void setData(List<ScanRecordAdapter.ScanRecordItem> data) {
      // Null becomes an empty list, so getItemCount and binding never dereference null; a non-null
      // list is kept by reference, not copied.
      this.items = data == null ? new ArrayList() : data;
      this.notifyDataSetChanged();
   }

   @NonNull
   public ScanRecordAdapter.ScanRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scan_record, parent, false);
      return new ScanRecordAdapter.ScanRecordViewHolder(view);
   }

   public void onBindViewHolder(@NonNull ScanRecordAdapter.ScanRecordViewHolder holder, int position) {
      ScanRecordAdapter.ScanRecordItem item = this.items.get(position);
      // A missing name or phone shows as "-", and three spaces separate the two, so a name with a
      // null phone renders as the name followed by "   -".
      String displayTex = (item.getRealName() != null ? item.getRealName() : "-") + "   " + (item.getPhonenum() != null ? item.getPhonenum() : "-");
      holder.nameView.setText(displayTex);
      // The placeholder is used for both a null and an empty seat string.
      String seatText = (item.getSeatInfo() != null && !item.getSeatInfo().isEmpty() ? item.getSeatInfo() :
              "座位暂定") ;
      holder.seatView.setText(seatText);
      holder.seatNoView.setText("签到序号：" + item.getSeatNo());
      holder.signInfoView.setText(item.getSignInfo() != null ? item.getSignInfo() : "-");
      holder.scanTimeView.setText(item.getScanTime() != null ? item.getScanTime() : "-");
      holder.stsView.setText(item.getStsDesc());
      // This fallback color stays when seatColor is null or empty, or when Color.parseColor
      // rejects it, since that exception is swallowed below.
      int color = Color.parseColor("#D1A975");
      if (!TextUtils.isEmpty(item.getSeatColor())) {
         try {
            color = Color.parseColor(item.getSeatColor());
         } catch (Exception ignored) {
         }
      }
      holder.seatView.setTextColor(color);
      // 给整个 item 添加边框
      android.graphics.drawable.GradientDrawable border = new android.graphics.drawable.GradientDrawable();
      border.setColor(android.graphics.Color.TRANSPARENT);
      border.setStroke(2, color);
      // The 6 dp corner radius is converted to pixels: at a density of 3.0 it becomes 18 px.
      float radius = 6 * holder.itemView.getContext().getResources().getDisplayMetrics().density;
      border.setCornerRadius(radius);
      holder.itemView.setBackground(border);
      // 根据 isSuccess 设置签到信息文字颜色
      if (item.isSuccess()) {
         holder.signInfoView.setTextColor(holder.itemView.getResources().getColor(R.color.text1B6FDB));
      } else {
         holder.signInfoView.setTextColor(android.graphics.Color.RED);
      }
   }

   public int getItemCount() {
      return this.items.size();
   }

   public List<ScanRecordAdapter.ScanRecordItem> getData() {
      return this.items;
   }

   static class ScanRecordViewHolder extends RecyclerView.ViewHolder {
      View rootView;
      TextView nameView;
      TextView seatView;
      TextView stsView;
      TextView seatNoView;
      TextView signInfoView;
      TextView scanTimeView;

      /**
       * The ids come from the item_scan_record layout inflated in onCreateViewHolder; a missing id
       * would leave that field null, and onBindViewHolder would then throw when it calls setText.
       */
      ScanRecordViewHolder(@NonNull View itemView) {
         super(itemView);
         this.rootView = itemView;
         this.nameView = (TextView)itemView.findViewById(R.id.tv_name);
         this.seatView = (TextView)itemView.findViewById(R.id.tv_seat);
         this.stsView = (TextView)itemView.findViewById(R.id.tv_sts);
         this.seatNoView = (TextView)itemView.findViewById(R.id.tv_seat_no);
         this.signInfoView = (TextView)itemView.findViewById(R.id.tv_sign_info);
         this.scanTimeView = (TextView)itemView.findViewById(R.id.tv_scan_time);
      }
   }

   public static class ScanRecordItem {
      private String realName;
      private String seatInfo;
      private int seatNo;
      private String signInfo;
      private String scanTime;
      private boolean success;
      private String seatColor;
      private String stsDesc;
      private String phonenum;

      /**
       * The arguments are positional and several are Strings, so swapping, say, seatInfo and
       * signInfo still compiles but shows the wrong text.
       */
      public ScanRecordItem(String realName, String seatInfo, int seatNo, String signInfo, String scanTime, boolean success, String seatColor, String stsDesc, String phonenum) {
         this.realName = realName;
         this.seatInfo = seatInfo;
         this.seatNo = seatNo;
         this.signInfo = signInfo;
         this.scanTime = scanTime;
         this.success = success;
         this.seatColor = seatColor;
         this.stsDesc = stsDesc;
         this.phonenum = phonenum;
      }

      public String getPhonenum() {
         return this.phonenum;
      }

      /**
       * Only the phone number and the status description can change after construction.
       */
      public void setPhonenum(String phonenum) {
         this.phonenum = phonenum;
      }

      public String getStsDesc() {
         return this.stsDesc;
      }

      public void setStsDesc(String stsDesc) {
         this.stsDesc = stsDesc;
      }

      public String getRealName() {
         return this.realName;
      }

      public String getSeatInfo() {
         return this.seatInfo;
      }

      public int getSeatNo() {
         return this.seatNo;
      }

      public String getSignInfo() {
         return this.signInfo;
      }

      public String getScanTime() {
         return this.scanTime;
      }

      public boolean isSuccess() {
         return this.success;
      }

      public String getSeatColor() {
         return this.seatColor;
      }
   }
}
