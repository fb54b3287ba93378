// Plain stand-in for Alipay's PayTask (a billing service that can't be had here): payV2 answers
// unpaid, resultStatus "6001". Test hook, set by test code only: testPaid = true makes it answer
// paid, "9000".
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public static boolean testPaid;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", testPaid ? "9000" : "6001");
        result.put("result", "");
        result.put("memo", "");
        return result;
    }
}
