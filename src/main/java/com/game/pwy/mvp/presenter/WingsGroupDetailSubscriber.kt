/*
 * Fills the presenter's memberList with one page of a wings group's member detail reply and
 * redraws mWingsMemberManageListAdapter. Page 1 clears the list first so a reload starts fresh,
 * and later pages append.
 */
package com.game.pwy.mvp.presenter

import com.game.pwy.http.entity.base.BaseResponse
import com.game.pwy.http.entity.result.WingsMemberManageListData

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

class WingsGroupDetailSubscriber(private val pageNo: Int,
                                 private val presenter: WingsPresenter,
                                 rxErrorHandler: RxErrorHandler) : ErrorHandleSubscriber<BaseResponse<WingsMemberManageListData>>(rxErrorHandler){
    override fun onNext(t: BaseResponse<WingsMemberManageListData>) {
        if (t.getCode() == "0") {
            presenter.apply {
                val pages = t.result.pages
                // Clearing happens before the page check, so a page 1 that turns out to exceed
                // pages still leaves the list empty.
                if (pageNo == 1) {
                    presenter.memberList.clear()
                }
                if (pageNo <= pages) {
                    presenter.memberList.addAll(t.result.dataList)
                } else {
                    presenter.mRootView.killMyself()
                }
                // The adapter is notified after both branches, so a cleared list is also redrawn.
                presenter.mWingsMemberManageListAdapter.notifyDataSetChanged()
            }
        } else {
            presenter.mRootView.showMessage(t.desc)
        }
    }
}
