/*
 * Hosts the chat SDK's ConversationFragment for one private or group chat. The target id,
 * conversation type and title are read from the launching intent's data URI, and the screen
 * finishes at once if there is no URI. For a private chat it loads the peer's profile (nickname,
 * follow state, skills) and checks recent history for an unread incoming gift whose animation it
 * replays. For a group chat it reloads the group details on every resume, fills the SDK's group
 * and member caches, and closes if the static deleteGroup flag is set. All requests share one
 * loading dialog and one CompositeDisposable, and leaving the screen marks the conversation read.
 */
package com.game.pwy.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.game.pwy.R;
import com.game.pwy.http.api.service.HomeService;
import com.game.pwy.http.api.service.PersonService;
import com.game.pwy.http.entity.base.AttentionStatusChangeEvent;
import com.game.pwy.http.entity.base.BaseResponse;
import com.game.pwy.http.entity.base.BaseResponseStr;
import com.game.pwy.http.entity.base.PersonChatClearMessageEvent;
import com.game.pwy.http.entity.base.SearchHistoryMessageEvent;
import com.game.pwy.http.entity.base.UnreadCountEvent;
import com.game.pwy.http.entity.bean.GiftSvgBean;
import com.game.pwy.http.entity.bean.IMGiftMessage;
import com.game.pwy.http.entity.result.GodUserSkillDetail;
import com.game.pwy.http.entity.result.GroupDetailInfo;
import com.game.pwy.http.entity.result.GroupMember;
import com.game.pwy.http.entity.result.LoginResult;
import com.game.pwy.http.entity.result.MineSkillInfo;
import com.game.pwy.mvp.ui.adapter.ChatSkillAdapter;
import com.google.gson.Gson;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.model.Event;
import io.rong.imkit.model.GroupUserInfo;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import timber.log.Timber;

/**
 *         聊天界面
 */
public class ConversationActivity extends FragmentActivity {
    /**
     * Injected by ButterKnife.bind in onCreate through the generated binding, which assigns these
     * fields directly; they are null before that call.
     */
    @BindView(R.id.iv_back_message)
    ImageView ivBackMessage;
    @BindView(R.id.iv_back_message_more)
    ImageView ivBackMessageMore;
    @BindView(R.id.tv_message_name)
    TextView tvMessageName;

    @BindView(R.id.qbtn_attention_status)
    QMUIRoundButton attentionStatusBtn;

    @BindView(R.id.svg_conversation_activity)
    SVGAImageView mSvgaImageView;
    /**
     * 目标 Id
     */
    private String sessionId;
    /**
     * 会话类型
     */
    private Conversation.ConversationType conversationType;
    /**
     * Taken from the "title" query parameter and shown as the header for group chats until the
     * group details replace it.
     */
    private String title;
    /**
     * Created in onCreate; the event handlers and search callback call into it, so they depend on
     * onCreate having passed the intent check.
     */
    private ConversationFragment conversationFragment;

    @BindView(R.id.rv_chat_skill_list)
    RecyclerView skillListRv;
    private ChatSkillAdapter mChatSkillAdapter;
    /**
     * Backing list handed to ChatSkillAdapter; the click listeners index into it by adapter
     * position, so it must stay in step with the adapter.
     */
    private List<MineSkillInfo> mineSkillData = new ArrayList<>();
    /**
     * Null until the first successful group detail response; while it is null, the more button
     * does nothing in a group chat.
     */
    private GroupDetailInfo mGroupDetailInfo;

    /**
     * Follow state from the server: 0 makes the button follow, any other value makes it unfollow,
     * and 1 also hides the button.
     */
    private int attentionStatus = 0;
    /**
     * One dialog shared by every request: each request shows it, and it is closed in onNext or by
     * the error listener built in onCreate.
     */
    private QMUITipDialog loadDialog;
    /**
     * Built in onCreate before any request runs; its listener only dismisses the loading dialog.
     */
    private RxErrorHandler mRxErrorHandler;
    /**
     * Collects every request subscription through doOnSubscribe so that onDestroy can dispose any
     * that are still running.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    /**
     * Unread count for a private chat, filled asynchronously in onCreate; the gift replay is
     * skipped while it is 0.
     */
    private int conversationUnReadSize = 0;

    //群组被删除时置为 true，群聊界面回到前台时关闭
    public static boolean deleteGroup = false;

    /**
     * Forwards a clear event for this conversation to the fragment so that its message list
     * empties.
     */
    @Subscribe
    public void updateAttentionStatus(PersonChatClearMessageEvent event) {
        conversationFragment.onEventMainThread(new Event.MessagesClearEvent(conversationType, sessionId));
    }

    /**
     * The bean is wrapped as message what=1 and passed to the main-looper handler, so playback
     * happens on the UI thread whatever thread posted the event.
     */
    @Subscribe
    public void onGetSendSvgGift(GiftSvgBean obj) {
        Message message = new Message();
        message.obj = obj;
        message.what = 1;
        handler.sendMessage(message);
    }

    /**
     * Plays one gift at a time: it stops any running animation, parses the SVGA file from the
     * bean's URL, and starts it when parsing completes.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {//在主线程播放礼物动画
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (mSvgaImageView.isAnimating()) {
                        Timber.e("停止动画");
                        mSvgaImageView.stopAnimation();
                    }
                    // The bean is parsed from msg.obj; onGetSendSvgGift is the only sender shown,
                    // and it always puts a GiftSvgBean there.
                    final GiftSvgBean svgBean = (GiftSvgBean) msg.obj;
                    SVGAParser parser = new SVGAParser(ConversationActivity.this);
                    try {
                        // A malformed svgaUrl makes the URL constructor throw; the exception is
                        // caught below and nothing plays.
                        parser.parse(new URL(svgBean.getSvgaUrl()), new SVGAParser.ParseCompletion() {
                            @Override
                            public void onComplete(SVGAVideoEntity videoItem) {
                                // Code "00001" fits the whole animation inside the view, and every
                                // other code crops it to fill the view.
                                if (svgBean.getCode().equals("00001")) {
                                    mSvgaImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                                } else {
                                    mSvgaImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                }
                                mSvgaImageView.setVisibility(View.VISIBLE);
                                SVGADrawable drawable = new SVGADrawable(videoItem);
                                mSvgaImageView.setImageDrawable(drawable);
                                mSvgaImageView.startAnimation();
                            }

                            @Override
                            public void onError() {
                                Timber.e("动画初始化失败");
                            }
                        });
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                    // Replaced on each gift; onFinished hides the view again so that it does not
                    // cover the chat after playback.
                    mSvgaImageView.setCallback(new SVGACallback() {
                        @Override
                        public void onPause() {
                        }

                        @Override
                        public void onFinished() {
                            mSvgaImageView.setVisibility(View.GONE);
                        }

                        @Override
                        public void onRepeat() {
                        }

                        @Override
                        public void onStep(int frame, double percentage) {

                        }
                    });
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Replaces the fragment's visible messages with up to 10 search hits from the event's team id,
     * always searched as a GROUP conversation whatever this screen's type is; an empty keyword
     * changes nothing.
     */
    @Subscribe
    public void updateHistoryStatus(SearchHistoryMessageEvent event) {
        String searchContent = event.getSearchContent();
        if (StringUtils.isEmpty(searchContent)) {
            return;
        }
        RongIMClient.getInstance().searchMessages(Conversation.ConversationType.GROUP, event.getTeamId(), searchContent, 10, 0L, new RongIMClient.ResultCallback<List<io.rong.imlib.model.Message>>() {
            @Override
            public void onSuccess(List<io.rong.imlib.model.Message> list) {
                // The adapter is cleared first so that only the hits remain, and it is refreshed
                // once after all are added.
                conversationFragment.getMessageAdapter().clear();
                for (int i = 0; i < list.size(); ++i) {
                    conversationFragment.getMessageAdapter().add(UIMessage.obtain(list.get(i)));
                }
                conversationFragment.getMessageAdapter().notifyDataSetChanged();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Timber.e("获取失败");
            }
        });
    }

    /**
     * Setup order matters: the layout before binding, the dialog before any request, and the error
     * handler and intent fields before initToolBar and the requests that read them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.nim_message_activity);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        iniQmuiLoadDialog();
        Intent intent = getIntent();
        // Without a data URI there is no target id or type, so the screen closes.
        if (intent == null || intent.getData() == null) {
            finish();
            return;
        }
        mRxErrorHandler = RxErrorHandler.builder().with(this).responseErrorListener((context, t) -> {
            loadDialog.dismiss();
        }).build();
        sessionId = intent.getData().getQueryParameter("targetId");
        // The last path segment is upper-cased with Locale.US, so a path ending in "group" gives
        // "GROUP" and then GROUP; a segment that is not a type name makes valueOf throw
        // IllegalArgumentException.
        conversationType = Conversation.ConversationType.valueOf(intent.getData().getLastPathSegment().toUpperCase(Locale.US));
        title = intent.getData().getQueryParameter("title");
        initToolBar();
        // The follow button starts visible only in private chats; requestAttentionStatus may hide
        // it again once the follow state is known.
        attentionStatusBtn.setVisibility(conversationType == Conversation.ConversationType.PRIVATE ? View.VISIBLE : View.GONE);
        /**
         * 将 ConversationFragment 加入到当前的界面。
         */
        conversationFragment = new ConversationFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.message_fragment_container, conversationFragment);
        transaction.commit();

        /**
         *  设置群组用户信息提供者。
         */
        RongIM.setGroupUserInfoProvider(new RongIM.GroupUserInfoProvider() {
            @Override
            public GroupUserInfo getGroupUserInfo(String s, String s1) {

                return null;
            }
        }, true);


        if (conversationType == Conversation.ConversationType.PRIVATE) {
            requestAttentionStatus();
            // Runs at the same time as the history request below; the gift check reads whatever
            // count has arrived by the time history loads.
            RongIMClient.getInstance().getUnreadCount(conversationType, sessionId, new RongIMClient.ResultCallback<Integer>() {
                @Override
                public void onSuccess(Integer integer) {
                    conversationUnReadSize = integer;
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                }
            });
            // Asks for up to 10 history messages, with -1 passed as the starting message id.
            RongIMClient.getInstance().getHistoryMessages(conversationType, sessionId, -1, 10, new RongIMClient.ResultCallback<List<io.rong.imlib.model.Message>>() {
                @Override
                public void onSuccess(List<io.rong.imlib.model.Message> messages) {
                    int count = -1;
                    for (int index = 0; index < messages.size(); index++) {
                        // Picks the first message in the returned order that is a "gift:msg" sent
                        // by someone other than the stored SP_USER_NAME and not yet read.
                        if (messages.get(index).getObjectName().equals("gift:msg") && !messages.get(index).getSenderUserId().equals(SPUtils.getInstance().getString("SP_USER_NAME")) && !messages.get(index).getReceivedStatus().isRead()) {
                            count = index;
                            break;
                        }
                    }
                    // Nothing is replayed if no such gift was found or the unread count is 0.
                    if (count == -1 || conversationUnReadSize == 0) {
                        return;
                    }
                    // The content is cast to IMGiftMessage; its extra JSON becomes a GiftSvgBean,
                    // which is posted so that it plays through onGetSendSvgGift like a live gift.
                    IMGiftMessage giftMessage = (IMGiftMessage) messages.get(count).getContent();
                    Gson gson = new Gson();
                    final GiftSvgBean svgBean = gson.fromJson(giftMessage.getExtra(), GiftSvgBean.class);
                    EventBus.getDefault().post(svgBean);
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {

                }
            });
        } else if (conversationType == Conversation.ConversationType.GROUP) {
            // The flag is reset so that a value left from an earlier group does not close this one
            // on its first onResume; skills are hidden and the intent title is shown until details
            // load.
            deleteGroup = false;
            skillListRv.setVisibility(View.GONE);
            tvMessageName.setText(title);
        }
    }

    /**
     * For groups this runs on every resume, including the first one after onCreate: it either
     * closes the screen when deleteGroup is set or reloads the group details.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (conversationType == Conversation.ConversationType.GROUP) {
            if (deleteGroup) {
                finish();
            } else {
                requestGroupDetailInfo(sessionId);
            }
        }
    }

    /**
     * Marks the whole conversation read each time the screen leaves the foreground, then posts
     * UnreadCountEvent on org.simple.eventbus, a different bus from the one this activity
     * registers on.
     */
    @Override
    protected void onPause() {
        super.onPause();
        RongIMClient.getInstance().clearMessagesUnreadStatus(conversationType, sessionId, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                //发送通知更改消息界面的通知未读值
                org.simple.eventbus.EventBus.getDefault().post(new UnreadCountEvent());
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    /**
     * Unregisters from EventBus so that no further events reach this instance; clear disposes
     * in-flight requests so their callbacks no longer run.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mDisposables.clear();
    }


    /**
     * Built once in onCreate and reused by every request; it must exist before any show call.
     */
    private void iniQmuiLoadDialog() {
        loadDialog = new QMUITipDialog.Builder(ConversationActivity.this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(getString(R.string.qmui_load_tip_word))
                .create();
    }

    /**
     * Wires the header buttons: the more button opens chat settings for a private chat, or the
     * group info screen once mGroupDetailInfo is loaded; the follow button toggles on
     * attentionStatus; back closes the screen.
     */
    protected void initToolBar() {
        ivBackMessageMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (conversationType == Conversation.ConversationType.PRIVATE) {
                    ARouter.getInstance().build("/activity/chat/setting").withString("EXTRA_KEY_USER_ID", sessionId).navigation();
                } else if (conversationType == Conversation.ConversationType.GROUP && mGroupDetailInfo != null) {
                    Intent intent = new Intent(ConversationActivity.this, GroupTeamInfoActivity.class);
                    intent.putExtra("EXTRA_KEY_GROUP_DETAIL", mGroupDetailInfo);
                    startActivity(intent);
                }
            }
        });
        attentionStatusBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (attentionStatus == 0) {
                    //未关注
                    requestAttentionUser(sessionId);
                } else {
                    requestCancelAttentionUser(sessionId);
                }
            }
        });
        ivBackMessage.setOnClickListener((v) -> {
            finish();
        });
    }

    /**
     * Loads the peer's profile with the stored login token. On code "0" it sets the header name,
     * follow state and skill bar; the dialog is dismissed for any response code.
     */
    public void requestAttentionStatus() {
        loadDialog.show();
        getRetrofit().create(PersonService.class).requestOtherUserInfo(sessionId, SPUtils.getInstance().getString("SP_LOGIN_TOKEN"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add)
                .subscribe(new ErrorHandleSubscriber<BaseResponse<LoginResult>>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<LoginResult> data) {
                        if (data.getCode().equals("0")) {
                            tvMessageName.setText(data.getResult().getNickName());//昵称
                            attentionStatus = data.getResult().getFollowSta();
                            // A followed peer (1) has the button hidden, since there is nothing to
                            // do; any other value shows the follow text.
                            if (attentionStatus == 1) {
                                attentionStatusBtn.setText(getString(R.string.have_attention));
                                attentionStatusBtn.setVisibility(View.GONE);
                            } else {
                                attentionStatusBtn.setText(getString(R.string.attention_str));
                                attentionStatusBtn.setVisibility(View.VISIBLE);
                            }
                            if (data.getResult() != null && data.getResult().getListSkills() != null) {
                                mineSkillData.addAll(data.getResult().getListSkills());
                            }
                            // An empty skill list hides the bar. Otherwise a horizontal list is
                            // shown where a child view click loads that skill's order details and
                            // a row click opens the peer's skill detail page.
                            if (mineSkillData.size() > 0) {
                                skillListRv.setLayoutManager(new LinearLayoutManager(ConversationActivity.this, RecyclerView.HORIZONTAL, false));
                                mChatSkillAdapter = new ChatSkillAdapter(mineSkillData);
                                mChatSkillAdapter.bindToRecyclerView(skillListRv);
                                mChatSkillAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                                    requestGodSkillDetailData(mineSkillData.get(position).getId());
                                });
                                mChatSkillAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        String userId = sessionId;
                                        // The skill's id is passed on as the game id.
                                        int gameId = mineSkillData.get(position).getId();
                                        ARouter.getInstance().build("/activity/home/page")
                                                .withInt("EXTRA_KEY_GAME_ID", gameId)
                                                .withString("EXTRA_KEY_USER_ID", userId)
                                                .withString("EXTRA_KEY_FRAGMENT", "EXTRA_KEY_FRAGMENT_KEY_SKILL_DETAIL")
                                                .navigation();
                                    }
                                });
                            } else {
                                skillListRv.setVisibility(View.GONE);
                            }
                        }
                        loadDialog.dismiss();
                    }
                });
    }

    /**
     * Loads group details with the stored token. On code "0" it caches a Group under gid, shows
     * its name, keeps the details for the more button, adds missing members to the SDK's member
     * cache and installs a provider that answers for gid.
     */
    public void requestGroupDetailInfo(String gid) {
        loadDialog.show();
        getRetrofit().create(PersonService.class).requestGroupDetailInfo(gid, SPUtils.getInstance().getString("SP_LOGIN_TOKEN"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add)
                .subscribe(new ErrorHandleSubscriber<BaseResponse<GroupDetailInfo>>(mRxErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    public void onNext(BaseResponse<GroupDetailInfo> data) {
                        if (data.getCode().equals("0")) {
                            // The group is cached with no portrait. The provider below returns
                            // this object only for this group id.
                            Group groupInfo = new Group(gid, data.getResult().getName(), null);
                            tvMessageName.setText(data.getResult().getName());
                            RongIM.getInstance().refreshGroupInfoCache(groupInfo);
                            mGroupDetailInfo = data.getResult();
                            //将群成员储存
                            for (int index = 0; index < mGroupDetailInfo.getListMember().size(); index++) {
                                // Only members not already cached are pushed, so repeated resumes
                                // do not refresh entries that already exist.
                                if (RongUserInfoManager.getInstance().getGroupUserInfo(sessionId, mGroupDetailInfo.getListMember().get(index).getUserName()) == null) {
                                    GroupUserInfo groupUserInfo = new GroupUserInfo(mGroupDetailInfo.getUid(), mGroupDetailInfo.getListMember().get(index).getUserName(), mGroupDetailInfo.getListMember().get(index).getNickName());
                                    RongIM.getInstance().refreshGroupUserInfoCache(groupUserInfo);
                                }
                            }
                            // Installed again on every successful load, so the provider answers
                            // only for the group loaded last.
                            RongIM.setGroupInfoProvider(new RongIM.GroupInfoProvider() {
                                @Override
                                public Group getGroupInfo(String groupId) {
                                    return gid.equals(groupId) ? groupInfo : null;
                                }
                            }, true);
                        } else if (data.getCode().equals("341")) {
                        }
                        loadDialog.dismiss();
                    }
                });
    }

    /**
     * Builds a new Retrofit on every call, with an RxJava2 call adapter and a Gson converter; the
     * base URL comes from Api.host given the default shown.
     */
    private Retrofit getRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(com.game.pwy.http.api.Api.host("https://server.example/"))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * Follows the peer. Any response, whatever its code, hides the dialog and the button, sets the
     * followed text and posts AttentionStatusChangeEvent on org.simple.eventbus.
     */
    private void requestAttentionUser(String targetId) {
        loadDialog.show();
        getRetrofit().create(PersonService.class).requestAttentionUser(targetId, SPUtils.getInstance().getString("SP_LOGIN_TOKEN"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add)
                .subscribe(new ErrorHandleSubscriber<BaseResponseStr>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponseStr data) {
                        loadDialog.hide();
                        attentionStatusBtn.setText(getString(R.string.have_attention));
                        attentionStatusBtn.setVisibility(View.GONE);
                        //发送通知更改消息界面的关注状态
                        org.simple.eventbus.EventBus.getDefault().post(new AttentionStatusChangeEvent());
                    }
                });
    }

    /**
     * Unfollows the peer and resets attentionStatus to 0, so the next tap follows again; the
     * button keeps showing the follow text.
     */
    public void requestCancelAttentionUser(String targetId) {
        loadDialog.show();
        getRetrofit().create(PersonService.class).requestCancelAttentionUser(targetId, SPUtils.getInstance().getString("SP_LOGIN_TOKEN"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add)
                .subscribe(new ErrorHandleSubscriber<BaseResponseStr>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponseStr data) {
                        loadDialog.dismiss();
                        attentionStatus = 0;
                        attentionStatusBtn.setText(getString(R.string.attention_str));
                        //发送通知更改消息界面的关注状态
                        org.simple.eventbus.EventBus.getDefault().post(new AttentionStatusChangeEvent());
                        loadDialog.hide();
                    }
                });
    }

    /**
     * Loads one skill's details. On code "0" it sets orderType 1 on the result and opens the home
     * page route with the make-order fragment and the details attached.
     */
    public void requestGodSkillDetailData(int id) {
        loadDialog.show();
        getRetrofit().create(HomeService.class).requestGodSkillDetailData(id, SPUtils.getInstance().getString("SP_LOGIN_TOKEN"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add)
                .subscribe(new ErrorHandleSubscriber<BaseResponse<GodUserSkillDetail>>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<GodUserSkillDetail> data) {
                        loadDialog.dismiss();
                        if (data.getCode().equals("0")) {
                            data.getResult().setOrderType(1);
                            ARouter.getInstance().build("/activity/home/page")
                                    .withSerializable("EXTRA_KEY_SKILL_DETAIL", data.getResult())
                                    .withString("EXTRA_KEY_FRAGMENT", "EXTRA_KEY_MAKE_ORDER")
                                    .navigation();
                        }
                    }
                });
    }
}
