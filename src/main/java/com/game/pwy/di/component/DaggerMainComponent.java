/*
 * Builds the object graph for the main screen and the image-browse screens, then fills their
 * fields on request. A Builder collects a MainModule and an AppComponent, and initialize chains
 * providers from those two sources. Each inject method then hands the target one shared presenter
 * plus the lists and adapters that target needs. App-wide services are fetched from the
 * AppComponent on every request, while everything built from the module or the model is cached per
 * component instance. build must succeed before any inject call, because the constructor is
 * private and only build calls it.
 */
package com.game.pwy.di.component;

import android.app.Application;

import com.game.pwy.di.module.MainModule;
import com.game.pwy.di.module.MainModule_ProvideAllGameSortListFactory;
import com.game.pwy.di.module.MainModule_ProvideCommentListAdapterFactory;
import com.game.pwy.di.module.MainModule_ProvideDynamicCommentListFactory;
import com.game.pwy.di.module.MainModule_ProvideGameAdapterFactory;
import com.game.pwy.di.module.MainModule_ProvideGameSortListFactory;
import com.game.pwy.di.module.MainModule_ProvideHomeDynamicAdapterFactory;
import com.game.pwy.di.module.MainModule_ProvideHomeDynamicListFactory;
import com.game.pwy.di.module.MainModule_ProvideHomeGameSortAdapterFactory;
import com.game.pwy.di.module.MainModule_ProvideMain2ModelFactory;
import com.game.pwy.di.module.MainModule_ProvideMain2ViewFactory;
import com.game.pwy.http.entity.result.CommentListBean;
import com.game.pwy.http.entity.result.HomeDynamicResult;
import com.game.pwy.http.entity.result.HomeGameSortData;
import com.game.pwy.http.entity.result.HomeGameSortDataList;
import com.game.pwy.mvp.contract.MainContract;
import com.game.pwy.mvp.model.MainModel;
import com.game.pwy.mvp.model.MainModel_Factory;
import com.game.pwy.mvp.presenter.MainPresenter;
import com.game.pwy.mvp.presenter.MainPresenter_Factory;
import com.game.pwy.mvp.ui.activity.MainActivity;
import com.game.pwy.mvp.ui.adapter.CommentListAdapter;
import com.game.pwy.mvp.ui.adapter.HomeAllGameSortAdapter;
import com.game.pwy.mvp.ui.adapter.HomeDynamicAdapter;
import com.game.pwy.mvp.ui.adapter.HomeGameSortAdapter;
import com.game.pwy.mvp.ui.fragment.HomeAllGameFragment;
import com.game.pwy.mvp.ui.fragment.HomeAllGameFragment_MembersInjector;
import com.game.pwy.mvp.ui.fragment.HomeFindPlayerFragment;
import com.game.pwy.mvp.ui.fragment.HomeFindPlayerFragment_MembersInjector;
import com.game.pwy.mvp.ui.fragment.HomeFriendCircleFragment;
import com.game.pwy.mvp.ui.fragment.HomeRecommendFragment;
import com.game.pwy.utils.browse.JBrowseImgActivity;
import com.game.pwy.utils.browse.JBrowseImgActivity2;
import com.game.pwy.utils.browse.JBrowseImgActivity2_MembersInjector;
import com.game.pwy.utils.browse.JBrowseImgActivity_MembersInjector;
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

@SuppressWarnings("unchecked")
public final class DaggerMainComponent implements MainComponent {
  /**
   * The module and model providers below are all wrapped in DoubleCheck inside initialize, so each
   * yields a single instance for the life of this component.
   */
  private Provider<MainModel> mainModelProvider;
  private Provider<MainContract.Model> provideMain2ModelProvider;
  private Provider<MainContract.View> provideMain2ViewProvider;
  private Provider<MainPresenter> mainPresenterProvider;
  private Provider<ArrayList<HomeGameSortData>> provideGameSortListProvider;
  private Provider<HomeGameSortAdapter> provideHomeGameSortAdapterProvider;
  private Provider<ArrayList<HomeDynamicResult>> provideHomeDynamicListProvider;
  private Provider<HomeDynamicAdapter> provideHomeDynamicAdapterProvider;
  private Provider<ArrayList<CommentListBean>> provideDynamicCommentListProvider;
  private Provider<CommentListAdapter> provideCommentListAdapterProvider;
  private Provider<ArrayList<HomeGameSortDataList>> provideAllGameSortListProvider;
  private Provider<HomeAllGameSortAdapter> provideGameAdapterProvider;
  /**
   * Thin adapters over the AppComponent, which are not cached here. Every get call asks the
   * AppComponent again.
   */
  private RepositoryManagerProvider repositoryManagerProvider;
  private GsonProvider gsonProvider;
  private ApplicationProvider applicationProvider;
  private RxErrorHandlerProvider rxErrorHandlerProvider;
  private ImageLoaderProvider imageLoaderProvider;
  private AppManagerProvider appManagerProvider;

  /**
   * Reached only from Builder.build, after both dependencies have been checked for null.
   */
  private DaggerMainComponent(Builder builder) {
    initialize(builder);
  }
  
  public static Builder builder() {
    return new Builder();
  }


  /**
   * Each provider is created before any factory that takes it as an argument, because factories
   * capture the provider reference at creation. Moving a line above the field it reads would pass
   * a null reference into that factory.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // On the first get, this builds a MainModel from the repository manager, Gson and Application
    // providers. Later calls return that same MainModel.
    this.mainModelProvider = DoubleCheck.provider(MainModel_Factory.create(
        repositoryManagerProvider, gsonProvider, applicationProvider));
    // The module turns the cached MainModel into the contract's Model type, and the result is
    // cached again.
    this.provideMain2ModelProvider = DoubleCheck.provider(MainModule_ProvideMain2ModelFactory.create(builder.mainModule, mainModelProvider));
    this.provideMain2ViewProvider = DoubleCheck.provider(MainModule_ProvideMain2ViewFactory.create(builder.mainModule));
    // These three services are resolved lazily through the AppComponent and are first consumed by
    // the presenter factory.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.provideGameSortListProvider = DoubleCheck.provider(MainModule_ProvideGameSortListFactory.create(builder.mainModule));
    // The adapter factory receives the cached game-sort list provider. The list it gets is
    // therefore the same object that HomeFindPlayerFragment receives as mGameList.
    this.provideHomeGameSortAdapterProvider = DoubleCheck.provider(MainModule_ProvideHomeGameSortAdapterFactory.create(builder.mainModule, provideGameSortListProvider));
    this.provideHomeDynamicListProvider = DoubleCheck.provider(MainModule_ProvideHomeDynamicListFactory.create(builder.mainModule));
    // Works the same way as the game-sort pair: the dynamic adapter and the injected dynamic list
    // share one cached list instance.
    this.provideHomeDynamicAdapterProvider = DoubleCheck.provider(MainModule_ProvideHomeDynamicAdapterFactory.create(builder.mainModule, provideHomeDynamicListProvider));
    this.provideDynamicCommentListProvider = DoubleCheck.provider(MainModule_ProvideDynamicCommentListFactory.create(builder.mainModule));
    this.provideCommentListAdapterProvider = DoubleCheck.provider(MainModule_ProvideCommentListAdapterFactory.create(builder.mainModule, provideDynamicCommentListProvider));
    this.provideAllGameSortListProvider = DoubleCheck.provider(MainModule_ProvideAllGameSortListFactory.create(builder.mainModule));
    this.provideGameAdapterProvider = DoubleCheck.provider(MainModule_ProvideGameAdapterFactory.create(builder.mainModule, provideAllGameSortListProvider));
    // Created last because it needs fifteen providers, including every list and adapter above.
    // Because of DoubleCheck, all seven inject targets receive one presenter, and it sees the same
    // list and adapter objects as the views.
    this.mainPresenterProvider = DoubleCheck.provider(MainPresenter_Factory.create(provideMain2ModelProvider, provideMain2ViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, gsonProvider, provideHomeGameSortAdapterProvider, provideHomeDynamicListProvider, provideHomeDynamicAdapterProvider, provideDynamicCommentListProvider, provideCommentListAdapterProvider, provideGameAdapterProvider, provideGameSortListProvider, provideAllGameSortListProvider));
  }

  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  @Override
  public void inject(HomeFindPlayerFragment fragment) {
    injectHomeFindPlayerFragment(fragment);
  }

  @Override
  public void inject(HomeFriendCircleFragment fragment) {
    injectHomeFriendCircleFragment(fragment);
  }

  @Override
  public void inject(JBrowseImgActivity activity) {
    injectJBrowseImgActivity(activity);
  }

  @Override
  public void inject(JBrowseImgActivity2 activity) {
    injectJBrowseImgActivity2(activity);
  }

  @Override
  public void inject(HomeAllGameFragment fragment) {
    injectHomeAllGameFragment(fragment);
  }

  @Override
  public void inject(HomeRecommendFragment fragment) {
    injectHomeRecommendFragment(fragment);
  }

  private MainActivity injectMainActivity(MainActivity instance) {
    // The presenter goes into the field declared by the activity base class.
    BaseActivity_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  /**
   * Besides the presenter, this target gets both the game-sort pair and the dynamic pair. A second
   * fragment instance injected by this component would receive the same cached lists and adapters.
   */
  private HomeFindPlayerFragment injectHomeFindPlayerFragment(HomeFindPlayerFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    HomeFindPlayerFragment_MembersInjector.injectMGameList(instance, provideGameSortListProvider.get());
    HomeFindPlayerFragment_MembersInjector.injectMHomeGameSortAdapter(instance, provideHomeGameSortAdapterProvider.get());
    HomeFindPlayerFragment_MembersInjector.injectMDynamicList(instance, provideHomeDynamicListProvider.get());
    HomeFindPlayerFragment_MembersInjector.injectMHomeDynamicAdapter(instance, provideHomeDynamicAdapterProvider.get());
    return instance;
  }

  /**
   * Gets only the shared presenter, with no lists or adapters.
   */
  private HomeFriendCircleFragment injectHomeFriendCircleFragment(HomeFriendCircleFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  /**
   * This activity and JBrowseImgActivity2 get the same cached comment list and adapter. Changes
   * one makes to that list are visible to the other while the component lives.
   */
  private JBrowseImgActivity injectJBrowseImgActivity(JBrowseImgActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    JBrowseImgActivity_MembersInjector.injectCommentList(instance, provideDynamicCommentListProvider.get());
    JBrowseImgActivity_MembersInjector.injectCommentListAdapter(instance, provideCommentListAdapterProvider.get());
    return instance;
  }

  /**
   * Mirrors the injection above with the second activity's own member injector, but uses the same
   * cached providers.
   */
  private JBrowseImgActivity2 injectJBrowseImgActivity2(JBrowseImgActivity2 instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    JBrowseImgActivity2_MembersInjector.injectCommentList(instance, provideDynamicCommentListProvider.get());
    JBrowseImgActivity2_MembersInjector.injectCommentListAdapter(instance, provideCommentListAdapterProvider.get());
    return instance;
  }

  /**
   * The adapter is requested before the list, and its get builds the cached all-game list first.
   * The list injected next is therefore the exact instance the adapter factory received.
   */
  private HomeAllGameFragment injectHomeAllGameFragment(HomeAllGameFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    HomeAllGameFragment_MembersInjector.injectAllGameList(instance, provideGameAdapterProvider.get());
    HomeAllGameFragment_MembersInjector.injectMGameList(instance, provideAllGameSortListProvider.get());
    return instance;
  }

  /**
   * Like HomeFriendCircleFragment, this target receives only the shared presenter.
   */
  private HomeRecommendFragment injectHomeRecommendFragment(HomeRecommendFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  /**
   * Gathers the two required inputs. Setters can be called in any order and return the builder for
   * chaining.
   */
  public static final class Builder {
    private MainModule mainModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Fails with IllegalStateException, naming the missing type, if either setter was never
     * called. A new component with fresh cached providers is created on every successful call.
     */
    public MainComponent build() {
      if (mainModule == null) {
        throw new IllegalStateException(MainModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainComponent(this);
    }

    public Builder mainModule(MainModule mainModule) {
      // A null argument is rejected here at once. This differs from build's IllegalStateException,
      // which covers a setter that was never called.
      this.mainModule = Preconditions.checkNotNull(mainModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Defers to the AppComponent on each get. If the AppComponent returns null, checkNotNull throws
   * with the fixed message instead of passing null into the model factory.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Called every time the model factory asks for its repository manager. This happens only
      // once per component, because the model provider above it is cached.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Gson comes from the AppComponent and is consumed by both the model factory and the presenter
   * factory.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Application is requested by both the model and the presenter. The AppComponent's own behaviour
   * determines whether they get the same object.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the presenter factory, so with the cached presenter it is normally read once per
   * component.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The image loader is passed only to the presenter factory.
   */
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

  /**
   * The app manager is the last AppComponent service the presenter factory needs. Like the others,
   * it is null-checked on each get.
   */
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
