/*
 * Shows a full-screen, swipeable pager of the image paths passed in the launching Intent, with a
 * "current of total" page label and a dialog for reading and posting comments. Dagger fills
 * mPresenter, commentList and commentListAdapter through setupActivityComponent, and initData
 * relies on mPresenter being set when it asks the presenter for the comment list. The page label
 * is driven by mCurrentIndex and totalSize, and onPageSelected refreshes it on every swipe.
 * Replies are sent from onEditorAction, which picks the presenter call from replayCommentOrUser;
 * the dialog's input field and the list's reply buttons set that value.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.game.pwy.R;
import com.game.pwy.di.component.DaggerMainComponent;
import com.game.pwy.di.module.MainModule;
import com.game.pwy.http.entity.base.FloatOrderData;
import com.game.pwy.http.entity.result.CommentListBean;
import com.game.pwy.http.entity.result.VersionResult;
import com.game.pwy.mvp.contract.MainContract;
import com.game.pwy.mvp.presenter.MainPresenter;
import com.game.pwy.mvp.ui.adapter.CommentListAdapter;
import com.game.pwy.mvp.ui.scircle.beans.FriendCircleBean;
import com.game.pwy.mvp.widget.DialogKotlinKt;
import com.haife.mcas.base.BaseSupportActivity;
import com.haife.mcas.di.component.AppComponent;
import com.qiniu.android.utils.StringUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class JBrowseImgActivity2 extends BaseSupportActivity<MainPresenter> implements ViewPager.OnPageChangeListener, View.OnClickListener, PhotoPreviewAdapter.PhotoCallback, MainContract.View, TextView.OnEditorActionListener {


    /**
     * These keys name the Intent extras read in initData; start() writes the same keys as string
     * literals, so a change here must be matched there.
     */
    public static final String PARAMS_IMGS = "imgs";
    public static final String PARAMS_INDEX = "index";
    public static final String PARAMS_BEAN = "bean";
    private ArrayList<String> mImgs;
    private PhotoPreviewAdapter mAdapter;
    private TextView mScrollPageTv;
    private Activity mActivity;
    private boolean bLocal;
    /**
     * The reply-button handler reads this list by the clicked adapter position, so its order must
     * match the rows commentListAdapter shows.
     */
    @Inject
    public ArrayList<CommentListBean> commentList;
    @Inject
    public CommentListAdapter commentListAdapter;


    private EditText commentEt;
    private int dynamicId;
    private CheckBox likeVb;
    private TextView likeNum, commentNumTv;
    private MaterialDialog dialog;
    /**
     * 1 means a reply to the post itself, and 2 means a reply to the comment whose id is in
     * replayId. It is reset to 1 whenever the dialog opens or the input field is tapped.
     */
    private int replayCommentOrUser = 1;
    private int replayId;
    private String replayOneNickName;
    private boolean isCommentReply = false;
    private boolean bFirstResume = true;

    /**
     * A null or empty urls list makes initView finish the activity at once. For example, urls [a,
     * b, c] with index 1 opens the pager on b, and the label is built from 2 and 3.
     */
    public static void start(Context context, @Nullable ArrayList<String> urls, int index) {
        Intent intent = new Intent(context, JBrowseImgActivity2.class);
        intent.putExtra("imgs", urls);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // MainModule is bound to this activity as the MVP view, and inject fills the presenter,
        // the comment list and the adapter through JBrowseImgActivity2_MembersInjector.
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .mainModule(new MainModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        // The base class inflates this layout id after the status bar has been made translucent
        // with dark icons.
        return R.layout.activity_dynamic_image_watcher2;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mActivity = this;
        if (getIntent() == null) {
            finish();
            return;
        }

        // initData must run before initView, because initView reads mImgs and sets the pager to
        // mAdapter, and both are built in initData.
        initData();
        initView();
        mPresenter.requestDynamicCommentList(dynamicId);
    }

    public void initData() {
        mActivity = this;
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        // This is null when the extra is missing, and initView then finishes the activity.
        mImgs = (ArrayList<String>) intent.getStringArrayListExtra(PARAMS_IMGS);
        mCurrentIndex = intent.getIntExtra(PARAMS_INDEX, 0);
        // Each path is wrapped in a PhotoInfo. When mImgs is null the adapter gets an empty list
        // rather than null.
        ArrayList<PhotoInfo> photoInfos = new ArrayList<>();
        if (mImgs != null) {
            for (int i = 0; i < mImgs.size(); i++) {
                PhotoInfo photoInfo = new PhotoInfo();
                photoInfo.setPhotoPath(mImgs.get(i));
                photoInfos.add(photoInfo);
            }
        }
        mAdapter = new PhotoPreviewAdapter(mActivity, photoInfos, this);
    }

    public void initView() {
        if (mImgs == null || mImgs.size() == 0) {
            mActivity.finish();
            return;
        }
        // totalSize is fixed here for the life of the activity; setPage uses it as the denominator
        // of the page label.
        totalSize = mImgs.size();


        ViewPager view = findViewById(R.id.vp_pager);
        mScrollPageTv = (TextView) findViewById(R.id.tv_image_number_page);
        likeNum = findViewById(R.id.tv_video_like);
        likeVb = findViewById(R.id.cb_video_like);
        commentNumTv = findViewById(R.id.tv_video_comment);
        TextView moneyTv = findViewById(R.id.tv_real_money);
        TextView contentTv = findViewById(R.id.tv_content);
        QMUIRadiusImageView avatarIv = findViewById(R.id.iv_item_avatar);
        ImageView closeIv = findViewById(R.id.iv_close);
        ImageView commentIv = findViewById(R.id.iv_video_comment);
        closeIv.setOnClickListener(v -> {
            mActivity.finish();
        });


        // A single image needs no "1 of 1" label, so the label is only shown when there is more
        // than one image.
        if (mImgs.size() > 1) {
            mScrollPageTv.setVisibility(View.VISIBLE);
        } else {
            mScrollPageTv.setVisibility(View.GONE);
        }
        view.setAdapter(mAdapter);
        // The page listener is added after the starting page is set, so this first placement never
        // reaches onPageSelected; setPage below draws the label for the starting index instead.
        view.setCurrentItem(mCurrentIndex);
        view.addOnPageChangeListener(this);

        commentIv.setOnClickListener(v -> {
            showCommentListDialog();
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

    private int mCurrentIndex;
    private int totalSize = 0;

    private void setPage() {
        // The label is one-based. For example, mCurrentIndex 0 with three images passes 1 and 3 to
        // the format string.
        mScrollPageTv.setText(String.format(getString(R.string.image_number_name_format), mCurrentIndex + 1, totalSize));
    }

    @Override
    public void onPhotoClick() {


    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDrag(float offsetX, float offsetY) {

    }

    @Override
    public void onDragFinish() {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // mCurrentIndex is kept in step with the pager so that setPage shows the page the user is
        // on.
        mCurrentIndex = position;
        setPage();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onGetFriendDynamic(List<? extends FriendCircleBean> data) {

    }

    @Override
    public void onChangePraiseStatus(int index, boolean isChecked) {

    }

    @Override
    public void showMessage(@NonNull String message) {
        QMUITipDialog tipDialog = new QMUITipDialog.Builder(JBrowseImgActivity2.this)
                .setTipWord(message)
                .create();
        tipDialog.show();
        // The tip is dismissed after 1500 ms by a Handler created on the calling thread, which is
        // the UI thread for presenter callbacks.
        new Handler().postDelayed(tipDialog::dismiss, 1500);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void onGetFloatOrderData(@NonNull FloatOrderData data) {

    }

    @Override
    public void onGetVersionInfo(@NonNull VersionResult result) {

    }


    /**
     * The dialog, its list binding and the input listeners are created only on the first call.
     * Later calls reuse the same dialog and only reset it to post-reply mode, clearing the text
     * and restoring the default hint.
     */
    private void showCommentListDialog() {
        if (dialog == null) {
            dialog = DialogKotlinKt.displayEvaluationDialog(this);
            RecyclerView rvList = dialog.findViewById(R.id.rv_comment_list);
            commentEt = (EditText) dialog.findViewById(R.id.et_comment);
            commentEt.setOnEditorActionListener(this);
            rvList.setLayoutManager(new LinearLayoutManager(mContext));
            // bindToRecyclerView attaches the injected adapter to this dialog's list, so rows
            // added by the presenter through that adapter appear here.
            commentListAdapter.bindToRecyclerView(rvList);
            commentListAdapter.setEmptyView(R.layout.empty_view_comment_list);
            commentEt.setOnClickListener(v -> {
                //回复说说
                replayCommentOrUser = 1;
                commentEt.setText("");
                commentEt.setHint(getString(R.string.comment_list_hint));
            });


        } else {
            //回复说说
            replayCommentOrUser = 1;
            commentEt.setText("");
            commentEt.setHint(getString(R.string.comment_list_hint));

        }
        // This listener is set again each time the dialog opens, replacing the previous one, so
        // only one handler is ever active.
        commentListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_recycle_item_repay_one) {
                    //回复评论
                    replayCommentOrUser = 2;
                    // Switching to mode 2 stores the target comment's id and author name; the next
                    // send goes to requestReplyOneComment with this id.
                    replayId = commentList.get(position).getId();
                    replayOneNickName = commentList.get(position).getNickName();
                    KeyboardUtils.showSoftInput(commentEt);
                    commentEt.setHint("评论：" + replayOneNickName);
                }
            }
        });
        dialog.show();
    }


    /**
     * Only the IME send action is handled. Empty text shows a tip and returns false, and every
     * other path returns true, which consumes the action. The input is not cleared here.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            String content = commentEt.getText().toString();
            if (StringUtils.isNullOrEmpty(content)) {
                showMessage(getString(R.string.input_comment_hint));
                return false;
            }
            if (replayCommentOrUser == 1) {
                //回复说说
                replayId = dynamicId;
                mPresenter.requestReplyComment(replayId, content);
                isCommentReply = true;
            } else {
                //回复评论
                isCommentReply = false;
                mPresenter.requestReplyOneComment(replayId, content);
            }

        }
        return true;
    }
}
