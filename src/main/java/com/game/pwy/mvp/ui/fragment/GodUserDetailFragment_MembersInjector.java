/*
 * Fills a GodUserDetailFragment's presenter, evaluation list and evaluation adapter from three
 * providers. Construction or create only stores the providers. injectMembers pulls one value from
 * each, hands the presenter to BaseFragment_MembersInjector, then sets evaluateList and after it
 * mGodEvaluateAdapter through static setters that other code may also call for a single field.
 */
package com.game.pwy.mvp.ui.fragment;

import com.game.pwy.http.entity.result.SkillEvaluateList;
import com.game.pwy.mvp.presenter.HomePresenter;
import com.game.pwy.mvp.ui.adapter.GodEvaluateAdapter;
import com.haife.mcas.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import java.util.ArrayList;

import javax.inject.Provider;

public final class GodUserDetailFragment_MembersInjector implements MembersInjector<GodUserDetailFragment> {
  private final Provider<HomePresenter> mPresenterProvider;

  private final Provider<ArrayList<SkillEvaluateList>> evaluateListProvider;

  private final Provider<GodEvaluateAdapter> mGodEvaluateAdapterProvider;

  public GodUserDetailFragment_MembersInjector(Provider<HomePresenter> mPresenterProvider,
      Provider<ArrayList<SkillEvaluateList>> evaluateListProvider,
      Provider<GodEvaluateAdapter> mGodEvaluateAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.evaluateListProvider = evaluateListProvider;
    this.mGodEvaluateAdapterProvider = mGodEvaluateAdapterProvider;
  }

  public static MembersInjector<GodUserDetailFragment> create(
      Provider<HomePresenter> mPresenterProvider,
      Provider<ArrayList<SkillEvaluateList>> evaluateListProvider,
      Provider<GodEvaluateAdapter> mGodEvaluateAdapterProvider) {
    return new GodUserDetailFragment_MembersInjector(mPresenterProvider, evaluateListProvider, mGodEvaluateAdapterProvider);
  }

  @Override
  public void injectMembers(GodUserDetailFragment instance) {
    // Each get runs once per injection, so injecting the same fragment again replaces all three
    // values with whatever the providers return next.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectEvaluateList(instance, evaluateListProvider.get());
    injectMGodEvaluateAdapter(instance, mGodEvaluateAdapterProvider.get());
  }

  /**
   * Stores the given list reference as it is, null included, with no copy made here.
   */
  public static void injectEvaluateList(GodUserDetailFragment instance,
      ArrayList<SkillEvaluateList> evaluateList) {
    instance.evaluateList = evaluateList;
  }

  public static void injectMGodEvaluateAdapter(GodUserDetailFragment instance,
      GodEvaluateAdapter mGodEvaluateAdapter) {
    instance.mGodEvaluateAdapter = mGodEvaluateAdapter;
  }
}
