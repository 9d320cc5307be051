/*
 * Sets five injected fields of HomeFindPlayerFragment: the presenter, a game sort list with its
 * adapter, and a dynamic list with its adapter. The component supplies one provider per field
 * through create or the constructor. Each injectMembers call pulls a value from each provider and
 * writes it through the static setters, which can also be called on their own to set a single
 * field.
 */
package com.game.pwy.mvp.ui.fragment;

import com.game.pwy.http.entity.result.HomeDynamicResult;
import com.game.pwy.http.entity.result.HomeGameSortData;
import com.game.pwy.mvp.presenter.MainPresenter;
import com.game.pwy.mvp.ui.adapter.HomeDynamicAdapter;
import com.game.pwy.mvp.ui.adapter.HomeGameSortAdapter;
import com.haife.mcas.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import java.util.ArrayList;

import javax.inject.Provider;

public final class HomeFindPlayerFragment_MembersInjector
    implements MembersInjector<HomeFindPlayerFragment> {
  private final Provider<MainPresenter> mPresenterProvider;

  /**
   * The lists and their adapters come from separate providers. Nothing here links a list to its
   * adapter, so any sharing between them is up to the providers.
   */
  private final Provider<ArrayList<HomeGameSortData>> mGameListProvider;

  private final Provider<HomeGameSortAdapter> mHomeGameSortAdapterProvider;

  private final Provider<ArrayList<HomeDynamicResult>> mDynamicListProvider;

  private final Provider<HomeDynamicAdapter> mHomeDynamicAdapterProvider;

  public HomeFindPlayerFragment_MembersInjector(
      Provider<MainPresenter> mPresenterProvider,
      Provider<ArrayList<HomeGameSortData>> mGameListProvider,
      Provider<HomeGameSortAdapter> mHomeGameSortAdapterProvider,
      Provider<ArrayList<HomeDynamicResult>> mDynamicListProvider,
      Provider<HomeDynamicAdapter> mHomeDynamicAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mGameListProvider = mGameListProvider;
    this.mHomeGameSortAdapterProvider = mHomeGameSortAdapterProvider;
    this.mDynamicListProvider = mDynamicListProvider;
    this.mHomeDynamicAdapterProvider = mHomeDynamicAdapterProvider;
  }

  public static MembersInjector<HomeFindPlayerFragment> create(
      Provider<MainPresenter> mPresenterProvider,
      Provider<ArrayList<HomeGameSortData>> mGameListProvider,
      Provider<HomeGameSortAdapter> mHomeGameSortAdapterProvider,
      Provider<ArrayList<HomeDynamicResult>> mDynamicListProvider,
      Provider<HomeDynamicAdapter> mHomeDynamicAdapterProvider) {
    // The arguments keep the constructor's parameter order: presenter, game list, game adapter,
    // dynamic list, dynamic adapter.
    return new HomeFindPlayerFragment_MembersInjector(
        mPresenterProvider,
        mGameListProvider,
        mHomeGameSortAdapterProvider,
        mDynamicListProvider,
        mHomeDynamicAdapterProvider);
  }

  @Override
  public void injectMembers(HomeFindPlayerFragment instance) {
    // The presenter is the inherited field and goes through the base helper. The other four fields
    // are set by this class's own setters in the order they are declared.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMGameList(instance, mGameListProvider.get());
    injectMHomeGameSortAdapter(instance, mHomeGameSortAdapterProvider.get());
    injectMDynamicList(instance, mDynamicListProvider.get());
    injectMHomeDynamicAdapter(instance, mHomeDynamicAdapterProvider.get());
  }

  /**
   * Each setter writes one non-private field directly without a null check, so a provider that
   * returns null leaves that field null.
   */
  public static void injectMGameList(
      HomeFindPlayerFragment instance, ArrayList<HomeGameSortData> mGameList) {
    instance.mGameList = mGameList;
  }

  public static void injectMHomeGameSortAdapter(
      HomeFindPlayerFragment instance, HomeGameSortAdapter mHomeGameSortAdapter) {
    instance.mHomeGameSortAdapter = mHomeGameSortAdapter;
  }

  public static void injectMDynamicList(
      HomeFindPlayerFragment instance, ArrayList<HomeDynamicResult> mDynamicList) {
    instance.mDynamicList = mDynamicList;
  }

  public static void injectMHomeDynamicAdapter(
      HomeFindPlayerFragment instance, HomeDynamicAdapter mHomeDynamicAdapter) {
    instance.mHomeDynamicAdapter = mHomeDynamicAdapter;
  }
}
