/*
 * Shows a paged list of one user's dynamics and lets the viewer like, unlike or delete them. The
 * presenter is asked for page pageNo of mUserId's dynamics. Results arrive through
 * onGetFriendDynamic, are appended to listData and handed to the adapter, and the adapter reports
 * taps back through the click listener methods. A publish event or a like toggle resets pageNo to
 * 1 and empties listData before the next request, so results that arrive later do not pile onto
 * stale items. The EventBus subscription lasts from onStart to onDestroy.
 */
package com.game.pwy.mvp.ui.fragment

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SPUtils
import com.game.pwy.R
import com.game.pwy.di.component.DaggerPersonalPageComponent
import com.game.pwy.di.module.PersonalPageModule
import com.game.pwy.http.entity.base.PublishDynamicSuccessEvent
import com.game.pwy.http.entity.result.LoginResult
import com.game.pwy.http.entity.result.PersonalPagerDynamicResult
import com.game.pwy.mvp.contract.PersonalPageContract
import com.game.pwy.mvp.presenter.PersonalPagePresenter
import com.game.pwy.mvp.ui.scircle.adapters.FriendCircleAdapter
import com.game.pwy.mvp.ui.scircle.beans.FriendCircleBean
import com.game.pwy.mvp.ui.scircle.interfaces.OnPraiseOrCommentClickListener
import com.game.pwy.utils.RecycleViewDivide
import com.haife.mcas.base.BaseSupportFragment
import com.haife.mcas.di.component.AppComponent
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_personal_page_dynamic.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class PersonalPagerDynamicFragment  : BaseSupportFragment<PersonalPagePresenter>(), PersonalPageContract.View, OnPraiseOrCommentClickListener {
    @Inject
    lateinit var dynamicList: ArrayList<PersonalPagerDynamicResult>

    /**
     * Created in initData, and both onGetFriendDynamic and onDeleteClick use it, so neither may
     * run before initData.
     */
    private lateinit var mFriendCircleAdapter: FriendCircleAdapter //adapter

    /**
     * Backing list for the adapter, and the positions passed to the click callbacks index into it.
     */
    var listData: ArrayList<FriendCircleBean> = ArrayList()
    var pageNo = 1
    /**
     * Owner of the listed dynamics, sent with every presenter request. Only newInstance sets it.
     */
    private var mUserId:String? =  null

    companion object {
        fun newInstance(mUserId: String?): PersonalPagerDynamicFragment {
            val fragment = PersonalPagerDynamicFragment()
            fragment.mUserId = mUserId
            return fragment
        }
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerPersonalPageComponent.builder().appComponent(appComponent).personalPageModule(PersonalPageModule(this)).build().inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
       return  inflater.inflate(R.layout.fragment_personal_page_dynamic, container, false)

    }

    /**
     * Resets paging and empties the list before reloading page 1, so a new post is shown at the
     * top instead of after the already loaded items.
     */
    @Subscribe
    fun onPublishSuccess(message: PublishDynamicSuccessEvent) {
        pageNo = 1
        listData.clear()
        mPresenter?.requestMineDynamicList(pageNo,mUserId)
    }

    override fun initData(savedInstanceState: Bundle?) {
        mPresenter?.requestMineDynamicList(pageNo,mUserId)
        rv_person_page_dynamic.apply {
            isNestedScrollingEnabled = false
            setHasFixedSize(false)
            layoutManager = LinearLayoutManager(this@PersonalPagerDynamicFragment.context)
            // context!! throws if the fragment is not attached when this runs.
            addItemDecoration(RecycleViewDivide(divideHeight = 2, color = ContextCompat.getColor(this@PersonalPagerDynamicFragment.context!!,R.color.window_background_color)))
            mFriendCircleAdapter = FriendCircleAdapter(this@PersonalPagerDynamicFragment.context,rv_person_page_dynamic, activity, false,this@PersonalPagerDynamicFragment)
            adapter = mFriendCircleAdapter
        }
    }

    override fun hideLoading() {

    }

    override fun onGetUserInfo(result: LoginResult) {

    }

    /**
     * Appends rather than replaces, so a reload from page 1 needs listData cleared first. For
     * example, 10 loaded items plus 10 new ones hand 20 to the adapter.
     */
    override fun onGetFriendDynamic(list: List<FriendCircleBean>) {
        listData.addAll(list)
        mFriendCircleAdapter.setFriendCircleBeans(listData)
    }

    override fun showMessage(msg: String) {
        val tip = QMUITipDialog.Builder(context)
                .setTipWord(msg)
                .create()
        tip.show()
        // The tip closes itself after 1500 ms.
        Handler().postDelayed({
            tip.dismiss()
        }, 1500)
    }

    /**
     * A likeSta of 0 sends a like request and any other value sends a cancel. The id is read
     * before the clear because listData is empty afterwards.
     */
    override fun onPraiseClick(position: Int) {
        val id = listData[position].id
        pageNo = 1
        if (listData[position].likeSta == 0) {
            listData.clear()
            mPresenter?.requestPraiseDynamic(id,mUserId)
        } else {
            listData.clear()
            mPresenter?.requestCancelPraiseDynamic(id,mUserId)
        }
    }

    /**
     * Deletion goes ahead when the stored SP_USER_NAME matches either the item's author or the
     * page owner, and otherwise the tap does nothing. The row is removed from the adapter right
     * after the request is sent, without waiting for its result.
     */
    override fun onDeleteClick(position: Int) {
        if(listData[position].userBean.userId==SPUtils.getInstance().getString("SP_USER_NAME")){
            val id = listData[position].id
            mPresenter?.requestDeleteDynamic(id,mUserId)
            mFriendCircleAdapter.deleteFriendCircleBeans(position)

        }else if(mUserId==SPUtils.getInstance().getString("SP_USER_NAME")){
            val id = listData[position].id
            mPresenter?.requestDeleteDynamic(id,mUserId)
            mFriendCircleAdapter.deleteFriendCircleBeans(position)
        }
    }

    override fun killMyself() {

    }

    override fun onStart() {
        super.onStart()
        // The check keeps a repeated onStart from registering twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
