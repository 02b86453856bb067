/*
 * Builds colored text by adding ForegroundColorSpans over index ranges of a string. Every range
 * must satisfy 0 <= start <= end <= length, or setSpan throws IndexOutOfBoundsException.
 * SPAN_EXCLUSIVE_INCLUSIVE means text later inserted at a span's end takes that span's color.
 */
package o2o.lhh.cn.framework.appUtil;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

/**
 * 文本颜色
 */

public class SpannableStringBuilderUtil {
    /**
     * Splits the string at start. For example, "Total:12" with start 6 colors "Total:" with
     * startColor and "12" with endColor.
     */
    public static SpannableStringBuilder String3Builder(String string,int start,int startColor,int endColor){
        SpannableStringBuilder builder = new SpannableStringBuilder(string);
        ForegroundColorSpan spanWhite = new ForegroundColorSpan(startColor);
        builder.setSpan(spanWhite, 0, start, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(endColor);
        builder.setSpan(redSpan,start, string.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return builder;
    }


    public static SpannableStringBuilder yphBuilder(String string,int color){
        SpannableStringBuilder builder = new SpannableStringBuilder(string);
        ForegroundColorSpan spanWhite = new ForegroundColorSpan(color);
        // Colors from the fixed offset 8 up to, but not including, the last character. For a
        // 12-character string, indices 8 to 10 are colored. A string shorter than 9 characters
        // makes setSpan throw.
        builder.setSpan(spanWhite, 8, string.length()-1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return builder;
    }

    public static SpannableStringBuilder StringyphBuilder(String string,int start,int color1,int color2){
        SpannableStringBuilder builder = new SpannableStringBuilder(string);
        ForegroundColorSpan spanWhite = new ForegroundColorSpan(color1);
        // The first span begins at index 1, so character 0 keeps the view's own color.
        builder.setSpan(spanWhite, 1, start, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(color2);
        builder.setSpan(redSpan,start, string.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return builder;
    }

    /**
     * Only the range from start to end receives the color; the rest of the text is left unchanged.
     */
    public static SpannableStringBuilder stringCenterBuilder(String string,int start,int end,int color,int color3){
        SpannableStringBuilder builder = new SpannableStringBuilder(string);
        ForegroundColorSpan spanWhite = new ForegroundColorSpan(color);
        builder.setSpan(spanWhite, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return builder;
    }


}
