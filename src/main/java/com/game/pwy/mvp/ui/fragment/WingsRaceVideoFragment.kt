/*
 * Shows the race video list in a RecyclerView with pull-to-refresh, and opens a tapped video in
 * whatever app can view its URL. Dagger injection in setupFragmentComponent supplies the list,
 * adapter, layout manager and presenter. initData then wires the views and asks the presenter for
 * page pageNo, both on first load and on each refresh. The WingsContract.View callbacks at the end
 * either show or hide a shared loading dialog, or flash a short message.
 */
package com.game.pwy.mvp.ui.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ConvertUtils
import com.game.pwy.R
import com.game.pwy.di.component.DaggerWingsComponent
import com.game.pwy.di.module.WingsModule
import com.game.pwy.http.entity.result.WingsRaceVideoList
import com.game.pwy.mvp.contract.WingsContract
import com.game.pwy.mvp.presenter.WingsPresenter
import com.game.pwy.mvp.ui.adapter.WingsRaceVideoListAdapter
import com.haife.mcas.base.BaseSupportFragment
import com.haife.mcas.decoration.RecycleViewDivide
import com.haife.mcas.di.component.AppComponent
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import kotlinx.android.synthetic.main.fragment_wings_race_video_list.*

import javax.inject.Inject

/**
 * A simple [Fragment] subclass.
 */
class WingsRaceVideoFragment : BaseSupportFragment<WingsPresenter>(), WingsContract.View {
    /**
     * The click handler reads the URL from this list by adapter position, so the list must hold
     * the same items, in the same order, as the adapter shows.
     */
    @Inject
    lateinit var mVideoList: ArrayList<WingsRaceVideoList>

    @Inject
    lateinit var mWingsRaceVideoListAdapter: WingsRaceVideoListAdapter

    @Inject
    lateinit var layoutManager: RecyclerView.LayoutManager

    lateinit var loadDialog: QMUITipDialog
    /**
     * Page number passed to every list request; it starts at 1.
     */
    var pageNo = 1

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerWingsComponent.builder()
            .appComponent(appComponent)
            .wingsModule(WingsModule(this))
            .build()
            .inject(this)
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_wings_race_video_list, container, false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Built before the first request below, so a showLoading call has a dialog to show.
        iniQmuiLoadDialog()
        rv_wings_race_video.layoutManager = layoutManager
        // Adds a 15dp white gap between items.
        rv_wings_race_video.addItemDecoration(
            RecycleViewDivide(
                dividerColor = ContextCompat.getColor(context!!, R.color.white),
                dividerHeight = ConvertUtils.dp2px(15f)
            )
        )
        // Binding comes first because setEmptyView with a layout id inflates against the bound
        // RecyclerView.
        mWingsRaceVideoListAdapter.bindToRecyclerView(rv_wings_race_video)
        mWingsRaceVideoListAdapter.setEmptyView(R.layout.empty_view_video_list)
        srl_wings_race_video.setEnableLoadMoreWhenContentNotFull(false)
        srl_wings_race_video.setEnableRefresh(true)
        mPresenter?.requestWingsRaceVideoList(pageNo)
        // Re-requests the same pageNo. finishRefresh is called at once, so the spinner stops
        // without waiting for the response.
        srl_wings_race_video.setOnRefreshListener {
            mPresenter?.requestWingsRaceVideoList(pageNo)
            srl_wings_race_video.finishRefresh()
        }
        // Derives the MIME type from the URL's extension. For example, ".../clip.mp4" gives "mp4"
        // and then "video/mp4". A URL with no known extension gives a null type, so the intent
        // carries only the URI.
        mWingsRaceVideoListAdapter.setOnItemClickListener { adapter, view, position ->
            val u = mVideoList[position].videoUrl
            val extension =
                MimeTypeMap.getFileExtensionFromUrl(u)
            val type: String? =
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(Uri.parse(u), type)
            startActivity(intent)
        }
    }

    private fun iniQmuiLoadDialog() {
        loadDialog = QMUITipDialog.Builder(context)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord(getString(R.string.qmui_load_tip_word))
            .create()
    }

    companion object {
        fun newInstance(): WingsRaceVideoFragment {
            return WingsRaceVideoFragment()
        }
    }

    override fun showLoading() {
        loadDialog.show()
    }

    override fun hideLoading() {
        loadDialog.dismiss()
    }

    /**
     * Builds its own icon-less dialog, separate from loadDialog, so a message can show while
     * loading. It is dismissed 1500 ms later on the calling thread's looper.
     */
    override fun showMessage(message: String) {
        val loadDialog = QMUITipDialog.Builder(context)
            .setTipWord(message)
            .create()
        loadDialog.show()
        Handler().postDelayed({
            loadDialog.dismiss()
        }, 1500)
    }

    /**
     * Throws if the fragment is not attached to a context.
     */
    override fun getContextImp(): Context = context!!
}
