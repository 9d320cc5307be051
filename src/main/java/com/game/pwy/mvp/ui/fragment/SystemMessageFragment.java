/*
 * Shows the RongIM SYSTEM conversation with target "admin" in a RecyclerView. initData sets up the
 * list and the adapter over resultConversations, then marks that conversation as read and posts an
 * UnreadCountEvent on success. Every onResume reloads the latest messages. They arrive
 * asynchronously and are copied into the same list before the adapter is told to redraw. The
 * LaborUnionContract.View callbacks are empty, so nothing from the presenter reaches the screen.
 */
package com.game.pwy.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.game.pwy.R;
import com.game.pwy.http.entity.base.UnreadCountEvent;
import com.game.pwy.http.entity.result.LaborUnionUserDetail;
import com.game.pwy.http.entity.result.LaborUnionUserResult;
import com.game.pwy.mvp.contract.LaborUnionContract;
import com.game.pwy.mvp.presenter.LaborUnionPresenter;
import com.game.pwy.mvp.ui.adapter.SystemMessageAdapter;
import com.haife.mcas.base.BaseSupportFragment;
import com.haife.mcas.di.component.AppComponent;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class SystemMessageFragment extends BaseSupportFragment<LaborUnionPresenter>
    implements LaborUnionContract.View  {

  @BindView(R.id.rv_system_order_message) RecyclerView mRecyclerView;

  private SystemMessageAdapter mSystemOrderMessageAdapter;
  /**
   * The adapter is built on this list. It is cleared and refilled in place, so the adapter never
   * needs to be handed a new list.
   */
  private List<Message> resultConversations=new ArrayList<>();
  private long timestamp=0;
  /**
   * Upper bound on messages fetched per load. With 250 stored messages, only the latest 100 are
   * shown.
   */
  private int pageSize=100;

  public static SystemMessageFragment newInstance() {
    return new SystemMessageFragment();
  }

  @Override public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    View inflate = inflater.inflate(R.layout.activity_system_order_message, container, false);

    return inflate;
  }

  @Override public void initData(Bundle savedInstanceState) {

    mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    // The adapter must be built before setUriSystem's callback can run, because that callback
    // calls notifyDataSetChanged on it.
    mSystemOrderMessageAdapter = new SystemMessageAdapter(resultConversations);
    mSystemOrderMessageAdapter.bindToRecyclerView(mRecyclerView);
    mSystemOrderMessageAdapter.setEmptyView(R.layout.empty_view_message_list);

    //进入系统消息列表是，吧消息全设置成已读状态
    RongIMClient.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.SYSTEM,"admin",
        new RongIMClient.ResultCallback<Boolean>() {
          @Override public void onSuccess(Boolean aBoolean) {
            // Posted only when clearing succeeds. On error no event goes out, so subscribers hear
            // nothing about this attempt.
            EventBus.getDefault().post(new UnreadCountEvent());
          }

          @Override public void onError(RongIMClient.ErrorCode errorCode) {

          }
        });
  }

  /**
   * 获取系统消息列表
   */
  private void setUriSystem() {
    // Both this call and the read-clearing call use the same conversation type and target, so the
    // list shows the conversation that was just marked read.
    RongIMClient.getInstance().getLatestMessages(Conversation.ConversationType.SYSTEM, "admin", pageSize,
        new RongIMClient.ResultCallback<List<Message>>(){
          @Override
          public void onSuccess(List<Message> messages) {
            // The batch replaces what is shown, so each visit shows one batch even when several
            // loads overlap.
            resultConversations.clear();
            resultConversations.addAll(messages);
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
    resultConversations.clear();
    setUriSystem();
  }

  @Override
  public void setupFragmentComponent(AppComponent appComponent) {

  }

  /**
   * This and the other contract callbacks below are empty, so presenter results are dropped here.
   */
  @Override
  public void onGetLaborUnionResult(List<LaborUnionUserDetail> list) {

  }

  @Override
  public void onGetAllAttentionUserId(List<String> list) {

  }

  @Override
  public void onGetSuperGroupList(List<String> list) {

  }

  @Override
  public void onGetUnionDetailResult(LaborUnionUserResult laborUnionUserResult) {

  }

  @Override
  public void showMessage(String message) {

  }

}
