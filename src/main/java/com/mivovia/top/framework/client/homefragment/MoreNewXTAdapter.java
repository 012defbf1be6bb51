/*
 * Binds a list of system-course records to rows of one layout in a RecyclerView, with the first
 * row also showing a section header and the last row dropping its bottom line. onCreateViewHolder
 * inflates the row and caches its child views in ActivityViewHolder. onBindViewHolder then fills
 * those views from the record at the same index, loads the logo through Glide and sets two click
 * handlers. Row taps go back to the caller through the OnitemClick callback registered with
 * setOnitemClickLintener, while the moreView link logs an analytics event and opens the full
 * course screen itself.
 */
package com.mivovia.top.framework.client.homefragment;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.MoreJpBean;
import com.mivovia.top.framework.client.more_system_course_activity.MoreSystemCourseActiviy;
import com.mivovia.top.framework.client.utils.CountUtil;
import com.mivovia.top.framework.client.utils.GlideRoundTransform;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class MoreNewXTAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing records, kept by reference from the constructor; the row count and every bound index
     * refer to this list.
     */
    private List<MoreJpBean.DataBean.RecordsBean> items;

    private Context context;
    /**
     * Inflater supplied by the caller and used only in onCreateViewHolder.
     */
    private LayoutInflater inflater;

    public MoreNewXTAdapter(List<MoreJpBean.DataBean.RecordsBean> items, LayoutInflater inflater, Context context) {
        this.items = items;
        this.context = context;
        this.inflater = inflater;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        // Only the first row shows the header block and hides the divider, and every other row
        // does the reverse; with three records, row 0 gets the header and rows 1 and 2 get the
        // divider.
        if (position == 0) {
            ((ActivityViewHolder) holder).titleLayout.setVisibility(View.VISIBLE);
            ((ActivityViewHolder) holder).titleView.setText("系统课程");

            ((ActivityViewHolder) holder).dividerView.setVisibility(View.GONE);
        } else {
            ((ActivityViewHolder) holder).titleLayout.setVisibility(View.GONE);
            ((ActivityViewHolder) holder).dividerView.setVisibility(View.VISIBLE);
        }

        // The bottom line is hidden on the last row only; with three records row 2 has no line,
        // and with a single record row 0 both shows the header and hides the line.
        if (position == items.size() - 1) {
            ((ActivityViewHolder) holder).lineView.setVisibility(View.GONE);
        } else {
            ((ActivityViewHolder) holder).lineView.setVisibility(View.VISIBLE);
        }


        ((ActivityViewHolder) holder).classNameView.setText(items.get(position).getProductName());
        ((ActivityViewHolder) holder).checkTimesView.setText(CountUtil.TransferCountplay(items.get(position).getPlayCount()));
        ((ActivityViewHolder) holder).updateCountView.setText(items.get(position).getStageCountDesc());

        // The logo URL is loaded as a bitmap with a rounded transform, and the same drawable is
        // shown while loading and when the load fails.
        Glide.with(context)
                .asBitmap()
                .load(items.get(position).getLogoUrl())
                .apply(new RequestOptions().placeholder(R.mipmap.xsmf)
                        .error(R.mipmap.xsmf).transform(new GlideRoundTransform(context)))
                .into(((ActivityViewHolder) holder).imageView);

        // A new listener is set on every bind, replacing the one left from the view's previous
        // record.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reports the position captured at bind time; the callback has to be registered
                // through setOnitemClickLintener before any row can be tapped.
                itemClickListener.onItemClick(position);
            }
        });
        ((ActivityViewHolder) holder).moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs the analytics event first, then opens the full system-course list with no
                // extras.
                MobclickAgent.onEventObject(context, "Xuanke_System_MoreCourse", null);
                Intent intent = new Intent(context, MoreSystemCourseActiviy.class);
                context.startActivity(intent);
            }
        });


    }

    @Override
    public int getItemCount() {
        // One row per record with no separate header or footer rows, because the header is drawn
        // inside row 0.
        return items.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Every row uses the same layout, so viewType is ignored; attachToRoot is false because
        // RecyclerView attaches the view itself.
        View view = inflater.inflate(R.layout.item_systemclass_layout, parent, false);
        return new ActivityViewHolder(view);


    }


    /**
     * Looks up each child view once so that binds do not repeat findViewById.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView; //课程图片
        TextView classNameView; //标题
        TextView checkTimesView; //播放数
        TextView updateCountView;//专栏更新数
        TextView moreView;
        RelativeLayout titleLayout;
        TextView titleView;
        View lineView;
        View dividerView;

        public ActivityViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.tv_title);
            imageView = (ImageView) view.findViewById(R.id.iv);
            moreView = view.findViewById(R.id.tv_more);
            classNameView = (TextView) view.findViewById(R.id.classname);
            updateCountView = (TextView) view.findViewById(R.id.updatenubmber);
            titleLayout = view.findViewById(R.id.rl_title);
            lineView = view.findViewById(R.id.v_line);
            dividerView = view.findViewById(R.id.v_devider);
            checkTimesView = view.findViewById(R.id.checktimes);
        }
    }


    /**
     * Null until setOnitemClickLintener is called.
     */
    private OnitemClick itemClickListener;


    //点击事件的回调接口
    public interface OnitemClick {
        public void onItemClick(int position);
    }

    public void setOnitemClickLintener(OnitemClick itemClickLintener) {

        this.itemClickListener = itemClickLintener;

    }


}
