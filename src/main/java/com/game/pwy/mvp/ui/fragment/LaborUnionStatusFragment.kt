/*
 * Shows a fixed status screen whose only action is a back button that finishes the whole hosting
 * activity. setupFragmentComponent is empty, so nothing is injected into this fragment. It sets a
 * light status bar while its view is being created.
 */
package com.game.pwy.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.game.pwy.R
import com.game.pwy.mvp.presenter.LaborUnionPresenter
import com.haife.mcas.base.BaseSupportFragment
import com.haife.mcas.di.component.AppComponent
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

class LaborUnionStatusFragment : BaseSupportFragment<LaborUnionPresenter>() {

    companion object {
        fun newInstance(): LaborUnionStatusFragment {
            return LaborUnionStatusFragment()
        }
    }
    private var loadDialog: QMUITipDialog? = null

    override fun setupFragmentComponent(appComponent: AppComponent) {

    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {


        // This runs once per view creation, not on each visibility change.
        QMUIStatusBarHelper.setStatusBarLightMode(activity)

        return inflater.inflate(R.layout.fragment_labor_union_status, container, false)
    }

    override fun initData(savedInstanceState: Bundle?) {

        // The label comes from R.string.back. The click finishes the activity rather than popping
        // only this fragment.
        requireView().findViewById<QMUIRoundButton>(R.id.tv_back).text = getString(R.string.back)

        requireView().findViewById<QMUIRoundButton>(R.id.tv_back).setOnClickListener {
            activity?.finish()
        }

    }
}
