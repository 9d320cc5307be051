/*
 * Assembles the home screens' presenter, model, data lists and list adapters and injects them into
 * several fragments and activities. A Builder collects a HomeModule and an AppComponent, and
 * build() refuses to proceed unless both are set. initialize() then links a graph of providers,
 * most wrapped in DoubleCheck so that each yields one cached instance per component. Each inject
 * method pulls the shared HomePresenter, plus lists or adapters for some screens, into the
 * target's fields. Every screen injected through one component instance therefore shares the same
 * presenter, lists and adapters.
 */
package com.game.pwy.di.component;

import android.app.Application;

import com.game.pwy.di.module.HomeModule;
import com.game.pwy.di.module.HomeModule_ProvideEvaluateListFactory;
import com.game.pwy.di.module.HomeModule_ProvideFilterLevelDataFactory;
import com.game.pwy.di.module.HomeModule_ProvideGameUserListAdapterFactory;
import com.game.pwy.di.module.HomeModule_ProvideGameUserListFactory;
import com.game.pwy.di.module.HomeModule_ProvideGodEvaluateAdapterFactory;
import com.game.pwy.di.module.HomeModule_ProvideGodFilterAdapterFactory;
import com.game.pwy.di.module.HomeModule_ProvideHomeModelFactory;
import com.game.pwy.di.module.HomeModule_ProvideHomeViewFactory;
import com.game.pwy.di.module.HomeModule_ProvideLevelGameDetailDataFactory;
import com.game.pwy.di.module.HomeModule_ProvideSearchUserListAdapterFactory;
import com.game.pwy.di.module.HomeModule_ProvideSearchUserListFactory;
import com.game.pwy.di.module.HomeModule_ProvideZoneGameDetailDataFactory;
import com.game.pwy.http.entity.result.GameDetailAreaData;
import com.game.pwy.http.entity.result.GameFilterOtherData;
import com.game.pwy.http.entity.result.GodUserListData;
import com.game.pwy.http.entity.result.SearchUserResult;
import com.game.pwy.http.entity.result.SkillEvaluateList;
import com.game.pwy.mvp.contract.HomeContract;
import com.game.pwy.mvp.model.HomeModel;
import com.game.pwy.mvp.model.HomeModel_Factory;
import com.game.pwy.mvp.presenter.HomePresenter;
import com.game.pwy.mvp.presenter.HomePresenter_Factory;
import com.game.pwy.mvp.ui.activity.CustomServiceActivity;
import com.game.pwy.mvp.ui.activity.GroupTeamInfoActivity;
import com.game.pwy.mvp.ui.activity.PcLoginActivity;
import com.game.pwy.mvp.ui.activity.ScanActivity;
import com.game.pwy.mvp.ui.adapter.GameGodFilterAdapter;
import com.game.pwy.mvp.ui.adapter.GameUserListAdapter;
import com.game.pwy.mvp.ui.adapter.GameUserSearchListAdapter;
import com.game.pwy.mvp.ui.adapter.GodEvaluateAdapter;
import com.game.pwy.mvp.ui.fragment.AllSearchFragment;
import com.game.pwy.mvp.ui.fragment.AppSearchFragment;
import com.game.pwy.mvp.ui.fragment.GameUserListFragment;
import com.game.pwy.mvp.ui.fragment.GameUserListFragment_MembersInjector;
import com.game.pwy.mvp.ui.fragment.GodUserDetailFragment;
import com.game.pwy.mvp.ui.fragment.GodUserDetailFragment_MembersInjector;
import com.game.pwy.mvp.ui.fragment.GroupSearchFragment;
import com.game.pwy.mvp.ui.fragment.MakeOrderFragment;
import com.game.pwy.mvp.ui.fragment.UserSearchFragment;
import com.google.gson.Gson;
import com.haife.mcas.base.BaseActivity_MembersInjector;
import com.haife.mcas.base.BaseFragment_MembersInjector;
import com.haife.mcas.di.component.AppComponent;
import com.haife.mcas.integration.AppManager;
import com.haife.mcas.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerHomeComponent implements HomeComponent {
  // Providers typed with the nested classes below do not cache anything. Each get() asks the
  // AppComponent again, so any reuse of those objects depends on the AppComponent itself.
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  // Builds one HomeModel from the repository manager, Gson and Application providers. The
  // contract-typed provider below exposes it through the module.
  private Provider<HomeModel> homeModelProvider;

  private Provider<HomeContract.Model> provideHomeModelProvider;

  private Provider<HomeContract.View> provideHomeViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  // Zone and level data share the element type but come from different module methods. They are
  // two distinct cached lists, not one list reused.
  private Provider<ArrayList<GameDetailAreaData>> provideZoneGameDetailDataProvider;

  private Provider<ArrayList<GameDetailAreaData>> provideLevelGameDetailDataProvider;

  // This cached list is handed to the filter adapter's factory, the presenter and
  // GameUserListFragment, so all of them receive the same ArrayList instance.
  private Provider<ArrayList<GameFilterOtherData>> provideFilterLevelDataProvider;

  private Provider<GameGodFilterAdapter> provideGodFilterAdapterProvider;

  private AppManagerProvider appManagerProvider;

  private Provider<GameUserListAdapter> provideGameUserListAdapterProvider;

  private Provider<ArrayList<GodUserListData>> provideGameUserListProvider;

  private Provider<GameUserSearchListAdapter> provideSearchUserListAdapterProvider;

  private Provider<ArrayList<SearchUserResult>> provideSearchUserListProvider;

  private Provider<ArrayList<SkillEvaluateList>> provideEvaluateListProvider;

  private Provider<GodEvaluateAdapter> provideGodEvaluateAdapterProvider;

  private Provider<HomePresenter> homePresenterProvider;

  // The constructor is private. Instances come only from Builder.build(), after both dependencies
  // have been checked.
  private DaggerHomeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck.provider makes the first get() run the factory and store the result. Later get()
    // calls, from any thread, return that same object for the life of this component.
    this.homeModelProvider = DoubleCheck.provider(HomeModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The module receives the cached HomeModel provider and decides what HomeContract.Model
    // callers see. Wrapping it again in DoubleCheck keeps that answer fixed after the first call.
    this.provideHomeModelProvider = DoubleCheck.provider(HomeModule_ProvideHomeModelFactory.create(builder.homeModule, homeModelProvider));
    // The view comes only from the module instance passed to the builder. All screens injected
    // here get a presenter bound to that one view.
    this.provideHomeViewProvider = DoubleCheck.provider(HomeModule_ProvideHomeViewFactory.create(builder.homeModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.provideZoneGameDetailDataProvider = DoubleCheck.provider(HomeModule_ProvideZoneGameDetailDataFactory.create(builder.homeModule));
    this.provideLevelGameDetailDataProvider = DoubleCheck.provider(HomeModule_ProvideLevelGameDetailDataFactory.create(builder.homeModule));
    this.provideFilterLevelDataProvider = DoubleCheck.provider(HomeModule_ProvideFilterLevelDataFactory.create(builder.homeModule));
    // The adapter factory gets the cached filter list provider, not a fresh list, so adapter and
    // list stay tied to one instance.
    this.provideGodFilterAdapterProvider = DoubleCheck.provider(HomeModule_ProvideGodFilterAdapterFactory.create(builder.homeModule, provideFilterLevelDataProvider));
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.provideGameUserListProvider = DoubleCheck.provider(HomeModule_ProvideGameUserListFactory.create(builder.homeModule));
    this.provideGameUserListAdapterProvider = DoubleCheck.provider(HomeModule_ProvideGameUserListAdapterFactory.create(builder.homeModule, provideGameUserListProvider));
    this.provideSearchUserListProvider = DoubleCheck.provider(HomeModule_ProvideSearchUserListFactory.create(builder.homeModule));
    this.provideSearchUserListAdapterProvider = DoubleCheck.provider(HomeModule_ProvideSearchUserListAdapterFactory.create(builder.homeModule, provideSearchUserListProvider));
    this.provideEvaluateListProvider = DoubleCheck.provider(HomeModule_ProvideEvaluateListFactory.create(builder.homeModule));
    this.provideGodEvaluateAdapterProvider = DoubleCheck.provider(HomeModule_ProvideGodEvaluateAdapterFactory.create(builder.homeModule, provideEvaluateListProvider));
    // The presenter depends on sixteen providers, covering the model, view, app-level services and
    // every list and adapter above. It must therefore be wired last. Because it is cached, every
    // inject method hands out the same HomePresenter.
    this.homePresenterProvider = DoubleCheck.provider(HomePresenter_Factory.create(provideHomeModelProvider, provideHomeViewProvider, gsonProvider, rxErrorHandlerProvider, applicationProvider, provideZoneGameDetailDataProvider, provideLevelGameDetailDataProvider, provideFilterLevelDataProvider, provideGodFilterAdapterProvider, appManagerProvider, provideGameUserListAdapterProvider, provideGameUserListProvider, provideSearchUserListAdapterProvider, provideSearchUserListProvider, provideEvaluateListProvider, provideGodEvaluateAdapterProvider));
  }

  // Each public inject overload only delegates to a private helper that sets fields on the passed
  // instance. The helper's return value is dropped.
  @Override
  public void inject(GameUserListFragment fragment) {
    injectGameUserListFragment(fragment);
  }

  @Override
  public void inject(GodUserDetailFragment fragment) {
    injectGodUserDetailFragment(fragment);
  }

  @Override
  public void inject(MakeOrderFragment fragment) {
    injectMakeOrderFragment(fragment);
  }

  @Override
  public void inject(AppSearchFragment fragment) {
    injectAppSearchFragment(fragment);
  }

  @Override
  public void inject(ScanActivity activity) {
    injectScanActivity(activity);
  }

  @Override
  public void inject(PcLoginActivity activity) {
    injectPcLoginActivity(activity);
  }

  @Override
  public void inject(GroupTeamInfoActivity activity) {
    injectGroupTeamInfoActivity(activity);
  }

  @Override
  public void inject(UserSearchFragment fragment) {
    injectUserSearchFragment(fragment);
  }

  @Override
  public void inject(GroupSearchFragment fragment) {
    injectGroupSearchFragment(fragment);
  }

  @Override
  public void inject(AllSearchFragment fragment) {
    injectAllSearchFragment(fragment);
  }

  @Override
  public void inject(CustomServiceActivity activity) {
    injectCustomServiceActivity(activity);
  }

  // Sets the presenter first, then the list, adapter and filter fields. Every value is a cached
  // instance, so the fragment's mGameUserList is the same object given to the adapter factory and
  // to the presenter.
  private GameUserListFragment injectGameUserListFragment(GameUserListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, homePresenterProvider.get());
    GameUserListFragment_MembersInjector.injectMGameUserListAdapter(instance, provideGameUserListAdapterProvider.get());
    GameUserListFragment_MembersInjector.injectMGameUserList(instance, provideGameUserListProvider.get());
    GameUserListFragment_MembersInjector.injectRequestZoneGameInfoBody(instance, provideZoneGameDetailDataProvider.get());
    GameUserListFragment_MembersInjector.injectRequestLevelGameInfoBody(instance, provideLevelGameDetailDataProvider.get());
    GameUserListFragment_MembersInjector.injectOtherFilterList(instance, provideFilterLevelDataProvider.get());
    GameUserListFragment_MembersInjector.injectFilterOtherAdapter(instance, provideGodFilterAdapterProvider.get());
    return instance;
  }

  // Besides the presenter, this fragment gets the evaluate list and the adapter built over that
  // same cached list.
  private GodUserDetailFragment injectGodUserDetailFragment(GodUserDetailFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, homePresenterProvider.get());
    GodUserDetailFragment_MembersInjector.injectEvaluateList(instance, provideEvaluateListProvider.get());
    GodUserDetailFragment_MembersInjector.injectMGodEvaluateAdapter(instance, provideGodEvaluateAdapterProvider.get());
    return instance;
  }

  // This screen receives only the shared presenter. A second MakeOrderFragment injected by the
  // same component would get the identical presenter object.
  private MakeOrderFragment injectMakeOrderFragment(MakeOrderFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, homePresenterProvider.get());
    return instance;
  }

  private AppSearchFragment injectAppSearchFragment(AppSearchFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, homePresenterProvider.get());
    return instance;
  }

  // Activities go through BaseActivity_MembersInjector instead of the fragment injector, but they
  // still receive the same cached presenter as the fragments.
  private ScanActivity injectScanActivity(ScanActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, homePresenterProvider.get());
    return instance;
  }

  private PcLoginActivity injectPcLoginActivity(PcLoginActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, homePresenterProvider.get());
    return instance;
  }

  private GroupTeamInfoActivity injectGroupTeamInfoActivity(GroupTeamInfoActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, homePresenterProvider.get());
    return instance;
  }

  private UserSearchFragment injectUserSearchFragment(UserSearchFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, homePresenterProvider.get());
    return instance;
  }

  private GroupSearchFragment injectGroupSearchFragment(GroupSearchFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, homePresenterProvider.get());
    return instance;
  }

  private AllSearchFragment injectAllSearchFragment(AllSearchFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, homePresenterProvider.get());
    return instance;
  }

  private CustomServiceActivity injectCustomServiceActivity(CustomServiceActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, homePresenterProvider.get());
    return instance;
  }

  // Collects the two required dependencies. Setters return the builder so calls can be chained,
  // and a later call to the same setter replaces the earlier value.
  public static final class Builder {
    private HomeModule homeModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder homeModule(HomeModule homeModule) {
      // Preconditions.checkNotNull throws a NullPointerException right away on a null argument, so
      // a null module never reaches build().
      this.homeModule = Preconditions.checkNotNull(homeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Checks homeModule before appComponent, so when both are missing only the module is reported.
     * The message is the class's canonical name followed by " must be set", thrown as
     * IllegalStateException.
     */
    public HomeComponent build() {
      if (homeModule == null) {
        throw new IllegalStateException(HomeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeComponent(this);
    }
  }

  // Adapts AppComponent.repositoryManager() to the Provider interface and keeps the component
  // reference for later calls.
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null result from the AppComponent is turned into a NullPointerException carrying this
      // message, rather than letting null reach HomeModel.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Same adapter for AppComponent.gson(). The Gson it returns feeds both HomeModel and
  // HomePresenter.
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

  // Same adapter for AppComponent.application(). It is used by HomeModel and by the presenter.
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

  // Same adapter for AppComponent.rxErrorHandler(). Only the presenter consumes it.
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

  // Same adapter for AppComponent.appManager(). Only the presenter consumes it, and a null return
  // fails with the same message as the others.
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
