package com.mivovia.top.framework.client.view;

import android.content.Context;
import android.util.AttributeSet;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * Scanner view of the admin capture page: the barcode library's decorated scanner view.
 */
public class ZOrderBarcodeView extends DecoratedBarcodeView {

    public ZOrderBarcodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
