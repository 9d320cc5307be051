/*
 * Fills the injected fields of a CreateTeamChatFragment with a LaborUnionPresenter and an
 * ArrayList of strings held as existMemberList. injectMembers sets the presenter through the
 * base-fragment injector and then the list through its static setter.
 */
package com.game.pwy.mvp.ui.fragment;

import com.game.pwy.mvp.presenter.LaborUnionPresenter;
import com.haife.mcas.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import java.util.ArrayList;

import javax.inject.Provider;

public final class CreateTeamChatFragment_MembersInjector
    implements MembersInjector<CreateTeamChatFragment> {
  private final Provider<LaborUnionPresenter> mPresenterProvider;

  /**
   * This provider supplies the string list stored in existMemberList. What the strings hold is
   * decided by whatever code fills the list.
   */
  private final Provider<ArrayList<String>> existMemberListProvider;

  public CreateTeamChatFragment_MembersInjector(
      Provider<LaborUnionPresenter> mPresenterProvider,
      Provider<ArrayList<String>> existMemberListProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.existMemberListProvider = existMemberListProvider;
  }

  public static MembersInjector<CreateTeamChatFragment> create(
      Provider<LaborUnionPresenter> mPresenterProvider,
      Provider<ArrayList<String>> existMemberListProvider) {
    return new CreateTeamChatFragment_MembersInjector(mPresenterProvider, existMemberListProvider);
  }

  /**
   * Each call gets a value from both providers again. Re-injecting therefore replaces the list
   * reference the fragment held before.
   */
  @Override
  public void injectMembers(CreateTeamChatFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectExistMemberList(instance, existMemberListProvider.get());
  }

  /**
   * Only the reference is stored, so entries added through another holder of the same list are
   * seen by the fragment.
   */
  public static void injectExistMemberList(
      CreateTeamChatFragment instance, ArrayList<String> existMemberList) {
    instance.existMemberList = existMemberList;
  }
}
