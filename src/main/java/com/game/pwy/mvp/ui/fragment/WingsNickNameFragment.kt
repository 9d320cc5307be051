/*
 * Lets the user edit a nickname and returns it to the fragment that opened this one. newInstance
 * puts the current name in a field and in arguments, and initData restores it from arguments if
 * the field was never set before filling the input. The save button validates the trimmed text: an
 * empty value shows a tip, while a non-empty value is sent back as a RESULT_OK fragment result
 * under NICK_NAME_KEY before the page closes.
 */
package com.game.pwy.mvp.ui.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.KeyboardUtils
import com.game.pwy.R
import com.game.pwy.mvp.contract.WingsContract
import com.game.pwy.mvp.presenter.WingsPresenter
import com.haife.mcas.base.BaseSwipeBackFragment
import com.haife.mcas.di.component.AppComponent
import com.qmuiteam.qmui.widget.QMUITopBar
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

/**
 * @Description:修改昵称
 */
class WingsNickNameFragment : BaseSwipeBackFragment<WingsPresenter>(),WingsContract.View{

    companion object{

        const val NICK_NAME_KEY = "NICK_NAME_KEY"

        /**
         * The name is kept in arguments as well as in the field, so initData can still read it
         * when the field was not set, for example after the fragment is recreated without this
         * method.
         */
        fun newInstance(currentNickName: String): WingsNickNameFragment {
            val fragment = WingsNickNameFragment()
            fragment.currentNickName = currentNickName
            fragment.arguments = bundleOf(NICK_NAME_KEY to currentNickName)
            return fragment
        }
    }

    lateinit var currentNickName:String

    /**
     * 是否可进行昵称输入,true：则开放昵称输入，否则展示id
     */
    var isInputNickName:Boolean = false

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ):View {
        return attachToSwipeBack(inflater.inflate(
            R.layout.fragment_wings_nick_name,
            container,
            false
        ))
    }

    override fun initData(savedInstanceState: Bundle?) {
        requireView().findViewById<QMUITopBar>(R.id.qtb_wings_nick_name)
            .setTitle("修改昵称").setTypeface(Typeface.DEFAULT_BOLD)
        requireView().findViewById<QMUITopBar>(R.id.qtb_wings_nick_name).addLeftBackImageButton().setOnClickListener {
            activity?.onBackPressed()
        }
        // The clear button only empties the input. Nothing is returned until save is pressed.
        requireView().findViewById<ImageView>(R.id.tv_clear_nick).setOnClickListener {
            requireView().findViewById<EditText>(R.id.et_personal_nick_name).setText("")
        }
        // Falls back to the argument, and to an empty string if there are no arguments, so the
        // lateinit field is always set before it is read below.
        if (!this::currentNickName.isInitialized) {
            currentNickName = arguments?.getString(NICK_NAME_KEY) ?: ""
        }
        if (currentNickName.isNotEmpty()){
            requireView().findViewById<EditText>(R.id.et_personal_nick_name).setText(currentNickName)
        }

        // While isInputNickName is left false the hint asks for the ID. It must be set before
        // initData runs to show the nickname hint.
        requireView().findViewById<TextView>(R.id.tv_nick_name_input_hint).text =
            getString(if (isInputNickName) R.string.personal_nick_name_hint else R.string.personal_id_hint)
        // Save trims the input, so "  Tom " is returned as "Tom". On success the keyboard is
        // hidden, the result is set, and the back press closes the page. The back press uses !!,
        // so the fragment must still be attached.
        requireView().findViewById<QMUITopBar>(R.id.qtb_wings_nick_name).addRightImageButton(R.mipmap.icon_top_right_save_btn,R.id.qmui_top_right_btn).setOnClickListener {
            // The text is trimmed, so a value of only spaces is empty and is not returned.
            val trim = requireView().findViewById<EditText>(R.id.et_personal_nick_name).text.toString().trim()
            when {
                trim.isEmpty() -> {
                    val errorHint = getString(R.string.nick_name_empty_hint)
                    // On empty input the tip is shown and the page stays open with no result set.
                    showMessage(errorHint)

                }
                else -> {
                    KeyboardUtils.hideSoftInput(requireView().findViewById<EditText>(R.id.et_personal_nick_name))
                    setFragmentResult(
                        Activity.RESULT_OK,
                        bundleOf(
                            NICK_NAME_KEY to trim
                        )
                    )
                    activity!!.onBackPressed()
                }
            }

        }

    }
    override fun getContextImp(): Context {
        return context!!
    }

    /**
     * Unlike the other tips here, this one carries the info icon. It still dismisses itself after
     * 1500 ms.
     */
    override fun showMessage(message: String) {
        val create = QMUITipDialog.Builder(context)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO)
            .setTipWord(message)
            .create()
        create.show()
        Handler().postDelayed({
            create.dismiss()
        }, 1500)
    }

    override fun killMyself() {
        // The keyboard is hidden before leaving so it does not stay open over the previous page.
        KeyboardUtils.hideSoftInput(requireView().findViewById<EditText>(R.id.et_personal_nick_name))
        activity?.onBackPressed()
    }

    override fun launchActivity(intent: Intent) {
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
    }

}
