/*
 * Pins the formatting helpers for play counts, prices in fen and file sizes with exact inputs and
 * outputs.
 */
package com.mivovia.top.framework.client.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CountUtilTest {

    @Test
    public void playCountsAbove10000ShowInTenThousands() {
        assertEquals("10000人次", CountUtil.TransferCountplay(10000));
        // Exactly 10000 stays a plain count; 12345 shows as 1.2 in the 万 unit, one decimal kept.
        assertEquals("1.2万人次", CountUtil.TransferCountplay(12345));
    }

    @Test
    public void pricesInFenBecomeWholeYuanRoundedDown() {
        assertEquals(19, CountUtil.divint(1999, 100, 0));
        // divint gives 19 for 1999 fen, dropping the remainder, while divint2 turns 1901 into 20,
        // taking any remainder up.
        assertEquals(20, CountUtil.divint2(1901, 100, 0));
    }

    @Test
    public void fileSizesUseTheLargestFittingUnit() {
        assertEquals("512B", FilesUtils.getPrintSize(512));
        assertEquals("1.5KB", FilesUtils.getPrintSize(1536));
        // 1536 is 1.5 × 1024 bytes and 2415919104 is 2.25 × 1024³, so sizes use binary units.
        assertEquals("2.25GB", FilesUtils.getPrintSize(2415919104L));
    }
}
