/*
 * Pairs a result string with a list of plain search-term strings, both returned as stored through
 * getters.
 */
package com.fendator.huiminyougou.dto;

import java.util.List;

public class HotSearchRecord {

    private String result;
    private List<String> hotSearchRecordList;

    public String getResult() {
        return result;
    }

    public List<String> getHotSearchRecordList() {
        return hotSearchRecordList;
    }
}
