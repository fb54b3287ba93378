/*
 * Parses each string into a Uri, keeping the order, and returns an ArrayList so the result can go
 * straight into a parcelable Intent extra.
 */
package com.fendator.huiminyougou.utils;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class ParcelableUtils {

    public static ArrayList<Uri> stringList2UriList(List<String> list) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (String s : list) {
            uris.add(Uri.parse(s));
        }
        return uris;
    }
}
