package com.mivovia.top.framework.client.findfragment;

import android.content.Context;
import android.view.LayoutInflater;

import com.mivovia.top.framework.client.minefragment.PicAdapter1;

/**
 * The article's picture grid: PicAdapter1's rows and taps, inflated from the context.
 */
public class PicAdapter extends PicAdapter1 {
    public PicAdapter(String[] data, Context context) {
        super(data, LayoutInflater.from(context), context);
    }
}
