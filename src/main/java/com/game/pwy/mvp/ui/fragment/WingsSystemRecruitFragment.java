/*
 * Shows a paged recruitment list in a swipe-back fragment with a bold top bar and a back button.
 * Its dependencies are set in setupFragmentComponent, and its views are bound before initData
 * runs. initData requests page one, and each pull-up asks the presenter for the next page. The
 * presenter answers through the view callbacks: hideLoading ends the load-more spinner, and
 * killMyself marks the list as having no more data.
 */
package com.game.pwy.mvp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.game.pwy.R;
import com.game.pwy.di.component.DaggerWingsComponent;
import com.game.pwy.di.module.WingsModule;
import com.game.pwy.http.entity.result.WingsSystemNoticeData;
import com.game.pwy.mvp.contract.WingsContract;
import com.game.pwy.mvp.presenter.WingsPresenter;
import com.game.pwy.mvp.ui.adapter.WingsRecruitMessageAdapter;
import com.haife.mcas.base.BaseSwipeBackFragment;
import com.haife.mcas.di.component.AppComponent;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Acts as the view half of WingsContract, and the shared WingsPresenter drives it through the
 * callbacks below.
 */
public class WingsSystemRecruitFragment extends BaseSwipeBackFragment<WingsPresenter> implements WingsContract.View {
    public static WingsSystemRecruitFragment newInstance() {
        return new WingsSystemRecruitFragment();
    }

    @BindView(R.id.rv_wings_system_message)
    RecyclerView mRecyclerView;

    @BindView(R.id.qtb_wings_system_message)
    QMUITopBar qmuiTopBar;

    @BindView(R.id.srl_wings_system_message)
    SmartRefreshLayout smartRefreshLayout;

    @Inject
    public ArrayList<WingsSystemNoticeData> wingsSystemNoticeData;

    @Inject
    public WingsRecruitMessageAdapter mSystemOrderMessageAdapter;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wings_system_notice_message, container, false);
    }

    /**
     * Holds the page last requested. It starts at 1 and only grows, by one for each load-more
     * gesture, and it is never reset while the fragment lives.
     */
    private int pageNo = 1;

    @Override
    public void initData(Bundle savedInstanceState) {
        qmuiTopBar.setTitle("招募大厅").setTypeface(Typeface.DEFAULT_BOLD);
        // Back presses go to the host activity, so closing this screen follows whatever back
        // handling that activity has.
        qmuiTopBar.addLeftBackImageButton().setOnClickListener(view -> getActivity().onBackPressed());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // Binding comes before setEmptyView because the layout-id overload inflates the empty view
        // against the bound RecyclerView.
        mSystemOrderMessageAdapter.bindToRecyclerView(mRecyclerView);
        mSystemOrderMessageAdapter.setEmptyView(R.layout.empty_view_message_list);

        // Asks for the first page once the list is wired, so results have an adapter to land in.
        mPresenter.requestWingsSystemRecruitListData(pageNo);
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page is advanced before the request, so the first pull-up asks for page 2 after
            // the initial page 1.
            pageNo++;
            mPresenter.requestWingsSystemRecruitListData(pageNo);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Builds the wings component with a module that holds this fragment as the view, then injects
     * the presenter, adapter and list into the fields above.
     */
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerWingsComponent
                .builder()
                .appComponent(appComponent)
                .wingsModule(new WingsModule(this))
                .build()
                .inject(this);
    }


    @Override
    public void showLoading() {
    }

    /**
     * Stops the load-more animation after a page request ends. It does not touch refresh, since
     * only load-more is wired here.
     */
    @Override
    public void hideLoading() {
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void launchActivity(Intent intent) {
    }

    /**
     * Stops the load-more animation and disables further loading, so later pull-ups send no more
     * page requests.
     */
    @Override
    public void killMyself() {
        smartRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onGetServerEntity(Object entity) {

    }

    @Override
    public Context getContextImp() {
        return mContext;
    }
}
