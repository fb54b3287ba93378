/*
 * Copies resultStatus and result from the raw map as they are; a missing key leaves that field
 * null.
 */
package com.fendator.huiminyougou.utils.alipay;

import java.util.Map;

public class PayResult {
    private final String resultStatus;
    private final String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
