/*
 * Shows one dynamic post's comment thread: a header with the post's author, time, avatar and text
 * above the comment list, plus an input field that posts a reply either to the post or to one
 * commenter. newInstance must set the post data before initData runs, and the Dagger component
 * must inject the adapter and list first. The click handlers set replayId and replayCommentOrUser,
 * and onEditorAction reads them to pick the presenter request. The presenter reports back through
 * view callbacks: killMyself refreshes the count label and launchActivity clears the input and
 * reloads the list.
 */
package com.game.pwy.mvp.ui.fragment

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.game.pwy.R
import com.game.pwy.di.component.DaggerPersonalPageComponent
import com.game.pwy.di.module.PersonalPageModule
import com.game.pwy.http.entity.base.DynamicDetailBean
import com.game.pwy.http.entity.result.CommentListBean
import com.game.pwy.http.entity.result.LoginResult
import com.game.pwy.mvp.contract.PersonalPageContract
import com.game.pwy.mvp.presenter.PersonalPagePresenter
import com.game.pwy.mvp.ui.adapter.CommentListAdapter
import com.game.pwy.mvp.ui.scircle.beans.FriendCircleBean
import com.haife.mcas.base.BaseSupportFragment
import com.haife.mcas.di.component.AppComponent
import com.haife.mcas.http.imageloader.glide.GlideArms
import com.qiniu.android.utils.StringUtils
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import java.util.ArrayList
import javax.inject.Inject
import timber.log.Timber

//动态评论
class CommentListFragment : BaseSupportFragment<PersonalPagePresenter>(),
    PersonalPageContract.View, TextView.OnEditorActionListener {

    @Inject
    lateinit var commentAdapter: CommentListAdapter

    /**
     * Adapter child-click positions index this list directly, killMyself reads its size for the
     * count, and launchActivity clears it before a reload.
     */
    @Inject
    lateinit var commentList: ArrayList<CommentListBean>//评论列表
    private lateinit var loadDialog: QMUITipDialog

    /**
     * Holds the post's dynamicId in mode 1 or a comment's id in mode 2, and is passed as-is to
     * whichever presenter request matches the mode.
     */
    private var replayId = 0//待回复动态id
    /**
     * Only 1 and 2 are ever assigned; onEditorAction treats any value other than 1 as a reply to a
     * user.
     */
    private var replayCommentOrUser: Int = 1//回复评论(1)or回复用户(2)
    private lateinit var commentSizeTv: TextView//评论数量
    /**
     * Assigned only by newInstance, so a fragment created any other way throws when initData reads
     * it.
     */
    lateinit var mDynamicBean: DynamicDetailBean//动态数据
    private var replayOneNickName = ""//要回复的那个人的昵称

    companion object {
        /**
         * The post is stored in a plain field, not in the fragment's arguments Bundle.
         */
        fun newInstance(dynamicBean: DynamicDetailBean): CommentListFragment {
            val fragment = CommentListFragment()
            fragment.mDynamicBean = dynamicBean
            return fragment
        }
    }

    /**
     * Must run before initData, because commentAdapter and commentList are lateinit and filled
     * here.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerPersonalPageComponent.builder()
            .appComponent(appComponent)
            .personalPageModule(PersonalPageModule(this))
            .build()
            .inject(this)
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        QMUIStatusBarHelper.setStatusBarLightMode(activity)//设置状态栏的样式会黑色
        return inflater.inflate(

            R.layout.fragment_comment_list, container, false
        )
    }

    /**
     * Built once and reused by showLoading and hideLoading, which would throw if called before
     * initData creates it.
     */
    private fun iniQmuiLoadDialog() {
        loadDialog = QMUITipDialog.Builder(context)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord(getString(R.string.qmui_load_tip_word))
            .create()
    }

    override fun initData(savedInstanceState: Bundle?) {
        iniQmuiLoadDialog()
        //配置toolbar
        requireView().findViewById<QMUITopBarLayout>(R.id.qtb_comment_list)
            .setTitle(getString(R.string.publish_dynamic_title))
            .setTypeface(Typeface.DEFAULT_BOLD)
        requireView().findViewById<QMUITopBarLayout>(R.id.qtb_comment_list).addLeftBackImageButton()
            .setOnClickListener {
                activity?.onBackPressed()
            }
        requireView().findViewById<EditText>(R.id.et_comment_list).setOnEditorActionListener(this)
        //默认回复动态本身
        replayId = mDynamicBean.dynamicId
        mPresenter?.requestDynamicCommentList(mDynamicBean.dynamicId)//获取动态评论列表
        requireView().findViewById<RecyclerView>(R.id.rv_comment_list).layoutManager =
            LinearLayoutManager(context)
        commentAdapter.bindToRecyclerView(requireView().findViewById<RecyclerView>(R.id.rv_comment_list))
        // Inflated with no parent, then added as the adapter's header so it scrolls with the
        // comments.
        val headerView =
            LayoutInflater.from(context).inflate(R.layout.header_view_common_recode, null)
        commentAdapter.setEmptyView(R.layout.empty_view_comment_list)
        commentAdapter.addHeaderView(headerView)
        val txtUserName = headerView.findViewById<TextView>(R.id.txt_user_name)
        val txtPublishTime = headerView.findViewById<TextView>(R.id.txt_publish_time)
        //动态内容
        val tvCommentContent = headerView.findViewById<TextView>(R.id.tv_comment_content)
        commentSizeTv = headerView.findViewById(R.id.tv_comment_size)
        val imgAvatar = headerView.findViewById<QMUIRadiusImageView>(R.id.img_avatar)
        txtUserName.text = mDynamicBean.nickName
        txtPublishTime.text = mDynamicBean.time
        tvCommentContent.text = mDynamicBean.content
        GlideArms.with(context!!).load(mDynamicBean.avatar).centerCrop().into(imgAvatar)
        // Keeps the post header visible above the empty view when there are no comments.
        commentAdapter.setHeaderAndEmpty(true)
        //回复评论的用户
        commentAdapter.setOnItemChildClickListener { adapter, view, position ->
            //回复用户
            if (view.id == R.id.iv_recycle_item_repay_one) {
                // For example, tapping the reply icon on the comment at position 3 switches to
                // mode 2, takes that comment's id and nickname, and shows the hint "回复: nickname".
                replayCommentOrUser = 2
                replayId = commentList[position].id
                replayOneNickName = commentList[position].nickName
                showSoftInput(requireView().findViewById(R.id.et_comment_list))//弹出键盘
                //回复hint
                requireView().findViewById<EditText>(R.id.et_comment_list).hint =
                    "回复: $replayOneNickName  "
            }

        }
        //弹出键盘，回复动态
        requireView().findViewById<EditText>(R.id.et_comment_list).setOnClickListener {
            // Tapping the field always resets to replying to the post and wipes any typed text, so
            // a draft reply to a user is lost.
            replayCommentOrUser = 1
            replayId = mDynamicBean.dynamicId
            requireView().findViewById<EditText>(R.id.et_comment_list).setText("")
            //回复hint
            requireView().findViewById<EditText>(R.id.et_comment_list).hint =
                getString(R.string.comment_list_hint)
        }
    }

    override fun showLoading() {
        // Skips show when the dialog is already visible, so repeated loading calls do not stack.
        if (!loadDialog.isShowing) {
            loadDialog.show()
        }
    }

    override fun hideLoading() {
        loadDialog.dismiss()
    }

    override fun killMyself() {
        // Refreshes the header count from the current list size; with 5 comments the format
        // resource receives 5.
        commentSizeTv.text = String.format(
            getString(R.string.comment_number_format, commentList.size)
        )
    }

    override fun showMessage(message: String) {
        val dialog = QMUITipDialog.Builder(context)
            .setTipWord(message)
            .create()
        dialog.show()
        // The tip closes itself after 1500 ms.
        Handler().postDelayed({ dialog.dismiss() }, 1500)
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // 4 is the value of EditorInfo.IME_ACTION_SEND, so only the keyboard's send action posts a
        // comment.
        if (actionId == 4) {
            val content = requireView().findViewById<EditText>(R.id.et_comment_list).text.toString()
            if (StringUtils.isNullOrEmpty(content)) {
                val txt = getString(R.string.input_comment_hint)
                showMessage(txt)
                // Empty input shows a tip and returns false, leaving the action unconsumed. Every
                // other path, including other action ids, returns true.
                return false
            }

            if (replayCommentOrUser == 1) {
                Timber.e("评论动态")
                mPresenter?.requestReplyComment(replayId, content)//回复评论
            } else {
                Timber.e("评论用户")
                mPresenter?.requestReplyOneComment(replayId, content)//回复用户
            }

        }

        return true
    }

    override fun onGetUserInfo(result: LoginResult) {

    }

    override fun onResume() {
        super.onResume()
        // Hides any keyboard still open when the screen returns to the foreground.
        KeyboardUtils.hideSoftInput(activity)
    }

    override fun onGetFriendDynamic(list: List<FriendCircleBean>) {

    }

    override fun launchActivity(intent: Intent) {
        // Instead of starting an activity, this clears the input field and the local list, then
        // fetches the comments again for the same post.
        requireView().findViewById<EditText>(R.id.et_comment_list).setText("")
        commentList.clear()
        mPresenter?.requestDynamicCommentList(mDynamicBean.dynamicId)
    }

}
