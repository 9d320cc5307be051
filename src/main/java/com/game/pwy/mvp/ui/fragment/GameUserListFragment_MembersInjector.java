/*
 * Fills the dependency fields of a GameUserListFragment from seven javax.inject providers. The
 * constructor and the static create factory only store the providers, and nothing is fetched until
 * injectMembers runs. That method calls get once on each provider and assigns the result. The
 * presenter goes through BaseFragment_MembersInjector first. The user-list adapter, the user list,
 * the zone and level area lists, the other-filter list and its adapter follow, each through a
 * public static setter that other code can also call on its own.
 */
package com.game.pwy.mvp.ui.fragment;

import com.game.pwy.http.entity.result.GameDetailAreaData;
import com.game.pwy.http.entity.result.GameFilterOtherData;
import com.game.pwy.http.entity.result.GodUserListData;
import com.game.pwy.mvp.presenter.HomePresenter;
import com.game.pwy.mvp.ui.adapter.GameGodFilterAdapter;
import com.game.pwy.mvp.ui.adapter.GameUserListAdapter;
import com.haife.mcas.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import java.util.ArrayList;

import javax.inject.Provider;

public final class GameUserListFragment_MembersInjector implements MembersInjector<GameUserListFragment> {
  /**
   * Supplies the presenter, which injectMembers hands to the base fragment's injector instead of
   * setting a field in this class.
   */
  private final Provider<HomePresenter> mPresenterProvider;

  private final Provider<GameUserListAdapter> mGameUserListAdapterProvider;

  private final Provider<ArrayList<GodUserListData>> mGameUserListProvider;

  /**
   * The zone and level lists share the element type GameDetailAreaData, yet each has its own
   * provider, so this class feeds the two fields separately and does not tie them to one instance.
   */
  private final Provider<ArrayList<GameDetailAreaData>> requestZoneGameInfoBodyProvider;

  private final Provider<ArrayList<GameDetailAreaData>> requestLevelGameInfoBodyProvider;

  private final Provider<ArrayList<GameFilterOtherData>> otherFilterListProvider;

  private final Provider<GameGodFilterAdapter> filterOtherAdapterProvider;

  public GameUserListFragment_MembersInjector(Provider<HomePresenter> mPresenterProvider,
      Provider<GameUserListAdapter> mGameUserListAdapterProvider,
      Provider<ArrayList<GodUserListData>> mGameUserListProvider,
      Provider<ArrayList<GameDetailAreaData>> requestZoneGameInfoBodyProvider,
      Provider<ArrayList<GameDetailAreaData>> requestLevelGameInfoBodyProvider,
      Provider<ArrayList<GameFilterOtherData>> otherFilterListProvider,
      Provider<GameGodFilterAdapter> filterOtherAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mGameUserListAdapterProvider = mGameUserListAdapterProvider;
    this.mGameUserListProvider = mGameUserListProvider;
    this.requestZoneGameInfoBodyProvider = requestZoneGameInfoBodyProvider;
    this.requestLevelGameInfoBodyProvider = requestLevelGameInfoBodyProvider;
    this.otherFilterListProvider = otherFilterListProvider;
    this.filterOtherAdapterProvider = filterOtherAdapterProvider;
  }

  /**
   * Has the same effect as the constructor. The seven providers must be given in the order of the
   * fields they feed, because the two GameDetailAreaData providers have identical types and a swap
   * would still compile.
   */
  public static MembersInjector<GameUserListFragment> create(
      Provider<HomePresenter> mPresenterProvider,
      Provider<GameUserListAdapter> mGameUserListAdapterProvider,
      Provider<ArrayList<GodUserListData>> mGameUserListProvider,
      Provider<ArrayList<GameDetailAreaData>> requestZoneGameInfoBodyProvider,
      Provider<ArrayList<GameDetailAreaData>> requestLevelGameInfoBodyProvider,
      Provider<ArrayList<GameFilterOtherData>> otherFilterListProvider,
      Provider<GameGodFilterAdapter> filterOtherAdapterProvider) {
    return new GameUserListFragment_MembersInjector(mPresenterProvider, mGameUserListAdapterProvider, mGameUserListProvider, requestZoneGameInfoBodyProvider, requestLevelGameInfoBodyProvider, otherFilterListProvider, filterOtherAdapterProvider);
  }

  @Override
  public void injectMembers(GameUserListFragment instance) {
    // The base-class presenter is set before the fragment's own fields. Each get here is one
    // request, so a provider that builds new objects gives each injected fragment fresh lists and
    // adapters.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMGameUserListAdapter(instance, mGameUserListAdapterProvider.get());
    injectMGameUserList(instance, mGameUserListProvider.get());
    injectRequestZoneGameInfoBody(instance, requestZoneGameInfoBodyProvider.get());
    injectRequestLevelGameInfoBody(instance, requestLevelGameInfoBodyProvider.get());
    injectOtherFilterList(instance, otherFilterListProvider.get());
    injectFilterOtherAdapter(instance, filterOtherAdapterProvider.get());
  }

  /**
   * Writes the field directly, so the fragment field must be visible in this package. There is no
   * null check, and whatever the caller passes is stored.
   */
  public static void injectMGameUserListAdapter(GameUserListFragment instance,
      GameUserListAdapter mGameUserListAdapter) {
    instance.mGameUserListAdapter = mGameUserListAdapter;
  }

  public static void injectMGameUserList(GameUserListFragment instance,
      ArrayList<GodUserListData> mGameUserList) {
    instance.mGameUserList = mGameUserList;
  }

  public static void injectRequestZoneGameInfoBody(GameUserListFragment instance,
      ArrayList<GameDetailAreaData> requestZoneGameInfoBody) {
    instance.requestZoneGameInfoBody = requestZoneGameInfoBody;
  }

  public static void injectRequestLevelGameInfoBody(GameUserListFragment instance,
      ArrayList<GameDetailAreaData> requestLevelGameInfoBody) {
    instance.requestLevelGameInfoBody = requestLevelGameInfoBody;
  }

  public static void injectOtherFilterList(GameUserListFragment instance,
      ArrayList<GameFilterOtherData> otherFilterList) {
    instance.otherFilterList = otherFilterList;
  }

  public static void injectFilterOtherAdapter(GameUserListFragment instance,
      GameGodFilterAdapter filterOtherAdapter) {
    instance.filterOtherAdapter = filterOtherAdapter;
  }
}
