/*
 * Takes the upload-token reply and uploads the one chosen avatar image with QiNiuUtil. It stores
 * the first returned URL on the presenter, then asks the presenter to create the wings group with
 * that URL, the name and the introduction. An upload error or an empty token hides the loading
 * indicator and shows a message instead.
 */
package com.game.pwy.mvp.presenter

import com.game.pwy.http.entity.base.BaseQITokenResult
import com.game.pwy.utils.QiNiuUtil

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

class QiTokenSubscriber(private val wingsAvatarImagePath: String,
                        private val presenter: WingsPresenter,
                        private val name: String,
                        private val introduce: String,
                        rxErrorHandler: RxErrorHandler) : ErrorHandleSubscriber<BaseQITokenResult>(rxErrorHandler){
    override fun onNext(t: BaseQITokenResult) {
        if(t.code=="0"){
            val picPaths: MutableList<String> = ArrayList()
            picPaths.add(wingsAvatarImagePath)
            val qiNiuToken = t.result
            // Only a non-empty token starts the upload; an empty one ends the flow here, with
            // loading hidden.
            if (qiNiuToken.isNotEmpty()) {
                QiNiuUtil.upLoadImageToQiNiu(picPaths, qiNiuToken, object : QiNiuUtil.QiNiuCallback{
                    override fun onSuccess(picUrls: MutableList<String>?) {
                        presenter.wingsAvatarUrl = picUrls?.get(0)
                        // Creation runs only when the callback gave a non-null first URL. A null
                        // list leaves wingsAvatarUrl null, and nothing further happens.
                        presenter.wingsAvatarUrl?.let { presenter.requestCreateWings(it, name, introduce) }
                    }

                    override fun onError(msg: String?) {
                        presenter.mRootView.hideLoading()
                        presenter.mRootView.showMessage(msg ?: "暂时无法上传图片")
                    }

                })
            } else {
                presenter.mRootView.hideLoading()
                presenter.mRootView.showMessage("暂时无法上传图片")
            }
        }
    }
}
