/*
 * Lists system notifications from the instant-messaging client's "order" conversation and marks
 * the "order" and "tools" conversations as read. Taps on the look-order button go either to the
 * presenter's order-detail request or to the wallet screen. resultConversations is shared by the
 * adapter, the reload callback and the click handler, so a clicked position indexes straight into
 * it. Every onResume empties that list and reloads up to 100 latest messages asynchronously,
 * dropping the "order-overtime" type. The loading dialog is built in initData, which must run
 * before showLoading or hideLoading.
 */
package com.game.pwy.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.game.pwy.R;
import com.game.pwy.di.component.DaggerLaborUnionComponent;
import com.game.pwy.di.module.LaborUnionModule;
import com.game.pwy.http.entity.base.OrderMessage;
import com.game.pwy.http.entity.base.UnreadCountEvent;
import com.game.pwy.http.entity.result.LaborUnionUserDetail;
import com.game.pwy.http.entity.result.LaborUnionUserResult;
import com.game.pwy.mvp.contract.LaborUnionContract;
import com.game.pwy.mvp.presenter.LaborUnionPresenter;
import com.game.pwy.mvp.ui.adapter.SystemOrderMessageAdapter;
import com.google.gson.Gson;
import com.haife.mcas.base.BaseSupportFragment;
import com.haife.mcas.di.component.AppComponent;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class OrderMessageFragment extends BaseSupportFragment<LaborUnionPresenter> implements LaborUnionContract.View {

    /**
     * Assigned by the view binder from the inflated layout, so it is null until binding has run.
     */
    @BindView(R.id.rv_system_order_message)
    RecyclerView mRecyclerView;

    /**
     * Created by iniQmuiLoadDialog; showLoading and hideLoading dereference it without a check.
     */
    private QMUITipDialog loadDialog;

    private SystemOrderMessageAdapter mSystemOrderMessageAdapter;

    public static OrderMessageFragment newInstance() {
        return new OrderMessageFragment();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_system_order_message, container, false);
    }


    /**
     * Initialised at construction, so it already exists when initData hands it to the adapter. It
     * is cleared and refilled in place rather than replaced, so the adapter keeps seeing the same
     * list.
     */
    private List<Message> resultConversations = new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState) {
        // Built before anything else so that a presenter call showing the loading dialog finds it
        // ready.
        iniQmuiLoadDialog();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is given resultConversations itself, the list that onResume clears and
        // setUriSystem fills.
        mSystemOrderMessageAdapter = new SystemOrderMessageAdapter(resultConversations);
        mSystemOrderMessageAdapter.bindToRecyclerView(mRecyclerView);
        // Shown while the list has no rows, for example before the asynchronous load in
        // setUriSystem returns.
        mSystemOrderMessageAdapter.setEmptyView(R.layout.empty_view_message_list);
        // Marks the SYSTEM conversation "order" as read. On success an UnreadCountEvent is posted
        // so subscribers can recount; on error nothing is posted.
        RongIMClient.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.SYSTEM, "order", new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                EventBus.getDefault().post(new UnreadCountEvent());
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
        // Runs independently of the "order" call, so a single initData can post zero, one or two
        // UnreadCountEvents.
        RongIMClient.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.SYSTEM, "tools", new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                EventBus.getDefault().post(new UnreadCountEvent());
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
        // Assumes every listed message carries a TextMessage whose extra is JSON for OrderMessage.
        // The position comes from the adapter and indexes resultConversations directly.
        mSystemOrderMessageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_look_order:
                    TextMessage textMessagea = (TextMessage) resultConversations.get(position).getContent();
                    String extra = textMessagea.getExtra();
                    Gson gson = new Gson();
                    OrderMessage orderMessage1 = gson.fromJson(extra, OrderMessage.class);
                    // For example, type "order-taking" calls requestOrderDetailData(orderNo,
                    // "order-taking"), and "deposit-refund" opens the wallet route. A type
                    // matching none of the six strings does nothing.
                    if (orderMessage1.getType().equals("order-place") || orderMessage1.getType().equals("order-refuse") || orderMessage1.getType().equals("order-taking") || orderMessage1.getType().equals("order-finish")) {
                        mPresenter.requestOrderDetailData(orderMessage1.getOrderNo(), orderMessage1.getType());
                    } else if (orderMessage1.getType().equals("deposit-place") || orderMessage1.getType().equals("deposit-refund")) {
                        // Opens the wallet route with two string extras, a fragment key and a
                        // selected index of "1".
                        ARouter.getInstance().build("/mine/wallet")
                                .withString("EXTRA_KEY_FRAGMENT", "EXTRA_FRAGMENT_SAVE_ORDER")
                                .withString("SELECT_INDEX", "1")
                                .navigation();
                    }
                    break;
            }
        });
    }

    private void iniQmuiLoadDialog() {
        loadDialog = new QMUITipDialog.Builder(mContext)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(getString(R.string.qmui_load_tip_word))
                .create();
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
    public void showMessage(String message) {

    }

    private void setUriSystem() {
        // Requests at most 100 latest messages of the SYSTEM conversation "order". The callback
        // may arrive after onResume has returned.
        RongIMClient.getInstance().getLatestMessages(Conversation.ConversationType.SYSTEM, "order", 100, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                // Each message's extra is parsed to read its type. Messages typed "order-overtime"
                // are left out, and all others are appended in the order the client returned them.
                for (int i = 0; i < messages.size(); i++) {
                    TextMessage textMessagea = (TextMessage) messages.get(i).getContent();
                    String extra = textMessagea.getExtra();
                    Gson gson = new Gson();
                    OrderMessage orderMessage1 = gson.fromJson(extra, OrderMessage.class);
                    orderMessage1.setTime(messages.get(i).getReceivedTime());
                    if (!orderMessage1.getType().equals("order-overtime")) {
                        resultConversations.add(messages.get(i));
                    }

                }
                // One refresh after the whole batch is appended, rather than one per message.
                mSystemOrderMessageAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing first stops a return to this fragment from duplicating rows. Because the reload
        // is asynchronous, the list stays empty until the callback fills it.
        resultConversations.clear();
        setUriSystem();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component with a module that holds this fragment as the contract view, then
        // injects mPresenter into it.
        DaggerLaborUnionComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .laborUnionModule(new LaborUnionModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onGetAllAttentionUserId(List<String> data) {

    }

    @Override
    public void onGetUnionDetailResult(LaborUnionUserResult data) {

    }

    @Override
    public void onGetLaborUnionResult(List<LaborUnionUserDetail> data) {

    }

    @Override
    public void onGetSuperGroupList(List<String> data) {

    }
}
