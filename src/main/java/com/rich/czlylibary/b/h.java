package com.rich.czlylibary.b;

/**
 * 参数校验
 */
public class h {

    /**
     * 参数为空时拒绝
     */
    public static void a(Object value, String name) {
        if (value == null || value instanceof String && a((String) value)) {
            throw new IllegalArgumentException(name + " can not be empty");
        }
    }

    /**
     * 字符串是否为空
     */
    public static boolean a(String value) {
        return value == null || value.length() == 0;
    }

    /**
     * 分页范围校验
     */
    public static void a(int start, int end) {
        if (start < 0 || end < start) {
            throw new IllegalArgumentException("bad page range " + start + "-" + end);
        }
    }

    /**
     * 非负数校验
     */
    public static void a(int value) {
        if (value < 0) {
            throw new IllegalArgumentException("negative value " + value);
        }
    }
}
