/*
 * Fills one article row in a list: avatar, author, time, then an optional intro and title. It
 * splits the comma-separated picture field into URLs and picks a picture layout by article type.
 * Type 2 shows the first URL as a large image that opens the article link through AppLinksUtil.
 * Type 1 shows either a three-column grid or one small image, and a tap opens LookBigPicActivity
 * on the full URL array. For any other type, none of the picture views are changed.
 */
package com.mivovia.top.framework.client.findfragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.ArticalBean;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.widget.BaseRecyclerViewAdapter;
import com.mivovia.top.framework.client.widget.BaseViewHolder;
import com.mivovia.top.framework.client.widget.GlideCircleTransform;

import java.io.Serializable;
import java.util.List;

public class FindArticalRecycleViewAdapter extends BaseRecyclerViewAdapter<ArticalBean.DataBean.RecordsBean> {
    public FindArticalRecycleViewAdapter(Context context, List<ArticalBean.DataBean.RecordsBean> list) {
        // Every row is inflated from item_article_layout, and each bind goes through convert.
        super(context, R.layout.item_article_layout, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, final ArticalBean.DataBean.RecordsBean recordsBean) {
        // The split happens once per bind and is captured by every click handler below. For
        // example, "a.jpg,b.jpg" gives two URLs and takes the grid path when the type is 1.
        final String[] split = recordsBean.getArticlePic().split(",");
        // The avatar is cropped by GlideCircleTransform, and top3 is shown while it loads or if it
        // fails.
        Glide.with(mContext).load(recordsBean.getArcitleLogoUrl()).apply(new RequestOptions().placeholder(R.mipmap.top3).error(R.mipmap.top3).transform(new GlideCircleTransform(mContext))).into((ImageView) holder.getView(R.id.iv_userimg));
        holder.setText(R.id.tv_username, recordsBean.getCreateUser());
        holder.setText(R.id.tv_time, recordsBean.getTimeDifference());
        // Visibility is set in both branches because holders are recycled, so a row could
        // otherwise keep an intro that is hidden or shown from an earlier item.
        if (TextUtils.isEmpty(recordsBean.getArticleIntroducer())) {
            holder.getView(R.id.tv_article_intro).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tv_article_intro).setVisibility(View.VISIBLE);
        holder.setText(R.id.tv_article_intro, recordsBean.getArticleIntroducer());

        }
if (!TextUtils.isEmpty(recordsBean.getArticleTitle())){
    holder.getView(R.id.tv_article_title).setVisibility(View.VISIBLE);
    holder.setText(R.id.tv_article_title, recordsBean.getArticleTitle());
}else {
    holder.getView(R.id.tv_article_title).setVisibility(View.GONE);
}
        // The large single image replaces both the grid and the small image, so both of those are
        // hidden here.
        if (recordsBean.getArticleType() == 2) {
            holder.getView(R.id.iv_big_pic_one).setVisibility(View.VISIBLE);
            holder.getView(R.id.recyclerview).setVisibility(View.GONE);
            holder.getView(R.id.iv_pic_one).setVisibility(View.GONE);
            Glide.with(mContext).load(split[0]).apply(new RequestOptions().placeholder(R.mipmap.top3).error(R.mipmap.top3)).into((ImageView) holder.getView(R.id.iv_big_pic_one));
            holder.setOnClickListener(R.id.iv_big_pic_one, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppLinksUtil.getlinkport(recordsBean.getArticleUrl(), mContext);
                }
            });
        } else if (recordsBean.getArticleType() == 1) {
            RecyclerView view = (RecyclerView) holder.getView(R.id.recyclerview);
            holder.getView(R.id.iv_big_pic_one).setVisibility(View.GONE);
            // With two or more URLs the grid is used, with three columns, so five pictures fill
            // two rows.
            if (split.length > 1) {
                view.setVisibility(View.VISIBLE);
                holder.getView(R.id.iv_pic_one).setVisibility(View.GONE);
                holder.getView(R.id.iv_big_pic_one).setVisibility(View.GONE);
                // A new PicAdapter and layout manager are attached on every bind, which replaces
                // whatever a recycled holder had before.
                PicAdapter adapter = new PicAdapter(split, mContext);
                GridLayoutManager manager = new GridLayoutManager(mContext, 3, LinearLayoutManager.VERTICAL, false);
                holder.getView(R.id.recyclerview);
                view.setLayoutManager(manager);
                view.setAdapter(adapter);
                adapter.setOnitemClickLintener(new PicAdapter.OnitemClick() {
                    @Override
                    public void onItemClick(int position) {
                        Intent intent = new Intent(mContext, LookBigPicActivity.class);
                        // The viewer gets the whole array plus the tapped index, so it can open on
                        // that picture and still reach the others.
                        intent.putExtra("bigpicurl", (Serializable) split);
                        intent.putExtra("position", position);
                        mContext.startActivity(intent);
                    }
                });

            } else {
                view.setVisibility(View.GONE);
                holder.getView(R.id.iv_big_pic_one).setVisibility(View.GONE);
                // With one URL, only the small image shows and the grid is hidden.
                holder.getView(R.id.iv_pic_one).setVisibility(View.VISIBLE);
                Glide.with(mContext).load(split[0]).apply(new RequestOptions().placeholder(R.mipmap.top3).error(R.mipmap.top3)).into((ImageView) holder.getView(R.id.iv_pic_one));
                holder.getView(R.id.iv_pic_one).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, LookBigPicActivity.class);
                        intent.putExtra("bigpicurl", (Serializable) split);
                        // The index is fixed at 0 because this path shows only the first URL.
                        intent.putExtra("position", 0);
                        mContext.startActivity(intent);
                    }
                });

            }
        }


    }
}
