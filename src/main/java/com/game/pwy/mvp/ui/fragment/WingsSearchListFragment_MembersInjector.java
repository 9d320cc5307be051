/*
 * Fills a WingsSearchListFragment's injected members from four Dagger providers: the presenter, a
 * list of wing detail entries, the adapter for that list and a RecyclerView layout manager. create
 * and the constructor store the providers. Each injectMembers call takes one value from every
 * provider and assigns it, the presenter through BaseFragment_MembersInjector and the rest through
 * the static inject methods below.
 */
package com.game.pwy.mvp.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.game.pwy.http.entity.result.WingsDetailInfoData;
import com.game.pwy.mvp.presenter.WingsPresenter;
import com.game.pwy.mvp.ui.adapter.WingsTotalListAdapter;
import com.haife.mcas.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import java.util.ArrayList;

import javax.inject.Provider;

public final class WingsSearchListFragment_MembersInjector implements MembersInjector<WingsSearchListFragment> {
	private final Provider<WingsPresenter> mPresenterProvider;
	private final Provider<ArrayList<WingsDetailInfoData>> mWingsTotalListProvider;
	private final Provider<WingsTotalListAdapter> mWingsTotalListAdapterProvider;
	private final Provider<RecyclerView.LayoutManager> layoutManagerProvider;

	/**
	 * The parameter order differs from the sibling injectors: the list and adapter come before the
	 * layout manager, so callers must pass them in this order.
	 */
	public WingsSearchListFragment_MembersInjector(Provider<WingsPresenter> mPresenterProvider,
			Provider<ArrayList<WingsDetailInfoData>> mWingsTotalListProvider,
			Provider<WingsTotalListAdapter> mWingsTotalListAdapterProvider,
			Provider<RecyclerView.LayoutManager> layoutManagerProvider) {
		this.mPresenterProvider = mPresenterProvider;
		this.mWingsTotalListProvider = mWingsTotalListProvider;
		this.mWingsTotalListAdapterProvider = mWingsTotalListAdapterProvider;
		this.layoutManagerProvider = layoutManagerProvider;
	}

	public static MembersInjector<WingsSearchListFragment> create(
			Provider<WingsPresenter> mPresenterProvider,
			Provider<ArrayList<WingsDetailInfoData>> mWingsTotalListProvider,
			Provider<WingsTotalListAdapter> mWingsTotalListAdapterProvider,
			Provider<RecyclerView.LayoutManager> layoutManagerProvider) {
		return new WingsSearchListFragment_MembersInjector(mPresenterProvider, mWingsTotalListProvider,
				mWingsTotalListAdapterProvider, layoutManagerProvider);
	}

	@Override
	public void injectMembers(WingsSearchListFragment instance) {
		// Assignments follow the constructor's order, presenter first and layout manager last,
		// with one get() per provider each call.
		BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
		injectMWingsTotalList(instance, mWingsTotalListProvider.get());
		injectMWingsTotalListAdapter(instance, mWingsTotalListAdapterProvider.get());
		injectLayoutManager(instance, layoutManagerProvider.get());
	}

	public static void injectMWingsTotalList(WingsSearchListFragment instance,
			ArrayList<WingsDetailInfoData> mWingsTotalList) {
		instance.mWingsTotalList = mWingsTotalList;
	}

	public static void injectMWingsTotalListAdapter(WingsSearchListFragment instance,
			WingsTotalListAdapter mWingsTotalListAdapter) {
		instance.mWingsTotalListAdapter = mWingsTotalListAdapter;
	}

	/**
	 * Like the other two setters, this writes the field directly, so it must stay visible within
	 * this package.
	 */
	public static void injectLayoutManager(WingsSearchListFragment instance,
			RecyclerView.LayoutManager layoutManager) {
		instance.layoutManager = layoutManager;
	}
}
