package com.game.pwy.http.entity.base;

import java.util.Map;

/**
 * The map Alipay's PayTask.payV2 returns; resultStatus "9000" is paid, "6001" cancelled.
 */
public class PayResult {
    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
