/*
 * Builds fully wired PersonalPagePresenter objects for Dagger's Factory contract from twelve
 * Provider handles. A get() call resolves the model and view providers first for the two-argument
 * constructor. It then resolves the other ten in order and passes each one to the matching static
 * setter of PersonalPagePresenter_MembersInjector, which assigns the presenter field directly. The
 * injected state includes userList, dynamicList and commentList alongside attentionFansUserAdapter
 * and commentAdapter. Whether repeated get() calls receive the same list or adapter objects
 * depends on each provider's binding, not on this class.
 */
package com.game.pwy.mvp.presenter;

import android.app.Application;

import com.game.pwy.http.entity.result.AttentionFansUserResult;
import com.game.pwy.http.entity.result.CommentListBean;
import com.game.pwy.http.entity.result.PersonalPagerDynamicResult;
import com.game.pwy.mvp.contract.PersonalPageContract;
import com.game.pwy.mvp.ui.adapter.AttentionFansUserAdapter;
import com.game.pwy.mvp.ui.adapter.CommentListAdapter;
import com.google.gson.Gson;
import com.haife.mcas.http.imageloader.ImageLoader;
import com.haife.mcas.integration.AppManager;

import dagger.internal.Factory;

import java.util.ArrayList;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Stateless apart from its providers; each get() builds a new presenter with new.
 */
public final class PersonalPagePresenter_Factory implements Factory<PersonalPagePresenter> {
  private final Provider<PersonalPageContract.Model> modelProvider;

  private final Provider<PersonalPageContract.View> rootViewProvider;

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
   * Stores the twelve providers without calling get(), so no dependency is created until a
   * presenter is requested.
   */
  public PersonalPagePresenter_Factory(Provider<PersonalPageContract.Model> modelProvider,
      Provider<PersonalPageContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Gson> gsonProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<ArrayList<AttentionFansUserResult>> userListProvider,
      Provider<AttentionFansUserAdapter> attentionFansUserAdapterProvider,
      Provider<ArrayList<PersonalPagerDynamicResult>> dynamicListProvider,
      Provider<ArrayList<CommentListBean>> commentListProvider,
      Provider<CommentListAdapter> commentAdapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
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
   * Delegates to the static provideInstance so that both entry points share one construction
   * sequence.
   */
  @Override
  public PersonalPagePresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, gsonProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, userListProvider, attentionFansUserAdapterProvider, dynamicListProvider, commentListProvider, commentAdapterProvider);
  }

  public static PersonalPagePresenter provideInstance(
      Provider<PersonalPageContract.Model> modelProvider,
      Provider<PersonalPageContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Gson> gsonProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<ArrayList<AttentionFansUserResult>> userListProvider,
      Provider<AttentionFansUserAdapter> attentionFansUserAdapterProvider,
      Provider<ArrayList<PersonalPagerDynamicResult>> dynamicListProvider,
      Provider<ArrayList<CommentListBean>> commentListProvider,
      Provider<CommentListAdapter> commentAdapterProvider) {
    // The constructor runs before any field injection, so it sees none of the ten injected values,
    // and any code there that reads those fields observes their state before injection.
    PersonalPagePresenter instance = new PersonalPagePresenter(modelProvider.get(), rootViewProvider.get());
    // The error handler is injected before gson, the same order injectMembers uses; the order only
    // matters when a provider throws, because the earlier fields are then set on an instance that
    // is discarded.
    PersonalPagePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    PersonalPagePresenter_MembersInjector.injectGson(instance, gsonProvider.get());
    PersonalPagePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    PersonalPagePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    PersonalPagePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    // Lists and adapters are resolved separately and nothing here links an adapter to a list, so
    // any sharing between them comes from how those providers are bound.
    PersonalPagePresenter_MembersInjector.injectUserList(instance, userListProvider.get());
    PersonalPagePresenter_MembersInjector.injectAttentionFansUserAdapter(instance, attentionFansUserAdapterProvider.get());
    PersonalPagePresenter_MembersInjector.injectDynamicList(instance, dynamicListProvider.get());
    PersonalPagePresenter_MembersInjector.injectCommentList(instance, commentListProvider.get());
    PersonalPagePresenter_MembersInjector.injectCommentAdapter(instance, commentAdapterProvider.get());
    return instance;
  }

  /**
   * Static wrapper around the constructor; the three ArrayList parameters differ by element type,
   * so swapping them fails to compile instead of mis-wiring the lists.
   */
  public static PersonalPagePresenter_Factory create(
      Provider<PersonalPageContract.Model> modelProvider,
      Provider<PersonalPageContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Gson> gsonProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<ArrayList<AttentionFansUserResult>> userListProvider,
      Provider<AttentionFansUserAdapter> attentionFansUserAdapterProvider,
      Provider<ArrayList<PersonalPagerDynamicResult>> dynamicListProvider,
      Provider<ArrayList<CommentListBean>> commentListProvider,
      Provider<CommentListAdapter> commentAdapterProvider) {
    return new PersonalPagePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, gsonProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, userListProvider, attentionFansUserAdapterProvider, dynamicListProvider, commentListProvider, commentAdapterProvider);
  }

  /**
   * Constructor-only path: the ten injected fields are left as the constructor set them, so
   * callers must inject them separately before use.
   */
  public static PersonalPagePresenter newPersonalPagePresenter(
      PersonalPageContract.Model model, PersonalPageContract.View rootView) {
    return new PersonalPagePresenter(model, rootView);
  }
}
