package com.game.pwy;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.game.pwy.mvp.ui.activity.ConversationActivity;
import com.game.pwy.mvp.ui.activity.ConversationNoAttentionListActivity;
import com.game.pwy.mvp.ui.activity.GroupTeamInfoActivity;
import com.game.pwy.mvp.ui.activity.HomeActivity;
import com.game.pwy.mvp.ui.activity.LaborUnionActivity;
import com.game.pwy.mvp.ui.fragment.ChatAnnouncementsFragment;
import com.game.pwy.mvp.ui.fragment.GroupContractSearchFragment;
import com.game.pwy.mvp.ui.fragment.MultiDeleteTeamMemberFragment;
import com.game.pwy.mvp.ui.fragment.TeamChatNameFragment;
import com.game.pwy.mvp.ui.fragment.TeamResetNameFragment;
import com.game.pwy.mvp.ui.fragment.TeamResetNickNameFragment;
import com.game.pwy.mvp.widget.HorizontalMessageWidget;

import io.rong.imlib.RongIMClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

import static com.game.pwy.TestGameApplication.server;
import static com.game.pwy.WingsJobsTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Group chats: group info and its administration, members, inviting, creating a team chat, my groups,
 * finding and joining a group, join requests and sending a file, on the IM and backend stand-ins. In the sample
 * data the signed-in u10000 owns the super group g20001 (u10001 admin, u10003 member) and is a plain member of the
 * ordinary group g20002 (u10002 owner, u10001 admin, u10003 member); in the union u10000 may create a team chat.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupJobsTest {
    /**
     * Owner of g20002 in the sample data. The invite test signs in as this user so that g20002's
     * info screen is seen by its owner, not by a plain member.
     */
    private static final String OWNER = "u10002";

    /**
     * Runs before every test, so each one begins as u10000: owner of g20001 and plain member of
     * g20002.
     */
    @Before
    public void setUp() {
        signIn("u10000");
    }

    /** Signed in, with the IM connection that MainActivity makes. */
    private static void signIn(String userNo) {
        TestSupport.signIn(userNo);
        // The token is read from SPUtils only after TestSupport.signIn has run, so the connect
        // uses whatever that call left under SP_YXIM_TOKEN. The null callback means the connect
        // result is never observed here.
        RongIMClient.connect(SPUtils.getInstance().getString("SP_YXIM_TOKEN"), null);
    }

    private static ActivityController<ConversationActivity> chat(String groupId) {
        Uri uri = Uri.parse("rong://" + RuntimeEnvironment.getApplication().getPackageName() + "/conversation/group?targetId="
                + groupId + "&title=" + groupId);
        ActivityController<ConversationActivity> chat = Robolectric.buildActivity(ConversationActivity.class,
                new Intent(Intent.ACTION_VIEW, uri)).setup();
        // setup() has already created, started and resumed the chat; idling lets any work it
        // posted during those steps finish before the caller looks at its views.
        TestSupport.idle();
        return chat;
    }

    /** The group's info screen, opened from its chat as a person does. */
    private static GroupTeamInfoActivity info(ConversationActivity chat) {
        // The chat starts the info screen itself, so the intent is taken from the chat's shadow.
        // getNextStartedActivity removes the intent from the queue, so it can be read only once.
        chat.findViewById(R.id.iv_back_message_more).performClick();
        return open(GroupTeamInfoActivity.class, shadowOf(chat).getNextStartedActivity());
    }

    private static GroupTeamInfoActivity info(String groupId) {
        return info(chat(groupId).get());
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Checks the target class before building, so a wrong route fails with both class names.
        // If nothing was started, intent is null and this line throws a NullPointerException
        // instead.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        TestSupport.idle();
        return activity;
    }

    /** The same screen as the system restores it after a rotation: re-created, with its fragments. */
    private static <T extends Activity> T recreate(ActivityController<T> screen) {
        // Idling first lets pending work settle before the state is saved. Idling after lets the
        // restored fragments load. Callers must use the returned instance, because the old one is
        // destroyed.
        TestSupport.idle();
        screen.recreate();
        TestSupport.idle();
        return screen.get();
    }

    /** The screen the app asked for last (ARouter and RongIM start them from the application). */
    private static Intent started() {
        // Screens started through the application are queued on the application's shadow, not on
        // any activity's shadow. Each call consumes one intent from that queue.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Taps the row, cell or button that shows this text (the nearest parent that takes clicks). */
    private static void tap(View root, String text) {
        View view = TestSupport.findText(root, text);
        assertNotNull("no " + text, view);
        // The loop climbs from the matched view, which may be a plain label, to its first ancestor
        // with a click listener, e.g. a whole list row. It expects such an ancestor to exist.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        TestSupport.idle();
    }

    private static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    private static void save(FragmentActivity activity, Class<? extends androidx.fragment.app.Fragment> screen) {
        // Saving is the right button in the fragment's top bar. find locates the fragment, and
        // requireView throws if that fragment has no view yet.
        find(activity.getSupportFragmentManager(), screen).requireView().findViewById(R.id.qmui_top_right_btn).performClick();
        TestSupport.idle();
    }

    private static Map<String, String> posted(String path) {
        // Returns the parameters of the last request recorded for this path. The rename test
        // relies on this being null when no such request was recorded.
        return server.lastRequest(path);
    }

    @Test
    public void aMemberQuitsAndTheOwnerDismissesWhichClosesTheChat() {
        GroupTeamInfoActivity member = info("g20002");
        // The same button reads "quit" for a member of g20002 and "dismiss" for the owner of
        // g20001, as the two label checks show.
        TextView exit = member.findViewById(R.id.qbtn_team_dismiss);
        assertEquals(member.getString(R.string.quit_team), exit.getText().toString());
        exit.performClick();
        TestSupport.idle();
        assertEquals("g20002", posted("im/group/group/quit.do").get("uid"));
        assertTrue(member.isFinishing());

        ActivityController<ConversationActivity> chat = chat("g20001");
        GroupTeamInfoActivity owner = info(chat.get());
        exit = owner.findViewById(R.id.qbtn_team_dismiss);
        assertEquals(owner.getString(R.string.dismiss_team), exit.getText().toString());
        exit.performClick();
        TestSupport.idle();
        assertEquals("g20001", posted("im/group/group/dismiss.do").get("uid"));
        // The controller is kept so the chat can go through pause and resume. The closed chat is
        // checked only after that cycle.
        chat.pause().resume();
        assertTrue(chat.get().isFinishing());
    }

    @Test
    public void muteAndTheSearchableSwitchPostTheirChange() {
        GroupTeamInfoActivity info = info("g20001");

        // Tapping the mute switch posts update.do for the group and shows a notice text.
        info.findViewById(R.id.switch_button_team_no_excuse).performClick();
        TestSupport.idle();
        assertNotNull(TestSupport.shownText(info, "关闭消息提醒"));
        assertEquals("g20001", posted("im/group/group/update.do").get("uid"));

        ((com.kyleduo.switchbutton.SwitchButton) info.findViewById(R.id.switch_button_team_can_search)).setChecked(false);
        TestSupport.idle();
        assertEquals("1", posted("im/group/group/update.do").get("searchSta"));

        // The system re-creates the info screen: the restored screen shows the same group.
        ConversationActivity chat = chat("g20001").get();
        chat.findViewById(R.id.iv_back_message_more).performClick();
        // The info screen is built from the chat's started intent and re-created at once. The name
        // row must still show the group's sample name.
        GroupTeamInfoActivity again = recreate(Robolectric.buildActivity(GroupTeamInfoActivity.class, shadowOf(chat).getNextStartedActivity()).setup());
        assertEquals("开黑小分队", ((TextView) again.findViewById(R.id.team_name_layout).findViewById(R.id.item_detail)).getText().toString());
    }

    @Test
    public void renamingRefusesAnEmptyNameThenShowsTheNewOne() {
        GroupTeamInfoActivity info = info("g20001");
        info.findViewById(R.id.team_name_layout).performClick();
        TestSupport.idle();
        EditText name = info.findViewById(R.id.et_team_name_nick_name);
        // An empty name must show the hint and send nothing. The null from posted means no
        // update.do was recorded.
        name.setText("");
        save(info, TeamResetNameFragment.class);
        assertNotNull(TestSupport.shownText(info, "请输入昵称"));
        assertNull(posted("im/group/group/update.do"));

        name.setText("周末车队");
        save(info, TeamResetNameFragment.class);
        assertEquals("周末车队", posted("im/group/group/update.do").get("name"));
        TextView row = info.findViewById(R.id.team_name_layout).findViewById(R.id.item_detail);
        assertEquals("周末车队", row.getText().toString());
        // info opens a fresh chat and info screen, so the new name has to come back from the
        // server.
        row = info("g20001").findViewById(R.id.team_name_layout).findViewById(R.id.item_detail); // opened again
        assertEquals("周末车队", row.getText().toString());
    }

    @Test
    public void myGroupNicknameAndTheAnnouncementAreSavedAndShown() {
        GroupTeamInfoActivity info = info("g20001");

        info.findViewById(R.id.nick_name_layout).performClick();
        TestSupport.idle();
        ((EditText) info.findViewById(R.id.et_in_team_nick_name)).setText("鹿队长");
        // The nickname is sent as nickName to updateNickName.do, not to update.do. The row then
        // shows the saved text.
        save(info, TeamResetNickNameFragment.class);
        assertEquals("鹿队长", posted("im/group/group/updateNickName.do").get("nickName"));
        TextView nickRow = info.findViewById(R.id.nick_name_layout).findViewById(R.id.item_detail);
        assertEquals("鹿队长", nickRow.getText().toString());

        info.findViewById(R.id.rl_team_announcements).performClick();
        TestSupport.idle();
        ((EditText) info.findViewById(R.id.et_team_announcements)).setText("周六晚八点开黑");
        // The announcement goes through update.do under the announcements field and is shown on
        // the info screen.
        save(info, ChatAnnouncementsFragment.class);
        assertEquals("周六晚八点开黑", posted("im/group/group/update.do").get("announcements"));
        assertEquals("周六晚八点开黑", ((TextView) info.findViewById(R.id.tv_group_announcements)).getText().toString());

        // Opened again to show that both the nickname and the announcement are read back.
        info = info("g20001"); // opened again
        assertEquals("鹿队长", ((TextView) info.findViewById(R.id.nick_name_layout).findViewById(R.id.item_detail)).getText().toString());
        assertEquals("周六晚八点开黑", ((TextView) info.findViewById(R.id.tv_group_announcements)).getText().toString());
    }

    @Test
    public void theOwnerSetsAndUnsetsAnAdminOnAMembersCardThenRemovesThem() {
        // The card belongs to 北辰, whose user number is u10003 according to the later kick.do
        // request.
        LaborUnionActivity card = card("北辰");
        HorizontalMessageWidget identity = card.findViewById(R.id.htv_team_calling_identity);
        assertEquals("群成员", identity.getLeftStr());

        identity.performClick();
        TestSupport.idle();
        // The identity row opens a dialog. Choosing the manager label sends type=1, and the normal
        // label later sends type=2.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), card.getString(R.string.label_tv_manager));
        assertEquals("1", posted("im/group/group/manager.do").get("type"));
        assertEquals("管理员", identity.getLeftStr());
        // A new card is opened, reading the group again, so the new role must come from the
        // server.
        card = card("北辰"); // the group read again
        identity = card.findViewById(R.id.htv_team_calling_identity);
        assertEquals("管理员", identity.getLeftStr());

        identity.performClick();
        TestSupport.idle();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), card.getString(R.string.label_tv_normal));
        assertEquals("2", posted("im/group/group/manager.do").get("type"));
        assertEquals("群成员", identity.getLeftStr());
        card = card("北辰");
        assertEquals("群成员", ((HorizontalMessageWidget) card.findViewById(R.id.htv_team_calling_identity)).getLeftStr());

        // Removing sends u10003 as userName, closes the card, and the member no longer appears on
        // a fresh info screen.
        tap(card, card.getString(R.string.remove_member));
        assertEquals("u10003", posted("im/group/group/kick.do").get("userName"));
        assertTrue(card.isFinishing());
        assertNull(TestSupport.findText(info("g20001"), "北辰"));
    }

    /** The card of a member of g20001, tapped on the group's info screen. */
    private static LaborUnionActivity card(String member) {
        // The member's name is tapped on a freshly opened info screen of g20001. The card is then
        // started through the application, not through the info activity.
        tap(info("g20001"), member);
        return open(LaborUnionActivity.class, started());
    }

    @Test
    public void theOwnerInvitesContactsIntoAnOrdinaryGroup() {
        // Signing in again switches the user for the rest of this test, making it the owner of
        // g20002.
        signIn(OWNER);
        GroupTeamInfoActivity info = info("g20002");
        tap(info, info.getString(R.string.group_member_add));
        LaborUnionActivity invite = open(LaborUnionActivity.class, started());
        tap(invite, "糖糖");
        // The finish label counts the chosen contacts; with one chosen it reads 完成(1).
        tap(invite, "完成(1)");
        assertEquals("g20002", posted("im/group/group/join.do").get("uid"));
        // userNames is a JSON array holding the signed-in owner u10002 and then the one chosen
        // contact, u10004.
        assertEquals("[\"u10002\",\"u10004\"]", posted("im/group/group/join.do").get("userNames"));
        assertTrue(invite.isFinishing());
        assertNotNull(TestSupport.findText(info("g20002"), "糖糖"));
    }

    @Test
    public void theOwnerAddsAUserByIdToASuperGroup() {
        GroupTeamInfoActivity info = info("g20001");
        tap(info, info.getString(R.string.group_member_add));
        // The add screen is re-created before use, so the steps below run on the restored
        // instance.
        LaborUnionActivity add = recreate(Robolectric.buildActivity(LaborUnionActivity.class, started()).setup());

        add.findViewById(R.id.tv_super_group_apply_btn).performClick();
        TestSupport.idle();
        // Pressing apply with an empty ID shows the hint instead of sending anything.
        assertNotNull(TestSupport.shownText(add, "请输入用户ID"));
        ((EditText) add.findViewById(R.id.et_super_group_apply_user_id)).setText("pwy10005");
        add.findViewById(R.id.tv_super_group_apply_btn).performClick();
        TestSupport.idle();
        assertEquals("g20001", posted("im/group/group/invite.do").get("uid"));
        // The user is given by userNo in the pwy form, not by the u-prefixed names used elsewhere.
        // After the invite, the new member 老K is listed.
        assertEquals("pwy10005", posted("im/group/group/invite.do").get("userNo"));
        assertTrue(add.isFinishing());
        assertNotNull(TestSupport.findText(info("g20001"), "老K"));
    }

    @Test
    public void theOwnerRemovesSeveralMembersAtOnce() {
        GroupTeamInfoActivity info = info("g20001");
        tap(info, info.getString(R.string.group_member_delete));
        MultiDeleteTeamMemberFragment remove = find(info.getSupportFragmentManager(), MultiDeleteTeamMemberFragment.class);
        tap(remove.requireView(), "阿飞");
        tap(remove.requireView(), "北辰");
        // After two picks the label reads 完成(2).
        tap(remove.requireView(), "完成(2)");

        // posted shows only the last kick.do recorded, which names u10003 (北辰). The fragment is
        // gone afterwards.
        assertEquals("u10003", posted("im/group/group/kick.do").get("userName"));
        assertNull(find(info.getSupportFragmentManager(), MultiDeleteTeamMemberFragment.class));
    }

    @Test
    public void aUnionHeadCreatesATeamChatWithChosenMembers() {
        // The union screen is opened with EXTRA_KEY_CHECK_SUCCESS set to true. Its top-right
        // button then leads to picking members.
        ActivityController<LaborUnionActivity> screen = Robolectric.buildActivity(LaborUnionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LaborUnionActivity.class).putExtra("EXTRA_KEY_CHECK_SUCCESS", true)).setup();
        LaborUnionActivity union = screen.get();
        TestSupport.idle();
        union.findViewById(R.id.qmui_top_right_btn).performClick();
        TestSupport.idle();

        tap(union, "鹿鹿");
        tap(union, "老K");
        tap(union, "完成(2)");
        // After re-creation the name fragment must still be present, holding the chosen members.
        union = recreate(screen); // the chosen members are kept
        ((EditText) find(union.getSupportFragmentManager(), TeamChatNameFragment.class).requireView()
                .findViewById(R.id.et_team_name_nick_name)).setText("上分小队");
        union.findViewById(R.id.qbtn_team_nick_name).performClick();
        TestSupport.idle();

        assertEquals("上分小队", posted("im/group/group/create.do").get("name"));
        // The creator u10000 comes first, followed by the two chosen members, u10002 and u10005.
        assertEquals("[\"u10000\",\"u10002\",\"u10005\"]", posted("im/group/group/create.do").get("userNames"));
        assertTrue(union.isFinishing());

        Activity groups = open(ConversationNoAttentionListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ConversationNoAttentionListActivity.class).putExtra("msgType", "group_contact"));
        tap(groups, "上分小队");
        // The group's id is taken from the conversation URI the list started, since the new
        // group's id is not known in advance. Its creator then sees the dismiss label, i.e. owns
        // it.
        GroupTeamInfoActivity info = info(started().getData().getQueryParameter("targetId"));
        assertEquals(info.getString(R.string.dismiss_team), ((TextView) info.findViewById(R.id.qbtn_team_dismiss)).getText().toString());
    }

    @Test
    public void myGroupsAreListedBySectionAndSearchedByName() {
        ActivityController<ConversationNoAttentionListActivity> screen = Robolectric.buildActivity(ConversationNoAttentionListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ConversationNoAttentionListActivity.class).putExtra("msgType", "group_contact")).setup();
        Activity groups = screen.get();
        TestSupport.idle();
        // The list shows a super-group section and an ordinary-group section.
        assertNotNull(TestSupport.findText(groups, "超级群"));
        assertNotNull(TestSupport.findText(groups, "群聊"));
        tap(groups, "吃鸡车队");
        // Tapping a group starts its conversation, whose targetId is g20002 for 吃鸡车队.
        assertEquals("g20002", started().getData().getQueryParameter("targetId"));

        tap(groups, groups.getString(R.string.label_layout_header_group_contract_list));
        // Re-created before searching, to show the full list is kept for the search fragment.
        groups = recreate(screen); // the full list is kept to search in
        View search = find(((FragmentActivity) groups).getSupportFragmentManager(), GroupContractSearchFragment.class).requireView();
        EditText keyword = search.findViewById(R.id.et_group_contract_search);
        // Searching with an empty keyword shows the hint text instead of filtering.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSupport.idle();
        assertNotNull(TestSupport.shownText(groups, groups.getString(R.string.input_comment_hint)));

        keyword.setText("开黑");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSupport.idle();
        // The keyword 开黑 drops 吃鸡车队, and tapping the match opens g20001.
        assertNull(TestSupport.findText(search, "吃鸡车队"));
        tap(search, "开黑小分队");
        assertEquals("g20001", started().getData().getQueryParameter("targetId"));
    }

    @Test
    public void aGroupFoundByItsNumberCanBeAppliedTo() {
        HomeActivity home = open(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("EXTRA_KEY_FRAGMENT", "EXTRA_KEY_HOME_SEARCH"));
        ((ViewPager) home.findViewById(R.id.view_pager_app_search)).setCurrentItem(2);
        EditText keyword = home.findViewById(R.id.et_app_search);
        keyword.setText("G20003");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSupport.idle();
        // The number is sent exactly as typed, upper case. The apply request later carries the
        // group's uid in lower case, g20003.
        assertEquals("G20003", posted("bu/search/indexsearch/searchGroup.do").get("groupNo"));

        tap(home, "周末上分团");
        // The apply screen is re-created before use and must still show the group's name.
        LaborUnionActivity apply = recreate(Robolectric.buildActivity(LaborUnionActivity.class, started()).setup());
        assertNotNull(TestSupport.findText(apply, "周末上分团"));
        tap(apply, "申请加入");
        assertEquals("g20003", posted("im/group/groupapply/apply.do").get("groupUid"));
        assertTrue(apply.isFinishing());
    }

    @Test
    public void joinRequestsAreAgreedOrRefused() {
        Activity requests = open(ConversationNoAttentionListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ConversationNoAttentionListActivity.class).putExtra("msgType", "applyGroup"));
        assertNotNull(TestSupport.findText(requests, "申请加入：开黑小分队"));
        // One request is already agreed in the sample data before anything is tapped.
        assertNotNull(TestSupport.findText(requests, "已同意"));

        RecyclerView rows = requests.findViewById(R.id.rv_group_apply_message);
        // Agreeing on the first row sends status=1.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_group_message_agree).performClick();
        TestSupport.idle();
        assertEquals("1", posted("im/group/groupapply/audit.do").get("status"));
        // Measuring and laying out at a fixed 1080×1920 makes the list bind its rows again.
        // findViewHolderForAdapterPosition then returns a holder reflecting the updated data.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920); // the list read again
        assertNotNull(TestSupport.findText(rows.findViewHolderForAdapterPosition(0).itemView, "已同意"));
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_group_message_disagree).performClick();
        TestSupport.idle();
        // Refusing the same row sends status=2 and applyId=1, so the first row is request 1.
        assertEquals("2", posted("im/group/groupapply/audit.do").get("status"));
        assertEquals("1", posted("im/group/groupapply/audit.do").get("applyId"));
    }

    @Test
    public void aFileSentInAGroupChatShowsInIt() throws IOException {
        ConversationActivity chat = chat("g20001").get();
        // A small UTF-8 text file is written into the chat's cache directory so that a real file
        // can be returned as the pick result.
        File file = new File(chat.getCacheDir(), "赛程表.txt");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("周六 20:00".getBytes("UTF-8"));
        }
        // The plugin toggle opens the extension panel, where the file entry is tapped.
        chat.findViewById(R.id.rc_plugin_toggle).performClick();
        tap(chat, "文件");
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        TestSupport.idle();

        // The sent file's name must then appear in the chat.
        assertNotNull(TestSupport.findText(chat, "赛程表.txt"));
    }
}
