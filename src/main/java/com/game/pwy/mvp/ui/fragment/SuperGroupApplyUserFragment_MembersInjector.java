/*
 * Supplies SuperGroupApplyUserFragment with its LaborUnionPresenter. Each injectMembers call takes
 * one presenter from the provider and hands it to BaseFragment_MembersInjector.injectMPresenter to
 * store. The provider is fixed at construction, so one injector can serve any number of fragment
 * instances.
 */
package com.game.pwy.mvp.ui.fragment;

import com.game.pwy.mvp.presenter.LaborUnionPresenter;
import com.haife.mcas.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuperGroupApplyUserFragment_MembersInjector implements MembersInjector<SuperGroupApplyUserFragment> {
  private final Provider<LaborUnionPresenter> mPresenterProvider;

  public SuperGroupApplyUserFragment_MembersInjector(Provider<LaborUnionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SuperGroupApplyUserFragment> create(Provider<LaborUnionPresenter> mPresenterProvider) {
    return new SuperGroupApplyUserFragment_MembersInjector(mPresenterProvider);}

  @Override
  public void injectMembers(SuperGroupApplyUserFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
