/*
 * Injects only the presenter into JoinWingsFragment. Each injectMembers call takes a value from
 * the provider and hands it to the base-fragment helper, which sets the inherited field.
 */
package com.game.pwy.mvp.ui.fragment;

import com.game.pwy.mvp.presenter.WingsPresenter;
import com.haife.mcas.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JoinWingsFragment_MembersInjector
    implements MembersInjector<JoinWingsFragment> {
  private final Provider<WingsPresenter> mPresenterProvider;

  public JoinWingsFragment_MembersInjector(Provider<WingsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<JoinWingsFragment> create(
      Provider<WingsPresenter> mPresenterProvider) {
    return new JoinWingsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(JoinWingsFragment instance) {
    // No other field of JoinWingsFragment is set by this injector.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
