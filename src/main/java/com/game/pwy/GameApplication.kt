package com.game.pwy

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.game.pwy.http.api.Api
import com.game.pwy.http.entity.base.TokenTimeOut
import com.haife.mcas.base.App
import com.haife.mcas.di.component.AppComponent
import com.haife.mcas.di.component.DaggerAppComponent
import com.haife.mcas.di.module.GlobalConfigModule
import okhttp3.Interceptor
import org.simple.eventbus.EventBus
import timber.log.Timber
import java.net.HttpURLConnection

/**
 * Starts the app: blankj Utils, Timber, ARouter and the framework's AppComponent with the global configuration
 * every request goes through.
 */
open class GameApplication : Application(), App {

    private lateinit var mAppComponent: AppComponent

    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
        Timber.plant(Timber.DebugTree())
        ARouter.init(this)
        mAppComponent = DaggerAppComponent.builder()
            .application(this)
            .globalConfigModule(globalConfiguration())
            .build()
        // IM (RongCloud) and SDK set-ups go here: see their issues.
    }

    override fun getAppComponent(): AppComponent = mAppComponent

    /**
     * The server is Api.APP_DOMAIN (which the system property pwy.server may point at this machine). Every request
     * carries the stored login token in the header `token`; a 401 reply means the token has expired and posts
     * TokenTimeOut; a failed request posts its error text, which the screens show.
     */
    private fun globalConfiguration(): GlobalConfigModule = GlobalConfigModule.builder()
        .baseurl(Api.APP_DOMAIN)
        .addInterceptor(Interceptor { chain ->
            val request = chain.request().newBuilder()
                .header("token", SPUtils.getInstance().getString("SP_LOGIN_TOKEN"))
                .build()
            val response = chain.proceed(request)
            if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                EventBus.getDefault().post(TokenTimeOut())
            }
            response
        })
        .responseErrorListener { _, t -> EventBus.getDefault().post(t.message ?: t.toString()) }
        .build()
}
