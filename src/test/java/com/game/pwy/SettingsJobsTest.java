/*
 * Robolectric tests for the settings host, applying as a god, the labor union and promotion, run
 * against the shared fake `server`. They reuse open and screen from PersonalJobsTest to start host
 * activities on a fragment key. Each test signs in as "u10000" first, then clicks views by id and
 * checks request parameters, preference values, top-bar titles and recorded starts. Some tests
 * move the main looper's clock with idleFor so delayed work runs.
 */
package com.game.pwy;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.game.pwy.http.entity.result.LaborUnionUserDetail;
import com.game.pwy.mvp.ui.activity.ApplyGameGodActivity;
import com.game.pwy.mvp.ui.activity.BootScreenActivity;
import com.game.pwy.mvp.ui.activity.LaborUnionActivity;
import com.game.pwy.mvp.ui.activity.MainActivity;
import com.game.pwy.mvp.ui.activity.SettingActivity;
import com.game.pwy.mvp.widget.HorizontalMessageWidget;
import com.game.pwy.mvp.widget.SideBar;
import com.qmuiteam.qmui.widget.QMUITopBar;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Map;

import static com.game.pwy.PersonalJobsTest.open;
import static com.game.pwy.PersonalJobsTest.screen;
import static com.game.pwy.TestGameApplication.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings, apply-god, labor-union and promotion jobs. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
    /**
     * Shadow of the application, whose queue of started intents is read after logout and from the
     * Mine tab.
     */
    private final ShadowApplication app = shadowOf((Application) RuntimeEnvironment.getApplication());

    @Before
    public void signIn() {
        TestSupport.signIn("u10000");
    }

    private static void click(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        TestSupport.idle();
    }

    @Test
    public void clearingTheCacheEmptiesItAndLogoutGoesBackToLogin() throws Exception {
        // A 4096-byte file is placed in the cache directory, so the row shows a nonzero size
        // before clearing.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cached.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        SettingActivity setting = open(SettingActivity.class, screen("EXTRA_KEY_SETTING"));
        HorizontalMessageWidget cacheRow = setting.findViewById(R.id.htv_clear_cache);
        String before = cacheRow.getRightStr().toString();
        click(setting, R.id.htv_clear_cache);
        assertFalse(cached.exists());
        // The size text must change after clearing. Its exact value is not checked.
        assertNotEquals(before, cacheRow.getRightStr().toString());

        click(setting, R.id.tv_login_out);
        // Logout leaves the stored token as an empty string, and the boot screen is started next.
        assertEquals("", SPUtils.getInstance().getString("SP_LOGIN_TOKEN"));
        assertEquals(BootScreenActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
    }

    /** The title of the settings host's one top bar, which its screens share. */
    private static String title(SettingActivity setting) {
        // The host's screens share one top bar, qtb_setting. A separate top_bar in the hierarchy
        // would mean a screen added its own.
        assertNull(setting.findViewById(R.id.top_bar));
        return ((QMUITopBar) setting.findViewById(R.id.qtb_setting)).getTitle().toString();
    }

    @Test
    public void theBoundPhoneIsChangedWithACode() {
        SettingActivity setting = open(SettingActivity.class, screen("EXTRA_KEY_SETTING"));
        assertEquals("设置", title(setting));
        click(setting, R.id.htv_account_and_security);
        assertEquals("账号与安全", title(setting));
        assertNotNull(TestSupport.findText(setting, "138****0000"));
        click(setting, R.id.htv_change_phone);
        // Each step down replaces the shared bar's title rather than adding a bar.
        assertEquals(setting.getString(R.string.reset_phone), title(setting));

        ((EditText) setting.findViewById(R.id.et_reset_phone)).setText("13800000000");
        // The first number, 13800000000, is refused with the new-phone hint.
        click(setting, R.id.qbtn_reset_phone_get_code);
        assertNotNull(TestSupport.shownText(setting, setting.getString(R.string.input_new_phone)));

        ((EditText) setting.findViewById(R.id.et_reset_phone)).setText("13911112222");
        click(setting, R.id.qbtn_reset_phone_get_code);
        // A different number is accepted and sent as phoneNo to request a code.
        assertEquals("13911112222", server.lastRequest("user/sendVerifyCode.do").get("phoneNo"));
        ((EditText) setting.findViewById(R.id.et_reset_phone_code)).setText("1234");
        click(setting, R.id.qbtn_reset_phone);
        assertEquals("1234", server.lastRequest("user/updatePhoneNo.do").get("code"));
        // A successful change stores the new number in preferences and returns to account and
        // security.
        assertEquals("13911112222", SPUtils.getInstance().getString("SP_LOGIN_PHONE"));
        assertEquals("账号与安全", title(setting));
        // Back from the bar pops to the settings screen inside the same activity, which stays
        // open.
        click(setting, R.id.qmui_topbar_item_left_back);
        assertEquals("设置", title(setting));
        assertFalse(setting.isFinishing());
    }

    @Test
    public void alipayIsBoundFromAccountSecurityWithTheBarsSaveIcon() {
        SettingActivity setting = open(SettingActivity.class, screen("EXTRA_KEY_SETTING"));
        click(setting, R.id.htv_account_and_security);
        click(setting, R.id.htv_bind_air_account);
        assertEquals(setting.getString(R.string.bind_air_account_hint), title(setting));
        ((EditText) setting.findViewById(R.id.et_air_pay_account)).setText("pay@example.com");
        // The save icon on the shared top bar submits the entered address as aliAccount.
        click(setting, R.id.qmui_top_right_btn);
        assertEquals("pay@example.com", server.lastRequest("bu/account/account/saveWithdrawAccount.do").get("aliAccount"));
    }

    @Test
    public void feedbackNeedsContentThenIsSent() {
        SettingActivity suggestion = open(SettingActivity.class, screen("EXTRA_FRAGMENT_SUGGESTION"));
        click(suggestion, R.id.qbtn_suggestion);
        // Empty content shows a hint and sends no feedback request.
        assertNotNull(TestSupport.shownText(suggestion, "请补充问题描述"));
        assertNull(server.lastRequest("bu/other/feedback/save.do"));
        // Four seconds of looper time run any delayed work, and the form must still be open
        // afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(suggestion.isFinishing()); // the hint leaves the form open

        ((EditText) suggestion.findViewById(R.id.et_suggestion_content)).setText("语音房偶尔断线");
        click(suggestion, R.id.qbtn_suggestion);
        assertEquals("语音房偶尔断线", server.lastRequest("bu/other/feedback/save.do").get("content"));
    }

    @Test
    public void applyGodListsTheGamesAndTheFormChecksItsFields() {
        ApplyGameGodActivity apply = open(ApplyGameGodActivity.class,
                new Intent().putExtra("EXTRA_KEY_IS_MINE_SKILL_LIST", false));
        TextView game = TestSupport.findText(apply, "王者荣耀");
        assertNotNull(game);
        ((android.view.View) game.getParent()).performClick();
        TestSupport.idle();
        // Opening 王者荣耀 asks for its details with gameId "1".
        assertEquals("1", server.lastRequest("bu/game/gameauth/authDetail.do").get("gameId"));
        assertNotNull(TestSupport.findText(apply, "微信区")); // the zones of this game

        click(apply, R.id.qbtn_submit_skill);
        // Submitting without a zone shows the zone hint, and no application is sent.
        assertNotNull(TestSupport.shownText(apply, "请选择游戏区服"));
        assertNull(server.lastRequest("bu/servicer/servicerapply/apply.do"));
    }

    @Test
    public void aSkillApplicationIsFilledAndSubmittedThenItsStatusShows() throws Exception {
        app.grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // Every media source reports 5000 ms, so the recorded voice is sent as voiceTime "5", the
        // duration in seconds.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        ApplyGameGodActivity apply = open(ApplyGameGodActivity.class,
                new Intent().putExtra("EXTRA_KEY_IS_MINE_SKILL_LIST", false));
        ((View) TestSupport.findText(apply, "和平精英").getParent()).performClick();
        TestSupport.idle();

        click(apply, R.id.rl_upload_image_container);
        TestSupport.shownText(apply, "从相册选择").performClick();
        // The host's part: the gallery returns one screenshot.
        File shot = new File(apply.getFilesDir(), "shot.jpg");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        // The screenshot reaches the activity through the intent it started for result.
        shadowOf(apply).receiveResult(shadowOf(apply).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(shot)));
        CheckBox record = apply.findViewById(R.id.cb_apply_skill_recoding);
        record.setChecked(true);
        // The checkbox is held on for three seconds of looper time, then turned off to stop the
        // recording.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        record.setChecked(false);
        TestSupport.idle();
        ((EditText) apply.findViewById(R.id.et_skill_introduce)).setText("国服前百打野");
        click(apply, R.id.qbtn_submit_skill);

        // awaitRequest is used because the application is sent after the image and voice uploads
        // finish.
        Map<String, String> sent = TestSupport.awaitRequest("bu/servicer/servicerapply/apply.do");
        assertEquals("2", sent.get("gameId"));
        assertEquals("国服前百打野", sent.get("note"));
        assertEquals("5", sent.get("voiceTime"));
        // Both image and voice are sent as URLs on the fake server, not as local paths.
        assertTrue(sent.get("imgUrl").startsWith(System.getProperty("pwy.server")));
        assertTrue(sent.get("voice").startsWith(System.getProperty("pwy.server")));

        assertNotNull(TestSupport.findText(apply, apply.getString(R.string.apply_skill_hint)));
        // After submitting, the hint page's back button finishes the activity.
        click(apply, R.id.tv_back);
        assertTrue(apply.isFinishing());

        // the games read again: 和平精英 is under review and no longer opens the form
        apply = open(ApplyGameGodActivity.class, new Intent().putExtra("EXTRA_KEY_IS_MINE_SKILL_LIST", false));
        ((View) TestSupport.findText(apply, "和平精英").getParent()).performClick();
        TestSupport.idle();
        // The reopened list refetches the games. Clicking the game under review shows no form, so
        // the submit button is absent.
        assertNull(apply.findViewById(R.id.qbtn_submit_skill));
    }

    @Test
    public void mySkillsAreListed() {
        ApplyGameGodActivity skills = open(ApplyGameGodActivity.class,
                new Intent().putExtra("EXTRA_KEY_IS_MINE_SKILL_LIST", true));
        // With the flag true the screen loads the user's skills from listSkills.
        assertNotNull(server.lastRequest("bu/servicer/servicerskills/listSkills.do"));
        TextView row = TestSupport.findText(skills, "王者荣耀");
        ((View) row.getParent()).performClick();
        TestSupport.idle();
        // Opening a skill asks for its detail by id and shows the form with a submit button.
        assertNotNull(server.lastRequest("bu/servicer/servicerskills/detail.do").get("id"));
        assertNotNull(skills.findViewById(R.id.qbtn_submit_skill));
    }

    @Test
    public void aUnionsMembersAreListedByLetterAndAnotherUnionIsAppliedTo() {
        LaborUnionActivity members = open(LaborUnionActivity.class, new Intent().putExtra("EXTRA_KEY_CHECK_SUCCESS", true));
        ListView list = members.findViewById(R.id.lv_labor_union_brand);
        // The members sorted by the pinyin of their names: 阿飞, 北辰, 鹿鹿, 老K, 糖糖.
        assertEquals("B", ((LaborUnionUserDetail) list.getAdapter().getItem(list.getHeaderViewsCount() + 1)).getSortLetters());
        SideBar sideBar = members.findViewById(R.id.side_bar_labor_union_brand);
        // The side bar is laid out 40 by 2700 px, so touch coordinates map onto its letters.
        sideBar.layout(0, 0, 40, 2700);
        // A touch at y 150 selects the letter "B", shown in the sort dialog text.
        sideBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 150, 0));
        assertEquals("B", ((TextView) members.findViewById(R.id.tv_labor_union_brand_sort_dialog)).getText().toString());
        // The list is scrolled to the first member under "B".
        assertEquals(list.getHeaderViewsCount() + 1, list.getSelectedItemPosition());

        // The union detail replies with code "256", so the Mine tab's union row opens the screen
        // for joining a union.
        server.override("bu/union/detail.do", "256", "未加入公会");
        MainActivity main = open(MainActivity.class, new Intent());
        click(main, R.id.home_mine);
        click(main, R.id.tv_mine_union);
        Intent union = app.getNextStartedActivity();
        assertEquals(LaborUnionActivity.class.getName(), union.getComponent().getClassName());

        LaborUnionActivity addUnion = open(LaborUnionActivity.class, union);
        click(addUnion, R.id.tv_add_labor_union);
        // Applying with an empty box shows the apply hint instead of sending.
        assertNotNull(TestSupport.shownText(addUnion, addUnion.getString(R.string.apply_union_hint)));
        ((EditText) addUnion.findViewById(R.id.et_add_labor_union)).setText("1");
        click(addUnion, R.id.tv_add_labor_union);
        assertEquals("1", server.lastRequest("bu/union/apply.do").get("unionId"));
        // A sent application sets the pending flag in preferences and shows a page with a back
        // button.
        assertTrue(SPUtils.getInstance().getBoolean("SP_APPLY_LABOR_UNION"));
        assertNotNull(addUnion.findViewById(R.id.tv_back));

        // Opening the union again while the application is pending shows the pending page.
        LaborUnionActivity pending = open(LaborUnionActivity.class, new Intent().putExtra("EXTRA_KEY_CHECK_SUCCESS", false));
        click(pending, R.id.tv_back);
        assertTrue(pending.isFinishing());
    }

    @Test
    public void theUnionsOwnDataHeadsItsMemberList() {
        LaborUnionActivity union = open(LaborUnionActivity.class, new Intent().putExtra("EXTRA_KEY_CHECK_SUCCESS", true));
        // With EXTRA_KEY_CHECK_SUCCESS true the list header shows the union's name, id and
        // introduction, each with its label.
        assertEquals("星光公会", ((TextView) union.findViewById(R.id.tv_union_header_name)).getText().toString());
        assertEquals("ID：1", ((TextView) union.findViewById(R.id.tv_union_header_id)).getText().toString());
        assertEquals("简介：公会成员每周五晚开会", ((TextView) union.findViewById(R.id.tv_union_header_hint)).getText().toString());
    }

    @Test
    public void promotionShowsTheInviteCodeAndMyInvitees() {
        SettingActivity promote = open(SettingActivity.class, screen("EXTRA_FRAGMENT_PROMOTE"));
        // The invite code comes from the signed-in user's promotion data.
        assertEquals("PWY8K2Q", ((TextView) promote.findViewById(R.id.tv_invite_code)).getText().toString());
        click(promote, R.id.rl_mine_invite);
        // Opening the invitee list requests page 1, and at least one invitee is listed.
        assertEquals("1", server.lastRequest("bu/invite/userinvite/page.do").get("pageNo"));
        RecyclerView invitees = promote.findViewById(R.id.rv_promote_user_list);
        assertTrue(((BaseQuickAdapter<?, ?>) invitees.getAdapter()).getData().size() > 0);
    }
}
