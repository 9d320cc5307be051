/*
 * Fills the six injectable fields of a ChatRoomPresenter that already exists, drawing each value
 * from its own Provider. The constructor and create only store the providers, and nothing is
 * fetched until injectMembers runs. injectMembers asks each provider once per call and hands the
 * result to a matching static setter. The setters write straight to the presenter's fields, so
 * those fields must be visible from this package; the setters are public and can also be called
 * one at a time by code that builds the presenter itself.
 */
package com.game.pwy.mvp.presenter;

import android.app.Application;

import com.game.pwy.http.entity.result.ChatRoomData;
import com.game.pwy.mvp.ui.adapter.ChatRoomAdapter;
import com.haife.mcas.http.imageloader.ImageLoader;
import com.haife.mcas.integration.AppManager;

import dagger.MembersInjector;

import java.util.ArrayList;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChatRoomPresenter_MembersInjector implements MembersInjector<ChatRoomPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<ChatRoomAdapter> mChatRoomAdapterProvider;

  private final Provider<ArrayList<ChatRoomData>> mChatRoomDataProvider;

  public ChatRoomPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<ChatRoomAdapter> mChatRoomAdapterProvider,
      Provider<ArrayList<ChatRoomData>> mChatRoomDataProvider) {
    // Providers are stored without null checks, so a null provider shows up only later, as a
    // NullPointerException when injectMembers calls get on it.
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mChatRoomAdapterProvider = mChatRoomAdapterProvider;
    this.mChatRoomDataProvider = mChatRoomDataProvider;
  }

  /**
   * Static entry point equivalent to the constructor; its return type is the MembersInjector
   * interface, so callers see only the injecting contract.
   */
  public static MembersInjector<ChatRoomPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<ChatRoomAdapter> mChatRoomAdapterProvider,
      Provider<ArrayList<ChatRoomData>> mChatRoomDataProvider) {
    return new ChatRoomPresenter_MembersInjector(
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mChatRoomAdapterProvider,
        mChatRoomDataProvider);
  }

  @Override
  public void injectMembers(ChatRoomPresenter instance) {
    // Fields are set in this fixed order, with one provider lookup each; a null instance throws
    // NullPointerException at the first field write, after the error handler has already been
    // fetched.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMChatRoomAdapter(instance, mChatRoomAdapterProvider.get());
    injectMChatRoomData(instance, mChatRoomDataProvider.get());
  }

  public static void injectMErrorHandler(
      ChatRoomPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(ChatRoomPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(ChatRoomPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(ChatRoomPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMChatRoomAdapter(
      ChatRoomPresenter instance, ChatRoomAdapter mChatRoomAdapter) {
    instance.mChatRoomAdapter = mChatRoomAdapter;
  }

  public static void injectMChatRoomData(
      ChatRoomPresenter instance, ArrayList<ChatRoomData> mChatRoomData) {
    // The list reference itself is stored, so the presenter shares one ArrayList with whatever
    // else holds the object this provider returns.
    instance.mChatRoomData = mChatRoomData;
  }
}
