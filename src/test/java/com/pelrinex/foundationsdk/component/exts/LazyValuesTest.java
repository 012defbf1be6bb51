/*
 * Checks the lazy-value helpers: Lazy runs its initializer once, AsyncLazy starts its initializer
 * again for each request until one is answered and then serves the cached value, MutableValue runs
 * a once listener only on the first set, and Nullables falls back to a default. The inits counter
 * counts initializer runs, and pending keeps the last initializer AsyncLazy handed out so a test
 * can answer it later.
 */
package com.pelrinex.foundationsdk.component.exts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pelrinex.foundationsdk.utils.PLVSugarUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import org.junit.Test;

public class LazyValuesTest {

    private int inits;
    private PLVSugarUtil.Consumer<String> pending;

    private final AsyncLazy<String> asyncLazy = new AsyncLazy<String>() {
        @Override
        public void onLazyInit(PLVSugarUtil.Consumer<String> initializer) {
            inits++;
            pending = initializer;
        }
    };

    @Test
    public void lazyInitializesOnce() {
        Lazy<Integer> lazy = new Lazy<Integer>() {
            @Override
            public Integer onLazyInit() {
                return ++inits;
            }
        };
        assertFalse(lazy.isInitialized());
        // The first get runs onLazyInit, which returns 1; the second returns the cached 1.
        assertEquals(1, (int) lazy.get());
        assertEquals(1, (int) lazy.get());
        assertEquals(1, inits);
    }

    @Test
    public void asyncLazyRerunsInitUntilAnsweredThenServesCachedValue() {
        List<String> got = new ArrayList<>();
        asyncLazy.getAsync(got::add);
        assertNull(asyncLazy.peek());
        asyncLazy.getAsync(got::add);
        // Both requests came while no answer existed, so the initializer ran twice.
        assertEquals(2, inits);
        pending.accept("v");
        asyncLazy.getAsync(got::add);
        // After pending answers v, the third request is served from the cache and inits stays at
        // 2.
        assertEquals(2, inits);
        assertEquals(Arrays.asList("v", "v"), got);
        assertTrue(asyncLazy.isInitialized());
    }

    @Test
    public void onceListenerFiresOnlyOnFirstSetWithoutSkippingOthers() {
        MutableValue<String> value = new MutableValue<>();
        List<String> got = new ArrayList<>();
        value.onMutateOnce(v -> {
            got.add("once:" + v);
            // Listeners are Kotlin functions returning Unit, hence Unit.INSTANCE.
            return Unit.INSTANCE;
        });
        value.onMutate(v -> {
            got.add(v);
            return Unit.INSTANCE;
        });
        value.set("a");
        value.set(null);
        // once:a fires only on the first set, and setting null still notifies the plain listener
        // with null.
        assertEquals(Arrays.asList("once:a", "a", null), got);
    }

    @Test
    public void nullablesFallsBackWhenSupplierFailsOrGivesNull() {
        assertEquals("d", Nullables.<String>of(() -> {
            // A thrown exception is treated like a null result: both give the default.
            throw new IllegalStateException();
        }).getOrDefault("d"));
        assertEquals("d", Nullables.<String>of(() -> null).getOrDefault("d"));
    }
}
