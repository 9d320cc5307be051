/*
 * Edits one text value, either a nickname or an ID depending on isInputNickName, on a swipe-back
 * page hosted by PersonalDataActivity. newInstance puts the mode and the current value into fields
 * and the arguments Bundle; initData reads them back, fills the EditText and sets the hint texts.
 * onSupportVisible puts a save button in the activity's QMUITopBar. Save checks the text, hides
 * the keyboard, returns the text through setFragmentResult with RESULT_OK under NICK_NAME_KEY or
 * NICK_ID_KEY, then goes back. Loading indicators go to the host activity, and messages show as a
 * tip dialog that closes on its own.
 */
package com.game.pwy.mvp.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.KeyboardUtils
import com.game.pwy.R
import com.game.pwy.di.component.DaggerPersonalDataComponent
import com.game.pwy.di.module.PersonalDataModule
import com.game.pwy.http.entity.result.LoginResult
import com.game.pwy.mvp.contract.PersonalDataContract
import com.game.pwy.mvp.presenter.PersonalDataPresenter
import com.game.pwy.mvp.ui.activity.PersonalDataActivity
import com.game.pwy.utils.PersonIDCheckUtils
import com.haife.mcas.base.BaseSwipeBackFragment
import com.haife.mcas.di.component.AppComponent
import com.qmuiteam.qmui.widget.QMUITopBar
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

class PersonalNickNameFragment : BaseSwipeBackFragment<PersonalDataPresenter>(), PersonalDataContract.View {

    /**
     * True selects nickname mode and false selects ID mode; the flag drives the hint, the title,
     * the checks and the result key.
     */
    var isInputNickName: Boolean = false
    /**
     * initData reads this field, so it must be set first; newInstance sets it, and initData
     * replaces it with the argument value when one is present.
     */
    lateinit var currentNickName:String
    companion object {
        /**
         * Result keys: the saved text goes under NICK_NAME_KEY in nickname mode and under
         * NICK_ID_KEY in ID mode.
         */
        const val NICK_NAME_KEY = "NICK_NAME_KEY"
        const val NICK_ID_KEY = "NICK_ID_KEY"
        /**
         * Both values are stored in fields and in the arguments Bundle, from which initData
         * restores them when the fragment is recreated.
         */
        fun newInstance(isInputNickName: Boolean, currentNickName:String): PersonalNickNameFragment {
            val args = PersonalNickNameFragment()
            args.isInputNickName = isInputNickName
            args.currentNickName = currentNickName
            args.arguments = Bundle().apply {
                putBoolean("isInputNickName", isInputNickName)
                putString("currentNickName", currentNickName)
            }
            return args
        }
    }

    /**
     * Builds the Dagger component with this fragment as the contract view and injects the
     * presenter.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerPersonalDataComponent
            .builder()
            .appComponent(appComponent)
            .personalDataModule(PersonalDataModule(this))
            .build()
            .inject(this)
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToSwipeBack wraps the inflated layout so the page can be dismissed by swiping.
        val view = attachToSwipeBack(inflater.inflate(R.layout.fragment_personal_nick_name, container, false))
        return view
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Argument values win over the fields set by newInstance; getBoolean returns false when
        // the key is missing.
        arguments?.let { isInputNickName = it.getBoolean("isInputNickName") }
        arguments?.getString("currentNickName")?.let { currentNickName = it }
        requireView().findViewById<ImageView>(R.id.tv_clear_nick).setOnClickListener {
            requireView().findViewById<EditText>(R.id.et_personal_nick_name).setText("")
        }
        // When the current value is empty the field stays blank, so the hint shows.
        if(currentNickName.isNotEmpty())
            requireView().findViewById<EditText>(R.id.et_personal_nick_name).setText(currentNickName)
        requireView().findViewById<EditText>(R.id.et_personal_nick_name).hint = if(isInputNickName) "昵称" else "ID"
        requireView().findViewById<TextView>(R.id.tv_nick_name_input_hint).text = getString(if(isInputNickName) R.string.personal_nick_name_hint else R.string.personal_id_hint)
    }

    /**
     * This runs every time the fragment becomes visible. The top bar belongs to the activity, so
     * its right-side views are removed first; otherwise a new save button would be added on each
     * visit.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        val mTopBar =
            requireActivity().findViewById<QMUITopBar>(R.id.qmuiTopBar)
        mTopBar.setTitle(if(isInputNickName) getString(R.string.nick_name) else "ID")
        mTopBar.removeAllRightViews()
        mTopBar.addRightImageButton(R.mipmap.icon_top_right_save_btn, R.id.qmui_top_right_btn)
            .setOnClickListener {
                val nickName = requireView().findViewById<EditText>(R.id.et_personal_nick_name).text.toString()
                // Empty input is rejected with a message for the current mode, and nothing is
                // returned.
                if(nickName.isEmpty()) {
                    if(isInputNickName) {
                        val msg = getString(R.string.nick_name_empty_hint)
                        showMessage(msg)
                    }else {
                        val msg = getString(R.string.id_empty_hint)
                        showMessage(msg)
                    }
                    return@setOnClickListener
                }
                if(isInputNickName){
                    KeyboardUtils.hideSoftInput(requireView().findViewById<EditText>(R.id.et_personal_nick_name))
                    val result = Bundle()
                    result.putString(NICK_NAME_KEY, nickName)
                    // The result is set before onBackPressed, so the previous fragment gets it
                    // when this one is popped.
                    setFragmentResult(Activity.RESULT_OK, result)
                    requireActivity().onBackPressed()
                }else{
                    // ID mode also needs PersonIDCheckUtils.isLetterOrDigit to accept the text; if
                    // it does not, a fixed message shows and the page stays open.
                    if(!PersonIDCheckUtils.isLetterOrDigit(nickName))
                        showMessage("ID需6-10位,包含数字和字母组成")
                    else {
                        KeyboardUtils.hideSoftInput(requireView().findViewById<EditText>(R.id.et_personal_nick_name))
                        val result = Bundle()
                        result.putString(NICK_ID_KEY, nickName)
                        setFragmentResult(Activity.RESULT_OK, result)
                        requireActivity().onBackPressed()
                    }
                }
            }
    }

    /**
     * The host activity is cast to PersonalDataActivity; if the host is another activity, the cast
     * throws.
     */
    override fun showLoading() {
        (activity as PersonalDataActivity).showLoading()
    }

    override fun hideLoading() {
        (activity as PersonalDataActivity).hideLoading()
    }

    /**
     * Shows an info-style tip dialog and posts its dismissal 1500 ms later on a Handler tied to
     * the current thread's looper.
     */
    override fun showMessage(message: String) {
        val dialg = QMUITipDialog.Builder(context)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO)
            .setTipWord(message)
            .create()
        dialg.show()
        Handler().postDelayed({
            dialg.dismiss()
        }, 1500L)
    }

    override fun onGetUserInfo(result: LoginResult) {

    }

    /**
     * Hides the soft keyboard for the view with id et_sign_content if the layout has one, then
     * goes back.
     */
    override fun killMyself() {
        view?.findViewById<View>(R.id.et_sign_content)?.let { KeyboardUtils.hideSoftInput(it) }
        activity?.onBackPressed()
    }

    override fun launchActivity(intent: Intent) {

    }

}
