/*
 * Shows the message tab: a top bar above a child conversation-list fragment, with this fragment
 * acting as the view for a LaborUnionPresenter. The presenter is injected in
 * setupFragmentComponent, and initView registers the fragment with the default EventBus and
 * inflates the layout. initData then styles the top bar. The conversation list is attached through
 * initFragment, which runs both on the first lazy init and again whenever the presenter reports
 * the attention user ids. Most other view callbacks have empty bodies.
 */
package com.game.pwy.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.game.pwy.R;
import com.game.pwy.di.component.DaggerLaborUnionComponent;
import com.game.pwy.di.module.LaborUnionModule;
import com.game.pwy.http.entity.result.LaborUnionUserDetail;
import com.game.pwy.http.entity.result.LaborUnionUserResult;
import com.game.pwy.mvp.contract.LaborUnionContract;
import com.game.pwy.mvp.presenter.LaborUnionPresenter;
import com.haife.mcas.base.BaseSupportFragment;
import com.haife.mcas.di.component.AppComponent;
import com.irozon.sneaker.Sneaker;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.List;

import org.simple.eventbus.EventBus;

public class MainMessageFragment extends BaseSupportFragment<LaborUnionPresenter>
        implements LaborUnionContract.View {
    @BindView(R.id.qtb_main_message)
    QMUITopBarLayout topBarLayout;

    private QMUITipDialog mTipDialog;
    //会话列表
    private MainConversationListFragment conversationListFragment;

    public static MainMessageFragment newInstance() {
        MainMessageFragment fragment = new MainMessageFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component from the app-wide component plus a module that holds this fragment
        // as its view, then injects the presenter field into this instance.
        DaggerLaborUnionComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .laborUnionModule(new LaborUnionModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registers with the default EventBus on every view creation, before the inflated layout
        // is handed back; the layout is not attached to the container here because the framework
        // attaches it.
        EventBus.getDefault().register(this);
        return inflater.inflate(R.layout.fragment_main_message, container, false);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        // Runs the base class's lazy setup first, then attaches the conversation list the first
        // time lazy init fires.
        super.onLazyInitView(savedInstanceState);
        initFragment();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // setTitle returns the title view, so the bold typeface is applied to the title text and
        // not to the whole bar.
        topBarLayout.setTitle(getString(R.string.message_title)).setTypeface(Typeface.DEFAULT_BOLD);
        // An alpha of 0 makes the divider under the bar fully transparent.
        topBarLayout.setBottomDividerAlpha(0);
    }

    /**
     * Uses replace rather than add, so a second call (lazy init, then onGetAllAttentionUserId)
     * swaps in a fresh list in the container instead of stacking one on top of the other; commit
     * is asynchronous, so the child is not attached when this returns.
     */
    private void initFragment() {
        conversationListFragment = MainConversationListFragment.newInstance();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.container, conversationListFragment);
        transaction.commit();
    }

    public void showQMUITipDialog(String tips, int type) {
        QMUITipDialog dialog = new QMUITipDialog.Builder(getContext())
                .setIconType(type)
                .setTipWord(tips)
                .create();
        dialog.show();
        // new Handler() binds to the calling thread's looper, so this must be called from a looper
        // thread such as the main thread; the dialog closes after 1500 ms.
        new Handler().postDelayed(() -> dialog.dismiss(), 1500);
    }

    @Override
    public void showMessage(String message) {
        // Shows an auto-hiding banner titled "提示" with the given message, its background coloured
        // from R.color.bar_divider.
        Sneaker.with(getActivity())
                .setTitle("提示", -1)
                .autoHide(true)
                .setMessage(message, -1)
                .sneak(ContextCompat.getColor(getContext(), R.color.bar_divider));
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void launchActivity(Intent intent) {
        // Ignores the intent and sends a back press to the host activity instead of starting
        // anything.
        getActivity().onBackPressed();
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void onGetSuperGroupList(List<String> res) {

    }

    @Override
    public void onGetAllAttentionUserId(List<String> idList) {
        // The id list itself is not read; its arrival only rebuilds the conversation list.
        initFragment();
    }

    @Override
    public void onGetLaborUnionResult(List<LaborUnionUserDetail> list) {

    }

    @Override
    public void onGetUnionDetailResult(LaborUnionUserResult list) {

    }
}
