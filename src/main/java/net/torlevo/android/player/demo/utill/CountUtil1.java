package net.torlevo.android.player.demo.utill;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Counterpart of CountUtil with different count labels; the division helpers behave the same.
 */
public class CountUtil1 {
    public static String TransferCountbrows(int count) {
        if (count <= 10000) {
            return count + " 阅读";
        } else {
            // Above 10000 the count is shown in units of ten thousand with one decimal, e.g. 25000
            // gives "2.5万 阅读".
            return new BigDecimal(count).divide(new BigDecimal(10000)).setScale(1, RoundingMode.HALF_DOWN).toString() + "万 阅读";
        }
    }
    public static String TransferCountplay(int count) {
        if (count <= 10000) {
            // Only the bare number is returned, with no label text.
            return  ""+count ;
        } else {
            return new BigDecimal(count).divide(new BigDecimal(10000)).setScale(1, RoundingMode.HALF_DOWN).toString() + "万";
        }
    }
    public static String TransferCountplay1(int count) {
        if (count <= 10000) {
            return count + "人在线";
        } else {
            return new BigDecimal(count).divide(new BigDecimal(10000)).setScale(1, RoundingMode.HALF_DOWN).toString() + "万人在线";
        }
    }
    public static String TransferCountplay2(int count) {
        if (count <= 10000) {
            return count + "人次";
        } else {
            return new BigDecimal(count).divide(new BigDecimal(10000)).setScale(1, RoundingMode.HALF_DOWN).toString() + "万人次";
        }
    }
    /**
     * double ---> Integer
     *
     * @param v1    double dividend number
     * @param v2    double divisor
     * @param scale int non-negative integer
     * @return The quotient of the first parameter divided by the second, rounded down
     */
    public static int divdouble(double v1, double v2, int scale) {
        if (scale < 0)
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        BigDecimal x = new BigDecimal(Double.toString(v1));
        BigDecimal y = new BigDecimal(Double.toString(v2));
        return x.divide(y, scale, BigDecimal.ROUND_DOWN).intValue();
    }

    /**
     * int ---> double
     *
     * @param v1    int dividend number
     * @param v2    int divisor
     * @param scale int non-negative integer
     * @return The quotient of the first parameter divided by the second, rounded down
     */
    public static double divdouble1(int v1, int v2, int scale) {
        if (scale < 0)
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        // The int arguments are formatted as doubles, e.g. "5.0", before BigDecimal parses them.
        // The quotient is rounded down to scale and then returned as a double.
        BigDecimal x = new BigDecimal(Double.toString(v1));
        BigDecimal y = new BigDecimal(Double.toString(v2));
        return x.divide(y, scale, BigDecimal.ROUND_DOWN).doubleValue();
    }
    /**
     * int ---> Integer
     *
     * @param v1    int dividend number
     * @param v2    int divisor
     * @param scale int non-negative integer
     * @return The quotient of the first parameter divided by the second, rounded down
     */
    public static int divint(int v1, int v2, int scale) {
        if (scale < 0)
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        BigDecimal x = new BigDecimal(Double.toString(v1));
        BigDecimal y = new BigDecimal(Double.toString(v2));
        // Both truncation steps apply, so the result is the whole part of v1 / v2. A zero divisor
        // throws ArithmeticException.
        return x.divide(y, scale, BigDecimal.ROUND_DOWN).intValue();
    }

    /**
     * float ---> Integer
     *
     * @param v1    float dividend number
     * @param v2    int divisor
     * @param scale int non-negative integer
     * @return The quotient of the first parameter divided by the second, rounded down
     */
    public static int divint1(float v1, int v2, int scale) {
        if (scale < 0)
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        BigDecimal x = new BigDecimal(Double.toString(v1));
        BigDecimal y = new BigDecimal(Double.toString(v2));
        // Float input is widened to double first, so its binary error shows up in the decimal
        // value.
        return x.divide(y, scale, BigDecimal.ROUND_DOWN).intValue();
    }

    /**
     * long ---> double
     *
     * @param v1    long dividend number
     * @param v2    long divisor
     * @param scale Integer non-negative integer
     * @return The quotient of the first parameter divided by the second, rounded half up
     */
    public static double divlong(long v1, long v2, int scale) {
        if (scale < 0)
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        BigDecimal x = new BigDecimal(Double.toString(v1));
        BigDecimal y = new BigDecimal(Double.toString(v2));
        // Half-up rounding to scale places, e.g. 1 / 8 with scale 2 gives 0.13.
        return x.divide(y, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * long ---> float
     *
     * @param v1    long dividend number
     * @param v2    long divisor
     * @param scale Integer non-negative integer
     * @return The quotient of the first parameter divided by the second, rounded half up
     */
    public static float divlong1(long v1, long v2, int scale) {
        if (scale < 0)
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        BigDecimal x = new BigDecimal(Double.toString(v1));
        BigDecimal y = new BigDecimal(Double.toString(v2));
        return x.divide(y, scale, BigDecimal.ROUND_HALF_UP).floatValue();
    }





    //元转分
    public static Long transfer2Fen(String yuan) {
        if (yuan == null || yuan.equals(""))
            return 0l;
        else {
            // Any fraction of a fen is cut off by longValue, e.g. "0.019" gives 1. A malformed
            // string throws NumberFormatException.
            BigDecimal bigDecimal = new BigDecimal(yuan).multiply(new BigDecimal("100"));
            return bigDecimal.longValue();
        }
    }

    //分转元
    public static String transfer2Yuan(Long fen) {
        if (fen == null)
            return "0.00";
        else {
            // The quotient has at most two decimals, so setScale(2) only pads, e.g. 100 gives
            // "1.00".
            BigDecimal decimal = new BigDecimal(fen).divide(new BigDecimal("100")).setScale(2);
            return decimal.toString();
        }
    }
}
