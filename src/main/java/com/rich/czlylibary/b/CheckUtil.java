/*
 * Argument guards that throw IllegalArgumentException on the calling thread: null or zero-length
 * values, inverted or negative page ranges, and negative numbers are refused.
 */
package com.rich.czlylibary.b;

/**
 * 参数校验
 */
public class CheckUtil {

    /**
     * 参数为空时拒绝
     */
    public static void notEmpty(Object value, String name) {
        // Only Strings are checked for length, so any other non-null object passes, and text made
        // only of spaces passes too.
        if (value == null || value instanceof String && isEmpty((String) value)) {
            throw new IllegalArgumentException(name + " can not be empty");
        }
    }

    /**
     * 字符串是否为空
     */
    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }

    /**
     * 分页范围校验
     */
    public static void pageRange(int start, int end) {
        // Start 0 with end 0 passes; start 5 with end 2 is refused.
        if (start < 0 || end < start) {
            throw new IllegalArgumentException("bad page range " + start + "-" + end);
        }
    }

    /**
     * 非负数校验
     */
    public static void notNegative(int value) {
        if (value < 0) {
            throw new IllegalArgumentException("negative value " + value);
        }
    }
}
