/*
 * Gives a WingsRankingListFragment its presenter from a Dagger provider. Nothing else is injected,
 * and the assignment is handed to BaseFragment_MembersInjector.
 */
package com.game.pwy.mvp.ui.fragment;

import com.game.pwy.mvp.presenter.WingsPresenter;
import com.haife.mcas.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WingsRankingListFragment_MembersInjector implements MembersInjector<WingsRankingListFragment> {
	private final Provider<WingsPresenter> mPresenterProvider;

	public WingsRankingListFragment_MembersInjector(Provider<WingsPresenter> mPresenterProvider) {
		this.mPresenterProvider = mPresenterProvider;
	}

	public static MembersInjector<WingsRankingListFragment> create(
			Provider<WingsPresenter> mPresenterProvider) {
		return new WingsRankingListFragment_MembersInjector(mPresenterProvider);
	}

	@Override
	public void injectMembers(WingsRankingListFragment instance) {
		// The provider is queried once per injection; its binding decides whether the presenter is
		// shared.
		BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
	}
}
