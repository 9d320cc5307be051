/*
 * Robolectric tests that drive the app's personal screens end to end against the shared fake
 * `server` from TestGameApplication. They read the parameters each endpoint last received with
 * lastRequest and replace a reply with override. Each test signs in, opens a host activity through
 * open, picking its screen with the fragment key that screen builds, then clicks views by id. It
 * then checks the intents the application records as started, the texts on screen and the requests
 * sent. open and screen are static so SettingsJobsTest can reuse them.
 */
package com.game.pwy;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.game.pwy.http.entity.result.AppPromoteUserBean;
import com.game.pwy.http.entity.result.CustomServiceData;
import com.game.pwy.http.entity.result.MineSkillInfo;
import com.game.pwy.http.entity.result.SearchUserResult;
import com.game.pwy.http.entity.base.PublishDynamicSuccessEvent;
import com.game.pwy.mvp.presenter.PersonalDataPresenter;
import com.game.pwy.mvp.ui.activity.CustomServiceActivity;
import com.game.pwy.mvp.ui.activity.HomeActivity;
import com.game.pwy.mvp.ui.activity.LaborUnionActivity;
import com.game.pwy.mvp.ui.activity.MainActivity;
import com.game.pwy.mvp.ui.activity.PersonalDataActivity;
import com.game.pwy.mvp.ui.activity.PersonalPageActivity;
import com.game.pwy.mvp.ui.activity.SettingActivity;
import com.game.pwy.mvp.ui.fragment.MineFragment;
import com.game.pwy.mvp.ui.fragment.PersonalNickNameFragment;
import com.game.pwy.mvp.ui.fragment.UserSearchFragment;
import com.game.pwy.mvp.widget.HorizontalMessageWidget;
import com.game.pwy.ocr.CameraExpActivity;
import com.game.pwy.ocr.FileUtil;
import com.haife.mcas.base.BaseSupportFragment;
import com.qmuiteam.qmui.widget.QMUITopBar;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.model.UserInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.game.pwy.TestGameApplication.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The personal jobs: the Mine tab, personal pages, fans and visitors, profile editing, real name, search, customer service. */
@RunWith(RobolectricTestRunner.class)
public class PersonalJobsTest {
    /**
     * Shadow of the application. getNextStartedActivity takes recorded start intents off a queue
     * in order, so each assertStarted consumes exactly one intent and an unconsumed intent shifts
     * every later check.
     */
    private final ShadowApplication app = shadowOf((Application) RuntimeEnvironment.getApplication());

    /**
     * Runs before every test, so all screens act for "u10000". The own-page and search assertions
     * treat that user as the signed-in one.
     */
    @Before
    public void signIn() {
        TestSupport.signIn("u10000");
    }

    /**
     * setClass overwrites whatever component the intent held, so an intent taken from
     * getNextStartedActivity can be replayed into a real activity. The passed intent is changed in
     * place. setup drives the activity through create, start and resume before the idle.
     */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
        TestSupport.idle();
        return activity;
    }

    /**
     * The host activities choose which fragment to show from this one extra. The intent carries
     * nothing else until callers add more extras.
     */
    static Intent screen(String fragmentKey) {
        return new Intent().putExtra("EXTRA_KEY_FRAGMENT", fragmentKey);
    }

    /**
     * Throws NullPointerException if the id is not in the activity's current hierarchy.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        TestSupport.idle();
    }

    /**
     * Pops the next recorded start. If nothing was started, `started` is null and the check fails
     * with NullPointerException rather than an assertion message. The fragment key is compared
     * too, because one host class serves several screens.
     */
    private void assertStarted(Class<?> type, String fragmentKey) {
        Intent started = app.getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        assertEquals(fragmentKey, started.getStringExtra("EXTRA_KEY_FRAGMENT"));
    }

    @Test
    public void mineTabShowsTheUserAndRoutesEachRow() {
        MainActivity main = open(MainActivity.class, new Intent());
        // The Mine tab is reached by clicking its bottom-bar item. Opening MainActivity alone does
        // not show it.
        click(main, R.id.home_mine);

        assertNotNull(TestSupport.findText(main, "测试用户"));
        // The fans and visitor counts come from the fake server's data for the signed-in user.
        assertEquals("3", ((TextView) main.findViewById(R.id.tv_mine_fans_num)).getText().toString());
        assertEquals("4", ((TextView) main.findViewById(R.id.tv_mine_visitor_num)).getText().toString());
        // Drops any starts queued while MainActivity opened, so the first assertStarted below sees
        // the home-page click and not an earlier intent.
        app.clearNextStartedActivities();

        click(main, R.id.tv_peron_home_page);
        assertStarted(PersonalPageActivity.class, "EXTRA_FRAGMENT_PERSON_PAGE");
        click(main, R.id.rl_mine_fans);
        assertStarted(PersonalPageActivity.class, "EXTRA_FRAGMENT_ATTENTION_FANS");
        // The companion's static index is read after the fans row is clicked.
        // fansAndVisitorsAreListed sets it itself so as not to depend on this test running first.
        assertEquals(2, MineFragment.Companion.getATTENTION_FANS_INDEX());
        click(main, R.id.rl_mine_visitor);
        assertStarted(PersonalPageActivity.class, "EXTRA_FRAGMENT_VISITOR");
        click(main, R.id.tv_mine_setting);
        assertStarted(SettingActivity.class, "EXTRA_KEY_SETTING");
        click(main, R.id.tv_suggestion);
        assertStarted(SettingActivity.class, "EXTRA_FRAGMENT_SUGGESTION");
        click(main, R.id.tv_promote);
        assertStarted(SettingActivity.class, "EXTRA_FRAGMENT_PROMOTE");
        click(main, R.id.tv_mine_service);
        // The customer-service screen is started without a fragment key, so only its class is
        // checked.
        assertEquals(CustomServiceActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());

        // Not verified yet: applying to be a god asks for the real name first.
        click(main, R.id.tv_apply_game_god);
        // The prompt is found by its shown label and its button is clicked. The resulting start is
        // a SettingActivity on the real-name key.
        TestSupport.shownText(main, main.getString(R.string.label_qbtn_really_name)).performClick();
        assertStarted(SettingActivity.class, "EXTRA_KEY_REALLY_NAME");
    }

    @Test
    public void ownPageShowsSkillsAndPostsAndAnotherPageIsFollowedAndUnfollowed() throws Exception {
        // The own page is the one with no EXTRA_KEY_USER_ID, so it shows the signed-in user.
        PersonalPageActivity own = open(PersonalPageActivity.class, screen("EXTRA_FRAGMENT_PERSON_PAGE"));
        assertNotNull(TestSupport.findText(own, "小暖"));
        // On the own page the left button carries the edit art. Compare the chat art on another
        // user's page below.
        assertEquals(R.mipmap.icon_button_person_page_edit, art(own, R.id.qbtn_edit_info));
        assertNotAnsweredForAnother();
        // A user whose posts fit on one page still sees them.
        assertEquals("1", server.lastRequest("bu/share/share/listByUser.do").get("pageNo"));
        // The posts tab reloads page 1 when a post is published.
        EventBus.getDefault().post(new PublishDynamicSuccessEvent());
        // The event is posted on the default bus. The idle lets the reload's reply reach the list
        // before it is counted.
        TestSupport.idle();
        RecyclerView posts = own.findViewById(R.id.rv_person_page_dynamic);
        // After the reload the own posts list holds 2 items.
        assertEquals(2, posts.getAdapter().getItemCount());

        // EXTRA_KEY_USER_ID names whose page to show; here it is not the signed-in user.
        PersonalPageActivity other = open(PersonalPageActivity.class, screen("EXTRA_FRAGMENT_OTHER_PERSON")
                .putExtra("EXTRA_KEY_USER_ID", "u10002"));
        assertNotNull(TestSupport.findText(other, "鹿鹿"));
        assertEquals(1, ((RecyclerView) other.findViewById(R.id.rv_person_page_dynamic)).getAdapter().getItemCount()); // her own post
        RecyclerView skills = other.findViewById(R.id.rv_skill_game);
        assertEquals("王者荣耀", ((MineSkillInfo) ((BaseQuickAdapter<?, ?>) skills.getAdapter()).getData().get(0)).getGameName());
        // Opening another user's page records a visit, sent to the browse save endpoint with her
        // id as userName.
        assertEquals("u10002", server.lastRequest("bu/browse/browse/save.do").get("userName"));
        assertNotAnsweredForAnother();
        // another user's page swaps the buttons' art (and with it their words) to chat and follow
        assertEquals(R.mipmap.icon_button_person_page_chat, art(other, R.id.qbtn_edit_info));
        // The follow art is checked on both the page's button and its top-bar copy, since both are
        // shown depending on scroll.
        assertEquals(R.mipmap.icon_other_person_page_attention, art(other, R.id.qbtn_publish_dynamic));
        assertEquals(R.mipmap.icon_other_person_page_attention, art(other, R.id.tv_top_bar_publish));
        // Scrolling into the header's last 80 px fades the top bar alone: the page's follow button
        // and the bar's avatar frame keep their art as it was.
        Drawable follow = other.findViewById(R.id.qbtn_publish_dynamic).getBackground();
        Drawable frame = other.findViewById(R.id.qriv_person_top_bar_avatar).getBackground();
        int followAlpha = follow.getAlpha(), frameAlpha = frame.getAlpha();
        View decor = other.getWindow().getDecorView();
        // The decor gets an exact 1080 by 320 size so the scroll view is shorter than its content.
        // Without a layout the scroll view has no height and scrollTo would not move it.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 320);
        // The header's scroll range is taken as dp_300 minus dp_75. For example, with 300 and 75
        // px the distance is 225, the fade runs over 145 to 225, and the scroll to 185 lands
        // midway.
        float distance = other.getResources().getDimension(R.dimen.dp_300) - other.getResources().getDimension(R.dimen.dp_75);
        other.findViewById(R.id.sc_personal_page).scrollTo(0, (int) distance - 40);
        int barAlpha = other.findViewById(R.id.tv_top_bar_publish).getBackground().getAlpha();
        // Strictly between 0 and 255: a value at either end would mean the scroll fell outside the
        // fade band.
        assertTrue(barAlpha > 0 && barAlpha < 255);
        // The same Drawable objects captured before the scroll are read again, so a change made
        // through any shared instance would show here.
        assertEquals(followAlpha, follow.getAlpha());
        assertEquals(frameAlpha, frame.getAlpha());
        // Both replies get code "0" with the follow and unfollow hint strings as their messages,
        // so the page takes the success path for each click.
        server.override("bu/userfollow/follow.do", "0", other.getString(R.string.have_attention));
        server.override("bu/userfollow/unfollow.do", "0", other.getString(R.string.cancel_attention_hint));
        // The first click follows: the request names her as otherId and the button switches to the
        // followed art.
        click(other, R.id.qbtn_publish_dynamic);
        assertEquals("u10002", server.lastRequest("bu/userfollow/follow.do").get("otherId"));
        assertEquals(R.mipmap.icon_other_person_page_attentioned2, art(other, R.id.qbtn_publish_dynamic));
        // The second click on the same button, now in the followed state, sends unfollow instead.
        click(other, R.id.qbtn_publish_dynamic);
        assertEquals("u10002", server.lastRequest("bu/userfollow/unfollow.do").get("otherId"));

        // The system recreates her page: the restored page is still hers.
        ActivityController<PersonalPageActivity> again = Robolectric.buildActivity(PersonalPageActivity.class, other.getIntent()).setup();
        again.recreate();
        TestSupport.idle();
        // The restored fragment is the first in the manager. Its own view must show her nickname,
        // not the signed-in user's.
        assertNotNull(TestSupport.findText(again.get().getSupportFragmentManager().getFragments().get(0).requireView(), "鹿鹿"));
        // the first page's delayed pager resize comes after that page's view is gone
        Thread.sleep(600);
        TestSupport.idle();

        // Her details fail to come: the chat button opens the chat with her all the same.
        server.override("user/getUserInfo.do", "1", "网络繁忙");
        // Her page opens while the user-info reply carries code "1", so her details never load
        // before the chat button is pressed.
        PersonalPageActivity early = open(PersonalPageActivity.class, screen("EXTRA_FRAGMENT_OTHER_PERSON")
                .putExtra("EXTRA_KEY_USER_ID", "u10002"));
        click(early, R.id.qbtn_edit_info);
        // The activity's own shadow is asked, not the application's queue. The chat intent's data
        // URI carries her id as the targetId query parameter.
        assertEquals("u10002", shadowOf(early).getNextStartedActivity().getData().getQueryParameter("targetId"));
    }

    /** The IM asks the page about a third user: the page's own user is not the answer. */
    private static void assertNotAnsweredForAnother() {
        // "u10003" is neither the signed-in user nor the page's user.
        UserInfo asked = RongUserInfoManager.getInstance().getUserInfo("u10003");
        // Passes on no answer or on an answer for the asked id. It fails only if some other user's
        // info, such as the page owner's, is returned.
        assertTrue(asked == null || "u10003".equals(asked.getUserId()));
    }

    /** The art a button shows: its word is in the art, so the button carries no text of its own. */
    private static int art(Activity activity, int id) {
        View button = activity.findViewById(id);
        // Fails if the view is a TextView with any text, since the button's word is expected to
        // come from its art alone.
        assertFalse(button instanceof TextView && ((TextView) button).length() > 0);
        // getCreatedFromResId gives the resource id the background drawable was loaded from, so it
        // can be compared with R.mipmap ids.
        return shadowOf(button.getBackground()).getCreatedFromResId();
    }

    @Test
    public void fansAndVisitorsAreListed() {
        // Sets the static index to 2, the value seen after clicking the Mine tab's fans row, so
        // this test does not depend on test order.
        MineFragment.Companion.setATTENTION_FANS_INDEX(2);
        PersonalPageActivity fans = open(PersonalPageActivity.class, screen("EXTRA_FRAGMENT_ATTENTION_FANS"));
        // The fans tab is queried with searchId1 "3". The friends tab below uses "1".
        assertEquals("3", server.lastRequest("bu/userfollow/listFollow.do").get("searchId1"));
        assertNotNull(TestSupport.findText(fans, "鹿鹿")); // follows me, I don't follow her
        assertNull(TestSupport.findText(fans, "北辰")); // I follow him, he doesn't follow me
        ViewPager tabs = fans.findViewById(R.id.view_pager_attention_fans_container);
        tabs.setCurrentItem(1); // following
        TestSupport.idle();
        assertNotNull(TestSupport.findText(fans, "北辰"));
        assertNull(TestSupport.findText(fans, "鹿鹿"));
        tabs.setCurrentItem(0); // friends: both ways
        TestSupport.idle();
        // Switching back to the friends tab issues a new request with searchId1 "1" instead of
        // reusing the fans list.
        assertEquals("1", server.lastRequest("bu/userfollow/listFollow.do").get("searchId1"));
        assertNotNull(TestSupport.findText(fans, "阿飞"));
        assertNull(TestSupport.findText(fans, "北辰"));
        // The system recreates the screen: the restored tabs keep their lists, fans shown first.
        ActivityController<PersonalPageActivity> again = Robolectric.buildActivity(PersonalPageActivity.class, fans.getIntent()).setup();
        // Recreated from a fresh controller with the same intent. The first restored fragment must
        // again list the fans.
        again.recreate();
        TestSupport.idle();
        assertNotNull(TestSupport.findText(again.get().getSupportFragmentManager().getFragments().get(0).requireView(), "鹿鹿"));

        PersonalPageActivity visitors = open(PersonalPageActivity.class, screen("EXTRA_FRAGMENT_VISITOR"));
        // The visitor list starts at page 1.
        assertEquals("1", server.lastRequest("bu/browse/browse/listRecord.do").get("pageNo"));
        assertNotNull(TestSupport.findText(visitors, "阿飞"));
    }

    @Test
    public void editedProfileIsSavedOnBackWithTheUploadedAvatar() throws Exception {
        // All three permissions are granted up front, so the avatar picker reaches the gallery
        // intent without a permission request in between.
        app.grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        PersonalDataActivity data = open(PersonalDataActivity.class, new Intent());
        click(data, R.id.rl_person_avatar_container);
        // Choosing the gallery option starts an activity for result, which the test answers below.
        TestSupport.shownText(data, "从相册选择").performClick();
        // The host's part: the gallery returns one photo.
        File photo = new File(data.getFilesDir(), "avatar.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        // The result is delivered to the exact intent the activity started for result, so the
        // activity's request code matches.
        shadowOf(data).receiveResult(shadowOf(data).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        // The upload's reply comes back on the SDK's own thread; the presenter keeps its URL for the save.
        Field presenterField = BaseSupportFragment.class.getDeclaredField("mPresenter");
        presenterField.setAccessible(true);
        PersonalDataPresenter presenter = (PersonalDataPresenter) presenterField.get(data.getSupportFragmentManager().getFragments().get(0));
        // Polls up to 200 times at 50 ms, at most 10 s, until the presenter holds the uploaded
        // URL. A timeout does not fail here; the avatar assertions below fail instead.
        for (int wait = 0; wait < 200 && presenter.getAvatarUrl() == null; wait++) {
            Thread.sleep(50);
            TestSupport.idle();
        }

        data.findViewById(R.id.htv_gender).performClick();
        // Gender wheel index 0 is saved as sex "0".
        pick(ShadowDialog.getLatestDialog(), "options1", 0);
        data.findViewById(R.id.htv_birthday).performClick();
        // Only the year wheel turns to 1999. The saved birthday "1999-05-20" shows month and day
        // kept as the picker had them.
        pick(ShadowDialog.getLatestDialog(), "year", 1999);
        // 深圳市, picked under 广东省, is saved as its city's id.
        data.findViewById(R.id.htv_area).performClick();
        Dialog area = ShadowDialog.getLatestDialog();
        // The province wheel is turned by hand without confirming, so the city wheel is refilled
        // for index 2 before pick confirms options2.
        NumberPicker province = area.getWindow().getDecorView().findViewWithTag("options1");
        province.setValue(2);
        // setValue alone does not notify the listener, so the change is fired directly. That is
        // what makes the city wheel follow the province.
        shadowOf(province).getOnValueChangeListener().onValueChange(province, 0, 2);
        pick(area, "options2", 1);

        // Leaving with back both sends the edited fields to user/updateInfo.do and finishes the
        // activity.
        data.onBackPressed();
        TestSupport.idle();
        Map<String, String> saved = server.lastRequest("user/updateInfo.do");
        assertEquals("小暖", saved.get("nickName"));
        assertEquals("1999-05-20", saved.get("birthday"));
        assertEquals("0", saved.get("sex"));
        assertEquals("440300", saved.get("cityId"));
        // The avatar is the URL the upload returned, rooted at the fake server's base from the
        // pwy.server system property.
        assertTrue(saved.get("avatar").startsWith(System.getProperty("pwy.server")));
        assertTrue(saved.get("avatar").endsWith(".jpg"));
        assertTrue(data.isFinishing());
    }

    @Test
    public void aCameraAvatarIsWrittenWhereTheFileProviderServes() {
        app.grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        PersonalDataActivity data = open(PersonalDataActivity.class, new Intent());
        click(data, R.id.rl_person_avatar_container);
        TestSupport.shownText(data, "拍照").performClick();
        // The camera choice starts ACTION_IMAGE_CAPTURE for result, with the output file passed as
        // a content URI in EXTRA_OUTPUT.
        Intent camera = shadowOf(data).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        assertEquals("com.game.pwy.fileProvider", ((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getAuthority());
    }

    /** The titles of the top bars shown under root. */
    private static List<String> shownBars(View root) {
        List<String> titles = new ArrayList<>();
        // A top bar counts only if isShown is true, which needs it and every ancestor to be
        // visible. A hidden bar adds nothing, and its children are not searched.
        if (root instanceof QMUITopBar && root.isShown()) {
            titles.add(String.valueOf(((QMUITopBar) root).getTitle()));
        } else if (root instanceof ViewGroup) {
            // Other view groups are searched depth first, so titles come back in hierarchy order.
            // A screen with two visible bars yields two titles.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                titles.addAll(shownBars(((ViewGroup) root).getChildAt(i)));
            }
        }
        return titles;
    }

    @Test
    public void eachProfileScreenShowsOneTitledBarAndTheEditorsSaveIconLeavesWithIt() {
        PersonalDataActivity data = open(PersonalDataActivity.class, new Intent());
        View screen = data.getWindow().getDecorView();
        assertEquals(List.of("编辑资料"), shownBars(screen));
        click(data, R.id.htv_nick_name);
        // Opening the nickname editor must replace the editor's bar rather than stack a second
        // visible one.
        assertEquals(List.of("昵称"), shownBars(screen));
        ((EditText) data.findViewById(R.id.et_personal_nick_name)).setText("新昵称");
        click(data, R.id.qmui_top_right_btn);
        assertEquals(List.of("编辑资料"), shownBars(screen));
        // After saving, the top-right button is gone from the hierarchy, not just hidden, so
        // findViewById returns null.
        assertNull(data.findViewById(R.id.qmui_top_right_btn));
        click(data, R.id.htv_sign);
        assertEquals(List.of("签名"), shownBars(screen));
    }

    /** Turns a picker's wheel to value and confirms. */
    private static void pick(Dialog picker, String wheelTag, int value) {
        NumberPicker wheel = picker.getWindow().getDecorView().findViewWithTag(wheelTag);
        // The old value is read first, so the listener receives a real old-to-new change.
        int old = wheel.getValue();
        wheel.setValue(value);
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, value);
        // The dialog's confirm button is tagged "btnSubmit". Confirming is what hands the picked
        // values back to the screen.
        picker.getWindow().getDecorView().findViewWithTag("btnSubmit").performClick();
        TestSupport.idle();
    }

    @Test
    public void theSignatureEditorNeedsTextAndFillsTheRow() {
        PersonalDataActivity data = open(PersonalDataActivity.class, new Intent());
        click(data, R.id.htv_sign);
        EditText sign = data.findViewById(R.id.et_sign_content);
        sign.setText("");
        // Saving empty text shows the content hint instead of filling the row.
        click(data, R.id.qmui_top_right_btn);
        assertNotNull(TestSupport.shownText(data, "请输入内容"));

        sign.setText("今晚上分");
        // The counter shows typed length over the limit: 4 characters of 30.
        assertEquals("4/30", ((TextView) data.findViewById(R.id.tv_sign_content_size)).getText().toString());
        click(data, R.id.qmui_top_right_btn);
        assertEquals("今晚上分", ((HorizontalMessageWidget) data.findViewById(R.id.htv_sign)).getRightStr().toString());
    }

    @Test
    public void anEmptyNicknameShowsItsHint() {
        // The controller is kept so the same activity can be recreated later. Opening through open
        // would keep only the activity.
        ActivityController<PersonalDataActivity> screen = Robolectric.buildActivity(PersonalDataActivity.class).setup();
        PersonalDataActivity data = screen.get();
        TestSupport.idle();
        click(data, R.id.htv_nick_name);
        ((EditText) data.findViewById(R.id.et_personal_nick_name)).setText("");
        data.findViewById(R.id.qmui_top_right_btn).performClick();
        TestSupport.idle();
        assertNotNull(TestSupport.shownText(data, data.getString(R.string.nick_name_empty_hint)));
        // The system recreates the screen: the restored editor still edits the nickname.
        screen.recreate();
        TestSupport.idle();
        // The nickname editor is looked up by its class name as tag, since the restored fragment
        // is a new instance.
        Fragment nick = screen.get().getSupportFragmentManager().findFragmentByTag(PersonalNickNameFragment.class.getName());
        assertEquals("昵称", ((EditText) nick.requireView().findViewById(R.id.et_personal_nick_name)).getHint().toString());
    }

    @Test
    public void realNameNeedsAValidIdNumberThenPostsBothCardPhotos() throws Exception {
        SettingActivity verify = open(SettingActivity.class, screen("EXTRA_KEY_REALLY_NAME"));
        // Opening the real-name screen first starts the ID-card camera activity, which the test
        // replays.
        Intent camera = app.getNextStartedActivity();
        assertEquals(CameraExpActivity.class.getName(), camera.getComponent().getClassName());
        CameraExpActivity shot = open(CameraExpActivity.class, camera);
        click(shot, R.id.btn_camera_take);
        // The shot is written to FileUtil's save file, and the form depends on that file having
        // content.
        assertTrue(FileUtil.getSaveFile(shot).length() > 0);
        // The form is the next start recorded after the shot.
        SettingActivity form = open(SettingActivity.class, app.getNextStartedActivity());

        ((EditText) form.findViewById(R.id.et_really_name)).setText("张三");
        ((EditText) form.findViewById(R.id.et_really_name_id_card)).setText("110105194912310021");
        // The first ID number differs from the accepted one only in its last character. It is
        // refused with the hint, and the save endpoint never sees a request.
        click(form, R.id.qbtn_really_name_submit);
        assertNotNull(TestSupport.shownText(form, "请输入正确的身份证号码"));
        assertNull(server.lastRequest("bu/account/identify/save.do"));

        File back = new File(form.getFilesDir(), "back.jpg");
        try (FileOutputStream out = new FileOutputStream(back)) {
            out.write(new byte[]{1, 2, 3});
        }
        // The back-photo slot starts a plain activity, not one for result, so the result is
        // delivered to getNextStartedActivity's intent.
        click(form, R.id.iv_id_card_back);
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(back)));
        ((EditText) form.findViewById(R.id.et_really_name_id_card)).setText("11010519491231002X");
        click(form, R.id.qbtn_really_name_submit);

        // awaitRequest is used instead of lastRequest because the save is sent only after the
        // photos are handled, possibly off the main thread.
        Map<String, String> saved = TestSupport.awaitRequest("bu/account/identify/save.do");
        assertEquals("张三", saved.get("name"));
        assertEquals("11010519491231002X", saved.get("idCard"));
        assertNotNull(saved.get("cardReverse"));
        // A successful save stores the verified flag in preferences and shows the submitted number
        // on the form.
        assertTrue(SPUtils.getInstance().getBoolean("REALLY_NAME_STATUS"));
        assertNotNull(TestSupport.findText(form, "11010519491231002X"));
    }

    @Test
    public void realNameIsSavedWithTheFrontPhotoAlone() throws Exception {
        open(SettingActivity.class, screen("EXTRA_KEY_REALLY_NAME"));
        click(open(CameraExpActivity.class, app.getNextStartedActivity()), R.id.btn_camera_take);
        // The system re-creates the form before it is filled in.
        ActivityController<SettingActivity> shown = Robolectric.buildActivity(SettingActivity.class, app.getNextStartedActivity()).setup();
        // The form is recreated before any field is set, so the front photo taken earlier must
        // survive the restore.
        shown.recreate();
        TestSupport.idle();
        SettingActivity form = shown.get();
        ((EditText) form.findViewById(R.id.et_really_name)).setText("张三");
        ((EditText) form.findViewById(R.id.et_really_name_id_card)).setText("11010519491231002X");
        click(form, R.id.qbtn_really_name_submit);
        Map<String, String> saved = TestSupport.awaitRequest("bu/account/identify/save.do");
        assertEquals("11010519491231002X", saved.get("idCard"));
        // With no back photo picked, the request carries no cardReverse at all.
        assertNull(saved.get("cardReverse"));
    }

    @Test
    public void searchFindsAllUsersAndGroupsAndAGroupIsJoined() {
        HomeActivity search = open(HomeActivity.class, screen("EXTRA_KEY_HOME_SEARCH"));
        EditText box = search.findViewById(R.id.et_app_search);
        box.setText("北辰");
        // The search runs on the keyboard's search action, not on each text change.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSupport.idle();
        assertEquals("北辰", server.lastRequest("bu/search/indexsearch/search.do").get("condStr"));
        List<?> found = ((BaseQuickAdapter<?, ?>) ((RecyclerView) search.findViewById(R.id.rv_all_search_list)).getAdapter()).getData();
        // For "北辰" the combined search returns exactly one user.
        assertEquals(1, found.size());
        assertEquals("北辰", ((SearchUserResult) found.get(0)).getNickName());

        // Switching to the user tab reruns the current word against user/search.do.
        TestSupport.findText(search, "用户").performClick();
        TestSupport.idle();
        assertEquals("北辰", server.lastRequest("user/search.do").get("nickName"));
        assertNull(TestSupport.findText(search, "阿飞"));

        TestSupport.findText(search, "群组").performClick();
        TestSupport.idle();
        // The group tab sends the word as groupNo. "北辰" matches no group, so the group row stays
        // hidden.
        assertEquals("北辰", server.lastRequest("bu/search/indexsearch/searchGroup.do").get("groupNo"));
        assertFalse(search.findViewById(R.id.rl_search_group_container).isShown());
        box.setText("上分");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSupport.idle();
        // For "上分" a group is found and its row starts LaborUnionActivity with the group's id as
        // EXTRA_KEY_TEAM_ID.
        search.findViewById(R.id.rl_search_group_container).performClick();
        Intent join = app.getNextStartedActivity();
        assertEquals("g20003", join.getStringExtra("EXTRA_KEY_TEAM_ID"));

        // The captured intent is replayed, so the group page receives the same team id.
        LaborUnionActivity apply = open(LaborUnionActivity.class, join);
        assertNotNull(TestSupport.findText(apply, "周末上分团"));
        TextView button = apply.findViewById(R.id.qbtn_apply_join_group);
        assertEquals("申请加入", button.getText().toString());
        button.performClick();
        TestSupport.idle();
        // Applying sends that same id as groupUid.
        assertEquals(join.getStringExtra("EXTRA_KEY_TEAM_ID"), server.lastRequest("im/group/groupapply/apply.do").get("groupUid"));
    }

    @Test
    public void theUsersTabsOwnSearchListsTheFoundUsers() {
        HomeActivity search = open(HomeActivity.class, screen("EXTRA_KEY_HOME_SEARCH"));
        TestSupport.findText(search, "用户").performClick();
        // The user tab's fragment has its own search box, separate from the home box used above.
        View users = WingsJobsTest.find(search.getSupportFragmentManager(), UserSearchFragment.class).requireView();
        EditText box = users.findViewById(R.id.et_user_search);
        box.setText("鹿");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSupport.idle();
        assertEquals("鹿", server.lastRequest("user/search.do").get("nickName"));
        RecyclerView list = users.findViewById(R.id.rv_game_user_search_list);
        // A RecyclerView adds no child views until it is measured and laid out, so findText would
        // otherwise see no rows.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertNotNull(TestSupport.findText(list, "鹿鹿"));

        // the signed-in user is found too, and opens the own page
        box.setText("小暖");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSupport.idle();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View row = TestSupport.findText(list, "小暖");
        // The found text sits inside the row. Climbing to the list's direct child reaches the item
        // view the adapter's click is bound to.
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        row.performClick();
        // Clicking the signed-in user's own row opens the own page, not another user's page.
        assertStarted(PersonalPageActivity.class, "EXTRA_FRAGMENT_PERSON_PAGE");
    }

    @Test
    public void inviteesAreSortedByUserNameThenByOrders() {
        SettingActivity promote = open(SettingActivity.class, screen("EXTRA_FRAGMENT_PROMOTE"));
        click(promote, R.id.rl_mine_invite);
        RecyclerView invitees = promote.findViewById(R.id.rv_promote_user_list);
        // The first sort click asks the server with sortType "1" and orders invitees by user name.
        click(promote, R.id.tv_promote_user_list_sort);
        assertEquals("1", server.lastRequest("bu/invite/userinvite/page.do").get("sortType"));
        assertEquals(List.of("阿飞", "北辰", "老K"), nickNames(invitees)); // u10001, u10003, u10005
        // The second click switches to ordering by order count, highest first.
        click(promote, R.id.tv_promote_user_list_sort);
        assertEquals(List.of("北辰", "阿飞", "老K"), nickNames(invitees)); // 8, 5 and 3 orders
    }

    private static List<String> nickNames(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // The casts assume every item in the list's adapter is an AppPromoteUserBean.
        for (Object invitee : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            names.add(((AppPromoteUserBean) invitee).getNickName());
        }
        return names;
    }

    @Test
    public void customServiceListsTheServicers() {
        CustomServiceActivity service = open(CustomServiceActivity.class, new Intent());
        RecyclerView list = service.findViewById(R.id.rv_custom_service);
        // The first servicer from the adapter's data must also appear as shown text.
        CustomServiceData first = (CustomServiceData) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0);
        assertNotNull(TestSupport.findText(service, first.getNickName()));
    }
}
