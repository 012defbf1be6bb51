/*
 * Pins how PLVSequenceWrapper evaluates: steps run lazily and again on each traversal, wrap keeps
 * a live view of its source while sortedBy copies, and maxBy and minBy settle ties.
 */
package com.pelrinex.foundationsdk.component.collection;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class PLVSequenceWrapperTest {

    @Test
    public void intermediateStepsRunPerTraversalOnly() {
        List<Integer> mapped = new ArrayList<>();
        PLVSequenceWrapper<Integer> seq = PLVSequenceWrapper.just(1, 2, 3, 4).map(x -> {
            mapped.add(x);
            return x * 10;
        }).drop(1).take(2);
        // Building the chain runs no mapping.
        assertEquals(0, mapped.size());
        assertEquals(List.of(20, 30), seq.toMutableList());
        assertEquals(List.of(20, 30), seq.toMutableList());
        // Two traversals map 8 elements, 4 each: every element is mapped on each pass, even 4,
        // which take(2) does not keep.
        assertEquals(8, mapped.size());
    }

    @Test
    public void wrapSeesLaterChangesButSortedBySnapshots() {
        List<Integer> source = new ArrayList<>(List.of(3, 1));
        PLVSequenceWrapper<Integer> live = PLVSequenceWrapper.wrap(source);
        PLVSequenceWrapper<Integer> sorted = live.sortedBy(x -> x);
        source.add(2);
        assertEquals(List.of(3, 1, 2), live.toMutableList());
        // sortedBy took its copy of [3, 1] before 2 was added.
        assertEquals(List.of(1, 3), sorted.toMutableList());
    }

    @Test
    public void maxByAndMinByKeepFirstOfEqualElements() {
        PLVSequenceWrapper<String> seq = PLVSequenceWrapper.just("bb", "a", "cc", "d");
        assertEquals("bb", seq.maxBy(String::length));
        // Lengths tie at 2 and at 1; the earlier element, bb and a, wins.
        assertEquals("a", seq.minBy(String::length));
    }
}
