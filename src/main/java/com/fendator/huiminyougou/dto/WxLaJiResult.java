/*
 * Flat, read-only holder for a result string plus the same five prepay fields that
 * WXPurchaseMember nests inside its ResultBean.
 */
package com.fendator.huiminyougou.dto;

public class WxLaJiResult {

    private String result;
    private String noncestr;
    private String partnerid;
    private String prepayId;
    private String sign;
    private String timestamp;

    public String getResult() {
        return result;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getSign() {
        return sign;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
