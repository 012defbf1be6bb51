package com.mivovia.top.framework.client.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivovia.top.framework.client.AppRun;
import com.mivovia.top.framework.client.utils.AppUtils;

import java.util.function.BooleanSupplier;

/** Helpers of the order and payment tests. */
public final class OrderRun {
    private OrderRun() {
    }

    /**
     * Before a click a user makes: ButterKnife's debounced clicks wait for a re-enable posted to
     * the main looper (dropped when an earlier test ends right after a click), and
     * AppUtils.isFastClick wants a real second since its last call.
     */
    public static void ready() throws ReflectiveOperationException {
        set(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        set(AppUtils.class, "lastClickTime", 0L);
    }

    private static void set(Class<?> owner, String name, Object value) throws ReflectiveOperationException {
        java.lang.reflect.Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Lets the looper run until the answers that were asked for have come in. */
    public static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            AppRun.settle(100);
        }
    }

    /** The screen's view tree as AppRun prints it. */
    public static String shown(Activity screen) {
        StringBuilder out = new StringBuilder();
        AppRun.dump(screen.getWindow().getDecorView(), 0, out);
        return out.toString();
    }

    /** Whether a TextView in the view tree holds exactly this text. */
    public static boolean shows(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
