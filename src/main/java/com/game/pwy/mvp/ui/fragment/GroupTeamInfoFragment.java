/*
 * Shows a chat group's settings screen and lets the user act on it: the member grid, group name,
 * their own nickname in the group, the announcement, the searchable switch, the mute switch and
 * quitting or dismissing the group. initView restores the group detail from the arguments, binds
 * the views and asks RongIMClient for the mute status. initData then finds the owner and the
 * current user's post in the member list, and that post decides which edits are allowed. Name,
 * nickname and announcement edits open child fragments for result (codes 17, 18, 19), which
 * onFragmentResult applies to the rows. Searchable, quit and dismiss go through the presenter, and
 * mute goes through RongIMClient. Each time the fragment becomes visible, it fetches the group
 * detail again and replaces the member list.
 */
package com.game.pwy.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.game.pwy.R;
import com.game.pwy.di.component.DaggerLaborUnionComponent;
import com.game.pwy.di.module.LaborUnionModule;
import com.game.pwy.http.api.service.PersonService;
import com.game.pwy.http.entity.base.BaseResponse;
import com.game.pwy.http.entity.result.GroupDetailInfo;
import com.game.pwy.http.entity.result.GroupMember;
import com.game.pwy.http.entity.result.LaborUnionUserDetail;
import com.game.pwy.http.entity.result.LaborUnionUserResult;
import com.game.pwy.mvp.contract.LaborUnionContract;
import com.game.pwy.mvp.presenter.LaborUnionPresenter;
import com.game.pwy.mvp.ui.activity.ConversationActivity;
import com.game.pwy.mvp.ui.adapter.GridGroupMemberAdapter;
import com.game.pwy.mvp.widget.TeamInfoGridView;
import com.haife.mcas.base.BaseSupportFragment;
import com.haife.mcas.di.component.AppComponent;
import com.kyleduo.switchbutton.SwitchButton;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.GroupUserInfo;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The view contract's list and attention callbacks have empty bodies here. Of the presenter's
 * results, this screen keeps only the super group list.
 */
public class GroupTeamInfoFragment extends BaseSupportFragment<LaborUnionPresenter> implements LaborUnionContract.View {
    /**
     * Passed to the grid adapter as the cap on how many members it shows.
     */
    private final static int SHOW_GROUP_MEMBER_LIMIT = 30;

    private View layoutTeamName;
    private View layoutNickName;
    private View mChatRecodeView;
    private TeamInfoGridView groupMemberGv;
    private QMUITopBar qtbChatTeamSetting;
    private QMUITipDialog loadDialog;
    private QMUIRoundButton mExitButton;
    private TextView mGroupNo;
    private TextView mGroupAnnouncementsTv;

    private RelativeLayout mTeamCanBeSearchRl;
    private SwitchButton teamNoExcuseSwitch;
    private SwitchButton teamCanBeSearchSwitch;

    private GridGroupMemberAdapter memberAdapter;

    private RelativeLayout mTeamAnnouncementsRl;
    /**
     * The screen's working copy of the members, filled in initData and replaced in place by
     * requestGroupDetailInfo. The chat history search also receives this same list.
     */
    private List<GroupMember> mGroupMembersList = new ArrayList<>();

    /**
     * User name of the member whose post is 2. It stays null when no member has that post, so the
     * exit button then quits instead of dismissing.
     */
    private String teamOwnerId;
    private String minePersonPageNickName;
    private String avatarPersonPageUrl;
    private String mineNickNameInTeam;
    /**
     * True when the current user's post is 1 or 2. It is passed to the member card screen.
     */
    private boolean isManager = false;
    GroupDetailInfo mGroupDetailInfo;
    /**
     * The current user's post. It stays 0 when the stored user name matches no member, which hides
     * every management action.
     */
    private int myPost;

    /**
     * True while the group conversation notifies. A tap on the mute switch reads it to decide
     * which status to request.
     */
    boolean messageNotify = true;
    /**
     * Group ids delivered by onGetSuperGroupList. While it is null, adding members uses the
     * ordinary route.
     */
    private List<String> superGruopList;

    /**
     * The group detail is stored in a field and also kept in the arguments, from which initView
     * restores it when the system re-creates the fragment.
     */
    public static GroupTeamInfoFragment newInstance(GroupDetailInfo groupDetailInfo) {
        GroupTeamInfoFragment fragment = new GroupTeamInfoFragment();
        fragment.mGroupDetailInfo = groupDetailInfo;
        Bundle args = new Bundle();
        args.putSerializable("groupDetailInfo", groupDetailInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerLaborUnionComponent
                .builder()
                .appComponent(appComponent)
                .laborUnionModule(new LaborUnionModule(this))
                .build()
                .inject(this);
    }

    /**
     * Built once here and reused by showLoading and hideLoading.
     */
    private void iniQmuiLoadDialog() {
        loadDialog = new QMUITipDialog.Builder(mContext)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(getString(R.string.qmui_load_tip_word))
                .create();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Created first so that showLoading works as soon as the presenter starts calling it.
        iniQmuiLoadDialog();
        // Read from the arguments rather than trusting the field, which is empty when the system
        // re-creates the fragment.
        mGroupDetailInfo = (GroupDetailInfo) requireArguments().getSerializable("groupDetailInfo");
        View rootView = inflater.inflate(R.layout.fragment_group_team_info, container, false);
        layoutTeamName = rootView.findViewById(R.id.team_name_layout);
        layoutNickName = rootView.findViewById(R.id.nick_name_layout);
        mChatRecodeView = rootView.findViewById(R.id.team_chat_recode_layout);
        groupMemberGv = (TeamInfoGridView) rootView.findViewById(R.id.team_member_grid_view);
        mTeamCanBeSearchRl = rootView.findViewById(R.id.rl_team_can_search);
        mTeamAnnouncementsRl = rootView.findViewById(R.id.rl_team_announcements);
        qtbChatTeamSetting = (QMUITopBar) rootView.findViewById(R.id.qtb_chat_team_setting);
        mExitButton = (QMUIRoundButton) rootView.findViewById(R.id.qbtn_team_dismiss);
        mGroupNo = (TextView) rootView.findViewById(R.id.tv_group_number);
        mGroupAnnouncementsTv = (TextView) rootView.findViewById(R.id.tv_group_announcements);
        teamNoExcuseSwitch = (SwitchButton) rootView.findViewById(R.id.switch_button_team_no_excuse);
        teamCanBeSearchSwitch = (SwitchButton) rootView.findViewById(R.id.switch_button_team_can_search);
        // Set before initData attaches its change listener (initData needs these views, so it runs
        // after this method), so this default sends no update request.
        teamCanBeSearchSwitch.setChecked(true);

        //得到消息免打扰的状态
        Conversation.ConversationType conversationType = Conversation.ConversationType.GROUP;
        String groupId = mGroupDetailInfo.getUid();
        // Asynchronous: the mute switch shows off until the status arrives.
        RongIMClient.getInstance().getConversationNotificationStatus(conversationType, groupId, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
            @Override
            public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                // The mute switch is on for any status other than NOTIFY. messageNotify mirrors
                // the opposite state. If this call fails, both keep their defaults: switch off and
                // messageNotify true.
                teamNoExcuseSwitch.setChecked(conversationNotificationStatus != Conversation.ConversationNotificationStatus.NOTIFY);
                messageNotify = conversationNotificationStatus == Conversation.ConversationNotificationStatus.NOTIFY;
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });

        return rootView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        qtbChatTeamSetting.setTitle("群聊详情").setTypeface(Typeface.DEFAULT_BOLD);
        qtbChatTeamSetting.addLeftBackImageButton().setOnClickListener(v -> getActivity().onBackPressed());
        // Copies the element references into the fragment's own list, so clearing
        // mGroupMembersList later leaves the detail's list intact.
        mGroupMembersList.addAll(mGroupDetailInfo.getListMember());
        memberAdapter = new GridGroupMemberAdapter(mContext, SHOW_GROUP_MEMBER_LIMIT);

        if (mGroupMembersList.size() > 0) {
            for (int j = 0; j < mGroupMembersList.size(); j++) {
                // When several members have post 2, the last one in the list becomes teamOwnerId.
                if (mGroupMembersList.get(j).getPost() == 2) {
                    teamOwnerId = mGroupMembersList.get(j).getUserName();
                }
                // Matches on the user name saved at login, which also picks up the user's
                // nickname, avatar and in-group nickname.
                if (mGroupMembersList.get(j).getUserName().equals(SPUtils.getInstance().getString("SP_USER_NAME"))) {
                    minePersonPageNickName = mGroupMembersList.get(j).getUserNickName();
                    avatarPersonPageUrl = mGroupMembersList.get(j).getAvatar();
                    mineNickNameInTeam = mGroupMembersList.get(j).getNickName();

                    if (mGroupMembersList.get(j).getPost() == 2) {
                        isManager = true;
                    } else if (mGroupMembersList.get(j).getPost() == 1) {
                        isManager = true;
                    } else {
                        isManager = false;
                    }
                    myPost = mGroupMembersList.get(j).getPost();
                }
            }
        }
        // Posts 1 and 2 may add and delete members and see the searchable row. Everyone else gets
        // neither.
        if (myPost == 2 || myPost == 1) {
            memberAdapter.setAllowAddMember(true);
            memberAdapter.setAllowDeleteMember(true);
            mTeamCanBeSearchRl.setVisibility(View.VISIBLE);
        } else {
            memberAdapter.setAllowAddMember(false);
            memberAdapter.setAllowDeleteMember(false);
            mTeamCanBeSearchRl.setVisibility(View.GONE);
        }
        groupMemberGv.setAdapter(memberAdapter);
        updateGroupMemberList(mGroupMembersList);

        // Checked once here for the label and again at click time for the action. Both use
        // teamOwnerId as set above.
        if (SPUtils.getInstance().getString("SP_USER_NAME").equals(teamOwnerId)) {
            mExitButton.setText(getString(R.string.dismiss_team));
        } else {
            mExitButton.setText(getString(R.string.quit_team));
        }

        mExitButton.setOnClickListener(v -> {
            if (SPUtils.getInstance().getString("SP_USER_NAME").equals(teamOwnerId)) {
                mPresenter.requestDismissGroup(mGroupDetailInfo.getUid());
            } else {
                mPresenter.requestQuitGroup(mGroupDetailInfo.getUid());
            }
        });

        memberAdapter.setOnItemClickedListener(new GridGroupMemberAdapter.OnItemClickedListener() {
            @Override
            public void onAddOrDeleteMemberClicked(boolean isDeleteState) {
                if (isDeleteState) {
                    if (superGruopList != null && superGruopList.contains(mGroupDetailInfo.getUid())) {
                        ARouter.getInstance().build("/personal/labor/union")
                                .withBoolean("EXTRA_KEY_ADD_CONTRACT_SUPER_GROUP", true)
                                .withString("EXTRA_KEY_TEAM_ID", mGroupDetailInfo.getUid()).navigation();
                    } else {
                        ARouter.getInstance().build("/personal/labor/union")
                                .withBoolean("EXTRA_KEY_ADD_CONTRACT", true)
                                .withString("EXTRA_KEY_TEAM_ID", mGroupDetailInfo.getUid()).navigation();
                    }
                } else {
                    // Example with member posts [2, 1, 0, 0]: myPost 1 passes the two post-0
                    // members, myPost 2 passes all four, and any other post passes an empty list.
                    ArrayList<GroupMember> groupMembers = new ArrayList<>();

                    // Admins may remove ordinary members only; the owner may remove anyone
                    switch (myPost) {
                        case 1:
                            for (int i = 0; i < mGroupMembersList.size(); i++) {
                                if (mGroupMembersList.get(i).getPost() == 0) {
                                    groupMembers.add(mGroupMembersList.get(i));
                                }
                            }
                            break;
                        case 2:
                            for (int i = 0; i < mGroupMembersList.size(); i++) {
                                groupMembers.add(mGroupMembersList.get(i));
                            }
                            break;
                        default:
                            break;
                    }

                    start(MultiDeleteTeamMemberFragment.Companion.newInstance(mGroupDetailInfo.getUid(), groupMembers));
                }
            }

            @Override
            public void onMemberClicked(GroupMember groupMember) {
                // Opens the member's card and passes the group id, the owner id and the current
                // user's manager flag along with the member.
                ARouter.getInstance().build("/personal/labor/union")
                        .withBoolean("EXTRA_KEY_GROUP_CALLING_CARD", true)
                        .withString("EXTRA_KEY_TEAM_ID", mGroupDetailInfo.getUid())
                        .withString("EXTRA_KEY_GROUP_OWNER_ID", teamOwnerId)
                        .withBoolean("EXTRA_KEY_IS_MANAGER", isManager)
                        .withSerializable("EXTRA_KEY_GROUP_MEMBER_INFO", groupMember).navigation();
            }
        });

        // All three rows share one item layout with item_title and item_detail, so tvTitle and
        // tvContent are reused for each row.
        TextView tvTitle = (TextView) layoutTeamName.findViewById(R.id.item_title);
        TextView tvContent = (TextView) layoutTeamName.findViewById(R.id.item_detail);
        tvTitle.setText(R.string.team_name);
        tvContent.setText(mGroupDetailInfo.getName());

        tvTitle = (TextView) layoutNickName.findViewById(R.id.item_title);
        tvContent = (TextView) layoutNickName.findViewById(R.id.item_detail);
        tvTitle.setText(R.string.mine_team_nick_name);
        tvContent.setText(mineNickNameInTeam);

        tvTitle = (TextView) mChatRecodeView.findViewById(R.id.item_title);
        tvContent = (TextView) mChatRecodeView.findViewById(R.id.item_detail);
        tvTitle.setText(R.string.chat_recode_find);
        tvContent.setHint("");

        // A null or empty announcement shows the placeholder text. The announcement click handler
        // below relies on that placeholder.
        if (StringUtils.isEmpty(mGroupDetailInfo.getAnnouncements())) {
            mGroupAnnouncementsTv.setText(getString(R.string.team_announcements_empty));
        } else {
            mGroupAnnouncementsTv.setText(mGroupDetailInfo.getAnnouncements());
        }

        // Request code 18: onFragmentResult writes the returned nickname into this row and
        // refreshes the chat's cached group user info.
        layoutNickName.setOnClickListener(v -> startForResult(TeamResetNickNameFragment.Companion.newInstance(mGroupDetailInfo.getUid(), mineNickNameInTeam), 18));

        mChatRecodeView.setOnClickListener(v -> start(ImSearchHistoryMessageFragment.Companion.newInstance(mGroupDetailInfo.getUid(), mGroupMembersList)));

        layoutTeamName.setOnClickListener(v -> {
            // For ordinary members, tapping the name row does nothing.
            if (myPost == 2 || myPost == 1) {
                startForResult(TeamResetNameFragment.Companion.newInstance(mGroupDetailInfo.getUid(), mGroupDetailInfo.getName()), 17);
            }
        });

        mTeamAnnouncementsRl.setOnClickListener(v -> {
            if (myPost == 2 || myPost == 1) {
                // This is the displayed text. With no announcement set, the
                // team_announcements_empty placeholder is passed on as an empty string.
                String announcements = mGroupAnnouncementsTv.getText().toString();
                if (announcements.equals(getString(R.string.team_announcements_empty))) {
                    announcements = "";
                }
                // Request code 19: the returned text replaces the announcement shown on screen.
                startForResult(ChatAnnouncementsFragment.Companion.newInstance(mGroupDetailInfo.getUid(), announcements), 19);
            }
        });

        teamCanBeSearchSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    // Checked sends 0 and unchecked sends 1 as the fourth argument. The other
                    // fields go as null.
                    mPresenter.requestUpdateGroupInfo(mGroupDetailInfo.getUid(), null, null, isChecked?0:1, null);
                }

        );

        // A click listener rather than a change listener: the new status is worked out from
        // messageNotify, not from the switch's state.
        teamNoExcuseSwitch.setOnClickListener(v -> {
            Conversation.ConversationType conversationType = Conversation.ConversationType.GROUP;
            // Example: while notifying (messageNotify true), a tap requests DO_NOT_DISTURB. While
            // muted, it requests NOTIFY.
            Conversation.ConversationNotificationStatus conversationNotificationStatus = messageNotify ? Conversation.ConversationNotificationStatus.DO_NOT_DISTURB : Conversation.ConversationNotificationStatus.NOTIFY;
            RongIMClient.getInstance().setConversationNotificationStatus(conversationType, mGroupDetailInfo.getUid(), conversationNotificationStatus, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                @Override
                public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                    messageNotify = conversationNotificationStatus == Conversation.ConversationNotificationStatus.NOTIFY;
                    if (conversationNotificationStatus == Conversation.ConversationNotificationStatus.NOTIFY) {
                        showMessage("开启消息提醒");
                    } else {
                        showMessage("关闭消息提醒");
                    }

                    // After the status is stored locally, the presenter is asked to update the
                    // group with every field null.
                    mPresenter.requestUpdateGroupInfo(mGroupDetailInfo.getUid(), null, null, null, null);
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    // messageNotify still holds the status from before the tap, so this puts the
                    // switch back where it was before the click.
                    teamNoExcuseSwitch.setChecked(!messageNotify);
                    showMessage("设置失败");
                }
            });

        });
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        // Only the request code and a non-null bundle are checked. resultCode is ignored.
        if (requestCode == 17) {
            if (data != null) {
                String teamName = data.getString("TEAM_NAME");
                TextView tvContent = (TextView) layoutTeamName.findViewById(R.id.item_detail);
                tvContent.setText(teamName);
            }
        } else if (requestCode == 18) {
            if (data != null) {
                String nickName = data.getString("NICK_NAME_KEY");
                TextView tvContent = (TextView) layoutNickName.findViewById(R.id.item_detail);
                tvContent.setText(nickName);
                String userId = SPUtils.getInstance().getString("SP_USER_NAME");
                // Without this, chat messages keep showing the old in-group nickname from the
                // cache.
                RongIM.getInstance().refreshGroupUserInfoCache(new GroupUserInfo(mGroupDetailInfo.getUid(), userId, nickName));
            }
        } else if (requestCode == 19) {
            if (data != null) {
                String groupAnnouncements = data.getString("TEAM_ANNOUNCEMENTS");
                mGroupAnnouncementsTv.setText(groupAnnouncements);
            }
        }
    }

    private void updateGroupMemberList(List<GroupMember> newDatas) {
        memberAdapter.updateListView(newDatas);
    }

    @Override
    public void showMessage(String message) {
        // A text-only tip that closes itself after 1.5 seconds.
        final QMUITipDialog tipDialog = new QMUITipDialog.Builder(getContext())
                .setTipWord(message)
                .create();
        tipDialog.show();
        new Handler().postDelayed(tipDialog::dismiss, 1500);
    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {
        // Removes the group conversation from the local list first. Only on success does it set
        // ConversationActivity.deleteGroup and finish the host activity; on error the screen stays
        // open.
        RongIMClient.getInstance().removeConversation(Conversation.ConversationType.GROUP, mGroupDetailInfo.getUid(), new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                ConversationActivity.deleteGroup = true;
                getActivity().finish();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    @Override
    public void showLoading() {
        loadDialog.show();
    }

    @Override
    public void hideLoading() {
        loadDialog.dismiss();
    }

    @Override
    public void onGetAllAttentionUserId(List<String> result) {

    }

    @Override
    public void onGetLaborUnionResult(List<LaborUnionUserDetail> result) {

    }

    @Override
    public void onGetUnionDetailResult(LaborUnionUserResult result) {

    }

    /**
     * Fetches the detail with the saved login token on an IO thread and handles the result on the
     * main thread.
     */
    public void requestGroupDetailInfo(String groupId) {
        String authString = SPUtils.getInstance().getString("SP_LOGIN_TOKEN");
        getRetrofit().create(PersonService.class).requestGroupDetailInfo(groupId, authString).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<GroupDetailInfo>>() {
                    @Override
                    public void accept(BaseResponse<GroupDetailInfo> response) {
                        // Only code "0" is applied. Other codes and thrown errors leave the screen
                        // as it was.
                        if (response.getCode().equals("0")) {
                            // The list is cleared and refilled in place, so the chat history
                            // search keeps seeing current members.
                            mGroupMembersList.clear();
                            mGroupMembersList.addAll(response.getResult().getListMember());
                            mGroupDetailInfo.setListMember(response.getResult().getListMember());
                            memberAdapter.updateListView(response.getResult().getListMember());
                            // The group number is filled only here, so it stays empty until the
                            // first fetch succeeds.
                            mGroupNo.setText(response.getResult().getGroupNo());
                        }
                    }
                }, throwable -> {
                });
    }

    @Override
    public void onSupportVisible() {
        // Runs on every return to this screen, for example after the member delete or add screens
        // close, so the grid shows current members.
        requestGroupDetailInfo(mGroupDetailInfo.getUid());
    }

    private Retrofit getRetrofit() {
        // Builds a new client on each call, with an RxJava 2 call adapter and a Gson converter.
        return new Retrofit.Builder().baseUrl(com.game.pwy.http.api.Api.host("https://app.example/"))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    @Override
    public void onGetSuperGroupList(List<String> groupIdList) {
        // Stored for the add-member click, which checks it for this group's id.
        this.superGruopList = groupIdList;
    }
}
