/*
 * Assigns the ten non-constructor fields of an existing PersonalPagePresenter from Provider
 * handles, for Dagger's MembersInjector contract. injectMembers resolves every provider once per
 * call, in a fixed order from the error handler to the comment adapter, and hands each value to a
 * static setter. PersonalPagePresenter_Factory reuses those same setters after construction, so
 * both paths write identical fields. The setters assign fields directly, which requires those
 * fields to be accessible from this package.
 */
package com.game.pwy.mvp.presenter;

import android.app.Application;

import com.game.pwy.http.entity.result.AttentionFansUserResult;
import com.game.pwy.http.entity.result.CommentListBean;
import com.game.pwy.http.entity.result.PersonalPagerDynamicResult;
import com.game.pwy.mvp.ui.adapter.AttentionFansUserAdapter;
import com.game.pwy.mvp.ui.adapter.CommentListAdapter;
import com.google.gson.Gson;
import com.haife.mcas.http.imageloader.ImageLoader;
import com.haife.mcas.integration.AppManager;

import dagger.MembersInjector;

import java.util.ArrayList;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds only providers, so calling injectMembers again on the same instance replaces every field
 * with newly resolved values.
 */
public final class PersonalPagePresenter_MembersInjector implements MembersInjector<PersonalPagePresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<ArrayList<AttentionFansUserResult>> userListProvider;

  private final Provider<AttentionFansUserAdapter> attentionFansUserAdapterProvider;

  private final Provider<ArrayList<PersonalPagerDynamicResult>> dynamicListProvider;

  private final Provider<ArrayList<CommentListBean>> commentListProvider;

  private final Provider<CommentListAdapter> commentAdapterProvider;

  /**
   * Captures the providers without resolving any of them; a failing provider only shows up when
   * injectMembers runs.
   */
  public PersonalPagePresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Gson> gsonProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<ArrayList<AttentionFansUserResult>> userListProvider,
      Provider<AttentionFansUserAdapter> attentionFansUserAdapterProvider,
      Provider<ArrayList<PersonalPagerDynamicResult>> dynamicListProvider,
      Provider<ArrayList<CommentListBean>> commentListProvider,
      Provider<CommentListAdapter> commentAdapterProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.gsonProvider = gsonProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.userListProvider = userListProvider;
    this.attentionFansUserAdapterProvider = attentionFansUserAdapterProvider;
    this.dynamicListProvider = dynamicListProvider;
    this.commentListProvider = commentListProvider;
    this.commentAdapterProvider = commentAdapterProvider;
  }

  /**
   * Static wrapper over the constructor; all ten parameter types are distinct, so mistakes in
   * argument order are compile errors.
   */
  public static MembersInjector<PersonalPagePresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Gson> gsonProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<ArrayList<AttentionFansUserResult>> userListProvider,
      Provider<AttentionFansUserAdapter> attentionFansUserAdapterProvider,
      Provider<ArrayList<PersonalPagerDynamicResult>> dynamicListProvider,
      Provider<ArrayList<CommentListBean>> commentListProvider,
      Provider<CommentListAdapter> commentAdapterProvider) {
    return new PersonalPagePresenter_MembersInjector(mErrorHandlerProvider, gsonProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, userListProvider, attentionFansUserAdapterProvider, dynamicListProvider, commentListProvider, commentAdapterProvider);
  }

  /**
   * Resolves and assigns one field at a time rather than resolving everything first, so if a
   * provider throws, the fields before it are already replaced and the rest keep their old values.
   */
  @Override
  public void injectMembers(PersonalPagePresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectGson(instance, gsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    // Lists and adapters are injected as independent references; any connection between userList
    // and attentionFansUserAdapter depends on the provider bindings.
    injectUserList(instance, userListProvider.get());
    injectAttentionFansUserAdapter(instance, attentionFansUserAdapterProvider.get());
    injectDynamicList(instance, dynamicListProvider.get());
    injectCommentList(instance, commentListProvider.get());
    injectCommentAdapter(instance, commentAdapterProvider.get());
  }

  /**
   * Plain assignment with no null check, so a null argument clears the field.
   */
  public static void injectMErrorHandler(PersonalPagePresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectGson(PersonalPagePresenter instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectMApplication(PersonalPagePresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(PersonalPagePresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(PersonalPagePresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  /**
   * Stores the reference unchanged, so the presenter and any other holder of this list see each
   * other's additions and removals.
   */
  public static void injectUserList(PersonalPagePresenter instance,
      ArrayList<AttentionFansUserResult> userList) {
    instance.userList = userList;
  }

  public static void injectAttentionFansUserAdapter(PersonalPagePresenter instance,
      AttentionFansUserAdapter attentionFansUserAdapter) {
    instance.attentionFansUserAdapter = attentionFansUserAdapter;
  }

  public static void injectDynamicList(PersonalPagePresenter instance,
      ArrayList<PersonalPagerDynamicResult> dynamicList) {
    instance.dynamicList = dynamicList;
  }

  /**
   * Same reference semantics as injectUserList: the presenter keeps the exact list the caller
   * passes.
   */
  public static void injectCommentList(PersonalPagePresenter instance,
      ArrayList<CommentListBean> commentList) {
    instance.commentList = commentList;
  }

  /**
   * Replaces the adapter field only; it does not attach the adapter to commentList or to any view.
   */
  public static void injectCommentAdapter(PersonalPagePresenter instance,
      CommentListAdapter commentAdapter) {
    instance.commentAdapter = commentAdapter;
  }
}
