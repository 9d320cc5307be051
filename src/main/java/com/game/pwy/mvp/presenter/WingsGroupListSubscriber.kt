/*
 * Merges one page of the wings group list reply into the presenter's groupList, then passes that
 * list to the optional race-center adapter and refreshes mWingsGroupManageListAdapter. Page 1
 * empties groupList first; a pageNo past the reported page count calls killMyself instead of
 * appending.
 */
package com.game.pwy.mvp.presenter

import com.game.pwy.http.entity.base.BaseResponse
import com.game.pwy.http.entity.result.WingsGroupManageListData
import com.game.pwy.mvp.ui.adapter.WingsRaceCenterListAdapter

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

class WingsGroupListSubscriber(private val pageNo: Int,
                               private val presenter: WingsPresenter,
                               private val raceCenterListAdapter: WingsRaceCenterListAdapter?,
                               rxErrorHandler: RxErrorHandler) : ErrorHandleSubscriber<BaseResponse<WingsGroupManageListData>>(rxErrorHandler){
    override fun onNext(t: BaseResponse<WingsGroupManageListData>) {
        // Only a code of "0" changes anything; other replies are ignored without a message.
        if(t.getCode()=="0"){
            presenter.apply {
                val total = t.result.total
                val pages = t.result.pages
                if (pageNo == 1) {
                    presenter.groupList.clear()
                }
                if (pageNo <= pages) {
                    presenter.groupList.addAll(t.result.dataList)
                } else {
                    presenter.mRootView.killMyself()
                }
                // The race-center adapter is given groupList after merging. When that adapter is
                // null it is skipped, and only the manage adapter is notified.
                raceCenterListAdapter?.setWingsGroupList(presenter.groupList)
                presenter.mWingsGroupManageListAdapter.notifyDataSetChanged()
            }
        }
    }
}
