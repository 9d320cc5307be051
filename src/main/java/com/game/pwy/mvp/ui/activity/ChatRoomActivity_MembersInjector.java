/*
 * Injects a ChatRoomActivity by taking a ChatRoomPresenter from the kept provider.
 */
package com.game.pwy.mvp.ui.activity;

import com.game.pwy.mvp.presenter.ChatRoomPresenter;
import com.haife.mcas.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatRoomActivity_MembersInjector implements MembersInjector<ChatRoomActivity> {
  private final Provider<ChatRoomPresenter> mPresenterProvider;

  public ChatRoomActivity_MembersInjector(Provider<ChatRoomPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChatRoomActivity> create(
      Provider<ChatRoomPresenter> mPresenterProvider) {
    return new ChatRoomActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChatRoomActivity instance) {
    // Each call takes one get() from the provider and passes it to the base activity's injector,
    // which stores it as the presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
