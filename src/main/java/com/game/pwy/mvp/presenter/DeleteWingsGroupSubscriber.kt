/*
 * Handles the server reply to a wings-group delete request: a code of "0" closes the activity
 * passed in, and any other code shows the reply's desc through the presenter's view and leaves the
 * activity open.
 */
package com.game.pwy.mvp.presenter

import android.app.Activity

import com.game.pwy.http.entity.base.BaseResponse

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

class DeleteWingsGroupSubscriber(private val activity: Activity,
                                 private val presenter: WingsPresenter,
                                 rxErrorHandler: RxErrorHandler) : ErrorHandleSubscriber<BaseResponse<Any>>(rxErrorHandler){
    override fun onNext(t: BaseResponse<Any>) {
        if (t.getCode() == "0") {
            activity.finish()
        } else {
            presenter.mRootView.showMessage(t.desc)
        }
    }
}
