/*
 * Turns counts into badge text and amounts into strings with two decimals.
 */
package o2o.lhh.cn.framework.appUtil;

import android.text.TextUtils;

import java.math.BigDecimal;

/**
 * Text shown by badges and amount fields.
 */
public class ControlUtil {

    /** Badge text of a notice count: "" for none, "99+" above 99. */
    public static String noticeShowCount(String count) {
        if (TextUtils.isEmpty(count)) {
            return "";
        }
        try {
            int n = Integer.parseInt(count.trim());
            // For example, "7" gives "7", "150" gives "99+", and "0" or "-3" gives "". Leading and
            // trailing spaces are ignored.
            return n <= 0 ? "" : n > 99 ? "99+" : String.valueOf(n);
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /** Badge text of an order count, as {@link #noticeShowCount(String)}. */
    public static String orderNoticeShowCount(String count) {
        return noticeShowCount(count);
    }

    /** An amount with two decimals. */
    public static String format2Str(double value) {
        // Going through String.valueOf keeps the shortest decimal form, so 2.345 becomes "2.35"
        // and 1.0 becomes "1.00".
        return new BigDecimal(String.valueOf(value)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    public static String format2Str(String value) {
        // A null value throws NullPointerException, and a non-numeric one throws
        // NumberFormatException.
        return format2Str(Double.parseDouble(value.trim()));
    }
}
