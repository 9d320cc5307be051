/*
 * Fills a WingsRaceVideoFragment's injected members from four Dagger providers: the presenter, a
 * RecyclerView layout manager, a list of race videos and that list's adapter. create and the
 * constructor just keep the providers. Each injectMembers call pulls one value from each provider
 * and writes it into the fragment. The presenter is set through BaseFragment_MembersInjector and
 * the rest through the static inject methods that follow.
 */
package com.game.pwy.mvp.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.game.pwy.http.entity.result.WingsRaceVideoList;
import com.game.pwy.mvp.presenter.WingsPresenter;
import com.game.pwy.mvp.ui.adapter.WingsRaceVideoListAdapter;
import com.haife.mcas.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import java.util.ArrayList;

import javax.inject.Provider;

public final class WingsRaceVideoFragment_MembersInjector implements MembersInjector<WingsRaceVideoFragment> {
	private final Provider<WingsPresenter> mPresenterProvider;
	private final Provider<RecyclerView.LayoutManager> layoutManagerProvider;
	private final Provider<ArrayList<WingsRaceVideoList>> mVideoListProvider;
	private final Provider<WingsRaceVideoListAdapter> mWingsRaceVideoListAdapterProvider;

	/**
	 * No provider is checked here; a null one surfaces as a failure in injectMembers when its
	 * get() is called.
	 */
	public WingsRaceVideoFragment_MembersInjector(Provider<WingsPresenter> mPresenterProvider,
			Provider<RecyclerView.LayoutManager> layoutManagerProvider,
			Provider<ArrayList<WingsRaceVideoList>> mVideoListProvider,
			Provider<WingsRaceVideoListAdapter> mWingsRaceVideoListAdapterProvider) {
		this.mPresenterProvider = mPresenterProvider;
		this.layoutManagerProvider = layoutManagerProvider;
		this.mVideoListProvider = mVideoListProvider;
		this.mWingsRaceVideoListAdapterProvider = mWingsRaceVideoListAdapterProvider;
	}

	public static MembersInjector<WingsRaceVideoFragment> create(
			Provider<WingsPresenter> mPresenterProvider, Provider<RecyclerView.LayoutManager> layoutManagerProvider,
			Provider<ArrayList<WingsRaceVideoList>> mVideoListProvider,
			Provider<WingsRaceVideoListAdapter> mWingsRaceVideoListAdapterProvider) {
		return new WingsRaceVideoFragment_MembersInjector(mPresenterProvider, layoutManagerProvider, mVideoListProvider,
				mWingsRaceVideoListAdapterProvider);
	}

	@Override
	public void injectMembers(WingsRaceVideoFragment instance) {
		// The presenter is assigned first, then the layout manager, video list and adapter. Each
		// provider is asked exactly once per injection.
		BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
		injectLayoutManager(instance, layoutManagerProvider.get());
		injectMVideoList(instance, mVideoListProvider.get());
		injectMWingsRaceVideoListAdapter(instance, mWingsRaceVideoListAdapterProvider.get());
	}

	public static void injectLayoutManager(WingsRaceVideoFragment instance,
			RecyclerView.LayoutManager layoutManager) {
		instance.layoutManager = layoutManager;
	}

	/**
	 * Assigns mVideoList by direct field access, so that field, like layoutManager and
	 * mWingsRaceVideoListAdapter, has to remain visible within this package.
	 */
	public static void injectMVideoList(WingsRaceVideoFragment instance,
			ArrayList<WingsRaceVideoList> mVideoList) {
		instance.mVideoList = mVideoList;
	}

	public static void injectMWingsRaceVideoListAdapter(WingsRaceVideoFragment instance,
			WingsRaceVideoListAdapter mWingsRaceVideoListAdapter) {
		instance.mWingsRaceVideoListAdapter = mWingsRaceVideoListAdapter;
	}
}
