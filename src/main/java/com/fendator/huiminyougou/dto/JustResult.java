/*
 * Wraps a single result string, with a getter and nothing else.
 */
package com.fendator.huiminyougou.dto;

public class JustResult {

    private String result;

    public String getResult() {
        return result;
    }
}
