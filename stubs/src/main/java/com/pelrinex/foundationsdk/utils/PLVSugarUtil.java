// Stands in for the vendor foundation SDK's PLVSugarUtil (small Java syntax helpers).
package com.pelrinex.foundationsdk.utils;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class PLVSugarUtil {

    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return Arrays.asList(elements);
    }

    public static <T> T requireNotNull(T value) {
        return Objects.requireNonNull(value);
    }

    public static <T> T getOrDefault(T value, T defaultValue) {
        return value != null ? value : defaultValue;
    }

    public interface Consumer<T> {
        void accept(T t);
    }

    public interface Supplier<T> {
        T get();
    }
}
