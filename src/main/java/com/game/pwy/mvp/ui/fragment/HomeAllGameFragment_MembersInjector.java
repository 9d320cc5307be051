/*
 * Fills a HomeAllGameFragment's three dependencies: the MainPresenter through the base fragment's
 * presenter injector, plus the sort adapter and the game list, which are written straight into its
 * fields. Each value is taken from its own provider when injectMembers runs.
 */
package com.game.pwy.mvp.ui.fragment;

import com.game.pwy.http.entity.result.HomeGameSortDataList;
import com.game.pwy.mvp.presenter.MainPresenter;
import com.game.pwy.mvp.ui.adapter.HomeAllGameSortAdapter;
import com.haife.mcas.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import java.util.ArrayList;

import javax.inject.Provider;

public final class HomeAllGameFragment_MembersInjector implements MembersInjector<HomeAllGameFragment> {

    private final Provider<MainPresenter> mPresenterProvider;

    private final Provider<HomeAllGameSortAdapter> allGameListProvider;

    private final Provider<ArrayList<HomeGameSortDataList>> mGameListProvider;

    public HomeAllGameFragment_MembersInjector(
            Provider<MainPresenter> mPresenterProvider,
            Provider<HomeAllGameSortAdapter> allGameListProvider,
            Provider<ArrayList<HomeGameSortDataList>> mGameListProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.allGameListProvider = allGameListProvider;
        this.mGameListProvider = mGameListProvider;
    }

    public static MembersInjector<HomeAllGameFragment> create(
            Provider<MainPresenter> mPresenterProvider,
            Provider<HomeAllGameSortAdapter> allGameListProvider,
            Provider<ArrayList<HomeGameSortDataList>> mGameListProvider) {
        return new HomeAllGameFragment_MembersInjector(
                mPresenterProvider, allGameListProvider, mGameListProvider);
    }

    @Override
    public void injectMembers(HomeAllGameFragment instance) {
        // The presenter goes in first, then the adapter, then the list. Each provider is asked
        // once per injection.
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
        injectAllGameList(instance, allGameListProvider.get());
        injectMGameList(instance, mGameListProvider.get());
    }

    /**
     * Assigns the field directly, so allGameList must be visible within this package. A matching
     * argument lets callers inject a chosen adapter without a provider.
     */
    public static void injectAllGameList(HomeAllGameFragment instance,
                                         HomeAllGameSortAdapter allGameList) {
        instance.allGameList = allGameList;
    }

    /**
     * Assigns the list as provided. Whether two fragments share one list depends on how its
     * provider is bound.
     */
    public static void injectMGameList(HomeAllGameFragment instance,
                                       ArrayList<HomeGameSortDataList> mGameList) {
        instance.mGameList = mGameList;
    }

}
