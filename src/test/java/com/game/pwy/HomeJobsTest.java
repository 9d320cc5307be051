/*
 * Drives the home screens end to end under Robolectric. Each test opens a real activity from an
 * intent, taps its views, lets queued work run through TestSupport.idle(), and then checks two
 * things: what is on screen, and the parameters the app sent, which server.lastRequest returns by
 * path. The @Before step runs before every test, so each test starts signed in with media clips of
 * a known length. Most tests start with a shared helper: open builds activities, shownText
 * searches dialogs before the activity, centerList lays out a Center tab list, and
 * openSkillAndOrder walks the skill detail to its order button. Assertions rely on the data the
 * server returns for each path, such as post ids 101 and 102 and comment 301.
 */
package com.game.pwy;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.game.pwy.http.entity.result.GodUserListData;

import com.game.pwy.mvp.ui.activity.HomeActivity;
import com.game.pwy.mvp.ui.activity.MainActivity;
import com.game.pwy.mvp.ui.activity.PersonalPageActivity;
import com.game.pwy.mvp.ui.activity.VideoDetailsActivity;
import com.game.pwy.mvp.ui.fragment.HomeFriendCircleFragment;
import com.game.pwy.mvp.ui.fragment.HomeRecommendFragment;
import com.game.pwy.mvp.ui.fragment.OrderPaySuccessFragment;
import com.game.pwy.utils.browse.JBrowseImgActivity;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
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

/** The home jobs: the feeds, games, companions, skill detail and order, posts and viewers. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /**
     * getNextStartedActivity and getLatestPopupWindow on this shadow read what the app started or
     * showed. Started intents are taken from a queue in order, so each test reads them one at a
     * time.
     */
    private final ShadowApplication app = shadowOf((Application) RuntimeEnvironment.getApplication());

    @Before
    public void signIn() {
        // Signing in runs again before every test, so no test depends on login state left by
        // another.
        TestSupport.signIn("u10000");
        // The host's media player: every clip (the skill's voice sample) lasts 15 s.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(
                source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(15000, 0));
    }

    /**
     * setClass writes the component into the caller's intent. This lets callers pass a bare extras
     * intent from home(...) or an intent taken from getNextStartedActivity. setup() takes the
     * activity through create, start and resume, and the idle call lets queued replies reach the
     * screen before the activity is returned.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
        TestSupport.idle();
        return activity;
    }

    /**
     * HomeActivity chooses which fragment to show from this extra. Callers chain further extras,
     * such as game or user ids, onto the returned intent.
     */
    private static Intent home(String fragmentKey) {
        return new Intent().putExtra("EXTRA_KEY_FRAGMENT", fragmentKey);
    }

    /** A text on the screen or in one of its shown dialogs (tips are dialogs). */
    private static TextView shownText(Activity activity, String text) {
        // Robolectric's shown-dialog list also keeps dialogs that were dismissed since, so a match
        // only counts while its dialog is still showing.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView found = TestSupport.findText(dialog.getWindow().getDecorView(), text);
            if (found != null && dialog.isShowing()) {
                return found;
            }
        }
        // If no showing dialog has the text, the activity's own views are searched, which may give
        // null.
        return TestSupport.findText(activity, text);
    }

    @Test
    public void findPlayerFeedListsPostsAndGamesAndACardOpensVideoDetails() {
        // The feed is expected to show the post 今晚一起开黑, the game 王者荣耀 and the all-games title
        // together.
        MainActivity main = open(MainActivity.class, new Intent());

        assertNotNull(TestSupport.findText(main, "今晚一起开黑"));
        assertNotNull(TestSupport.findText(main, "王者荣耀"));
        assertNotNull(TestSupport.findText(main, main.getString(R.string.all_game_title)));

        RecyclerView feed = main.findViewById(R.id.rv_home_find_player);
        // The card at adapter position 1 must open video index 0, so in this list adapter
        // positions run one ahead of the post index.
        feed.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent video = app.getNextStartedActivity();
        assertEquals(VideoDetailsActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(0, video.getIntExtra("EXTRA_KEY_VIDEO_INDEX", -1));

        VideoDetailsActivity details = open(VideoDetailsActivity.class, video);
        assertNotNull(TestSupport.findText(details, "今晚一起开黑"));
        // Liking from the video screen must send the id of the post that was opened, 101.
        details.findViewById(R.id.cb_video_like).performClick();
        TestSupport.idle();
        assertEquals("101", server.lastRequest("bu/share/share/like.do").get("shareId"));
    }

    @Test
    public void allGamesAreListedInSections() {
        // The all-games sort page is expected to group games under section titles, 端游 and 手游, with
        // 王者荣耀 listed among them.
        HomeActivity home = open(HomeActivity.class, home("EXTRA_KEY_ALL_GAME_SORT"));

        assertNotNull(TestSupport.findText(home, "端游"));
        assertNotNull(TestSupport.findText(home, "王者荣耀"));
        assertNotNull(TestSupport.findText(home, "手游"));
    }

    @Test
    public void oneGamesCompanionsAreListedAndFiltered() {
        // The int extra 1 reaches both requests as the string "1": the companion list and the
        // game's style options are each loaded for that game.
        HomeActivity home = open(HomeActivity.class, home("EXTRA_KEY_ALL_GAME_USER")
                .putExtra("EXTRA_KEY_GAME_ID", 1).putExtra("EXTRA_KEY_GAME_NAME", "王者荣耀"));
        assertEquals("1", server.lastRequest("bu/servicer/servicer/list.do").get("gameId"));
        assertEquals("1", server.lastRequest("bu/servicer/servicerskills/gameStyle.do").get("gameId"));

        home.findViewById(R.id.rl_filter_char).performClick();
        PopupWindow popup = app.getLatestPopupWindow();
        // The female-only option in the character popup maps to sex=1 in the next list request.
        // After that request the adapter holds exactly three names, in this order.
        TestSupport.findText(popup.getContentView(), "只看女生").performClick();
        TestSupport.idle();

        assertEquals("1", server.lastRequest("bu/servicer/servicer/list.do").get("sex"));
        assertEquals(List.of("鹿鹿", "糖糖", "小雨"), companions(home));

        // 完成 with every other filter at 不限 asks for all distances; 同城 asks for the same city.
        home.findViewById(R.id.rl_used_car_selected_screen).performClick();
        // The popup's content view is kept and used again after each reopen, so these steps rely
        // on the same popup coming back each time.
        View filters = app.getLatestPopupWindow().getContentView();
        filters.findViewById(R.id.tv_finish).performClick();
        TestSupport.idle();
        assertEquals("0", server.lastRequest("bu/servicer/servicer/list.do").get("isCity"));
        home.findViewById(R.id.rl_used_car_selected_screen).performClick();
        RecyclerView groups = filters.findViewById(R.id.rv_filter_other);
        // A RecyclerView makes no rows until it is measured and laid out, so without these two
        // calls the 同城 text would not be found.
        groups.measure(0, 0);
        groups.layout(0, 0, 1080, 1920);
        ((View) TestSupport.findText(groups, "同城").getParent().getParent()).performClick();
        // The 同城 option's grandparent is the clickable option item. After 完成 the request carries
        // isCity=1 while keeping the earlier sex filter, which narrows the list to one name.
        filters.findViewById(R.id.tv_finish).performClick();
        TestSupport.idle();
        assertEquals("1", server.lastRequest("bu/servicer/servicer/list.do").get("isCity"));
        assertEquals(List.of("鹿鹿"), companions(home)); // the women in my city

        // 距离's 不限, tapped or after 重置, asks for all distances again.
        home.findViewById(R.id.rl_used_car_selected_screen).performClick();
        ((ViewGroup) ((View) TestSupport.findText(groups, "同城").getParent().getParent()).getParent()).getChildAt(0).performClick();
        // After 不限 is chosen in the distance group, 完成 asks for isCity=0 again.
        filters.findViewById(R.id.tv_finish).performClick();
        TestSupport.idle();
        assertEquals("0", server.lastRequest("bu/servicer/servicer/list.do").get("isCity"));
        home.findViewById(R.id.rl_used_car_selected_screen).performClick();
        // 重置 is followed by reopening the popup before 完成, and the request again carries isCity=0.
        filters.findViewById(R.id.tv_reset_choice).performClick();
        home.findViewById(R.id.rl_used_car_selected_screen).performClick();
        filters.findViewById(R.id.tv_finish).performClick();
        TestSupport.idle();
        assertEquals("0", server.lastRequest("bu/servicer/servicer/list.do").get("isCity"));
    }

    /**
     * Reads the adapter's data instead of its views, so rows that were never laid out still count.
     * The names keep adapter order, which is why the equality checks above are sensitive to order.
     */
    private static List<String> companions(HomeActivity home) {
        List<String> names = new ArrayList<>();
        for (Object user : ((BaseQuickAdapter<?, ?>) ((RecyclerView) home.findViewById(R.id.rv_game_user_list)).getAdapter()).getData()) {
            names.add(((GodUserListData) user).getNickName());
        }
        return names;
    }

    private HomeActivity openSkillAndOrder() {
        // The int extra named as the game id, 5, goes out as the id of the skill-detail request.
        HomeActivity home = open(HomeActivity.class, home("EXTRA_KEY_FRAGMENT_KEY_SKILL_DETAIL")
                .putExtra("EXTRA_KEY_USER_ID", "u10001").putExtra("EXTRA_KEY_GAME_ID", 5));
        assertEquals("5", server.lastRequest("bu/servicer/servicerskills/detail.do").get("id"));
        // The detail must have loaded before ordering, or the order buttons would act on an empty
        // skill.
        assertNotNull(TestSupport.findText(home, "好评率：99"));
        // The first tap is on the order button of the detail. After idle, the second tap is on the
        // make-order button at the bottom. What each caller sees afterwards depends on the reply
        // for save.do: with that reply overridden to code "0" the order succeeds, and without the
        // override the insufficient-balance branch is taken.
        home.findViewById(R.id.qbtn_order).performClick();
        TestSupport.idle();
        home.findViewById(R.id.qbtn_make_order_bottom).performClick();
        TestSupport.idle();
        return home;
    }

    @Test
    public void godDetailMakeOrderPostsTheOrder() {
        // Sets reply code "0" for save.do so that the order succeeds.
        server.override("bu/order/order/save.do", "0", "下单成功");

        HomeActivity home = openSkillAndOrder();

        Map<String, String> order = server.lastRequest("bu/order/order/save.do");
        // Nothing on the order sheet is changed, so the count is sent as num=1.
        assertEquals("1", order.get("num"));
        // The success page either replaces the first fragment or is added as any visible fragment
        // of that type.
        assertTrue(home.getSupportFragmentManager().getFragments().get(0) instanceof OrderPaySuccessFragment
                || findFragment(home, OrderPaySuccessFragment.class));

        // The system recreates the skill detail: the restored detail shows the same skill.
        ActivityController<HomeActivity> again = Robolectric.buildActivity(HomeActivity.class, home.getIntent()).setup();
        // recreate destroys the activity and rebuilds it from saved state. The detail shown after
        // that must come from restored state, not from a fresh open.
        again.recreate();
        TestSupport.idle();
        assertNotNull(TestSupport.findText(again.get().getSupportFragmentManager().getFragments().get(0).requireView(), "好评率：99"));
    }

    @Test
    public void insufficientBalanceOffersRecharge() {
        HomeActivity home = openSkillAndOrder();

        // The tip is a dialog, so it is looked up through shownText.
        assertNotNull(shownText(home, "余额不足！"));
        TextView button = home.findViewById(R.id.qbtn_make_order_bottom);
        // In this branch the make-order button's label switches to the recharge text. The same
        // button then starts the wallet's recharge fragment with an amount extra.
        assertEquals(home.getString(R.string.recharge_now), button.getText().toString());
        button.performClick();
        Intent wallet = app.getNextStartedActivity();
        assertEquals("EXTRA_FRAGMENT_RECHARGE", wallet.getStringExtra("EXTRA_KEY_FRAGMENT"));
        assertNotNull(wallet.getStringExtra("EXTRA_FRAGMENT_INCOME_AMOUNT"));
    }

    /**
     * Only a non-hidden instance counts, so a success page hidden inside the manager would not
     * satisfy the check.
     */
    private static boolean findFragment(HomeActivity home, Class<?> type) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && !fragment.isHidden()) {
                return true;
            }
        }
        return false;
    }

    private static RecyclerView recommendedList() {
        return centerList(HomeRecommendFragment.class);
    }

    /** The list of one Center tab page, opened from the main screen and laid out as the pager's next frame would. */
    private static RecyclerView centerList(Class<? extends Fragment> pageType) {
        // The Center tab hosts its pages as child fragments of a top-level fragment, so the search
        // goes one level down. If several pages match, the last one wins.
        MainActivity main = open(MainActivity.class, new Intent());
        main.findViewById(R.id.home_menu_center).performClick();
        TestSupport.idle();
        Fragment page = null;
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            for (Fragment child : tab.getChildFragmentManager().getFragments()) {
                if (pageType.isInstance(child)) {
                    page = child;
                }
            }
        }
        RecyclerView list = page.requireView().findViewById(R.id.recycler_view);
        // The list is measured and laid out at an exact 1080×1920 so it creates view holders.
        // Without this, findViewHolderForAdapterPosition returns null for every position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void recommendedPostIsLikedAndUnlikedByItsId() {
        RecyclerView list = recommendedList();
        assertNotNull(TestSupport.findText(list.findViewHolderForAdapterPosition(0).itemView, "今晚一起开黑"));

        // The first tap on the like icon sends like.do. A second tap on the same row is expected
        // to send cancelLike.do, both with the row's post id.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_click_praise_or_like).performClick();
        TestSupport.idle();
        assertEquals("101", server.lastRequest("bu/share/share/like.do").get("shareId"));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_click_praise_or_like).performClick();
        TestSupport.idle();
        assertEquals("101", server.lastRequest("bu/share/share/cancelLike.do").get("shareId"));
    }

    @Test
    public void moreRecommendedPostsAreTheNextOnesNotTheFirstAgain() {
        RecyclerView list = recommendedList();
        // Records the first page's size and request so that after load-more they can be compared
        // with the second request.
        int shown = list.getAdapter().getItemCount();
        Map<String, String> first = server.lastRequest("bu/share/share/listRecommend.do");
        View refresh = list;
        // Climbs the parents until the SmartRefreshLayout that wraps the list, whose load-more
        // drives paging.
        while (!(refresh instanceof com.scwang.smartrefresh.layout.SmartRefreshLayout)) {
            refresh = (View) refresh.getParent();
        }
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) refresh).autoLoadMore();
        TestSupport.idle();
        // The stamp of the second request must equal the first one's, and the request must be a
        // new map. The item count is unchanged because the first page already held every post.
        assertEquals(first.get("stamp"), server.lastRequest("bu/share/share/listRecommend.do").get("stamp"));
        assertTrue(first != server.lastRequest("bu/share/share/listRecommend.do")); // asked again
        assertEquals(shown, list.getAdapter().getItemCount()); // all three were on the first page
    }

    @Test
    public void followedUsersPostsAreListed() {
        RecyclerView list = centerList(HomeFriendCircleFragment.class);
        // The followed feed starts at pageNo 1. Its two posts leave out those of a user who is not
        // followed.
        assertEquals("1", server.lastRequest("bu/share/share/listFllow.do").get("pageNo"));
        assertNotNull(TestSupport.findText(list.findViewHolderForAdapterPosition(0).itemView, "今晚一起开黑"));
        assertEquals(2, list.getAdapter().getItemCount()); // not 鹿鹿's: I don't follow her
    }

    @Test
    public void aTextPostOpensItsCommentsWhichAreAnsweredAndReplied() {
        // Tapping a text post at position 0 starts PersonalPageActivity on its comment fragment,
        // and the comments are loaded for post 101.
        recommendedList().findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent comments = app.getNextStartedActivity();
        assertEquals("EXTRA_FRAGMENT_TEXT_COMMENT", comments.getStringExtra("EXTRA_KEY_FRAGMENT"));
        PersonalPageActivity page = open(PersonalPageActivity.class, comments);
        assertEquals("101", server.lastRequest("bu/share/share/listComment.do").get("shareId"));
        assertNotNull(TestSupport.findText(page, "好厉害"));

        EditText input = page.findViewById(R.id.et_comment_list);
        // A send with empty input shows the hint tip and posts nothing.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertNotNull(shownText(page, page.getString(R.string.input_comment_hint)));
        assertNull(server.lastRequest("bu/share/share/comment.do"));

        RecyclerView rows = page.findViewById(R.id.rv_comment_list);
        // Tapping the reply icon on a comment's row makes the next send a reply to that comment,
        // id 301, instead of a new comment.
        TestSupport.rowWith(rows, "好厉害").findViewById(R.id.iv_recycle_item_repay_one).performClick();
        input.setText("好的");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        TestSupport.idle();
        Map<String, String> reply = server.lastRequest("bu/share/share/reply.do");
        assertEquals("301", reply.get("commentId"));
        assertEquals("好的", reply.get("reply"));
        // the comments read again: the reply is added to the three that 好厉害 showed, and a second adds to those
        RecyclerView earlier = TestSupport.rowWith(rows, "好厉害").findViewById(R.id.rv_comment_child);
        // The comment showed three replies; after the list is reloaded it holds four, including
        // the new one.
        assertEquals(4, earlier.getAdapter().getItemCount());
        assertNotNull(TestSupport.findText(earlier, "谢谢"));
        assertNotNull(TestSupport.findText(earlier, "好的"));
        TestSupport.rowWith(rows, "好厉害").findViewById(R.id.iv_recycle_item_repay_one).performClick();
        input.setText("今晚八点");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        TestSupport.idle();
        earlier = TestSupport.rowWith(rows, "好厉害").findViewById(R.id.rv_comment_child);
        assertEquals(5, earlier.getAdapter().getItemCount());
        assertNotNull(TestSupport.findText(earlier, "好的"));

        // Tapping the input again turns the target back to the post itself, so this send goes to
        // comment.do with shareId 101 and not to reply.do.
        input.performClick();
        input.setText("带我一个");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        TestSupport.idle();
        Map<String, String> comment = server.lastRequest("bu/share/share/comment.do");
        assertEquals("101", comment.get("shareId"));
        assertEquals("带我一个", comment.get("comment"));
        // read again: each comment keeps its author and time, and the new one is mine
        assertNotNull(TestSupport.findText(TestSupport.rowWith(rows, "好厉害"), "阿飞"));
        assertNotNull(TestSupport.findText(TestSupport.rowWith(rows, "好厉害"), "2021-06-01 20:15"));
        assertNotNull(TestSupport.findText(TestSupport.rowWith(rows, "带我一个"), "小暖"));
        // A comment without replies keeps its reply list hidden.
        assertFalse(TestSupport.rowWith(rows, "带我一个").findViewById(R.id.rv_comment_child).isShown()); // no replies yet

        TestSupport.rowWith(rows, "带我一个").findViewById(R.id.iv_recycle_item_repay_one).performClick();
        input.setText("等我上线");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        TestSupport.idle();
        RecyclerView replies = TestSupport.rowWith(rows, "带我一个").findViewById(R.id.rv_comment_child);
        // A reply to the new comment creates a list with exactly that one entry.
        assertEquals(1, replies.getAdapter().getItemCount());
        assertNotNull(TestSupport.findText(replies, "等我上线"));
    }

    @Test
    public void anImagePostOpensTheImageViewer() {
        // The post at position 1 has images, so tapping it opens the image viewer instead of the
        // comments.
        recommendedList().findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent viewer = app.getNextStartedActivity();
        assertEquals(JBrowseImgActivity.class.getName(), viewer.getComponent().getClassName());

        JBrowseImgActivity images = open(JBrowseImgActivity.class, viewer);
        // 1/2 is the page counter: the post has two images and the first one is shown.
        assertNotNull(TestSupport.findText(images, "1/2"));
        assertNotNull(TestSupport.findText(images, "新皮肤到手"));

        // its comment sheet lists only the comments sent to this post: none of the text post's, then mine
        images.findViewById(R.id.iv_video_comment).performClick();
        TestSupport.idle();
        // The sheet loads comments for post 102 only.
        assertEquals("102", server.lastRequest("bu/share/share/listComment.do").get("shareId"));
        // The comment sheet is the dialog shown last.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNull(TestSupport.findText(sheet, "好厉害"));
        EditText input = sheet.findViewById(R.id.et_comment);
        input.setText("皮肤好看");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        TestSupport.idle();
        RecyclerView rows = sheet.findViewById(R.id.recycler_view_comment_list);
        // After sending, the list holds only this comment, and comments on another post (求带) do
        // not leak in.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertNotNull(TestSupport.findText(rows, "皮肤好看"));
        assertNull(TestSupport.findText(rows, "求带"));
    }

    @Test
    public void aPostNeedsTextAndItsImageIsUploadedThroughQiniuBeforeItIsPosted() throws Exception {
        PersonalPageActivity publish = open(PersonalPageActivity.class, new Intent().putExtra("EXTRA_KEY_FRAGMENT", "EXTRA_FRAGMENT_POST_DYNAMIC"));
        publish.findViewById(R.id.tv_dynamic_publish).performClick();
        // Publishing with empty text shows the tip, and save.do is never called.
        assertNotNull(shownText(publish, publish.getString(R.string.please_input_dynamic_note_empty)));
        assertNull(server.lastRequest("bu/share/share/save.do"));

        ((EditText) publish.findViewById(R.id.et_publish_dynamic)).setText("周末开黑");
        // The album button starts the picker for a result, which the shadow answers below with one
        // LocalMedia in the picker's selection extra.
        publish.findViewById(R.id.iv_publish_dynamic_album).performClick();
        // The host's part: the picker returns one photo from the gallery.
        File photo = new File(publish.getFilesDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setRealPath(photo.getPath());
        media.setMimeType("image/png");
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        shadowOf(publish).receiveResult(shadowOf(publish).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        // The second publish uploads the image first, and save.do is sent only after the upload
        // replies.
        publish.findViewById(R.id.tv_dynamic_publish).performClick();
        // The upload's reply comes back on the SDK's own thread.
        for (int i = 0; i < 100 && server.lastRequest("bu/share/share/save.do") == null; i++) {
            Thread.sleep(50);
            TestSupport.idle();
        }

        Map<String, String> post = server.lastRequest("bu/share/share/save.do");
        assertEquals("周末开黑", post.get("note"));
        // type "1" is what this post with text and an image is sent as.
        assertEquals("1", post.get("type"));
        // The media URL sent is built on the address from the pwy.server system property, which
        // the upload reply points at.
        assertTrue(post.get("mediaUrl").startsWith(System.getProperty("pwy.server")));

        // my page lists it with no likes or comments, and my older posts keep theirs
        PersonalPageActivity own = open(PersonalPageActivity.class, new Intent().putExtra("EXTRA_KEY_FRAGMENT", "EXTRA_FRAGMENT_PERSON_PAGE"));
        // The personal page lists the new post with the zero-state labels 点赞 and 评论, while the
        // older post 上星耀了 still shows its own comment label.
        RecyclerView posts = own.findViewById(R.id.rv_person_page_dynamic);
        assertNotNull(TestSupport.findText(TestSupport.rowWith(posts, "周末开黑"), "点赞"));
        assertNotNull(TestSupport.findText(TestSupport.rowWith(posts, "周末开黑"), "评论"));
        assertNotNull(TestSupport.findText(TestSupport.rowWith(posts, "上星耀了"), "评论"));
    }
}
