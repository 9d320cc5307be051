/*
 * Renders a club hall screen with a banner, notice and recruit texts, a three-column grid of
 * recommended teams, and two tiles whose labels and create-tile action depend on whether the user
 * has joined a club. Dagger injects the presenter, the grid adapter and the team list. initData
 * binds the grid and the fixed click routes. Every time the fragment becomes visible,
 * onSupportVisible asks the presenter for home data, which comes back through onGetServerEntity.
 * That method refreshes the views, stores membership and position in SPUtils, and refills the team
 * list in place. loadDialog is lateinit, so showLoading or hideLoading before initData would
 * throw.
 */
package com.game.pwy.mvp.ui.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.game.pwy.R
import com.game.pwy.di.component.DaggerWingsComponent
import com.game.pwy.di.module.WingsModule
import com.game.pwy.http.entity.result.WingsHomeData
import com.game.pwy.http.entity.result.WingsHomeRecommendTeam
import com.game.pwy.mvp.contract.WingsContract
import com.game.pwy.mvp.presenter.WingsPresenter
import com.game.pwy.mvp.ui.adapter.BannerImageAdapter
import com.game.pwy.mvp.ui.adapter.WingsHomeRecommendTeamAdapter
import com.haife.mcas.base.BaseSupportFragment
import com.haife.mcas.di.component.AppComponent
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.indicator.RectangleIndicator

import javax.inject.Inject

class WingsHallFragment : BaseSupportFragment<WingsPresenter>(), WingsContract.View {

    /**
     * Bound to the recycler view in initData and told to redraw after each refill of
     * recommendWingsList.
     */
    @Inject
    lateinit var mWingsHomeRecommendTeamAdapter: WingsHomeRecommendTeamAdapter

    /**
     * Item clicks look up the clicked team by adapter position in this list, so its order must
     * match what the adapter shows.
     */
    @Inject
    lateinit var recommendWingsList: ArrayList<WingsHomeRecommendTeam>

    /**
     * Set by every home-data response; the create tile's listener reads it at click time, not when
     * the listener was attached.
     */
    private var isJoinWings = false

    private lateinit var bannerAdapter: BannerImageAdapter

    /**
     * Callback to the host, which receives the index of the tab to switch to.
     */
    interface OnClickToMineWingsTab {
        fun onClickTab(pos: Int)
    }

    /**
     * Assigned by newInstance, and by WingsFragment when the system restores this fragment. In a
     * fragment built any other way the create tile does nothing when tapped while joined.
     */
    lateinit var onClickToMineWingsTab: OnClickToMineWingsTab

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerWingsComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .wingsModule(WingsModule(this))
            .build()
            .inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_wings_hall, container, false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        iniQmuiLoadDialog()
        // The grid shows three teams per row; the layout manager is set before the adapter is
        // bound to the same view.
        requireView().findViewById<RecyclerView>(R.id.rv_wings_hall_recommend_wings).layoutManager = GridLayoutManager(mContext, 3)
        requireView().let {
            mWingsHomeRecommendTeamAdapter.bindToRecyclerView(it.findViewById(R.id.rv_wings_hall_recommend_wings))
            // Lets the banner react to this fragment's lifecycle events.
            it.findViewById<Banner<*, *>>(R.id.banner_wings_home).addBannerLifecycleObserver(this)
            it.findViewById<Banner<*, *>>(R.id.banner_wings_home).setIndicator(RectangleIndicator(context))
        }
        // Opens the join screen with the clicked team passed as a serializable extra.
        mWingsHomeRecommendTeamAdapter.setOnItemClickListener { adapter, view, position ->
            ARouter.getInstance().build("/activity/wings")
                .withString("EXTRA_KEY_FRAGMENT", "EXTRA_KEY_JOINS_WINGS")
                .withSerializable("EXTRA_KEY_WINGS_INFO", recommendWingsList[position])
                .navigation()
        }
        requireView().findViewById<RelativeLayout>(R.id.rl_wings_system_notice).setOnClickListener {
            ARouter.getInstance().build("/activity/wings")
                .withString("EXTRA_KEY_FRAGMENT", "EXTRA_KEY_WINGS_SYSTEM_NOTICE").navigation()
        }
        requireView().findViewById<RelativeLayout>(R.id.rl_wings_recruit).setOnClickListener {
            ARouter.getInstance().build("/activity/wings")
                .withString("EXTRA_KEY_FRAGMENT", "EXTRA_KEY_WINGS_SYSTEM_RECRUIT").navigation()
        }
    }

    private lateinit var loadDialog: QMUITipDialog
    private fun iniQmuiLoadDialog() {
        loadDialog = QMUITipDialog.Builder(context)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord(getString(R.string.qmui_load_tip_word))
            .create()
    }

    /**
     * Refetches on every visibility change, so returning to this tab refreshes the membership
     * state and the lists.
     */
    override fun onSupportVisible() {
        mPresenter?.requestWingsHomePageData()
    }

    /**
     * Banner is read with star-projected type parameters, so the adapter has to be cast to
     * BannerAdapter<Any, *> before setAdapter accepts it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onGetServerEntity(data: Any) {
        when (data) {
            is WingsHomeData -> {
                // A new adapter is built per response rather than updating the previous one.
                bannerAdapter = BannerImageAdapter(data.listBanner)
                requireView().findViewById<Banner<Any, BannerAdapter<Any, *>>>(R.id.banner_wings_home)
                    .setAdapter(bannerAdapter as BannerAdapter<Any, *>)
                // A null notice leaves whatever text the view already had; an empty one shows the
                // placeholder text.
                if (data.notice != null) {
                    if (data.notice!!.isEmpty()) {
                        requireView().findViewById<TextView>(R.id.tv_wings_system_notice_content).text = "暂无"
                    } else {
                        requireView().findViewById<TextView>(R.id.tv_wings_system_notice_content).text = data.notice
                    }
                }
                // Same rule as the notice: null keeps the old text, empty shows the placeholder.
                if (data.recruit != null) {
                    if (data.recruit!!.isNotEmpty()) {
                        requireView().findViewById<TextView>(R.id.tv_wings_recruit_hall_content).text = data.recruit
                    } else {
                        requireView().findViewById<TextView>(R.id.tv_wings_recruit_hall_content).text = "暂无"
                    }
                }
                // Only status 1 counts as joined; any other value, such as 0 or 2, is treated as
                // not joined.
                isJoinWings = data.status == 1
                // Both values go to the default SPUtils store and are overwritten on each
                // response.
                SPUtils.getInstance().put("IS_ADD_WINGS", isJoinWings)
                SPUtils.getInstance().put("WINGS_PROFESSION", data.position)
                // When joined, both tiles are relabelled; otherwise the string resources are
                // restored, so a user who leaves sees the create and join labels again.
                if (isJoinWings) {
                    requireView().findViewById<TextView>(R.id.tv_create_wings).text = "我的俱乐部"
                    requireView().findViewById<TextView>(R.id.tv_create_wings_en).text = "MY CLUB"
                    requireView().findViewById<TextView>(R.id.tv_joins_wings).text = "所有俱乐部"
                    requireView().findViewById<TextView>(R.id.tv_joins_wings_en).text = "ALL THE CLUB"
                } else {
                    requireView().findViewById<TextView>(R.id.tv_create_wings).text = getString(R.string.create_wings_title)
                    requireView().findViewById<TextView>(R.id.tv_create_wings_en).text = getString(R.string.create_wings_en)
                    requireView().findViewById<TextView>(R.id.tv_joins_wings).text = getString(R.string.join_wings_title)
                    requireView().findViewById<TextView>(R.id.tv_joins_wings_en).text = getString(R.string.join_wings_en)
                }
                // The injected list is cleared and refilled rather than replaced, so the same
                // instance stays in use; an empty recommendTeam empties the grid.
                recommendWingsList.clear()
                recommendWingsList.addAll(data.recommendTeam)
                mWingsHomeRecommendTeamAdapter.notifyDataSetChanged()
                // Reattached on each response; it checks isJoinWings when tapped.
                requireView().findViewById<RelativeLayout>(R.id.rl_create_wings).setOnClickListener {
                    if (isJoinWings) {
                        // Passes tab index 2 to the host; the isInitialized check keeps an
                        // unassigned callback from throwing.
                        if (::onClickToMineWingsTab.isInitialized) onClickToMineWingsTab.onClickTab(2)
                    } else {
                        ARouter.getInstance().build("/activity/wings")
                            .withString("EXTRA_KEY_FRAGMENT", "EXTRA_KEY_CREATE_WINGS").navigation()
                    }
                }
                requireView().findViewById<RelativeLayout>(R.id.rl_joins_wings).setOnClickListener {
                    ARouter.getInstance().build("/activity/wings")
                        .withString("EXTRA_KEY_FRAGMENT", "EXTRA_KEY_WINGS_TOTAL_LIST")
                        .navigation()
                }
            }
        }
    }

    override fun showLoading() {
        loadDialog.show()
    }

    override fun hideLoading() {
        loadDialog.dismiss()
    }

    /**
     * Shows a transient tip with no icon and dismisses it 1500 ms later.
     */
    override fun showMessage(message: String) {
        val dismissDlg = QMUITipDialog.Builder(context)
            .setTipWord(message)
            .create()
        dismissDlg.show()
        // Handler() with no arguments binds to the calling thread's Looper, so this must run on a
        // thread that has one.
        Handler().postDelayed({
            dismissDlg.dismiss()
        }, 1500)
    }

    /**
     * Throws if the fragment is not attached to a context.
     */
    override fun getContextImp(): Context {
        return context!!
    }

    companion object {
        /**
         * Creates the fragment and assigns the tab callback before it is shown.
         */
        fun newInstance(onClickToMineWingsTab: OnClickToMineWingsTab): WingsHallFragment {
            val fragment = WingsHallFragment()
            fragment.onClickToMineWingsTab = onClickToMineWingsTab
            return fragment
        }
    }
}
