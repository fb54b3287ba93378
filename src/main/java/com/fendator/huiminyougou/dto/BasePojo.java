/*
 * Minimal response holder with a message and an int code.
 */
package com.fendator.huiminyougou.dto;

public class BasePojo {

    private String msg;
    private int code;

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }
}
