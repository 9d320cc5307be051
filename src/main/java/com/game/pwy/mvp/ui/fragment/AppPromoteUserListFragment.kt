/*
 * Shows a paged list of invited users that can be refreshed, extended page by page and re-sorted,
 * and lets the user copy an entry's number. The fragment keeps the current sort mode and page
 * number and passes both to the presenter on every request. Refresh and each sort change clear the
 * injected list, notify the adapter and restart at page 1, while load-more only advances the page.
 * The presenter's loading callbacks end the refresh and load-more states and close the loading
 * dialog, which initData must create before either callback runs.
 */
package com.game.pwy.mvp.ui.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.game.pwy.R
import com.game.pwy.di.component.DaggerPersonalDataComponent
import com.game.pwy.di.module.PersonalDataModule
import com.game.pwy.http.entity.result.AppPromoteUserBean
import com.game.pwy.http.entity.result.LoginResult
import com.game.pwy.mvp.contract.PersonalDataContract
import com.game.pwy.mvp.presenter.PersonalDataPresenter
import com.game.pwy.mvp.ui.adapter.AppPromoteUserAdapter
import com.blankj.utilcode.util.ClipboardUtils
import com.haife.mcas.base.BaseSwipeBackFragment
import com.haife.mcas.di.component.AppComponent
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import kotlinx.android.synthetic.main.fragment_app_promote_user_list.*
import java.util.ArrayList
import javax.inject.Inject

/*
 * 推广邀请人列表Fragment
 */

class AppPromoteUserListFragment: BaseSwipeBackFragment<PersonalDataPresenter>(), PersonalDataContract.View {
    /**
     * The copy handler indexes this list by adapter position, and it is emptied before every
     * page-1 request.
     */
    @Inject
    lateinit var promoteUserList:ArrayList<AppPromoteUserBean>
    @Inject
    lateinit var promoteUserAdapter: AppPromoteUserAdapter
    private lateinit var loadDialog: QMUITipDialog
    /**
     * Sent as the first argument of every list request; only the sort tap handler changes it.
     */
    private var sortType=0       //排序类型(0：默认，1：升序，2：降序)
    /**
     * 1-based page that refresh and each sort change reset to 1 and load-more increments, so two
     * load-more pulls after the first load ask for pages 2 and 3.
     */
    private var pageNo=1     //页码
    private lateinit var sortTv: TextView
    private lateinit var sortIv: ImageView

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerPersonalDataComponent
            .builder()
            .appComponent(appComponent)
            .personalDataModule(PersonalDataModule(this))
            .build()
            .inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return attachToSwipeBack(inflater.inflate(R.layout.fragment_app_promote_user_list,container,false))
    }

    override fun initData(savedInstanceState: Bundle?) {
        //初始化加载状态对话框
        iniQmuiLoadDialog()
        qtb_promote_user_list.setTitle("我的邀请").setTypeface(Typeface.DEFAULT_BOLD)
        qtb_promote_user_list.addLeftBackImageButton().setOnClickListener { activity?.onBackPressed() }
        //设置数据为空的视图
        val notDataView = LayoutInflater.from(mContext)
            .inflate(
               R.layout.empty_view_comment_list,
                null
            )
        // The adapter shows this view while it has no rows, for example right after a refresh or
        // sort change clears the list.
        notDataView.findViewById<TextView>(R.id.tv_empty_content).text = "这里什么都没有～"
        promoteUserAdapter.setEmptyView(notDataView)
        //右侧TOP_BAR按钮集合
        val rightView= LayoutInflater.from(context).inflate(R.layout.layout_top_bar_right_promote_user_sort_list,qtb_promote_user_list,false)
        sortIv=rightView.findViewById(R.id.iv_promote_user_list_sort)
        sortTv=rightView.findViewById(R.id.tv_promote_user_list_sort)
        // sortTv and sortIv are kept in fields so the tap handler can react to taps on the text
        // and swap the arrow icon.
        qtb_promote_user_list.addRightView(rightView,R.id.qmui_top_right_btn)
        //列表数据展示
        rv_promote_user_list.layoutManager=LinearLayoutManager(context)
        promoteUserAdapter.bindToRecyclerView(rv_promote_user_list)
        //请求服务器数据
        srl_promote_user_list.setEnableLoadMoreWhenContentNotFull(false)
        // First load uses the default sort 0 and page 1.
        mPresenter?.requestAppPromoteUserList(sortType,pageNo)
        //刷新和加载更多事件
        srl_promote_user_list.setOnRefreshListener {
            // Old rows are cleared and the adapter notified before refetching, so page 1 replaces
            // the list instead of being appended to it.
            promoteUserList.clear()
            promoteUserAdapter.notifyDataSetChanged()
            pageNo=1
            mPresenter?.requestAppPromoteUserList(sortType,pageNo)
        }
        srl_promote_user_list.setOnLoadMoreListener {
            // The page is advanced before the request, so from page 1 the next call asks for page
            // 2 with the current sort.
            pageNo++
            mPresenter?.requestAppPromoteUserList(sortType,pageNo)
        }
        //排序按钮点击事件
        sortTv.setOnClickListener {
            // Each tap moves to the next mode (0 to 1, 1 to 2, 2 back to 0), swaps the icon,
            // empties the list and reloads page 1; for example, in mode 1 a tap sends sort 2, page
            // 1.
            when(sortType){
                0->{
                    sortType=1
                    pageNo=1
                    sortIv.background = ContextCompat.getDrawable(context!!,R.mipmap.icon_promote_user_sort_low)
                    promoteUserList.clear()
                    promoteUserAdapter.notifyDataSetChanged()
                    mPresenter?.requestAppPromoteUserList(sortType,pageNo)
                }
                1->{
                    sortType=2
                    pageNo=1
                    sortIv.background = ContextCompat.getDrawable(context!!,R.mipmap.icon_promote_user_sort_high)
                    promoteUserList.clear()
                    promoteUserAdapter.notifyDataSetChanged()
                    mPresenter?.requestAppPromoteUserList(sortType,pageNo)
                }
                2->{
                    sortType=0
                    pageNo=1
                    sortIv.background = ContextCompat.getDrawable(context!!,R.mipmap.icon_promote_user_sort_normal)
                    promoteUserList.clear()
                    promoteUserAdapter.notifyDataSetChanged()
                    mPresenter?.requestAppPromoteUserList(sortType,pageNo)
                }
            }
        }
        //复制编号
        promoteUserAdapter.setOnItemChildClickListener{_,view,position ->
            when(view.id){
                R.id.tv_promote_user_list_number ->{
                    // position indexes promoteUserList directly, so the copied number matches the
                    // tapped row only while the list and the adapter rows share the same order.
                    ClipboardUtils.copyText(promoteUserList[position].userNo as CharSequence)
                    showMessage("已复制")
                }
            }
        }
    }

    override fun onGetServerEntity(data: Any) { }

    override fun onGetUserInfo(result: LoginResult) { }

    /**
     * Shows a short tip without an icon and closes it after 1500 ms through a Handler on the
     * calling thread's looper.
     */
    override fun showMessage(message: String) {
        val tipDialog=QMUITipDialog.Builder(context)
            .setTipWord(message)
            .create()
        tipDialog.show()
        Handler().postDelayed( { tipDialog.dismiss() },1500)
    }

    //初始化加载QMUI弹窗控件
    private fun iniQmuiLoadDialog(){
        // Built once here and reused by showLoading and hideLoading; because loadDialog is
        // lateinit, calling either before initData throws.
        loadDialog= QMUITipDialog.Builder(context)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord(getString(R.string.qmui_load_tip_word))
            .create()
    }

    override fun showLoading() {
        loadDialog.show()
    }

    /**
     * Ends both pull states and re-enables refresh and load-more before closing the loading
     * dialog.
     */
    override fun hideLoading() {
        srl_promote_user_list.finishRefresh()
        srl_promote_user_list.finishLoadMore()
        srl_promote_user_list.setEnableRefresh(true)
        srl_promote_user_list.setEnableLoadMore(true)
        loadDialog.cancel()
    }

    /**
     * Switches the status bar to light mode each time the fragment becomes visible.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        QMUIStatusBarHelper.setStatusBarLightMode(activity)
    }

    /**
     * Stops the load-more state and marks the footer as having no more data, so further pulls do
     * not ask for later pages.
     */
    override fun killMyself() {
        srl_promote_user_list.finishLoadMore()
        srl_promote_user_list.finishLoadMoreWithNoMoreData()//使加载完成
    }

    companion object {
        fun newInstance(): AppPromoteUserListFragment {
            return AppPromoteUserListFragment()
        }
    }
}
