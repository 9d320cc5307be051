/*
 * Fills the injected fields of a HomeChatRoomFragment from three providers. The presenter goes
 * through the shared base-fragment helper, and the chat room adapter and room list go through the
 * static setters below. Each injectMembers call takes a value from every provider, so whether two
 * fragments share an object depends on how the providers are scoped.
 */
package com.game.pwy.mvp.ui.fragment;

import com.game.pwy.http.entity.result.ChatRoomData;
import com.game.pwy.mvp.presenter.ChatRoomPresenter;
import com.game.pwy.mvp.ui.adapter.ChatRoomAdapter;
import com.haife.mcas.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import java.util.ArrayList;

import javax.inject.Provider;

public final class HomeChatRoomFragment_MembersInjector
    implements MembersInjector<HomeChatRoomFragment> {
  private final Provider<ChatRoomPresenter> mPresenterProvider;

  private final Provider<ChatRoomAdapter> mChatRoomAdapterProvider;

  private final Provider<ArrayList<ChatRoomData>> mChatRoomDataArrayListProvider;

  public HomeChatRoomFragment_MembersInjector(
      Provider<ChatRoomPresenter> mPresenterProvider,
      Provider<ChatRoomAdapter> mChatRoomAdapterProvider,
      Provider<ArrayList<ChatRoomData>> mChatRoomDataArrayListProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mChatRoomAdapterProvider = mChatRoomAdapterProvider;
    this.mChatRoomDataArrayListProvider = mChatRoomDataArrayListProvider;
  }

  /**
   * Factory form of the constructor, taking the providers in the same order.
   */
  public static MembersInjector<HomeChatRoomFragment> create(
      Provider<ChatRoomPresenter> mPresenterProvider,
      Provider<ChatRoomAdapter> mChatRoomAdapterProvider,
      Provider<ArrayList<ChatRoomData>> mChatRoomDataArrayListProvider) {
    return new HomeChatRoomFragment_MembersInjector(
        mPresenterProvider, mChatRoomAdapterProvider, mChatRoomDataArrayListProvider);
  }

  @Override
  public void injectMembers(HomeChatRoomFragment instance) {
    // mPresenter is inherited from the base fragment, so it is set through the base helper and not
    // through a setter here.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMChatRoomAdapter(instance, mChatRoomAdapterProvider.get());
    injectMChatRoomDataArrayList(instance, mChatRoomDataArrayListProvider.get());
  }

  /**
   * A plain field write with no null check. The field must stay non-private so this same-package
   * setter can reach it.
   */
  public static void injectMChatRoomAdapter(
      HomeChatRoomFragment instance, ChatRoomAdapter mChatRoomAdapter) {
    instance.mChatRoomAdapter = mChatRoomAdapter;
  }

  public static void injectMChatRoomDataArrayList(
      HomeChatRoomFragment instance, ArrayList<ChatRoomData> mChatRoomDataArrayList) {
    instance.mChatRoomDataArrayList = mChatRoomDataArrayList;
  }
}
