/*
 * Shows wing race results as a collapsible list grouped by race level, with a picker for the game
 * type and one for the date. Dagger supplies the presenter, adapter, layout manager and the shared
 * raceResultList. initData binds the list and asks the presenter for all race types;
 * onGetServerEntity then stores the types and levels and builds one collapsed group per level.
 * Tapping a group header either requests that level's results for the chosen type and date, or
 * collapses the group locally. Picking a type rebuilds every group; picking a date only changes
 * the value sent with later requests.
 */
package com.game.pwy.mvp.ui.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.game.pwy.R
import com.game.pwy.di.component.DaggerWingsComponent
import com.game.pwy.di.module.WingsModule
import com.game.pwy.http.entity.result.WingsRaceAllTypeData
import com.game.pwy.http.entity.result.WingsRaceFatherResultList
import com.game.pwy.http.entity.result.WingsRaceLevel
import com.game.pwy.http.entity.result.WingsRaceResultData
import com.game.pwy.http.entity.result.WingsRaceType
import com.game.pwy.mvp.contract.WingsContract
import com.game.pwy.mvp.presenter.WingsPresenter
import com.game.pwy.mvp.ui.adapter.WingsResultListAdapter
import com.haife.mcas.base.BaseSupportFragment
import com.haife.mcas.di.component.AppComponent
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import kotlinx.android.synthetic.main.fragment_wings_race_result.*
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

class WingsRaceResultFragment : BaseSupportFragment<WingsPresenter>(), WingsContract.View {
    @Inject
    lateinit var mWingsResultListAdapter: WingsResultListAdapter

    @Inject
    lateinit var layoutManager: RecyclerView.LayoutManager

    @Inject
    lateinit var raceResultList: ArrayList<WingsRaceFatherResultList>

    lateinit var loadDialog: QMUITipDialog

    private var wingRaceTypeList: ArrayList<WingsRaceType> = arrayListOf()

    private var wingRaceLevelList: ArrayList<WingsRaceLevel> = arrayListOf()

    /**
     * Index of the chosen type, used to preselect the type picker when it reopens; it starts at 0
     * to match the first type, which is shown by default.
     */
    private var chooseRaceGamePos = 0

    /**
     * Set when the types arrive in onGetServerEntity and again on each type pick; its id and name
     * feed the result requests and the group titles.
     */
    private lateinit var gameData: WingsRaceType

    private lateinit var gameLevel: WingsRaceLevel

    /**
     * Selected date as a yyyy-MM-dd string, passed with every result request; initData sets it to
     * today.
     */
    private var mRaceHoldTime: String? = null

    private lateinit var mTradeOptionsPickerBuilder: OptionsPickerView<String>

    private lateinit var mTimeOptionsPickerBuilder: TimePickerView

    companion object {
        fun newInstance(): WingsRaceResultFragment {
            return WingsRaceResultFragment()
        }
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerWingsComponent
            .builder()
            .appComponent(appComponent)
            .wingsModule(WingsModule(this))
            .build()
            .inject(this)
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_wings_race_result, container, false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The dialog must exist before the presenter request below, since showLoading and
        // hideLoading use the lateinit loadDialog.
        iniQmuiLoadDialog()

        rv_wings_race_result.isNestedScrollingEnabled = false
        rv_wings_race_result.layoutManager = layoutManager
        mWingsResultListAdapter.bindToRecyclerView(rv_wings_race_result)
        mPresenter?.requestWingsAllRaceType()
        // Today's date in the same pattern the time picker writes, for example 2021-03-05, so both
        // paths produce comparable values.
        mRaceHoldTime = SimpleDateFormat("yyyy-MM-dd").format(Date())
        tv_race_result_time_filter.text = mRaceHoldTime

        tv_race_result_type_filter.setOnClickListener {
            showAllRaceGameDialog()
        }

        tv_race_result_time_filter.setOnClickListener {
            showTimePickDialog()
        }

        mWingsResultListAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.rl_wings_race_father_container -> {
                    // Expanding marks the group before its data arrives, then asks for that
                    // level's results. The position is passed along so the response can be matched
                    // back to this group. Collapsing needs no request and only redraws.
                    if (!raceResultList[position].isExpend) {
                        raceResultList[position].isExpend = true
                        mPresenter?.requestWingsRaceResultList(
                            gameData.id,
                            wingRaceLevelList[position].id,
                            position,
                            mRaceHoldTime
                        )
                    } else {
                        raceResultList[position].isExpend = false
                        mWingsResultListAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    override fun onGetServerEntity(data: Any) {
        // Only WingsRaceAllTypeData is handled here; any other entity passed in is ignored.
        when (data) {
            is WingsRaceAllTypeData -> {
                wingRaceTypeList = data.listType
                wingRaceLevelList = data.listLevel
                // Groups are built only when at least one type exists. The first type and the
                // first level become the defaults.
                if (wingRaceTypeList.size > 0) {
                    tv_race_result_type_filter.text = wingRaceTypeList[0].name
                    gameData = wingRaceTypeList[0]
                    gameLevel = wingRaceLevelList[0]

                    for (rl in wingRaceLevelList) {
                        val resultList = arrayListOf<WingsRaceResultData>()
                        // Each group starts collapsed with an empty result list. Its title joins
                        // the type and level names, so type "A" with level "B" gives "A-B".
                        val father = WingsRaceFatherResultList(
                            "${gameData.name}-${rl.name}", false, resultList
                        )
                        raceResultList.add(father)
                    }
                    mWingsResultListAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    private fun iniQmuiLoadDialog() {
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

    override fun showMessage(message: String) {
        // A tip with no icon that closes itself 1500 ms later, using a Handler on the calling
        // thread's looper.
        val dialog = QMUITipDialog.Builder(context)
            .setTipWord(message)
            .create()
        dialog.show()
        Handler().postDelayed({
            dialog.dismiss()
        }, 1500)
    }

    override fun getContextImp(): Context {
        // Throws if the fragment is not attached to a context.
        return context!!
    }

    private fun showAllRaceGameDialog() {
        // The options are rebuilt from the current type list on every open, so the picker always
        // reflects the latest loaded types.
        val optionsList = arrayListOf<String>()
        for (type in wingRaceTypeList) {
            optionsList.add(type.name)
        }

        mTradeOptionsPickerBuilder =
            OptionsPickerBuilder(
                context
            ) { options1, options2, options3, v ->
                chooseRaceGamePos = options1
                gameData = wingRaceTypeList[options1]
                tv_race_result_type_filter.text = wingRaceTypeList[options1].name
                raceResultList.clear()
                for (rl in wingRaceLevelList) {
                    val resultList = arrayListOf<WingsRaceResultData>()
                    val father = WingsRaceFatherResultList(
                        "${gameData.name}-${rl.name}", false, resultList
                    )
                    raceResultList.add(father)
                }
                mWingsResultListAdapter.notifyDataSetChanged()
            }
                .setSubmitText("确定")
                .setSubmitColor(Color.parseColor("#333333"))
                .setCancelColor(Color.parseColor("#333333"))
                .setTitleSize(16)
                .setTitleColor(Color.parseColor("#333333"))
                .setContentTextSize(15)
                .setLineSpacingMultiplier(2.0f)
                .build()

        // Reopening the picker starts on the type chosen last time.
        mTradeOptionsPickerBuilder.setSelectOptions(chooseRaceGamePos)
        mTradeOptionsPickerBuilder.setPicker(optionsList)
        mTradeOptionsPickerBuilder.show()
    }

    private fun showTimePickDialog() {
        //时间选择器
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        // Calendar months are zero-based, so the range runs from 1 January 2021 up to the current
        // moment; later dates cannot be picked.
        startDate.set(2021, 0, 1)
        mTimeOptionsPickerBuilder = TimePickerBuilder(
            context
        ) { date, v ->
            val time = SimpleDateFormat("yyyy-MM-dd").format(date)
            tv_race_result_time_filter.text = time
            // Only the stored date changes; groups that are already expanded keep their old
            // results until they are collapsed and expanded again.
            mRaceHoldTime = time
        }
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setTitleSize(16)
            .setSubCalSize(14)
            .setDividerColor(ContextCompat.getColor(context!!, R.color.common_text_dark_color))
            .setTextColorCenter(Color.BLACK)
            .setDividerColor(ContextCompat.getColor(context!!, R.color.common_divide_line_color))
            .setContentTextSize(16)
            .setSubmitColor(ContextCompat.getColor(context!!, R.color.common_text_dark_color))
            .setCancelColor(ContextCompat.getColor(context!!, R.color.common_text_dark_color))
            .setTitleBgColor(ContextCompat.getColor(context!!, R.color.white))
            .setDate(transformCalendar())
            .isCyclic(false)
            .setRangDate(startDate, endDate)
            .setTitleColor(ContextCompat.getColor(context!!, R.color.common_text_dark_color))
            .setTitleText("选择日期")
            .build()
        mTimeOptionsPickerBuilder.show()
    }

    private fun transformCalendar(): Calendar {
        // Seeds the time picker with the current selection. A null or empty value falls back to
        // now, and "2021-06-15" gives midnight on that day in the default time zone.
        if (mRaceHoldTime.isNullOrEmpty()) {
            return Calendar.getInstance()
        } else if (mRaceHoldTime!!.isNotEmpty()) {
            val time = SimpleDateFormat("yyyy-MM-dd").parse(mRaceHoldTime)
            return Calendar.getInstance().apply {
                this.time = time
            }
        } else {
            return Calendar.getInstance()
        }
    }


}
