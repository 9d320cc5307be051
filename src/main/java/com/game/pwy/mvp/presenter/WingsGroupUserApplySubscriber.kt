/*
 * Loads one page of join applications for a wings group into the presenter's userList and redraws
 * mWingsGroupApplyUserListAdapter. Page 1 resets the list, later pages append, and a page past the
 * count calls killMyself on the view.
 */
package com.game.pwy.mvp.presenter

import com.game.pwy.http.entity.base.BaseResponse
import com.game.pwy.http.entity.result.WingsGroupUserApplyData

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

class WingsGroupUserApplySubscriber(private val pageNo: Int,
                                    private val presenter: WingsPresenter,
                                    rxErrorHandler: RxErrorHandler) : ErrorHandleSubscriber<BaseResponse<WingsGroupUserApplyData>>(rxErrorHandler) {
    override fun onNext(t: BaseResponse<WingsGroupUserApplyData>) {
        if(t.code=="0"){
            presenter.apply {
                val pages = t.result.pages
                if (pageNo == 1) {
                    presenter.userList.clear()
                }
                // Example: pageNo 2 with pages 2 appends the second page's dataList, while pageNo
                // 3 with pages 2 appends nothing and calls killMyself.
                if (pageNo <= pages) {
                    presenter.userList.addAll(t.result.dataList)
                } else {
                    presenter.mRootView.killMyself()
                }
                presenter.mWingsGroupApplyUserListAdapter.notifyDataSetChanged()
            }
        }else{
            presenter.mRootView.showMessage(t.desc)
        }
    }
}
