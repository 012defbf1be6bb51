/*
 * Binds one feed resource to a row that has five alternative body blocks, chosen by the item's
 * resourceLayout. Value 1 is text only, 2 is an image grid, 3 is a time bar, 4 is a video cover,
 * and any other value shows a titled document entry. Each branch sets the visibility of all five
 * block containers, so a recycled row shows only the current kind. The divider, content text,
 * position tag, avatar, name and title line are bound for every kind. Clicks hand the item's route
 * URL to AppLinksUtil.getlinkport. toggleEllipsize is a separate helper that trims text to a line
 * budget once layout has measured the view.
 */
package com.mivovia.top.framework.client.firstfregmentzhuoyue;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.FirstChildFragmentBean;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.GlideRoundTransform;
import com.mivovia.top.framework.client.utils.TimeUtiles;
import com.mivovia.top.framework.client.view.ExpandTextView;

import java.util.List;

public class ZSType5ContentAdapter extends BaseQuickAdapter<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.ClassListBean.StageListBean.ModuleListBean.ResourceListBean, BaseViewHolder> {

    Activity activity;

    public ZSType5ContentAdapter(Activity activity) {
        // The row layout holds every block for every resourceLayout kind at once; convert only
        // toggles which of them are visible.
        super(R.layout.item_zs_type5);
        this.activity = activity;
    }

    /**
     * The trimming has to wait for a layout pass, because the view's width is 0 until it has been
     * measured. With isSetOrgin true the full text is set and no trimming happens. An empty
     * orginText returns at once and registers no listener, so the view keeps whatever text it had.
     */
    public void toggleEllipsize(Context context, final TextView textView, final int maxLine, final String orginText, final String actionText, final int type, final boolean isSetOrgin) {
        if (TextUtils.isEmpty(orginText))
            return;
        ViewTreeObserver viewTreeObserver = textView.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (isSetOrgin) {
                    textView.setText(orginText);
                } else {
                    CharSequence tempText = orginText;
                    //获取内容textView的宽度
                    int mTvMsgTextViewWidth = textView.getWidth();
                    //控件可用宽度
                    int mTvCanUseWidth = mTvMsgTextViewWidth - textView.getPaddingLeft() - textView.getPaddingRight();
                    TextPaint paint = textView.getPaint();
                    //展开部分字符长度
                    float splitLength = actionText.length() * textView.getTextSize();
                    //计算可以显示的最大宽度
                    float mTvCanUseMaxWidth = mTvCanUseWidth * maxLine - splitLength;
                    tempText = TextUtils.ellipsize(tempText, paint, mTvCanUseMaxWidth, TextUtils.TruncateAt.END);
                    // A result shorter than the original means ellipsize cut the text. Only then
                    // is the action label appended and coloured.
                    if (tempText.length() < orginText.length()) {
                        tempText = tempText + actionText;
                        SpannableStringBuilder spannableString = new SpannableStringBuilder(tempText);
                        // The span covers exactly the appended label, which is the last
                        // actionText.length() characters.
                        int start = tempText.length() - actionText.length();
                        int end = tempText.length();

                        spannableString.setSpan(new ForegroundColorSpan(
                                        context.getResources().getColor(R.color.top_1B6FDB)),
                                start, end,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        textView.setText(spannableString);
                    } else {
                        textView.setText(orginText);
                    }
                }
                // The listener removes itself after its first run, so the text is set once and not
                // again on every later layout pass.
                textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.ClassListBean.StageListBean.ModuleListBean.ResourceListBean item) {
        // This value selects which body block is shown in the chain of branches below.
        int resourceLayout = item.getResourceLayout();
        ImageView headImage = (ImageView) helper.getView(R.id.iv_head);
        ExpandTextView tvContent = (ExpandTextView) helper.getView(R.id.tv_content);
        LinearLayout ll5 = (LinearLayout) helper.getView(R.id.ll5);
        TextView tvTitleTag = (TextView) helper.getView(R.id.tv_titletag);
        TextView tvTitle5 = (TextView) helper.getView(R.id.tvTitle5);
        RelativeLayout rl2Layout = (RelativeLayout) helper.getView(R.id.rl_layout2);

        ImageView layout2Iv1 = (ImageView) helper.getView(R.id.layout2_iv1);
        ImageView layout2Iv2 = (ImageView) helper.getView(R.id.layout2_iv2);
        ImageView layout2Iv3 = (ImageView) helper.getView(R.id.layout2_iv3);
        TextView tvJiaTupian = helper.getView(R.id.tv_jiatupian);
        RelativeLayout rlLayout2Iv = helper.getView(R.id.rl_layout2_iv);

        RelativeLayout rlLayout3 = (RelativeLayout) helper.getView(R.id.rl_layout3);
        TextView tvLayout3Time = (TextView) helper.getView(R.id.tv_layout3_time);
        ImageView layout3Iv = (ImageView) helper.getView(R.id.iv_layout3);

        ImageView video_module4 = helper.getView(R.id.video_module4);
        RelativeLayout rlVideoModule4 = helper.getView(R.id.rl_video_module4);
        ImageView ivVideo = (ImageView) helper.getView(R.id.iv_video);
        View view = helper.getView(R.id.view);

        if (item.isShowline()) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
        // The content view is hidden when the text is null or empty, but init is still called with
        // that text below.
        String text ="";
        text = item.getContent();
        if(!TextUtils.isEmpty(text)){
            tvContent.setVisibility(View.VISIBLE);
        }else{
            tvContent.setVisibility(View.GONE);
        }
        // Text-only rows allow 5 lines; every other kind allows 3, because a media block sits
        // below the text.
        if(resourceLayout==1){
            tvContent.setMaxLines(5);
            tvContent.init(false,text,null);


        }else{
            tvContent.setMaxLines(3);
            tvContent.init(false,text,null);

        }
        // Unlike the clicks for layouts 3 and 4, this one passes the route URL on without first
        // checking whether it is empty.
        tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String routeUrl = item.getRouteUrl();
                AppLinksUtil.getlinkport(routeUrl, getContext());
            }
        });
        // The position tag is shown only when the item has one; otherwise the view is hidden, so a
        // recycled row drops an old tag.
        if (!TextUtils.isEmpty(item.getPosition())) {
            tvTitleTag.setVisibility(View.VISIBLE);
            tvTitleTag.setText(item.getPosition()+"");
        } else {
            tvTitleTag.setVisibility(View.GONE);
        }

        // Text-only row: all five body containers are hidden.
        if (resourceLayout == 1) {

            ll5.setVisibility(View.GONE);
            rl2Layout.setVisibility(View.GONE);
            rlLayout3.setVisibility(View.GONE);
            video_module4.setVisibility(View.GONE);
            rlVideoModule4.setVisibility(View.GONE);
        } else if (resourceLayout == 2) {
            ll5.setVisibility(View.GONE);
            rl2Layout.setVisibility(View.VISIBLE);
            rlLayout3.setVisibility(View.GONE);
            video_module4.setVisibility(View.GONE);
            rlVideoModule4.setVisibility(View.GONE);
            List<String> imgList = item.getImgList();
            // With more than three images, the first three are shown and the counter shows the
            // rest. For example, 5 images give "+2".
            if (imgList.size() > 3) {
                rlLayout2Iv.setVisibility(View.VISIBLE);
                tvJiaTupian.setVisibility(View.VISIBLE);
                tvJiaTupian.setText("+" + (imgList.size() - 3));
                layout2Iv1.setVisibility(View.VISIBLE);
                layout2Iv2.setVisibility(View.VISIBLE);
                layout2Iv3.setVisibility(View.VISIBLE);
                Glide.with(getContext())
                        .load(imgList.get(0))
                        .apply(new RequestOptions().placeholder(R.mipmap.kt).error(R.mipmap.kt).diskCacheStrategy(DiskCacheStrategy.ALL)

                                .skipMemoryCache(true))
                        .into(layout2Iv1);
                Glide.with(getContext())
                        .load(imgList.get(1))
                        .apply(new RequestOptions().placeholder(R.mipmap.kt).error(R.mipmap.kt).diskCacheStrategy(DiskCacheStrategy.ALL)
                                .skipMemoryCache(true))
                        .into(layout2Iv2);
                Glide.with(getContext())
                        .load(imgList.get(2))
                        .apply(new RequestOptions().placeholder(R.mipmap.kt).error(R.mipmap.kt).diskCacheStrategy(DiskCacheStrategy.ALL)
                                .skipMemoryCache(true))
                        .into(layout2Iv3);
            } else if (imgList.size() == 3) {
                rlLayout2Iv.setVisibility(View.VISIBLE);
                tvJiaTupian.setVisibility(View.GONE);
                layout2Iv1.setVisibility(View.VISIBLE);
                layout2Iv2.setVisibility(View.VISIBLE);
                layout2Iv3.setVisibility(View.VISIBLE);

                Glide.with(getContext())
                        .load(imgList.get(0))
                        .apply(new RequestOptions().placeholder(R.mipmap.kt).error(R.mipmap.kt).diskCacheStrategy(DiskCacheStrategy.ALL)

                                .skipMemoryCache(true))
                        .into(layout2Iv1);
                Glide.with(getContext())
                        .load(imgList.get(1))
                        .apply(new RequestOptions().placeholder(R.mipmap.kt).error(R.mipmap.kt).diskCacheStrategy(DiskCacheStrategy.ALL)
                                .skipMemoryCache(true))
                        .into(layout2Iv2);
                Glide.with(getContext())
                        .load(imgList.get(2))
                        .apply(new RequestOptions().placeholder(R.mipmap.kt).error(R.mipmap.kt).diskCacheStrategy(DiskCacheStrategy.ALL)
                                .skipMemoryCache(true))
                        .into(layout2Iv3);
            } else if (imgList.size() == 2) {
                rlLayout2Iv.setVisibility(View.GONE);
                layout2Iv1.setVisibility(View.VISIBLE);
                layout2Iv2.setVisibility(View.VISIBLE);
                Glide.with(getContext())
                        .load(imgList.get(0))
                        .apply(new RequestOptions().placeholder(R.mipmap.kt).error(R.mipmap.kt).diskCacheStrategy(DiskCacheStrategy.ALL)
                                .skipMemoryCache(true))
                        .into(layout2Iv1);
                Glide.with(getContext())
                        .load(imgList.get(1))
                        .apply(new RequestOptions().placeholder(R.mipmap.kt).error(R.mipmap.kt).diskCacheStrategy(DiskCacheStrategy.ALL)
                                .skipMemoryCache(true))
                        .into(layout2Iv2);

            } else if (imgList.size() == 1) {
                rlLayout2Iv.setVisibility(View.GONE);
                layout2Iv2.setVisibility(View.GONE);
                layout2Iv1.setVisibility(View.VISIBLE);
                Glide.with(getContext())
                        .load(imgList.get(0))
                        .apply(new RequestOptions().placeholder(R.mipmap.kt).error(R.mipmap.kt).diskCacheStrategy(DiskCacheStrategy.ALL)
                                .skipMemoryCache(true))
                        .into(layout2Iv1);

            }
        } else if (resourceLayout == 3) {
            ll5.setVisibility(View.GONE);
            rl2Layout.setVisibility(View.GONE);
            rlLayout3.setVisibility(View.VISIBLE);
            video_module4.setVisibility(View.GONE);
            rlVideoModule4.setVisibility(View.GONE);
            // The label always begins at 00:00, followed by the item's duration as formatted by
            // TimeUtiles.FormatMiss.
            tvLayout3Time.setText("00:00" + "/" + TimeUtiles.FormatMiss(item.getDuration()));
            // The click does nothing when the route URL is null or empty.
            rlLayout3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String routeUrl = item.getRouteUrl();
                    if (!TextUtils.isEmpty(routeUrl))
                        AppLinksUtil.getlinkport(routeUrl, getContext());
                }
            });
        } else if (resourceLayout == 4) {
            ll5.setVisibility(View.GONE);
            rl2Layout.setVisibility(View.GONE);
            rlLayout3.setVisibility(View.GONE);
            video_module4.setVisibility(View.VISIBLE);
            rlVideoModule4.setVisibility(View.VISIBLE);
            Glide.with(getContext())
                    .load(item.getImgUrl())
                    .apply(new RequestOptions().placeholder(R.mipmap.kt).error(R.mipmap.kt).diskCacheStrategy(DiskCacheStrategy.ALL)

                            .skipMemoryCache(true))
                    .into(video_module4);
            // The click does nothing when the route URL is null or empty.
            rlVideoModule4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String routeUrl = item.getRouteUrl();
                    if (!TextUtils.isEmpty(routeUrl))
                        AppLinksUtil.getlinkport(routeUrl, getContext());
                }
            });
        } else {

            ll5.setVisibility(View.VISIBLE);
            rl2Layout.setVisibility(View.GONE);
            rlLayout3.setVisibility(View.GONE);
            video_module4.setVisibility(View.GONE);
            rlVideoModule4.setVisibility(View.GONE);
            // Joining with an empty string turns a null name into the text "null".
            tvTitle5.setText(item.getPdfName()+"");
            ll5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Here the document's own route URL is used, not the item's route URL, and it
                    // is passed on without an empty check.
                    AppLinksUtil.getlinkport(item.getPdfRouteUrl(), getContext());
                }
            });
        }


        // The avatar is center-cropped first, then passed through GlideRoundTransform with 16. It
        // uses its own placeholder and error drawable, separate from the content images.
        Glide.with(getContext())
                .load(item.getAvatar())
                .transform(new CenterCrop(), new GlideRoundTransform(getContext(), 16))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(new RequestOptions().placeholder(R.mipmap.txmoren).error(R.mipmap.txmoren).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(true))
                .into(headImage);
        // Both lines use string joining, so a null name or title is shown as the text "null".
        helper.setText(R.id.tv_userName, item.getRealName() + "");
        helper.setText(R.id.tv_time, item.getTitle() + "");
    }
}
