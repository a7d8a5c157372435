/*
 * Spells an int of one to four digits in Chinese numerals. intToChinese writes the leading digit
 * with getChinese and its place word with getUnitChinese, and returns early when the rest is zero.
 * It then spells the remainder according to the length, inserting 零 for a skipped place and
 * recursing once for the three-digit remainder of a four-digit number. The length argument of
 * getChinese decides how 0 and 1 are written.
 */
package com.hz.constantdelight.utils;

import android.text.SpannableStringBuilder;

public class NumberUtil {
    /**
     * 把阿拉伯数字转换成汉字
     */
    public static String intToChinese(int num) {
        String num_string = String.valueOf(num);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int len = num_string.length();
        if (len > 1) {
            // Examples: 20 gives 二 plus 十, and its zero remainder returns 二十 at once. 15 gives
            // only 十 here, because getChinese(1, 2) is empty, and 五 is added below, making 十五.
            builder.append(getChinese(num / (int) Math.pow(10, (len - 1)), len)).append(getUnitChinese(len));
            if (num % (int) Math.pow(10, (len - 1)) == 0) {
                return builder.toString();
            }
        }
        if (len == 1) {
            builder.append(getChinese(num, 1));
        }
        if (len == 2) {
            builder.append(getChinese(num % 10, 0));
        }
        if (len == 3) {
            int temp = num % 100;
            if (temp < 10) {
                // Examples: 105 gives 一百, then temp 5 adds 零五, making 一百零五; 215 gives 二百一十五,
                // because length 3 makes getChinese print 一.
                builder.append("零").append(getChinese(temp, 3));
            } else {
                builder.append(getChinese(temp / 10, 3)).append("十").append(getChinese(num % 10, 0));
            }
        }

        if (len == 4) {
            int temp = num % 1000;
            if (temp < 10) {
                builder.append("零").append(getChinese(temp, 3));
            } else if (temp < 100) {
                builder.append("零").append(getChinese(temp / 10, 3)).append("十").append(getChinese(num % 10, 0));
            } else {
                // Example: 2305 gives 二千 followed by intToChinese(305), which is 三百零五.
                builder.append(intToChinese(temp));
            }

        }

        return builder.toString();
    }

    /**
     * Digits 2 to 9 map straight to numerals. 0 prints 零 only when length is 1, meaning the number
     * zero itself. 1 is dropped when length is 2, so the tens place reads 十 rather than 一十. Any
     * other value gives an empty string.
     */
    public static String getChinese(int n, int length) {
        switch (n) {
            case 0:
                String text = "";
                if (length == 1) {
                    text = "零";
                }
                return text;
            case 1:
                String text1 = "";
                if (length != 2) {
                    text1 = "一";
                }
                return text1;
            case 2:
                return "二";
            case 3:
                return "三";
            case 4:
                return "四";
            case 5:
                return "五";
            case 6:
                return "六";
            case 7:
                return "七";
            case 8:
                return "八";
            case 9:
                return "九";
            default:
                return "";
        }
    }

    /**
     * Place word for a digit count: 2 gives tens, 3 hundreds and 4 thousands; any other count
     * gives no unit.
     */
    public static String getUnitChinese(int n) {
        switch (n) {
            case 2:
                return "十";
            case 3:
                return "百";
            case 4:
                return "千";
            default:
                return "";

        }

    }
}
