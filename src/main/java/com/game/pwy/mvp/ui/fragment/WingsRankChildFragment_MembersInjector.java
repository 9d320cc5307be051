/*
 * Fills a WingsRankChildFragment's injected members from four Dagger providers: the presenter, a
 * RecyclerView layout manager, a list of rank entries and a WingsRankChildAdapter. The providers
 * are stored when the injector is built. injectMembers pulls one value from each and assigns it to
 * the fragment, the presenter via BaseFragment_MembersInjector and the others via the static
 * inject methods here.
 */
package com.game.pwy.mvp.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.game.pwy.http.entity.result.WingsRankListData;
import com.game.pwy.mvp.presenter.WingsPresenter;
import com.game.pwy.mvp.ui.adapter.WingsRankChildAdapter;
import com.haife.mcas.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import java.util.ArrayList;

import javax.inject.Provider;

public final class WingsRankChildFragment_MembersInjector implements MembersInjector<WingsRankChildFragment> {
	private final Provider<WingsPresenter> mPresenterProvider;
	private final Provider<RecyclerView.LayoutManager> layoutManagerProvider;
	private final Provider<ArrayList<WingsRankListData>> rankListProvider;
	private final Provider<WingsRankChildAdapter> mWingsRankListAdapterProvider;

	/**
	 * Providers are kept unchecked; a null one only fails once injectMembers calls get() on it.
	 */
	public WingsRankChildFragment_MembersInjector(Provider<WingsPresenter> mPresenterProvider,
			Provider<RecyclerView.LayoutManager> layoutManagerProvider,
			Provider<ArrayList<WingsRankListData>> rankListProvider,
			Provider<WingsRankChildAdapter> mWingsRankListAdapterProvider) {
		this.mPresenterProvider = mPresenterProvider;
		this.layoutManagerProvider = layoutManagerProvider;
		this.rankListProvider = rankListProvider;
		this.mWingsRankListAdapterProvider = mWingsRankListAdapterProvider;
	}

	public static MembersInjector<WingsRankChildFragment> create(
			Provider<WingsPresenter> mPresenterProvider, Provider<RecyclerView.LayoutManager> layoutManagerProvider,
			Provider<ArrayList<WingsRankListData>> rankListProvider,
			Provider<WingsRankChildAdapter> mWingsRankListAdapterProvider) {
		return new WingsRankChildFragment_MembersInjector(mPresenterProvider, layoutManagerProvider, rankListProvider,
				mWingsRankListAdapterProvider);
	}

	@Override
	public void injectMembers(WingsRankChildFragment instance) {
		// One get() per provider per call. Which list and adapter objects arrive is up to the
		// bindings behind the providers.
		BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
		injectLayoutManager(instance, layoutManagerProvider.get());
		injectRankList(instance, rankListProvider.get());
		injectMWingsRankListAdapter(instance, mWingsRankListAdapterProvider.get());
	}

	public static void injectLayoutManager(WingsRankChildFragment instance,
			RecyclerView.LayoutManager layoutManager) {
		instance.layoutManager = layoutManager;
	}

	/**
	 * Direct field writes mean rankList, layoutManager and mWingsRankListAdapter must not be made
	 * private in the fragment.
	 */
	public static void injectRankList(WingsRankChildFragment instance,
			ArrayList<WingsRankListData> rankList) {
		instance.rankList = rankList;
	}

	public static void injectMWingsRankListAdapter(WingsRankChildFragment instance,
			WingsRankChildAdapter mWingsRankListAdapter) {
		instance.mWingsRankListAdapter = mWingsRankListAdapter;
	}
}
