/*
 * Injects a WingsNewsFragment with a presenter, a list of recommended teams and a recommend-team
 * adapter, each read from its own javax.inject provider. injectMembers sets the presenter through
 * the base-fragment helper and then the two fragment fields, in that order.
 */
package com.game.pwy.mvp.ui.fragment;

import com.game.pwy.http.entity.result.WingsHomeRecommendTeam;
import com.game.pwy.mvp.presenter.WingsPresenter;
import com.game.pwy.mvp.ui.adapter.WingsHomeRecommendTeamAdapter;
import com.haife.mcas.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import java.util.ArrayList;

import javax.inject.Provider;

public final class WingsNewsFragment_MembersInjector implements MembersInjector<WingsNewsFragment> {
  private final Provider<WingsPresenter> mPresenterProvider;

  private final Provider<ArrayList<WingsHomeRecommendTeam>> recommendWingsListProvider;

  private final Provider<WingsHomeRecommendTeamAdapter> mWingsHomeRecommendTeamAdapterProvider;

  /**
   * Keeps the three providers; none is called until injectMembers.
   */
  public WingsNewsFragment_MembersInjector(
      Provider<WingsPresenter> mPresenterProvider,
      Provider<ArrayList<WingsHomeRecommendTeam>> recommendWingsListProvider,
      Provider<WingsHomeRecommendTeamAdapter> mWingsHomeRecommendTeamAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.recommendWingsListProvider = recommendWingsListProvider;
    this.mWingsHomeRecommendTeamAdapterProvider = mWingsHomeRecommendTeamAdapterProvider;
  }

  public static MembersInjector<WingsNewsFragment> create(
      Provider<WingsPresenter> mPresenterProvider,
      Provider<ArrayList<WingsHomeRecommendTeam>> recommendWingsListProvider,
      Provider<WingsHomeRecommendTeamAdapter> mWingsHomeRecommendTeamAdapterProvider) {
    return new WingsNewsFragment_MembersInjector(
        mPresenterProvider,
        recommendWingsListProvider,
        mWingsHomeRecommendTeamAdapterProvider);
  }

  /**
   * Pulls a value from each provider on every call, so the list and adapter a fragment gets are
   * whatever the bindings return at that moment.
   */
  @Override
  public void injectMembers(WingsNewsFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectRecommendWingsList(instance, recommendWingsListProvider.get());
    injectMWingsHomeRecommendTeamAdapter(instance, mWingsHomeRecommendTeamAdapterProvider.get());
  }

  public static void injectRecommendWingsList(
      WingsNewsFragment instance, ArrayList<WingsHomeRecommendTeam> recommendWingsList) {
    // Plain field assignment with no null check, so a null list from the provider reaches the
    // fragment unchanged.
    instance.recommendWingsList = recommendWingsList;
  }

  public static void injectMWingsHomeRecommendTeamAdapter(
      WingsNewsFragment instance,
      WingsHomeRecommendTeamAdapter mWingsHomeRecommendTeamAdapter) {
    // Same direct write as above; the adapter field must be visible to this package.
    instance.mWingsHomeRecommendTeamAdapter = mWingsHomeRecommendTeamAdapter;
  }
}
