/*
 * Dagger members injector for AddLaborUnionFragment. create wraps a Provider of
 * LaborUnionPresenter. Each injectMembers call asks that provider for a presenter and passes it to
 * BaseFragment_MembersInjector.injectMPresenter with the fragment.
 */
package com.game.pwy.mvp.ui.fragment;

import com.game.pwy.mvp.presenter.LaborUnionPresenter;
import com.haife.mcas.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddLaborUnionFragment_MembersInjector implements MembersInjector<AddLaborUnionFragment> {
  private final Provider<LaborUnionPresenter> mPresenterProvider;

  public AddLaborUnionFragment_MembersInjector(Provider<LaborUnionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddLaborUnionFragment> create(
      Provider<LaborUnionPresenter> mPresenterProvider) {
    return new AddLaborUnionFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddLaborUnionFragment instance) {
    // Each call invokes get() again. Whether the fragment gets a new or a shared presenter depends
    // on how that binding is scoped in the component.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
