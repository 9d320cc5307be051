package com.game.pwy

import android.content.Context
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * WeChat sign-in: loginWx asks the WeChat app for an auth code, which WeChat hands back to
 * wxapi.WXEntryActivity; that activity passes it to LoginActivity.onNewIntent as extra "code".
 */
object WXLogin {
    const val WX_APP_ID = "WX_APP_ID_PLACEHOLDER"

    private var api: IWXAPI? = null

    fun initWx(context: Context?) {
        api = WXAPIFactory.createWXAPI(context, WX_APP_ID, true)
        api?.registerApp(WX_APP_ID)
    }

    /**
     * Without initWx, or without the WeChat app, nothing is sent.
     */
    fun loginWx() {
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "wx_login"
        api?.sendReq(req)
    }
}
