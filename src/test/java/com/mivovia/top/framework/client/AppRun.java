package com.mivovia.top.framework.client;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.time.Duration;

/** Runs the app as a user would: starts a screen, lets time pass, follows the screens it opens. */
public final class AppRun {
    private AppRun() {
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Taps a view as a user does: the click, then what it posts to the main looper. */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Drags a view up or down as a user does: touches it at (100, fromY), moves five steps of
     * 40 dp 20 ms apart (direction -1 up, 1 down), lets go, and runs what it posts to the main looper.
     */
    public static void drag(View view, float fromY, int direction) {
        float step = 40 * view.getResources().getDisplayMetrics().density;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, i * 20, MotionEvent.ACTION_MOVE, 100, fromY + direction * i * step, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(0, 120, MotionEvent.ACTION_UP, 100, fromY + direction * 5 * step, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets the main looper run for the given time while answers from the backend come in; after
     * each step it waits (in real time, at most 5 s) for the app's requests under way, so that a
     * slow machine gets its answers at the same looper time as a fast one.
     */
    public static void settle(long millis) {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                for (int i = 0; i < 500 && openRequests() > 0; i++) {
                    Thread.sleep(10);
                }
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** The requests the app's HTTP client (RxHttpUtils) has under way. */
    public static int openRequests() {
        try {
            java.lang.reflect.Field field = com.allen.library.RxHttpUtils.class.getDeclaredField("retrofit");
            field.setAccessible(true);
            retrofit2.Retrofit retrofit = (retrofit2.Retrofit) field.get(null);
            return retrofit == null ? 0 : ((okhttp3.OkHttpClient) retrofit.callFactory()).dispatcher().runningCallsCount();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Waits, then opens the screens each screen starts, and goes back to the one below when a
     * screen closes, until the screen in front neither starts another nor closes; returns it.
     */
    @SuppressWarnings("unchecked")
    public static Activity follow(Activity current, long millis) throws ClassNotFoundException {
        java.util.ArrayDeque<Activity> below = new java.util.ArrayDeque<>();
        for (int step = 0; step < 10; step++) {
            settle(millis);
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                if (!current.isFinishing()) {
                    below.push(current);
                }
                current = start(cls, next);
            } else if (current.isFinishing() && !below.isEmpty()) {
                current = below.pop();
            } else {
                return current;
            }
        }
        return current;
    }

    /** Prints a view tree: class, id, text and visibility of each view. */
    public static void dump(View v, int depth, StringBuilder out) {
        Resources res = v.getResources();
        out.append("  ".repeat(depth)).append(v.getClass().getName());
        if (v.getId() != View.NO_ID) {
            try {
                out.append(" id=").append(res.getResourceEntryName(v.getId()));
            } catch (Resources.NotFoundException e) {
                out.append(" id=0x").append(Integer.toHexString(v.getId()));
            }
        }
        if (v.getVisibility() != View.VISIBLE) {
            out.append(v.getVisibility() == View.GONE ? " GONE" : " INVISIBLE");
        }
        if (v instanceof TextView) {
            out.append(" text=\"").append(((TextView) v).getText()).append('"');
        }
        out.append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), depth + 1, out);
            }
        }
    }
}
