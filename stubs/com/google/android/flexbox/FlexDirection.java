// Small replacement for Flexbox's FlexDirection: the direction that FlexboxLayoutManager lays out.
package com.google.android.flexbox;

public interface FlexDirection {
    int ROW = 0;
}
