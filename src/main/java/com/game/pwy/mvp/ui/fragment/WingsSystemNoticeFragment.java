/*
 * Shows a swipe-back screen listing system notices in a RecyclerView, with paging driven by
 * pull-up load-more. setupFragmentComponent injects the presenter and adapter through the Dagger
 * component. initData then wires the top bar, list and adapter and asks the presenter for the
 * first page. Later pages are requested from the load-more listener. The presenter answers through
 * WingsContract.View, where hideLoading ends a load-more and killMyself shows that no data is
 * left.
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
import com.game.pwy.mvp.ui.adapter.WingsSystemMessageAdapter;
import com.haife.mcas.base.BaseSwipeBackFragment;
import com.haife.mcas.di.component.AppComponent;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import javax.inject.Inject;

public class WingsSystemNoticeFragment extends BaseSwipeBackFragment<WingsPresenter> implements WingsContract.View {
	@BindView(R.id.qtb_wings_system_message)
	QMUITopBar qmuiTopBar;
	@BindView(R.id.rv_wings_system_message)
	RecyclerView mRecyclerView;
	@BindView(R.id.srl_wings_system_message)
	SmartRefreshLayout smartRefreshLayout;
	@Inject
	public ArrayList<WingsSystemNoticeData> wingsSystemNoticeData;
	@Inject
	public WingsSystemMessageAdapter mSystemOrderMessageAdapter;

	/**
	 * Page counter shared by the first request and the load-more listener. It starts at 1 and only
	 * increases: the first load-more asks for page 2, the second for page 3.
	 */
	private int pageNo = 1;

	public static WingsSystemNoticeFragment newInstance() {
		WingsSystemNoticeFragment fragment = new WingsSystemNoticeFragment();
		return fragment;
	}

	@Override
	public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_wings_system_notice_message, container, false);
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		qmuiTopBar.setTitle("系统公告").setTypeface(Typeface.DEFAULT_BOLD);
		// The back button defers to the hosting activity's own back handling.
		qmuiTopBar.addLeftBackImageButton().setOnClickListener(v -> {
			getActivity().onBackPressed();
		});
		mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
		mSystemOrderMessageAdapter.bindToRecyclerView(mRecyclerView);
		mSystemOrderMessageAdapter.setEmptyView(R.layout.empty_view_message_list);
		// Page 1 is requested once the adapter and empty view are in place.
		mPresenter.requestWingsSystemNoticeListData(pageNo);
		smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
			// pageNo is raised before the request, so each load-more asks for the page after the
			// last one requested.
			pageNo++;
			mPresenter.requestWingsSystemNoticeListData(pageNo);
		});
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void setupFragmentComponent(AppComponent appComponent) {
		DaggerWingsComponent//如找不到该类,请编译一下项目
				.builder()
				.appComponent(appComponent)
				.wingsModule(new WingsModule(this))
				.build()
				.inject(this);
	}

	@Override
	public void showLoading() {

	}

	@Override
	public void hideLoading() {
		// Ends the current load-more so the user can pull up again for the next page.
		smartRefreshLayout.finishLoadMore();
	}

	@Override
	public void showMessage(String message) {

	}

	@Override
	public void killMyself() {
		// Instead of closing the screen, this puts the footer into its no-more-data state, ending
		// further paging.
		smartRefreshLayout.finishLoadMoreWithNoMoreData();
	}

	@Override
	public Context getContextImp() {
		return mContext;
	}

	@Override
	public void launchActivity(Intent intent) {

	}

	@Override
	public void onGetServerEntity(Object response) {

	}
}
