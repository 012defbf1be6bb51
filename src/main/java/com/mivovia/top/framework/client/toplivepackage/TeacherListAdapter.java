/*
 * Shows a list of teachers, one row each with the real name, the username and a copy control.
 * onCreateViewHolder inflates item_teacher_list_layout, and the holder looks up its three text
 * views once. onBindViewHolder fills them and wires the copy control to the optional listener set
 * through setOnitemClickLintener.
 */
package com.mivovia.top.framework.client.toplivepackage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.TopLiveGLBean;

import java.util.List;

public class TeacherListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private List<TopLiveGLBean.DataBean.TeacherList> teachers;//数据
    private Context context;
    private LayoutInflater inflater;

    /**
     * Optional; while it is null, taps on the copy control do nothing.
     */
    private OnitemClick listener;

    public TeacherListAdapter(List<TopLiveGLBean.DataBean.TeacherList> teachers, LayoutInflater inflater, Context context) {
        this.teachers = teachers;
        this.context = context;
        this.inflater = inflater;

    }

    /**
     * The listener receives the position passed to this bind call, captured at the moment the row
     * was bound.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ActivityViewHolder activityViewHolder = (ActivityViewHolder) holder;
        // String concatenation turns each value into text, so a null name or username shows as
        // "null" rather than throwing.
        activityViewHolder.nameView.setText("" + teachers.get(position).getRealName());
        activityViewHolder.phoneView.setText("" + teachers.get(position).getUsername());
        activityViewHolder.copyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return teachers.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating against the parent without attaching gives the row the RecyclerView's layout
        // params and leaves attaching the row to RecyclerView.
        return new ActivityViewHolder(inflater.inflate(R.layout.item_teacher_list_layout, viewGroup, false));
    }

    public void setOnitemClickLintener(OnitemClick listener) {
        this.listener = listener;
    }

    public interface OnitemClick {
        void onItemClick(int position);
    }

    /**
     * Holds the row's three text views so that binding does not search the view tree again for
     * each row.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        TextView phoneView;
        TextView copyView;


        public ActivityViewHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.tv_name);
            phoneView = (TextView) view.findViewById(R.id.tv_phone);
            copyView = (TextView) view.findViewById(R.id.tv_copy);
        }


    }
}
