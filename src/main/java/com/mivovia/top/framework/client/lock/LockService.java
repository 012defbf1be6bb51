/*
 * Declares a service whose onBind returns null, so no client can bind to it.
 */
package com.mivovia.top.framework.client.lock;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 锁屏服务
 */
public class LockService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
