// Stand-in for the DLNA cast SDK (sender): the application the sender runs in.
package com.pelnemex.dlnasender;

import android.app.Application;
import android.content.Context;

import java.lang.ref.WeakReference;

public class SenderEnv {
    private static final SenderEnv INSTANCE = new SenderEnv();
    public Application application;
    public WeakReference<Context> context;

    public static SenderEnv getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return context.get();
    }
}
