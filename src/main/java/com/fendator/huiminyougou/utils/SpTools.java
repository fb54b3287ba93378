/*
 * Reads and writes strings in the app-private preference file named config. setString uses apply,
 * so the write reaches disk asynchronously, while later reads in this process already see the new
 * value.
 */
package com.fendator.huiminyougou.utils;

import android.content.Context;

public class SpTools {
    private static final String NAME = "config";

    public static String getString(Context context, String key, String defValue) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static void setString(Context context, String key, String value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
