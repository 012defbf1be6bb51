package com.mivovia.top.framework.client;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivovia.top.framework.client.utils.AppLinksUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

import org.robolectric.RuntimeEnvironment;

/** What the product pages' tests share: open screens as the app does and read what they show. */
public final class ProductScreens {
    private ProductScreens() {
    }

    /** Starts a screen and lets the backend stand-in answer its requests. */
    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        T screen = AppRun.start(cls, intent);
        quiet();
        return screen;
    }

    /** Lets the looper run until no request has been open for half a second of looper time (at most 30 s). */
    public static void quiet() {
        int still = 0;
        for (int i = 0; i < 300 && still < 5; i++) {
            AppRun.settle(100);
            still = AppRun.openRequests() > 0 ? 0 : still + 1;
        }
    }

    /** Follows a toppps:// link through the app's router and opens the screen it starts. */
    @SuppressWarnings("unchecked")
    public static Activity route(String link) throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        AppLinksUtil.getlinkport(link, app);
        Intent next = shadowOf(app).getNextStartedActivity();
        return open((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next);
    }

    /** The texts of the TextViews on screen, in view order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Taps the text, or the nearest view around it that takes taps, once the app's double-tap guard has passed. */
    public static void tap(View root, String text) throws InterruptedException {
        View view = find(root, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        Thread.sleep(1100);
        view.performClick();
        quiet();
    }

    /** The shown TextView with exactly this text. */
    public static TextView find(View view, String text) {
        if (view.isShown() && view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static final ExecutorService TAKER = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r);
        thread.setDaemon(true);
        return thread;
    });
    private static Future<RecordedRequest> next;

    /** The next request to the backend whose path holds the part; earlier ones are skipped. */
    public static String requested(String part) throws Exception {
        while (true) {
            if (next == null) {
                next = TAKER.submit(BackendApplication.backend::takeRequest);
            }
            RecordedRequest request = next.get(5, TimeUnit.SECONDS);
            next = null;
            if (request.getPath().contains(part)) {
                return request.getPath();
            }
        }
    }
}
