/*
 * Shows a static status screen after a skill application, reusing the labor union status layout.
 * The hint text and button label come from string resources, and the button closes the host
 * activity. setupFragmentComponent is empty, so no component injects anything.
 */
package com.game.pwy.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.game.pwy.R
import com.game.pwy.mvp.presenter.LaborUnionPresenter
import com.haife.mcas.base.BaseSupportFragment
import com.haife.mcas.di.component.AppComponent
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

class ApplySkillStatusFragment : BaseSupportFragment<LaborUnionPresenter>() {

    private var loadDialog: QMUITipDialog? = null

    override fun setupFragmentComponent(appComponent: AppComponent) {

    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        //设置白底黑字
        QMUIStatusBarHelper.setStatusBarLightMode(activity)
        return inflater.inflate(R.layout.fragment_labor_union_status, container, false)
    }

    override fun initData(savedInstanceState: Bundle?) {


        // Ends the whole activity instead of popping the fragment.
        requireView().findViewById<QMUIRoundButton>(R.id.tv_back).setOnClickListener { activity?.finish() }

        requireView().findViewById<TextView>(R.id.tv_audit_hint).text = getString(R.string.apply_skill_hint)
        requireView().findViewById<QMUIRoundButton>(R.id.tv_back).text = getString(R.string.back_to_mine)
    }

    companion object {
        fun newInstance(): ApplySkillStatusFragment {
            return ApplySkillStatusFragment()
        }
    }

}
