/*
 * Supplies a ChatPersonalSettingActivity with its PersonalPagePresenter.
 */
package com.game.pwy.mvp.ui.activity;

import com.game.pwy.mvp.presenter.PersonalPagePresenter;
import com.haife.mcas.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatPersonalSettingActivity_MembersInjector
    implements MembersInjector<ChatPersonalSettingActivity> {
  /**
   * The provider is kept rather than a presenter, so each injection asks it anew.
   */
  private final Provider<PersonalPagePresenter> mPresenterProvider;

  public ChatPersonalSettingActivity_MembersInjector(
      Provider<PersonalPagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChatPersonalSettingActivity> create(
      Provider<PersonalPagePresenter> mPresenterProvider) {
    return new ChatPersonalSettingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChatPersonalSettingActivity instance) {
    // Each call takes one get() from the provider and hands it to the base activity's injector,
    // which sets the presenter field.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
