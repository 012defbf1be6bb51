/*
 * Checks PLVMutableEvent delivery: duplicate registration, removal, clearing, an observer that
 * removes itself mid-delivery, and a view-bound observer that stops once its view leaves the
 * window. Each test gets a fresh event, received list and observer; the one observer instance is
 * reused, so the removal and duplicate checks compare the same object.
 */
package com.pelrinex.foundationsdk.component.event;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import com.pelrinex.foundationsdk.utils.PLVSugarUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Runs on a plain Application, so none of the app's own start-up code runs around these checks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PLVEventTest {

    private final PLVMutableEvent<String> event = new PLVMutableEvent<>();
    private final List<String> received = new ArrayList<>();
    private final PLVSugarUtil.Consumer<String> observer = received::add;

    @Test
    public void observerRegisteredTwiceGetsEachValueOnce() {
        event.observe(observer);
        // Registering the same observer again adds no second delivery.
        event.observe(observer);
        event.set("a");
        assertEquals(List.of("a"), received);
    }

    @Test
    public void removedAndClearedObserversGetNothing() {
        event.observe(observer);
        event.removeObserver(observer);
        event.set("a");
        event.observe(observer);
        // clearObserver drops the re-added observer as well, so b reaches no one.
        event.clearObserver();
        event.set("b");
        assertEquals(List.of(), received);
    }

    @Test
    public void observerMayRemoveItselfWhileValueIsDelivered() {
        event.observe(new PLVSugarUtil.Consumer<String>() {
            @Override
            public void accept(String value) {
                received.add("once:" + value);
                event.removeObserver(this);
            }
        });
        event.observe(observer);
        // Delivery follows registration order, and the self-removing observer does not keep the
        // other one from getting a in the same round.
        event.set("a");
        event.set("b");
        assertEquals(List.of("once:a", "a", "b"), received);
    }

    @Test
    public void viewObserverStopsAfterDetach() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        // The view has to be attached to a window so that removing it later counts as a detach.
        activity.setContentView(parent);
        View view = new View(activity);
        parent.addView(view);
        PLVEventKt.observeUntilViewDetached(event, view, observer);
        event.set("a");
        // Removing the view from its parent detaches it, ending the observation before b is set.
        parent.removeView(view);
        event.set("b");
        assertEquals(List.of("a"), received);
    }
}
