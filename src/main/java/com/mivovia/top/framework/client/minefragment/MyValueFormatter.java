/*
 * Chart labels are truncated toward zero by an int cast: 7.9 gives "7", and -2.5 gives "-2".
 */
package com.mivovia.top.framework.client.minefragment;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * 学习数据折线上每个点的值：只显示整数部分。
 */
public class MyValueFormatter extends ValueFormatter {
    @Override
    public String getFormattedValue(float value) {
        return String.valueOf((int) value);
    }
}
