/*
 * Fills the injected fields of an ApplyGameSortFragment from three providers: its presenter, its
 * sort adapter and its list of game sort entries. injectMembers takes one value from each provider
 * and passes it to a setter. The presenter goes first, through the shared base-fragment injector,
 * then the adapter, then the list. The static setters can also be called on their own with values
 * the caller already holds.
 */
package com.game.pwy.mvp.ui.fragment;

import com.game.pwy.http.entity.result.GameSortDataList;
import com.game.pwy.mvp.presenter.ApplyGameGodPresenter;
import com.game.pwy.mvp.ui.adapter.ApplyGodGameSortAdapter;
import com.haife.mcas.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import java.util.ArrayList;

import javax.inject.Provider;

public final class ApplyGameSortFragment_MembersInjector
    implements MembersInjector<ApplyGameSortFragment> {
  /**
   * Each get() on these providers may return a new or a shared object. That depends on how the
   * value is bound, not on this class.
   */
  private final Provider<ApplyGameGodPresenter> mPresenterProvider;

  private final Provider<ApplyGodGameSortAdapter> applyGodGameSortAdapterProvider;

  private final Provider<ArrayList<GameSortDataList>> gameSortListProvider;

  public ApplyGameSortFragment_MembersInjector(
      Provider<ApplyGameGodPresenter> mPresenterProvider,
      Provider<ApplyGodGameSortAdapter> applyGodGameSortAdapterProvider,
      Provider<ArrayList<GameSortDataList>> gameSortListProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.applyGodGameSortAdapterProvider = applyGodGameSortAdapterProvider;
    this.gameSortListProvider = gameSortListProvider;
  }

  public static MembersInjector<ApplyGameSortFragment> create(
      Provider<ApplyGameGodPresenter> mPresenterProvider,
      Provider<ApplyGodGameSortAdapter> applyGodGameSortAdapterProvider,
      Provider<ArrayList<GameSortDataList>> gameSortListProvider) {
    return new ApplyGameSortFragment_MembersInjector(
        mPresenterProvider, applyGodGameSortAdapterProvider, gameSortListProvider);
  }

  /**
   * This must run before the fragment touches mPresenter, applyGodGameSortAdapter or gameSortList,
   * because this class sets none of them until then.
   */
  @Override
  public void injectMembers(ApplyGameSortFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectApplyGodGameSortAdapter(instance, applyGodGameSortAdapterProvider.get());
    injectGameSortList(instance, gameSortListProvider.get());
  }

  public static void injectApplyGodGameSortAdapter(
      ApplyGameSortFragment instance, ApplyGodGameSortAdapter applyGodGameSortAdapter) {
    instance.applyGodGameSortAdapter = applyGodGameSortAdapter;
  }

  /**
   * Only the reference is stored, so the fragment and any other holder of the same ArrayList work
   * on one list object.
   */
  public static void injectGameSortList(
      ApplyGameSortFragment instance, ArrayList<GameSortDataList> gameSortList) {
    instance.gameSortList = gameSortList;
  }
}
