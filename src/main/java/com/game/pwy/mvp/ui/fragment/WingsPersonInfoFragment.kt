/*
 * Shows a swipe-back profile page with the user's nick name and income, which arrive through
 * newInstance arguments. Dagger injection supplies the presenter before initData fills the views.
 * Tapping the nick name row opens WingsNickNameFragment for a result. When that result comes back
 * as OK, the new name is written to the row, the field and the arguments, and is also passed to
 * the presenter for update. Messages from the presenter appear in a tip dialog that closes after
 * 1.5 seconds.
 */
package com.game.pwy.mvp.ui.fragment

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.game.pwy.R
import com.game.pwy.di.component.DaggerWingsComponent
import com.game.pwy.di.module.WingsModule
import com.game.pwy.mvp.contract.WingsContract
import com.game.pwy.mvp.presenter.WingsPresenter
import com.game.pwy.mvp.widget.HorizontalMessageWidget
import com.haife.mcas.base.BaseSwipeBackFragment
import com.haife.mcas.di.component.AppComponent
import com.qmuiteam.qmui.widget.QMUITopBar
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

import java.text.DecimalFormat

class  WingsPersonInfoFragment : BaseSwipeBackFragment<WingsPresenter>() ,WingsContract.View{

    /**
     * Assigned in newInstance, which also keeps both in the arguments so that initData restores
     * them in a recreated fragment; build this fragment through newInstance.
     */
    lateinit var wingsNickName:String
    lateinit var wingsIncomeAmount:String

    /**
     * Builds the component with a WingsModule holding this view and injects this fragment, which
     * is where mPresenter comes from.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerWingsComponent.builder().appComponent(appComponent).wingsModule(WingsModule(this)).build().inject(this)
    }


    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ):View?{
       val view = inflater.inflate(R.layout.fragment_wings_person_info,container,false)
        return super.attachToSwipeBack(view)
    }

    override fun initData(savedInstanceState: Bundle?) {
        arguments?.getString("wingsNickName")?.let { wingsNickName = it }
        arguments?.getString("wingsIncomeAmount")?.let { wingsIncomeAmount = it }

        this.requireView().findViewById<QMUITopBar>(R.id.qtb_wings_mine_page).setTitle("个人中心")
            .setTypeface(Typeface.DEFAULT_BOLD)
        this.requireView().findViewById<QMUITopBar>(R.id.qtb_wings_mine_page).addLeftBackImageButton()
            .setOnClickListener{ activity?.onBackPressed() }
        this.requireView().findViewById<HorizontalMessageWidget>(R.id.htv_wings_mine_nick_name).setRightStr(wingsNickName)
        var numFormat = DecimalFormat("#.#")
        this.requireView().findViewById<TextView>(R.id.tv_wings_mine_income).text= numFormat.format(wingsIncomeAmount.toDouble()).toString()

        this.requireView().findViewById<HorizontalMessageWidget>(R.id.htv_wings_mine_nick_name).setOnClickListener{
            // The result returns under NICK_NAME_CODE to onFragmentResult.
            startForResult(WingsNickNameFragment.newInstance(wingsNickName).apply { isInputNickName = true },NICK_NAME_CODE)
        }


    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        if (requestCode== NICK_NAME_CODE &&resultCode == Activity.RESULT_OK){
           val rs = data?.getString("NICK_NAME_KEY")
            rs?.let {
                this@WingsPersonInfoFragment.requireView().findViewById<HorizontalMessageWidget>(R.id.htv_wings_mine_nick_name).setRightStr(it)
                wingsNickName = it
                // initData reads the arguments first, so a recreated fragment keeps the edited
                // name rather than the one first passed in.
                arguments?.putString("wingsNickName", it)
            }
            // Runs even when rs is null, so the presenter receives a null name if the result lacks
            // the key.
            mPresenter?.requestUpDateWingsNickName(rs)
        }


    }

    companion object {

        const val NICK_NAME_CODE = 1

        fun newInstance(wingsNickName: String, wingsIncomeAmount:String) = WingsPersonInfoFragment().also {
            it.wingsIncomeAmount = wingsIncomeAmount
            it.wingsNickName = wingsNickName
            it.arguments = Bundle().apply {
                putString("wingsNickName", wingsNickName)
                putString("wingsIncomeAmount", wingsIncomeAmount)
            }
        }

    }

    override fun getContextImp(): Context {
        // Throws if the fragment is not attached to a context.
        return context!!
    }

    override fun showMessage(message: String) {
        val dialog =
            QMUITipDialog.Builder(context)
                .setTipWord(message)
                .create()
        dialog.show()
        // Handler() uses the calling thread's looper; the dialog is dismissed after 1500 ms.
        Handler().postDelayed({
            dialog.dismiss()
        }, 1500)
    }
}
