/*
 * Fills a WingsSystemNoticeFragment's injected members from three Dagger providers: the presenter,
 * the system message adapter and a list of notice entries. The constructor, or create, stores the
 * providers. Each injectMembers call takes one value from each and assigns it, the presenter
 * through BaseFragment_MembersInjector and the other two through the static setters below.
 */
package com.game.pwy.mvp.ui.fragment;

import com.game.pwy.http.entity.result.WingsSystemNoticeData;
import com.game.pwy.mvp.presenter.WingsPresenter;
import com.game.pwy.mvp.ui.adapter.WingsSystemMessageAdapter;
import com.haife.mcas.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import java.util.ArrayList;

import javax.inject.Provider;

public final class WingsSystemNoticeFragment_MembersInjector implements MembersInjector<WingsSystemNoticeFragment> {
	private final Provider<WingsPresenter> mPresenterProvider;
	private final Provider<WingsSystemMessageAdapter> mSystemOrderMessageAdapterProvider;
	private final Provider<ArrayList<WingsSystemNoticeData>> wingsSystemNoticeDataProvider;

	/**
	 * Providers are kept as passed; a null one fails only when injectMembers calls its get().
	 */
	public WingsSystemNoticeFragment_MembersInjector(Provider<WingsPresenter> mPresenterProvider,
			Provider<WingsSystemMessageAdapter> mSystemOrderMessageAdapterProvider,
			Provider<ArrayList<WingsSystemNoticeData>> wingsSystemNoticeDataProvider) {
		this.mPresenterProvider = mPresenterProvider;
		this.mSystemOrderMessageAdapterProvider = mSystemOrderMessageAdapterProvider;
		this.wingsSystemNoticeDataProvider = wingsSystemNoticeDataProvider;
	}

	public static MembersInjector<WingsSystemNoticeFragment> create(
			Provider<WingsPresenter> mPresenterProvider,
			Provider<WingsSystemMessageAdapter> mSystemOrderMessageAdapterProvider,
			Provider<ArrayList<WingsSystemNoticeData>> wingsSystemNoticeDataProvider) {
		return new WingsSystemNoticeFragment_MembersInjector(mPresenterProvider, mSystemOrderMessageAdapterProvider,
				wingsSystemNoticeDataProvider);
	}

	@Override
	public void injectMembers(WingsSystemNoticeFragment instance) {
		// The adapter is assigned before the notice list, matching the constructor order. Each
		// provider is queried once per injection.
		BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
		injectMSystemOrderMessageAdapter(instance, mSystemOrderMessageAdapterProvider.get());
		injectWingsSystemNoticeData(instance, wingsSystemNoticeDataProvider.get());
	}

	public static void injectMSystemOrderMessageAdapter(WingsSystemNoticeFragment instance,
			WingsSystemMessageAdapter mSystemOrderMessageAdapter) {
		instance.mSystemOrderMessageAdapter = mSystemOrderMessageAdapter;
	}

	/**
	 * These setters write the fragment's public fields directly, so the fields must stay
	 * accessible from this package.
	 */
	public static void injectWingsSystemNoticeData(WingsSystemNoticeFragment instance,
			ArrayList<WingsSystemNoticeData> wingsSystemNoticeData) {
		instance.wingsSystemNoticeData = wingsSystemNoticeData;
	}
}
