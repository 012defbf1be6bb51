/*
 * Shows a text either cut to the view's max line count followed by a "...展开" link, or in full
 * followed by a "收起" link, flipping state when the link is tapped. init converts the character
 * widths and chooses the link strings, then toggle(boolean) posts work that first stores
 * getWidth() and then builds the collapsed or expanded text. The measuring layouts in setCloseText
 * and setExpandText depend on that stored width. mMaxLines keeps the collapsed limit across
 * expansion because the setMaxLines override only records a value while it is 0, and mIsExpanding
 * decides which way toggle() goes next.
 */
package com.mivovia.top.framework.client.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class ExpandTextView2 extends AppCompatTextView {
    private int mWidth = Integer.MAX_VALUE;
    /**
     * Remembered collapsed limit; when it is 0, setCloseText skips cutting and shows the full text
     * without a link.
     */
    private int mMaxLines = 0;

    private SpannableString SPAN_TO_EXPAND = null;             //展开的内容
    private SpannableString SPAN_TO_CLOSE = null;             //收起的内容
    private String originText;
    /**
     * Selects the converter init applies: true uses ToDBC toward ASCII, false uses toDBC toward
     * full-width.
     */
    private boolean ToDBC = true;              //是否将文字转成半角字符

    /**
     * Set true only when setExpandText actually expands; toggle() flips on it and init avoids
     * re-reading getMaxLines while it holds.
     */
    private boolean mIsExpanding = false;
    private int mToExpandImageWidth = 0;
    private int mToCloseImageWidth = 0;
    private int mOriginTextLines;


    public ExpandTextView2(Context context) {
        super(context);
    }

    /**
     * Turns 12288 into a plain space and each full-width form between 65281 and 65374 into its
     * ASCII counterpart by subtracting 65248, so 65345 becomes 97 ('a').
     */
    public static String ToDBC(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 12288) {
                //若是空格就转换成半角的空格
                c[i] = (char) 32;
                continue;
            }

            if (c[i] > 65280 && c[i] < 65375)
                //全角转半角
                c[i] = (char) (c[i] - 65248);
        }
        return new String(c);
    }

    /**
     * mWidth stays Integer.MAX_VALUE until a posted toggle reads getWidth(); both branches
     * subtract padding.
     */
    private Layout createWorkingLayout(String workingText) {
        if (Build.VERSION.SDK_INT > 23) {
            return StaticLayout.Builder.obtain(workingText, 0, workingText.length(), getPaint(), mWidth - getPaddingLeft() - getPaddingRight()).build();
        } else
            return new StaticLayout(workingText, getPaint(), mWidth - getPaddingLeft() - getPaddingRight(), Layout.Alignment.ALIGN_NORMAL, getLineSpacingMultiplier(), getLineSpacingExtra(), false);
    }

    /**
     * Keeps '\n', turns a space into 12288 and adds 65248 to any other character below 127, so 97
     * ('a') becomes 65345.
     */
    private static String toDBC(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == '\n') {
                continue;
            }
            if (c[i] == 32) {
                //若是空格就转换成全角的空格
                c[i] = (char) 12288;
                continue;
            }

            if (c[i] < 127)
                c[i] = (char) (c[i] + 65248);
        }
        return new String(c);
    }

    public SpannableString getDefaultToCloseSpannableString() {
        SpannableString spannedContent = new SpannableString("收起");
        final UnderlineSpan underlineSpan = new UnderlineSpan();
        spannedContent.setSpan(underlineSpan, 0, 2, 0);
        final ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#1B6FDB"));
        spannedContent.setSpan(blueSpan, 0, 2, 0);
        // Both characters carry the click, which only fires because the render methods set
        // LinkMovementMethod.
        spannedContent.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                toggle();
            }
        }, 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        final ForegroundColorSpan blueSpan1 = new ForegroundColorSpan(Color.parseColor("#1B6FDB"));
        spannedContent.setSpan(blueSpan1, 0, 2, 0);
        return spannedContent;
    }

    public SpannableString getDefaultToExpandSpannableString() {
        SpannableString spannedContent = new SpannableString("...展开");
        final UnderlineSpan underlineSpan = new UnderlineSpan();
        // Range 3 to 5 styles only the two characters after "...", leaving the dots plain and not
        // clickable.
        spannedContent.setSpan(underlineSpan, 3, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannedContent.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                toggle();
            }
        }, 3, 5, 0);
        final ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#1B6FDB"));
        spannedContent.setSpan(blueSpan, 3, 5, 0);
        return spannedContent;
    }

    /**
     * Any failure, including from a listener, is printed and leaves the view unchanged; the first
     * render happens later through the posted toggle.
     */
    public void init(boolean isExpanded, String text, @Nullable CreateAppenderListener listener) {
        try {
            if (!mIsExpanding) mMaxLines = getMaxLines();//初始化最大显示行数
            // Text is converted once here, so a later setToDBC call does not change what is shown
            // until init runs again.
            originText = ToDBC ? ToDBC(text) : toDBC(text);//全角/半角转换
            if (listener != null){
                SPAN_TO_CLOSE = listener.getDefaultToCloseSpannableString();
                SPAN_TO_EXPAND = listener.getDefaultToExpandSpannableString();
            }else {
                SPAN_TO_CLOSE = getDefaultToCloseSpannableString();
                SPAN_TO_EXPAND = getDefaultToExpandSpannableString();
            }
            mOriginTextLines = createWorkingLayout(originText).getLineCount();//获取原文本行数
            toggle(isExpanded);
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the collapsed view: cuts the text at the end of line mMaxLines, trims until the
     * expand link fits, then appends it.
     */
    public void setCloseText() {
        try {
            mIsExpanding = false;
            setMaxLines(mMaxLines);
            boolean isAppenderShow = false;
            String mChangedText = originText;
            if (mMaxLines != 0) {
                final Layout layout = createWorkingLayout(originText);//创建一个纯文本的layout
                mOriginTextLines = layout.getLineCount();
                if (mOriginTextLines > mMaxLines) {
                    //原文本行数大于最大显示行数时，先预留出添加展开/收起文本内容显示的空间
                    mChangedText = originText.substring(0, layout.getLineEnd(mMaxLines - 1)).trim();
                    final float originWidth = getPaint().measureText(mChangedText);
                    float appendWidth = getPaint().measureText(mChangedText + SPAN_TO_EXPAND);
                    // Both widths are single-line measurements, so the loop stops once the removed
                    // characters are at least as wide as the link text plus mToExpandImageWidth,
                    // e.g. a 45px link with 15px characters removes three.
                    while (appendWidth + mToExpandImageWidth > originWidth) {//当改变文字后大于原文的宽度，继续删减
                        int length = mChangedText.length() - 1;
                        // An empty string ends the trimming even if the link still does not fit.
                        if (length == -1) break;
                        mChangedText = mChangedText.substring(0, length);
                        appendWidth = getPaint().measureText(mChangedText + SPAN_TO_EXPAND);
                    }
                    isAppenderShow = true;
                }
            }
            // Plain setText drops any spans; the link appended next brings its own.
            setText(mChangedText);
            if (isAppenderShow) {
                append(SPAN_TO_EXPAND);//再添加
            }
            this.setMovementMethod(LinkMovementMethod.getInstance());//使点击生效
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the expanded view; when the text fits within mMaxLines it returns early and the view
     * stays collapsed with mIsExpanding false.
     */
    public void setExpandText() {
        try {
            Layout layout = createWorkingLayout(originText);
            mOriginTextLines = layout.getLineCount();
            if (mOriginTextLines <= mMaxLines) {
                return;
            }
            mIsExpanding = true;
            // Removes the line limit for the full text; the override keeps the stored collapsed
            // limit once it is non-zero.
            setMaxLines(Integer.MAX_VALUE);
            Layout addedLayout = createWorkingLayout(originText + SPAN_TO_CLOSE);
            // Compares line counts with and without the close link: if the link would start a new
            // line, an explicit newline puts it there so it stands alone, otherwise it follows the
            // last word.
            if (addedLayout.getLineCount() > layout.getLineCount()) {
                setText(originText+"\n");
            } else {
                setText(originText);
            }
            append(SPAN_TO_CLOSE);//添加关闭的字符
            this.setMovementMethod(LinkMovementMethod.getInstance());//使点击生效
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    public ExpandTextView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public ExpandTextView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getToCloseImageWidth() {
        return mToCloseImageWidth;
    }

    public int getToExpandImageWidth() {
        return mToExpandImageWidth;
    }

    /**
     * Long clicks are forced off whatever value is passed.
     */
    @Override
    public void setLongClickable(boolean longClickable) {
        super.setLongClickable(false);
    }

    /**
     * Saves the value only while mMaxLines is 0, so expanding to Integer.MAX_VALUE keeps the
     * earlier collapsed limit.
     */
    @Override
    public void setMaxLines(int maxlines) {
        if (mMaxLines == 0) {
            //这里保留最原始的值，getMaxLines会因为后灯为max int 而无法正确获取
            mMaxLines = maxlines;
        }
        super.setMaxLines(maxlines);
    }

    /**
     * Runs after the current layout pass via post, so getWidth() returns the laid-out width used
     * by the measuring layouts.
     */
    public void toggle(final boolean isExpanding) {
        post(new Runnable() {
            @Override
            public void run() {
                mWidth = getWidth();
                if (isExpanding) {
                    setExpandText();
                } else {
                    setCloseText();
                }
            }
        });
    }

    /**
     * Invoked by both link spans; moves to the state opposite mIsExpanding.
     */
    public void toggle() {
        if (mIsExpanding) {
            toggle(false);
        } else {
            toggle(true);
        }
    }

    public void setToCloseImageWidth(int mToCloseImageWidth) {
        this.mToCloseImageWidth = mToCloseImageWidth;
    }

    public void setToDBC(boolean flag) {
        ToDBC = flag;
    }

    public void setToExpandImageWidth(int mToExpandImageWidth) {
        this.mToExpandImageWidth = mToExpandImageWidth;
    }


    /**
     * Lets init take both link strings from the caller; the expand string's plain text decides how
     * much setCloseText trims, and taps work only if the caller's spans handle them.
     */
    public interface CreateAppenderListener {
        SpannableString getDefaultToCloseSpannableString();

        SpannableString getDefaultToExpandSpannableString();
    }
}
