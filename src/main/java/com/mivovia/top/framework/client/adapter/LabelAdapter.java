package com.mivovia.top.framework.client.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivovia.top.framework.client.R;

import java.util.List;

/**
 * Row of label texts on course cards; each label is one item_label view.
 */
public class LabelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public LabelAdapter(List<String> data) {
        super(R.layout.item_label, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tv, item);
    }
}
