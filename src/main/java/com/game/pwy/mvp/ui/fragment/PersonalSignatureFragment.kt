/*
 * Edits the user's signature and returns it to the previous fragment as a fragment result.
 * newInstance seeds currentSign and its argument, and initData fills the edit box from it and
 * wires a live character counter. Each time the fragment becomes visible, it takes over the host
 * activity's top bar title and save button. Saving non-empty text stores it under NICK_SING_KEY
 * with RESULT_OK and goes back, and the loading indicators are delegated to the host activity.
 */
package com.game.pwy.mvp.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.KeyboardUtils
import com.game.pwy.R
import com.game.pwy.di.component.DaggerPersonalDataComponent
import com.game.pwy.di.module.PersonalDataModule
import com.game.pwy.http.entity.result.LoginResult
import com.game.pwy.mvp.contract.PersonalDataContract
import com.game.pwy.mvp.presenter.PersonalDataPresenter
import com.game.pwy.mvp.ui.activity.PersonalDataActivity
import com.haife.mcas.base.BaseSwipeBackFragment
import com.haife.mcas.di.component.AppComponent
import com.qmuiteam.qmui.widget.QMUITopBar
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import kotlinx.android.synthetic.main.fragment_personal_person_signature.*

class PersonalSignatureFragment : BaseSwipeBackFragment<PersonalDataPresenter>(), PersonalDataContract.View {
    // Set through newInstance, which also keeps it in the arguments so a recreated fragment can restore it.
    lateinit var currentSign: String

    companion object {
        fun newInstance(currentSign: String): PersonalSignatureFragment {
            val fragment = PersonalSignatureFragment()
            fragment.currentSign = currentSign
            fragment.arguments = Bundle().apply { putString(CURRENT_SIGN_KEY, currentSign) }
            return fragment
        }

        /**
         * Argument key that lets currentSign survive recreation of the fragment.
         */
        private const val CURRENT_SIGN_KEY = "CURRENT_SIGN_KEY"

        /**
         * Key under which the saved signature comes back in the caller's fragment result.
         */
        const val NICK_SING_KEY = "NICK_SING_KEY"
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerPersonalDataComponent.builder().appComponent(appComponent).personalDataModule(PersonalDataModule(this)).build().inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return attachToSwipeBack(inflater.inflate(R.layout.fragment_personal_person_signature, container, false))
    }

    override fun initData(savedInstanceState: Bundle?) {
        //监听监听文本框输入的字数
        et_sign_content.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // The count is taken from the whole field rather than from count, so pasted or deleted
            // text is reflected too. For example, 12 characters show "12/30". The 30 is only
            // displayed and is not enforced here.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                var size = et_sign_content.text.toString().length.toString()
                tv_sign_content_size.text = "$size/30"
            }
        })
        // After recreation newInstance has not run, so the value is read back from the arguments.
        // Missing arguments give an empty string, and the field then stays blank.
        if (!::currentSign.isInitialized) {
            currentSign = arguments?.getString(CURRENT_SIGN_KEY) ?: ""
        }
        if (currentSign.isNotEmpty()) {
            et_sign_content.setText(currentSign)
        }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        activity!!.findViewById<QMUITopBar>(R.id.topBar).setTitle("签名")
        //设置右侧按钮
        activity!!.findViewById<QMUITopBar>(R.id.topBar).removeAllRightViews()
        activity!!.findViewById<QMUITopBar>(R.id.topBar)
                .addRightImageButton(R.mipmap.icon_top_right_save_btn, R.id.qmui_top_right_btn)
                .setOnClickListener { v ->
                    var signContent = et_sign_content.text.toString()
                    if (signContent.isEmpty()) {
                        showMessage("请输入内容")
                    } else {
                        KeyboardUtils.hideSoftInput(et_sign_content)
                        var bundle =  Bundle()
                        bundle.putString(NICK_SING_KEY,signContent)
                        // The result is set before going back so that it is in place when the
                        // previous fragment returns.
                        setFragmentResult(Activity.RESULT_OK,bundle)
                        activity!!.onBackPressed()
                    }
                }
    }

    // Requires the host to be a PersonalDataActivity, and any other host throws a
    // ClassCastException.
    override fun showLoading() {
        (activity as PersonalDataActivity).showLoading()
    }

    override fun hideLoading() {
        (activity as PersonalDataActivity).hideLoading()
    }

    override fun showMessage(message: String) {
        val tip = QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO)
                .setTipWord(message)
                .create()
        tip.show()
        Handler().postDelayed({
            tip.dismiss()
        }, 1500)
    }

    override fun launchActivity(intent: Intent) {

    }

    // Hides the keyboard only if a view with that id exists in this fragment's layout, then lets
    // the activity handle back.
    override fun killMyself() {
        view?.findViewById<View>(R.id.et_personal_nick_name)?.let { KeyboardUtils.hideSoftInput(it) }
        activity?.onBackPressed()
    }

    override fun onGetUserInfo(result: LoginResult) {

    }
}
