/*
 * Shows the user's group contacts in a swipe-back fragment that acts as a LaborUnionContract view.
 * setupFragmentComponent builds the labor-union component with this fragment as the view and
 * injects the presenter, the two lists and the adapter. initData then sets up the top bar and
 * loading dialog, binds the adapter to the RecyclerView with an empty view and a search header,
 * and asks the presenter for the group contact list. Clicking the header hides a top bar in the
 * host activity and opens the search fragment with the contact list. Seven of the callback methods
 * have empty bodies.
 */
package com.game.pwy.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.game.pwy.R;
import com.game.pwy.di.component.DaggerLaborUnionComponent;
import com.game.pwy.di.module.LaborUnionModule;
import com.game.pwy.http.entity.result.GroupContractData;
import com.game.pwy.http.entity.result.GroupContractList;
import com.game.pwy.http.entity.result.LaborUnionUserDetail;
import com.game.pwy.http.entity.result.LaborUnionUserResult;
import com.game.pwy.mvp.contract.LaborUnionContract;
import com.game.pwy.mvp.presenter.LaborUnionPresenter;
import com.game.pwy.mvp.ui.adapter.GroupContractAdapter;
import com.haife.mcas.base.BaseSwipeBackFragment;
import com.haife.mcas.di.component.AppComponent;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GroupContractListFragment extends BaseSwipeBackFragment<LaborUnionPresenter> implements LaborUnionContract.View {

    @BindView(R.id.qtb_group_contract_list_message)
    QMUITopBar mGroupContractListQtb;

    @BindView(R.id.rv_group_contract)
    RecyclerView mGroupContractRv;

    @Inject
    public ArrayList<GroupContractData> groupContractList;

    @Inject
    public ArrayList<GroupContractList> groupContractHolder;

    @Inject
    public GroupContractAdapter groupContractAdapter;
    private QMUITipDialog loadDialog;


    /**
     * Takes no arguments and sets no Bundle, so nothing has to be passed in to create the
     * fragment.
     */
    public static GroupContractListFragment newInstance() {
        GroupContractListFragment fragment = new GroupContractListFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // The module receives this fragment, and inject fills the @Inject fields. initData uses
        // groupContractAdapter and mPresenter, so this must run before initData.
        DaggerLaborUnionComponent.builder()
                .appComponent(appComponent)
                .laborUnionModule(new LaborUnionModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onGetAllAttentionUserId(List<String> header) {

    }

    @Override
    public void onGetSuperGroupList(List<String> header) {

    }

    @Override
    public void onGetLaborUnionResult(List<LaborUnionUserDetail> list) {

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return attachToSwipeBack(inflater.inflate(R.layout.activity_conversation_group_list, container, false));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Must run before showLoading or hideLoading, because both use loadDialog without a null
        // check.
        iniQmuiLoadDialog();

        //初始化联系人列表...
        mGroupContractRv.setLayoutManager(new LinearLayoutManager(mContext));
        // setEmptyView with a layout id inflates against the bound RecyclerView, so binding comes
        // first.
        groupContractAdapter.bindToRecyclerView(mGroupContractRv);
        groupContractAdapter.setEmptyView(R.layout.empty_view_message_list);
        //Header 搜索框
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.header_group_contract_list, null);
        groupContractAdapter.addHeaderView(headerView);
        headerView.setOnClickListener(v->{
            //跳转到搜索界面
            getActivity().findViewById(R.id.qtb_group_list_message).setVisibility(View.GONE);
            // Passes the injected groupContractList reference as it stands when the header is
            // clicked.
            start(GroupContractSearchFragment.Companion.newInstance(groupContractList));
        });
        // Runs last, once the adapter and the dialog exist, so any loading or message callback
        // from the presenter can use them.
        mPresenter.requestGroupContractList();
    }

    private void iniQmuiLoadDialog() {
        mGroupContractListQtb.setTitle("群管理").setTypeface(Typeface.DEFAULT_BOLD);
        mGroupContractListQtb.addLeftBackImageButton().setOnClickListener(v -> getActivity().finish());
        loadDialog = new QMUITipDialog.Builder(getContext())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(getString(R.string.qmui_load_tip_word))
                .create();
    }

    @Override
    public void onGetUnionDetailResult(LaborUnionUserResult result) {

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
        QMUITipDialog tipDialog = new QMUITipDialog.Builder(getContext())
                .setTipWord(message)
                .create();
        tipDialog.show();
        // Each message gets its own dialog, which a Handler on the calling thread's looper
        // dismisses 1500 ms later. A new message does not close an earlier one.
        new Handler().postDelayed(() -> tipDialog.dismiss(), 1500);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void onGetServerEntity(Object data) {

    }
}
