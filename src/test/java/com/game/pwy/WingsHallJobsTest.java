/*
 * Robolectric tests of the club tab inside MainActivity. `setUp` builds the main screen with the
 * needed permissions, skips the start-up invite prompt and opens the club tab. Each test then
 * picks a grid tile with `tab(i)` and checks the screens and the requests that `server` recorded.
 * Several tests recreate the activity to confirm that restored fragments are reused rather than
 * added again. `started`, `pick`, `up` and `items` read started intents, turn picker wheels, find
 * views and count adapter data.
 */
package com.game.pwy;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.game.pwy.mvp.ui.activity.MainActivity;
import com.game.pwy.mvp.ui.activity.WingsActivity;
import com.game.pwy.mvp.ui.fragment.MineWingsFragment;
import com.game.pwy.mvp.ui.fragment.WingsFragment;
import com.game.pwy.mvp.ui.fragment.WingsHallFragment;
import com.game.pwy.mvp.ui.fragment.WingsNickNameFragment;
import com.game.pwy.mvp.ui.fragment.WingsNewsFragment;
import com.game.pwy.mvp.ui.fragment.WingsProspectFragment;
import com.game.pwy.mvp.ui.fragment.WingsRaceCenterListFragment;
import com.game.pwy.mvp.ui.fragment.WingsRaceResultFragment;
import com.game.pwy.mvp.ui.fragment.WingsRaceVideoFragment;
import com.game.pwy.mvp.ui.fragment.WingsRankingListFragment;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import static com.game.pwy.TestGameApplication.server;
import static com.game.pwy.WingsClubJobsTest.row;
import static com.game.pwy.WingsJobsTest.clickInDialog;
import static com.game.pwy.WingsJobsTest.find;
import static com.game.pwy.WingsJobsTest.inDialog;
import static com.game.pwy.WingsJobsTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The club tab of the main screen: hall, my club, race centre, results, videos, rankings, news and prospect. */
@RunWith(RobolectricTestRunner.class)
public class WingsHallJobsTest {
    /**
     * The controller is kept so tests can recreate the activity. After a recreate, `main` must be
     * read again from `screen.get()`, because the old instance is gone.
     */
    private ActivityController<MainActivity> screen;
    private MainActivity main;

    @Before
    public void setUp() {
        TestSupport.signIn("u10000");
        // Overlay drawing and the location and storage permissions are granted before
        // `MainActivity` is built, because its setup runs inside `setup()` below.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        main = screen.get();
        TestSupport.idle();
        main.findViewById(R.id.tv_jump).performClick(); // skips the invite code asked at start
        // Selects the club tab of the main menu, which shows `WingsFragment` and its hall page.
        main.findViewById(R.id.home_menu_chat_room).performClick();
        TestSupport.idle();
    }

    /** Taps tile i of the club tab's grid (大厅, 赛事中心, 俱乐部, 排行榜, 资讯, 比赛结果, 精彩视频, 愿景展望). */
    private void tab(int i) {
        // `WingsFragment` is looked up on every call, so the helper still works after
        // `screen.recreate()` has replaced the fragments.
        WingsFragment wings = find(main.getSupportFragmentManager(), WingsFragment.class);
        row(wings.requireView().findViewById(R.id.rv_wings_tab), i).performClick();
        TestSupport.idle();
    }

    private static Intent started() {
        // Each call removes the next queued start intent, so two calls in a row return two
        // different intents. When nothing was started, the result is null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The latest picker's wheel of that tag turned to index (as a swipe does), then confirmed. */
    private static void pick(String wheelTag, int index) {
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        NumberPicker wheel = picker.findViewWithTag(wheelTag);
        // The old value is passed to the listener, which sees the same pair of values a swipe
        // would give.
        int old = wheel.getValue();
        wheel.setValue(index);
        // `setValue` alone fires no listener, so without this call the selection would never reach
        // the screen.
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, index);
        picker.findViewWithTag("btnSubmit").performClick();
        TestSupport.idle();
    }

    @Test
    public void theHallShowsBannerNoticeAndRecruitingAndOpensTheirLists() {
        WingsHallFragment hall = find(main.getSupportFragmentManager(), WingsHallFragment.class);
        View view = hall.requireView();
        assertNotNull(server.lastRequest("club/club/club/index.do"));
        // `getRealCount` counts the banner's own items and excludes any looping copies, so the
        // value is 2.
        assertEquals(2, ((Banner<?, ?>) view.findViewById(R.id.banner_wings_home)).getRealCount());
        assertEquals("本周六晚八点训练赛", ((TextView) view.findViewById(R.id.tv_wings_system_notice_content)).getText().toString());
        assertEquals("招募打野位", ((TextView) view.findViewById(R.id.tv_wings_recruit_hall_content)).getText().toString());
        View createRow = view.findViewById(R.id.rl_create_wings);
        // For someone already in a club, the create row reads 我的俱乐部 and offers no create action.
        assertNotNull(TestSupport.findText(createRow, "我的俱乐部"));
        assertNull(TestSupport.findText(createRow, "创建俱乐部"));

        view.findViewById(R.id.rl_wings_system_notice).performClick();
        assertEquals("EXTRA_KEY_WINGS_SYSTEM_NOTICE", started().getStringExtra("EXTRA_KEY_FRAGMENT"));
        view.findViewById(R.id.rl_wings_recruit).performClick();
        assertEquals("EXTRA_KEY_WINGS_SYSTEM_RECRUIT", started().getStringExtra("EXTRA_KEY_FRAGMENT"));
        view.findViewById(R.id.rl_create_wings).performClick();
        TestSupport.idle();
        // The create row shows `MineWingsFragment` inside the main screen instead of starting an
        // activity.
        assertFalse(find(main.getSupportFragmentManager(), MineWingsFragment.class).isHidden());
    }

    @Test
    public void myClubShowsItsDetailsAndAManagerSetsTheDeclarationAndNotice() {
        tab(2);
        MineWingsFragment club = find(main.getSupportFragmentManager(), MineWingsFragment.class);
        View view = club.requireView();
        assertNotNull(server.lastRequest("club/club/club/detail.do"));
        assertNotNull(TestSupport.findText(view, "星辰战队"));
        assertNotNull(TestSupport.findText(view, "C10001"));
        // The no-club block stays hidden while the detail request reports membership.
        assertFalse(view.findViewById(R.id.ll_no_wings).isShown());

        view.findViewById(R.id.tv_mine_wings_declaration).performClick();
        ((EditText) inDialog(R.id.et_wings_common_input_content)).setText("");
        // An empty declaration only shows a prompt, and the dialog stays open for the second
        // entry.
        clickInDialog(R.id.tv_wings_sure_dialog);
        assertNotNull(shown(main, "请输入俱乐部宣言"));
        ((EditText) inDialog(R.id.et_wings_common_input_content)).setText("冲击冠军");
        clickInDialog(R.id.tv_wings_sure_dialog);
        assertEquals("冲击冠军", server.lastRequest("club/club/club/modify.do").get("declaration"));

        view.findViewById(R.id.tv_mine_wings_publish).performClick();
        ((EditText) inDialog(R.id.et_wings_common_input_content)).setText("周日休赛");
        clickInDialog(R.id.tv_wings_sure_dialog);
        assertEquals("周日休赛", server.lastRequest("club/club/club/modify.do").get("notice"));
        // Saving the notice updates the on-screen notice text immediately as well as sending it.
        assertEquals("周日休赛", ((TextView) view.findViewById(R.id.tv_wings_system_notice_content)).getText().toString());

        // Out of the club (361), the club's block, notice included, is hidden.
        server.override("club/club/club/detail.do", "361", "未加入俱乐部");
        tab(0);
        tab(2);
        assertTrue(view.findViewById(R.id.ll_no_wings).isShown());
        // The notice saved above must no longer be anywhere in the view.
        assertNull(TestSupport.findText(view, "周日休赛"));
    }

    @Test
    public void theClubNicknameIsEditedOnMyPageAndMyClubReadsItBack() throws InterruptedException {
        tab(2);
        View club = find(main.getSupportFragmentManager(), MineWingsFragment.class).requireView();
        club.findViewById(R.id.tv_mine_wings_mine_pager).performClick();
        // `putExtras` copies the started intent's extras onto an explicit `WingsActivity` intent,
        // so Robolectric can build the page the tap asked for.
        ActivityController<WingsActivity> pageScreen = Robolectric.buildActivity(WingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WingsActivity.class).putExtras(started())).setup();
        TestSupport.idle();
        WingsActivity page = pageScreen.get();
        // An income of 20.0 is shown without its trailing zero.
        assertEquals("20", ((TextView) page.findViewById(R.id.tv_wings_mine_income)).getText().toString()); // 20.0 without its zero
        page.findViewById(R.id.htv_wings_mine_nick_name).performClick();
        TestSupport.idle();
        WingsNickNameFragment editor = find(page.getSupportFragmentManager(), WingsNickNameFragment.class);
        assertNotNull(shown(page, RuntimeEnvironment.getApplication().getString(R.string.personal_nick_name_hint)));

        ((EditText) editor.requireView().findViewById(R.id.et_personal_nick_name)).setText("阿暖");
        editor.requireView().findViewById(R.id.qmui_top_right_btn).performClick();
        TestSupport.idle();
        assertEquals("阿暖", server.lastRequest("club/user/clubuser/modify.do").get("nickname"));
        assertNotNull(shown(page, "阿暖"));
        // Recreating the page drops its views; the name must come back from saved or reloaded
        // state.
        pageScreen.recreate();
        TestSupport.idle();
        assertNotNull(shown(pageScreen.get(), "阿暖")); // the restored page keeps the edited name

        tab(0);
        tab(2); // my club read again
        Thread.sleep(1100); // its buttons take one tap a second, by the wall clock
        club.findViewById(R.id.tv_mine_wings_mine_pager).performClick();
        // The nickname edited on the page is passed on through the next intent that my club
        // starts.
        assertEquals("阿暖", started().getStringExtra("EXTRA_KEY_WINGS_NICK_NAME"));
    }

    @Test
    public void subsidyNeedsATypeFromThePicker() {
        tab(2);
        MineWingsFragment club = find(main.getSupportFragmentManager(), MineWingsFragment.class);
        club.requireView().findViewById(R.id.tv_mine_wings_helper).performClick();
        TestSupport.idle();
        ((EditText) main.findViewById(R.id.et_wings_subsidize_amount)).setText("50");
        ((EditText) main.findViewById(R.id.et_wings_subsidize_dialog_remark)).setText("比赛路费");
        // With an amount and a remark but no type, the tap only prompts and nothing is sent.
        main.findViewById(R.id.tv_wings_sure_dialog).performClick();
        assertNotNull(shown(main, "请选择赞助类别"));
        assertNull(server.lastRequest("club/account/clubsupport/support.do"));

        main.findViewById(R.id.tv_wings_subsidize_dialog_type).performClick();
        pick("options1", 1);
        // Wheel index 1 shows 活动补助 and is sent as type "2".
        assertEquals("活动补助", ((TextView) main.findViewById(R.id.tv_wings_subsidize_dialog_type)).getText().toString());
        main.findViewById(R.id.tv_wings_sure_dialog).performClick();
        TestSupport.idle();

        Map<String, String> support = server.lastRequest("club/account/clubsupport/support.do");
        // The amount "50" is sent as "50.0" after it is parsed as a number.
        assertEquals("50.0", support.get("money"));
        assertEquals("2", support.get("type"));
        assertEquals("比赛路费", support.get("note"));
    }

    @Test
    public void theRaceCentreListsRacesByGameShowsTheRulesAndSignsATeamUp() {
        tab(1);
        WingsRaceCenterListFragment races = find(main.getSupportFragmentManager(), WingsRaceCenterListFragment.class);
        RecyclerView levels = races.requireView().findViewById(R.id.rv_wings_race_center_list);
        assertNotNull(TestSupport.findText(levels, "王者荣耀-初级赛"));
        // re-created by the system, the centre shows its restored page, none added over it
        screen.recreate();
        main = screen.get();
        main.findViewById(R.id.tv_jump).performClick();
        main.findViewById(R.id.home_menu_chat_room).performClick();
        tab(1);
        // Exactly one child page after the restore shows that the centre reused its restored page
        // and added no copy.
        assertEquals(1, find(main.getSupportFragmentManager(), com.game.pwy.mvp.ui.fragment.WingsRaceCenterFragment.class)
                .getChildFragmentManager().getFragments().size());
        races = find(main.getSupportFragmentManager(), WingsRaceCenterListFragment.class);
        levels = races.requireView().findViewById(R.id.rv_wings_race_center_list);
        // Expanding a level loads its races, and game type "1" shows this first page is 王者荣耀.
        row(levels, 0).findViewById(R.id.rl_wings_race_father_container).performClick();
        TestSupport.idle();
        assertEquals("1", server.lastRequest("club/game/clubgame/listGame.do").get("gameType"));

        RecyclerView list = row(levels, 0).findViewById(R.id.rv_race_common_child);
        row(list, 0).findViewById(R.id.qbtn_wings_race_regulation).performClick();
        TestSupport.idle();
        assertEquals("1", server.lastRequest("club/game/clubgame/listGameReward.do").get("gameId"));
        android.view.ViewGroup places = main.findViewById(R.id.rl_race_award_container);
        assertNotNull(TestSupport.findText(places, "200")); // 六月周赛's own three places
        // The award container holds one child per place of this race, so the race has three
        // places.
        assertEquals(3, places.getChildCount());
        main.findViewById(R.id.iv_close_wings_dialog).performClick();
        // Closing the dialog plays an animation, and one second of looper time lets it finish
        // before the next dialog opens.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the dialog's closing animation

        row(list, 0).findViewById(R.id.qbtn_wings_race_sign_up).performClick();
        TestSupport.idle();
        main.findViewById(R.id.tv_wings_group_dialog_type).performClick();
        // Index 0 of the team wheel is sent below as team id "1".
        pick("options1", 0); // 一队, the club's one team of this game
        main.findViewById(R.id.tv_wings_sure_dialog).performClick();
        TestSupport.idle();
        Map<String, String> enroll = server.lastRequest("club/match/match/enroll.do");
        assertEquals("1", enroll.get("gameId"));
        assertEquals("1", enroll.get("teamId"));
    }

    @Test
    public void resultsFollowTheTypeAndDateFiltersAndOpenTheDetail() {
        tab(5);
        WingsRaceResultFragment results = find(main.getSupportFragmentManager(), WingsRaceResultFragment.class);
        View view = results.requireView();
        view.findViewById(R.id.tv_race_result_type_filter).performClick();
        pick("options1", 1);
        view.findViewById(R.id.tv_race_result_time_filter).performClick();
        // `pick` passes its number straight to `setValue`, so the date wheels get 2021, 6 and 19
        // as values, not as positions.
        pick("year", 2021);
        view.findViewById(R.id.tv_race_result_time_filter).performClick();
        pick("month", 6);
        view.findViewById(R.id.tv_race_result_time_filter).performClick();
        pick("day", 19);
        String date = ((TextView) view.findViewById(R.id.tv_race_result_time_filter)).getText().toString();
        // The chosen date is shown as yyyy-MM-dd and is sent unchanged as `gameDate`.
        assertEquals("2021-06-19", date);

        RecyclerView levels = view.findViewById(R.id.rv_wings_race_result);
        assertNotNull(TestSupport.findText(levels, "和平精英-初级赛"));
        row(levels, 0).findViewById(R.id.rl_wings_race_father_container).performClick();
        TestSupport.idle();
        Map<String, String> asked = server.lastRequest("club/match/match/result.do");
        // Wheel index 1 of the type filter is sent as game type "2".
        assertEquals("2", asked.get("gameType"));
        assertEquals("1", asked.get("gameLevel"));
        assertEquals(date, asked.get("gameDate"));

        RecyclerView cards = row(levels, 0).findViewById(R.id.rv_race_common_child);
        assertNotNull(TestSupport.findText(row(cards, 0), "M0619")); // 吃鸡邀请赛, of that day
        row(cards, 0).findViewById(R.id.qbtn_wings_race_detail).performClick();
        Intent detail = started();
        assertEquals("EXTRA_KEY_WINGS_RACE_DETAIL", detail.getStringExtra("EXTRA_KEY_FRAGMENT"));
        // The detail intent is opened as its own `WingsActivity` to check the podium it shows.
        WingsActivity podium = WingsJobsTest.open(detail);
        assertNotNull(shown(podium, "烈焰战队"));
    }

    @Test
    public void highlightVideosPlayTheTappedVideo() {
        tab(6);
        WingsRaceVideoFragment videos = find(main.getSupportFragmentManager(), WingsRaceVideoFragment.class);
        // The video list starts from page "1".
        assertEquals("1", server.lastRequest("club/system/clubgamevideo/page.do").get("pageNo"));
        row(videos.requireView().findViewById(R.id.rv_wings_race_video), 0).performClick();
        Intent play = started();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        // A tapped video is handed to an ACTION_VIEW intent whose data is the video's address.
        assertEquals(true, play.getDataString().endsWith("media/race-1.mp4"));
    }

    @Test
    public void theThreeRankingsAskForTheirTypes() {
        tab(3);
        WingsRankingListFragment ranks = find(main.getSupportFragmentManager(), WingsRankingListFragment.class);
        // Page 0 of the rankings asks for type "2", page 1 for "0" and page 2 for "1", so the
        // pages are not in type order.
        assertEquals("2", server.lastRequest("club/rank/clubrank/list.do").get("type"));
        assertNotNull(TestSupport.findText(ranks.requireView(), "烈焰战队"));
        ViewPager pages = ranks.requireView().findViewById(R.id.view_pager_wings_rank_list);
        pages.setCurrentItem(1);
        TestSupport.idle();
        assertEquals("0", server.lastRequest("club/rank/clubrank/list.do").get("type"));
        pages.setCurrentItem(2);
        TestSupport.idle();
        assertEquals("1", server.lastRequest("club/rank/clubrank/list.do").get("type"));

        screen.recreate();
        // The club tab is tapped on the recreated instance from `screen.get()`; the `main` field
        // still refers to the old instance here.
        screen.get().findViewById(R.id.home_menu_chat_room).performClick();
        TestSupport.idle();
        ranks = find(screen.get().getSupportFragmentManager(), WingsRankingListFragment.class);
        assertNotNull(TestSupport.findText(ranks.requireView(), "奖金总额")); // the restored award page's title
    }

    @Test
    public void theNewsAndProspectTilesShowTheirPages() {
        tab(4);
        assertFalse(find(main.getSupportFragmentManager(), WingsNewsFragment.class).isHidden());
        tab(7);
        assertFalse(find(main.getSupportFragmentManager(), WingsProspectFragment.class).isHidden());
        // Showing one tile's page hides the page that was shown before it.
        assertEquals(true, find(main.getSupportFragmentManager(), WingsNewsFragment.class).isHidden());

        screen.recreate();
        main = screen.get();
        main.findViewById(R.id.home_menu_chat_room).performClick();
        TestSupport.idle();
        WingsFragment wings = find(main.getSupportFragmentManager(), WingsFragment.class);
        // Eight child fragments, one per grid tile, show that the restore reused the pages instead
        // of adding more.
        assertEquals(8, wings.getChildFragmentManager().getFragments().size()); // the restored pages, none added over them
        tab(0);
        find(wings.getChildFragmentManager(), WingsHallFragment.class).requireView().findViewById(R.id.rl_create_wings).performClick();
        TestSupport.idle();
        assertFalse(find(wings.getChildFragmentManager(), MineWingsFragment.class).isHidden());
    }

    /** The nearest view of that id, from a view up through its parents. */
    private static View up(View view, int id) {
        // Climbs one parent at a time until the current view's subtree holds the id, then returns
        // the first match in that subtree. If no ancestor holds it, the walk ends at a non-View
        // parent and the cast throws.
        while (view.findViewById(id) == null) {
            view = (View) view.getParent();
        }
        return view.findViewById(id);
    }

    @Test
    public void aSignUpJoinsMyRacesAndAGameWhoseTeamIsDismissedOffersNone() {
        // This class's setup writes no profession, so the boss value is stored here before the
        // team screen is opened.
        com.blankj.utilcode.util.SPUtils.getInstance().put("WINGS_PROFESSION", 99);
        // Opens team 2's detail directly by its extras, without going through the club screens.
        WingsActivity team = WingsJobsTest.open(new Intent().putExtra("EXTRA_KEY_FRAGMENT", "EXTRA_KEY_WINGS_GROUP_DETAIL")
                .putExtra("EXTRA_KEY_WINGS_GROUP_ID", "2").putExtra("EXTRA_KEY_TOP_TITLE", "二队"));
        // The dismissed team is the club's only 和平精英 team, which the second sign-up below relies
        // on.
        WingsJobsTest.click(team, "解散战队"); // 和平精英's one team
        tab(1);
        RecyclerView kings = find(main.getSupportFragmentManager(), WingsRaceCenterListFragment.class).requireView().findViewById(R.id.rv_wings_race_center_list);
        row(kings, 1).findViewById(R.id.rl_wings_race_father_container).performClick(); // 王者荣耀-高级赛
        TestSupport.idle();
        row(row(kings, 1).findViewById(R.id.rv_race_common_child), 0).findViewById(R.id.qbtn_wings_race_sign_up).performClick(); // 夏季联赛
        TestSupport.idle();
        main.findViewById(R.id.tv_wings_group_dialog_type).performClick();
        pick("options1", 0);
        main.findViewById(R.id.tv_wings_sure_dialog).performClick();
        TestSupport.idle();
        // The sign-up for this race is sent with game id "2".
        assertEquals("2", server.lastRequest("club/match/match/enroll.do").get("gameId"));

        TestSupport.findText(main.findViewById(R.id.magic_indicator_race_center), "和平精英").performClick();
        TestSupport.idle();
        RecyclerView pubg = find(main.getSupportFragmentManager(), com.game.pwy.mvp.ui.fragment.WingsRaceCenterFragment.class)
                .getChildFragmentManager().getFragments().get(1).requireView().findViewById(R.id.rv_wings_race_center_list);
        row(pubg, 0).findViewById(R.id.rl_wings_race_father_container).performClick(); // 和平精英-初级赛
        TestSupport.idle();
        row(row(pubg, 0).findViewById(R.id.rv_race_common_child), 0).findViewById(R.id.qbtn_wings_race_sign_up).performClick(); // 吃鸡邀请赛
        TestSupport.idle();
        // With no team left for that game, signing up only shows this prompt.
        assertNotNull(shown(main, "俱乐部暂无该游戏战队"));

        // my races list the new sign-up
        WingsActivity mine = WingsJobsTest.open("EXTRA_KEY_MINE_JOIN_RACE");
        RecyclerView levels = find(mine.getSupportFragmentManager(), com.game.pwy.mvp.ui.fragment.WingsMineRaceListFragment.class)
                .requireView().findViewById(R.id.rv_wings_race_center_list);
        row(levels, 2).findViewById(R.id.rl_wings_race_father_container).performClick(); // 高级赛
        TestSupport.idle();
        // The 高级赛 level in my races now holds exactly the one race signed up for above.
        assertEquals(1, ((RecyclerView) row(levels, 2).findViewById(R.id.rv_race_common_child)).getAdapter().getItemCount()); // 夏季联赛
        assertNotNull(TestSupport.findText(row(levels, 2), "报名中"));
        assertNotNull(TestSupport.findText(row(levels, 2), "2021-06-12")); // 夏季联赛's date, as in the race centre
    }

    @Test
    public void aClubCreatedOutsideAnyIsMineWithItsOwnNumberAndDateAndMeAloneInIt() throws Exception {
        java.lang.reflect.Field data = server.getClass().getDeclaredField("data"); // the stand-in's account as one in no club
        data.setAccessible(true);
        // Reflection reaches the server's private data field and edits its first home record in
        // place.
        com.google.gson.JsonObject home = ((com.google.gson.JsonObject) data.get(server)).getAsJsonObject("records")
                .getAsJsonArray("WingsHomeData").get(0).getAsJsonObject();
        // Status and position 0 make the hall treat the account as outside any club, so the create
        // row offers creation.
        home.addProperty("status", 0);
        home.addProperty("position", 0);
        tab(2);
        // Visiting tile 2 and coming back to tile 0 makes the hall read the edited record.
        tab(0);
        View tile = find(main.getSupportFragmentManager(), WingsHallFragment.class).requireView().findViewById(R.id.rl_create_wings);
        assertNotNull(TestSupport.findText(tile, "创建俱乐部"));
        tile.performClick();
        WingsActivity create = WingsJobsTest.open(started());
        // The result is fed straight to the fragment with request code 100 and a file Uri, as if
        // an image picker had returned.
        find(create.getSupportFragmentManager(), com.game.pwy.mvp.ui.fragment.CreateWingsFragment.class).onActivityResult(100,
                android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(WingsJobsTest.image())));
        ((EditText) create.findViewById(R.id.et_create_wings_name)).setText("新星俱乐部");
        ((EditText) create.findViewById(R.id.et_create_wings_introduce)).setText("一起玩");
        create.findViewById(R.id.qbtn_create_wings).performClick();
        // The save request runs in the background, so the test waits for it instead of idling the
        // looper.
        TestSupport.awaitRequest("club/club/club/save.do");

        tab(2);
        View club = find(main.getSupportFragmentManager(), MineWingsFragment.class).requireView();
        // The club number is read without its "ID：" prefix, so it can be compared and searched.
        String number = ((TextView) club.findViewById(R.id.tv_mine_wings_id)).getText().toString().replace("ID：", "");
        assertNotNull(TestSupport.findText(club, "新星俱乐部"));
        assertFalse(number, number.equals("C10001"));
        // The creation date is today's in yyyy/MM/dd form, so the check depends on the run date.
        assertNotNull(TestSupport.findText(club, "创建日期：" + new SimpleDateFormat("yyyy/MM/dd").format(new Date())));
        assertNotNull(TestSupport.findText(club, "俱乐部人数：1"));
        assertNotNull(TestSupport.findText(club, "俱乐部资金：0"));
        assertNotNull(TestSupport.findText(club, "俱乐部积分：0"));
        tab(0);
        assertNotNull(TestSupport.findText(tile, "我的俱乐部")); // and I am its boss
        // The creator's stored profession becomes 99, the boss value used by the club tests.
        assertEquals(99, com.blankj.utilcode.util.SPUtils.getInstance().getInt("WINGS_PROFESSION"));

        WingsActivity all = WingsJobsTest.open("EXTRA_KEY_WINGS_TOTAL_LIST");
        all.findViewById(R.id.rl_wings_search_container).performClick();
        TestSupport.idle();
        View search = find(all.getSupportFragmentManager(), com.game.pwy.mvp.ui.fragment.WingsSearchListFragment.class).requireView();
        ((EditText) search.findViewById(R.id.et_wings_search)).setText(number);
        ((EditText) search.findViewById(R.id.et_wings_search)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        TestSupport.idle();
        assertNotNull(TestSupport.rowWith(search.findViewById(R.id.rv_wings_search_list), "新星俱乐部"));

        // nothing of another club: no fund or point bills, teams, applications or race sign-ups
        WingsActivity function = WingsJobsTest.open("EXTRA_KEY_WINGS_FUNCTION");
        assertEquals(0, items(find(function.getSupportFragmentManager(), com.game.pwy.mvp.ui.fragment.WingsWalletBillFragment.class)
                .requireView().findViewById(R.id.rv_wallet_bill)));
        WingsJobsTest.click(function, "积分明细");
        assertEquals(0, items(find(function.getSupportFragmentManager(), com.game.pwy.mvp.ui.fragment.WingsPointBillFragment.class)
                .requireView().findViewById(R.id.rv_wallet_bill)));
        WingsJobsTest.click(function, "成员管理");
        RecyclerView members = function.findViewById(R.id.rv_wings_member_manage_list);
        // The only member is the creator, listed as 老板.
        assertEquals(1, items(members));
        assertNotNull(TestSupport.findText(TestSupport.rowWith(members, "小暖"), "老板"));
        WingsClubJobsTest.page(function, R.id.view_pager_wings_member_manager_container, 1);
        assertEquals(0, items(find(function.getSupportFragmentManager(), com.game.pwy.mvp.ui.fragment.WingsGroupManageListFragment.class)
                .requireView().findViewById(R.id.rv_wings_member_manage_list)));
        WingsClubJobsTest.page(function, R.id.view_pager_wings_member_manager_container, 2);
        assertEquals(0, items(find(function.getSupportFragmentManager(), com.game.pwy.mvp.ui.fragment.WingsGroupApplyListFragment.class)
                .requireView().findViewById(R.id.rv_wings_member_manage_list)));
        WingsActivity mine = WingsJobsTest.open("EXTRA_KEY_MINE_JOIN_RACE");
        RecyclerView levels = find(mine.getSupportFragmentManager(), com.game.pwy.mvp.ui.fragment.WingsMineRaceListFragment.class)
                .requireView().findViewById(R.id.rv_wings_race_center_list);
        row(levels, 1).findViewById(R.id.rl_wings_race_father_container).performClick(); // 六月周赛's level
        TestSupport.idle();
        // The level is expanded, but a new club has no sign-ups in it.
        assertEquals(0, ((RecyclerView) row(levels, 1).findViewById(R.id.rv_race_common_child)).getAdapter().getItemCount());
    }

    private static int items(RecyclerView list) {
        // Counts the adapter's data and not `getItemCount`, which would also count a header row
        // such as the one an empty team list shows.
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    @Test
    public void recommendedAndRankedClubsCarryTheirOwnNumbers() {
        WingsHallFragment hall = find(main.getSupportFragmentManager(), WingsHallFragment.class);
        row(hall.requireView().findViewById(R.id.rv_wings_hall_recommend_wings), 0).performClick(); // 烈焰战队
        WingsActivity join = WingsJobsTest.open(started());
        // The recommended club is opened by its own number, C10002, not by the current club's.
        assertEquals("C10002", server.lastRequest("club/club/club/detailByTeamNo.do").get("teamNo"));
        assertNotNull(shown(join, "人数：20"));

        tab(3);
        WingsRankingListFragment ranks = find(main.getSupportFragmentManager(), WingsRankingListFragment.class);
        // `up` climbs from the club's name to the nearest row that holds the number view, so the
        // number read belongs to that same ranking row.
        assertEquals("C10002", ((TextView) up(TestSupport.findText(ranks.requireView(), "烈焰战队"), R.id.tv_wings_wings_rank_group_id)).getText().toString());
        ((ViewPager) ranks.requireView().findViewById(R.id.view_pager_wings_rank_list)).setCurrentItem(1);
        TestSupport.idle();
        RecyclerView funds = ranks.getChildFragmentManager().getFragments().get(1).requireView().findViewById(R.id.rv_wings_rank_child_list);
        // The funds page lists the club with the most funds first.
        assertEquals("追风战队", ((com.game.pwy.http.entity.result.WingsRankListData) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) funds.getAdapter())
                .getData().get(0)).getName()); // the most funds
    }
}
