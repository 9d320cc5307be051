/*
 * Shows a paged two-column grid of chat rooms and opens a room when a joinable entry is tapped.
 * setupFragmentComponent injects the presenter, the adapter and the room list, and then initData
 * binds the grid, asks the presenter for page 1 and links pull-to-refresh and load-more to further
 * requests. The presenter reports back through showLoading, hideLoading, showMessage and
 * killMyself, and the other contract callbacks are empty here. pageNo holds the paging state; the
 * refresh listeners reset or advance it before each request.
 */
package com.game.pwy.mvp.ui.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.game.pwy.R;
import com.game.pwy.di.component.DaggerChatRoomComponent;
import com.game.pwy.di.module.ChatRoomModule;
import com.game.pwy.http.entity.result.ChatRoomData;
import com.game.pwy.http.entity.result.ChatRoomMember;
import com.game.pwy.http.entity.result.LoginResult;
import com.game.pwy.mvp.contract.ChatRoomContract;
import com.game.pwy.mvp.presenter.ChatRoomPresenter;
import com.game.pwy.mvp.ui.adapter.ChatRoomAdapter;
import com.game.pwy.rtc.MicBean;
import com.game.pwy.rtc.UserRoleType;
import com.haife.mcas.base.BaseSupportFragment;
import com.haife.mcas.di.component.AppComponent;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import javax.inject.Inject;

public class HomeChatRoomFragment extends BaseSupportFragment<ChatRoomPresenter> implements ChatRoomContract.View {


    @BindView(R.id.qtb_home_chat_room)
    QMUITopBarLayout mQMUITop;
    @BindView(R.id.rv_home_chat_room)
    RecyclerView mChatRoomRv;
    @BindView(R.id.srl_chat_room_list)
    SmartRefreshLayout mSrlRefreshView;

    @Inject
    ChatRoomAdapter mChatRoomAdapter;

    /**
     * The click handler reads this list by adapter position, so it must hold rooms in the same
     * order that the adapter shows them.
     */
    @Inject
    ArrayList<ChatRoomData> mChatRoomDataArrayList;

    /**
     * One loading dialog, built in initData and reused by showLoading and hideLoading, so those
     * two must only run after initData.
     */
    private QMUITipDialog mTipDialog;
    /**
     * Page requested most recently. It starts at 1, and refresh sets it back to 1. Each load-more
     * raises it before the request, so two load-mores after the first load ask for page 2 and then
     * page 3.
     */
    private int pageNo = 1;


    /**
     * Attaches an empty argument bundle; no values are passed in.
     */
    public static HomeChatRoomFragment newInstance() {
        HomeChatRoomFragment fragment = new HomeChatRoomFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Loading spinner with the shared tip text, created here but not shown.
     */
    private void iniQmuiLoadDialog() {
        mTipDialog = new QMUITipDialog.Builder(mContext)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(getString(R.string.qmui_load_tip_word))
                .create();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_chat_room, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mQMUITop.setTitle("娱乐大厅").setTypeface(Typeface.DEFAULT_BOLD);
        iniQmuiLoadDialog();

        //适配器设定
        mChatRoomRv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Binds the adapter to the grid that has a two-column GridLayoutManager set just above.
        mChatRoomAdapter.bindToRecyclerView(mChatRoomRv);
        // The first request uses the starting pageNo of 1.
        mPresenter.requestChatRoomList(pageNo);
        // The assignment inside the argument resets paging, so a later load-more goes on from page
        // 2.
        mSrlRefreshView.setOnRefreshListener(refreshLayout -> mPresenter.requestChatRoomList(pageNo = 1));
        // The pre-increment advances pageNo before the call, so the request asks for the next
        // page, not the current one.
        mSrlRefreshView.setOnLoadMoreListener(refreshLayout -> mPresenter.requestChatRoomList(++pageNo));

        mChatRoomAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The position indexes the injected list directly.
            ChatRoomData chatRoomData = mChatRoomDataArrayList.get(position);
            // Only a join status of 1 lets the user in; any other value shows a refusal tip.
            if(chatRoomData.getJoinStatus() == 1){
                UserRoleType userRoleType;
                // The name stored under SP_USER_NAME is compared with the room's mic user name. A
                // match opens the room as HOST; anything else opens it as AUDIENCE.
                String mDy_userName = SPUtils.getInstance().getString("SP_USER_NAME");
                if(mDy_userName.equals(chatRoomData.getMicUserName())){
                    userRoleType = UserRoleType.HOST;
                }else {
                    userRoleType = UserRoleType.AUDIENCE;
                }

                // The room data and the chosen role go to the route as Serializable extras under
                // these keys.
                ARouter.getInstance()
                        .build("/activity/chat/room")
                        .withSerializable("EXTRA_CHAT_ROOM_BEAN",chatRoomData)
                        .withSerializable("USER_ROLE_TYPE",userRoleType)
                        .navigation();
            }else {
                showMessage("该房间不允许加入");
            }
        });
    }


    /**
     * Empty; this list screen does not react to role-button updates.
     */
    @Override
    public void onRefreshRoleTypeBtnStatus(int mStatus) {

    }

    @Override
    public void showMessage(String message) {
        // Each call builds a new tip dialog with no icon and dismisses it 1500 ms later. new
        // Handler() binds to the calling thread's Looper, so this must run on a thread that has
        // one.
        QMUITipDialog qmuiTipDialog = new QMUITipDialog.Builder(getContext())
                .setTipWord(message)
                .create();
        qmuiTipDialog.show();
        new Handler().postDelayed(qmuiTipDialog::dismiss, 1500);
    }

    @Override
    public void showLoading() {
        mTipDialog.show();
    }

    @Override
    public void hideLoading() {
        // Ends both the refresh and the load-more indicators, so one hide call covers either kind
        // of request.
        mSrlRefreshView.finishRefresh();
        mSrlRefreshView.finishLoadMore();
        mTipDialog.dismiss();
    }

    @Override
    public void killMyself() {
        // Here this only puts the list in its no-more-data state, which stops further load-more;
        // the screen is not closed.
        mSrlRefreshView.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Passing this into the module gives the view to the presenter. inject fills the
        // presenter, adapter and room list, and initData needs all of them.
        DaggerChatRoomComponent.builder()
                .appComponent(appComponent)
                .chatRoomModule(new ChatRoomModule(this))
                .build()
                .inject(this);
    }

    /**
     * Empty, like the member and user-info callbacks below; this screen uses only the room list.
     */
    @Override
    public void onGetLiveUserData(ArrayList<ChatRoomMember> micUserData, MicBean userVoiceList) {

    }

    @Override
    public void onGetWaitMicUser(ArrayList<ChatRoomMember> waitMicUserData) {

    }

    @Override
    public void onRoomMemberUser(ArrayList<ChatRoomMember> mChatRoomMembers) {

    }

    @Override
    public void onGetUserInfo(LoginResult result) {

    }

}
