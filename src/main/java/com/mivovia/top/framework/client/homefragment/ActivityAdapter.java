/*
 * Binds a list of activity beans to rows that show a title, a participant count, a picture and a
 * countdown to each activity's end time. Remaining time is measured against a reference clock
 * passed in at construction. That clock is advanced by the monotonic time elapsed since the
 * adapter was built, so rows bound minutes later still count down from the same "now". Rows with
 * at least a day left use the day countdown and show jinshenView, shorter ones use the hour
 * countdown, and rows without an end time hide every countdown view. Row taps are forwarded to the
 * listener given to setOnitemClickLintener.
 */
package com.mivovia.top.framework.client.homefragment;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.HomePageBean1;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.TimeUtiles;

import java.util.Date;
import java.util.List;

public class ActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<HomePageBean1.DataBean.ActivityBean> activityList;
    private Long currentTime;
    /**
     * Captured once at construction. elapsedRealtime keeps counting through deep sleep and is not
     * moved by wall-clock changes, so subtracting it gives a reliable age of the adapter.
     */
    private final long createdElapsed = SystemClock.elapsedRealtime();
    private Context context;
    private LayoutInflater inflater;

    /**
     * Called without a null check from each row's click handler, so it must be set before any row
     * can be clicked.
     */
    private OnitemClick onItemClickListener;

    /**
     * currentTime is the reference clock in epoch milliseconds; every row measures its remaining
     * time against this value advanced by the time elapsed since the adapter was created.
     */
    public ActivityAdapter(List<HomePageBean1.DataBean.ActivityBean> activityList, LayoutInflater inflater, Context context, Long currentTime) {
        this.activityList = activityList;
        this.context = context;
        this.inflater = inflater;
        this.currentTime = currentTime;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        String endTime = activityList.get(position).getEndTime();
        if (!TextUtils.isEmpty(endTime)) {
            // The end time string must match this pattern exactly; its epoch milliseconds feed the
            // remaining-time calculation below.
            Date date = TimeUtiles.stringToDate(endTime, "yyyy-MM-dd HH:mm:ss");
            long endLong = date.getTime();
            // Remaining milliseconds are end minus (reference time plus time since construction).
            // Example: an end 90,000,000 ms after currentTime, bound 5,000 ms after construction,
            // gives 89,995,000, which is at least 86,400,000, so the day branch runs. An end
            // already passed gives a negative value, which takes the under-a-day branch.
            long lastTime = endLong - (currentTime + (SystemClock.elapsedRealtime() - createdElapsed));
            // 24 * 3600 * 1000 is 86,400,000, which fits in int arithmetic without overflow and is
            // widened for the comparison with the long.
            if (lastTime >= 24 * 3600 * 1000) {
                //结束时间不少于24小时
                ((ActivityViewHolder) holder).dayCountdownView.setVisibility(View.VISIBLE);
                ((ActivityViewHolder) holder).hourCountdownView.setVisibility(View.GONE);
                ((ActivityViewHolder) holder).dayCountdownView.start(lastTime); // 开始倒计时
                ((ActivityViewHolder) holder).dayCountdownView.updateShow(lastTime);
                ((ActivityViewHolder) holder).jinshenView.setVisibility(View.VISIBLE);
                ((ActivityViewHolder) holder).dayView.setVisibility(View.GONE);
            } else {
                //否则就是小于24小时
                ((ActivityViewHolder) holder).hourCountdownView.setVisibility(View.VISIBLE);
                ((ActivityViewHolder) holder).dayCountdownView.setVisibility(View.GONE);
                ((ActivityViewHolder) holder).hourCountdownView.start(lastTime); // 开始倒计时
                ((ActivityViewHolder) holder).hourCountdownView.updateShow(lastTime);

                ((ActivityViewHolder) holder).jinshenView.setVisibility(View.GONE);
                ((ActivityViewHolder) holder).dayView.setVisibility(View.GONE);
            }

        } else {

            ((ActivityViewHolder) holder).hourCountdownView.setVisibility(View.GONE);
            ((ActivityViewHolder) holder).dayCountdownView.setVisibility(View.GONE);
            ((ActivityViewHolder) holder).jinshenView.setVisibility(View.GONE);
            ((ActivityViewHolder) holder).dayView.setVisibility(View.GONE);
        }


        ((ActivityViewHolder) holder).titleView.setText(activityList.get(position).getName());
        ((ActivityViewHolder) holder).checkTimesView.setText("已有" + activityList.get(position).getClickCount() + "参与");

        AppUtils.LoadInterImage(context,activityList.get(position).getPictureUrl(),((ActivityViewHolder) holder).imageView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the position captured when the row was bound, not the holder's current
                // adapter position.
                onItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return activityList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the root's layout params are resolved.
        View view = inflater.inflate(R.layout.item_time_limit_look_layout, parent, false);
        return new ActivityAdapter.ActivityViewHolder(view);
    }

    /**
     * Holds the views of one row. hourCountdownView is bound to cv_countdownViewTest2 and
     * dayCountdownView to cv_countdownViewTest, and onBindViewHolder toggles which of the two is
     * visible.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        TextView titleView, checkTimesView, dayView, jinshenView;
        ImageView imageView;
        CountdownView hourCountdownView, dayCountdownView;

        public ActivityViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.title);
            dayView = (TextView) itemView.findViewById(R.id.tv_tian);
            jinshenView = (TextView) itemView.findViewById(R.id.tv_jinshen);
            checkTimesView = (TextView) itemView.findViewById(R.id.tv_checktimes);
            imageView = (ImageView) itemView.findViewById(R.id.iv);
            hourCountdownView = (CountdownView) itemView.findViewById(R.id.cv_countdownViewTest2);
            dayCountdownView = (CountdownView) itemView.findViewById(R.id.cv_countdownViewTest);
        }
    }

    //点击的接口
    public interface OnitemClick {
        void onItemClick(int position);
    }

    //点击封装
    public void setOnitemClickLintener(OnitemClick onitemClick) {
        this.onItemClickListener = onitemClick;
    }

    void update() {
    }
}
