/*
 * Presenter with one request: it fetches the customer-service configuration from its model and
 * passes the bean to the view. The request subscribes on io, answers on the main thread, is bound
 * to the view's lifecycle and shows the loading view until it finishes. Errors from the stream go
 * to the injected RxErrorHandler.
 */
package com.game.pwy.mvp.presenter

import android.app.Application
import com.game.pwy.http.entity.base.BaseResponse
import com.game.pwy.http.entity.bean.CustomServiceBean
import com.game.pwy.mvp.contract.CustomServiceContract
import com.haife.mcas.di.scope.ActivityScope
import com.haife.mcas.http.imageloader.ImageLoader
import com.haife.mcas.integration.AppManager
import com.haife.mcas.mvp.BasePresenter
import com.haife.mcas.utils.RxLifecycleUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

/**
 * Loads the static customer-service list for a CustomServiceContract view.
 */
@ActivityScope
class CustomServicePresenter @Inject constructor(model: CustomServiceContract.Model, rootView: CustomServiceContract.View) :
    BasePresenter<CustomServiceContract.Model, CustomServiceContract.View>(model, rootView) {

    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mImageLoader: ImageLoader
    @Inject
    lateinit var mAppManager: AppManager

    /**
     * 获取静态客服配置
     */
    fun requestCustomServiceList() {
        // The first subscribeOn puts the request on io; the second only moves doOnSubscribe, so
        // showLoading runs on the main thread.
        mModel.requestCustomServiceList()
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { mRootView.showLoading() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .doFinally { mRootView.hideLoading() }
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<CustomServiceBean>>(mErrorHandler) {
                override fun onNext(result: BaseResponse<CustomServiceBean>) {
                    // Code "0" is success; any other code shows the server's desc instead of
                    // calling the view's list callback.
                    if (result.code == "0") {
                        mRootView.onGetCustomServiceList(result.result)
                    } else {
                        mRootView.showMessage(result.desc)
                    }
                }
            })
    }
}
