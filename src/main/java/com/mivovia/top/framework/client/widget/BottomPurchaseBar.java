/*
 * Renders a bottom purchase bar from a BottomInfoDTO. setBottomInfo stores the data and calls
 * updateView, which first builds the optional top hint strip and then picks one of seven layouts
 * by the DTO type, showing or hiding the text area, the two buy buttons, the single-line text and
 * the badge. Each layout fills texts, colors, backgrounds and sizes from the DTO, using shared
 * helpers for strikethrough prices, icons above the text, and #...# words tinted in the hint.
 * After the layout, updateView rebinds the click handlers, which forward to an
 * OnBottomBarClickListener along with purchase types from the same DTO. The listener also receives
 * screen fractions for a floating window as the hint or layout changes, so it should be set before
 * data is given.
 */
package com.mivovia.top.framework.client.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.BottomInfoDTO;
import com.mivovia.top.framework.client.utils.AppUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 底部购买栏
 * 根据类型展示不同的文案和按钮
 */
public class BottomPurchaseBar extends LinearLayout {

    private static final String TAG = "BottomPurchaseBar";

    // Views
    private LinearLayout rootBottomBar;

    /**
     * Top hint strip; it is shown only when the hint text is non-empty and is hidden by its close
     * icon.
     */
    private RelativeLayout rlTop;

    private TextView tvTop;

    private ImageView ivTop;

    /**
     * Single-line text used only by type 7; types 1 to 6 hide it.
     */
    private TextView tvBottom7;

    /**
     * Holds the text and both buttons; types 1 and 7 hide it, and types 2 to 6 show it.
     */
    private LinearLayout llOld;

    private TextView tvBottomZs;

    private TextView tvBottomBuyLeft;

    private TextView tvBottomBuyRight;

    /**
     * Shown by updateGiveBadge only when an icon is loaded and the give text is non-empty; types
     * 5, 6 and 7 hide it.
     */
    private TextView tvGiveBadge;

    // 数据
    private BottomInfoDTO bottomInfo;

    /**
     * Taken from bottomInfo on each non-null setBottomInfo; handleTopHintText reads it, and so
     * does the hint click handler at click time.
     */
    private BottomInfoDTO.TopBottomTextInfoDTO bottomTextInfo;

    /**
     * May be null; every callback and window-fraction notice is skipped until one is set.
     */
    private OnBottomBarClickListener clickListener;

    public BottomPurchaseBar(Context context) {
        this(context, null);
    }

    public BottomPurchaseBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomPurchaseBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation happens in the constructor, so all view fields are filled before any public
        // method runs.
        init(context);
    }

    /**
     * 获取底部信息数据
     */
    public BottomInfoDTO getBottomInfo() {
        return bottomInfo;
    }

    /**
     * 获取顶部关闭按钮
     */
    public ImageView getTopCloseImageView() {
        return ivTop;
    }

    /**
     * 获取顶部提示容器
     */
    public RelativeLayout getTopContainer() {
        return rlTop;
    }

    /**
     * 获取顶部TextView
     */
    public TextView getTopTextView() {
        return tvTop;
    }

    /**
     * 隐藏
     */
    public void hide() {
        rootBottomBar.setVisibility(GONE);
    }

    /**
     * 设置点击监听器
     */
    public void setOnBottomBarClickListener(OnBottomBarClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * 显示
     */
    public void show() {
        rootBottomBar.setVisibility(VISIBLE);
    }

    /**
     * 处理类型1 - 不显示任何内容
     */
    private void handleType1() {
        tvBottom7.setVisibility(GONE);
        llOld.setVisibility(GONE);
        // handleTopHintText has already sent 0.78 or 0.85, so for type 1 the listener last
        // receives 0.9.
        notifyUpdateFloatWindowY(0.9f);
    }

    /**
     * 处理类型2 - 只显示文案
     */
    private void handleType2() {
        tvBottom7.setVisibility(GONE);
        llOld.setVisibility(VISIBLE);
        tvBottomBuyLeft.setVisibility(GONE);
        tvBottomBuyRight.setVisibility(GONE);
        tvBottomZs.setVisibility(VISIBLE);

        // 设置文字
        tvBottomZs.setText(bottomInfo.getText());
        // Color.parseColor throws on an unparseable color; the exception reaches updateView's
        // catch, so the icon and click listeners are then not set.
        tvBottomZs.setTextColor(Color.parseColor(bottomInfo.getTextColor()));
        // Puts the icon above the text; when the icon string is empty, updateGiveBadge is not
        // reached and the badge keeps its previous state.
        loadTextIcon(bottomInfo.getTextIcon(), tvBottomZs);
    }

    /**
     * 处理类型3 - 显示文案和一个按钮
     */
    private void handleType3() {
        tvBottom7.setVisibility(GONE);
        llOld.setVisibility(VISIBLE);
        tvBottomBuyLeft.setVisibility(VISIBLE);
        tvBottomBuyRight.setVisibility(GONE);
        tvBottomZs.setVisibility(VISIBLE);

        // 设置文字
        tvBottomZs.setText(bottomInfo.getText());
        tvBottomZs.setTextColor(Color.parseColor(bottomInfo.getTextColor()));

        // 设置左侧按钮
        tvBottomBuyLeft.setText(bottomInfo.getBtn1Text());
        // Resets to the default shape first so a tint from an earlier update does not carry over;
        // setButtonBackgroundColor then tints this shape.
        tvBottomBuyLeft.setBackgroundResource(R.drawable.shape_blue);
        if (!TextUtils.isEmpty(bottomInfo.getBtn1BgColor())) {
            setButtonBackgroundColor(tvBottomBuyLeft, bottomInfo.getBtn1BgColor());
        }
        // 根据文字长度设置字体大小
        if (bottomInfo.getBtn1Text().length() > 13) {
            // Long labels shrink by one step: a 14-character label gets 13, a 13-character one 14.
            // A null label throws here and ends the rest of updateView.
            tvBottomBuyLeft.setTextSize(13);
        } else {
            tvBottomBuyLeft.setTextSize(14);
        }

        // Replaces the label set above; any strike text is appended after two spaces.
        handleStrikeText(tvBottomBuyLeft, bottomInfo.getBtn1Text(), bottomInfo.getBtn1StrikeText(),
            bottomInfo.getBtn1Color());

        loadTextIcon(bottomInfo.getTextIcon(), tvBottomZs);
    }

    /**
     * 处理类型4 - 显示文案和两个按钮
     */
    private void handleType4() {
        tvBottom7.setVisibility(GONE);
        llOld.setVisibility(VISIBLE);
        tvBottomBuyLeft.setVisibility(VISIBLE);
        tvBottomZs.setVisibility(VISIBLE);
        tvBottomBuyRight.setVisibility(VISIBLE);

        // 设置文字
        tvBottomZs.setText(bottomInfo.getText());
        tvBottomZs.setTextColor(Color.parseColor(bottomInfo.getTextColor()));

        // 设置按钮文字
        tvBottomBuyLeft.setText(bottomInfo.getBtn1Text());
        tvBottomBuyRight.setText(bottomInfo.getBtn2Text());

        // 设置默认背景
        tvBottomBuyLeft.setBackgroundResource(R.drawable.shape_sys_bottom2);
        // The left and right buttons use different default shapes, and either can be tinted below
        // when a background color is given.
        tvBottomBuyRight.setBackgroundResource(R.drawable.shape_blue1);

        // 根据文字长度设置字体大小
        if (bottomInfo.getBtn1Text().length() > 5) {
            // Type 4 shrinks labels longer than 5 characters, so 6 characters gives 13 and 5 gives
            // 14; type 6 uses 10 and type 3 uses 13 for the same rule.
            tvBottomBuyLeft.setTextSize(13);
        } else {
            tvBottomBuyLeft.setTextSize(14);
        }

        if (bottomInfo.getBtn2Text().length() > 5) {
            tvBottomBuyRight.setTextSize(13);
        } else {
            tvBottomBuyRight.setTextSize(14);
        }

        if (!TextUtils.isEmpty(bottomInfo.getBtn1BgColor())) {
            setButtonBackgroundColor(tvBottomBuyLeft, bottomInfo.getBtn1BgColor());
        }

        if (!TextUtils.isEmpty(bottomInfo.getBtn2BgColor())) {
            setButtonBackgroundColor(tvBottomBuyRight, bottomInfo.getBtn2BgColor());
        }

        // 设置按钮文字颜色
        setButtonTextColor(tvBottomBuyLeft, bottomInfo.getBtn1Color());
        setButtonTextColor(tvBottomBuyRight, bottomInfo.getBtn2Color());

        loadTextIcon(bottomInfo.getTextIcon(), tvBottomZs);
    }

    /**
     * 处理类型5 - 显示带删除线的单个按钮
     */
    private void handleType5() {
        tvBottom7.setVisibility(GONE);
        llOld.setVisibility(VISIBLE);
        tvBottomZs.setVisibility(GONE);
        tvBottomBuyLeft.setVisibility(VISIBLE);
        tvBottomBuyRight.setVisibility(GONE);

        // 设置按钮
        tvBottomBuyLeft.setBackgroundResource(R.drawable.shape_blue);
        // Uses the same reset-then-tint order as type 3, but the size is fixed at 13 whatever the
        // label length, and no icon or text area is shown.
        if (!TextUtils.isEmpty(bottomInfo.getBtn1BgColor())) {
            setButtonBackgroundColor(tvBottomBuyLeft, bottomInfo.getBtn1BgColor());
        }
        tvBottomBuyLeft.setTextSize(13);

        handleStrikeText(tvBottomBuyLeft, bottomInfo.getBtn1Text(), bottomInfo.getBtn1StrikeText(),
            bottomInfo.getBtn1Color());

        // Hidden here because type 5 never calls loadTextIcon, the only path that can show the
        // badge.
        tvGiveBadge.setVisibility(GONE);
    }

    /**
     * 处理类型6 - 显示两个按钮
     */
    private void handleType6() {
        tvBottom7.setVisibility(GONE);
        llOld.setVisibility(VISIBLE);
        tvBottomBuyLeft.setVisibility(VISIBLE);
        tvBottomBuyRight.setVisibility(VISIBLE);
        tvBottomZs.setVisibility(GONE);

        // 设置按钮文字
        tvBottomBuyLeft.setText(bottomInfo.getBtn1Text());
        tvBottomBuyRight.setText(bottomInfo.getBtn2Text());

        // 设置默认背景
        tvBottomBuyLeft.setBackgroundResource(R.drawable.shape_sys_bottom2);
        tvBottomBuyRight.setBackgroundResource(R.drawable.shape_blue1);

        if (!TextUtils.isEmpty(bottomInfo.getBtn1BgColor())) {
            setButtonBackgroundColor(tvBottomBuyLeft, bottomInfo.getBtn1BgColor());
        }

        if (!TextUtils.isEmpty(bottomInfo.getBtn2BgColor())) {
            setButtonBackgroundColor(tvBottomBuyRight, bottomInfo.getBtn2BgColor());
        }

        // 根据文字长度设置字体大小
        if (bottomInfo.getBtn1Text().length() > 10) {
            // With threshold 10, an 11-character label gets 13 and a 10-character one 14.
            tvBottomBuyLeft.setTextSize(13);
        } else {
            tvBottomBuyLeft.setTextSize(14);
        }

        if (bottomInfo.getBtn2Text().length() > 10) {
            tvBottomBuyRight.setTextSize(13);
        } else {
            tvBottomBuyRight.setTextSize(14);
        }

        // 设置按钮文字颜色
        setButtonTextColor(tvBottomBuyLeft, bottomInfo.getBtn1Color());
        setButtonTextColor(tvBottomBuyRight, bottomInfo.getBtn2Color());

        tvGiveBadge.setVisibility(GONE);
    }

    /**
     * 处理类型7 - 显示单行文字
     */
    private void handleType7() {
        llOld.setVisibility(GONE);
        tvBottom7.setVisibility(VISIBLE);
        tvBottomBuyLeft.setVisibility(GONE);
        tvBottomBuyRight.setVisibility(GONE);
        tvBottomZs.setVisibility(GONE);

        tvBottom7.setText(bottomInfo.getText());
        // Unlike types 2 to 4, the color is optional here; with none, the view keeps its current
        // text color.
        if (bottomInfo.getTextColor() != null && bottomInfo.getTextColor().length() > 0) {
            tvBottom7.setTextColor(Color.parseColor(bottomInfo.getTextColor()));
        }
        tvBottom7.setTextSize(13);

        if (!TextUtils.isEmpty(bottomInfo.getTextBgColor())) {
            // Tints the existing background in place. The cast has no local try, so a background
            // that is not a GradientDrawable ends in updateView's catch.
            GradientDrawable mDrawable = (GradientDrawable)tvBottom7.getBackground();
            mDrawable.setColor(Color.parseColor(bottomInfo.getTextBgColor()));
            tvBottom7.setBackground(mDrawable);
        }

        tvGiveBadge.setVisibility(GONE);
    }

    /**
     * 初始化
     */
    private void init(Context context) {
        // attachToRoot is true, so the inflated layout becomes a child of this LinearLayout before
        // initView looks up ids under it.
        LayoutInflater.from(context).inflate(R.layout.layout_bottom_purchase_bar, this, true);
        initView();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        rootBottomBar = (LinearLayout)findViewById(R.id.root_bottom_bar);
        rlTop = (RelativeLayout)findViewById(R.id.rl_top);
        tvTop = (TextView)findViewById(R.id.tv_top);
        ivTop = (ImageView)findViewById(R.id.iv_top);
        tvBottom7 = (TextView)findViewById(R.id.tv_bottom_7);
        llOld = (LinearLayout)findViewById(R.id.ll_old);
        tvBottomZs = (TextView)findViewById(R.id.tv_bottom_zs);
        tvBottomBuyLeft = (TextView)findViewById(R.id.tv_bottom_buy_left);
        tvBottomBuyRight = (TextView)findViewById(R.id.tv_bottom_buy_right);
        tvGiveBadge = findViewById(R.id.tv_maizeng_badge);
    }

    /**
     * 加载文字图标
     */
    private void loadTextIcon(String icon, TextView textView) {
        if (!TextUtils.isEmpty(icon)) {
            // Loading is asynchronous: the icon appears when ready, possibly after later updates,
            // while the badge is updated right away rather than on load.
            Glide.with(getContext()).load(icon).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    // setCompoundDrawables draws nothing without bounds, so the drawable's minimum
                    // size is used, and the icon goes in the top slot.
                    resource.setBounds(0, 0, resource.getMinimumWidth(), resource.getMinimumHeight());
                    textView.setCompoundDrawables(null, resource, null, null);
                }
            });
            updateGiveBadge(bottomInfo.getGiveBtnText());
        } else {
            // Clears any icon left from an earlier update.
            textView.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * 通知更新浮窗Y坐标
     */
    private void notifyUpdateFloatWindowY(float screenPercent) {
        // Without a listener the fraction is dropped, not queued; a listener set later sees only
        // the next notice.
        if (clickListener != null) {
            clickListener.updateFloatWindowY(screenPercent);
        }
    }

    /**
     * 设置按钮背景颜色
     */
    private void setButtonBackgroundColor(TextView textView, String color) {
        try {
            // If the background is not a GradientDrawable or the color does not parse, the
            // exception is caught and the background stays as it was.
            GradientDrawable drawable = (GradientDrawable)textView.getBackground();
            drawable.setColor(Color.parseColor(color));
            textView.setBackground(drawable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置按钮文字颜色
     */
    private void setButtonTextColor(TextView textView, String color) {
        // A null or empty value leaves the current color, but a malformed value still throws to
        // the caller.
        if (color != null && !TextUtils.isEmpty(color)) {
            textView.setTextColor(Color.parseColor(color));
        }
    }

    /**
     * 设置顶部文字颜色
     */
    private void setDataColorForm1(String text, TextView textView, String color) {
        try {
            // Each #...# pair is stripped from the shown text and its inner words are tinted. For
            // "ab#cd#e" the text shown is "abcde" and positions 2 to 4 take the color. The index
            // comes from text after earlier pairs were unwrapped, so it matches the positions in
            // textStr.
            if (text.contains("#")) {
                // Every '#' is removed from the shown text, including an unpaired one, which the
                // regex never matches: "a#b" shows "ab" with no color.
                String textStr = text.replace("#", "");
                SpannableString spannableString = new SpannableString(textStr);
                String startRegex = "(#.+?#)";
                Pattern pattern = Pattern.compile(startRegex);
                Matcher matcher = pattern.matcher(text);
                while (matcher.find()) {
                    String match = matcher.group(0);
                    int index = text.indexOf(match);
                    // The match starts and ends with '#', so two replaceFirst calls drop just the
                    // delimiters, and the rest sets the span's length.
                    match = match.replaceFirst("#", "");
                    match = match.replaceFirst("#", "");
                    String dataColorTextName = match;
                    // The matched group and its inner words are quoted so replaceFirst treats them
                    // as literal text.
                    dataColorTextName = text.replaceFirst(Pattern.quote(matcher.group(0)), Matcher.quoteReplacement(dataColorTextName));
                    text = dataColorTextName;
                    // Color is parsed for each pair. A bad color throws after this pair was
                    // already unwrapped in text, so for "#a# #b#" the catch shows "a #b#" without
                    // colors.
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(color)), index, index + match.length(), 0);
                }
                textView.setText(spannableString);
            } else {
                textView.setText(text);
            }
        } catch (Exception e) {
            textView.setText(text);
            e.printStackTrace();
        }
    }

    /**
     * A null argument is stored but triggers no update, so bottomTextInfo and the views keep their
     * earlier state.
     */
    public void setBottomInfo(BottomInfoDTO bottomInfo) {
        this.bottomInfo = bottomInfo;
        if (bottomInfo != null) {
            this.bottomTextInfo = bottomInfo.getTopBottomTextInfo();
            updateView();
        }
    }

    /**
     * Values of 1 or below leave a button unchanged. Type handlers set sizes themselves, so call
     * this after setBottomInfo for it to last.
     */
    public void setFontSize(float btn1FontSize, float btn2FontSize) {
        if (btn1FontSize > 1) {
            tvBottomBuyLeft.setTextSize(btn1FontSize);
        }
        if (btn2FontSize > 1) {
            tvBottomBuyRight.setTextSize(btn2FontSize);
        }
    }

    /**
     * 设置点击事件
     */
    private void setupClickListeners(final int btn1PurchaseType, final int btn2PurchaseType,
                                     final int textPurchaseType) {

        // Each update replaces these handlers. Purchase types are fixed when bound, but bottomInfo
        // is read from the field at click time. A click goes through only when
        // AppUtils.isFastClick() returns true and a listener is set.
        tvBottomBuyLeft.setOnClickListener(v -> {
            if (AppUtils.isFastClick() && clickListener != null) {
                clickListener.onLeftButtonClick(btn1PurchaseType, bottomInfo);
            }
        });

        tvBottomBuyRight.setOnClickListener(v -> {
            if (AppUtils.isFastClick() && clickListener != null) {
                clickListener.onRightButtonClick(btn2PurchaseType, bottomInfo);
            }
        });

        tvBottomZs.setOnClickListener(v -> {
            if (AppUtils.isFastClick() && clickListener != null) {
                clickListener.onTextClick(textPurchaseType, bottomInfo);
            }
        });

        tvBottom7.setOnClickListener(v -> {
            if (AppUtils.isFastClick() && clickListener != null) {
                // Read at click time, so a later setBottomInfo changes the URL sent.
                String jumpUrl = bottomInfo.getTextRouteUrl();
                clickListener.onType7TextClick(jumpUrl, bottomInfo);
            }
        });
    }

    /**
     * 处理删除线文字
     */
    private void handleStrikeText(TextView textView, String text1, String text2, String textColor) {
        // Without strike text the color goes on the whole view and stays for later plain text;
        // with strike text it becomes a span instead.
        if (text2 == null || TextUtils.isEmpty(text2)) {
            // 没有删除线文字，直接设置
            textView.setText(text1);
            if (textColor != null && !TextUtils.isEmpty(textColor)) {
                textView.setTextColor(Color.parseColor(textColor));
            }
            return;
        }

        // 有删除线文字
        String fullText = text1 + "  " + text2;
        // For text1 "Buy 9" and text2 "19", fullText "Buy 9  19" has length 9. The color span
        // covers 0 to 9, and the strikethrough and 0.8 size spans cover 7 to 9.
        SpannableString spannableString = new SpannableString(fullText);

        // 设置主文字颜色
        if (textColor != null && !TextUtils.isEmpty(textColor)) {
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(textColor)), 0, fullText.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        // 设置删除线文字样式
        spannableString.setSpan(new StrikethroughSpan(), fullText.length() - text2.length(), fullText.length(),
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // 缩小删除线文字
        spannableString.setSpan(new RelativeSizeSpan(0.8f), fullText.length() - text2.length(), fullText.length(),
            0);

        textView.setText(spannableString);
    }

    /**
     * 处理顶部提示文字
     */
    private void handleTopHintText() {
        try {
            // 检查顶部提示数据
            if (bottomTextInfo != null && bottomTextInfo.getTopText() != null) {
                String topText = bottomTextInfo.getTopText();
                if (!TextUtils.isEmpty(topText)) {
                    // 显示顶部容器
                    rlTop.setVisibility(VISIBLE);

                    // 设置背景颜色
                    if (!TextUtils.isEmpty(bottomTextInfo.getTopBgColor())) {
                        // Only a non-empty color replaces the background; otherwise the strip
                        // keeps its current one.
                        rlTop.setBackgroundColor(Color.parseColor(bottomTextInfo.getTopBgColor()));
                    }

                    // 设置文字颜色
                    if (!TextUtils.isEmpty(bottomTextInfo.getTopColor()) && bottomTextInfo.getTopColor()
                        .contains("#")) {
                        // The color is used only when it contains '#'; a value without it is
                        // ignored, not parsed.
                        tvTop.setTextColor(Color.parseColor(bottomTextInfo.getTopColor()));
                    }

                    // Longer hints take more room, so a lower fraction is sent: 23 or more
                    // characters give 0.78, and 22 or fewer give 0.85.
                    float tvHeight = topText.length() > 22 ? 0.78f : 0.85f;
                    notifyUpdateFloatWindowY(tvHeight);

                    // 设置文字内容
                    tvTop.setText(topText);

                    // 设置部分文字颜色
                    if (!TextUtils.isEmpty(bottomTextInfo.getBoldColor())) {
                        // Replaces the plain text set just above with a copy in which the #...#
                        // words take the bold color and lose their marks.
                        setDataColorForm1(topText, tvTop, bottomTextInfo.getBoldColor());
                    }

                    // 设置点击事件
                    tvTop.setOnClickListener(v -> {
                        // Passes the field as it is at click time, which may be newer than the
                        // data that showed this hint.
                        if (clickListener != null) {
                            clickListener.onTopTextClick(bottomTextInfo);
                        }
                    });

                    // Closing sends 0.85, the same fraction as when there is no hint.
                    ivTop.setOnClickListener(v -> {
                        rlTop.setVisibility(GONE);
                        notifyUpdateFloatWindowY(0.85f);
                        if (clickListener != null) {
                            clickListener.onTopCloseClick();
                        }
                    });
                } else {
                    // 隐藏顶部容器
                    rlTop.setVisibility(GONE);
                    notifyUpdateFloatWindowY(0.85f);
                }
            } else {
                // 隐藏顶部容器
                rlTop.setVisibility(GONE);
                notifyUpdateFloatWindowY(0.85f);
            }
        } catch (Exception e) {
            // A bad background color throws after the strip is already visible, which skips the
            // text, the fraction notice and the click handlers.
            e.printStackTrace();
        }
    }

    /**
     * Called only from loadTextIcon, and only when an icon is present.
     */
    private void updateGiveBadge(String badgeText) {
        if (!TextUtils.isEmpty(badgeText)) {
            tvGiveBadge.setVisibility(VISIBLE);
            tvGiveBadge.setText(badgeText);
        } else {
            tvGiveBadge.setVisibility(GONE);
        }
    }

    /**
     * 更新视图显示
     */
    private void updateView() {
        // The hint runs first and sends its fraction, so a type handler such as type 1 can
        // override it; the click handlers are bound after the views are configured.
        if (bottomInfo == null) {
            return;
        }

        try {
            // 先处理顶部提示文字
            handleTopHintText();

            // 获取购买类型
            int btn1PurchaseType = bottomInfo.getBtn1PurchaseType();
            int btn2PurchaseType = bottomInfo.getBtn2PurchaseType();

            // 配置底部条
            switch (bottomInfo.getType()) {
                case 1:
                    // 类型1: 不显示任何内容
                    handleType1();
                    break;

                case 2:
                    // 类型2: 只显示文案
                    handleType2();
                    break;

                case 3:
                    // 类型3: 显示文案和一个按钮
                    handleType3();
                    break;

                case 4:
                    // 类型4: 显示文案和两个按钮
                    handleType4();
                    break;

                case 5:
                    // 类型5: 显示带删除线的单个按钮
                    handleType5();
                    break;

                case 6:
                    // 类型6: 显示两个按钮
                    handleType6();
                    break;

                case 7:
                    // 类型7: 显示单行文字
                    handleType7();
                    break;

                // An unknown type hides the whole bar, and no type handler makes it visible again,
                // so show() is needed after later valid data.
                default:
                    // 默认不显示
                    rootBottomBar.setVisibility(GONE);
                    break;
            }

            // 设置点击事件
            setupClickListeners(btn1PurchaseType, btn2PurchaseType, bottomInfo.getTextPurchaseType());
        } catch (Exception e) {
            // Any handler exception ends here and skips setupClickListeners, so the views keep the
            // handlers from an earlier update, or none.
            e.printStackTrace();
        }
    }

    /**
     * 底部条点击监听器
     */
    public interface OnBottomBarClickListener {
        /**
         * 左侧按钮点击
         *
         * @param buyType 购买类型
         * @param bottomInfoDTO 底部信息对象
         */
        void onLeftButtonClick(int buyType, BottomInfoDTO bottomInfoDTO);

        /**
         * 右侧按钮点击
         *
         * @param buyType 购买类型
         * @param bottomInfoDTO 底部信息对象
         */
        void onRightButtonClick(int buyType, BottomInfoDTO bottomInfoDTO);

        /**
         * 中间文字点击
         *
         * @param buyType 购买类型
         * @param bottomInfoDTO 底部信息对象
         */
        void onTextClick(int buyType, BottomInfoDTO bottomInfoDTO);

        /**
         * type7文本点击
         *
         * @param jumpUrl 跳转地址
         * @param bottomInfoDTO 底部信息对象
         */
        void onType7TextClick(String jumpUrl, BottomInfoDTO bottomInfoDTO);

        /**
         * Receives 0.78, 0.85 or 0.9, chosen by hint length, hint closing and type 1.
         */
        void updateFloatWindowY(float screenPercent);

        /**
         * Called after the strip is hidden and 0.85 has been sent.
         */
        void onTopCloseClick();

        void onTopTextClick(BottomInfoDTO.TopBottomTextInfoDTO info);
    }
}
