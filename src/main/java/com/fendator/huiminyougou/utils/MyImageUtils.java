/*
 * Turns an image Uri into a file path, and turns the image file at a path into a Base64 JPEG
 * string.
 */
package com.fendator.huiminyougou.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public class MyImageUtils {

    public static String getRealFilePath(Context context, Uri uri) {
        String scheme = uri.getScheme();
        // A Uri with no scheme or with the file scheme already holds the path. Other schemes are
        // looked up in the DATA column, which gives null when no row comes back.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        String path = null;
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
            }
            cursor.close();
        }
        return path;
    }

    public static String getBitmapString(String path) {
        Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The full bitmap is re-encoded at JPEG quality 80, and NO_WRAP keeps the Base64 text on
        // one line without newlines.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
