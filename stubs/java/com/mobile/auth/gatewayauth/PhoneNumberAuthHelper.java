// Stand-in for the Aliyun phone-number auth SDK (com.mobile.auth.gatewayauth), a carrier sign-in service that is
// not rebuilt here. It always reports that the one-key environment is unavailable: every check, preload and token
// request fails (on the main thread), so the app falls back to its other login screens.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mobile.auth.gatewayauth.model.TokenRet;

public class PhoneNumberAuthHelper {
    public static final int SERVICE_TYPE_LOGIN = 2;
    /** The failure code this stand-in reports. */
    public static final String CODE_ENV_UNAVAILABLE = "600007";
    private static final String MSG_ENV_UNAVAILABLE = "one-key login environment unavailable";

    private static PhoneNumberAuthHelper sInstance;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final PnsReporter mReporter = new PnsReporter();
    private TokenResultListener mAuthListener;

    private PhoneNumberAuthHelper() {
    }

    /** Returns the single helper; the listener replaces the previous one. */
    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (sInstance == null) {
            sInstance = new PhoneNumberAuthHelper();
        }
        sInstance.mAuthListener = listener;
        return sInstance;
    }

    public PnsReporter getReporter() {
        return mReporter;
    }

    public void setAuthSDKInfo(String secret) {
    }

    public void setAuthListener(TokenResultListener listener) {
        mAuthListener = listener;
    }

    public void checkEnvAvailable(int serviceType) {
        failToListener();
    }

    public void accelerateLoginPage(int timeout, PreLoginResultListener listener) {
        mMainHandler.post(() -> listener.onTokenFailed(null, TokenRet.toJson(CODE_ENV_UNAVAILABLE, MSG_ENV_UNAVAILABLE)));
    }

    public void getLoginToken(Context context, int timeout) {
        failToListener();
    }

    /** No SIM carrier is known to this stand-in. */
    public String getCurrentCarrierName() {
        return null;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
    }

    private void failToListener() {
        mMainHandler.post(() -> {
            // The listener in place when the answer arrives gets it; none if it was cleared.
            TokenResultListener listener = mAuthListener;
            if (listener != null) {
                listener.onTokenFailed(TokenRet.toJson(CODE_ENV_UNAVAILABLE, MSG_ENV_UNAVAILABLE));
            }
        });
    }
}
