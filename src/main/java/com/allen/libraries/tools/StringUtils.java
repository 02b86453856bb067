/*
 * Converts parser values to numbers leniently.
 */
package com.allen.libraries.tools;

/**
 * Text helpers of the parsers.
 */
public class StringUtils {

    /** The value as an int; 0 when it is null or not a number. */
    public static int toInt(Object obj) {
        if (obj == null) {
            return 0;
        }
        try {
            // Uses toString, so " 42 " gives 42, while "4.2" or an overflowing value gives 0.
            return Integer.parseInt(obj.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
