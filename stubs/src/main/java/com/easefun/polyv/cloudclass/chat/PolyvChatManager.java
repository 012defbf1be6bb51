// Stand-in for the Polyv cloud-class SDK's PolyvChatManager: the live chat room. There is no chat
// socket here: a login with the ids given reports the login as done on the main thread, sending
// goes nowhere and no message arrives.
package com.easefun.polyv.cloudclass.chat;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.easefun.polyv.foundationsdk.log.PolyvCommonLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the Polyv SDK's chat manager, which keeps a socket to the Polyv chat service, nothing
 * here leaves the device; login only checks that userId and channelId are not empty.
 */
public class PolyvChatManager {
    public static final int STATUS_LOGINING = 1;
    public static final int STATUS_LOGINSUCCESS = 2;
    public static final int STATUS_LOGINFAIL = 3;

    private static final String TAG = "PolyvChatManager";
    private static PolyvChatManager instance;

    public String userId;
    public String userType;
    private String accountId;
    private final List<PolyvConnectStatusListener> connectStatusListeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized PolyvChatManager getInstance() {
        if (instance == null) {
            instance = new PolyvChatManager();
        }
        return instance;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void addConnectStatusListener(PolyvConnectStatusListener listener) {
        connectStatusListeners.add(listener);
    }

    /**
     * Message listeners are dropped here, while the Polyv SDK passes chat socket messages to them.
     */
    public void addNewMessageListener(PolyvNewMessageListener listener) {
    }

    public void addNewMessageListener(PolyvNewMessageListener2 listener) {
    }

    public void setSocketCallbackListener(PolyvSocketCallbackListener listener) {
    }

    public void setProhibitedWordListener(IPolyvProhibitedWordListener listener) {
    }

    public void login(String userId, String channelId, String nickName) {
        login(userId, channelId, nickName, null);
    }

    public void login(String userId, String channelId, String nickName, String avatarUrl) {
        this.userId = userId;
        final boolean ok = !TextUtils.isEmpty(userId) && !TextUtils.isEmpty(channelId);
        notifyStatus(STATUS_LOGINING, null);
        handler.post(new Runnable() {
            @Override
            public void run() {
                notifyStatus(ok ? STATUS_LOGINSUCCESS : STATUS_LOGINFAIL, ok ? null : new IllegalArgumentException("userId和channelId不能为空"));
            }
        });
    }

    private void notifyStatus(int status, Throwable cause) {
        for (PolyvConnectStatusListener listener : new ArrayList<>(connectStatusListeners)) {
            listener.onConnectStatusChange(status, cause);
        }
    }

    public void sendInteractiveSocketMessage(String event, Object message, int emitTimes, String type) {
        PolyvCommonLog.d(TAG, "no chat socket, not sent: " + type);
    }

    public void destroy() {
        // Posted login results still pending are removed, so a destroy right after login reports
        // only STATUS_LOGINING.
        handler.removeCallbacksAndMessages(null);
        connectStatusListeners.clear();
    }
}
