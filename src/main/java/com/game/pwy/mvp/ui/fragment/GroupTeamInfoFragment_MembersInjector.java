/*
 * Puts the LaborUnionPresenter into a GroupTeamInfoFragment, using the base fragment's presenter
 * injector with a value taken from the provider.
 */
package com.game.pwy.mvp.ui.fragment;

import com.game.pwy.mvp.presenter.LaborUnionPresenter;
import com.haife.mcas.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupTeamInfoFragment_MembersInjector implements MembersInjector<GroupTeamInfoFragment> {

    private final Provider<LaborUnionPresenter> mPresenterProvider;

    public GroupTeamInfoFragment_MembersInjector(
            Provider<LaborUnionPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<GroupTeamInfoFragment> create(
            Provider<LaborUnionPresenter> mPresenterProvider) {
        return new GroupTeamInfoFragment_MembersInjector(mPresenterProvider);
    }

    /**
     * Takes a value from the provider on each call, so the provider's scope decides whether
     * fragments share one presenter.
     */
    @Override
    public void injectMembers(GroupTeamInfoFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }

}
