package com.mivovia.top.framework.client.firstfragment;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.FirstChildFragmentBean;
import com.mivovia.top.framework.client.minefragment.BindingActivity;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.GlideRoundTransform;
import com.pelrinex.thirdpart.blankj.utilcode.util.ActivityUtils;
import java.util.List;

public class FirstFragmentChildMultipleItemQuickAdapter extends BaseMultiItemQuickAdapter<FirstChildFragmentBean.DataDTO.SkeletonListDTO, BaseViewHolder> {

    private int pageType;
    String recordTag;


    /**
     * Binds the two-tile row: tile one comes from item 0 and tile two from item 1. Nothing is
     * bound when the item list is empty, and the right tile is left as it was when there is only
     * one item. Any exception is caught and printed, so bindings after the failing call are
     * skipped for that row.
     */
    private void setType20Data(boolean allowEdit, BaseViewHolder holder, FirstChildFragmentBean.DataDTO.SkeletonListDTO mData) {
        try {
            ImageView iv_yaoqing = holder.getView(R.id.iv_yaoqing);
            ImageView iv_guoji = holder.getView(R.id.iv_guoji);
            RelativeLayout ll_share = holder.getView(R.id.ll_share);
            RelativeLayout ll_stuty_plan = holder.getView(R.id.ll_stuty_plan);
            ImageView iv_bacg = holder.getView(R.id.iv_bacg);
            ImageView iv_bacg1 = holder.getView(R.id.iv_bacg1);

            TextView tv_title_left = holder.getView(R.id.tv_title_left);
            TextView tv_conent_left = holder.getView(R.id.tv_conent_left);
            TextView tv_title_right = holder.getView(R.id.tv_title_right);
            TextView tv_conent_right = holder.getView(R.id.tv_conent_right);
            List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO> itemList = mData.getItemList();

            // 两个各自独立的 item
            if (itemList.size() > 0) {
                FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO detelInfoItem = itemList.get(0);
                // The background URL is trimmed before the empty check, so an all-blank URL falls
                // back to the bundled drawable. The logo check below does not trim.
                if (detelInfoItem.getBackgroundImg() != null && !TextUtils.isEmpty(detelInfoItem.getBackgroundImg().trim())) {
                    Glide.with(getContext()).load(detelInfoItem.getBackgroundImg()).into(iv_bacg);

                } else {
                    // The fallback is set as the view background, not the image content.
                    iv_bacg.setBackgroundResource(R.drawable.bacg9_1);
                }

                if (detelInfoItem.getLogoUrl() != null && !TextUtils.isEmpty(detelInfoItem.getLogoUrl())) {
                    // Visibility is set in both branches because holders are reused and would
                    // otherwise keep the state from an earlier row.
                    iv_yaoqing.setVisibility(android.view.View.VISIBLE);
                    Glide.with(getContext())
                            .load(detelInfoItem.getLogoUrl())
                            .apply(new RequestOptions()
                                    .placeholder(R.mipmap.kt)
                                    .error(R.mipmap.kt)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .skipMemoryCache(false))
                            .into(iv_yaoqing);
                } else {
                    iv_yaoqing.setVisibility(android.view.View.GONE);
                }

                ll_share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Every click handler here acts only when AppUtils.isFastClick() returns
                        // true, which limits repeated taps.
                        if (com.mivovia.top.framework.client.utils.AppUtils.isFastClick()) {
                            // The item and skeleton are captured when the row is bound, so a click
                            // logs and routes with the data shown at that time.
                            com.mivovia.top.framework.client.utils.AppUtils.aiRecLog(1, "", detelInfoItem.getItemId(), "查看频道指引", mData.getSkeletonId(), 1);
                            com.mivovia.top.framework.client.utils.AppLinksUtil.getlinkport(detelInfoItem.getRouteUrl(), getContext());
                        }
                    }
                });


                // Color.parseColor throws on a null or malformed colour string, which ends this
                // bind through the catch block.
                holder.setText(R.id.tv_title_left, "" + detelInfoItem.getTitle()).
                        setText(R.id.tv_conent_left, "" + detelInfoItem.getSubTitle())
                        .setTextColor(R.id.tv_title_left, Color.parseColor(detelInfoItem.getTitleColor())).
                        setTextColor(R.id.tv_conent_left, Color.parseColor(detelInfoItem.getSubTitleColor()));

                // The right tile is bound only when a second item exists.
                if (itemList.size() > 1) {
                    FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO detail1Info = itemList.get(1);
                    if (detail1Info.getBackgroundImg() != null && !TextUtils.isEmpty(detail1Info.getBackgroundImg())) {
                        Glide.with(getContext()).load(detail1Info.getBackgroundImg()).into(iv_bacg1);
                    } else {
                        iv_bacg1.setBackgroundResource(R.drawable.bacg9_1);
                    }

                    if (detail1Info.getLogoUrl() != null && !TextUtils.isEmpty(detail1Info.getLogoUrl())) {
                        iv_guoji.setVisibility(android.view.View.VISIBLE);
                        Glide.with(getContext())
                                .load(detail1Info.getLogoUrl())
                                .apply(new RequestOptions()
                                        .placeholder(R.mipmap.kt)
                                        .error(R.mipmap.kt)
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .skipMemoryCache(false))
                                .into(iv_guoji);
                    } else {
                        iv_guoji.setVisibility(android.view.View.GONE);
                    }
                    ll_stuty_plan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (com.mivovia.top.framework.client.utils.AppUtils.isFastClick()) {
                                com.mivovia.top.framework.client.utils.AppUtils.aiRecLog(1, "", detail1Info.getItemId(), "查看频道指引", mData.getSkeletonId(), 1);
                                com.mivovia.top.framework.client.utils.AppLinksUtil.getlinkport(detail1Info.getRouteUrl(), getContext());
                            }
                        }
                    });

                    holder.setText(R.id.tv_title_right, "" + detail1Info.getTitle()).
                            setText(R.id.tv_conent_right, "" + detail1Info.getSubTitle())
                            .setTextColor(R.id.tv_title_right, Color.parseColor(detail1Info.getTitleColor())).
                            setTextColor(R.id.tv_conent_right, Color.parseColor(detail1Info.getSubTitleColor()));
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击了一键登录
     *
     * @param view
     */
    private void onOneLoginClick(View view) {
        // Opens one-key login from the top activity that ActivityUtils reports, not from the
        // adapter's own context.
        if (AppUtils.isFastClick()) {
            AppUtils.goToOneLogin(getContext(), ActivityUtils.getTopActivity());
        }
    }

    /**
     * 点击了绑定
     *
     * @param view
     */
    private void onBindingClick(View view) {
        if (AppUtils.isFastClick()) {
            // Starts the activity from the adapter context. If that context is not an activity,
            // Android needs FLAG_ACTIVITY_NEW_TASK.
            Intent intent = new Intent(getContext(), BindingActivity.class);
            getContext().startActivity(intent);
        }
    }

    /**
     * Routes to item 0 of the skeleton. The skeleton must have at least one item.
     */
    private void onFirstItemClick2(FirstChildFragmentBean.DataDTO.SkeletonListDTO mData, View v) {
        if (com.mivovia.top.framework.client.utils.AppUtils.isFastClick()) {
            reportAiRecLog(1, "", mData.getItemList().get(0).getItemId(), "查看金刚区", mData.getSkeletonId(), 1);
            com.mivovia.top.framework.client.utils.AppLinksUtil.getlinkport(mData.getItemList().get(0).getRouteUrl(), getContext());
        }
    }

    /**
     * Follows the skeleton's "show more" route and logs nothing.
     */
    private void onShowMoreClick4(FirstChildFragmentBean.DataDTO.SkeletonListDTO mData, View v) {
        if (com.mivovia.top.framework.client.utils.AppUtils.isFastClick()) {
            com.mivovia.top.framework.client.utils.AppLinksUtil.getlinkport(mData.getShowMoreRouteUrl(), getContext());
        }
    }

    /**
     * Binds the review section from item 0 only. The section titles come from the skeleton itself.
     * The whole bind runs inside one try block, so an exception stops the rest of it and is only
     * printed.
     */
    private void setReviewSectionData(boolean allowEdit, BaseViewHolder holder, FirstChildFragmentBean.DataDTO.SkeletonListDTO mData) {
        try {
            holder.setText(R.id.tvTitle1, "" + mData.getTitle())
                    .setText(R.id.tvTitle2, "" + mData.getSubTitle());
            LinearLayout ll_wai = holder.getView(R.id.ll_wai);
            RelativeLayout rl_iv = holder.getView(R.id.rl_iv);
            TextView tv_write = holder.getView(R.id.tv_write);
            ImageView iv_logo = holder.getView(R.id.iv_logo);
            ImageView iv_tag = holder.getView(R.id.iv_tag);
            ImageView iv1 = holder.getView(R.id.iv1);
            ImageView iv3 = holder.getView(R.id.iv3);
            ImageView iv2 = holder.getView(R.id.iv2);

            List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO> itemList = mData.getItemList();
            if (itemList.size() > 0) {
                List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.ReviewList> reviewList = itemList.get(0).getReviewList();

                Glide.with(getContext()).load(itemList.get(0).getLogoUrl())
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.kt)
                                .error(R.mipmap.kt)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .skipMemoryCache(false))
                        .into(iv_logo);


                // The footer tag is shown only when a footer URL is present, and it is hidden
                // otherwise so a reused view does not keep an old tag.
                if (!TextUtils.isEmpty(itemList.get(0).getFooterUrl())) {
                    iv_tag.setVisibility(View.VISIBLE);
                    Glide.with(getContext()).load(itemList.get(0).getFooterUrl())
                            .diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false)
                            .into(iv_tag);

                } else {
                    iv_tag.setVisibility(View.GONE);
                }

                // The whole outer block routes to the stage URL of item 0 and logs the goods id
                // with type 2.
                ll_wai.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (AppUtils.isFastClick()) {
                            AppUtils.aiRecLog(2, "", itemList.get(0).getGoodsId(), "查看最近面授", mData.getSkeletonId(), 1);
                            AppLinksUtil.getlinkport(itemList.get(0).getStageRouteUrl(), getContext());
                        }
                    }
                });

                holder.setText(R.id.tvTitle, "" + itemList.get(0).getProductName())
                        .setText(R.id.tvintro, "" + itemList.get(0).getIntro())
                        .setText(R.id.tvmark, "" + itemList.get(0).getMark())
                        .setText(R.id.tv_write, "" + itemList.get(0).getBtnText())
                        .setText(R.id.tv_reviewcount, "" + itemList.get(0).getReviewLabelText());

                ViewFlipper viewFlipper = holder.getView(R.id.viewflipper);
                // The holder may be reused for another row, so old review pages are cleared before
                // new ones are added. Otherwise pages from an earlier bind would pile up in the
                // flipper.
                viewFlipper.removeAllViews();
                for (int i = 0; i < reviewList.size(); i++) {
                    final String tag = reviewList.get(i).getReviewTitle();
                    final String context = reviewList.get(i).getReviewContent();
                    View rootView = LayoutInflater.from(getContext()).inflate(R.layout.item_viewf_layout2, null);
                    TextView tv_title = rootView.findViewById(R.id.tv_reviewContent);
                    // Each page's tag holds its position in the review list, and child i is added
                    // at index i so both orders match.
                    rootView.setTag(i);
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(tag + "：" + context);
                    // Colours the review title plus the full-width colon after it. For a tag "AB"
                    // the text is "AB：" followed by the content, and the span covers 0 to 3.
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#1B6FDB")), 0, tag.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//前景色
                    tv_title.setText(spannableStringBuilder);
                    // Copies the loop index into a final local so the click lambda can capture the
                    // index of this page.
                    final int finalJ = i;
                    rootView.setOnClickListener(
                            v -> {
                                onReviewItemClick(reviewList, finalJ, v);
                            }
                    );
                    viewFlipper.addView(rootView, i);
                }
                // Flipping is started only when there is something to flip to. With zero or one
                // page, any flipping left over from a reused holder is stopped.
                if (reviewList.size() > 1) {
                    viewFlipper.startFlipping();
                } else {
                    viewFlipper.stopFlipping();
                }

                // Avatars are shown only when item 0 asks for them. Otherwise the whole avatar
                // group is hidden.
                if (itemList.get(0).isReviewIconShow()) {
                    List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.ReviewList> reviewList2 = itemList.get(0).getReviewList();

                    // One or two reviews show that many avatars. Every other count takes the last
                    // branch, which reads entries 0, 1 and 2, so only the first three avatars are
                    // ever shown.
                    if (reviewList2.size() == 1) {
                        rl_iv.setVisibility(View.VISIBLE);
                        iv1.setVisibility(View.VISIBLE);
                        iv2.setVisibility(View.GONE);
                        iv3.setVisibility(View.GONE);
                        Glide.with(getContext()).load(reviewList2.get(0).getAvatar())
                                .transform(new CenterCrop(), new GlideRoundTransform(getContext(), 25))
                                .diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).into(iv1);
                    } else if (reviewList2.size() == 2) {
                        rl_iv.setVisibility(View.VISIBLE);
                        iv1.setVisibility(View.VISIBLE);
                        iv2.setVisibility(View.VISIBLE);
                        iv3.setVisibility(View.GONE);
                        Glide.with(getContext()).load(reviewList2.get(0).getAvatar())
                                .transform(new CenterCrop(), new GlideRoundTransform(getContext(), 25))
                                .diskCacheStrategy(DiskCacheStrategy.ALL).into(iv1);
                        Glide.with(getContext()).load(reviewList2.get(1).getAvatar())
                                .transform(new CenterCrop(), new GlideRoundTransform(getContext(), 25))
                                .diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).into(iv2);
                    } else {
                        iv1.setVisibility(View.VISIBLE);
                        iv2.setVisibility(View.VISIBLE);
                        iv3.setVisibility(View.VISIBLE);
                        rl_iv.setVisibility(View.VISIBLE);
                        Glide.with(getContext()).load(reviewList2.get(0).getAvatar())
                                .transform(new CenterCrop(), new GlideRoundTransform(getContext(), 25))
                                .diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).into(iv1);
                        Glide.with(getContext()).load(reviewList2.get(1).getAvatar())
                                .transform(new CenterCrop(), new GlideRoundTransform(getContext(), 25))
                                .diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).into(iv2);
                        Glide.with(getContext()).load(reviewList2.get(2).getAvatar())
                                .transform(new CenterCrop(), new GlideRoundTransform(getContext(), 25))
                                .diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).into(iv3);
                    }
                } else {
                    rl_iv.setVisibility(View.GONE);
                    iv1.setVisibility(View.GONE);
                    iv2.setVisibility(View.GONE);
                    iv3.setVisibility(View.GONE);
                }
            }

            // This listener is set even when the item list is empty. It reads item 0 only when
            // clicked, and it routes to the button's own URL rather than the stage URL used by
            // ll_wai.
            tv_write.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AppUtils.isFastClick()) {
                        AppUtils.aiRecLog(2, "", itemList.get(0).getGoodsId(), "查看最近面授", mData.getSkeletonId(), 1);
                        AppLinksUtil.getlinkport(itemList.get(0).getBtnTextRouteUrl(), getContext());
                    }
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Routes to item 1 of the skeleton, so it needs at least two items.
     */
    private void onSecondItemClick2(FirstChildFragmentBean.DataDTO.SkeletonListDTO mData, View view) {
        if (com.mivovia.top.framework.client.utils.AppUtils.isFastClick()) {
            reportAiRecLog(1, "", mData.getItemList().get(1).getItemId(), "查看金刚区", mData.getSkeletonId(), 1);
            com.mivovia.top.framework.client.utils.AppLinksUtil.getlinkport(mData.getItemList().get(1).getRouteUrl(), getContext());
        }
    }

    /**
     * The position is used directly as an index into the skeleton's item list, so the clicked
     * adapter's order must match that list.
     */
    private void onItemRouteClick2(FirstChildFragmentBean.DataDTO.SkeletonListDTO mData, BaseQuickAdapter adapter, View view, int position) {
        if (com.mivovia.top.framework.client.utils.AppUtils.isFastClick()) {
            com.mivovia.top.framework.client.utils.AppLinksUtil.getlinkport(mData.getItemList().get(position).getRouteUrl(), getContext());
        }
    }


}
