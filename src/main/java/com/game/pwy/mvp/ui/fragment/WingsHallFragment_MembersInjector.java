/*
 * Fills three fields of a WingsHallFragment: its presenter, a list of WingsHomeRecommendTeam
 * entries and a WingsHomeRecommendTeamAdapter. create or the constructor records the providers.
 * injectMembers later asks each provider once, in the order presenter, list, adapter, and stores
 * the values on the fragment. The two static inject methods are the only code here that writes the
 * fragment-specific fields.
 */
package com.game.pwy.mvp.ui.fragment;

import com.game.pwy.http.entity.result.WingsHomeRecommendTeam;
import com.game.pwy.mvp.presenter.WingsPresenter;
import com.game.pwy.mvp.ui.adapter.WingsHomeRecommendTeamAdapter;
import com.haife.mcas.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import java.util.ArrayList;

import javax.inject.Provider;

public final class WingsHallFragment_MembersInjector implements MembersInjector<WingsHallFragment> {
  private final Provider<WingsPresenter> mPresenterProvider;

  private final Provider<ArrayList<WingsHomeRecommendTeam>> recommendWingsListProvider;

  private final Provider<WingsHomeRecommendTeamAdapter> mWingsHomeRecommendTeamAdapterProvider;

  /**
   * No null checks are made. A null provider is detected only when injectMembers calls get on it.
   */
  public WingsHallFragment_MembersInjector(Provider<WingsPresenter> mPresenterProvider,
      Provider<ArrayList<WingsHomeRecommendTeam>> recommendWingsListProvider,
      Provider<WingsHomeRecommendTeamAdapter> mWingsHomeRecommendTeamAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.recommendWingsListProvider = recommendWingsListProvider;
    this.mWingsHomeRecommendTeamAdapterProvider = mWingsHomeRecommendTeamAdapterProvider;
  }

  public static MembersInjector<WingsHallFragment> create(
      Provider<WingsPresenter> mPresenterProvider,
      Provider<ArrayList<WingsHomeRecommendTeam>> recommendWingsListProvider,
      Provider<WingsHomeRecommendTeamAdapter> mWingsHomeRecommendTeamAdapterProvider) {
    return new WingsHallFragment_MembersInjector(
        mPresenterProvider, recommendWingsListProvider, mWingsHomeRecommendTeamAdapterProvider);
  }

  @Override
  public void injectMembers(WingsHallFragment instance) {
    // The presenter is handed to the shared base-fragment injector. The list and adapter follow,
    // so a throwing list provider leaves the adapter field unset.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectRecommendWingsList(instance, recommendWingsListProvider.get());
    injectMWingsHomeRecommendTeamAdapter(instance, mWingsHomeRecommendTeamAdapterProvider.get());
  }

  /**
   * Direct field assignment, so recommendWingsList must remain visible to this package. The
   * fragment receives the list instance the provider returned, not a copy.
   */
  public static void injectRecommendWingsList(WingsHallFragment instance,
      ArrayList<WingsHomeRecommendTeam> recommendWingsList) {
    instance.recommendWingsList = recommendWingsList;
  }

  /**
   * Overwrites any existing adapter reference on the fragment. A second injection replaces it with
   * whatever the provider returns then.
   */
  public static void injectMWingsHomeRecommendTeamAdapter(WingsHallFragment instance,
      WingsHomeRecommendTeamAdapter mWingsHomeRecommendTeamAdapter) {
    instance.mWingsHomeRecommendTeamAdapter = mWingsHomeRecommendTeamAdapter;
  }
}
