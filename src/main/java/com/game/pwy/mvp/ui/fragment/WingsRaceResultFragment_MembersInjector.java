/*
 * Fills a WingsRaceResultFragment's injected members from four Dagger providers: the presenter, a
 * RecyclerView layout manager, a list of race results and the adapter for that list. The
 * constructor, or create, only stores the providers. Each injectMembers call then takes one value
 * from every provider and assigns it. The presenter goes through BaseFragment_MembersInjector and
 * the other three go through the static inject methods below.
 */
package com.game.pwy.mvp.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.game.pwy.http.entity.result.WingsRaceFatherResultList;
import com.game.pwy.mvp.presenter.WingsPresenter;
import com.game.pwy.mvp.ui.adapter.WingsResultListAdapter;
import com.haife.mcas.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import java.util.ArrayList;

import javax.inject.Provider;

public final class WingsRaceResultFragment_MembersInjector implements MembersInjector<WingsRaceResultFragment> {
	private final Provider<WingsPresenter> mPresenterProvider;
	private final Provider<RecyclerView.LayoutManager> layoutManagerProvider;
	private final Provider<ArrayList<WingsRaceFatherResultList>> raceResultListProvider;
	private final Provider<WingsResultListAdapter> mWingsResultListAdapterProvider;

	/**
	 * Providers are stored as given and none is null-checked, so a null provider only fails when
	 * injectMembers calls its get().
	 */
	public WingsRaceResultFragment_MembersInjector(Provider<WingsPresenter> mPresenterProvider,
			Provider<RecyclerView.LayoutManager> layoutManagerProvider,
			Provider<ArrayList<WingsRaceFatherResultList>> raceResultListProvider,
			Provider<WingsResultListAdapter> mWingsResultListAdapterProvider) {
		this.mPresenterProvider = mPresenterProvider;
		this.layoutManagerProvider = layoutManagerProvider;
		this.raceResultListProvider = raceResultListProvider;
		this.mWingsResultListAdapterProvider = mWingsResultListAdapterProvider;
	}

	public static MembersInjector<WingsRaceResultFragment> create(
			Provider<WingsPresenter> mPresenterProvider, Provider<RecyclerView.LayoutManager> layoutManagerProvider,
			Provider<ArrayList<WingsRaceFatherResultList>> raceResultListProvider,
			Provider<WingsResultListAdapter> mWingsResultListAdapterProvider) {
		return new WingsRaceResultFragment_MembersInjector(mPresenterProvider, layoutManagerProvider,
				raceResultListProvider, mWingsResultListAdapterProvider);
	}

	@Override
	public void injectMembers(WingsRaceResultFragment instance) {
		// Each get() runs once per call. Whether the list and adapter passed in are shared with
		// other fragments is decided by the providers' bindings.
		BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
		injectLayoutManager(instance, layoutManagerProvider.get());
		injectRaceResultList(instance, raceResultListProvider.get());
		injectMWingsResultListAdapter(instance, mWingsResultListAdapterProvider.get());
	}

	/**
	 * These static setters write fields directly, so layoutManager, raceResultList and
	 * mWingsResultListAdapter must stay at least package-visible, or this class stops compiling.
	 */
	public static void injectLayoutManager(WingsRaceResultFragment instance,
			RecyclerView.LayoutManager layoutManager) {
		instance.layoutManager = layoutManager;
	}

	public static void injectRaceResultList(WingsRaceResultFragment instance,
			ArrayList<WingsRaceFatherResultList> raceResultList) {
		instance.raceResultList = raceResultList;
	}

	public static void injectMWingsResultListAdapter(WingsRaceResultFragment instance,
			WingsResultListAdapter mWingsResultListAdapter) {
		instance.mWingsResultListAdapter = mWingsResultListAdapter;
	}
}
