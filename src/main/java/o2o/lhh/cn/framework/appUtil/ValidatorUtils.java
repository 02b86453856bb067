/*
 * Checks phone numbers by pattern, and ID card numbers by format, birth date and check character.
 */
package o2o.lhh.cn.framework.appUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Checks of mobile numbers and ID card numbers.
 */
public class ValidatorUtils {

    /**
     * Eleven digits, a leading 1 and a second digit from 3 to 9.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    public static class IdHolder {
        /**
         * The weight of each of the first 17 digits in the check sum.
         */
        private static final int[] WEIGHT = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        /**
         * sum % 11 is the index into this string that gives the expected last character.
         */
        private static final String CHECK = "10X98765432";

        /** "" when the 18-digit (or old 15-digit) ID card number is valid, else the reason. */
        public static String IDCardValidate(String id) {
            if (id == null || !(id.matches("\\d{15}") || id.matches("\\d{17}[0-9Xx]"))) {
                return "身份证号码长度或格式错误";
            }
            // The 15-digit form holds a two-digit year, read as 19xx. The 18-digit form holds
            // eight date digits starting at index 6.
            String birth = id.length() == 15 ? "19" + id.substring(6, 12) : id.substring(6, 14);
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
            // Non-lenient parsing rejects a date such as 19990230 instead of rolling it over into
            // March.
            format.setLenient(false);
            try {
                if (format.parse(birth).getTime() > System.currentTimeMillis()) {
                    return "身份证生日不在有效范围";
                }
            } catch (ParseException e) {
                return "身份证生日无效";
            }
            if (id.length() == 18) {
                int sum = 0;
                for (int i = 0; i < 17; i++) {
                    // For example, a weighted sum of 189 gives 189 % 11 = 2, so the last character
                    // must be X or x.
                    sum += (id.charAt(i) - '0') * WEIGHT[i];
                }
                if (Character.toUpperCase(id.charAt(17)) != CHECK.charAt(sum % 11)) {
                    return "身份证校验码错误";
                }
            }
            return "";
        }
    }
}
