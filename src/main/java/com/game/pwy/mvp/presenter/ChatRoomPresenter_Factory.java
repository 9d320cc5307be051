/*
 * Builds ChatRoomPresenter objects from eight providers. The constructor stores them unresolved,
 * and every get() passes them to provideInstance. provideInstance constructs the presenter from
 * the contract's Model and View, then sets six fields (error handler, application, image loader,
 * app manager, chat room adapter and chat room data list) through
 * ChatRoomPresenter_MembersInjector's static setters. create offers the same wiring statically,
 * and newChatRoomPresenter builds a presenter with no field values.
 */
package com.game.pwy.mvp.presenter;

import android.app.Application;

import com.game.pwy.http.entity.result.ChatRoomData;
import com.game.pwy.mvp.contract.ChatRoomContract;
import com.game.pwy.mvp.ui.adapter.ChatRoomAdapter;
import com.haife.mcas.http.imageloader.ImageLoader;
import com.haife.mcas.integration.AppManager;

import dagger.internal.Factory;

import java.util.ArrayList;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChatRoomPresenter_Factory implements Factory<ChatRoomPresenter> {
  /**
   * Unlike ApplyGameGodPresenter_Factory, this factory takes no Gson provider. Only the Model and
   * View providers reach the constructor.
   */
  private final Provider<ChatRoomContract.Model> modelProvider;

  private final Provider<ChatRoomContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<ChatRoomAdapter> mChatRoomAdapterProvider;

  private final Provider<ArrayList<ChatRoomData>> mChatRoomDataProvider;

  /**
   * Storing the providers does not call them, so a provider that would throw does so only when
   * get() runs.
   */
  public ChatRoomPresenter_Factory(
      Provider<ChatRoomContract.Model> modelProvider,
      Provider<ChatRoomContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<ChatRoomAdapter> mChatRoomAdapterProvider,
      Provider<ArrayList<ChatRoomData>> mChatRoomDataProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mChatRoomAdapterProvider = mChatRoomAdapterProvider;
    this.mChatRoomDataProvider = mChatRoomDataProvider;
  }

  @Override
  public ChatRoomPresenter get() {
    // Creates a new presenter per call, so calling get() three times creates three presenters and
    // resolves each of the eight providers three times, 24 lookups.
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mChatRoomAdapterProvider,
        mChatRoomDataProvider);
  }

  public static ChatRoomPresenter provideInstance(
      Provider<ChatRoomContract.Model> modelProvider,
      Provider<ChatRoomContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<ChatRoomAdapter> mChatRoomAdapterProvider,
      Provider<ArrayList<ChatRoomData>> mChatRoomDataProvider) {
    // Constructor arguments are resolved before any field value, so the presenter's constructor
    // cannot see the six fields set afterwards.
    ChatRoomPresenter instance =
        new ChatRoomPresenter(modelProvider.get(), rootViewProvider.get());
    ChatRoomPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    ChatRoomPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    ChatRoomPresenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    ChatRoomPresenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    // The adapter and data list are passed exactly as the providers return them, with no copy and
    // no check that they belong together.
    ChatRoomPresenter_MembersInjector.injectMChatRoomAdapter(
        instance, mChatRoomAdapterProvider.get());
    ChatRoomPresenter_MembersInjector.injectMChatRoomData(
        instance, mChatRoomDataProvider.get());
    return instance;
  }

  /**
   * All eight parameter types differ, so mixing up the order is caught at compile time.
   */
  public static ChatRoomPresenter_Factory create(
      Provider<ChatRoomContract.Model> modelProvider,
      Provider<ChatRoomContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<ChatRoomAdapter> mChatRoomAdapterProvider,
      Provider<ArrayList<ChatRoomData>> mChatRoomDataProvider) {
    return new ChatRoomPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mChatRoomAdapterProvider,
        mChatRoomDataProvider);
  }

  /**
   * Skips all six field assignments, so callers using this must set those fields themselves before
   * relying on them.
   */
  public static ChatRoomPresenter newChatRoomPresenter(
      ChatRoomContract.Model model, ChatRoomContract.View rootView) {
    return new ChatRoomPresenter(model, rootView);
  }
}
