/*
 * Injects a WingsRaceDetailFragment with a presenter and a RecyclerView layout manager from two
 * javax.inject providers. injectMembers sets the presenter through the base-fragment helper and
 * then the layoutManager field, asking each provider once per call.
 */
package com.game.pwy.mvp.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.game.pwy.mvp.presenter.WingsPresenter;
import com.haife.mcas.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WingsRaceDetailFragment_MembersInjector
    implements MembersInjector<WingsRaceDetailFragment> {
  private final Provider<WingsPresenter> mPresenterProvider;

  private final Provider<RecyclerView.LayoutManager> layoutManagerProvider;

  /**
   * Only stores the providers; no layout manager exists until injection.
   */
  public WingsRaceDetailFragment_MembersInjector(
      Provider<WingsPresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> layoutManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.layoutManagerProvider = layoutManagerProvider;
  }

  public static MembersInjector<WingsRaceDetailFragment> create(
      Provider<WingsPresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> layoutManagerProvider) {
    return new WingsRaceDetailFragment_MembersInjector(
        mPresenterProvider, layoutManagerProvider);
  }

  @Override
  public void injectMembers(WingsRaceDetailFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectLayoutManager(instance, layoutManagerProvider.get());
  }

  public static void injectLayoutManager(
      WingsRaceDetailFragment instance, RecyclerView.LayoutManager layoutManager) {
    // Stores the manager without attaching it. RecyclerView rejects a manager already attached to
    // another view, so the instance the provider returns per fragment matters.
    instance.layoutManager = layoutManager;
  }
}
