/*
 * Shows course categories as a vertical indicator list, styling each row by the category's own
 * isSelected flag and reporting taps through an onItemClick callback. Selection lives in the
 * category beans passed in, not in the adapter. The caller changes those flags and refreshes the
 * adapter to move the highlight. A listener must be set with setOnItemClick before any row can be
 * tapped.
 */
package com.mivovia.top.framework.client.systempackage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.KeChengMULUBean;

import java.util.List;

public class ZhuoYueLeftRecycleAdapter extends RecyclerView.Adapter<ZhuoYueLeftRecycleAdapter.MyViewHolder> {

    /**
     * The caller's list is held by reference, so changes made to it appear only after the caller
     * notifies the adapter.
     */
    private List<KeChengMULUBean.DataBean.StageListBean.CategoryListBean> categories;
    private LayoutInflater inflater;
    private onItemClick itemClickListener;

    private Context context;

    public void setOnItemClick(onItemClick listener) {
        this.itemClickListener = listener;
    }

    public interface onItemClick {
        void OnitemClick(int position);

    }


    public ZhuoYueLeftRecycleAdapter(List<KeChengMULUBean.DataBean.StageListBean.CategoryListBean> categories, Context context) {
        this.categories = categories;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, final int position) {
        myViewHolder.indicatorText.setText(categories.get(position).getCategoryName());

        // A selected row shows its marker view with blue text on the backgrounds1 colour, and an
        // unselected row hides the marker and uses grey text on F8F8F8.
        if (categories.get(position).isSelected()) {
            myViewHolder.selectedView.setVisibility(View.VISIBLE);
            myViewHolder.indicatorText.setTextColor(context.getResources().getColor(R.color.text1B6FDB));
            myViewHolder.indicatorText.setBackgroundResource(R.color.backgroud1);

        } else {
            myViewHolder.selectedView.setVisibility(View.GONE);
            myViewHolder.indicatorText.setTextColor(context.getResources().getColor(R.color.text666));
            myViewHolder.indicatorText.setBackgroundResource(R.color.baF8F8F8);
        }
        // Only the final row shows the bottom spacer; with 3 categories, position 2 shows it.
        if (position == (categories.size() - 1)) {
            myViewHolder.bottomView.setVisibility(View.VISIBLE);
        } else {
            myViewHolder.bottomView.setVisibility(View.GONE);
        }
        // The click handler keeps the position it was bound with and passes it to the listener
        // without checking for null.
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.OnitemClick(position);
            }
        });
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        MyViewHolder holder = new MyViewHolder(inflater.inflate(R.layout.item_layout4,
                viewGroup, false));
        return holder;
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView indicatorText;
        View selectedView;
        View bottomView;

        public MyViewHolder(View view) {
            super(view);
            indicatorText = view.findViewById(R.id.tv_indicator);
            selectedView = view.findViewById(R.id.view);
            bottomView = view.findViewById(R.id.view_bottom);
        }
    }

    @Override
    public int getItemCount() {
        // The row count always follows the current size of the shared category list.
        return categories.size();
    }

}
