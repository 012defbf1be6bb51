/*
 * Binds resource entries into item_zs_type3 cards that show an avatar, real name, title, content
 * and an optional position tag. Each bind also posts a runnable to the card's ll layout. Once that
 * runnable runs, it sizes the card to a fraction of the display width and sets its right margin
 * based on how many items the adapter holds.
 */
package com.mivovia.top.framework.client.firstfregmentzhuoyue;

import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.FirstChildFragmentBean;
import com.mivovia.top.framework.client.utils.DisplayUtil;
import com.mivovia.top.framework.client.utils.GlideRoundTransform;

public class ZSType3ContentAdapter extends BaseQuickAdapter<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.ClassListBean.StageListBean.ModuleListBean.ResourceListBean, BaseViewHolder> {

    public ZSType3ContentAdapter() {
        super(R.layout.item_zs_type3);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.ClassListBean.StageListBean.ModuleListBean.ResourceListBean item) {
        ImageView headImage = (ImageView) helper.getView(R.id.iv_head);
        TextView tvTitleTag = (TextView) helper.getView(R.id.tv_titletag);
        LinearLayout ll = (LinearLayout) helper.getView(R.id.ll);

        // Posting defers the size change until the view's message queue runs, after the view is
        // attached. The width comes from the default display, not from the parent list.
        ll.post(new Runnable() {
            @Override
            public void run() {
                //获取屏幕宽度
                WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
                Display display = windowManager.getDefaultDisplay();
                int width1 = display.getWidth();
                // The cast requires ll to be the row's root view, placed directly in a
                // RecyclerView; layout params from any other kind of parent would throw
                // ClassCastException.
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) ll.getLayoutParams();
                String widht = width1 + "";
                // Example: on a 1080-pixel-wide display the card becomes 702 pixels wide (1080 ×
                // 0.65). With two or more items it gets a 12.5 dp right margin, converted to
                // pixels by DisplayUtil.dip2px; with one item the margin is 0.
                layoutParams.width = getData().size() > 0 ? (int) (width1 * 0.65) : ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.rightMargin = getData().size() > 1 ? DisplayUtil.dip2px(getContext(), Float.valueOf("12.5")) : 0;
                ll.setLayoutParams(layoutParams);
            }
        });


        // The avatar is center-cropped and then rounded, with 32 passed to GlideRoundTransform;
        // txmoren is both the placeholder and the error image.
        Glide.with(getContext())
                .load(item.getAvatar())
                .transform(new CenterCrop(), new GlideRoundTransform(getContext(), 32))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(new RequestOptions().placeholder(R.mipmap.txmoren).error(R.mipmap.txmoren).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(true))
                .into(headImage);
        helper.setText(R.id.tv_userName, item.getRealName() + "");
        helper.setText(R.id.tv_time, item.getTitle() + "");
        helper.setText(R.id.tv_content, item.getContent() + "");
        // The position tag is shown only when the item has a non-empty position; otherwise it is
        // removed from the layout.
        if (!TextUtils.isEmpty(item.getPosition())) {
            tvTitleTag.setVisibility(View.VISIBLE);
            tvTitleTag.setText(item.getPosition());
        } else {
            tvTitleTag.setVisibility(View.GONE);
        }

    }
}
