/*
 * A horizontal load footer: the constructor inflates a layout with a hint label, an arrow and a
 * progress bar, and setState switches the hint and visibilities for the current state. updateState
 * turns how many pixels of the footer are showing into NORMAL, PULL or READY against a trigger
 * width. Errors in each method are printed and swallowed.
 */
package com.mivovia.top.framework.client.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mivovia.top.framework.client.R;

public class HorizontalLoadFooter extends LinearLayout {
    private TextView mHintText;
    private ImageView mArrowIcon;
    private ProgressBar mProgressBar;
    /**
     * Threshold in pixels used by updateState; the default 120 is used as-is, while
     * setTriggerWidth treats its argument as dp.
     */
    private int mTriggerWidth = 120;

    private int mState = STATE_NORMAL;

    public static final int STATE_NORMAL = 0;
    public static final int STATE_PULL = 1;
    public static final int STATE_READY = 2;
    public static final int STATE_LOADING = 3;

    public HorizontalLoadFooter(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        try {
            LayoutInflater.from(context).inflate(R.layout.horizontal_load_footer, this, true);
            LayoutParams lp = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            setLayoutParams(lp);
            mHintText = findViewById(R.id.footer_text);
            mArrowIcon = findViewById(R.id.footer_arrow);
            mProgressBar = findViewById(R.id.footer_progress);
            // Because mState already starts at STATE_NORMAL, this call returns at the equality
            // check and leaves the views as inflated.
            setState(STATE_NORMAL);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setState(int state) {
        try {
            // Repeated states return early, so the views are touched only on a change.
            if (mState == state) {
                return;
            }
            mState = state;
            // Only READY and NORMAL change the views; any other value is just recorded in mState.
            if (state == STATE_READY) {
                mArrowIcon.setVisibility(VISIBLE);
                mProgressBar.setVisibility(GONE);
                mHintText.setText("释放跳转");
            } else if (state == STATE_NORMAL) {
                mArrowIcon.setVisibility(VISIBLE);
                mProgressBar.setVisibility(GONE);
                mHintText.setText("滑动加载更多");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setTriggerWidth(int width) {
        // Converts dp to whole pixels with the display density, e.g. 60 dp at density 2.0 becomes
        // 120 px.
        mTriggerWidth = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, width, getResources().getDisplayMetrics());
    }

    public void updateState(int visibleWidth) {
        try {
            int state;
            // With a 120 px trigger: 0 or less gives NORMAL, 60 gives PULL, and 120 or 150 gives
            // READY.
            if (visibleWidth <= 0) {
                state = STATE_NORMAL;
            } else if (visibleWidth >= mTriggerWidth) {
                state = STATE_READY;
            } else {
                state = STATE_PULL;
            }
            if (mState != state) {
                setState(state);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
