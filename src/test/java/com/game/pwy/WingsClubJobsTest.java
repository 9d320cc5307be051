/*
 * Robolectric tests that drive the club screens of WingsActivity as a signed-in boss. Each test
 * taps views, then checks the parameters that `server.lastRequest` recorded for an endpoint and
 * what the lists show afterwards. `setUp` stores the membership and profession flags in `SPUtils`
 * before every test, so each screen opens with the boss's controls. The static helpers `row`,
 * `filter`, `tapTag`, `page` and `click` lay out lists, tap views and then drain the main looper
 * through `TestSupport.idle`. `row` and `page` are also reused by the hall tests.
 */
package com.game.pwy;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.game.pwy.http.entity.result.WalletBillListData;
import com.game.pwy.http.entity.result.WingsPointListData;
import com.game.pwy.mvp.ui.activity.WingsActivity;
import com.game.pwy.mvp.ui.fragment.WingsGroupApplyListFragment;
import com.game.pwy.mvp.ui.fragment.WingsGroupInviteUserFragment;
import com.game.pwy.mvp.ui.fragment.WingsGroupManageListFragment;
import com.game.pwy.mvp.ui.fragment.WingsMemberManageListFragment;
import com.game.pwy.mvp.ui.fragment.WingsPointBillFragment;
import com.game.pwy.mvp.ui.fragment.WingsPublishReceiverFragment;
import com.game.pwy.mvp.ui.fragment.WingsRaceAwardListFragment;
import com.game.pwy.mvp.ui.fragment.WingsWalletBillFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static com.game.pwy.TestGameApplication.server;
import static com.game.pwy.WingsJobsTest.clickInDialog;
import static com.game.pwy.WingsJobsTest.find;
import static com.game.pwy.WingsJobsTest.open;
import static com.game.pwy.WingsJobsTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My club's screens for a club boss: management, bills, awards, recruiting, applications and notices. */
@RunWith(RobolectricTestRunner.class)
public class WingsClubJobsTest {
    @Before
    public void setUp() {
        // Signing in comes first so that the flags below are written for this account's session.
        TestSupport.signIn("u10000");
        SPUtils.getInstance().put("IS_ADD_WINGS", true);
        // 99 is the profession value the hall tests assert for a club's creator, so these screens
        // open as the boss's and show the management buttons.
        SPUtils.getInstance().put("WINGS_PROFESSION", 99);
    }

    /** The row views of a list, laid out as on a phone screen. */
    static View row(RecyclerView list, int position) {
        // A RecyclerView binds no holders until it is measured and laid out. Exact 1080 by 1920
        // specs give it a phone-sized viewport, and only positions that fit in it get a holder.
        // For any other position `findViewHolderForAdapterPosition` returns null and the
        // `.itemView` call throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Reads one month label per adapter item, because a bill adapter's data holds one section per
     * month. A result such as ["2021年6月", "2021年5月"] shows that each month appears once. Any item
     * that is not a `WalletBillListData` is cast to `WingsPointListData`, so any other type throws
     * `ClassCastException`.
     */
    static List<String> months(BaseQuickAdapter<?, ?> adapter) {
        List<String> months = new ArrayList<>();
        for (Object section : adapter.getData()) {
            months.add(section instanceof WalletBillListData ? ((WalletBillListData) section).getMouthStr() : ((WingsPointListData) section).getMouthStr());
        }
        return months;
    }

    @Test
    public void theFundAndPointBillsGroupEachMonthOnce() {
        WingsActivity activity = open("EXTRA_KEY_WINGS_FUNCTION");
        WingsWalletBillFragment funds = find(activity.getSupportFragmentManager(), WingsWalletBillFragment.class);
        RecyclerView fundList = funds.requireView().findViewById(R.id.rv_wallet_bill);
        assertEquals(List.of("2021年6月", "2021年5月"), months((BaseQuickAdapter<?, ?>) fundList.getAdapter()));
        filter(activity, fundList, "战队补助"); // the one subsidy, of 30 May
        assertEquals(List.of("2021年5月"), months((BaseQuickAdapter<?, ?>) fundList.getAdapter()));

        click(activity, "积分明细");
        WingsPointBillFragment points = find(activity.getSupportFragmentManager(), WingsPointBillFragment.class);
        RecyclerView pointList = points.requireView().findViewById(R.id.rv_wallet_bill);
        assertEquals(List.of("2021年6月", "2021年5月"), months((BaseQuickAdapter<?, ?>) pointList.getAdapter()));
        filter(activity, pointList, "积分兑换"); // the one exchange, of 28 May
        assertEquals(List.of("2021年5月"), months((BaseQuickAdapter<?, ?>) pointList.getAdapter()));
    }

    /** Opens a bill list's filter sheet from its first month's header and taps the tag of that text. */
    static void filter(android.app.Activity activity, RecyclerView bills, String tag) {
        // The filter button sits in the first month's header row, so the list is laid out first to
        // get that row. `idle` lets the sheet appear before its tags are searched.
        row(bills, 0).findViewById(R.id.tv_wings_bill_filter).performClick();
        TestSupport.idle();
        tapTag(activity, tag);
    }

    /** Taps the tag of that text in the bill filter sheet opened last. */
    static void tapTag(android.app.Activity activity, String tag) {
        ArrayList<View> found = new ArrayList<>();
        // `FIND_VIEWS_WITH_TEXT` matches case-insensitive substrings, so `found` can hold views
        // whose text merely contains the tag.
        activity.getWindow().getDecorView().findViewsWithText(found, tag, View.FIND_VIEWS_WITH_TEXT);
        View view = null;
        for (View each : found) {
            // Keeps the last view that is a tag checkbox with exactly this text. If none matches,
            // `view` stays null and the loop below throws.
            view = each.getId() == R.id.cb_check_detail && ((TextView) each).getText().toString().equals(tag) ? each : view;
        }
        // The tag view itself may have no listener; the tap is taken by the nearest ancestor that
        // has one. If no ancestor has one, the walk reaches a non-View parent and the cast fails.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        TestSupport.idle();
    }

    /** What a tap on a tab title does: the pager shows that page. */
    static void page(WingsActivity activity, int pager, int index) {
        ((ViewPager) activity.findViewById(pager)).setCurrentItem(index);
        // `setCurrentItem` skips the tab title, and `idle` lets the newly selected page's fragment
        // load its list.
        TestSupport.idle();
    }

    static void click(WingsActivity activity, String text) {
        TextView tab = shown(activity, text);
        // The message names the missing label, so a failure says which text was not on screen.
        assertNotNull("no " + text, tab);
        tab.performClick();
        TestSupport.idle();
    }

    @Test
    public void distributingAnAwardSendsTheCheckedMembersAndAmount() {
        WingsActivity activity = open("EXTRA_KEY_WINGS_FUNCTION");
        click(activity, "奖励发放");
        WingsRaceAwardListFragment award = find(activity.getSupportFragmentManager(), WingsRaceAwardListFragment.class);
        RecyclerView members = award.requireView().findViewById(R.id.rv_wings_race_award);
        // nothing is sent until a member is checked
        assertFalse(award.requireView().findViewById(R.id.qtb_wings_award_amount_sure).isEnabled());
        // Position 1 is checked here; the request below shows it is member 10001.
        row(members, 1).findViewById(R.id.cb_wings_award).performClick();
        ((EditText) award.requireView().findViewById(R.id.et_wings_award_amount)).setText("05");
        award.requireView().findViewById(R.id.qtb_wings_award_amount_sure).performClick();
        TestSupport.idle();

        // With a single member checked, `userIds` holds just that one id, with no separator.
        assertEquals("10001", server.lastRequest("club/account/clubreward/reward.do").get("userIds"));
        // The entry "05" arrives as "5.0": the leading zero is dropped by parsing the text as a
        // number, which is then sent in decimal form.
        assertEquals("5.0", server.lastRequest("club/account/clubreward/reward.do").get("rewardMoney"));
    }

    @Test
    public void publishingARecruitNoticeNeedsText() {
        WingsActivity activity = open("EXTRA_KEY_WINGS_FUNCTION");
        click(activity, "发布招募");
        WingsPublishReceiverFragment publish = find(activity.getSupportFragmentManager(), WingsPublishReceiverFragment.class);
        publish.requireView().findViewById(R.id.qbtn_wings_publish_receiver_size).performClick();
        // With the text box empty, the tap only shows a prompt and no save request is recorded.
        assertNotNull(shown(activity, "请输入招募内容"));
        assertNull(server.lastRequest("club/system/clubrecruit/save.do"));

        ((EditText) publish.requireView().findViewById(R.id.et_wings_publish_receiver)).setText("招募打野");
        publish.requireView().findViewById(R.id.qbtn_wings_publish_receiver_size).performClick();
        TestSupport.idle();
        assertEquals("招募打野", server.lastRequest("club/system/clubrecruit/save.do").get("note"));
        RecyclerView hall = open("EXTRA_KEY_WINGS_SYSTEM_RECRUIT").findViewById(R.id.rv_wings_system_message);
        // The saved notice must appear in the recruit hall stamped with today's date in yyyy-MM-dd
        // form. The test therefore depends on the clock at run time.
        assertNotNull(TestSupport.findText(TestSupport.rowWith(hall, "招募打野"), new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())));
    }

    @Test
    public void aManagerAgreesToAJoinApplication() {
        WingsActivity activity = open("EXTRA_KEY_WINGS_FUNCTION");
        click(activity, "成员管理");
        page(activity, R.id.view_pager_wings_member_manager_container, 2); // the tab 申请
        WingsGroupApplyListFragment applications = find(activity.getSupportFragmentManager(), WingsGroupApplyListFragment.class);
        RecyclerView list = applications.requireView().findViewById(R.id.rv_wings_member_manage_list);
        row(list, 0).findViewById(R.id.qbtn_wings_apply_agree).performClick();
        TestSupport.idle();

        // Agreeing sends status "1", and row 0 is then redrawn to show the agreed state.
        assertEquals("1", server.lastRequest("club/user/clubuserapply/handler.do").get("status"));
        assertNotNull(TestSupport.findText(row(list, 0), "已同意"));
    }

    @Test
    public void theBossPromotesDemotesAndRemovesMembers() {
        WingsActivity activity = open("EXTRA_KEY_WINGS_FUNCTION");
        click(activity, "成员管理");
        WingsMemberManageListFragment members = find(activity.getSupportFragmentManager(), WingsMemberManageListFragment.class);
        RecyclerView list = members.requireView().findViewById(R.id.rv_wings_member_manage_list);
        // The club-wide member list hides the dismiss button, which belongs only to a team's
        // member list.
        assertEquals(View.GONE, members.requireView().findViewById(R.id.qtb_dismiss_wings_group).getVisibility()); // a team's button only
        // The count is taken before any change, so the removal below can be checked as exactly one
        // row fewer.
        int rows = list.getAdapter().getItemCount();
        row(list, 3).performClick(); // a 成员
        // On an ordinary member, the dialog's manager action promotes; on a 股东 the same action
        // demotes. This shows the action depends on the tapped member's role.
        clickInDialog(R.id.tv_wings_manager);
        assertEquals("10003", server.lastRequest("club/user/clubuser/setViceClub.do").get("userId"));
        assertNotNull(TestSupport.findText(row(list, 3), "股东"));
        row(list, 2).performClick(); // a 股东
        clickInDialog(R.id.tv_wings_manager);
        assertEquals("10002", server.lastRequest("club/user/clubuser/cancelViceClub.do").get("userId"));
        assertNotNull(TestSupport.findText(row(list, 2), "成员"));
        row(list, 1).performClick(); // a 队长
        clickInDialog(R.id.tv_wings_remove_member);
        assertEquals("10001", server.lastRequest("club/user/clubuser/deleteMember.do").get("userId"));
        // The row is removed from the adapter after the delete call, not only on the server.
        assertEquals(rows - 1, list.getAdapter().getItemCount());
    }

    @Test
    public void systemNoticesAndTheRecruitHallList() {
        WingsActivity notices = open("EXTRA_KEY_WINGS_SYSTEM_NOTICE");
        assertNotNull(shown(notices, "训练赛通知"));

        WingsActivity recruits = open("EXTRA_KEY_WINGS_SYSTEM_RECRUIT");
        assertNotNull(shown(recruits, "今晚一起开黑"));
    }

    @Test
    public void honoursShowThePlaces() {
        WingsActivity activity = open("EXTRA_KEY_WINGS_HONOR");
        assertNotNull(server.lastRequest("club/club/club/honour.do"));
        // Each place shows its count as "X n", for example "X 2" for the first place.
        assertEquals("X 2", ((TextView) activity.findViewById(R.id.tv_honor_one)).getText().toString());
        assertEquals("X 3", ((TextView) activity.findViewById(R.id.tv_honor_two)).getText().toString());
        assertEquals("X 1", ((TextView) activity.findViewById(R.id.tv_honor_three)).getText().toString());
        // Each count sits in its own place's card.
        assertEquals(activity.findViewById(R.id.qrl_one), activity.findViewById(R.id.tv_honor_one).getParent());
        assertEquals(activity.findViewById(R.id.qrl_two), activity.findViewById(R.id.tv_honor_two).getParent());
        assertEquals(activity.findViewById(R.id.qrl_three), activity.findViewById(R.id.tv_honor_three).getParent());
    }

    @Test
    public void theBossCreatesATeamAndLoadsMoreTeams() {
        WingsActivity activity = open("EXTRA_KEY_WINGS_FUNCTION");
        click(activity, "成员管理");
        page(activity, R.id.view_pager_wings_member_manager_container, 1); // the tab 分组
        WingsGroupManageListFragment teams = find(activity.getSupportFragmentManager(), WingsGroupManageListFragment.class);
        // The team name, game type and confirm controls live in the dialog, so they are looked up
        // through the window's decor view rather than a fragment.
        click(activity, "创建战队");
        ((EditText) activity.getWindow().getDecorView().findViewById(R.id.et_create_group_name)).setText("三队");
        activity.getWindow().getDecorView().findViewById(R.id.tv_create_group_type).performClick();
        TestSupport.idle();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        android.widget.NumberPicker wheel = picker.findViewWithTag("options1");
        wheel.setValue(1); // 和平精英, as a swipe turns it
        // `setValue` does not fire the value-change listener, so the listener is called by hand as
        // a swipe would call it. Without this, the picker would still report its old choice.
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, 0, 1);
        picker.findViewWithTag("btnSubmit").performClick();
        activity.getWindow().getDecorView().findViewById(R.id.tv_wings_sure_dialog).performClick();
        TestSupport.idle();
        assertEquals("三队", server.lastRequest("club/user/clubteam/create.do").get("teamName"));
        // Wheel index 1 is sent as game type "2", and the list row then shows 和平精英.
        assertEquals("2", server.lastRequest("club/user/clubteam/create.do").get("gameTypeId"));
        RecyclerView list = teams.requireView().findViewById(R.id.rv_wings_member_manage_list);
        assertNotNull(TestSupport.findText(row(list, 1), "三队"));
        assertNotNull(TestSupport.findText(row(list, 1), "和平精英"));
        // the new team is its own, with no members yet
        row(list, 1).performClick();
        WingsActivity team = open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        String teamId = server.lastRequest("club/user/clubteam/teamDetail.do").get("teamId");
        // Teams 1 and 2 already exist, so the team opened from the new row must carry a new id.
        assertFalse(teamId.equals("1") || teamId.equals("2"));
        RecyclerView members = find(team.getSupportFragmentManager(), WingsMemberManageListFragment.class).requireView().findViewById(R.id.rv_wings_member_manage_list);
        // An empty team's member list still holds its header item, so the count is 1 and not 0.
        assertEquals(1, members.getAdapter().getItemCount()); // the header alone

        // A 200-pixel-high viewport makes the list overflow the screen, which load-more needs
        // before it will fetch. The request then asks for page 2.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 200); // a list longer than the screen
        ((SmartRefreshLayout) teams.requireView().findViewById(R.id.srl_wings_member_manage_list)).autoLoadMore();
        TestSupport.idle();
        assertEquals("2", server.lastRequest("club/user/clubteam/teamList.do").get("pageNo"));
    }

    @Test
    public void aTeamGetsACaptainLosesAMemberInvitesAndIsDismissed() {
        WingsActivity club = open("EXTRA_KEY_WINGS_FUNCTION");
        click(club, "成员管理");
        page(club, R.id.view_pager_wings_member_manager_container, 1);
        WingsGroupManageListFragment teams = find(club.getSupportFragmentManager(), WingsGroupManageListFragment.class);
        // Row 2 is team 二队, whose detail request must carry team id "2".
        row(teams.requireView().findViewById(R.id.rv_wings_member_manage_list), 2).performClick(); // 二队, no captain yet
        WingsActivity activity = open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("2", server.lastRequest("club/user/clubteam/teamDetail.do").get("teamId"));

        WingsMemberManageListFragment members = find(activity.getSupportFragmentManager(), WingsMemberManageListFragment.class);
        RecyclerView list = members.requireView().findViewById(R.id.rv_wings_member_manage_list);
        // Row 1 is checked to be the expected member before acting on it; the requests below show
        // it is user 10003.
        assertNotNull(TestSupport.findText(row(list, 1), "北辰")); // member 10003 is pwy10003
        row(list, 1).performClick();
        clickInDialog(R.id.tv_wings_manager); // 设置队长
        assertEquals("10003", server.lastRequest("club/user/clubteam/setTeamHeard.do").get("userId"));
        // Setting a captain reloads the team, so the row now shows 队长, and cancelling removes that
        // label again.
        assertNotNull(TestSupport.findText(row(list, 1), "队长")); // the team read again
        row(list, 1).performClick();
        clickInDialog(R.id.tv_wings_manager); // 取消队长
        assertEquals("10003", server.lastRequest("club/user/clubteam/removeTeamHeard.do").get("userId"));
        assertNull(TestSupport.findText(row(list, 1), "队长"));
        row(list, 1).performClick();
        clickInDialog(R.id.tv_wings_remove_member);
        assertEquals("10003", server.lastRequest("club/user/clubteam/removeTeamMember.do").get("userId"));

        // The top-right button on a team's member list opens the invite list.
        members.requireView().findViewById(R.id.qmui_top_right_btn).performClick();
        TestSupport.idle();
        WingsGroupInviteUserFragment invite = find(activity.getSupportFragmentManager(), WingsGroupInviteUserFragment.class);
        RecyclerView free = invite.requireView().findViewById(R.id.rv_wings_group_invite_user);
        assertEquals(4, free.getAdapter().getItemCount()); // the header, 10003 just removed, 10004 and 10005: no one of a team
        assertNotNull(TestSupport.findText(row(free, 2), "糖糖"));
        // Row 2 of the invite list is the first member listed after 10003; the request below shows
        // it is 10004.
        row(free, 2).findViewById(R.id.cb_wings_group_invite_member).performClick();
        invite.requireView().findViewById(R.id.qmui_top_right_btn).performClick();
        TestSupport.idle();
        assertEquals("2", server.lastRequest("club/user/clubteam/joinTeam.do").get("teamId"));
        assertEquals("10004", server.lastRequest("club/user/clubteam/joinTeam.do").get("userIds"));
        // After joining, the team is read again, so the invited member shows in the member list.
        assertNotNull(TestSupport.findText(members.requireView(), "糖糖")); // the team read again

        click(activity, "解散战队");
        assertEquals("2", server.lastRequest("club/user/clubteam/dismiss.do").get("teamId"));
        // Dismissing the team ends its screen, so the activity is finishing.
        assertTrue(activity.isFinishing());
    }
}
