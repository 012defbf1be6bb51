/*
 * Shows answer options as single text rows in a RecyclerView and highlights the ones whose
 * AnswerBean is flagged as chosen. onBindViewHolder reads each bean's name and chosen flag, while
 * a tap only reports the row position to the listener set through setOnitemClickLintener. The
 * adapter never changes the chosen flag itself, so the caller must update the beans and rebind for
 * a new selection to appear.
 */
package com.mivovia.top.framework.client.homefragment;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.AnswerBean;

import java.util.List;

public class AnswerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<AnswerBean> answerList;
    private Context context;
    private LayoutInflater inflater;

    private OnitemClick onItemClickListener;

    public AnswerListAdapter(List<AnswerBean> answerList, LayoutInflater inflater, Context context) {
        this.answerList = answerList;
        this.context = context;
        this.inflater = inflater;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {

        ((ActivityViewHolder) holder).taskTextView.setText(answerList.get(position).getAnswerName() + "");
        // Both branches set the selected state and the text colour, so a recycled row never keeps
        // the look of the option it showed before: chosen rows are selected with #1B6FDA text, and
        // the others are unselected with #111111.
        if (answerList.get(position).isChosed()) {
            ((ActivityViewHolder) holder).taskTextView.setSelected(true);
            ((ActivityViewHolder) holder).taskTextView.setTextColor(Color.parseColor("#1B6FDA"));
        } else {
            ((ActivityViewHolder) holder).taskTextView.setSelected(false);
            ((ActivityViewHolder) holder).taskTextView.setTextColor(Color.parseColor("#111111"));
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps made before a listener is set are ignored.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return answerList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_task_layout, parent, false);
        return new AnswerListAdapter.ActivityViewHolder(view);
    }

    /**
     * There is only one view type, so every row uses this holder and its single item_task_layout
     * text view.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        TextView taskTextView;

        public ActivityViewHolder(@NonNull View itemView) {
            super(itemView);
            taskTextView = (TextView) itemView.findViewById(R.id.tv_task);
        }
    }

    //点击的接口
    public interface OnitemClick {
        void onItemClick(int item);
    }

    //点击封装
    public void setOnitemClickLintener(OnitemClick onitemClick) {
        this.onItemClickListener = onitemClick;
    }
}
