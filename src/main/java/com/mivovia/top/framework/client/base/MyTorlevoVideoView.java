package com.mivovia.top.framework.client.base;

import android.content.Context;
import android.util.AttributeSet;

import com.easefun.polyvsdk.video.PolyvVideoView;

public class MyTorlevoVideoView extends PolyvVideoView {
    private static Context context;
    private static MyTorlevoVideoView instance;

    public MyTorlevoVideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public MyTorlevoVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyTorlevoVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTorlevoVideoView(Context context) {
        super(context);
    }

    /**
     * Returns one shared view that is built on the first call, on the application context. The
     * method is synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized MyTorlevoVideoView getInstance() {
        if (instance == null) {
            context = MyApplication.getInstance();
            instance = new MyTorlevoVideoView(context);
        }
        return instance;
    }


}
