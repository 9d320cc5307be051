/*
 * Gives a WingsRaceHoldFragment its presenter from a Dagger provider. The only field set is the
 * presenter, and BaseFragment_MembersInjector does the assignment.
 */
package com.game.pwy.mvp.ui.fragment;

import com.game.pwy.mvp.presenter.WingsPresenter;
import com.haife.mcas.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WingsRaceHoldFragment_MembersInjector implements MembersInjector<WingsRaceHoldFragment> {
	private final Provider<WingsPresenter> mPresenterProvider;

	public WingsRaceHoldFragment_MembersInjector(Provider<WingsPresenter> mPresenterProvider) {
		this.mPresenterProvider = mPresenterProvider;
	}

	public static MembersInjector<WingsRaceHoldFragment> create(Provider<WingsPresenter> mPresenterProvider) {
		return new WingsRaceHoldFragment_MembersInjector(mPresenterProvider);
	}

	@Override
	public void injectMembers(WingsRaceHoldFragment instance) {
		// get() runs once per injection, so whether fragments share a presenter depends on the
		// provider's binding, not on this class.
		BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
	}
}
