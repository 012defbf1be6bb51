/*
 * Shows a text either cut to the view's max line count with a trailing "...展开" link, or in full
 * with a trailing "收起" link, and switches between the two when a link is tapped. init converts the
 * text's character widths, picks the link strings (from a listener or the built-in ones), then
 * calls toggle(boolean), which posts a task that stores getWidth() and runs setExpandText or
 * setCloseText. Both measure wrapping with createWorkingLayout against that stored width. They
 * share the converted text, the remembered collapsed line limit and mIsExpanding, which the
 * no-argument toggle reads to choose the next state. A caller-given character range is painted
 * grey in both states.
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

public class ExpandTextView1 extends AppCompatTextView {
    private int mWidth = Integer.MAX_VALUE;
    /**
     * Collapsed line limit; 0 means no limit is known, and setCloseText then shows the whole text
     * with no link.
     */
    private int mMaxLines = 0;

    private SpannableString SPAN_TO_EXPAND = null;             //展开的内容
    private SpannableString SPAN_TO_CLOSE = null;             //收起的内容
    private String originText;
    private boolean ToDBC = true;              //是否将文字转成半角字符

    /**
     * True only after setExpandText has really expanded; toggle() reads it to pick the opposite
     * state, and init skips getMaxLines while it is true because the view then holds
     * Integer.MAX_VALUE.
     */
    private boolean mIsExpanding = false;
    private int mToExpandImageWidth = 0;
    private int mToCloseImageWidth = 0;
    private int mOriginTextLines;
    /**
     * Character range painted #999999 over the #333333 base colour; it must lie inside whatever
     * text is shown, or setSpan throws and the catch leaves the previous content on screen.
     */
    private int startindex;
    private int endindex;

    public ExpandTextView1(Context context) {
        super(context);
    }

    /**
     * Maps the ideographic space 12288 to an ASCII space and full-width forms 65281–65374 to ASCII
     * by subtracting 65248, e.g. 65313 becomes 65 ('A'); every other character passes through.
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
     * Measures how originText wraps; mWidth is Integer.MAX_VALUE until a posted toggle has stored
     * getWidth(), so layouts built before that report far fewer lines. Both branches subtract
     * padding.
     */
    private Layout createWorkingLayout(String workingText) {
        if (Build.VERSION.SDK_INT > 23) {
            return StaticLayout.Builder.obtain(workingText, 0, workingText.length(), getPaint(), mWidth - getPaddingLeft() - getPaddingRight()).build();
        } else
            return new StaticLayout(workingText, getPaint(), mWidth - getPaddingLeft() - getPaddingRight(), Layout.Alignment.ALIGN_NORMAL, getLineSpacingMultiplier(), getLineSpacingExtra(), false);
    }

    /**
     * Reverse of ToDBC: keeps newlines, turns spaces into 12288 and shifts every other character
     * below 127, control characters included, up by 65248, e.g. 65 ('A') becomes 65313.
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
        // The whole two-character word is clickable; taps reach it only because the render methods
        // install LinkMovementMethod.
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
        // Indices 3 to 5 cover just the two characters after the three dots, so the dots stay
        // unstyled and unclickable.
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
     * Stores the grey range, converts the text, picks the link strings and schedules the first
     * render; any exception is printed and the view keeps its old content.
     */
    public void init(boolean isExpanded, String text, int startindex, int endindex, @Nullable CreateAppenderListener listener) {
        try {
            this.startindex = startindex;
            this.endindex = endindex;
            if (!mIsExpanding) mMaxLines = getMaxLines();//初始化最大显示行数
            // Conversion happens only here, so setToDBC must be called before init to have any
            // effect.
            originText = ToDBC ? ToDBC(text) : toDBC(text);//全角/半角转换
            if (listener != null) {
                SPAN_TO_CLOSE = listener.getDefaultToCloseSpannableString();
                SPAN_TO_EXPAND = listener.getDefaultToExpandSpannableString();
            } else {
                SPAN_TO_CLOSE = getDefaultToCloseSpannableString();
                SPAN_TO_EXPAND = getDefaultToExpandSpannableString();
            }
            mOriginTextLines = createWorkingLayout(originText).getLineCount();//获取原文本行数
            toggle(isExpanded);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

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
                    // Widths are measured as one unwrapped run, so characters come off the end
                    // until the link plus mToExpandImageWidth fits in the space freed: with a 60px
                    // link, 0 image width and 15px characters, four are dropped. The concatenation
                    // uses the link's plain text, so its spans do not affect measuring.
                    while (appendWidth + mToExpandImageWidth > originWidth) {//当改变文字后大于原文的宽度，继续删减
                        int length = mChangedText.length() - 1;
                        // Ends the loop once the text is empty, which happens when the link is
                        // wider than the whole cut text.
                        if (length == -1) break;
                        mChangedText = mChangedText.substring(0, length);
                        appendWidth = getPaint().measureText(mChangedText + SPAN_TO_EXPAND);
                    }
                    isAppenderShow = true;
                }
            }
            // Base colour is set first; the grey span then overrides it only on
            // startindex..endindex.
            setTextColor(Color.parseColor("#333333"));
            SpannableString spannableString = new SpannableString(mChangedText);
            // 设置前景色
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#999999"));
            spannableString.setSpan(foregroundColorSpan, startindex, endindex, 0);
            setText(spannableString);
            if (isAppenderShow) {
                // Appending keeps the link's spans, including its ClickableSpan, right after the
                // trimmed last line.
                append(SPAN_TO_EXPAND);//再添加
            }
            this.setMovementMethod(LinkMovementMethod.getInstance());//使点击生效
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns without touching the view when the text already fits in mMaxLines, so mIsExpanding
     * stays false and no close link appears.
     */
    public void setExpandText() {
        try {
            Layout layout = createWorkingLayout(originText);
            mOriginTextLines = layout.getLineCount();
            if (mOriginTextLines <= mMaxLines) {
                return;
            }
            mIsExpanding = true;
            setMaxLines(Integer.MAX_VALUE);
            Layout addedLayout = createWorkingLayout(originText + SPAN_TO_CLOSE);
            setTextColor(Color.parseColor("#333333"));
            SpannableString spannableString = new SpannableString(originText);
            // 设置前景色
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#999999"));
            spannableString.setSpan(foregroundColorSpan, startindex, endindex, 0);
            // If adding the close link would wrap onto an extra line, a newline is inserted so the
            // link sits alone on that line; e.g. four lines that become five with the link get
            // "\n" first, otherwise the link trails the last line.
            if (addedLayout.getLineCount() > layout.getLineCount()) {
                setText(spannableString);
                append("\n");
            } else {
                setText(spannableString);
            }
            append(SPAN_TO_CLOSE);//添加关闭的字符
            this.setMovementMethod(LinkMovementMethod.getInstance());//使点击生效
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    public ExpandTextView1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getToCloseImageWidth() {
        return mToCloseImageWidth;
    }

    public int getToExpandImageWidth() {
        return mToExpandImageWidth;
    }

    /**
     * Ignores the argument and always disables long clicks.
     */
    @Override
    public void setLongClickable(boolean longClickable) {
        super.setLongClickable(false);
    }

    /**
     * Records a value only while mMaxLines is 0, so the Integer.MAX_VALUE set when expanding does
     * not replace the collapsed limit.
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
     * Posting delays the work until the view has a measured width, which every later
     * createWorkingLayout call depends on.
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
     * Called from the link ClickableSpans; switches to the state opposite mIsExpanding.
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
     * Lets init take both link strings from the caller; setCloseText trims by the expand string's
     * measured text, and any tap handling must come from spans the caller puts on it.
     */
    public interface CreateAppenderListener {
        SpannableString getDefaultToCloseSpannableString();

        SpannableString getDefaultToExpandSpannableString();
    }

    public ExpandTextView1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
