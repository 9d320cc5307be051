/*
 * Dagger members injector for AppPromoteUserListFragment, which needs three things: a
 * PersonalDataPresenter, an ArrayList of AppPromoteUserBean and an AppPromoteUserAdapter.
 * injectMembers resolves each provider in turn. It hands the presenter to the base fragment
 * injector, and it writes the list and the adapter straight into the fragment's fields through the
 * two static helpers.
 */
package com.game.pwy.mvp.ui.fragment;

import com.game.pwy.http.entity.result.AppPromoteUserBean;
import com.game.pwy.mvp.presenter.PersonalDataPresenter;
import com.game.pwy.mvp.ui.adapter.AppPromoteUserAdapter;
import com.haife.mcas.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import java.util.ArrayList;

import javax.inject.Provider;

public final class AppPromoteUserListFragment_MembersInjector implements MembersInjector<AppPromoteUserListFragment> {
  private final Provider<PersonalDataPresenter> mPresenterProvider;

  /**
   * Supplies the list object stored in the fragment's promoteUserList field.
   */
  private final Provider<ArrayList<AppPromoteUserBean>> promoteUserListProvider;

  /**
   * Supplies the adapter stored in the fragment's promoteUserAdapter field.
   */
  private final Provider<AppPromoteUserAdapter> promoteUserAdapterProvider;

  public AppPromoteUserListFragment_MembersInjector(
      Provider<PersonalDataPresenter> mPresenterProvider,
      Provider<ArrayList<AppPromoteUserBean>> promoteUserListProvider,
      Provider<AppPromoteUserAdapter> promoteUserAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.promoteUserListProvider = promoteUserListProvider;
    this.promoteUserAdapterProvider = promoteUserAdapterProvider;
  }

  public static MembersInjector<AppPromoteUserListFragment> create(
      Provider<PersonalDataPresenter> mPresenterProvider,
      Provider<ArrayList<AppPromoteUserBean>> promoteUserListProvider,
      Provider<AppPromoteUserAdapter> promoteUserAdapterProvider) {
    return new AppPromoteUserListFragment_MembersInjector(mPresenterProvider, promoteUserListProvider, promoteUserAdapterProvider);
  }

  @Override
  public void injectMembers(AppPromoteUserListFragment instance) {
    // Order is presenter, then list, then adapter. Each provider is asked once per call, and the
    // list and adapter come from separate providers.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectPromoteUserList(instance, promoteUserListProvider.get());
    injectPromoteUserAdapter(instance, promoteUserAdapterProvider.get());
  }

  /**
   * Public and static, so a caller can set this one field without building an injector. It writes
   * the field directly, which requires promoteUserList to be visible from this package.
   */
  public static void injectPromoteUserList(AppPromoteUserListFragment instance,
      ArrayList<AppPromoteUserBean> promoteUserList) {
    instance.promoteUserList = promoteUserList;
  }

  /**
   * Same pattern as the list helper: a direct field write that needs promoteUserAdapter to be
   * visible from this package.
   */
  public static void injectPromoteUserAdapter(AppPromoteUserListFragment instance,
      AppPromoteUserAdapter promoteUserAdapter) {
    instance.promoteUserAdapter = promoteUserAdapter;
  }
}
