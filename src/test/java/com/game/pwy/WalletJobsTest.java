/*
 * Opens WalletActivity with an EXTRA_KEY_FRAGMENT key, and sometimes one string extra, for a user
 * signed in before each test. It then taps through the order center, deposits, recharge, bills,
 * income and withdrawal screens, checking the form fields the backend last received and the texts
 * that screens and dialogs show. The helpers share the activity and controller that open stores:
 * top finds the visible fragment, click taps and then runs the main looper so replies are drawn,
 * and recreated rebuilds the activity the way a rotation does. The recharge tests also use
 * hostAroundAlipay and payResult, because the pay answer arrives from another thread.
 */
package com.game.pwy;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.game.pwy.http.entity.result.WalletBillListData;
import com.game.pwy.mvp.presenter.WalletPresenter;
import com.game.pwy.mvp.ui.activity.ConversationNoAttentionListActivity;
import com.game.pwy.mvp.ui.activity.WalletActivity;
import com.game.pwy.mvp.ui.fragment.OrderCenterListFragment;
import com.game.pwy.mvp.ui.fragment.OrderDetailFragment;
import com.game.pwy.mvp.ui.fragment.RechargeFragment;
import com.game.pwy.mvp.ui.fragment.RechargePayStatusFragment;
import com.game.pwy.mvp.ui.fragment.WalletBillFragment;
import com.game.pwy.mvp.ui.fragment.WithDrawFragment;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static com.game.pwy.TestGameApplication.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wallet screens as /mine/wallet opens them (WalletActivity keyed by EXTRA_KEY_FRAGMENT). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp")
public class WalletJobsTest {
    /**
     * These are the same four keys that hostAroundAlipay builds from scheme plus ".proxyHost" or
     * ".proxyPort"; noProxy clears exactly this list, so a key added on one side must be added on
     * the other.
     */
    private static final String[] PROXIES = {"http.proxyHost", "http.proxyPort", "https.proxyHost", "https.proxyPort"};
    /**
     * Set by open and replaced by recreated and by the order message test, so a helper always
     * reads the current instance; screen is only set by open, so recreated needs open to have run
     * first.
     */
    private WalletActivity activity;
    private ActivityController<WalletActivity> screen;

    @Before
    public void signIn() {
        // This must run before open, so the screen is created with the login token, user number
        // and IM token already in preferences.
        TestSupport.signIn("u10000");
    }

    /** Kept for the whole class: the SDK may still be sending its logs after a payment has answered. */
    @AfterClass
    public static void noProxy() {
        for (String key : PROXIES) {
            System.clearProperty(key);
        }
    }

    /**
     * Puts the fragment key on the intent, plus at most one string extra when a name is given. It
     * then builds the activity through setup() and idles the main looper, so the replies to the
     * first requests are drawn before the test looks.
     */
    private WalletActivity open(String key, String extra, String value) {
        Intent intent = new Intent().putExtra("EXTRA_KEY_FRAGMENT", key);
        if (extra != null) {
            intent.putExtra(extra, value);
        }
        screen = Robolectric.buildActivity(WalletActivity.class, intent).setup();
        activity = screen.get();
        TestSupport.idle();
        return activity;
    }

    /** The view of the screen as the system restores it after a rotation, with the activity re-created. */
    private View recreated(Class<? extends Fragment> type) {
        // recreate destroys the activity and builds a new one from its saved state, so the old
        // instance in activity is stale until it is read again below.
        screen.recreate();
        TestSupport.idle();
        activity = screen.get();
        // requireView throws if the restored fragment has no view, so a screen that did not come
        // back fails here.
        return WingsJobsTest.find(activity.getSupportFragmentManager(), type).requireView();
    }

    /**
     * The loop does not stop at the first match: it keeps the last visible fragment in
     * getFragments order, so a screen pushed over another is found rather than the one beneath it.
     */
    private <T extends Fragment> T top(Class<T> type) {
        Fragment top = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                top = fragment;
            }
        }
        // The message carries the actual top fragment, including null when no fragment is visible,
        // since isInstance(null) is false.
        assertTrue("top screen " + top, type.isInstance(top));
        return type.cast(top);
    }

    /**
     * Asserting here makes a missing text fail with its own name, instead of a
     * NullPointerException at the caller's click.
     */
    private static View text(View root, String text) {
        TextView view = TestSupport.findText(root, text);
        assertNotNull("shows " + text, view);
        return view;
    }

    private static void click(View view) {
        view.performClick();
        // Requests run at once on the test's thread, but their replies come through the main
        // looper; idling after each tap lets the screen show the reply before the next assertion.
        TestSupport.idle();
    }

    /** The text in a tip or sheet on screen, or null. */
    private static TextView dialogText(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Only a dialog that is still showing is searched, so a tip dismissed earlier cannot
            // satisfy a later check.
            TextView found = dialog.isShowing() ? TestSupport.findText(dialog.getWindow().getDecorView(), text) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Selects the tab (我下的单 1, 我接的单 2) and returns its list page. */
    private OrderCenterListFragment orderTab(int type) {
        // Type 1 taps the first label and any other number taps the second.
        click(text(activity.getWindow().getDecorView(), type == 1 ? "我下的单" : "我接的单"));
        for (Fragment page : top(com.game.pwy.mvp.ui.fragment.OrderCenterFragment.class).getChildFragmentManager().getFragments()) {
            // The page is matched by getOrderType rather than by position, because both tab pages
            // can exist among the child fragments at once.
            if (page instanceof OrderCenterListFragment && ((OrderCenterListFragment) page).getOrderType() == type) {
                return (OrderCenterListFragment) page;
            }
        }
        throw new AssertionError("no tab " + type);
    }

    @Test
    public void orderCenterListsEachTabsOrdersUnderWayAndFinished() {
        open("EXTRA_FRAGMENT_ORDER_CENTER", null, null);

        // Opening the placed tab reads two lists: the orders under way, and the first page of the
        // finished ones, which is why both paths are checked.
        View placed = orderTab(1).requireView();
        assertNotNull(server.lastRequest("bu/order/order/underwayByConsumer.do"));
        assertEquals("1", server.lastRequest("bu/order/order/finishByConsumer.do").get("pageNo"));
        text(placed, "待接单");
        text(placed, "历史订单");
        text(placed, "已评价");
        assertNull(TestSupport.findText(placed, "确认完成"));
        // a history row offers no 接单: only the orders under way show it, by status
        assertFalse(row(text(placed, "已评价")).findViewById(R.id.qbtn_item_order_receive).isShown());

        View received = orderTab(2).requireView();
        assertNotNull(server.lastRequest("bu/order/order/underwayByServicer.do"));
        assertEquals("1", server.lastRequest("bu/order/order/finishByServicer.do").get("pageNo"));
        text(received, "拒绝");
        text(received, "确认完成");
        // the waiting order, bound before the one in progress, counts down its 20 minutes to accept
        String receive = ((TextView) row(text(received, "拒绝")).findViewById(R.id.qbtn_item_order_receive)).getText().toString();
        // The pattern accepts 接单 followed by minutes 10 to 19 and two digits, for example 接单19:58,
        // so the count has moved below 20:00 but not yet below ten minutes.
        assertTrue(receive, receive.matches("接单1[0-9]:[0-9]{2}"));
        // an order in progress among those received: the top bar offers to finish them all
        click(text(activity.getWindow().getDecorView(), "一键完成"));
        assertNotNull(server.lastRequest("bu/order/order/finishAll.do"));
        // Once finishAll is posted, no row in the received tab may still show the in-progress
        // label.
        assertNull(TestSupport.findText(received, "进行中"));
        // re-created by the system, each restored page still lists its own tab's orders
        recreated(com.game.pwy.mvp.ui.fragment.OrderCenterFragment.class);
        // orderTab reads activity, which recreated has replaced, so the tab is tapped on the new
        // instance.
        text(orderTab(2).requireView(), "拒绝");
    }

    @Test
    public void receivedOrdersAreRefusedAcceptedAndFinishedAndPlacedOnesEvaluated() {
        open("EXTRA_FRAGMENT_ORDER_CENTER", null, null);
        View received = orderTab(2).requireView();

        click(text(received, "拒绝"));
        // The refused order is the waiting one, PW202106020004, while the finish below goes to the
        // one in progress, PW202106020005.
        assertEquals("PW202106020004", server.lastRequest("bu/order/order/refuse.do").get("orderNo"));
        assertNotNull(dialogText("拒绝成功"));
        // the lists are read again: the order is refused, and the one in progress is finished
        text(received, "已拒绝");
        click(text(received, "确认完成"));
        assertEquals("PW202106020005", server.lastRequest("bu/order/order/finish.do").get("orderNo"));
        assertNotNull(dialogText("订单完成"));
        assertNull(TestSupport.findText(received, "确认完成"));

        // the order just finished, among those I placed: 评价 opens the sheet, which posts score and remark
        View placed = orderTab(1).requireView();
        click(text(placed, "评价"));
        // The sheet is taken as the latest dialog shown. No score is picked before submitting, so
        // the expected sorce of 5 is what the sheet posts untouched.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.et_order_evaluate_remark)).setText("很耐心");
        click(sheet.findViewById(R.id.qbtn_order_evaluate_submit));
        Map<String, String> evaluation = server.lastRequest("bu/order/evaluate/save.do");
        assertEquals("PW202106020005", evaluation.get("orderNo"));
        assertEquals("5", evaluation.get("sorce"));
        assertEquals("很耐心", evaluation.get("remark"));
        assertNotNull(dialogText("评价成功"));
        // The evaluated row must be the one that names this game, not just any row that shows the
        // evaluated label.
        assertNotNull(TestSupport.findText(row(text(placed, "已评价")), "英雄联盟"));
    }

    @Test
    public void anOrderTakenFromTheListIsInProgressOnTheNextRead() {
        open("EXTRA_FRAGMENT_ORDER_CENTER", null, null);
        View received = orderTab(2).requireView();

        // findViewById returns the first receive button in the tab, and the posted order number
        // confirms it belongs to the waiting order.
        click(received.findViewById(R.id.qbtn_item_order_receive));
        assertEquals("PW202106020004", server.lastRequest("bu/order/order/taking.do").get("orderNo"));
        assertNotNull(dialogText("接单成功"));
        assertNull(TestSupport.findText(received, "待接单"));
        text(received, "进行中");
    }

    /** The list row holding view, as a tap on the row reaches it. */
    private static View row(View view) {
        // The walk climbs until the direct child of a RecyclerView. A view outside every list is
        // not allowed here: the climb runs past the top and ends in an exception.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void aTappedOrderOpensItsDetailWhereItIsAccepted() {
        open("EXTRA_FRAGMENT_ORDER_CENTER", null, null);
        // The tap goes to the whole row, not to a button inside it.
        click(row(text(orderTab(2).requireView(), "待接单")));

        View detail = top(OrderDetailFragment.class).requireView();
        text(detail, "PW202106020004");
        text(detail, "王者荣耀 1小时");
        text(detail, "待接单");
        // The same action button changes with the order's state: 接单 while waiting, 确认完成 once
        // taken, and then the detail shows 已完成.
        TextView action = detail.findViewById(R.id.qbtn_order_detail_action);
        assertEquals("接单", action.getText().toString());
        click(action);

        assertEquals("PW202106020004", server.lastRequest("bu/order/order/taking.do").get("orderNo"));
        text(detail, "进行中");
        assertEquals("确认完成", action.getText().toString());
        click(action);
        assertEquals("PW202106020004", server.lastRequest("bu/order/order/finish.do").get("orderNo"));
        text(detail, "已完成");
    }

    @Test
    public void depositCenterListsMyDepositsWhichAreUsedAndRefunded() {
        open("EXTRA_FRAGMENT_SAVE_ORDER", "SELECT_INDEX", "0");
        View deposits = activity.getWindow().getDecorView();

        assertEquals("1", server.lastRequest("bu/order/deposit/pageByConsumer.do").get("pageNo"));
        // One use with num 1 takes the remaining count from 3 to 2, which the list shows after it
        // is read again.
        text(deposits, "剩余：3");
        text(deposits, "已结束");
        click(text(deposits, "使用"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.qbtn_order_save_use));
        Map<String, String> use = server.lastRequest("bu/order/deposit/use.do");
        assertEquals("401", use.get("id"));
        assertEquals("1", use.get("num"));
        assertNotNull(dialogText("使用成功"));
        text(deposits, "剩余：2");

        click(text(deposits, "退款"));
        assertEquals("401", server.lastRequest("bu/order/deposit/refund.do").get("id"));
        assertNotNull(dialogText("退款成功"));
        text(deposits, "已退款");
        // re-created by the system, the restored page of my deposits reads them again
        Map<String, String> read = server.lastRequest("bu/order/deposit/pageByConsumer.do");
        text(recreated(com.game.pwy.mvp.ui.fragment.OrderCenterFragment.class), "我的存单");
        assertNotSame(read, server.lastRequest("bu/order/deposit/pageByConsumer.do"));
    }

    /** What the device and its network do around Alipay's SDK, which no test may let reach its servers. */
    private static void hostAroundAlipay() throws Exception {
        // a device that has been on for a while: the SDK turns away a payment within 3 s of the clock's start
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // no way out: the SDK's calls to its gateway go to a closed port of this machine (127.* stays direct)
        int closed;
        // The system picks a free port, and the socket is closed again at once, so nothing listens
        // there and proxied connections are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        // The JVM's standard proxy properties are set for both schemes, so both plain and TLS
        // calls go to that closed port.
        for (String scheme : new String[]{"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", "127.0.0.1");
            System.setProperty(scheme + ".proxyPort", String.valueOf(closed));
        }
    }

    /** Runs the main looper until the pay thread has handed its answer over and the result screen shows. */
    private RechargePayStatusFragment payResult() throws InterruptedException {
        // 600 rounds with a 50 ms sleep come to about 30 s. Each round first idles the main looper
        // so a result posted by the pay thread is handled, then looks for a visible
        // RechargePayStatusFragment.
        for (int i = 0; i < 600; i++) {
            TestSupport.idle();
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof RechargePayStatusFragment && fragment.isVisible()) {
                    return (RechargePayStatusFragment) fragment;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no pay result within 30 s");
    }

    @Test
    public void rechargeCreatesTheOrderPaysThroughAlipayAndShowsItUnpaid() throws Exception {
        open("EXTRA_FRAGMENT_RECHARGE", "EXTRA_FRAGMENT_INCOME_AMOUNT", "12.5");
        View recharge = top(RechargeFragment.class).requireView();
        text(recharge, "12.5");
        hostAroundAlipay();

        click(recharge.findViewById(R.id.qbt_recharge));

        Map<String, String> order = server.lastRequest("bu/account/account/recharge.do");
        // The 12.5 extra only appears as text. No pay type is tapped in this test, so type 1 is
        // what the screen posts when none is chosen, while the wx tap in the next test posts 0.
        assertEquals("3000", order.get("money"));
        assertEquals("1", order.get("type"));
        View result = payResult().requireView();
        // The SDK's answer, from a device with no wallet app and no network, is shown as a failed
        // recharge.
        text(result, "充值失败");
        text(result, "充值的蜜币未成功");
    }

    @Test
    public void aTypedAmountShowsInItsHintAndIsRecharged() throws Exception {
        open("EXTRA_FRAGMENT_RECHARGE", "EXTRA_FRAGMENT_INCOME_AMOUNT", "0");
        View recharge = top(RechargeFragment.class).requireView();
        EditText amount = recharge.findViewById(R.id.et_recharge_input_money);
        amount.setText("0050");
        // The done action applies the typed text: 0050 is read as the number 50, shown as ￥ 50 in
        // the hint, and posted below as money 5000, which is the amount times 100.
        amount.onEditorAction(EditorInfo.IME_ACTION_DONE);
        TestSupport.idle();
        text(recharge, "￥ 50");
        click(recharge.findViewById(R.id.tv_recharge_pay_type_wx));

        click(recharge.findViewById(R.id.qbt_recharge));

        Map<String, String> order = server.lastRequest("bu/account/account/recharge.do");
        assertEquals("5000", order.get("money"));
        assertEquals("0", order.get("type"));
    }

    @Test
    public void alipaysPaidAnswerShowsTheRechargeDone() throws Exception {
        open("EXTRA_FRAGMENT_RECHARGE", "EXTRA_FRAGMENT_INCOME_AMOUNT", "0");
        hostAroundAlipay();
        click(top(RechargeFragment.class).requireView().findViewById(R.id.qbt_recharge));
        payResult();
        // Going back removes the result screen so the recharge fragment is on top again and its
        // presenter can be read.
        activity.onBackPressed();
        TestSupport.idle();
        // the SDK has answered (unpaid, as without a wallet app it always does); the screen that paid is back
        WalletPresenter presenter = (WalletPresenter) readPresenter(top(RechargeFragment.class));

        // the paid answer, given by the test alone, in the form the pay thread hands it over
        Message paid = Message.obtain(presenter.getMHandler(), WalletPresenter.SDK_PAY_FLAG,
                Collections.singletonMap("resultStatus", "9000"));
        paid.sendToTarget();

        View result = payResult().requireView();
        text(result, "充值成功");
        text(result, "充值的蜜币已到账");
    }

    /**
     * The field is declared on BaseSupportFragment, so it is looked up there: getDeclaredField on
     * the fragment's own class does not see inherited fields.
     */
    private static Object readPresenter(Fragment fragment) throws ReflectiveOperationException {
        java.lang.reflect.Field field = com.haife.mcas.base.BaseSupportFragment.class.getDeclaredField("mPresenter");
        field.setAccessible(true);
        return field.get(fragment);
    }

    @Test
    public void incomeDetailGroupsTheBillsByMonth() {
        open("EXTRA_FRAGMENT_INCOME", "EXTRA_FRAGMENT_INCOME_AMOUNT", "20.00");
        click(text(activity.getWindow().getDecorView(), "收益明细"));

        // Income bills are asked for with type 1, while the recharge records below ask for type 0.
        assertEquals("1", server.lastRequest("bu/account/payrecord/listType.do").get("type"));
        Map<String, String> page = server.lastRequest("bu/account/payrecord/page.do");
        assertEquals("1", page.get("type"));
        assertEquals("1", page.get("pageNo"));
        RecyclerView months = top(WalletBillFragment.class).requireView().findViewById(R.id.rv_wallet_bill);
        // 2021-06-01, 2021-05-30 and 2021-05-28: June with one bill, then May with two
        assertEquals(2, months.getAdapter().getItemCount());
        text(months.getChildAt(0), "2021年6月");
        // The nested list of each month holds that month's bills, one for June and two for May.
        assertEquals(1, ((RecyclerView) months.getChildAt(0).findViewById(R.id.rv_wallet_bill_detail)).getAdapter().getItemCount());
        text(months.getChildAt(1), "2021年5月");
        assertEquals(2, ((RecyclerView) months.getChildAt(1).findViewById(R.id.rv_wallet_bill_detail)).getAdapter().getItemCount());
        assertEquals(List.of("接单：王者荣耀", "接单：和平精英", "提现到支付宝"), notes(months));
        assertEquals(List.of("接单：王者荣耀", "接单：和平精英", "提现到支付宝"),
                notes(recreated(WalletBillFragment.class).findViewById(R.id.rv_wallet_bill)));
    }

    /** The notes of the bills a bill list shows, month after month. */
    private static List<String> notes(RecyclerView months) {
        // The notes come from the adapter's data rather than from the drawn rows, so bills of
        // months laid out off screen are counted too.
        List<String> notes = new ArrayList<>();
        for (WalletBillListData month : ((BaseQuickAdapter<WalletBillListData, ?>) months.getAdapter()).getData()) {
            month.getDataList().forEach(bill -> notes.add(bill.getNote()));
        }
        return notes;
    }

    @Test
    public void rechargeRecordsListTheWalletsBillsAndAUseTypeTagNarrowsThem() {
        open("EXTRA_FRAGMENT_RECHARGE", "EXTRA_FRAGMENT_INCOME_AMOUNT", "0");
        click(activity.findViewById(R.id.qmui_top_right_btn)); // 充值记录
        View bills = top(WalletBillFragment.class).requireView();
        assertEquals("0", server.lastRequest("bu/account/payrecord/page.do").get("type"));
        assertEquals(List.of("充值", "下单：王者荣耀", "下单：和平精英"), notes(bills.findViewById(R.id.rv_wallet_bill)));

        // The second top-right tap opens the use-type tags. The 充值 tag posts useType 2, and the
        // list then holds only the recharge bill.
        click(bills.findViewById(R.id.qmui_top_right_btn));
        WingsClubJobsTest.tapTag(activity, "充值");
        assertEquals("2", server.lastRequest("bu/account/payrecord/page.do").get("useType"));
        assertEquals(List.of("充值"), notes(bills.findViewById(R.id.rv_wallet_bill)));
    }

    @Test
    public void withdrawPostsAValidAmountAndTheIncomeIsReadAgain() {
        open("EXTRA_FRAGMENT_INCOME", "EXTRA_FRAGMENT_INCOME_AMOUNT", "20.00");
        click(activity.findViewById(R.id.qbtn_withdraw));
        View withdraw = top(WithDrawFragment.class).requireView();
        text(withdraw, "当前账户剩余20.00元");
        View button = withdraw.findViewById(R.id.qbtn_with_draw);
        EditText amount = withdraw.findViewById(R.id.et_with_draw_amount);
        amount.setText("");
        // An empty amount keeps the button disabled. A lone dot enables it but is turned away with
        // a hint, and no request is sent.
        assertFalse(button.isEnabled());
        amount.setText(".");
        click(button);
        assertNotNull(dialogText("请输入提现金额"));
        assertNull(server.lastRequest("bu/account/withdraw/save.do"));

        amount.setText("12.5");
        click(button);

        // 12.5 is posted as 1250, the amount times 100.
        assertEquals("1250", server.lastRequest("bu/account/withdraw/save.do").get("money"));
        assertNotNull(dialogText("申请提现成功"));
        // The clock moves 1.6 s on the main looper, so the delayed return to the income screen
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        // back on the income screen, which reads the income again after the withdrawal
        assertNotNull(server.lastRequest("user/getInfo.do"));
        // The income is read again after the withdrawal: 20.00 minus 12.5 leaves 7.5.
        assertEquals("7.5", ((TextView) top(com.game.pwy.mvp.ui.fragment.IncomeFragment.class).requireView()
                .findViewById(R.id.tv_income)).getText().toString());
    }

    @Test
    public void withdrawWithNothingInTheAccountShowsItsHint() {
        open("EXTRA_FRAGMENT_INCOME", "EXTRA_FRAGMENT_INCOME_AMOUNT", "0.00");
        click(activity.findViewById(R.id.qbtn_withdraw));
        View withdraw = top(WithDrawFragment.class).requireView();
        // With 0.00 in the account, taking the whole amount still leaves nothing to post, so the
        // tap only brings up the hint.
        click(text(withdraw, "全部提现"));

        click(withdraw.findViewById(R.id.qbtn_with_draw));

        assertNotNull(dialogText("您暂时还没有可提现余额哦～"));
        assertNull(server.lastRequest("bu/account/withdraw/save.do"));
        text(recreated(WithDrawFragment.class), "当前账户剩余0.00元");
        // and no second income screen is laid over it
        top(WithDrawFragment.class);
    }

    @Test
    public void bindAlipayAsksForTheAccountAndSavesIt() {
        open("EXTRA_FRAGMENT_INCOME", "EXTRA_FRAGMENT_INCOME_AMOUNT", "20.00");
        click(activity.findViewById(R.id.qbtn_withdraw));
        click(top(WithDrawFragment.class).requireView().findViewById(R.id.tv_bind_air_pay));
        View bind = top(com.game.pwy.mvp.ui.fragment.BindAirPayFragment.class).requireView();
        View save = bind.findViewById(R.id.qmui_top_right_btn);

        click(save);
        // An empty account is refused before any request; only a typed account reaches
        // saveWithdrawAccount.
        assertNotNull(dialogText("请输入支付宝账户"));
        assertNull(server.lastRequest("bu/account/account/saveWithdrawAccount.do"));

        ((EditText) bind.findViewById(R.id.et_air_pay_account)).setText("pay@example.com");
        click(save);
        assertEquals("pay@example.com", server.lastRequest("bu/account/account/saveWithdrawAccount.do").get("aliAccount"));
        assertNotNull(dialogText("绑定成功"));
    }
    @Test
    public void anOrderMessageOpensTheOrder() {
        // Connecting with the stored IM token lets the two received messages be stored, so the
        // message list built below shows them.
        RongIMClient.connect(SPUtils.getInstance().getString("SP_YXIM_TOKEN"), null);
        TextMessage message = new TextMessage("您有新的订单");
        message.setExtra("{\"title\":\"您有新的订单\",\"content\":\"王者荣耀 1小时\",\"type\":\"order-place\",\"orderNo\":\"PW202106020004\"}");
        RongIMClient.getInstance().receiveMessage(Conversation.ConversationType.SYSTEM, "order", "order", message);
        TextMessage unknown = new TextMessage("您有新的订单");
        unknown.setExtra("{\"title\":\"您有新的订单\",\"content\":\"英雄联盟 2小时\",\"type\":\"order-place\",\"orderNo\":\"PW209901010001\"}");
        RongIMClient.getInstance().receiveMessage(Conversation.ConversationType.SYSTEM, "order", "order", unknown);
        Activity messages = Robolectric.buildActivity(ConversationNoAttentionListActivity.class,
                new Intent().putExtra("msgType", "orderMsg")).setup().get();
        TestSupport.idle();

        // an order the server does not know opens nothing
        click(row(text(messages.getWindow().getDecorView(), "英雄联盟 2小时")).findViewById(R.id.tv_look_order));
        assertEquals("PW209901010001", server.lastRequest("bu/order/order/detail.do").get("orderNo"));
        // For an order number the backend does not know, the detail is still requested, but no
        // activity is started.
        assertNull(shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity());

        click(row(text(messages.getWindow().getDecorView(), "王者荣耀 1小时")).findViewById(R.id.tv_look_order));

        Map<String, String> detail = server.lastRequest("bu/order/order/detail.do");
        assertEquals("PW202106020004", detail.get("orderNo"));
        Intent opened = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WalletActivity.class.getName(), opened.getComponent().getClassName());
        // The wallet screen is built from the exact intent the message started, so it opens with
        // the order detail that the intent names.
        activity = Robolectric.buildActivity(WalletActivity.class, opened).setup().get();
        TestSupport.idle();
        View order = top(OrderDetailFragment.class).requireView();
        text(order, "PW202106020004");
        // one I received, as the servicer sees it
        assertEquals("接单", ((TextView) order.findViewById(R.id.qbtn_order_detail_action)).getText().toString());
        assertTrue(order.findViewById(R.id.qbtn_order_detail_refuse).isShown());
    }
}
