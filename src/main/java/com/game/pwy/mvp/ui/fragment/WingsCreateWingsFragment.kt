/*
 * Holds a race-creation form: tapping the time row opens a date picker whose choice goes to a
 * label and to mRaceHoldTime, and four number fields each get a watcher that strips a leading
 * zero. The wings Dagger component injects this fragment, with the fragment as the module's view.
 * The contract's loading and message callbacks appear as QMUI tip dialogs. initData must run
 * before showLoading or hideLoading, because it creates loadDialog.
 */
package com.game.pwy.mvp.ui.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.game.pwy.R
import com.game.pwy.di.component.DaggerWingsComponent
import com.game.pwy.di.module.WingsModule
import com.game.pwy.mvp.contract.WingsContract
import com.game.pwy.mvp.presenter.WingsPresenter
import com.haife.mcas.base.BaseSupportFragment
import com.haife.mcas.di.component.AppComponent
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import kotlinx.android.synthetic.main.fragment_wings_create_race.*
import java.text.SimpleDateFormat
import java.util.Calendar

class WingsCreateWingsFragment : BaseSupportFragment<WingsPresenter>(), WingsContract.View {

    /**
     * Filled in by newInstance from the caller's createRaceType, and 0 otherwise.
     */
    var mCreateRaceType = 0
    /**
     * Rebuilt on every showTimePickDialog call, so each opening gets a fresh picker with a current
     * range and preselection.
     */
    private lateinit var mTimeOptionsPickerBuilder: TimePickerView
    /**
     * The chosen day as yyyy-MM-dd text. It is null until the first pick, and transformCalendar
     * reads it to preselect that day when the picker reopens.
     */
    private var mRaceHoldTime: String? = null

    override fun setupFragmentComponent(appComponent: AppComponent) {
        // Builds the component with this fragment passed to WingsModule as the view, then injects
        // this fragment's fields.
        DaggerWingsComponent
                .builder()
                .appComponent(appComponent)
                .wingsModule(WingsModule(this))
                .build()
                .inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_wings_create_race, container, false)
    }

    override fun initData(savedInstanceState: Bundle?) {

        // Must come before any showLoading or hideLoading call, since loadDialog is lateinit and
        // throws if it is read first.
        iniQmuiLoadDialog()
        rl_create_wings_race_time.setOnClickListener { showTimePickDialog() }

        addTextWatcher(et_create_wings_race_people)
        addTextWatcher(et_create_wings_race_first_award)
        addTextWatcher(et_create_wings_race_second_award)
        addTextWatcher(et_create_wings_race_third_award)
    }

    private lateinit var loadDialog: QMUITipDialog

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
        val tipDialog = QMUITipDialog.Builder(context)
                .setTipWord(message)
                .create()
        tipDialog.show()
        // Handler() binds to the calling thread's looper and closes this tip after 1500 ms; each
        // call creates its own dialog.
        Handler().postDelayed({ tipDialog.dismiss() }, 1500)
    }

    override fun getContextImp(): Context {
        // Throws while the fragment is detached, because context is null then.
        return context!!
    }

    /**
     * setType's flags are year, month, day, hour, minute and second, so only the month and day
     * columns show. The wheels are cyclic, limited to now through one year ahead, and open on the
     * day transformCalendar returns.
     */
    private fun showTimePickDialog() {

        // 最早时间
        val startDate = Calendar.getInstance()
        // 最晚时间：一年后
        val endDate = Calendar.getInstance()
        // Both calendars start at the same moment, so the allowed range is exactly one year long.
        endDate.add(Calendar.YEAR, 1)

        //时间选择器
        mTimeOptionsPickerBuilder = TimePickerBuilder(context, OnTimeSelectListener { date, v ->
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            // The year stays in the text although its column is hidden, so transformCalendar can
            // parse the full date back.
            val dateString = sdf.format(date)
            tv_create_wings_race_time.text = dateString
            // Saved after the label is set, so the next opening of the picker starts on this day.
            mRaceHoldTime = dateString
        })
                .setType(booleanArrayOf(false, true, true, false, false, false))
                .setTitleSize(16)
                .setSubCalSize(14)
                .setDividerColor(ContextCompat.getColor(context!!, R.color.common_text_dark_color))
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setDividerColor(ContextCompat.getColor(context!!, R.color.common_divide_line_color))
                .setContentTextSize(16)
                .setSubmitColor(ContextCompat.getColor(context!!, R.color.common_text_dark_color))//确定按钮文字颜色
                .setCancelColor(ContextCompat.getColor(context!!, R.color.common_text_dark_color))//取消按钮文字颜色
                .setTitleBgColor(ContextCompat.getColor(context!!, R.color.white))//标题背景颜色
                .setDate(transformCalendar())
                .isCyclic(true)
                .setRangDate(startDate, endDate)
                .setTitleColor(ContextCompat.getColor(context!!, R.color.common_text_dark_color))
                .setTitleText("选择日期")
                .build()
        mTimeOptionsPickerBuilder.show()
    }


    /**
     * Reverses the picker's formatting with the same yyyy-MM-dd pattern; null or empty text gives
     * the current time instead. A parsed day comes back at midnight in the default time zone.
     */
    private fun transformCalendar(): Calendar {
        return if (mRaceHoldTime == null || mRaceHoldTime!!.isEmpty()) {
            Calendar.getInstance()
        } else {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd")
            val date = dateFormat.parse(mRaceHoldTime)
            val current = Calendar.getInstance()
            current.time = date
            current
        }

    }

    private fun addTextWatcher(editText: EditText) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                //控制第一位不能输入0
                val content = s.toString()
                // Removes one leading zero per pass, so "05" becomes "5" while a lone "0" stays.
                // Editing s inside afterTextChanged runs this watcher again, so "007" becomes "07"
                // and then "7".
                if (s.toString().length > 1 && content.startsWith("0")) {
                    if (s != null) {
                        s.replace(0, 1, "")
                    }
                }
            }
        })
    }

    companion object {

        /**
         * The value lives only in the field, not in the fragment's arguments, so an instance the
         * system recreates starts with 0.
         */
        fun newInstance(createRaceType: Int): WingsCreateWingsFragment {
            val fragment = WingsCreateWingsFragment()
            fragment.mCreateRaceType = createRaceType
            return fragment
        }
    }
}
