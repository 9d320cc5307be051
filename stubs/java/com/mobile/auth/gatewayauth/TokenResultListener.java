// Stand-in for the Aliyun phone-number auth SDK (com.mobile.auth.gatewayauth), which no registry serves: receives
// a TokenRet as JSON.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
