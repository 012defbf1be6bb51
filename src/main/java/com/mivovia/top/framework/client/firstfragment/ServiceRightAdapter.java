/*
 * Shows the member-service comparison's right-hand columns as a RecyclerView whose items are
 * themselves vertical RecyclerViews, one per desc list. Each column gets a QuanYIRightInnerAdapter
 * over a prefix of its desc rows, sized from showCount.
 */
package com.mivovia.top.framework.client.firstfragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivovia.top.framework.client.adapter.QuanYIRightInnerAdapter;
import com.mivovia.top.framework.client.bean.InstituteMemberBean;

import java.util.List;

/**
 * 会员服务对比表的右侧各列：one column per desc list, each showing its rows from the first through
 * index showCount (so showCount + 1 rows), the same cut the left name column uses.
 */
public class ServiceRightAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<InstituteMemberBean.DataBean.MemberServiceBean.DescListBean> descList;
    private LayoutInflater inflater;
    private Context context;
    private int showCount;

    public ServiceRightAdapter(List<InstituteMemberBean.DataBean.MemberServiceBean.DescListBean> descList, LayoutInflater inflater, Context context, int showCount) {
        this.descList = descList;
        this.inflater = inflater;
        this.context = context;
        this.showCount = showCount;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each column is built in code as its own vertical list, so no layout is inflated for the
        // outer item.
        RecyclerView column = new RecyclerView(context);
        column.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        column.setLayoutManager(new LinearLayoutManager(context));
        // Nested scrolling is off, so the inner lists do not scroll on their own and leave
        // scrolling to their parent.
        column.setNestedScrollingEnabled(false);
        return new RecyclerView.ViewHolder(column) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        List<InstituteMemberBean.DataBean.MemberServiceBean.DescListBean.DescBean> desc = descList.get(position).getDesc();
        // The prefix length is clamped to the list size and to at least 0. With showCount 3, a
        // 10-row list shows 4 rows and a 2-row list shows 2. A showCount of -5 gives min(size,
        // -4), which the outer max raises to 0.
        int count = Math.max(0, Math.min(desc.size(), showCount + 1));
        ((RecyclerView) holder.itemView).setAdapter(new QuanYIRightInnerAdapter(desc.subList(0, count), inflater, context));
    }

    @Override
    public int getItemCount() {
        // A null descList yields no columns.
        return descList == null ? 0 : descList.size();
    }
}
