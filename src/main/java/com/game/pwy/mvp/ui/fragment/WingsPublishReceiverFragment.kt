/*
 * Lets the user type recruitment text, shows its running length, and passes it to the presenter
 * when the button is pressed. Dagger injects the WingsPresenter with this fragment as its view,
 * and initData then builds the loading dialog and wires up the text watcher and the button. The
 * presenter calls back through showLoading, hideLoading and showMessage, so loadDialog must exist
 * before any request can reach showLoading.
 */
package com.game.pwy.mvp.ui.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import com.game.pwy.R
import com.game.pwy.di.component.DaggerWingsComponent
import com.game.pwy.di.module.WingsModule
import com.game.pwy.mvp.contract.WingsContract
import com.game.pwy.mvp.presenter.WingsPresenter
import com.haife.mcas.base.BaseSupportFragment
import com.haife.mcas.di.component.AppComponent
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import kotlinx.android.synthetic.main.fragment_wings_publish_receiver.*

class WingsPublishReceiverFragment:BaseSupportFragment<WingsPresenter>(),WingsContract.View{
    // Assigned only in iniQmuiLoadDialog, so reading it before initData runs throws
    // UninitializedPropertyAccessException.
    lateinit var loadDialog:QMUITipDialog
    private fun iniQmuiLoadDialog(){
        loadDialog = QMUITipDialog.Builder(context)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord(getString(R.string.qmui_load_tip_word))
            .create()
    }
    companion object {
        fun newInstance(): WingsPublishReceiverFragment {
            return WingsPublishReceiverFragment()
        }
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        // Builds the Wings component with a WingsModule that wraps this fragment, then injects
        // mPresenter.
        DaggerWingsComponent.builder().appComponent(appComponent).wingsModule(WingsModule(this)).build().inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?):View {
        return inflater.inflate(R.layout.fragment_wings_publish_receiver, container, false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Runs first so that loadDialog exists before the button can start a request.
        iniQmuiLoadDialog()
        et_wings_publish_receiver!!.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // Shows the current length of the input out of 100 characters
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                (view!!.findViewById(R.id.tv_wings_publish_receiver_size) as TextView).text =
                    "${(view!!.findViewById(R.id.et_wings_publish_receiver) as EditText).text.toString().length}/100"
            }

        })
        qbtn_wings_publish_receiver_size!!.setOnClickListener {
            // The empty check uses the raw text, so input made only of spaces is still sent.
            if ((view!!.findViewById(R.id.et_wings_publish_receiver) as EditText).text.toString().isEmpty()){
                showMessage("请输入招募内容")
            }else{
                // The call is skipped if mPresenter is null. Clearing the field afterwards fires
                // onTextChanged, which resets the counter to 0/100.
                mPresenter?.requestWingsPublishReceiver((view!!.findViewById(R.id.et_wings_publish_receiver) as EditText).text.toString())
                (view!!.findViewById(R.id.et_wings_publish_receiver) as EditText).setText("")
            }
        }
    }

    override fun showMessage(message: String) {
       val tipDialog = QMUITipDialog.Builder(context).setTipWord(message)
            .create()
        tipDialog.show()
        // Each call makes its own dialog and posts its dismissal to the calling thread's looper
        // 1500 ms later.
        Handler().postDelayed({tipDialog.dismiss()},1500)
    }

    override fun getContextImp(): Context {
        // Throws NullPointerException while the fragment is not attached.
        return context!!
    }

    override fun showLoading() {
loadDialog.show()    }

    override fun hideLoading() {
     loadDialog.dismiss()
    }

    override fun launchActivity(intent: Intent) {

    }

    override fun killMyself() {

    }

}
