/*
 * Merges one page of a member search reply into the presenter's shared memberList. Page 1 replaces
 * the list, later pages append, and a page number beyond the reported page count calls killMyself
 * on the view instead of adding anything. No adapter is notified here.
 */
package com.game.pwy.mvp.presenter

import com.game.pwy.http.entity.base.BaseResponse
import com.game.pwy.http.entity.result.WingsMemberManageListData

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

class WingsAwardMemberListSearchSubscriber(private val pageNo: Int,
                                           private val presenter: WingsPresenter,
                                           rxErrorHandler: RxErrorHandler) : ErrorHandleSubscriber<BaseResponse<WingsMemberManageListData>>(rxErrorHandler) {
    override fun onNext(t: BaseResponse<WingsMemberManageListData>) {
        if (t.getCode() == "0") {
            presenter.apply {
                val pages = t.result.pages
                if (pageNo == 1) {
                    presenter.memberList.clear()
                }
                // Example: pageNo 1 with pages 0 clears the list and then calls killMyself, so an
                // empty result leaves an empty list.
                if (pageNo <= pages) {
                    presenter.memberList.addAll(t.result.dataList)
                } else {
                    presenter.mRootView.killMyself()
                }
            }
        } else {
            presenter.mRootView.showMessage(t.desc)
        }
    }
}
