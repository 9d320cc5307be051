/*
 * Loads one page of member results into the presenter's memberList and refreshes
 * mWingsGroupInviteListAdapter. Page 1 resets memberList, a later page within pages appends, and a
 * page past pages calls killMyself; a code other than "0" only shows the reply's desc.
 */
package com.game.pwy.mvp.presenter

import com.game.pwy.http.entity.base.BaseResponse
import com.game.pwy.http.entity.result.WingsMemberManageListData

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

class WingsNoGroupListSubscriber(private val pageNo: Int,
                                 private val presenter: WingsPresenter,
                                 rxErrorHandler: RxErrorHandler) : ErrorHandleSubscriber<BaseResponse<WingsMemberManageListData>>(rxErrorHandler) {
    override fun onNext(t: BaseResponse<WingsMemberManageListData>) {
        if (t.getCode() == "0") {
            presenter.apply {
                val pages = t.result.pages
                if (pageNo == 1) {
                    presenter.memberList.clear()
                }
                if (pageNo <= pages) {
                    presenter.memberList.addAll(t.result.dataList)
                } else {
                    // killMyself runs without touching memberList, and the adapter refresh below
                    // still follows.
                    presenter.mRootView.killMyself()
                }
                presenter.mWingsGroupInviteListAdapter.notifyDataSetChanged()
            }
        } else {
            presenter.mRootView.showMessage(t.desc)
        }
    }
}
