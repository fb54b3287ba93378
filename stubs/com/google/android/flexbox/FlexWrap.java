// Small replacement for Flexbox's FlexWrap: rows that wrap, as FlexboxLayoutManager lays them out.
package com.google.android.flexbox;

public interface FlexWrap {
    int WRAP = 1;
}
