/*
 * Shows a wings race result: the first three teams of the passed list fill fixed podium views, and
 * every team after the third goes into a RecyclerView list below them. The team list must be set
 * through newInstance before initData runs, because initData reads it directly. Dagger injection
 * in setupFragmentComponent supplies the layout manager that initData gives to the list. A QMUI
 * loading dialog, built at the start of initData, backs showLoading and hideLoading, while
 * showMessage builds a short-lived tip dialog for each message.
 */
package com.game.pwy.mvp.ui.fragment

import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ConvertUtils
import com.game.pwy.R
import com.game.pwy.di.component.DaggerWingsComponent
import com.game.pwy.di.module.WingsModule
import com.game.pwy.http.entity.result.WingsRaceResultTeam
import com.game.pwy.mvp.contract.WingsContract
import com.game.pwy.mvp.presenter.WingsPresenter
import com.game.pwy.mvp.ui.adapter.WingsRaceResultDetailSortAdapter
import com.haife.mcas.base.BaseSwipeBackFragment
import com.haife.mcas.decoration.RecycleViewDivide
import com.haife.mcas.di.component.AppComponent
import com.haife.mcas.http.imageloader.glide.GlideArms
import com.qmuiteam.qmui.widget.QMUICollapsingTopBarLayout
import com.qmuiteam.qmui.widget.QMUITopBar
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import kotlinx.android.synthetic.main.fragment_wings_race_detail.*

import javax.inject.Inject

/**
 * 翅膀赛果 && 详情
 */
class WingsRaceDetailFragment : BaseSwipeBackFragment<WingsPresenter>(), WingsContract.View {


    /**
     * Filled by the Dagger component in setupFragmentComponent; it must be injected before
     * initData assigns it to the RecyclerView.
     */
    @Inject
    lateinit var layoutManager: RecyclerView.LayoutManager
    /**
     * Created in iniQmuiLoadDialog at the start of initData; calling showLoading or hideLoading
     * before that throws UninitializedPropertyAccessException.
     */
    private lateinit var loadDialog: QMUITipDialog

    /**
     * Assigned at the end of initData, wrapping mWingRaceDetailList.
     */
    lateinit var mWingsRaceResultDetailSortAdapter: WingsRaceResultDetailSortAdapter

    /**
     * Holds only the teams from the fourth onward, so it stays empty when there are three teams or
     * fewer; with five teams it holds the items at indices 3 and 4.
     */
    var mWingRaceDetailList = arrayListOf<WingsRaceResultTeam>()

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerWingsComponent.builder().appComponent(appComponent)
            .wingsModule(WingsModule(this)).build().inject(this)
    }

    /**
     * The inflated layout is wrapped by attachToSwipeBack, and the wrapped view is what gets
     * returned.
     */
    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return attachToSwipeBack(inflater.inflate(R.layout.fragment_wings_race_detail, container, false))
    }

    /**
     * Depends on mWingRaceDetailBean already being set by newInstance and on loadDialog being
     * built first.
     */
    override fun initData(savedInstanceState: Bundle?) {

        iniQmuiLoadDialog()

        qtb_wings_race_detail.addLeftBackImageButton().setOnClickListener {
            activity?.onBackPressed()
        }

        collapsing_topbar_layout.setScrimUpdateListener { _: ValueAnimator? ->
            //TODO:动画

        }

        // The cast selects the String overload of setTitle so the null argument is not ambiguous.
        qtb_wings_race_detail.setTitle(null as String?)

        // The size picks how many podium slots are filled, always in list order: index 0 to first,
        // 1 to two, 2 to three. With 0 teams the podium views keep their layout defaults.
        when (mWingRaceDetailBean.size) {
            0 -> {
            }
            1 -> {
                //球队数量=1
                tv_first_name.text = mWingRaceDetailBean[0].clubName
                val clubNo = mWingRaceDetailBean[0].clubNo
                tv_first_number.text = "ID：${clubNo}"
                GlideArms.with(mContext)
                    .load(mWingRaceDetailBean[0].clubLogo)
                    .centerCrop()
                    .into(qriv_first_avatar)

            }
            2 -> {
                //球队数量=2
                tv_first_name.text = mWingRaceDetailBean[0].clubName
                val clubNo = mWingRaceDetailBean[0].clubNo
                tv_first_number.text = "ID：${clubNo}"
                GlideArms.with(mContext)
                    .load(mWingRaceDetailBean[0].clubLogo)
                    .centerCrop()
                    .into(qriv_first_avatar)

                tv_two_name.text = mWingRaceDetailBean[1].clubName
                val clubNo1 = mWingRaceDetailBean[1].clubNo
                tv_two_number.text = "ID：${clubNo1}"
                GlideArms.with(mContext)
                    .load(mWingRaceDetailBean[1].clubLogo)
                    .centerCrop()
                    .into(qriv_two_avatar)
            }
            3 -> {
                //球队数量=3
                tv_first_name.text = mWingRaceDetailBean[0].clubName
                val clubNo = mWingRaceDetailBean[0].clubNo
                tv_first_number.text = "ID：${clubNo}"
                GlideArms.with(mContext)
                    .load(mWingRaceDetailBean[0].clubLogo)
                    .centerCrop()
                    .into(qriv_first_avatar)

                tv_two_name.text = mWingRaceDetailBean[1].clubName
                val clubNo1 = mWingRaceDetailBean[1].clubNo
                tv_two_number.text = "ID：${clubNo1}"
                GlideArms.with(mContext)
                    .load(mWingRaceDetailBean[1].clubLogo)
                    .centerCrop()
                    .into(qriv_two_avatar)

                tv_three_name.text = mWingRaceDetailBean[2].clubName
                val clubNo2 = mWingRaceDetailBean[2].clubNo
                tv_three_number.text = "ID：${clubNo2}"
                GlideArms.with(mContext)
                    .load(mWingRaceDetailBean[2].clubLogo)
                    .centerCrop()
                    .into(qriv_three_avatar)
            }
            else -> {
                //球队数量>3
                tv_first_name.text = mWingRaceDetailBean[0].clubName
                val clubNo = mWingRaceDetailBean[0].clubNo
                tv_first_number.text = "ID：${clubNo}"
                GlideArms.with(mContext)
                    .load(mWingRaceDetailBean[0].clubLogo)
                    .centerCrop()
                    .into(qriv_first_avatar)

                tv_two_name.text = mWingRaceDetailBean[1].clubName
                val clubNo1 = mWingRaceDetailBean[1].clubNo
                tv_two_number.text = "ID：${clubNo1}"
                GlideArms.with(mContext)
                    .load(mWingRaceDetailBean[1].clubLogo)
                    .centerCrop()
                    .into(qriv_two_avatar)

                tv_three_name.text = mWingRaceDetailBean[2].clubName
                val clubNo2 = mWingRaceDetailBean[2].clubNo
                tv_three_number.text = "ID：${clubNo2}"
                GlideArms.with(mContext)
                    .load(mWingRaceDetailBean[2].clubLogo)
                    .centerCrop()
                    .into(qriv_three_avatar)

                // Counts positions so the first three teams, already shown on the podium, are
                // skipped. With five teams, i = 0, 1 and 2 add nothing, and i = 3 and 4 are copied
                // into the list.
                var i = 0
                for (item in mWingRaceDetailBean) {
                    when (i) {
                        0, 1, 2 -> {

                        }
                        else -> {
                            mWingRaceDetailList.add(item)
                        }
                    }
                    i++
                }
            }

        }

        // The list is set up for every team count, so with three or fewer teams the adapter is
        // bound to an empty list.
        rv_wings_race_detail.layoutManager = layoutManager
        // Spacing of 10 dp is converted to pixels for the white divider between rows.
        rv_wings_race_detail.addItemDecoration(
            RecycleViewDivide(
                Color = ContextCompat.getColor(context!!, R.color.white_color),
                space = ConvertUtils.dp2px(10F)
            )
        )

        // The adapter receives mWingRaceDetailList itself, which was filled just above.
        mWingsRaceResultDetailSortAdapter = WingsRaceResultDetailSortAdapter(mWingRaceDetailList)
        // Attaches the adapter to rv_wings_race_detail so the rows are displayed.
        mWingsRaceResultDetailSortAdapter.bindToRecyclerView(rv_wings_race_detail)
    }

    private fun iniQmuiLoadDialog() {
        // Built once with the loading icon and the shared tip text, then reused by every show and
        // dismiss.
        loadDialog = QMUITipDialog.Builder(context)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord(getString(R.string.qmui_load_tip_word))
            .create()
    }

    override fun showLoading() {
        loadDialog.show()
    }

    override fun hideLoading() {
        loadDialog.dismiss()
    }

    /**
     * Each call builds a new dialog, and a Handler dismisses it 1500 ms later. Handler() binds to
     * the calling thread's looper, so this has to be called on a thread that has one, such as the
     * main thread.
     */
    override fun showMessage(message: String) {
        val qMUITipDialog = QMUITipDialog.Builder(context)
            .setTipWord(message)
            .create()
        qMUITipDialog.show()

        Handler().postDelayed({
            qMUITipDialog.dismiss()
        }, 1500)

    }

    override fun getContextImp(): Context {
        // Throws a NullPointerException if the fragment is not attached to a context.
        return context!!
    }

    /**
     * Set only by newInstance; initData throws if the fragment is created any other way.
     */
    lateinit var mWingRaceDetailBean: ArrayList<WingsRaceResultTeam>

    companion object {

        // Stores the given list reference directly in the field rather than a copy, so later
        // changes to that list are seen by the fragment.
        fun newInstance(wingRaceDetailBean: ArrayList<WingsRaceResultTeam>): WingsRaceDetailFragment {
            val fragment = WingsRaceDetailFragment()
            fragment.mWingRaceDetailBean = wingRaceDetailBean
            return fragment
        }

    }


}
