/*
 * Shows one message list, chosen by the "msgType" intent extra, inside a shared container layout.
 * onCreate reads the extra, sets up the status bar, layout and top bar, then compares the extra
 * against five known keys. Each branch sets or hides the top bar title and puts one fragment into
 * R.id.container. A key that matches none of them leaves the container empty, with only the back
 * button on the top bar.
 */
package com.game.pwy.mvp.ui.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.game.pwy.R;
import com.game.pwy.mvp.presenter.LaborUnionPresenter;
import com.game.pwy.mvp.ui.fragment.GroupApplyMessageListFragment;
import com.game.pwy.mvp.ui.fragment.GroupContractListFragment;
import com.game.pwy.mvp.ui.fragment.NoAttentionMessageFragment;
import com.game.pwy.mvp.ui.fragment.OrderMessageFragment;
import com.game.pwy.mvp.ui.fragment.SystemMessageFragment;
import com.haife.mcas.base.BaseSwipeBackActivity;
import com.haife.mcas.di.component.AppComponent;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class ConversationNoAttentionListActivity extends BaseSwipeBackActivity<LaborUnionPresenter> {
    @BindView(R.id.qtb_group_list_message)
    QMUITopBarLayout qtb_group_list_message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the layout is set, because this one value decides both the title and which
        // fragment fills the container.
        String msgType = getIntent().getStringExtra("msgType");
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        setContentView(R.layout.activity_conversation_container);
        // Binding has to follow setContentView, since the top bar field is looked up in the view
        // tree just inflated.
        ButterKnife.bind(this);
        qtb_group_list_message.addLeftBackImageButton().setOnClickListener(v -> finish());
        if (msgType.equals("noAttention")) {
            qtb_group_list_message.setTitle("陌生消息").setTypeface(Typeface.DEFAULT_BOLD);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // replace swaps out any fragment already in the container instead of stacking a second
            // one on top.
            transaction.replace(R.id.container, NoAttentionMessageFragment.newInstance());
            transaction.commit();
        } else if (msgType.equals("system")) {
            qtb_group_list_message.setTitle("系统消息").setTypeface(Typeface.DEFAULT_BOLD);
            // The savedInstanceState check stops a recreated activity from loading a second root
            // fragment over the one the fragment manager restores.
            if (savedInstanceState == null) loadRootFragment(R.id.container, SystemMessageFragment.newInstance());
        } else if (msgType.equals("orderMsg")) {
            qtb_group_list_message.setTitle("订单消息").setTypeface(Typeface.DEFAULT_BOLD);
            if (savedInstanceState == null) loadRootFragment(R.id.container, OrderMessageFragment.newInstance());
        } else if (msgType.equals("applyGroup")) {
            // The apply and group-contact lists are shown without this activity's top bar.
            qtb_group_list_message.setVisibility(View.GONE);
            if (savedInstanceState == null) loadRootFragment(R.id.container, GroupApplyMessageListFragment.Companion.newInstance());
        } else if (msgType.equals("group_contact")) {
            qtb_group_list_message.setVisibility(View.GONE);
            qtb_group_list_message.setTitle("群管理").setTypeface(Typeface.DEFAULT_BOLD);
            if (savedInstanceState == null) loadRootFragment(R.id.container, GroupContractListFragment.newInstance());
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }
}
