/*
 * Shows the alliance latest-news page by inflating its layout, and initData loads nothing. Its
 * working view behaviour is a message tip that closes itself after 1500 ms, plus a context getter
 * that requires the fragment to be attached.
 */
package com.game.pwy.mvp.ui.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.game.pwy.R
import com.game.pwy.http.entity.result.WingsHomeRecommendTeam
import com.game.pwy.mvp.contract.WingsContract
import com.game.pwy.mvp.presenter.WingsPresenter
import com.game.pwy.mvp.ui.adapter.WingsHomeRecommendTeamAdapter
import com.haife.mcas.base.BaseSupportFragment
import com.haife.mcas.di.component.AppComponent
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import javax.inject.Inject

/**
 *@Description:战盟最新动态
 */
class WingsNewsFragment: BaseSupportFragment<WingsPresenter>(), WingsContract.View{

    companion object {
        fun newInstance(): WingsNewsFragment {
            val fragment = WingsNewsFragment()
            return fragment
        }
    }

    /**
     * Callback through which a host can be asked to switch to a tab by its position. The fragment
     * keeps one in onClickToMineWingsTab, which starts as null.
     */
    interface OnClickToMineWingsTab{
        fun onClickTab(pos:Int)
    }

    // 是否已加入战盟
    private var isJoinWings : Boolean = false

    private var onClickToMineWingsTab:OnClickToMineWingsTab? = null

    @Inject
    lateinit var mWingsHomeRecommendTeamAdapter : WingsHomeRecommendTeamAdapter

    @Inject
    lateinit var recommendWingsList : ArrayList<WingsHomeRecommendTeam>

    override fun setupFragmentComponent(appComponent: AppComponent) {
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.fragment_wings_news,
            container,
            false
        )
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun showMessage(message: String) {
        val create = QMUITipDialog.Builder(context)
            .setTipWord(message)
            .create()
        create.show()
        // The tip is shown at once and dismissed 1500 ms later by a Handler on the calling
        // thread's looper.
        Handler().postDelayed({
            create.dismiss()
        }, 1500)
    }

    override fun getContextImp(): Context {
        // The !! requires the fragment to be attached when the presenter asks for a context.
        return context!!
    }

}
