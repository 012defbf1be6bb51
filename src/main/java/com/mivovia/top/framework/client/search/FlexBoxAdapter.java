/*
 * Binds a list of strings into rows inflated from layout_search_history, putting each string into
 * the row's tv_content view; the row count follows the list's size. The constructor keeps the list
 * reference given to it, and setOnItemClickLitener stores a click listener.
 */
package com.mivovia.top.framework.client.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mivovia.top.framework.client.R;

import java.util.List;

public class FlexBoxAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    private OnItemClickLitener itemClickListener;

    private List<String> items;

    public FlexBoxAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ActivityViewHolder viewHolder = (ActivityViewHolder) holder;
        viewHolder.content.setVisibility(View.VISIBLE);
        // The view is made visible on every bind; the "" + prefix turns a null entry into the text
        // "null".
        viewHolder.content.setText("" + items.get(position));


    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ActivityViewHolder(inflater.inflate(R.layout.layout_search_history, null));
    }

    /**
     * Holds the three views looked up in layout_search_history; onBindViewHolder touches only
     * content.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        TextView content;
        ImageView closeButton;

        LinearLayout historyContainer;

        public ActivityViewHolder(View itemView) {
            super(itemView);
            content = (TextView) itemView.findViewById(R.id.tv_content);

            closeButton = (ImageView) itemView.findViewById(R.id.iv_close);

            historyContainer = (LinearLayout) itemView.findViewById(R.id.ll_history);
        }
    }

    /**
     * Replaces any listener set earlier; null is accepted.
     */
    public void setOnItemClickLitener(OnItemClickLitener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    public interface OnItemClickLitener {
        void OnItemClick(View view, int position);
    }


}
