/*
 * Handles the reply to approving or rejecting a user's request to join a wings group. On success
 * it shows a message and then launches an empty Intent through the presenter's view; on failure it
 * shows a fixed failure message.
 */
package com.game.pwy.mvp.presenter

import android.content.Intent

import com.game.pwy.http.entity.base.BaseResponse

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

class ProcessUserApplyJoinWingsSubscriber(private val status: Int,
                                          private val presenter: WingsPresenter,
                                          rxErrorHandler: RxErrorHandler) : ErrorHandleSubscriber<BaseResponse<Any>>(rxErrorHandler) {
    override fun onNext(t: BaseResponse<Any>) {
        if (t.getCode() == "0") {
            // A status of 1 picks the approval message, and every other status value picks the
            // rejection message.
            if(status == 1){
                presenter.mRootView.showMessage("已同意")
            }else{
                presenter.mRootView.showMessage("已拒绝")
            }
            presenter.mRootView.launchActivity(Intent())
        } else {
            presenter.mRootView.showMessage("操作失败")
        }
    }
}
