/*
 * Wires the chat-room screens from a ChatRoomModule and an AppComponent. The Builder checks that
 * both are present, and initialize creates every provider once. The two inject methods then fill
 * ChatRoomActivity with the presenter, and HomeChatRoomFragment with the presenter, the room
 * adapter and the room list. Those three are memoized per component, so an activity and a fragment
 * injected by the same instance share them. Framework services come from six nested providers that
 * call the AppComponent on every request.
 */
package com.game.pwy.di.component;

import android.app.Application;

import com.game.pwy.di.module.ChatRoomModule;
import com.game.pwy.di.module.ChatRoomModule_ProvideChatRoomAdapterFactory;
import com.game.pwy.di.module.ChatRoomModule_ProvideChatRoomDataListFactory;
import com.game.pwy.di.module.ChatRoomModule_ProvideChatRoomModelFactory;
import com.game.pwy.di.module.ChatRoomModule_ProvideChatRoomViewFactory;
import com.game.pwy.http.entity.result.ChatRoomData;
import com.game.pwy.mvp.contract.ChatRoomContract;
import com.game.pwy.mvp.model.ChatRoomModel;
import com.game.pwy.mvp.model.ChatRoomModel_Factory;
import com.game.pwy.mvp.presenter.ChatRoomPresenter;
import com.game.pwy.mvp.presenter.ChatRoomPresenter_Factory;
import com.game.pwy.mvp.ui.activity.ChatRoomActivity;
import com.game.pwy.mvp.ui.adapter.ChatRoomAdapter;
import com.game.pwy.mvp.ui.fragment.HomeChatRoomFragment;
import com.game.pwy.mvp.ui.fragment.HomeChatRoomFragment_MembersInjector;
import com.google.gson.Gson;
import com.haife.mcas.base.BaseActivity_MembersInjector;
import com.haife.mcas.base.BaseFragment_MembersInjector;
import com.haife.mcas.di.component.AppComponent;
import com.haife.mcas.http.imageloader.ImageLoader;
import com.haife.mcas.integration.AppManager;
import com.haife.mcas.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Implements ChatRoomComponent on top of an AppComponent. Every module-backed binding is wrapped in
 * DoubleCheck, so the presenter and HomeChatRoomFragment share one room list and one adapter.
 */
@SuppressWarnings("unchecked")
public final class DaggerChatRoomComponent implements ChatRoomComponent {
  /**
   * Memoized: built on the first get() and reused afterwards, including as the source of the
   * contract Model binding.
   */
  private Provider<ChatRoomModel> chatRoomModelProvider;
  private Provider<ChatRoomContract.Model> provideChatRoomModelProvider;
  /**
   * Comes from the module with no other input.
   */
  private Provider<ChatRoomContract.View> provideChatRoomViewProvider;
  /**
   * One room list serves the adapter, the presenter and HomeChatRoomFragment, so a change made
   * through any one of them shows in the others.
   */
  private Provider<ArrayList<ChatRoomData>> provideChatRoomDataListProvider;
  private Provider<ChatRoomAdapter> provideChatRoomAdapterProvider;
  /**
   * Cached like the rest, so an activity and a fragment injected by one component get one
   * presenter.
   */
  private Provider<ChatRoomPresenter> chatRoomPresenterProvider;
  /**
   * Read only in initialize, where they serve as factory arguments.
   */
  private RepositoryManagerProvider repositoryManagerProvider;
  private GsonProvider gsonProvider;
  private ApplicationProvider applicationProvider;
  private RxErrorHandlerProvider rxErrorHandlerProvider;
  private ImageLoaderProvider imageLoaderProvider;
  private AppManagerProvider appManagerProvider;

  /**
   * Only Builder.build calls this, after both inputs are known to be non-null.
   */
  private DaggerChatRoomComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Each Builder produces an independent component, and nothing cached in one is visible to
   * another.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each factory captures the provider fields passed to it, so every field
   * used as an argument must be assigned on an earlier line.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // Depends on the three AppComponent providers assigned just before it.
    this.chatRoomModelProvider = DoubleCheck.provider(ChatRoomModel_Factory.create(
        repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideChatRoomModelProvider = DoubleCheck.provider(ChatRoomModule_ProvideChatRoomModelFactory.create(builder.chatRoomModule, chatRoomModelProvider));
    this.provideChatRoomViewProvider = DoubleCheck.provider(ChatRoomModule_ProvideChatRoomViewFactory.create(builder.chatRoomModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // The list must be assigned before the adapter. The adapter's factory takes this provider, so
    // the adapter is built from the same list instance.
    this.provideChatRoomDataListProvider = DoubleCheck.provider(ChatRoomModule_ProvideChatRoomDataListFactory.create(builder.chatRoomModule));
    this.provideChatRoomAdapterProvider = DoubleCheck.provider(ChatRoomModule_ProvideChatRoomAdapterFactory.create(builder.chatRoomModule, provideChatRoomDataListProvider));
    // Takes eight providers, all assigned above. Gson and the repository manager are not passed in
    // directly; they reach the presenter inside the model binding.
    this.chatRoomPresenterProvider = DoubleCheck.provider(ChatRoomPresenter_Factory.create(provideChatRoomModelProvider, provideChatRoomViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, provideChatRoomAdapterProvider, provideChatRoomDataListProvider));
  }

  @Override
  public void inject(ChatRoomActivity activity) {
    injectChatRoomActivity(activity);
  }

  @Override
  public void inject(HomeChatRoomFragment fragment) {
    injectHomeChatRoomFragment(fragment);
  }

  private ChatRoomActivity injectChatRoomActivity(ChatRoomActivity instance) {
    // The activity gets only the presenter; this component gives it no adapter or list.
    BaseActivity_MembersInjector.injectMPresenter(instance, chatRoomPresenterProvider.get());
    return instance;
  }

  private HomeChatRoomFragment injectHomeChatRoomFragment(HomeChatRoomFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, chatRoomPresenterProvider.get());
    // The adapter and list are the memoized ones, the same objects the presenter received.
    HomeChatRoomFragment_MembersInjector.injectMChatRoomAdapter(instance, provideChatRoomAdapterProvider.get());
    HomeChatRoomFragment_MembersInjector.injectMChatRoomDataArrayList(instance, provideChatRoomDataListProvider.get());
    return instance;
  }

  /**
   * Setters may be called in any order, and calling one twice keeps the later value. A null fails
   * at once with a NullPointerException.
   */
  public static final class Builder {
    private ChatRoomModule chatRoomModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public ChatRoomComponent build() {
      // A setter that was never called leaves its field null, and only this check catches that.
      if (chatRoomModule == null) {
        throw new IllegalStateException(ChatRoomModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // The builder is read during construction and not kept.
      return new DaggerChatRoomComponent(this);
    }

    public Builder chatRoomModule(ChatRoomModule chatRoomModule) {
      this.chatRoomModule = Preconditions.checkNotNull(chatRoomModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * The AppComponent-backed providers below are not memoized. Each get() calls the AppComponent
   * again, so any caching is up to AppComponent.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // If the AppComponent returns null, this fails with a NullPointerException when the model is
      // first created.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      // Used only by the model factory in this component; the presenter does not take Gson.
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      // Feeds both the model and the presenter.
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // Used only by the presenter factory, as are the image loader and app manager providers.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
