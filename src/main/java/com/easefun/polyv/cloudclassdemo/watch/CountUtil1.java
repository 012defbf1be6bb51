/*
 * Converts numbers with BigDecimal. Six division helpers turn both operands into decimals through
 * Double.toString, divide to the given scale and return the quotient as int, double or float. Two
 * helpers move money between fen and yuan, and four format a head count, switching to units of
 * 10000 once it passes 10000. The methods share no state.
 */
package com.easefun.polyv.cloudclassdemo.watch;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class CountUtil1 {
    //提供精确的除法运算
    public static int divdouble(double number1, double number2, int scale) {
        // A negative scale is rejected first; a zero divisor makes BigDecimal.divide throw
        // ArithmeticException.
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }

        BigDecimal numberOne = new BigDecimal(Double.toString(number1));
        BigDecimal numberTwo = new BigDecimal(Double.toString(number2));

        // ROUND_DOWN cuts the quotient to scale digits and intValue then drops the fraction:
        // divdouble(7.5, 2.0, 2) gives 3.75, then 3.
        return numberOne.divide(numberTwo, scale, BigDecimal.ROUND_DOWN).intValue();
    }
    //提供精确的除法运算
    public static double divdouble1(int number1, int number2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }

        BigDecimal numberOne = new BigDecimal(Double.toString(number1));
        BigDecimal numberTwo = new BigDecimal(Double.toString(number2));

        // divdouble1(7, 3, 2) reads 7.0 and 3.0 and returns 2.33.
        return numberOne.divide(numberTwo, scale, BigDecimal.ROUND_DOWN).doubleValue();
    }

    //提供精确的除法运算
    public static int divint(int number1, int number2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }

        BigDecimal numberOne = new BigDecimal(Double.toString(number1));
        BigDecimal numberTwo = new BigDecimal(Double.toString(number2));

        return numberOne.divide(numberTwo, scale, BigDecimal.ROUND_DOWN).intValue();
    }
    //提供精确的除法运算
    public static int divint1(float number1, int number2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }

        // The float is widened to double first, so 0.1f enters as 0.10000000149011612.
        BigDecimal numberOne = new BigDecimal(Double.toString(number1));
        BigDecimal numberTwo = new BigDecimal(Double.toString(number2));

        return numberOne.divide(numberTwo, scale, BigDecimal.ROUND_DOWN).intValue();

    }


//提供精确的除法运算
    public static double divlong(long number1, long number2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }

        BigDecimal numberOne = new BigDecimal(Double.toString(number1));
        BigDecimal numberTwo = new BigDecimal(Double.toString(number2));

        // HALF_UP rounds the last kept digit: divlong(2, 3, 2) gives 0.67, where the ROUND_DOWN
        // helpers give 0.66.
        return numberOne.divide(numberTwo, scale, BigDecimal.ROUND_HALF_UP).doubleValue();

    }

    //提供精确的除法运算
    public static float divlong1(long number1, long number2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }

        BigDecimal numberOne = new BigDecimal(Double.toString(number1));
        BigDecimal numberTwo = new BigDecimal(Double.toString(number2));

        return numberOne.divide(numberTwo, scale, BigDecimal.ROUND_HALF_UP).floatValue();

    }

    public static String transfer2Yuan(Long amount){
        if(amount==null){
            return "0.00";
        }
        // amount is in fen: 12345 becomes "123.45", and 100 becomes 1, which setScale(2) pads to
        // "1.00".
        return new BigDecimal(amount)
                .divide(new BigDecimal(100))
                .setScale(2)
                .toString();
    }

    public static Long transfer2Fen(String amount){
        if(amount==null||amount.equals("")){
            return 0L;
        }
        // longValue cuts digits past the fen, so "12.345" gives 1234; non-numeric text throws
        // NumberFormatException.
        return new BigDecimal(amount).multiply(new BigDecimal(100)).longValue();
    }
    public static String TransferCountplay(int count){
        // Counts up to and including 10000 are shown as they are; above that, the count in units
        // of 10000 is rounded HALF_DOWN to one decimal: 12500 gives 1.2 and 12550 gives 1.3.
        if(count <= 10000){
            return count+"人观看";
        }
        return new BigDecimal(count).divide(new BigDecimal(10000))
                .setScale(1, RoundingMode.HALF_DOWN)
                .toString()+"万人观看";
    }
    public static String TransferCountplay1(int count){
        // Same scaling as TransferCountplay, with the online suffix.
        if(count <= 10000){
            return count+"人在线";
        }
        return new BigDecimal(count).divide(new BigDecimal(10000))
                .setScale(1, RoundingMode.HALF_DOWN)
                .toString()+"万人在线";
    }
    public static String TransferCountplay2(int count){
        if(count <= 10000){
            return count+"人已看";
        }
        return new BigDecimal(count).divide(new BigDecimal(10000))
                .setScale(1, RoundingMode.HALF_DOWN)
                .toString()+"万人已看";
    }
    public static String TransferCountbrows(int count){
        if(count <= 10000){
            return count+" 阅读";
        }
        return new BigDecimal(count).divide(new BigDecimal(10000))
                .setScale(1, RoundingMode.HALF_DOWN)
                .toString()+"万 阅读";
    }
}
