/*
 * Binds each note item to an item_first_note row: the author name and content as text and the
 * avatar URL loaded by Glide into iv_head, using the context passed to the constructor.
 */
package com.mivovia.top.framework.client.firstfragment;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.FirstChildFragmentBean;

/**
 * Horizontal strip of learners' notes (留言) in a type-12 section: avatar, author and content.
 */
public class Type12Adapter extends BaseQuickAdapter<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO, BaseViewHolder> {
    private Context context;

    /**
     * Starts with no data; the items are set on the adapter after construction.
     */
    public Type12Adapter(Context context) {
        super(R.layout.item_first_note);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO item) {
        helper.setText(R.id.tv_name, item.getAuthorName());
        helper.setText(R.id.tv_content, item.getContent());
        // Unlike the course adapters, no error image is set for this load.
        Glide.with(context).load(item.getAvatar()).into((ImageView) helper.getView(R.id.iv_head));
    }
}
