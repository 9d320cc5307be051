/*
 * Fills the injected fields of an ApplyGodImproveSkillFragment from four providers: its presenter,
 * its skill request object, its sort adapter and its list of game sort entries. injectMembers
 * calls each provider's get() once and hands the result to a setter. The presenter is set first
 * through the shared base-fragment injector, then the request, the adapter and the list. Each
 * static setter is a plain field assignment that can be used alone.
 */
package com.game.pwy.mvp.ui.fragment;

import com.game.pwy.http.entity.result.ApplyGodSkillRequest;
import com.game.pwy.http.entity.result.GameSortDataList;
import com.game.pwy.mvp.presenter.ApplyGameGodPresenter;
import com.game.pwy.mvp.ui.adapter.ApplyGodGameSortAdapter;
import com.haife.mcas.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import java.util.ArrayList;

import javax.inject.Provider;

public final class ApplyGodImproveSkillFragment_MembersInjector
    implements MembersInjector<ApplyGodImproveSkillFragment> {
  private final Provider<ApplyGameGodPresenter> mPresenterProvider;

  /**
   * This provider supplies the object stored in the fragment's applySkillRequest field.
   */
  private final Provider<ApplyGodSkillRequest> applySkillRequestProvider;

  private final Provider<ApplyGodGameSortAdapter> applyGodGameSortAdapterProvider;

  private final Provider<ArrayList<GameSortDataList>> gameSortListProvider;

  public ApplyGodImproveSkillFragment_MembersInjector(
      Provider<ApplyGameGodPresenter> mPresenterProvider,
      Provider<ApplyGodSkillRequest> applySkillRequestProvider,
      Provider<ApplyGodGameSortAdapter> applyGodGameSortAdapterProvider,
      Provider<ArrayList<GameSortDataList>> gameSortListProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.applySkillRequestProvider = applySkillRequestProvider;
    this.applyGodGameSortAdapterProvider = applyGodGameSortAdapterProvider;
    this.gameSortListProvider = gameSortListProvider;
  }

  public static MembersInjector<ApplyGodImproveSkillFragment> create(
      Provider<ApplyGameGodPresenter> mPresenterProvider,
      Provider<ApplyGodSkillRequest> applySkillRequestProvider,
      Provider<ApplyGodGameSortAdapter> applyGodGameSortAdapterProvider,
      Provider<ArrayList<GameSortDataList>> gameSortListProvider) {
    return new ApplyGodImproveSkillFragment_MembersInjector(
        mPresenterProvider,
        applySkillRequestProvider,
        applyGodGameSortAdapterProvider,
        gameSortListProvider);
  }

  /**
   * Each call to this method calls every provider again. Injecting the same fragment twice
   * therefore replaces all four fields with whatever the providers return the second time.
   */
  @Override
  public void injectMembers(ApplyGodImproveSkillFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectApplySkillRequest(instance, applySkillRequestProvider.get());
    injectApplyGodGameSortAdapter(instance, applyGodGameSortAdapterProvider.get());
    injectGameSortList(instance, gameSortListProvider.get());
  }

  /**
   * This assigns the reference directly, so changes made through the fragment's field show up in
   * every other holder of the same request object.
   */
  public static void injectApplySkillRequest(
      ApplyGodImproveSkillFragment instance, ApplyGodSkillRequest applySkillRequest) {
    instance.applySkillRequest = applySkillRequest;
  }

  public static void injectApplyGodGameSortAdapter(
      ApplyGodImproveSkillFragment instance, ApplyGodGameSortAdapter applyGodGameSortAdapter) {
    instance.applyGodGameSortAdapter = applyGodGameSortAdapter;
  }

  /**
   * Only the list reference is assigned. Nothing is copied or checked, and a null list is stored
   * as null.
   */
  public static void injectGameSortList(
      ApplyGodImproveSkillFragment instance, ArrayList<GameSortDataList> gameSortList) {
    instance.gameSortList = gameSortList;
  }
}
