/*
 * Binds guessed search words into item_cai_search rows through BaseQuickAdapter. Each row shows
 * the word and, when there is one, its badge image loaded by Glide.
 */
package com.mivovia.top.framework.client.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.ReMenBean;

public class CaiSearchAdapter extends BaseQuickAdapter<ReMenBean.DataBean.Guess, BaseViewHolder> {
    public CaiSearchAdapter() {
        super(R.layout.item_cai_search);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, ReMenBean.DataBean.Guess guess) {
        TextView wrods = baseViewHolder.getView(R.id.tv_words);
        ImageView iv = baseViewHolder.getView(R.id.iv);
        wrods.setText(guess.getWords());
        // isEmpty is called directly on the badge URL, so a null badge throws here, while an empty
        // one hides the image.
        if (!guess.getBadgeImg().isEmpty()) {
            iv.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(guess.getBadgeImg()).into(iv);
        } else {
            // GONE takes the image out of the layout, and hiding it is needed because a recycled
            // row may still show an earlier badge.
            iv.setVisibility(View.GONE);
        }
    }
}
