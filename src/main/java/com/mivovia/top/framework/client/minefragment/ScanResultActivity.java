/*
 * Draws the "content" intent extra as a 400 by 400 pixel QR code; the back button closes the page.
 */
package com.mivovia.top.framework.client.minefragment;

import android.os.Bundle;
import android.widget.ImageView;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.journeyapps.barcodescanner.BarcodeEncoder;

/**
 * 门票二维码: the ticket JSON from the "content" extra drawn as a QR code for the check-in scan.
 */
public class ScanResultActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_result;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // If ZXing cannot encode the text, for example because it exceeds QR capacity, the
        // exception is printed and no bitmap is set.
        try {
            ((ImageView) findViewById(R.id.iv_rq)).setImageBitmap(new BarcodeEncoder().encodeBitmap(getIntent().getStringExtra("content"), BarcodeFormat.QR_CODE, 400, 400));
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void intData() {
    }
}
