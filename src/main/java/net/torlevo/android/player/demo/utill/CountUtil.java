package net.torlevo.android.player.demo.utill;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Formats counts as display strings and divides numbers through BigDecimal; every method is static
 * and keeps no state.
 */
public class CountUtil {
    public static String TransferCountbrows(int count) {
        // A count of 10000 or less, including zero and negative values, is printed as the plain
        // integer.
        if (count <= 10000) {
            return count + " 人阅读";
        } else {
            // Counts above 10000 are shown in units of ten thousand with one decimal, e.g. 12345 /
            // 10000 = 1.2345, which becomes "1.2". Exactly 10000 stays as "10000".
            return new BigDecimal(count).divide(new BigDecimal(10000)).setScale(1, RoundingMode.HALF_DOWN).toString() + "万 人阅读";
        }
    }
    public static String TransferCountbrows1(int count) {
        if (count <= 10000) {
            return count + " 人已看";
        } else {
            return new BigDecimal(count).divide(new BigDecimal(10000)).setScale(1, RoundingMode.HALF_DOWN).toString() + "万人已看";
        }
    }

    public static String TransferCountplay(int count) {
        if (count <= 10000) {
            return count + "人次";
        } else {
            return new BigDecimal(count).divide(new BigDecimal(10000)).setScale(1, RoundingMode.HALF_DOWN).toString() + "万人次";
        }
    }

    public static String TransferCountplay1(int count) {
        if (count <= 10000) {
            return count + "人在线";
        } else {
            return new BigDecimal(count).divide(new BigDecimal(10000)).setScale(1, RoundingMode.HALF_DOWN).toString() + "万人在线";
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
        // A negative scale is rejected before any division is done.
        if (scale < 0)
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        // Going through Double.toString makes the BigDecimal hold the shortest decimal form of the
        // double, so 0.1 stays 0.1 rather than its exact binary expansion.
        BigDecimal x = new BigDecimal(Double.toString(v1));
        BigDecimal y = new BigDecimal(Double.toString(v2));
        // Rounds toward zero to scale digits, then intValue drops the fraction as well, so 7 / 2
        // gives 3. A zero divisor throws ArithmeticException.
        return x.divide(y, scale, BigDecimal.ROUND_DOWN).intValue();
    }

    /**
     * double ---> double
     *
     * @param v1    double dividend number
     * @param v2    double divisor
     * @param scale int non-negative integer
     * @return The quotient of the first parameter divided by the second, rounded down
     */
    public static double divdouble1(double v1, double v2, int scale) {
        if (scale < 0)
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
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
        // The ints pass through Double.toString, so 7 becomes "7.0"; the quotient is then the same
        // as with integer-string input.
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
        // The float is widened to double before Double.toString, so it may carry extra binary
        // digits, e.g. 0.1f reads as 0.10000000149011612.
        return x.divide(y, scale, BigDecimal.ROUND_DOWN).intValue();
    }

    /**
     * int ---> Integer
     *
     * @param v1    int dividend number
     * @param v2    int divisor
     * @param scale int non-negative integer
     * @return The quotient of the first parameter divided by the second, rounded up
     */
    public static int divint2(int v1, int v2, int scale) {
        if (scale < 0)
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        BigDecimal x = new BigDecimal(Double.toString(v1));
        BigDecimal y = new BigDecimal(Double.toString(v2));
        // RoundingMode.UP only affects the digit at scale; intValue still drops any fraction left,
        // so with scale 0, 7 / 2 gives 4, but with scale 1 it gives 3.
        return x.divide(y, scale, RoundingMode.UP).intValue();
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
        // Half-up rounding at scale, e.g. 2 / 3 with scale 2 gives 0.67; the result is then
        // converted to double.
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
        // Same rounding as divlong, narrowed to float, so large results can lose precision.
        return x.divide(y, scale, BigDecimal.ROUND_HALF_UP).floatValue();
    }




    /**
     * Yuan to fen
     * @param yuan Yuan
     * @return  Fen
     */
    public static Long transfer2Fen(String yuan) {
        // Both null and an empty string give 0 fen instead of throwing.
        if (yuan == null || yuan.equals(""))
            return 0l;
        else {
            // "12.345" yuan times 100 is 1234.5, and longValue drops the fraction, giving 1234
            // fen. Input that is not a number throws NumberFormatException.
            BigDecimal bigDecimal = new BigDecimal(yuan).multiply(new BigDecimal("100"));
            return bigDecimal.longValue();
        }
    }

    /**
     * Fen to yuan
     * @param fen Fen
     * @return  Yuan
     */
    public static String transfer2Yuan(Long fen) {
        // A null amount is shown as "0.00" rather than throwing.
        if (fen == null)
            return "0.00";
        else {
            // Dividing by 100 always ends after at most two decimals, so setScale(2) needs no
            // rounding, e.g. 1234 gives "12.34" and 5 gives "0.05".
            BigDecimal decimal = new BigDecimal(fen).divide(new BigDecimal("100")).setScale(2);
            return decimal.toString();
        }
    }



}
