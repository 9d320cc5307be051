/*
 * Injects a MineVisitorFragment with three members: a PersonalPagePresenter set through the
 * base-fragment injector, then an AttentionFansUserResult list and an AttentionFansUserAdapter
 * assigned directly to its fields. injectMembers asks each provider once per call, in that order.
 * The static helpers allow a single field to be set on its own. Whether the list and adapter are
 * new objects on each call depends on the providers' scope.
 */
package com.game.pwy.mvp.ui.fragment;

import com.game.pwy.http.entity.result.AttentionFansUserResult;
import com.game.pwy.mvp.presenter.PersonalPagePresenter;
import com.game.pwy.mvp.ui.adapter.AttentionFansUserAdapter;
import com.haife.mcas.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import java.util.ArrayList;

import javax.inject.Provider;

/**
 * Keeps one provider for each member that is injected, fixed when the injector is created.
 */
public final class MineVisitorFragment_MembersInjector implements MembersInjector<MineVisitorFragment> {
  private final Provider<PersonalPagePresenter> mPresenterProvider;

  private final Provider<ArrayList<AttentionFansUserResult>> listProvider;

  private final Provider<AttentionFansUserAdapter> mineVisitorAdapterProvider;

  public MineVisitorFragment_MembersInjector(
      Provider<PersonalPagePresenter> mPresenterProvider,
      Provider<ArrayList<AttentionFansUserResult>> listProvider,
      Provider<AttentionFansUserAdapter> mineVisitorAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.listProvider = listProvider;
    this.mineVisitorAdapterProvider = mineVisitorAdapterProvider;
  }

  public static MembersInjector<MineVisitorFragment> create(
      Provider<PersonalPagePresenter> mPresenterProvider,
      Provider<ArrayList<AttentionFansUserResult>> listProvider,
      Provider<AttentionFansUserAdapter> mineVisitorAdapterProvider) {
    return new MineVisitorFragment_MembersInjector(
        mPresenterProvider, listProvider, mineVisitorAdapterProvider);
  }

  @Override
  public void injectMembers(MineVisitorFragment instance) {
    // The presenter is set first through the base injector, then the list, then the adapter.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectList(instance, listProvider.get());
    injectMineVisitorAdapter(instance, mineVisitorAdapterProvider.get());
  }

  public static void injectList(
      MineVisitorFragment instance, ArrayList<AttentionFansUserResult> list) {
    // A plain field assignment, so list must be reachable from this package on the fragment.
    instance.list = list;
  }

  public static void injectMineVisitorAdapter(
      MineVisitorFragment instance, AttentionFansUserAdapter mineVisitorAdapter) {
    // Assigns the adapter into the fragment's package-visible mineVisitorAdapter field.
    instance.mineVisitorAdapter = mineVisitorAdapter;
  }
}
