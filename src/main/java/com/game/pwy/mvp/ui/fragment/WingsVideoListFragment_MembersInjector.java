/*
 * Fills the video-list fragment's presenter, layout manager, video list and adapter from four
 * providers. injectMembers sets the presenter through the base fragment injector, then the layout
 * manager, list and adapter in that order. Each static helper assigns one package-visible field,
 * so callers can set fields one at a time.
 */
package com.game.pwy.mvp.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.game.pwy.http.entity.result.WingsRaceVideoList;
import com.game.pwy.mvp.presenter.WingsPresenter;
import com.game.pwy.mvp.ui.adapter.WingsVideoListAdapter;
import com.haife.mcas.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import java.util.ArrayList;

import javax.inject.Provider;

/**
 * The provider field order matches the constructor's parameter order and the order in which
 * injectMembers fills the fields.
 */
public final class WingsVideoListFragment_MembersInjector implements MembersInjector<WingsVideoListFragment> {
  private final Provider<WingsPresenter> mPresenterProvider;

  private final Provider<RecyclerView.LayoutManager> layoutManagerProvider;

  private final Provider<ArrayList<WingsRaceVideoList>> mVideoListProvider;

  private final Provider<WingsVideoListAdapter> mWingsVideoListAdapterProvider;

  /**
   * Stores the providers without calling them, so nothing is built until injection.
   */
  public WingsVideoListFragment_MembersInjector(
      Provider<WingsPresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> layoutManagerProvider,
      Provider<ArrayList<WingsRaceVideoList>> mVideoListProvider,
      Provider<WingsVideoListAdapter> mWingsVideoListAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.layoutManagerProvider = layoutManagerProvider;
    this.mVideoListProvider = mVideoListProvider;
    this.mWingsVideoListAdapterProvider = mWingsVideoListAdapterProvider;
  }

  public static MembersInjector<WingsVideoListFragment> create(
      Provider<WingsPresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> layoutManagerProvider,
      Provider<ArrayList<WingsRaceVideoList>> mVideoListProvider,
      Provider<WingsVideoListAdapter> mWingsVideoListAdapterProvider) {
    // Passes the providers through in declaration order. Swapping two of the same type would still
    // compile but wire the wrong values.
    return new WingsVideoListFragment_MembersInjector(mPresenterProvider, layoutManagerProvider, mVideoListProvider, mWingsVideoListAdapterProvider);
  }

  @Override
  public void injectMembers(WingsVideoListFragment instance) {
    // Assigns the presenter first, through the base fragment's injector, since that field is
    // declared on the base fragment.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectLayoutManager(instance, layoutManagerProvider.get());
    // Gets one list per injection from its provider. Whether the adapter sees the same list
    // depends on the bindings.
    injectMVideoList(instance, mVideoListProvider.get());
    injectMWingsVideoListAdapter(instance, mWingsVideoListAdapterProvider.get());
  }

  public static void injectLayoutManager(WingsVideoListFragment instance,
      RecyclerView.LayoutManager layoutManager) {
    instance.layoutManager = layoutManager;
  }

  public static void injectMVideoList(WingsVideoListFragment instance,
      ArrayList<WingsRaceVideoList> mVideoList) {
    instance.mVideoList = mVideoList;
  }

  /**
   * Writes the adapter field directly, replacing any earlier value on that fragment.
   */
  public static void injectMWingsVideoListAdapter(WingsVideoListFragment instance,
      WingsVideoListAdapter mWingsVideoListAdapter) {
    instance.mWingsVideoListAdapter = mWingsVideoListAdapter;
  }
}
