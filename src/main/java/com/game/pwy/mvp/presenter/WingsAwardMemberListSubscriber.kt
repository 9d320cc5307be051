/*
 * Loads one page of award-member results into the presenter's memberList and redraws
 * mWingsAwardAdapter. Page 1 clears earlier entries first, so a refresh replaces the list rather
 * than duplicating it.
 */
package com.game.pwy.mvp.presenter

import com.game.pwy.http.entity.base.BaseResponse
import com.game.pwy.http.entity.result.WingsMemberManageListData

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

class WingsAwardMemberListSubscriber(private val pageNo: Int,
                                     private val presenter: WingsPresenter,
                                     rxErrorHandler: RxErrorHandler) : ErrorHandleSubscriber<BaseResponse<WingsMemberManageListData>>(rxErrorHandler) {
    override fun onNext(t: BaseResponse<WingsMemberManageListData>) {
        if (t.getCode() == "0") {
            presenter.apply {
                val pages = t.result.pages
                if (pageNo == 1) {
                    presenter.memberList.clear()
                }
                // With pages 3, pageNo 4 adds nothing and calls killMyself; the adapter is still
                // notified after either branch.
                if (pageNo <= pages) {
                    presenter.memberList.addAll(t.result.dataList)
                } else {
                    presenter.mRootView.killMyself()
                }
                presenter.mWingsAwardAdapter.notifyDataSetChanged()
            }
        } else {
            // Any code other than "0" leaves memberList as it was and only shows the reply's desc.
            presenter.mRootView.showMessage(t.desc)
        }
    }
}
