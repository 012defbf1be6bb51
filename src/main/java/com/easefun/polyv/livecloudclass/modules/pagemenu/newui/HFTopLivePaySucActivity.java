/*
 * Shows a purchase-success screen built from values in the launching intent, then broadcasts a
 * refresh event. getLayoutId copies the intent extras into fields, and init builds the views from
 * them, tinting the expiry date and the purchased-courses path. Both buttons just close the
 * screen. About 100 ms after setup, the handler posts a ZBRefreshEvent carrying productType on the
 * default EventBus, and onDestroy drops that message if it is still pending.
 */
package com.easefun.polyv.livecloudclass.modules.pagemenu.newui;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allen.library.view.floatwindow.FloatWindow;
import com.easefun.polyv.livecloudclass.R;
import com.easefun.polyv.livecloudclass.modules.data.BaseActivity;
import com.easefun.polyv.livecloudclass.modules.data.PayBean;
import com.easefun.polyv.livecloudclass.modules.data.ZBRefreshEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HFTopLivePaySucActivity extends BaseActivity {


    String tag;
    private ImageView ivBack;
    private TextView tvTimelimit;
    private TextView tv_location;
    private TextView tvGotoplayactivity;
    private int productType;
    private String productName;
    private String amount;
    private int orderId;
    private String products;
    private String expTime;
    private int liveStatus;
    private String liveEffTime;
    private String liveExpTime;
    private List<PayBean.DataBean.LiveListBean> liveList;
    private boolean isSuccess = false;

    @Override
    public void init(Bundle savedInstanceState) {
        initView();
    }

    @Override
    public void intData() {
    }

    @Override
    public int getLayoutId() {
        // initView reads productName and expTime, so these fields must be filled before init runs.
        // A missing int extra becomes 0 and a missing string becomes null.
        productName = getIntent().getStringExtra("productName");
        amount = getIntent().getStringExtra("amount");
        orderId = getIntent().getIntExtra("orderId", 0);
        products = getIntent().getStringExtra("product");
        productType = getIntent().getIntExtra("productType", 0);
        liveStatus = getIntent().getIntExtra("liveStatus", 0);
        liveEffTime = getIntent().getStringExtra("liveEffTime");
        liveExpTime = getIntent().getStringExtra("liveExpTime");
        expTime = getIntent().getStringExtra("ExpTime");
        liveList = (List<PayBean.DataBean.LiveListBean>) getIntent().getSerializableExtra("liveList");

        return R.layout.activity_top_liv_pay_suchf;
    }

    private void initView() {
        ivBack = (ImageView) findViewById(R.id.iv_back);
        tvTimelimit = (TextView) findViewById(R.id.tv_timelimit);
        tv_location = (TextView) findViewById(R.id.tv_location);
        tvGotoplayactivity = (TextView) findViewById(R.id.tv_gotoplayactivity);
        tvGotoplayactivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The colour span runs from the first occurrence of expTime to the end of the text. For
        // example, with productName "Java" the prefix 《Java》学习有效期到 is 12 characters, so start is
        // 12. If expTime also appears inside the name, the span starts earlier.
        String validityText = "《" + productName + "》" + "学习有效期到" + expTime;
        SpannableString spannableString = new SpannableString(validityText);
        int start = validityText.indexOf(expTime);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#1B6FDB")), start, validityText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvTimelimit.setText(spannableString);
        SpannableString mSpannableString = new SpannableString("可到“学课”->“已购课程”中查看");
        // Indices 2 to 14 (end exclusive) cover “学课”->“已购课程” with its quotes, leaving 可到 and 中查看
        // in the default colour. They must be changed if the sentence is reworded.
        int pathStart = 2;
        int pathEnd = 14;
        mSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#1B6FDB")), pathStart, pathEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_location.setText(mSpannableString);

        // After the label is set, message 1 is queued 100 ms ahead, and handleMessage turns it
        // into the event post.
        tvGotoplayactivity.setText("返回课程播放页");
        //发送ZBRefreshEvent
        handler.sendEmptyMessageDelayed(1, 100);

    }

    /**
     * Only msg.what 1 is handled, posting a ZBRefreshEvent with the productType read from the
     * intent. Any other code is ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    EventBus.getDefault().post(new ZBRefreshEvent(productType));
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // If the screen closes within the 100 ms delay, removing message 1 keeps the refresh event
        // from being posted afterwards.
        if (handler != null) {
            handler.removeMessages(1);
            handler = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        tag = getIntent().getStringExtra("tag");

        // get() is checked for null before isShowing, so a floating window that was never created
        // is simply skipped.
        if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
            FloatWindow.get().hide();
        }
    }

}
