/*
 * Full-screen image browser for one post. The intent supplies the image paths, a start index and
 * the post bean. A pager shows the photos, with a one-based page label. The bean drives the
 * author, text, like and comment widgets. Tapping like changes the bean locally, calls the
 * presenter and broadcasts the new counts over EventBus. A lazily built dialog lists comments and
 * sends new comments or replies through the presenter; launchActivity then resets the input and
 * reloads the list. Setup must run initData() before initView(), because the view wiring reads the
 * adapter, the image list and the bean that initData() fills.
 */
package com.game.pwy.utils.browse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.game.pwy.R;
import com.game.pwy.di.component.DaggerMainComponent;
import com.game.pwy.di.module.MainModule;
import com.game.pwy.http.entity.base.EventCommentOrStar;
import com.game.pwy.http.entity.base.FloatOrderData;
import com.game.pwy.http.entity.result.CommentListBean;
import com.game.pwy.http.entity.result.VersionResult;
import com.game.pwy.mvp.contract.MainContract;
import com.game.pwy.mvp.presenter.MainPresenter;
import com.game.pwy.mvp.ui.adapter.CommentListAdapter;
import com.game.pwy.mvp.ui.scircle.beans.FriendCircleBean;
import com.game.pwy.mvp.widget.DialogKotlinKt;
import com.game.pwy.utils.video.MainVideoBean;
import com.haife.mcas.base.BaseSupportActivity;
import com.haife.mcas.di.component.AppComponent;
import com.qiniu.android.utils.StringUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

public class JBrowseImgActivity extends BaseSupportActivity<MainPresenter>
        implements ViewPager.OnPageChangeListener, View.OnClickListener
        , PhotoPreviewAdapter.PhotoCallback, MainContract.View, TextView.OnEditorActionListener {
    /**
     * Intent extra keys: start writes all three and initData reads them back, so both sides must
     * use these same constants.
     */
    public static final String PARAMS_IMGS = "imgs";
    public static final String PARAMS_INDEX = "index";
    public static final String PARAMS_BEAN = "bean";

    private boolean bLocal;
    private TextView mScrollPageTv;
    private PhotoPreviewAdapter mAdapter;
    private ArrayList<String> mImgs;
    private int mCurrentIndex;
    private Activity mActivity;
    private TextView likeNum;//点赞数量
    private CheckBox likeVb;//点赞按钮
    private TextView commentNumTv;//评论数量
    private int replayCommentOrUser = 1;//是评论还是回复用户 1-评论  2-回复评论
    private int replayId;//动态id或评论id
    private EditText commentEt;//评论输入
    private MaterialDialog dialog;
    private String replayOneNickName;//回复人昵称
    private int dynamicId;

    @Inject
    public ArrayList<CommentListBean> commentList;
    @Inject
    public CommentListAdapter commentListAdapter;
    private boolean isCommentReply = false;//是否评论回复

    private boolean bFirstResume = true;
    /**
     * Number of images, set in initView and used as the denominator of the page label.
     */
    private int totalSize = 0;
    private MainVideoBean mainVideoBean;

    /**
     * Opens the browser at the given index. The bean is read back with getSerializableExtra and
     * the paths with getStringArrayListExtra in initData.
     */
    public static void start(Context context, ArrayList<String> imgs,
                             int index, MainVideoBean bean) {
        Intent intent = new Intent(context, JBrowseImgActivity.class);
        intent.putExtra(PARAMS_IMGS, imgs);
        intent.putExtra(PARAMS_INDEX, index);
        intent.putExtra(PARAMS_BEAN, bean);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with this activity handed to MainModule, then injects the
        // @Inject fields such as commentList and commentListAdapter.
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .mainModule(new MainModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Makes the status bar translucent with dark-mode styling before returning the layout
        // resource id.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);

        return R.layout.activity_dynamic_image_watcher;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mActivity = this;
        if (getIntent() == null) {
            finish();
            return;
        }
        initData();
        initView();
        //获取动态评论列表
        dynamicId = mainVideoBean.getId();
        mPresenter.requestDynamicCommentList(dynamicId);
    }

    /**
     * Wraps each image path in a PhotoInfo in the same order, so pager position i shows
     * mImgs.get(i). A missing image list yields an empty adapter, and initView then closes the
     * screen.
     */
    public void initData() {
        mActivity = this;

        Intent intent = getIntent();
        if (null == intent) {
            finish();
            return;
        }

        mainVideoBean = (MainVideoBean) intent.getSerializableExtra(PARAMS_BEAN);
        mImgs = intent.getStringArrayListExtra(PARAMS_IMGS);
        // current position
        mCurrentIndex = intent.getIntExtra(PARAMS_INDEX, 0);

        ArrayList<PhotoInfo> imgs = new ArrayList<>();
        if (mImgs != null) {
            for (int i = 0; i < mImgs.size(); i++) {
                PhotoInfo photoInfo = new PhotoInfo();
                photoInfo.setPhotoPath(mImgs.get(i));
                imgs.add(photoInfo);
            }
        }
        mAdapter = new PhotoPreviewAdapter(mActivity, imgs, this);
    }

    /**
     * Finishes right away when there are no images, before any view lookup, so the pager and label
     * are never set up for an empty list.
     */
    public void initView() {
        if (null == mImgs || mImgs.size() == 0) {
            mActivity.finish();
            return;
        }
        totalSize = mImgs.size();

        ViewPager mPager = findViewById(R.id.vp_pager);
        mScrollPageTv = findViewById(R.id.tv_image_number_page);
        likeNum = findViewById(R.id.tv_video_like);
        likeVb = findViewById(R.id.cb_video_like);
        commentNumTv = findViewById(R.id.tv_video_comment);
        ImageView ivComment = findViewById(R.id.iv_video_comment);
        TextView userNameTv = findViewById(R.id.tv_video_user);
        TextView contentTv = findViewById(R.id.tv_content);
        QMUIRadiusImageView ivAvatar = findViewById(R.id.iv_avatar);
        ImageView ivClose = findViewById(R.id.iv_close);
        ivClose.setOnClickListener(v -> {
            mActivity.finish();
        });

        // Counters and texts come from the bean as passed in; the like handler below changes the
        // bean and redraws likeNum from it.
        likeNum.setText(String.valueOf(mainVideoBean.getLikeNum()));
        commentNumTv.setText(String.valueOf(mainVideoBean.getCommentNum()));
        userNameTv.setText(String.valueOf(mainVideoBean.getUserName()));
        contentTv.setText(String.valueOf(mainVideoBean.getContent()));
        Glide.with(this).load(mainVideoBean.getAvatarRes()).centerCrop().into(ivAvatar);

        // The page label is only shown for two or more images; a single image hides it.
        if (mImgs.size() > 1) {
            mScrollPageTv.setVisibility(View.VISIBLE);
        } else {
            mScrollPageTv.setVisibility(View.GONE);

        }

        mPager.setAdapter(mAdapter);
        // The adapter is attached before the start index is applied. setPage at the end of this
        // method draws the label for that start index.
        mPager.setCurrentItem(mCurrentIndex);
        mPager.addOnPageChangeListener(this);
        // Any nonzero like status counts as liked.
        likeVb.setChecked(mainVideoBean.getLikeStatus() == 0 ? false : true);
        //显示评论列表
        ivComment.setOnClickListener(v -> {
            showCommentListDialog();
        });

        //点击头像按钮
        ivAvatar.setOnClickListener(v -> {
            // Compares the post's user id with the string stored under SP_USER_NAME. A match opens
            // the own-profile fragment; otherwise the other-person fragment opens with the user id
            // passed along.
            if (mainVideoBean.getUserId().equals(SPUtils.getInstance().getString("SP_USER_NAME"))) {
                ARouter.getInstance()
                        .build("/personal/page/activity")
                        .withString("EXTRA_KEY_FRAGMENT", "EXTRA_FRAGMENT_PERSON_PAGE")
                        .navigation();
            } else {
                ARouter.getInstance()
                        .build("/personal/page/activity")
                        .withString("EXTRA_KEY_FRAGMENT", "EXTRA_FRAGMENT_OTHER_PERSON")
                        .withString("EXTRA_KEY_USER_ID", String.valueOf(mainVideoBean.getUserId()))
                        .navigation();
            }
        });

        //点击喜欢按钮
        likeVb.setOnClickListener(v -> {
            // The bean's status and count flip locally right after the request is issued, without
            // waiting for a result. For example, status 0 with 5 likes becomes status 1 with 6,
            // and tapping again returns it to 0 with 5.
            if (mainVideoBean.getLikeStatus() == 0) {
                mainVideoBean.setLikeStatus(1);
                //点赞接口
                mPresenter.requestPraiseDynamic(mainVideoBean.getId(), false, 0);
                mainVideoBean.setLikeNum(mainVideoBean.getLikeNum() + 1);
            } else {
                mainVideoBean.setLikeStatus(0);
                //取消赞接口
                mPresenter.requestCancelPraiseDynamic(mainVideoBean.getId(), false, 0);
                mainVideoBean.setLikeNum(mainVideoBean.getLikeNum() - 1);
            }
            likeNum.setText(String.valueOf(mainVideoBean.getLikeNum()));
            likeVb.setChecked(mainVideoBean.getLikeStatus() == 0 ? false : true);
            // Broadcasts the updated like count, comment count and like status over EventBus.
            postEventAboutNumber();
        });


        setPage();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bFirstResume) {
            bFirstResume = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void setPage() {
        // The label is one-based: mCurrentIndex 0 with 4 images formats as 1 and 4 through
        // image_number_name_format.
        mScrollPageTv.setText(String.format(getString(R.string.image_number_name_format), mCurrentIndex + 1, totalSize));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps mCurrentIndex in step with swipes so the label follows the visible page.
        mCurrentIndex = position;
        setPage();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPhotoClick() {

    }

    @Override
    public void onGetFloatOrderData(FloatOrderData data) {

    }

    @Override
    public void onGetFriendDynamic(List<? extends FriendCircleBean> dynamicResults) {

    }

    @Override
    public void onDrag(float translationY, float percentComplete) {

    }

    @Override
    public void onDragFinish() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onGetVersionInfo(VersionResult versionResult) {

    }

    @Override
    public void onChangePraiseStatus(int position, boolean praiseStatus) {

    }

    @Override
    public void showMessage(String message) {
        // Shows a transient tip, and a Handler dismisses it after 1500 ms.
        final QMUITipDialog tipDialog = new QMUITipDialog.Builder(this)
                .setTipWord(message)
                .create();
        tipDialog.show();
        new Handler().postDelayed(() -> {
            tipDialog.dismiss();
        }, 1500);
    }

    private void showCommentListDialog() {
        // The dialog is built once and reused. The first call wires the list, adapter, empty view
        // and input listeners; later calls only reset the input to plain comment mode.
        if (dialog == null) {
            dialog = DialogKotlinKt.displayEvaluationDialog(this);
            //获取dialog上的view
            RecyclerView rlComment = dialog.findViewById(R.id.recycler_view_comment_list);
            //获取评论输入框
            commentEt = dialog.findViewById(R.id.et_comment);
            //监听回车
            commentEt.setOnEditorActionListener(JBrowseImgActivity.this);
            rlComment.setLayoutManager(new LinearLayoutManager(mContext));
            commentListAdapter.bindToRecyclerView(rlComment);
            commentListAdapter.setEmptyView(R.layout.empty_view_comment_list);
            // Tapping the input drops any pending reply target and returns to commenting on the
            // post itself.
            commentEt.setOnClickListener(v -> {
                replayCommentOrUser = 1;
                commentEt.setText("");
                commentEt.setHint(getString(R.string.comment_list_hint));
            });
        } else {
            replayCommentOrUser = 1;
            commentEt.setText("");
            commentEt.setHint(getString(R.string.comment_list_hint));
        }

        // Registered again on each open. The reply icon switches to mode 2 and stores that
        // comment's id and nickname, so the next send goes to requestReplyOneComment.
        commentListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_recycle_item_repay_one:
                        replayCommentOrUser = 2;
                        replayId = commentList.get(position).getId();
                        replayOneNickName = commentList.get(position).getNickName();
                        //弹出输入法
                        KeyboardUtils.showSoftInput(commentEt);
                        commentEt.setHint("评论：" + replayOneNickName);
                        break;
                }
            }
        });

        dialog.show();
    }

    //评论列表-回车
    @Override
    public boolean onEditorAction(TextView v, int keyCode, KeyEvent event) {
        // Only the send action is handled. Empty text shows a tip and returns false; every other
        // path returns true.
        if (keyCode == EditorInfo.IME_ACTION_SEND) {
            String comment = commentEt.getText().toString();
            if (StringUtils.isNullOrEmpty(comment)) {
                showMessage(getString(R.string.input_comment_hint));
                return false;
            }
            if (replayCommentOrUser == 1) {
                // In comment mode the target is the post itself, so replayId is overwritten with
                // dynamicId.
                replayId = dynamicId;
                mPresenter.requestReplyComment(replayId, comment);
                // True marks a top-level comment, which launchActivity counts toward the post's
                // comment total. Replies to an existing comment leave that total unchanged.
                isCommentReply = true;
            } else {
                isCommentReply = false;
                mPresenter.requestReplyOneComment(replayId, comment);
            }
        }
        return true;
    }

    @Override
    public void launchActivity(Intent intent) {
        // Rather than starting an activity, this resets the comment UI. It adds one to the bean's
        // comment count only for a top-level comment, then clears the input and the list, hides
        // the keyboard and requests the comments for dynamicId again.
        if (isCommentReply) {
            int commentNum = mainVideoBean.getCommentNum();
            mainVideoBean.setCommentNum(commentNum + 1);
            commentNumTv.setText(String.valueOf(mainVideoBean.getCommentNum()));
            postEventAboutNumber();
        }
        commentEt.setText("");
        // The shown list is emptied and redrawn before the reload is requested.
        commentList.clear();
        commentListAdapter.notifyDataSetChanged();
        //收起输入键盘
        KeyboardUtils.hideSoftInput(commentEt);
        //获取动态评论列表
        mPresenter.requestDynamicCommentList(dynamicId);
    }

    //发送事件通知更新数量
    private void postEventAboutNumber() {
        // Passes like count, comment count and like status in that constructor order, all read
        // from the current bean.
        EventCommentOrStar eventCommentStar = new EventCommentOrStar(mainVideoBean.getLikeNum(),
                mainVideoBean.getCommentNum(), mainVideoBean.getLikeStatus());
        EventBus.getDefault().post(eventCommentStar);
    }

}
