/*
 * Wraps only a message string, returned by getMsg and null when unset.
 */
package com.fendator.huiminyougou.dto;

public class OrderRefund {

    private String msg;

    public String getMsg() {
        return msg;
    }
}
