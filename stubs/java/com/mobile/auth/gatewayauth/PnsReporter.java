// Stand-in for the Aliyun phone-number auth SDK (com.mobile.auth.gatewayauth), which no registry serves: the SDK's
// logging switch; this stand-in logs nothing.
package com.mobile.auth.gatewayauth;

public class PnsReporter {
    public void setLoggerEnable(boolean enable) {
    }
}
