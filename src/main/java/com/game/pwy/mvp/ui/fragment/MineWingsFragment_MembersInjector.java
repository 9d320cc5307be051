/*
 * Injects a MineWingsFragment with a WingsPresenter through the base-fragment injector and with a
 * list of WingsSubsidizeType assigned straight to its field. injectMembers asks both providers
 * once per call, presenter first. The static injectWingsSubsidizeTypeList lets callers set the
 * list alone.
 */
package com.game.pwy.mvp.ui.fragment;

import com.game.pwy.http.entity.result.WingsSubsidizeType;
import com.game.pwy.mvp.presenter.WingsPresenter;
import com.haife.mcas.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import java.util.ArrayList;

import javax.inject.Provider;

public final class MineWingsFragment_MembersInjector implements MembersInjector<MineWingsFragment> {
  /**
   * Provider for the presenter stored in the base fragment class.
   */
  private final Provider<WingsPresenter> mPresenterProvider;

  /**
   * Provider for the list field declared on the fragment itself.
   */
  private final Provider<ArrayList<WingsSubsidizeType>> wingsSubsidizeTypeListProvider;

  public MineWingsFragment_MembersInjector(
      Provider<WingsPresenter> mPresenterProvider,
      Provider<ArrayList<WingsSubsidizeType>> wingsSubsidizeTypeListProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.wingsSubsidizeTypeListProvider = wingsSubsidizeTypeListProvider;
  }

  public static MembersInjector<MineWingsFragment> create(
      Provider<WingsPresenter> mPresenterProvider,
      Provider<ArrayList<WingsSubsidizeType>> wingsSubsidizeTypeListProvider) {
    return new MineWingsFragment_MembersInjector(mPresenterProvider, wingsSubsidizeTypeListProvider);
  }

  @Override
  public void injectMembers(MineWingsFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectWingsSubsidizeTypeList(instance, wingsSubsidizeTypeListProvider.get());
  }

  public static void injectWingsSubsidizeTypeList(
      MineWingsFragment instance, ArrayList<WingsSubsidizeType> wingsSubsidizeTypeList) {
    // Direct assignment, so wingsSubsidizeTypeList must be visible from this package on the
    // fragment.
    instance.wingsSubsidizeTypeList = wingsSubsidizeTypeList;
  }
}
