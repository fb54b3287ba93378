/*
 * Wraps a single result string, exposed through getResult and null when unset.
 */
package com.fendator.huiminyougou.dto;

public class Result {

    private String result;

    public String getResult() {
        return result;
    }
}
