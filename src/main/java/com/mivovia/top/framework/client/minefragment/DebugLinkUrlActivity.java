/*
 * Screen that passes a link string, with itself as context, to AppLinksUtil.getlinkport. The
 * string is either the trimmed text typed into the edit field or one of four fixed links that
 * differ only in productId (4, 811, 834 and 3). The back icon finishes the activity.
 */
package com.mivovia.top.framework.client.minefragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.utils.AppLinksUtil;

public class DebugLinkUrlActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_queren)
    TextView tvQueren;
    @BindView(R.id.edittext)
    EditText edittext;
    @BindView(R.id.tv_zhuoyue)
    TextView tv_zhuoyue;
    @BindView(R.id.tv_zhuoyuexinren)
    TextView tv_zhuoyuexinren;
    @BindView(R.id.tv_yewuzhuren)
    TextView tv_yewuzhuren;
    @BindView(R.id.tv_hangye)
    TextView tv_hangye;

    @Override
    public int getLayoutId() {
        // Only the layout is supplied. init and intData are empty, so all behaviour lives in the
        // click handler.
        return R.layout.activity_debug_linkurl;
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public void intData() {

    }


    @OnClick({R.id.iv_back, R.id.tv_queren, R.id.tv_zhuoyue, R.id.tv_zhuoyuexinren, R.id.tv_yewuzhuren, R.id.tv_hangye})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_queren:
                // No check is made here, so an empty field passes an empty string to getlinkport.
                String linkurl = edittext.getText().toString().trim();
                AppLinksUtil.getlinkport(linkurl, this);
                break;
            case R.id.tv_zhuoyue:
                AppLinksUtil.getlinkport("toppps://systemPackage?tabId=0&productId=4", this);
                break;
            case R.id.tv_zhuoyuexinren:
                AppLinksUtil.getlinkport("toppps://systemPackage?tabId=0&productId=811", this);
                break;
            case R.id.tv_yewuzhuren:
                AppLinksUtil.getlinkport("toppps://systemPackage?tabId=0&productId=834", this);
                break;
            case R.id.tv_hangye:
                AppLinksUtil.getlinkport("toppps://systemPackage?tabId=0&productId=3", this);
                break;
        }
    }
}
