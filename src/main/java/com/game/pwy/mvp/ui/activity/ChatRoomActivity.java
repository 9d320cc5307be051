/*
 * Runs the voice chat room screen: it joins the room for the intent's role, shows seats, chat and
 * speaking rings, and keeps the user's own seat and role in step with room updates. initView
 * injects the intent extras. initData then binds views, registers for EventBus, caches the room
 * id, starts the asynchronous join and builds the seat view lists in initUiView. After a
 * successful join, initMic turns the room's seat entries into MicBeans stored in localMicBeanMap
 * by position, and the avatar and label lists are read with that same position index. The user's
 * current role and seat live in CacheManager and change through seat clicks and seat KV events, so
 * most handlers read the cache rather than the intent role.
 */
package com.game.pwy.mvp.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.game.pwy.R;
import com.game.pwy.constant.ErrorCode;
import com.game.pwy.di.component.DaggerChatRoomComponent;
import com.game.pwy.di.module.ChatRoomModule;
import com.game.pwy.http.entity.base.MicApplyEvent;
import com.game.pwy.http.entity.result.ChatRoomData;
import com.game.pwy.http.entity.result.ChatRoomMember;
import com.game.pwy.http.entity.result.LoginResult;
import com.game.pwy.mvp.contract.ChatRoomContract;
import com.game.pwy.mvp.presenter.ChatRoomPresenter;
import com.game.pwy.mvp.widget.CustomDynamicAvatar;
import com.game.pwy.mvp.widget.DialogKotlinKt;
import com.game.pwy.rtc.ButtonDelayUtil;
import com.game.pwy.rtc.CacheManager;
import com.game.pwy.rtc.ClickMessageDialogFactory;
import com.game.pwy.rtc.Event;
import com.game.pwy.rtc.ExtensionClickListenerAdapter;
import com.game.pwy.rtc.GlideManager;
import com.game.pwy.rtc.HandOverHostMessage;
import com.game.pwy.rtc.IMClient;
import com.game.pwy.rtc.KvExtraBean;
import com.game.pwy.rtc.MicBean;
import com.game.pwy.rtc.MicState;
import com.game.pwy.rtc.MicTextLayout;
import com.game.pwy.rtc.OnDialogButtonListClickListener;
import com.game.pwy.rtc.RTCClient;
import com.game.pwy.rtc.RoomChatMessageListAdapter;
import com.game.pwy.rtc.RoomManager;
import com.game.pwy.rtc.RoomMemberRepo;
import com.game.pwy.rtc.RoomObserver;
import com.game.pwy.rtc.SealMicResultCallback;
import com.game.pwy.rtc.SendMessageAdapter;
import com.game.pwy.rtc.SpeakBean;
import com.game.pwy.rtc.TakeOverHostMessage;
import com.game.pwy.rtc.UserRoleType;
import com.game.pwy.utils.ThreadManager;
import com.google.gson.Gson;
import com.haife.mcas.base.BaseSupportActivity;
import com.haife.mcas.di.component.AppComponent;
import com.haife.mcas.http.imageloader.glide.GlideArms;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.rong.imkit.RongExtension;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ChatRoomKVNotiMessage;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * <pre>
 *     desc   : 直播Activity
 * </pre>
 */
public class ChatRoomActivity extends BaseSupportActivity<ChatRoomPresenter> implements ChatRoomContract.View {


    /**
     * Created in initData and used only to ask for RECORD_AUDIO before an audience member applies
     * for a seat.
     */
    private RxPermissions mRxPermissions;

    /**
     * Apply-for-seat button. It is shown to audiences and hidden for a host, and also hidden once
     * processHostAnMic0n finds the user already on a seat.
     */
    @BindView(R.id.tv_apply_mic_order)
    TextView applyMicOrderTv;

    /**
     * Leave-seat button. It is made visible when the user is found on a seat, or when the role is
     * refreshed as host or connect-mic.
     */
    @BindView(R.id.tv_quit_mic)
    TextView quitMicTv;

    /**
     * Wait-queue button for the host. Its visibility also decides whether onApplyMicEvent shows
     * the unread badge.
     */
    @BindView(R.id.tv_look_mic_list)
    TextView lookMicUserList;
    /**
     * Container whose CustomDynamicAvatar and MicTextLayout children are appended to the seat
     * lists, in child order, after the two manager views.
     */
    @BindView(R.id.chatroom_miclist)
    ConstraintLayout chatroomMiclist;
    /**
     * Seat 0 avatar. Clicks go to clickMic(0), and onGetLiveUserData also copies seat 0's user to
     * the top bar.
     */
    @BindView(R.id.chatroom_room_manager)
    CustomDynamicAvatar chatroomRoomManager;
    /**
     * Seat 1 avatar, wired to clickMic(1).
     */
    @BindView(R.id.chatroom_room_manager2)
    CustomDynamicAvatar chatroomRoomManager2;
    /**
     * The eight chatroom_mp_mic_N avatars are wired to clickMic(N + 1), so mic_1 is seat 2 and
     * mic_8 is seat 9.
     */
    @BindView(R.id.chatroom_mp_mic_1)
    CustomDynamicAvatar chatroom_mp_mic_1;
    @BindView(R.id.chatroom_mp_mic_2)
    CustomDynamicAvatar chatroom_mp_mic_2;
    @BindView(R.id.chatroom_mp_mic_3)
    CustomDynamicAvatar chatroom_mp_mic_3;
    @BindView(R.id.chatroom_mp_mic_4)
    CustomDynamicAvatar chatroom_mp_mic_4;
    @BindView(R.id.chatroom_mp_mic_5)
    CustomDynamicAvatar chatroom_mp_mic_5;
    @BindView(R.id.chatroom_mp_mic_6)
    CustomDynamicAvatar chatroom_mp_mic_6;
    @BindView(R.id.chatroom_mp_mic_7)
    CustomDynamicAvatar chatroom_mp_mic_7;
    @BindView(R.id.chatroom_mp_mic_8)
    CustomDynamicAvatar chatroom_mp_mic_8;



    /**
     * Chat message list backed by roomChatMessageListAdapter. Touching it while the input panel is
     * open closes the panel.
     */
    @BindView(R.id.chatroom_list_chat)
    ListView chatroomListChat;
    /**
     * Bottom action bar. It and rcExtension are swapped by popupEditText and hide.
     */
    @BindView(R.id.chatroom_function)
    RelativeLayout chatroomFunction;
    /**
     * Chat input panel, bound to the chatroom conversation in initUiView. Its send button posts
     * the typed text through RoomManager.
     */
    @BindView(R.id.rc_extension)
    RongExtension rcExtension;
    @BindView(R.id.chatroom_message)
    TextView chatroomMessageIv;
    @BindView(R.id.chatroom_gift)
    ImageView giftIv;
    /**
     * Speaker toggle where selected means speaker off, because the click handler passes
     * !isSelected() to setSpeakerEnable.
     */
    @BindView(R.id.chatroom_voice_out)
    ImageView chatroomVoiceOut;
    @BindView(R.id.iv_chat_room_back)
    ImageView backIv;
    /**
     * Local mic toggle where selected means muted; each place in this class that selects it also
     * disables the local mic, and each that unselects it enables the mic.
     */
    @BindView(R.id.chatroom_voice_in)
    ImageView chatroomVoiceIn;
    @BindView(R.id.chatroom_gift_rl)
    RelativeLayout giftRl;

    /**
     * Name labels for seats 0 and 1. The labels for later seats come from chatroomMiclist in
     * initUiView.
     */
    @BindView(R.id.chatroom_room_manager_tv)
    MicTextLayout chatroomRoomManagerTv;
    @BindView(R.id.chatroom_room_manager_tv2)
    MicTextLayout chatroomRoomManagerTv2;
    /**
     * Badge showing the pending seat-application count, set from MicApplyEvent values.
     */
    @BindView(R.id.tv_unread_apply_mic)
    TextView unReadApplyMicNum;

    /**
     * Top-bar avatar. At start it shows a host's own portrait; later onGetLiveUserData fills it
     * with seat 0's user.
     */
    @BindView(R.id.qriv_chat_room_anchor)
    QMUIRadiusImageView anchorQiv;
    @BindView(R.id.tv_chat_room_make_order)
    TextView makeOrderTv;

    @BindView(R.id.tv_chat_room_anchor_name)
    TextView mic0TopName;

    /**
     * Filled from the intent by the generated ARouter injector during initView. Its getUid() is
     * the chatroom id used for the join, messages and presenter requests.
     */
    public ChatRoomData chatRoomData;

    /**
     * Role passed in the intent and never reassigned here. The role cached in CacheManager, by
     * contrast, changes as the user goes on or off a seat.
     */
    public UserRoleType userRoleType;

    private RoomChatMessageListAdapter roomChatMessageListAdapter;
    /**
     * Maps seat position to MicBean. The loops that walk it with get(index) for index 0..size()-1
     * rely on the keys being exactly 0 through size()-1.
     */
    Map<Integer, MicBean> localMicBeanMap = new HashMap<>();
    /**
     * Seat avatar views, indexed by seat position everywhere, so the add order in initUiView must
     * match the positions.
     */
    private List<CustomDynamicAvatar> dynamicAvatarViewList;
    /**
     * Seat name labels, built in the same order and indexed the same way as dynamicAvatarViewList.
     */
    private List<MicTextLayout> micTextLayoutList;
    private int inputLevel;
    /**
     * Loading tip built by iniQmuiLoadDialog from initUiView; showLoading and hideLoading need it
     * to exist first.
     */
    private QMUITipDialog loadDialog;
    /**
     * Live url from the latest EventUpDateRoomInfo. It stays null until one arrives, and is passed
     * to requestHostMic when the host takes seat 0.
     */
    private String roomLiveUrl;
    /**
     * Last pending-application count string, kept so onRefreshRoleTypeBtnStatus can restore the
     * badge for a host.
     */
    private String applyMicNumber;
    /**
     * Wait-queue dialog, held in a field so its own item callback can dismiss it.
     */
    private MaterialDialog mMaterialDialog;
    /**
     * Display name of the last clicked message's sender, or of the user for their own message;
     * sendMessage prefixes it with @.
     */
    String name;

    /**
     * 初始化LoadDialog进度条
     */
    private void iniQmuiLoadDialog() {
        loadDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(getString(R.string.qmui_load_tip_word))
                .create();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger graph from the app component plus a module given this activity as its
        // view, then injects into this activity.
        DaggerChatRoomComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .chatRoomModule(new ChatRoomModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Must run before initData, because it sets chatRoomData and userRoleType from the intent
        // extras.
        ARouter.getInstance().inject(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        // ADJUST_PAN pans the window over the soft keyboard instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activity_chat_room;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Binding must happen first, since every call below touches bound views.
        ButterKnife.bind(this);
        // From here on the @Subscribe methods of this class receive events; onDestroy unregisters.
        EventBus.getDefault().register(this);
        getLifecycle().addObserver(new RoomObserver());
        dynamicAvatarViewList = new ArrayList<>();
        micTextLayoutList = new ArrayList<>();
        mRxPermissions = new RxPermissions(this);
        initUserRoleType();
        // Clears any cached seat so onEventMicKVMessage starts with no previous seat for this
        // user.
        CacheManager.getInstance().cacheMicBean(null);
        // onEventMicKVMessage reads this cached room id rather than chatRoomData.
        CacheManager.getInstance().cacheRoomId(chatRoomData.getUid());
        // initRoom only starts an asynchronous join and loads seats in its success callback.
        // initUiView runs straight after it and builds the seat view lists.
        initRoom();
        initUiView();
    }

    /**
     * 根据当前角色不同，用来展示UI的效果差别，用来展示响应的组件内容
     */
    private void initUserRoleType() {
        // Host branch: the top bar shows the user's own portrait and name, the order and gift
        // controls are hidden, and the mic and queue controls are shown.
        if (UserRoleType.HOST.isHost(userRoleType.getValue())) {
            GlideArms.with(ChatRoomActivity.this)
                    .load(CacheManager.getInstance().getUserPortrait())
                    .centerCrop()
                    .into(anchorQiv);
            mic0TopName.setText(CacheManager.getInstance().getUserName());
            // 底部去掉下单按钮 , 去掉礼物功能
            makeOrderTv.setVisibility(View.GONE);
            giftRl.setVisibility(View.GONE);
            // 显示麦克风按钮
            chatroomVoiceIn.setVisibility(View.VISIBLE);
            // 隐藏申请麦位
            applyMicOrderTv.setVisibility(View.GONE);
            // 显示麦位队列
            lookMicUserList.setVisibility(View.VISIBLE);


        }
        // A CONNECT_MIC role matches neither branch, so it keeps the layout's default
        // visibilities.
        if (UserRoleType.AUDIENCE.isAudience(userRoleType.getValue())) {
            // 隐藏麦克风按钮
            chatroomVoiceIn.setVisibility(View.GONE);
            // 显示申请麦位
            applyMicOrderTv.setVisibility(View.VISIBLE);
            // 隐藏麦位队列的按钮
            lookMicUserList.setVisibility(View.GONE);

        }
    }

    /**
     * 执行进入房间的操作
     */
    private void initRoom() {
        // Audience path: join as a listener, then load seats and speaking state in the success
        // callback.
        if (UserRoleType.AUDIENCE.isAudience(userRoleType.getValue())) {

            RoomManager.getInstance().audienceJoinRoom(chatRoomData.getUid(), new SealMicResultCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean aBoolean) {
                    Timber.e("观众加入聊天室成功");
                    // 初始化麦位
                    initMic();

                    // 初始化正在讲话者
                    initSpeak();

                    // 切换到扬声器状态
                    boolean speakerphoneOn = RTCClient.getInstance().isSpeakerphoneOn(ChatRoomActivity.this);
                    // The button shows the current speaker state inverted (selected means off),
                    // and that same state is applied again. For example, speakerphone on gives an
                    // unselected button and the speaker enabled.
                    chatroomVoiceOut.setSelected(!speakerphoneOn);
                    RTCClient.getInstance().setSpeakerEnable(speakerphoneOn);
                }

                @Override
                public void onFail(int errorCode) {
                    // A failed join shows a notice and ends the screen.
                    showMessage("房间加入失败，请稍后重试");
                    finish();
                }
            });

        }
        // Host and connect-mic users join through micJoinRoom instead, then run the same seat and
        // speaker setup.
        if (UserRoleType.HOST.isHost(userRoleType.getValue()) || UserRoleType.CONNECT_MIC.isConnectMic(userRoleType.getValue())) {
            // 连麦者和主播默认加入一个直播间
            RoomManager.getInstance().micJoinRoom(chatRoomData.getUid(), new RongIMClient.ResultCallback<String>() {
                @Override
                public void onSuccess(String roomId) {
                    Timber.e("主持人加入聊天室成功");
                    // Only this path caches the role. On the audience path the cached role keeps
                    // whatever value was stored before.
                    CacheManager.getInstance().cacheUserRoleType(userRoleType.getValue());
                    KeyboardUtils.hideSoftInput(ChatRoomActivity.this);
                    // 初始化麦位
                    initMic();

                    // 初始化正在讲话者
                    initSpeak();

                    // 切换到扬声器状态
                    boolean speakerphoneOn = RTCClient.getInstance().isSpeakerphoneOn(ChatRoomActivity.this);
                    chatroomVoiceOut.setSelected(!speakerphoneOn);
                    RTCClient.getInstance().setSpeakerEnable(speakerphoneOn);

                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    // The error is only logged; the screen stays open with no seats loaded.
                    Timber.e("主持人加入房间时报%s", errorCode);
                }
            });

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Uses the cached role, so a user who took a seat during the session also calls
        // quitChatRoom, while one who left their seat does not.
        if (CacheManager.getInstance().getUserRoleType() == UserRoleType.HOST.getValue() || CacheManager.getInstance().getUserRoleType() == UserRoleType.CONNECT_MIC.getValue()) {
            mPresenter.quitChatRoom(chatRoomData.getUid());
        }
    }


    private void initUiView() {
        // 加载进度条
        iniQmuiLoadDialog();
        // Starting state is speaker on, local mic on and both toggles unselected; the join
        // callback later re-syncs the speaker toggle.
        chatroomVoiceOut.setSelected(false);
        RTCClient.getInstance().setSpeakerEnable(true);
        Timber.e("扬声器是否打开: " + RTCClient.getInstance().isSpeakerphoneOn(this));
        chatroomVoiceIn.setSelected(false);
        RTCClient.getInstance().setLocalMicEnable(true);

        // IM相关 也是默认加载进来的
        rcExtension.setConversation(Conversation.ConversationType.CHATROOM, chatRoomData.getUid());

        // The input panel is bound to this chatroom's conversation just above; its send handler
        // ignores empty text and otherwise sends through RoomManager.
        rcExtension.setExtensionClickListener(new ExtensionClickListenerAdapter() {

            @Override
            public void onSendToggleClick(View view, String text) {
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                RoomManager.getInstance().sendMessage(chatRoomData.getUid(), text, new SendMessageAdapter() {

                    @Override
                    public void onSuccess(Message message) {
                        // Only text messages are appended, and super.onSuccess runs only in that
                        // case.
                        if (message.getContent() instanceof TextMessage) {
                            roomChatMessageListAdapter.addMessages(message);
                            // smoothScrollToPosition followed by setSelection jumps straight to
                            // the last row.
                            chatroomListChat.smoothScrollToPosition(roomChatMessageListAdapter.getCount());
                            chatroomListChat.setSelection(roomChatMessageListAdapter.getCount());
                            super.onSuccess(message);
                        }
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        super.onError(message, errorCode);

                        // A FORBIDDEN_IN_CHATROOM code is reported as the can't-speak message; any
                        // other error only reaches the adapter's super handler.
                        if (errorCode.getValue() == ErrorCode.FORBIDDEN_IN_CHATROOM.getCode()) {
                            showMessage(getResources().getString(R.string.cant_speak));
                        }
                    }

                });

                // The panel closes as soon as the send starts, before its result arrives.
                rcExtension.setVisibility(View.GONE);
                KeyboardUtils.hideSoftInput(ChatRoomActivity.this);
                chatroomFunction.setVisibility(View.VISIBLE);
            }
        });


        // The adapter starts with an empty list; messages are appended as sends and incoming
        // events succeed.
        roomChatMessageListAdapter = new RoomChatMessageListAdapter(this);
        ArrayList<Message> list = new ArrayList<>();
        chatroomListChat.setAdapter(roomChatMessageListAdapter);
        roomChatMessageListAdapter.setMessages(list);

        // A welcome text is sent to the room as the current user, carrying the cached id, name and
        // portrait, and is appended once the send succeeds.
        TextMessage welcomeTextMsg = new TextMessage(getResources().getString(R.string.welcome_join_room));
        welcomeTextMsg.setUserInfo(new UserInfo(CacheManager.getInstance().getUserId(), CacheManager.getInstance().getUserName(), Uri.parse(CacheManager.getInstance().getUserPortrait())));

        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.CHATROOM, chatRoomData.getUid(), welcomeTextMsg, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
                roomChatMessageListAdapter.addMessages(message);
                chatroomListChat.setSelection(roomChatMessageListAdapter.getCount());
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
            }
        });
        // 滑动到消息列表的最底端
        if (roomChatMessageListAdapter.getCount() > 0) {
            chatroomListChat.setSelection(roomChatMessageListAdapter.getCount());
        }
        // 收集麦位的头像和昵称控件
        dynamicAvatarViewList.add(chatroomRoomManager);
        dynamicAvatarViewList.add(chatroomRoomManager2);
        micTextLayoutList.add(chatroomRoomManagerTv);
        micTextLayoutList.add(chatroomRoomManagerTv2);
        // Seat lists are built in position order: the two manager views for 0 and 1, then
        // chatroomMiclist children in child order for position 2 onward.
        for (int i = 0; i < chatroomMiclist.getChildCount(); i++) {
            View view = chatroomMiclist.getChildAt(i);
            if (view instanceof CustomDynamicAvatar) {
                CustomDynamicAvatar circle = (CustomDynamicAvatar) view;
                dynamicAvatarViewList.add(circle);
            }
            if (view instanceof MicTextLayout) {
                MicTextLayout textView = (MicTextLayout) view;
                micTextLayoutList.add(textView);
            }
        }



        // Message taps act only when the cached role is host, and open an action dialog about the
        // message's sender.
        roomChatMessageListAdapter.setCallClick((position, message) -> {

            // 获取缓存里面当前用户的userId
            String userId = CacheManager.getInstance().getUserId();
            int userRoleType = CacheManager.getInstance().getUserRoleType();
            if (UserRoleType.HOST.isHost(userRoleType)) { // 只有主持人可以操作点击的消息

                ThreadManager.getInstance().runOnUIThread(new Runnable() {
                    @Override
                    public void run() {

                        // The sender id comes from the user info attached to the message content.
                        String senderUserId = message.getContent().getUserInfo().getUserId();
                        ClickMessageDialogFactory clickMessageDialogFactory = new ClickMessageDialogFactory();
                        // The factory builds a different button set for the user's own message
                        // than for someone else's.
                        if (userId.equals(senderUserId)) { // 表明是自己
                            clickMessageDialogFactory.setClickType(true);// 若点击的是用户自己
                        } else {
                            clickMessageDialogFactory.setClickType(false); // 若点击的是其他人
                        }
                        Dialog dialog = clickMessageDialogFactory.buildDialog(ChatRoomActivity.this);
                        // 非同一个人
                        if (!userId.equals(senderUserId)) {
                            // Marks the dialog when the sender currently holds any seat, stopping
                            // at the first match.
                            for (int index = 0; index < localMicBeanMap.size(); index++) {
                                MicBean micBean = localMicBeanMap.get(index);

                                if (micBean.getUserId() != null && !micBean.getUserId().isEmpty() && localMicBeanMap.get(index).getUserId().equals(senderUserId)) {// 点击的人在麦位上
                                    clickMessageDialogFactory.setMicPositionIsGong();
                                    break;
                                }
                            }

                            // Stored so sendMessage can build the @mention.
                            name = message.getContent().getUserInfo().getName();
                            clickMessageDialogFactory.setPortrait(message.getContent().getUserInfo().getPortraitUri().toString());
                            clickMessageDialogFactory.setUserName(message.getContent().getUserInfo().getName());
                            clickMessageDialogFactory.setMicPosition("观众");

                        } else {
                            // 同一个人
                            name = CacheManager.getInstance().getUserName();
                            // For the user's own message, the portrait and name come from the
                            // cache, and the fixed label differs from the one given to other
                            // senders.
                            clickMessageDialogFactory.setPortrait(CacheManager.getInstance().getUserPortrait());
                            clickMessageDialogFactory.setUserName(CacheManager.getInstance().getUserName());
                            clickMessageDialogFactory.setMicPosition("主持人");
                        }

                        clickMessageDialogFactory.setOnDialogButtonListClickListener(new OnDialogButtonListClickListener() {
                            @Override
                            public void onClick(String str) {

                                // Buttons are identified by comparing their text with string
                                // resources.
                                if (getResources().getString(R.string.connect_speak).equals(str)) {

                                }
                                // Closes the dialog and opens the input prefilled with @name.
                                if (getResources().getString(R.string.send_message).equals(str)) { // 点的是其他人的时候
                                    sendMessage(dialog);
                                }

                                if (getResources().getString(R.string.lock_wheet_speak).equals(str)) {
                                    List<String> blackList = new ArrayList<>();
                                    blackList.add(message.getContent().getUserInfo().getUserId());

                                }

                                if (getResources().getString(R.string.go_out_room).equals(str)) {
                                    List<String> blackList = new ArrayList<>();
                                    blackList.add(message.getContent().getUserInfo().getUserId());

                                }
                                // Recalls with empty content; the list row is removed only if the
                                // recall succeeds.
                                if (getResources().getString(R.string.delete_message).equals(str)) {
                                    recallMessage(message, "");
                                    dialog.cancel();
                                }

                            }

                        });

                        dialog.show();
                    }
                });
            }
        });

        // Flips the selection, then passes its inverse, because selected means speaker off.
        chatroomVoiceOut.setOnClickListener(view -> {

            // 点击扬声器开关
            chatroomVoiceOut.setSelected(!chatroomVoiceOut.isSelected());
            RTCClient.getInstance().setSpeakerEnable(!chatroomVoiceOut.isSelected());

        });

        chatroomVoiceIn.setOnClickListener(view -> {
            // ButtonDelayUtil filters out rapid repeat clicks before the mute state flips.
            if (ButtonDelayUtil.isNormalClick()) {
                MicBean micBean = CacheManager.getInstance().getMicBean();
                if (chatroomVoiceIn.isSelected() == true) { // isSelected拿到的是起始状态，我最初设定的是false
                    // 改变UI并同步本地麦克风
                    chatroomVoiceIn.setSelected(false);
                    RTCClient.getInstance().setLocalMicEnable(true);
                } else {
                    chatroomVoiceIn.setSelected(true);
                    RTCClient.getInstance().setLocalMicEnable(false);
                }

            }
        });

        // Touching the list while the input is open closes it; returning false lets the list still
        // handle the touch and scroll.
        chatroomListChat.setOnTouchListener((v, event) -> {
            if (isShowKey) {
                hide();
                chatroomListChat.requestDisallowInterceptTouchEvent(true);
            }
            return false;
        });

        // Opens the chat input panel with the keyboard.
        chatroomMessageIv.setOnClickListener(view -> {
            popupEditText();
        });
        // Each seat view passes its fixed seat position to clickMic.
        chatroomRoomManager.setOnClickListener(v -> {
            clickMic(0);
        });
        chatroomRoomManager2.setOnClickListener(v -> {
            clickMic(1);
        });

        chatroom_mp_mic_1.setOnClickListener(v -> {
            clickMic(2);
        });
        chatroom_mp_mic_2.setOnClickListener(v -> {
            clickMic(3);
        });
        chatroom_mp_mic_3.setOnClickListener(v -> {
            clickMic(4);
        });
        chatroom_mp_mic_4.setOnClickListener(v -> {
            clickMic(5);
        });
        chatroom_mp_mic_5.setOnClickListener(v -> {
            clickMic(6);
        });
        chatroom_mp_mic_6.setOnClickListener(v -> {
            clickMic(7);
        });
        chatroom_mp_mic_7.setOnClickListener(v -> {
            clickMic(8);
        });
        chatroom_mp_mic_8.setOnClickListener(v -> {
            clickMic(9);
        });


        // Seat applications need RECORD_AUDIO; a denial only shows a prompt.
        applyMicOrderTv.setOnClickListener(v -> {

            // 申请麦位前检查是否打开了麦克风权限
            mRxPermissions.request(Manifest.permission.RECORD_AUDIO)
                    .subscribe(grandted -> {
                        if (!grandted) {
                            showMessage("请打开麦克风权限");
                        } else {
                            // 判断当前是否申请到麦位
                            mPresenter.requestCurrentIsWaitMic(chatRoomData.getUid(), new SealMicResultCallback<Boolean>() {
                                @Override
                                public void onSuccess(Boolean aBoolean) {
                                    // A true result fetches the wait queue, which onGetWaitMicUser
                                    // shows with a cancel action for audiences. A false result
                                    // offers the apply dialog.
                                    if (aBoolean) {

                                        // 获取排麦队列
                                        mPresenter.requestWaitMicList(chatRoomData.getUid());
                                    } else {
                                        // 显示排麦弹框
                                        DialogKotlinKt.displayApplyMicOrder(ChatRoomActivity.this, view -> {
                                            // 申请连麦
                                            mPresenter.requestApplyMicOrder(chatRoomData.getUid());
                                        });

                                    }

                                }

                                @Override
                                public void onFail(int errorCode) {

                                }
                            });

                        }
                    });
        });


        // Asks the presenter to take the user off their seat.
        quitMicTv.setOnClickListener(view -> {
            // 退出连麦
            mPresenter.requestQuitMic(chatRoomData.getUid());
        });

        backIv.setOnClickListener(view -> finish());

        // 获取当前排麦队列
        lookMicUserList.setOnClickListener(view -> {
            // The queue result arrives in onGetWaitMicUser.
            mPresenter.requestWaitMicList(chatRoomData.getUid());
        });


    }

    /**
     * 撤回消息
     */
    public void recallMessage(Message message, String content) {
        // On success the row is removed by message id; errors are ignored and the row stays.
        IMClient.getInstance().recallMessage(message, content, new RongIMClient.ResultCallback<RecallNotificationMessage>() {
            @Override
            public void onSuccess(RecallNotificationMessage recallNotificationMessage) {
                roomChatMessageListAdapter.removeMessage(message.getMessageId());
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }


    final void sendMessage(Dialog dialog) {
        dialog.cancel();
        popupEditText();
        String content = "@" + name + " ";
        rcExtension.getInputEditText().setText(content);
        rcExtension.getInputEditText().setSelection(content.length());
        rcExtension.showSoftInput();
    }

    /**
     * Compares the current and target role values. Moving to audience from any other role calls
     * micGoDown, and moving to host or connect-mic from a role that is neither calls
     * audienceGoMic. Other pairs, such as host to connect-mic or any role to itself, make no call,
     * so resultCallback never runs.
     */
    public void switchMicMethod(String roomId, int currentUserRoleType, int toUserRoleType, SealMicResultCallback<Map<String, String>> resultCallback) {
        boolean isAudience, isContAible;
        // 当我变成观众时，且我原来不是观众时，我要去退出麦位
        isAudience = toUserRoleType == UserRoleType.AUDIENCE.getValue();
        if (isAudience && currentUserRoleType != UserRoleType.AUDIENCE.getValue()) {
            // 把自己从麦位删掉
            RoomManager.getInstance().micGoDown(roomId, resultCallback);
        }
        // 当我现在在麦位 , 且原来的角色不是主持人或者连麦者时，那我要去上麦
        isContAible = toUserRoleType == UserRoleType.CONNECT_MIC.getValue() || toUserRoleType == UserRoleType.HOST.getValue();
        if (isContAible && (currentUserRoleType != UserRoleType.CONNECT_MIC.getValue() && currentUserRoleType != UserRoleType.HOST.getValue())) {
            // 去添加麦位
            RoomManager.getInstance().audienceGoMic(roomId, resultCallback);
        }

    }

    /**
     * Rebuilt for each seat in initMic to hold that seat's single user id.
     */
    private List<String> userIdList;


    /**
     * 进来时进行一次检测，若麦位上有我自己，则按麦位切换为主持人或连麦者并同步麦克风状态
     */
    private void processHostAnMic0n(MicBean micBean) {

        // Acts only when the seat holds the current user. Position 0 maps to host and any other
        // position to connect-mic.
        if (CacheManager.getInstance().getUserId().equals(micBean.getUserId())) {
            Timber.e("initMic：加入房间时麦位上有我，上麦");
            applyMicOrderTv.setVisibility(View.GONE);
            quitMicTv.setVisibility(View.VISIBLE);
            switchMicMethod(chatRoomData.getUid(), CacheManager.getInstance().getUserRoleType(), (micBean.getPosition() == 0 ? UserRoleType.HOST.getValue() : UserRoleType.CONNECT_MIC.getValue()), new SealMicResultCallback<Map<String, String>>() {
                @Override
                public void onSuccess(Map<String, String> stringStringMap) {
                    Timber.e("初始化的麦位信息中已经包含刚加入此房间的自己，上麦成功");
                    // The role event makes onEventUserRoleType show the mic toggle. The local mic
                    // then follows the seat's saved state: CLOSE mutes, NORMAL unmutes, and any
                    // other state leaves it as it is.
                    EventBus.getDefault().post(micBean.getPosition() == 0 ? new Event.EventUserRoleType(UserRoleType.HOST, true) : new Event.EventUserRoleType(UserRoleType.CONNECT_MIC, true));

                    // 改变麦位状态
                    if (micBean.getState() == MicState.CLOSE.getState()) {
                        // 闭麦
                        chatroomVoiceIn.setSelected(true);
                        RTCClient.getInstance().setLocalMicEnable(false);
                    }
                    if (micBean.getState() == MicState.NORMAL.getState()) {
                        // 开麦
                        chatroomVoiceIn.setSelected(false);
                        RTCClient.getInstance().setLocalMicEnable(true);
                    }
                    // The confirmed seat becomes the cached seat that onEventMicKVMessage compares
                    // against.
                    CacheManager.getInstance().cacheMicBean(micBean);
                    localMicBeanMap.put(micBean.getPosition(), micBean);

                }

                @Override
                public void onFail(int errorCode) {
                    Timber.e("初始化的麦位信息中已经包含刚加入此房间的自己，上麦失败");
                }
            });

        }

    }

    /**
     * 进入房间后刷新麦位
     */
    private void initMic() {

        //进入房间时，进入房间直接回去房间的麦位信息
        RoomManager.getInstance().getAllChatRoomMic(chatRoomData.getUid(), new RongIMClient.ResultCallback<Map<String, String>>() {
            @Override
            public void onSuccess(Map<String, String> stringStringMap) {

                //将Map转换为MircBean，转换完成后，显示麦位UI
                RoomManager.getInstance().transMicBean(stringStringMap, new SealMicResultCallback<MicBean>() {
 // 获取麦位信息
                    @Override
                    public void onSuccess(MicBean micBean) {
                        // RoomManager turns the room's seat map into MicBeans and calls back for
                        // each one. Each is stored by position before anything reads it.
                        localMicBeanMap.put(micBean.getPosition(), micBean);
                        userIdList = new ArrayList<>();
                        userIdList.add(micBean.getUserId());
                        // Serialises the one-element id list to a JSON array for
                        // requestLiveUserData.
                        String  userIdJson = new Gson().toJson(userIdList);
                        // 显示麦位UI

                        if (micBean.getUserId() != null && !StringUtils.isEmpty(micBean.getUserId()) && mPresenter != null) {
                            // Only occupied seats request user data; the answer lands in
                            // onGetLiveUserData together with this MicBean.
                            mPresenter.requestLiveUserData(userIdJson, micBean);
                        }
                        // A sticky post, so subscribers that register later still receive the
                        // latest seat.
                        EventBus.getDefault().postSticky(new Event.EventMicBean(micBean));
                        // Detects the user already sitting on this seat and takes that seat's
                        // role.
                        processHostAnMic0n(micBean);
                    }

                    @Override
                    public void onFail(int errorCode) {
                        Timber.e("获取初始化麦位信息失败: %s", errorCode);
                    }
                });
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Timber.e("获取全部麦位的KV信息失败，错误码为: %s", errorCode);
                // Failing to read the seat entries finishes the activity.
                finish();
            }
        });


    }


    public void initSpeak() {

        // Reads the room's speaking entries and parses each into a SpeakBean; a failed read
        // finishes the activity.
        RoomManager.getInstance().getAllChatRoomSpeaking(chatRoomData.getUid(), new RongIMClient.ResultCallback<Map<String, String>>() {
            @Override
            public void onSuccess(Map<String, String> stringStringMap) {
                for (String key : stringStringMap.keySet()) {
                    SpeakBean speakBean = new Gson().fromJson(stringStringMap.get(key), SpeakBean.class);
                    ThreadManager.getInstance().runOnUIThread(new Runnable() {
                        @Override
                        public void run() {

                        }
                    });

                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Timber.e("获取正在讲话的KV信息失败，错误码为: " + errorCode);
                finish();
            }
        });
    }


    @Override
    public void showLoading() {
        // Requires loadDialog, which initUiView builds.
        loadDialog.show();
    }

    @Override
    public void hideLoading() {
        loadDialog.dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Builds a fresh tip on each call, dismissed after 1500 ms. The local name shadows the
        // loading dialog field, which is left untouched.
        QMUITipDialog loadDialog = new QMUITipDialog.Builder(ChatRoomActivity.this)
                .setTipWord(message)
                .create();
        loadDialog.show();
        new Handler().postDelayed(() -> loadDialog.dismiss(), 1500);
    }


    @Override
    public void launchActivity(@NonNull Intent intent) {
    }

    @Override
    public void killMyself() {
    }


    /**
     * Looks up the clicked seat. An empty seat goes to the handler for the cached role; an
     * occupied seat makes a host fetch the occupant's info, which onGetUserInfo shows, while other
     * roles do nothing. Any exception is caught and printed.
     */
    public void clickMic(int position) {
        try {
            MicBean micBean = localMicBeanMap.get(position);
            if (micBean != null) {
                if (TextUtils.isEmpty(micBean.getUserId())) {

                    if (UserRoleType.HOST.getValue() == CacheManager.getInstance().getUserRoleType()) {
                        micAbsentHost(micBean);
                    } else if (UserRoleType.CONNECT_MIC.getValue() == CacheManager.getInstance().getUserRoleType()) {
                        micAbsentConnect(micBean);
                    } else if (UserRoleType.AUDIENCE.getValue() == CacheManager.getInstance().getUserRoleType()) {
                        micAbsentAudience(micBean);

                    }
                } else {
                    if (UserRoleType.HOST.getValue() == CacheManager.getInstance().getUserRoleType()) { // 主播（房主）
                        // 获取用户信息
                        mPresenter.requestUserInfo(micBean.getUserId());
                    } else if (UserRoleType.CONNECT_MIC.getValue() == CacheManager.getInstance().getUserRoleType()) {
                    } else if (UserRoleType.AUDIENCE.getValue() == CacheManager.getInstance().getUserRoleType()) {

                    }
                }

            } else {
                // There is no MicBean yet for this position, for example before the seats have
                // loaded.
                Timber.e("点的麦位MicBean为Null");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUserGoOutBean(Event.UserGoOutBean userGoOutBean) {
        // Another login for this account ends the room screen.
        Timber.e("当前账号在其他端登录");
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)

    public void onEventFilterBankUser(Event.EventUserLineStatusChange.MicUserStatus micUserStatus) {

        // Drops every listed member who holds any seat, then posts the rest.
        List<RoomMemberRepo.MemberBean> memberBeans = micUserStatus.getMemberBeanList();

        // An empty list returns without posting anything.
        if (memberBeans.size() <= 0) {
            return;
        }

        //遍历memberBeans，拿到userId，和MicBeanMap进行判断
        for (Iterator<RoomMemberRepo.MemberBean> it = memberBeans.iterator(); it.hasNext(); ) {

            RoomMemberRepo.MemberBean value = it.next();
            for (int index = 0; index < localMicBeanMap.size(); index++) {
                if (localMicBeanMap.get(index).getUserId() != null && !localMicBeanMap.get(index).getUserId().isEmpty()) {
                    if (value.getUserId().equals(localMicBeanMap.get(index).getUserId())) {
                        // Iterator.remove lets members be dropped during iteration without a
                        // ConcurrentModificationException.
                        it.remove();
                    }
                }

            }
        }

        // The filtered list, without seated users, goes to whoever shows the member list.
        EventBus.getDefault().post(new Event.EventUserLineStatusChange.MicUserFilterBankAndMic(memberBeans));
    }


    /**
     * 显示正环的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventKvList(Event.EventKvMessage chatRoomKVNotiMessage) {

        // Only audiences act on these entries; every other cached role returns here.
        if (CacheManager.getInstance().getUserRoleType() != UserRoleType.AUDIENCE.getValue()) {
            return;
        }

        String key = chatRoomKVNotiMessage.getChatRoomKVNotiMessage().getKey();

        // The seat index is the text after the last underscore, so a key ending in _3 gives 3. A
        // non-numeric suffix throws NumberFormatException.
        int speclfyKey = Integer.parseInt(key.substring(key.lastIndexOf("_") + 1));

        SpeakBean speakBean =

                new Gson().fromJson(chatRoomKVNotiMessage.getChatRoomKVNotiMessage().getValue(), SpeakBean.class);

        Timber.e(speakBean.getPosition() + "speak" + speakBean.getSpeaking());
        // A speaking value above 0 starts the ring at that index, otherwise the ring stops; the
        // index comes from the key, not from speakBean.
        if (speakBean.getSpeaking() > 0) {
            dynamicAvatarViewList.get(speclfyKey).startSpeak();
        } else {
            dynamicAvatarViewList.get(speclfyKey).stopSpeak();

        }
    }

    /**
     * 通知有人正在申请麦
     *
     * @param eventTypeMessage event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApplyMicEvent(MicApplyEvent eventTypeMessage) {
        // Keeps the count. A non-zero count shows on the badge only while the queue button is
        // visible, so "2" with the queue button shown displays 2. A "0" leaves the badge
        // unchanged.
        String value = eventTypeMessage.getValue();
        applyMicNumber = value;
        if (!value.equals("0")) {
            if (lookMicUserList.getVisibility() == View.VISIBLE) {
                unReadApplyMicNum.setVisibility(View.VISIBLE);
                unReadApplyMicNum.setText(value);
            } else {
                unReadApplyMicNum.setVisibility(View.GONE);
            }

        }
    }


    /**
     * 更新房间信息
     */
    @Subscribe
    public void onUpdateRoomInfo(Event.EventUpDateRoomInfo roomInfo) {
        // Has no threadMode, so it runs on the posting thread. It only stores the url that
        // micAbsentHost sends.
        roomLiveUrl = roomInfo.getLiveUrl();
    }

    /**
     * 麦位改变
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMicKVMessage(Event.EventMicKVMessage event) {

        // Key, value and extra of the chatroom KV notice. Seat keys contain sealmic_position_ with
        // a MicBean JSON value, and extra holds a KvExtraBean whose changeType is read below.
        ChatRoomKVNotiMessage chatRoomKVNotiMessage = event.getChatRoomKVNotiMessage();
        String value = chatRoomKVNotiMessage.getValue();
        String key = chatRoomKVNotiMessage.getKey();
        String extra = chatRoomKVNotiMessage.getExtra();
        KvExtraBean kvExtraBean = new Gson().fromJson(extra, KvExtraBean.class);

        // Snapshot of the cached room, user, previous seat and role, taken before this update
        // changes them.
        String roomId = CacheManager.getInstance().getRoomId();
        String userId = CacheManager.getInstance().getUserId();

        MicBean micBean = CacheManager.getInstance().getMicBean();

        int userRoleType = CacheManager.getInstance().getUserRoleType();
        // 判断是否有人上麦或者下麦
        if (key.contains("sealmic_position_")) {

            // 变化后的麦位信息
            MicBean changeNewMicBean = new Gson().fromJson(value, MicBean.class);

            // 只刷新别人的麦位信息，不刷新我麦位上自己的信息
            if (localMicBeanMap.containsKey(changeNewMicBean.getPosition()) && !userId.equals(changeNewMicBean.getUserId())) {
                // Other users' seats are stored here only if their position is already known; the
                // user's own seat is stored further down.
                localMicBeanMap.put(changeNewMicBean.getPosition(), changeNewMicBean);
            }
            if (changeNewMicBean != null) {

                // 更新用户状态

                if (changeNewMicBean.getState() == MicState.NORMAL.getState() ||
                        changeNewMicBean.getState() == MicState.CLOSE.getState()) {

                    // A NORMAL or CLOSE seat with no user was vacated: its avatar is cleared and
                    // its label is updated according to the viewer's cached role.
                    if (changeNewMicBean.getUserId() == null || changeNewMicBean.getUserId().isEmpty()) {

                        dynamicAvatarViewList.get(changeNewMicBean.getPosition()).micDelUser();

                        if (UserRoleType.HOST.isHost(CacheManager.getInstance().getUserRoleType())) {
                            if (CacheManager.getInstance().getUserId().equals(changeNewMicBean.getUserId())) {
                                micTextLayoutList.get(changeNewMicBean.getPosition()).HasMic("号麦位");
                            } else {
                                micTextLayoutList.get(changeNewMicBean.getPosition()).NullMic("号麦位");
                            }
                        }

                        if (UserRoleType.CONNECT_MIC.isConnectMic(CacheManager.getInstance().getUserRoleType()) || UserRoleType.AUDIENCE.isAudience(CacheManager.getInstance().getUserRoleType())) {
                            micTextLayoutList.get(changeNewMicBean.getPosition()).NullMic("号麦位");
                        }

                    }
                    List<String> uidList = new ArrayList<>();
                    uidList.add(changeNewMicBean.getUserId());


                } else if (changeNewMicBean.getState() == MicState.LOCK.getState()) {
                    // LOCK draws the locked seat, and CLOSE additionally draws the muted mark just
                    // below.
                    dynamicAvatarViewList.get(changeNewMicBean.getPosition()).lockMic();
                }
                if (changeNewMicBean.getState() == MicState.CLOSE.getState()) {
                    dynamicAvatarViewList.get(changeNewMicBean.getPosition()).bankMic();
                }

            }

            // 有人上麦
            if (userId.equals(changeNewMicBean.getUserId())) {
                // The seat now holds the current user. An audience member switches role, to host
                // at position 0 or connect-mic elsewhere, and on success the role event is posted
                // and the mic opened on the UI thread.
                if (UserRoleType.AUDIENCE.isAudience(userRoleType)) {
                    // 观众上麦
                    Timber.e("观众申请上麦");
                    switchMicMethod(roomId, CacheManager.getInstance().getUserRoleType(), (changeNewMicBean.getPosition() == 0 ? UserRoleType.HOST.getValue() : UserRoleType.CONNECT_MIC.getValue()), new SealMicResultCallback<Map<String, String>>() {
                        @Override
                        public void onSuccess(Map<String, String> stringStringMap) {
                            ThreadManager.getInstance().runOnUIThread(new Runnable() {
                                @Override
                                public void run() {
                                    Timber.e("观众上麦成功");
                                    EventBus.getDefault().post(changeNewMicBean.getPosition() == 0 ? new Event.EventUserRoleType(UserRoleType.HOST, true) : new Event.EventUserRoleType(UserRoleType.CONNECT_MIC, true));

                                    // 打开麦克风按钮
                                    chatroomVoiceIn.setSelected(false);
                                    RTCClient.getInstance().setLocalMicEnable(true);
                                }
                            });

                        }

                        @Override
                        public void onFail(int errorCode) {
                            Timber.e("观众上麦失败：" + errorCode);
                        }
                    });
                }

                // 若上麦的是我，仅仅只是改变麦位状态，是如上麦过程中我的麦位状态改变了。
                if (micBean != null && micBean.getState() == changeNewMicBean.getState()) {

                } else {
                    // 若状态更改，更替本地麦位信息状态
                    if (changeNewMicBean.getState() == MicState.NORMAL.getState()) {
                        // 开麦
                        chatroomVoiceIn.setSelected(false);
                        RTCClient.getInstance().setLocalMicEnable(true);
                    } else if (changeNewMicBean.getState() == MicState.CLOSE.getState()) {
                        // 闭麦
                        chatroomVoiceIn.setSelected(true);
                        RTCClient.getInstance().setLocalMicEnable(false);
                    }

                }

                // 当解除了闭麦状态或者初始状时，暂定不需要设置正环过程

                // 更新正在讲话状态
                int position = micBean == null ? 0 : micBean.getPosition();
                // Resets the speaking entry at key speaking_<pos>, where pos is the previously
                // cached seat's position, or 0 when no seat was cached.
                SpeakBean speakBean = new SpeakBean(0, position);
                String speakJson = new Gson().toJson(speakBean);
                IMClient.getInstance().setChatRoomSpeakEntry(roomId, "speaking_" + (micBean == null ? 0 : micBean.getPosition()), speakJson);
                // 将自己信息进行数据保存
                Timber.e("Cache的麦位信息Position：" + changeNewMicBean.getPosition());
                // Caches the new seat and stores it in the map, even if its position was not known
                // yet.
                CacheManager.getInstance().cacheMicBean(changeNewMicBean);

                localMicBeanMap.put(changeNewMicBean.getPosition(), changeNewMicBean);


                // 若下麦判断是否为主动下麦
            } else {
                // Change types 4, 5 and 6 are treated as voluntary leaving and need nothing here.
                int changeType = kvExtraBean.getChangeType();
                if (changeType == 4 || changeType == 5 || changeType == 6) {
                    // 主动下麦
                } else {
                    // The user's cached seat now shows a different occupant, so the user drops to
                    // audience.
                    if (micBean != null && micBean.getPosition() == changeNewMicBean.getPosition()) {
                        // 我原来所在的麦位已换成别人，自己切换为观众
                        switchMicMethod(roomId, CacheManager.getInstance().getUserRoleType(), UserRoleType.AUDIENCE.getValue(), new SealMicResultCallback<Map<String, String>>() {
                            @Override
                            public void onSuccess(Map<String, String> stringStringMap) {
                                ThreadManager.getInstance().runOnUIThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Timber.e("主播下麦成功");

                                        EventBus.getDefault().post(new Event.EventUserRoleType(UserRoleType.AUDIENCE, true));
                                        // Re-applies the speaker state the toggle shows, where
                                        // selected means speaker off.
                                        if (chatroomVoiceOut.isSelected()) {
                                            RTCClient.getInstance().setSpeakerEnable(!true);
                                        } else {
                                            RTCClient.getInstance().setSpeakerEnable(!false);
                                        }


                                    }
                                });

                            }

                            @Override
                            public void onFail(int errorCode) {
                                Timber.e("主播下麦失败 " + errorCode);
                            }
                        });
                        // 移除监听正在讲话
                        // 这是当自己下麦时，在麦位信息更新时要做的事情
                        SpeakBean speakBean = new SpeakBean(0, micBean.getPosition());
                        // Resets the speaking entry for the seat the user lost.
                        String speakJson = new Gson().toJson(speakBean);
                        IMClient.getInstance().setChatRoomSpeakEntry(roomId, "speaking_" + micBean.getPosition(), speakJson);
                        // 清除当前麦位的数据
                        micBean.setUserId("");
                        Timber.e("Cache了一个nullMicBean麦位信息");

                        // The cached object's user id was cleared just above; the cached seat is
                        // now dropped.
                        CacheManager.getInstance().cacheMicBean(null);

                    }
                }
            }
        }

        // 讲话状态变化
        if (key.contains("speaking_")) {
            SpeakBean speakBean = new Gson().fromJson(value, SpeakBean.class);
            CustomDynamicAvatar customDynamicAvatar = dynamicAvatarViewList.get(speakBean.getPosition());
        }
        if (key.contains("applied_mic_list_empty") && !"0".equals(value)) {
            boolean b = "1".equals(value);
        }
    }


    /**
     * 被踢出房间
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event.EventMemberChangeMessage eventTypeMessage) {

        // Type 0 means this user was removed from the room: show a notice, then finish.
        int type = eventTypeMessage.getRoomMemberChangeMessage().getType();
        if (type == 0) {
            showMessage("被踢出了房间");
            finish();
        }
    }

    /**
     * 有人发送了消息后，监听到进行了撤回
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event.EventBroadcastRecallMessage eventTypeMessage) {
        // Removes the recalled message from the list by its id.
        Message recallNotificationMessage = eventTypeMessage.getEventBroadRecallMessage();
        roomChatMessageListAdapter.removeMessage(recallNotificationMessage.getMessageId());
    }


    /**
     * 交接主播操作消息通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event.EventHandOverHostMessage eventHandOverHost) {
        HandOverHostMessage handOverHostMessage = eventHandOverHost.getHandOverHostMessage();
        // Reacts only when the notice targets the current user and the cached role is not host.
        // cmd 1 shows hand_over_refuse and cmd 2 shows hand_over_agree.
        boolean isMySelf = CacheManager.getInstance().getUserId().equals(handOverHostMessage.getTargetUserId()) && CacheManager.getInstance().getUserRoleType() != UserRoleType.HOST.getValue();
        if (isMySelf) {
            int cmd = handOverHostMessage.getCmd();
            if (handOverHostMessage.getCmd() == 1) {
                showMessage(getResources().getString(R.string.hand_over_refuse));
            }
            if (handOverHostMessage.getCmd() == 2) {
                showMessage(getResources().getString(R.string.hand_over_agree));

            }

        }

    }

    /**
     * 接受主播操作消息通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event.EventTakeOverHostMessage eventTakeOverHost) {
        TakeOverHostMessage takeOverHostMessage = eventTakeOverHost.getTakeOverHostMessage();
        // isMySelf depends only on whether the notice targets the current user. cmd 1 shows
        // take_over_refuse and cmd 2 shows take_over_agree.
        boolean isMySelf = CacheManager.getInstance().getUserId().equals(takeOverHostMessage.getTargetUserId()) && UserRoleType.HOST.getValue() == UserRoleType.HOST.getValue();
        if (isMySelf) {
            int cmd = takeOverHostMessage.getCmd();
            if (takeOverHostMessage.getCmd() == 1) {
                showMessage(getResources().getString(R.string.take_over_refuse));
            }
            if (takeOverHostMessage.getCmd() == 2) {
                showMessage(getResources().getString(R.string.take_over_agree));
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUserRoleType(Event.EventUserRoleType eventTypeMessage) {

        // 观众下麦了
        if (UserRoleType.AUDIENCE.isAudience(eventTypeMessage.getUserRoleType().getValue())) {
            // The role value alone decides: audience hides the mic toggle, while host or
            // connect-mic shows it.
            Timber.e("观众下麦，隐藏图标");
            chatroomVoiceIn.setVisibility(View.GONE);
        }

        // 观众上麦了
        if (UserRoleType.HOST.isHost(eventTypeMessage.getUserRoleType().getValue()) || UserRoleType.CONNECT_MIC.isConnectMic(eventTypeMessage.getUserRoleType().getValue())) {
            Timber.e("有人上麦，显示图标");
            chatroomVoiceIn.setVisibility(View.VISIBLE);
        }
    }


    /**
     * True while the chat input panel is open; the chat list touch listener reads it.
     */
    private boolean isShowKey = false;

    /**
     * 输入聊天框的键盘
     */
    public void popupEditText() {
        // Shows the input panel with the keyboard and hides the bottom bar.
        isShowKey = true;
        rcExtension.setVisibility(View.VISIBLE);
        rcExtension.showSoftInput();
        chatroomFunction.setVisibility(View.GONE);
    }

    public void hide() {
        // Reverse of popupEditText, which also collapses the extension panel.
        isShowKey = false;
        rcExtension.setVisibility(View.GONE);
        rcExtension.collapseExtension();
        chatroomFunction.setVisibility(View.VISIBLE);
    }


    /**
     * 收到聊天消息进行更新聊天UI
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventImList(Event.EventImList message) {
        Message message1 = message.getMessage();
        // Null messages are ignored; others are appended and the list jumps to the end.
        if (message1 != null) {
            roomChatMessageListAdapter.addMessages(message1);
            chatroomListChat.smoothScrollToPosition(roomChatMessageListAdapter.getCount());
            chatroomListChat.setSelection(roomChatMessageListAdapter.getCount());
        }
    }

    /**
     * 监听音量，用来显示ui正环
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLocalAudioChange(Event.EventLocalAudioChange eventTypeMessage) {
        if (eventTypeMessage != null) {
            try {
                // Runs on the main thread. Level strings that cannot be parsed throw, and the
                // catch below discards them.
                Collection<MicBean> values = localMicBeanMap.values();
                // Checks every seat for the current user; a positive level starts that seat's ring
                // and zero stops it.
                for (MicBean micBean : values) {
                    if (CacheManager.getInstance().getUserId().equals(micBean.getUserId())) {
                        if (Integer.parseInt(eventTypeMessage.getAudioLevel()) > 0) {
                            dynamicAvatarViewList.get(micBean.getPosition()).startSpeak();
                        } else {
                            dynamicAvatarViewList.get(micBean.getPosition()).stopSpeak();

                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * 远端音量变化，用来显示麦位讲话状态
     *
     * @param remoteAudioChange
     */

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventRemoteAudioChange(Event.EventRemoteAudioChange remoteAudioChange) {
        // Map of user id to level string. A null or empty map does nothing.
        HashMap<String, String> audioLevel = remoteAudioChange.getSpeakerMap();
        if (audioLevel == null || audioLevel.size() <= 0) {
            return;
        }
        try {
            // Delivered with ThreadMode.ASYNC, so view changes hop to the UI thread. A seat whose
            // user id is a key gets its ring started for a level above 0 and stopped otherwise.
            ThreadManager.getInstance().runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    Collection<MicBean> values = localMicBeanMap.values();
                    for (MicBean micBean : values) {
                        if (micBean != null && micBean.getUserId() != null && !micBean.getUserId().isEmpty()) {
                            if (audioLevel.containsKey(micBean.getUserId())) {
                                if (Integer.parseInt(audioLevel.get(micBean.getUserId())) > 0) {
                                    Timber.e("第 " + micBean.getPosition() + " 号麦位正在讲话");
                                    dynamicAvatarViewList.get(micBean.getPosition()).startSpeak();
                                } else {
                                    dynamicAvatarViewList.get(micBean.getPosition()).stopSpeak();

                                }
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 用户头像控件，根据position和用户信息，来对用户显示态进行设置
     */
    public void micAbsentHost(MicBean micBean) {
        ThreadManager.getInstance().runOnUIThread(new Runnable() {
            @Override
            public void run() {
                // Only seat 0 offers the host take-seat dialog.
                if (micBean.getPosition() == 0) {
                    DialogKotlinKt.displayHostMicOn(ChatRoomActivity.this, view -> {
                        // 主持人上麦
                        micBean.setUserId(CacheManager.getInstance().getUserId());
                        // On confirm, seat 0 is filled with the user's id, portrait and name, the
                        // host role is cached, and the host seat request is sent with roomLiveUrl.
                        GlideManager.getInstance().setUrlImage(ChatRoomActivity.this, CacheManager.getInstance().getUserPortrait(), dynamicAvatarViewList.get(micBean.getPosition()).getUserImg());
                        micTextLayoutList.get(micBean.getPosition()).HasMic(CacheManager.getInstance().getUserName());
                        CacheManager.getInstance().cacheUserRoleType((micBean.getPosition() == 0 ? UserRoleType.HOST.getValue() : UserRoleType.CONNECT_MIC.getValue()));
                        // 主持人上麦,上传真实数据
                        mPresenter.requestHostMic(chatRoomData.getUid(), chatRoomData.getRoomId(), roomLiveUrl);
                        // The role is already cached as host, so processHostAnMic0n's
                        // switchMicMethod sees host to host and makes no call; only its button
                        // changes take effect.
                        processHostAnMic0n(micBean);

                    });
                }
            }
        });
    }

    public void micAbsentAudience(MicBean micBean) {
        if (micBean.getPosition() == 0) {
        } else {
            ThreadManager.getInstance().runOnUIThread(new Runnable() {
                @Override
                public void run() {

                }
            });
        }
    }


    public void micAbsentConnect(MicBean micBean) {
        if (micBean.getPosition() == 0) {
            ThreadManager.getInstance().runOnUIThread(new Runnable() {
                @Override
                public void run() {

                }
            });
        }
    }


    @Override
    public void onGetUserInfo(LoginResult loginResult) {
        // Shows the occupant's info that requestUserInfo fetched.
        DialogKotlinKt.displayUserInfoDialog(ChatRoomActivity.this, loginResult);
    }


    /**
     * 加载麦位用户信息
     *
     * @param chatRoomMemberList
     * @param micBean
     */
    @Override
    public void onGetLiveUserData(ArrayList<ChatRoomMember> chatRoomMemberList, MicBean micBean) {
        // The first member's avatar and nickname fill the seat; an empty list leaves the seat
        // views as they were.
        if (chatRoomMemberList.size() != 0) {
            GlideManager.getInstance().setUrlImage(ChatRoomActivity.this, chatRoomMemberList.get(0).getAvatar(), dynamicAvatarViewList.get(micBean.getPosition()).getUserImg());
            micTextLayoutList.get(micBean.getPosition()).HasMic(chatRoomMemberList.get(0).getNickName());

        }

        // 主持人麦位同时刷新顶部的头像和昵称
        if (micBean.getPosition() == 0 && chatRoomMemberList.size() != 0) {
            // Seat 0 also drives the top-bar avatar and name.
            GlideArms.with(ChatRoomActivity.this)
                    .load(chatRoomMemberList.get(0).getAvatar())
                    .centerCrop()
                    .into(anchorQiv);
            mic0TopName.setText(chatRoomMemberList.get(0).getNickName());
        }

        // The seat state picks the mark: NORMAL clears mute, CLOSE mutes, and LOCK locks.
        if (micBean.getState() == MicState.NORMAL.getState()) {
            dynamicAvatarViewList.get(micBean.getPosition()).unBankMic();
        } else if (micBean.getState() == MicState.CLOSE.getState()) {
            dynamicAvatarViewList.get(micBean.getPosition()).bankMic();
        } else if (micBean.getState() == MicState.LOCK.getState()) {
            dynamicAvatarViewList.get(micBean.getPosition()).lockMic();
        }
    }

    @Override
    public void onRoomMemberUser(ArrayList<ChatRoomMember> roomId) {

    }


    /**
     * 根据当前房间主持人信息，刷新面板按钮状态
     */
    @Override
    public void onRefreshRoleTypeBtnStatus(int roleType) {
        // Host gets the queue and leave buttons, plus the badge if a non-zero count is stored.
        // Audience gets the apply button only, and connect-mic the leave button only.
        if (UserRoleType.HOST.getValue() == roleType) {
            if (applyMicNumber != null && !applyMicNumber.equals("0")) {
                unReadApplyMicNum.setVisibility(View.VISIBLE);
            }

            lookMicUserList.setVisibility(View.VISIBLE);
            applyMicOrderTv.setVisibility(View.GONE);
            quitMicTv.setVisibility(View.VISIBLE);
        } else if (UserRoleType.AUDIENCE.getValue() == roleType) {
            lookMicUserList.setVisibility(View.GONE);
            unReadApplyMicNum.setVisibility(View.GONE);
            applyMicOrderTv.setVisibility(View.VISIBLE);
            quitMicTv.setVisibility(View.GONE);
        } else if (UserRoleType.CONNECT_MIC.getValue() == roleType) {
            lookMicUserList.setVisibility(View.GONE);
            unReadApplyMicNum.setVisibility(View.GONE);
            quitMicTv.setVisibility(View.VISIBLE);
            applyMicOrderTv.setVisibility(View.GONE);

        }

    }

    @Override
    public void onGetServerEntity(Object serverEntity) {

    }

    /**
     * 获取当前排麦用户列表
     *
     * @param chatRoomMemberList
     */
    @Override
    public void onGetWaitMicUser(ArrayList<ChatRoomMember> chatRoomMemberList) {
        // Uses the intent role, not the cached one; a connect-mic user gets no dialog.
        boolean isHost = UserRoleType.HOST.isHost(userRoleType.getValue());
        boolean isAudience = UserRoleType.AUDIENCE.isAudience(userRoleType.getValue());
        if (isHost) {
            if (chatRoomMemberList.size() > 0) {
                // The host sees the queue with per-row reject, seat and queue buttons, and each
                // button dismisses the dialog.
                mMaterialDialog = DialogKotlinKt.displayMicUserList(ChatRoomActivity.this, chatRoomMemberList, (a1, v, i) -> {
                    // The row's getUserName value is what the reject and seat requests pass as the
                    // user id.
                    String userId = chatRoomMemberList.get(i).getUserName();
                    switch (v.getId()) {
                        case R.id.qbtn_reject:
                            mPresenter.requestRoomBoosMicReject(chatRoomData.getUid(), userId);
                            mMaterialDialog.dismiss();
                            break;
                        case R.id.qbtn_mic:
                            mPresenter.requestWaitMicList(chatRoomData.getUid(), userId);
                            mMaterialDialog.dismiss();

                            break;
                        case R.id.qbtn_queue:
                            mMaterialDialog.dismiss();
                            break;
                    }
                });

            } else {
                // An empty queue only shows a notice.
                showMessage("暂无排队人员");
            }
        } else if (isAudience) {
            // The audience sees the queue with a cancel-application action.
            DialogKotlinKt.displayApplyMicUserList(ChatRoomActivity.this, chatRoomMemberList, view -> {
                // 取消申请连麦
                mPresenter.requestCancelApplyMic(chatRoomData.getUid());
            });
        }

    }

}
