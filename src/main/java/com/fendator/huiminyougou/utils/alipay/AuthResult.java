/*
 * Pulls resultStatus, result_code and auth_code out of a raw result map, where result is an
 * ampersand-separated list of key=value pairs.
 */
package com.fendator.huiminyougou.utils.alipay;

import java.util.Map;

public class AuthResult {
    private final String resultStatus;
    private String resultCode;
    private String authCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (result == null) {
            return;
        }
        for (String pair : result.split("&")) {
            // Splitting at the first = keeps any later = inside the value. Pairs with no = and
            // unknown keys are skipped, and with removeBrackets, auth_code="abc" becomes abc.
            String[] kv = pair.split("=", 2);
            if (kv.length < 2) {
                continue;
            }
            String value = removeBrackets ? kv[1].replace("\"", "") : kv[1];
            if (kv[0].equals("result_code")) {
                resultCode = value;
            } else if (kv[0].equals("auth_code")) {
                authCode = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
