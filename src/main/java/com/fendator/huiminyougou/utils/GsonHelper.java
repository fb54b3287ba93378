/*
 * Thin wrappers that share a single Gson instance to turn objects into JSON and JSON back into a
 * given class.
 */
package com.fendator.huiminyougou.utils;

import com.google.gson.Gson;

public class GsonHelper {
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T toObject(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
