/*
 * Reads a field by reflection, returning null on null arguments or on any exception.
 */
package com.xm.ark.utils;

import java.lang.reflect.Field;

/**
 * 反射读取字段
 */
public class FieldHelp {

    /**
     * 读取 clazz 中声明的字段在 target 上的值, 读取失败返回 null
     */
    public static Object getField(Object target, Class<?> clazz, String name) {
        if (target == null || clazz == null || name == null) {
            return null;
        }
        try {
            // Only fields declared on clazz itself are found, not inherited ones.
            Field field = clazz.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (Exception e) {
            return null;
        }
    }
}
