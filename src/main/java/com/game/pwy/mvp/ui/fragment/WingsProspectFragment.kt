/*
 * Inflates the prospect layout and, in initData, builds a loading tip dialog stored in loadDialog.
 * setupFragmentComponent has an empty body and injects nothing.
 */
package com.game.pwy.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.game.pwy.R
import com.game.pwy.mvp.presenter.WingsPresenter
import com.haife.mcas.base.BaseSupportFragment
import com.haife.mcas.di.component.AppComponent
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

class WingsProspectFragment : BaseSupportFragment<WingsPresenter>() {

    /**
     * Null until initData creates the dialog.
     */
    private var loadDialog: QMUITipDialog? =null

    override fun setupFragmentComponent(appComponent: AppComponent) {

    }
    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_wings_prospect, container, false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        iniQmuiLoadDialog()
    }

    /**
     * Builds the same loading icon and tip text as the point bill list's loading dialog.
     */
    private fun iniQmuiLoadDialog() {
        loadDialog = QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(getString(R.string.qmui_load_tip_word))
                .create()
    }

    companion object {
        fun newInstance(): WingsProspectFragment {
            return WingsProspectFragment()
        }
    }
}
