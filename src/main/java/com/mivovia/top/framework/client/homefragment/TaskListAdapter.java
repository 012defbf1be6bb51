/*
 * Renders a list of AnswerBean options, one text row each, marking chosen options with the
 * selected state and a highlight colour. The adapter never changes selection itself. It reports
 * taps by position through OnitemClick, and the owner toggles the beans and calls
 * notifyDataSetChanged to redraw.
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

public class TaskListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<AnswerBean> answers;
    private LayoutInflater inflater;
    private Context context;
    private OnitemClick itemClickListener;

    public TaskListAdapter(List<AnswerBean> answers, LayoutInflater inflater, Context context) {
        this.answers = answers;
        this.context = context;
        this.inflater = inflater;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ((ActivityViewHolder) holder).answerView.setText("" + answers.get(position).getAnswerName());
        // Both branches set the selected state and colour, so a recycled row never keeps the look
        // of the option it showed before.
        if (answers.get(position).isChosed()) {
            ((ActivityViewHolder) holder).answerView.setSelected(true);
            ((ActivityViewHolder) holder).answerView.setTextColor(Color.parseColor("#1B6FDA"));
        } else {
            ((ActivityViewHolder) holder).answerView.setSelected(false);
            ((ActivityViewHolder) holder).answerView.setTextColor(Color.parseColor("#111111"));
        }

        // The tap reports the position captured at bind time. Selection changes only if the
        // listener updates the shared list.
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
        // The size is read from the list the adapter was given, so items the owner adds or removes
        // are counted on the next layout pass.
        return answers.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching, because RecyclerView attaches the row itself.
        return new ActivityViewHolder(inflater.inflate(R.layout.item_task_layout, parent, false));
    }

    public static class ActivityViewHolder extends RecyclerView.ViewHolder {

        TextView answerView;

        public ActivityViewHolder(View itemView) {
            super(itemView);
            answerView = itemView.findViewById(R.id.tv_task);
        }
    }

    /**
     * Replaces any earlier listener. Taps are ignored until one is set.
     */
    public void setOnitemClickLintener(OnitemClick onitemClick) {
        this.itemClickListener = onitemClick;
    }

    public interface OnitemClick {
        void onItemClick(int position);

    }
}
