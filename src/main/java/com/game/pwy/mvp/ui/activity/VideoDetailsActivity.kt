/*
 * Shows the posts handed over in the intent as full-screen pages in a vertical list that snaps one
 * page at a time, and keeps the overlay of user, text, like count and comment count in step with
 * the page at currentIndex. When a swipe settles on a new page, showPage moves currentIndex and
 * refreshes the overlay, then play starts that page's video. Like taps and sent comments change
 * the post's bean in place and post its counts on EventBus. The comment dialog is built on first
 * use and reused after. The presenter's replies come back through launchActivity after a send and
 * through onGetServerEntity with more posts, which are appended to the same list the adapter
 * shows.
 */
package com.game.pwy.mvp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.game.pwy.R
import com.game.pwy.di.component.DaggerPersonalPageComponent
import com.game.pwy.di.module.PersonalPageModule
import com.game.pwy.http.entity.base.EventCommentOrStar
import com.game.pwy.http.entity.result.CommentListBean
import com.game.pwy.http.entity.result.HomeDynamicResult
import com.game.pwy.http.entity.result.LoginResult
import com.game.pwy.mvp.contract.PersonalPageContract
import com.game.pwy.mvp.presenter.PersonalPagePresenter
import com.game.pwy.mvp.ui.adapter.CommentListAdapter
import com.game.pwy.mvp.ui.scircle.beans.FriendCircleBean
import com.game.pwy.mvp.widget.displayEvaluationDialog
import com.game.pwy.utils.video.MainVideoBean
import com.haife.mcas.base.BaseSupportActivity
import com.haife.mcas.di.component.AppComponent
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import org.simple.eventbus.EventBus
import javax.inject.Inject

/**
 * Video details (IntentUtil.gotoVideoDetailsActivity): the posts of a list, one page each, swiped
 * vertically from the tapped one, with like and comments as in the image viewer. When the list came
 * with its page's time stamp, reaching the last post loads the next recommended page.
 */
class VideoDetailsActivity : BaseSupportActivity<PersonalPagePresenter>(), PersonalPageContract.View, TextView.OnEditorActionListener {

    /**
     * Comments of the current post. The reply click handler reads ids and nicknames from it by
     * adapter position, and showPage empties it on every page change.
     */
    @Inject
    lateinit var commentList: ArrayList<CommentListBean>

    @Inject
    lateinit var commentListAdapter: CommentListAdapter

    /**
     * Pages in display order. The same list object is passed to VideoPageAdapter, and
     * onGetServerEntity appends to it and then notifies the adapter.
     */
    private val videoList = ArrayList<MainVideoBean>()
    /**
     * Index into videoList of the page the overlay shows; the avatar, like, comment and play
     * actions all read the post at this index.
     */
    private var currentIndex = 0
    /**
     * 0 means the list came without a time stamp, and then no further page is ever requested.
     */
    private var timeStamp = 0L
    /**
     * Set while a next-page request is pending, so that returning to the last page does not send
     * it twice; onGetServerEntity clears it.
     */
    private var loadingMore = false

    private lateinit var videoAdapter: VideoPageAdapter
    private lateinit var likeNumTv: TextView
    private lateinit var likeCb: CheckBox
    private lateinit var commentNumTv: TextView
    private lateinit var userNameTv: TextView
    private lateinit var contentTv: TextView
    private lateinit var avatarIv: QMUIRadiusImageView

    /**
     * Null until the comment list is first opened; after that the same dialog and its views are
     * reused.
     */
    private var dialog: MaterialDialog? = null
    private lateinit var commentEt: EditText
    /** 1 comments on the post, 2 replies to the comment replyId. */
    private var replyCommentOrUser = 1
    /**
     * Id of the comment being answered; it is read only when replyCommentOrUser is 2.
     */
    private var replyId = 0

    /**
     * Builds the component with a module that holds this view; inject fills the presenter,
     * commentList and commentListAdapter.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerPersonalPageComponent.builder().appComponent(appComponent)
                .personalPageModule(PersonalPageModule(this)).build().inject(this)
    }

    /**
     * Makes the status bar translucent with dark icons and returns the layout that the base
     * activity inflates.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarDarkMode(this)
        return R.layout.activity_video_details
    }

    /**
     * Reads the list, start index and time stamp from the intent, wires the overlay and the paging
     * list, then plays the first page.
     */
    @Suppress("UNCHECKED_CAST")
    override fun initData(savedInstanceState: Bundle?) {
        (intent.getSerializableExtra("EXTRA_KEY_VIDEO_LIST") as? ArrayList<MainVideoBean>)?.let { videoList.addAll(it) }
        // Besides leaving a screen with nothing to show, this guards the next line: coerceIn(0,
        // -1) would throw on an empty list.
        if (videoList.isEmpty()) {
            finish()
            return
        }
        // Clamps the start index into the list, e.g. with 5 posts an index of 7 becomes 4 and -2
        // becomes 0.
        currentIndex = intent.getIntExtra("EXTRA_KEY_VIDEO_INDEX", 0).coerceIn(0, videoList.size - 1)
        timeStamp = intent.getLongExtra("EXTRA_KEY_VIDEO_TIME_STAMP", 0L)

        likeNumTv = findViewById(R.id.tv_video_like)
        likeCb = findViewById(R.id.cb_video_like)
        commentNumTv = findViewById(R.id.tv_video_comment)
        userNameTv = findViewById(R.id.tv_video_user)
        contentTv = findViewById(R.id.tv_content)
        avatarIv = findViewById(R.id.iv_avatar)
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { finish() }
        findViewById<ImageView>(R.id.iv_video_comment).setOnClickListener { showCommentListDialog() }
        avatarIv.setOnClickListener { openUserPage(videoList[currentIndex]) }
        likeCb.setOnClickListener { toggleLike(videoList[currentIndex]) }

        val recyclerView = findViewById<RecyclerView>(R.id.rv_video_details)
        val layoutManager = LinearLayoutManager(this)
        recyclerView.layoutManager = layoutManager
        // Makes a fling stop on exactly one full-screen page.
        PagerSnapHelper().attachToRecyclerView(recyclerView)
        videoAdapter = VideoPageAdapter(videoList)
        recyclerView.adapter = videoAdapter
        // Jumps to the tapped post without animating through the ones before it.
        recyclerView.scrollToPosition(currentIndex)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Only a fully visible page counts, and the IDLE check ignores the positions
                // passed during a drag or fling.
                val position = layoutManager.findFirstCompletelyVisibleItemPosition()
                // Settling back on the same page changes nothing, so its video is not restarted.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && position != RecyclerView.NO_POSITION && position != currentIndex) {
                    showPage(position)
                    recyclerView.findViewHolderForAdapterPosition(position)?.itemView?.let { play(it) }
                }
            }
        })
        // Deferred until after the first layout: before it, no view holder exists for currentIndex
        // and the lookup returns null.
        recyclerView.post { recyclerView.findViewHolderForAdapterPosition(currentIndex)?.itemView?.let { play(it) } }
        showPage(currentIndex)
    }

    /** Shows the post's user, text, likes and comments, and asks for the next page at the last post. */
    private fun showPage(position: Int) {
        currentIndex = position
        val bean = videoList[position]
        userNameTv.text = bean.userName
        contentTv.text = bean.content
        likeNumTv.text = bean.likeNum.toString()
        likeCb.isChecked = bean.likeStatus != 0
        commentNumTv.text = bean.commentNum.toString()
        Glide.with(this).load(bean.avatarRes).centerCrop().into(avatarIv)
        // Drops the previous post's comments; the current post's comments are requested when the
        // dialog is opened.
        commentList.clear()
        commentListAdapter.notifyDataSetChanged()
        // E.g. with 10 posts, settling on index 9 with a non-zero timeStamp and no pending request
        // asks for the next page.
        if (position == videoList.size - 1 && timeStamp != 0L && !loadingMore) {
            loadingMore = true
            mPresenter?.requestHomeRecommendDynamicList(timeStamp)
        }
    }

    /**
     * Takes the URL from the post at currentIndex, not from the page view, so callers set
     * currentIndex (via showPage) before calling this.
     */
    private fun play(page: View) {
        val videoView = page.findViewById<VideoView>(R.id.vv_video_details)
        val cover = page.findViewById<ImageView>(R.id.iv_video_cover)
        val url = videoList[currentIndex].mediaUrl
        // With no URL, or with a URL containing a comma, nothing plays and the cover stays in
        // place.
        if (url.isNullOrEmpty() || url.contains(",")) {
            return
        }
        // The listener is set before the path so it is in place for preparation; the cover stays
        // visible until the video is ready, and playback then loops.
        videoView.setOnPreparedListener { player ->
            player.isLooping = true
            cover.visibility = View.GONE
            videoView.start()
        }
        videoView.setVideoPath(url)
    }

    /** The like flips at once, before the reply, as in the image viewer. */
    private fun toggleLike(bean: MainVideoBean) {
        // A likeStatus of 0 means not liked and any other value means liked, e.g. status 0 and 3
        // likes become status 1 and 4 likes with a praise request.
        if (bean.likeStatus == 0) {
            bean.likeStatus = 1
            bean.likeNum = bean.likeNum + 1
            mPresenter?.requestPraiseDynamic(bean.id, null)
        } else {
            bean.likeStatus = 0
            bean.likeNum = bean.likeNum - 1
            mPresenter?.requestCancelPraiseDynamic(bean.id, null)
        }
        likeNumTv.text = bean.likeNum.toString()
        likeCb.isChecked = bean.likeStatus != 0
        // The event carries the new counts and like state, but not the post's id.
        postEventAboutNumber(bean)
    }

    private fun openUserPage(bean: MainVideoBean) {
        // Compares the post's user id with the string stored under "SP_USER_NAME". A match opens
        // the own-profile fragment; otherwise the other-person fragment opens with that user id.
        if (bean.userId == SPUtils.getInstance().getString("SP_USER_NAME")) {
            ARouter.getInstance().build("/personal/page/activity")
                    .withString("EXTRA_KEY_FRAGMENT", "EXTRA_FRAGMENT_PERSON_PAGE").navigation()
        } else {
            ARouter.getInstance().build("/personal/page/activity")
                    .withString("EXTRA_KEY_FRAGMENT", "EXTRA_FRAGMENT_OTHER_PERSON")
                    .withString("EXTRA_KEY_USER_ID", bean.userId).navigation()
        }
    }

    /**
     * Only the first call creates the dialog, finds its views and binds the adapter and the send
     * action. Every call resets to commenting on the post and reloads the current post's comments.
     */
    private fun showCommentListDialog() {
        if (dialog == null) {
            dialog = displayEvaluationDialog(this)
            val rlComment = dialog!!.findViewById<RecyclerView>(R.id.recycler_view_comment_list)
            commentEt = dialog!!.findViewById(R.id.et_comment)
            commentEt.setOnEditorActionListener(this)
            rlComment.layoutManager = LinearLayoutManager(this)
            commentListAdapter.bindToRecyclerView(rlComment)
            commentListAdapter.setEmptyView(R.layout.empty_view_comment_list)
            // Tapping the reply icon of a comment switches to answering that comment, opens the
            // keyboard and puts its author's nickname in the hint.
            commentListAdapter.setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.iv_recycle_item_repay_one) {
                    replyCommentOrUser = 2
                    replyId = commentList[position].id
                    KeyboardUtils.showSoftInput(commentEt)
                    commentEt.hint = "评论：" + commentList[position].nickName
                }
            }
        }
        // Resets on each opening, so a reply target chosen earlier does not carry over; within one
        // opening, reply mode stays until the dialog is opened again.
        replyCommentOrUser = 1
        commentEt.setText("")
        commentEt.hint = getString(R.string.comment_list_hint)
        mPresenter?.requestDynamicCommentList(videoList[currentIndex].id)
        dialog!!.show()
    }

    /**
     * Only the send action is handled. Empty text shows a tip and returns false. Text of spaces is
     * not empty and is sent. Every other case returns true.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            val comment = commentEt.text.toString()
            if (comment.isEmpty()) {
                showMessage(getString(R.string.input_comment_hint))
                return false
            }
            if (replyCommentOrUser == 1) {
                mPresenter?.requestReplyComment(videoList[currentIndex].id, comment)
            } else {
                mPresenter?.requestReplyOneComment(replyId, comment)
            }
        }
        return true
    }

    /** A sent comment or reply: a comment on the post adds one to its count; the comments reload. */
    override fun launchActivity(intent: Intent) {
        // The intent argument is not read. Only a comment on the post raises the count (e.g. 5 to
        // 6) and posts an event; a reply to a comment leaves it unchanged.
        val bean = videoList[currentIndex]
        if (replyCommentOrUser == 1) {
            bean.commentNum = bean.commentNum + 1
            commentNumTv.text = bean.commentNum.toString()
            postEventAboutNumber(bean)
        }
        commentEt.setText("")
        KeyboardUtils.hideSoftInput(commentEt)
        mPresenter?.requestDynamicCommentList(bean.id)
    }

    /** The next recommended page: posts not shown yet are added at the end. */
    @Suppress("UNCHECKED_CAST")
    override fun onGetServerEntity(serverEntity: Any) {
        // Cleared first, so that reaching the last page again can send a new request.
        loadingMore = false
        val oldSize = videoList.size
        // Filters out ids already in the list, e.g. with ids {1, 2, 3} a reply of {3, 4} adds only
        // 4; with nothing new, the range inserted is empty.
        val shown = videoList.map { it.id }.toSet()
        (serverEntity as List<HomeDynamicResult>).filter { it.id !in shown }.forEach {
            videoList.add(MainVideoBean(it.id, it.userName, it.avatar, it.mediaUrl, it.nickName, it.note,
                    it.coverUrl, it.likeNum, it.commentNum, it.likeSta))
        }
        videoAdapter.notifyItemRangeInserted(oldSize, videoList.size - oldSize)
    }

    /**
     * Posts the bean's current like count, comment count and like status on the default EventBus.
     */
    private fun postEventAboutNumber(bean: MainVideoBean) {
        EventBus.getDefault().post(EventCommentOrStar(bean.likeNum, bean.commentNum, bean.likeStatus))
    }

    /**
     * Shows the message in a tip dialog and closes it 1500 ms later through a Handler on the main
     * thread.
     */
    override fun showMessage(message: String) {
        val tipDialog = QMUITipDialog.Builder(this).setTipWord(message).create()
        tipDialog.show()
        Handler().postDelayed({ tipDialog.dismiss() }, 1500)
    }

    /** The presenter calls this after loading comments or a list; the screen stays open. */
    override fun killMyself() {
    }

    /**
     * Does nothing on this screen.
     */
    override fun onGetUserInfo(result: LoginResult) {
    }

    /**
     * Does nothing on this screen.
     */
    override fun onGetFriendDynamic(list: List<FriendCircleBean>) {
    }

    /** One page: the post's video over its cover (a text or image post shows its cover only). */
    class VideoPageAdapter(list: List<MainVideoBean>) :
            BaseQuickAdapter<MainVideoBean, BaseViewHolder>(R.layout.recycle_item_video_details, list) {
        /**
         * Makes the cover visible again, because a recycled page may have had it hidden by play,
         * and loads the post's cover image into it.
         */
        override fun convert(helper: BaseViewHolder, item: MainVideoBean) {
            val cover = helper.getView<ImageView>(R.id.iv_video_cover)
            cover.visibility = View.VISIBLE
            Glide.with(mContext).load(item.coverUrl).into(cover)
        }
    }
}
