/*
 * Puts one page of the wings member management reply into the presenter's memberList and refreshes
 * mWingsMemberManageListAdapter. memberList is shared with the other member reply handlers, so
 * whichever reply is handled last shapes its contents.
 */
package com.game.pwy.mvp.presenter

import com.game.pwy.http.entity.base.BaseResponse
import com.game.pwy.http.entity.result.WingsMemberManageListData

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

class WingsMemberListSubscriber(private val pageNo: Int,
                                private val presenter: WingsPresenter,
                                rxErrorHandler: RxErrorHandler) : ErrorHandleSubscriber<BaseResponse<WingsMemberManageListData>>(rxErrorHandler) {
    override fun onNext(t: BaseResponse<WingsMemberManageListData>) {
        if (t.getCode() == "0") {
            presenter.apply {
                val pages = t.result.pages
                // Only page 1 clears, so requesting pages in order 1, 2, 3 builds one growing
                // list.
                if (pageNo == 1) {
                    presenter.memberList.clear()
                }
                if (pageNo <= pages) {
                    presenter.memberList.addAll(t.result.dataList)
                } else {
                    presenter.mRootView.killMyself()
                }
                presenter.mWingsMemberManageListAdapter.notifyDataSetChanged()
            }
        } else {
            presenter.mRootView.showMessage(t.desc)
        }
    }
}
