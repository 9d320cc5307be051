/*
 * Shows the result of a group search as one tappable row, or as an empty view when nothing was
 * found. refreshUiData is the entry point for results: a result with a name stores its uid in
 * groupId and shows the name, while a result without a name shows the empty view. Tapping the row
 * routes through ARouter to the labor union screen in apply-group mode for that group id. A
 * HomePresenter is injected through Dagger, and the HomeContract callbacks do not update the view.
 */
package com.game.pwy.mvp.ui.fragment

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.game.pwy.R
import com.game.pwy.di.component.DaggerHomeComponent
import com.game.pwy.di.module.HomeModule
import com.game.pwy.http.entity.result.CustomServiceData
import com.game.pwy.http.entity.result.GodUserSkillDetail
import com.game.pwy.http.entity.result.LoginResult
import com.game.pwy.http.entity.result.SearchAllResult
import com.game.pwy.http.entity.result.SearchGroupResult
import com.game.pwy.http.entity.result.SearchUserResult
import com.game.pwy.mvp.contract.HomeContract
import com.game.pwy.mvp.presenter.HomePresenter
import com.haife.mcas.base.BaseSupportFragment
import com.haife.mcas.di.component.AppComponent
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import kotlinx.android.synthetic.main.fragment_group_search_fragment.*

class GroupSearchFragment : BaseSupportFragment<HomePresenter>(), HomeContract.View{
    // Set only by refreshUiData. A later result without a name keeps the old value, but the row is
    // hidden then.
    var groupId: String? = null
    private lateinit var loadDialog: QMUITipDialog
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerHomeComponent.builder().appComponent(appComponent)
            .homeModule(HomeModule(this))
            .build().inject(this)
    }

    companion object {
        fun newInstance() = GroupSearchFragment()
    }

    override fun initView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        QMUIStatusBarHelper.setStatusBarLightMode(activity)
        // Created here, before initData runs, with a loading icon and no tip text.
        loadDialog = QMUITipDialog.Builder(context).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create()
        val view =
            layoutInflater.inflate(R.layout.fragment_group_search_fragment, viewGroup, false)
        return view
    }


    override fun initData(savedInstanceState: Bundle?) {
        // The result row stays hidden until refreshUiData receives a named group.
        rl_search_group_container.visibility=View.GONE
        rl_search_group_container.setOnClickListener {
            // A local copy lets the null check smart-cast, which the mutable property itself does
            // not allow.
            val groupId = groupId
            if(groupId!=null){
                //跳转到加入群聊的界面
                ARouter.getInstance().build("/personal/labor/union")
                    .withString("EXTRA_KEY_FRAGMENT", "FRAGMENT_KEY_APPLY_GROUP")
                    .withString("EXTRA_KEY_TEAM_ID", groupId).navigation()
            }
        }
    }

    override fun showMessage(message: String) {
        val dialog = QMUITipDialog.Builder(context)
            .setTipWord(message)
            .create()
        dialog.show()
        Handler().postDelayed({
            dialog.dismiss()
        }, 1500)
    }

    override fun showLoading() {
        loadDialog.show()
    }

    override fun hideLoading() {
        loadDialog.cancel()
    }

    // A null argument is ignored, so the screen keeps whatever it showed before. The empty view
    // uses INVISIBLE, which keeps its layout space, while the row uses GONE.
    fun refreshUiData(group: SearchGroupResult?) {
        group?.let {
            if(group.name!=null){
                // The uid may itself be null, and then a tap on the row does nothing.
                groupId=group.uid
                rl_search_group_container.visibility=View.VISIBLE
                empty_view_search_container.visibility=View.INVISIBLE
                tv_item_group_name.text = group.name
            }else{
                rl_search_group_container.visibility=View.GONE
                empty_view_search_container.visibility=View.VISIBLE
            }

        }
    }

    override fun onGetUserSearchResult(result: List<SearchUserResult>) {

    }

    override fun onGetGroupSearchResult(result: SearchGroupResult) {
    }

    override fun onGetAllSearchResult(result: SearchAllResult) {

    }

    override fun onGetCustomServiceList(data: List<CustomServiceData>) {
        TODO("Not yet implemented")
    }

    override fun onGetGodUserSkillDetail(result: GodUserSkillDetail) {

    }

    override fun onGetUserInfo(result: LoginResult) {

    }
}
