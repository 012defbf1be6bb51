/*
 * Shows one row per DownLoadCourseModle in a RecyclerView, inflating item_download_course_layout
 * for each row and passing taps to an OnitemClick listener as the row's position. Binding attaches
 * only the tap handler. The holder looks up the row's views, but they are not filled from the
 * model here.
 */
package com.mivovia.top.framework.client.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.realm.DownLoadCourseModle;

import java.util.List;

public class DownLoadCourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, not copied. getItemCount reads its size on each call, so the owner must
     * notify the adapter after changing it.
     */
    private List<DownLoadCourseModle> courses;
    private Context context;
    private LayoutInflater inflater;
    public DownLoadCourseAdapter(List<DownLoadCourseModle> courses ,LayoutInflater inflater, Context context) {
        this.courses=courses;
        this.context=context;
        this.inflater=inflater;
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        // The listener field is read when the tap happens, so a listener set after binding still
        // receives it. The position passed is the one captured at bind time and stays until the
        // row is rebound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }

            }
        });


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false lets the parent supply layout params while RecyclerView attaches the view
        // itself.
        return new DownLoadCourseAdapter.ActivityViewHolder(inflater.inflate(R.layout.item_download_course_layout, parent, false));
    }


    /**
     * Views are found once per inflated row and reused across binds. An id absent from the layout
     * leaves its field null.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        TextView courseSumText;
        TextView courseSizeText;
        TextView contentTitleText;
        ImageView firstImage;
        ImageView secondImage;
        TextView deleteText;
        View lineView;
        View dividerView;
        RelativeLayout rootLayout;
        public ActivityViewHolder(@NonNull View itemView) {
            super(itemView);
            courseSumText = (TextView) itemView.findViewById(R.id.tv_course_sum);
            courseSizeText = (TextView) itemView.findViewById(R.id.tv_course_size);
            firstImage = (ImageView) itemView.findViewById(R.id.iv1);
            secondImage = (ImageView) itemView.findViewById(R.id.iv2);
            deleteText = (TextView) itemView.findViewById(R.id.tv_delete);
            contentTitleText = (TextView) itemView.findViewById(R.id.tv_contenttitle);
            lineView = itemView.findViewById(R.id.v_line);
            dividerView = itemView.findViewById(R.id.v_devider);
        }
    }
    /**
     * Null until the setter is called; until then taps are ignored.
     */
    private OnitemClick itemClickListener;

    public void setOnitemClickLintener(OnitemClick listener) {
        this.itemClickListener=listener;
    }


    public interface OnitemClick {
        void onItemClick(int position);

    }
}
