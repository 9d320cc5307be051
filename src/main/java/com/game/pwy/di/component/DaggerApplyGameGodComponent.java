/*
 * Wires the ApplyGameGod fragments from an ApplyGameGodModule and an AppComponent. The Builder
 * collects both, build() rejects a missing one, and the constructor creates every provider once in
 * initialize. The three inject methods then fill ApplyGameSortFragment,
 * ApplyGodImproveSkillFragment and MineSkillListFragment, each with the same presenter. The game
 * sort list and its adapter reach the first two fragments and the presenter as single shared
 * instances. The mine-skill list and its adapter reach only MineSkillListFragment and the
 * presenter.
 */
package com.game.pwy.di.component;

import android.app.Application;

import com.game.pwy.di.module.ApplyGameGodModule;
import com.game.pwy.di.module.ApplyGameGodModule_ProvideApplyGodSkillRequestFactory;
import com.game.pwy.di.module.ApplyGameGodModule_ProvideGameAdapterFactory;
import com.game.pwy.di.module.ApplyGameGodModule_ProvideGameListFactory;
import com.game.pwy.di.module.ApplyGameGodModule_ProvideGameSortListFactory;
import com.game.pwy.di.module.ApplyGameGodModule_ProvideLaborUnionModelFactory;
import com.game.pwy.di.module.ApplyGameGodModule_ProvideLaborUnionViewFactory;
import com.game.pwy.di.module.ApplyGameGodModule_ProvideMineSkillAdapterFactory;
import com.game.pwy.di.module.ApplyGameGodModule_ProvideMineSkillListFactory;
import com.game.pwy.http.entity.result.ApplyGodSkillRequest;
import com.game.pwy.http.entity.result.GameDetailData;
import com.game.pwy.http.entity.result.GameSortDataList;
import com.game.pwy.http.entity.result.MineSkillData;
import com.game.pwy.mvp.contract.ApplyGameGodContract;
import com.game.pwy.mvp.model.ApplyGameGodModel;
import com.game.pwy.mvp.model.ApplyGameGodModel_Factory;
import com.game.pwy.mvp.presenter.ApplyGameGodPresenter;
import com.game.pwy.mvp.presenter.ApplyGameGodPresenter_Factory;
import com.game.pwy.mvp.ui.adapter.ApplyGodGameSortAdapter;
import com.game.pwy.mvp.ui.adapter.MineSkillListAdapter;
import com.game.pwy.mvp.ui.fragment.ApplyGameSortFragment;
import com.game.pwy.mvp.ui.fragment.ApplyGameSortFragment_MembersInjector;
import com.game.pwy.mvp.ui.fragment.ApplyGodImproveSkillFragment;
import com.game.pwy.mvp.ui.fragment.ApplyGodImproveSkillFragment_MembersInjector;
import com.game.pwy.mvp.ui.fragment.MineSkillListFragment;
import com.game.pwy.mvp.ui.fragment.MineSkillListFragment_MembersInjector;
import com.google.gson.Gson;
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
 * Implements ApplyGameGodComponent on top of an AppComponent. Every module-backed binding is wrapped in
 * DoubleCheck, so the presenter and the three fragments share the same lists, adapters and
 * skill request.
 */
@SuppressWarnings("unchecked")
public final class DaggerApplyGameGodComponent implements ApplyGameGodComponent {
  /**
   * DoubleCheck memoizes: the first get() builds the model, and later calls return that same
   * object for as long as this component object lives.
   */
  private Provider<ApplyGameGodModel> applyGameGodModelProvider;
  /**
   * The module's Model binding, built from the memoized model above.
   */
  private Provider<ApplyGameGodContract.Model> provideLaborUnionModelProvider;
  /**
   * Built from the module alone, so the View is whatever the module supplies.
   */
  private Provider<ApplyGameGodContract.View> provideLaborUnionViewProvider;
  /**
   * Read only by the presenter factory; no fragment here is injected with it.
   */
  private Provider<ArrayList<GameDetailData>> provideGameListProvider;
  /**
   * One list instance goes to the sort adapter's factory, the presenter and two fragments, so a
   * change made through any of them is visible to the rest.
   */
  private Provider<ArrayList<GameSortDataList>> provideGameSortListProvider;
  private Provider<ApplyGodGameSortAdapter> provideGameAdapterProvider;
  /**
   * Shared by the presenter and ApplyGodImproveSkillFragment as one object per component, so
   * whatever one of them sets on it, the other sees.
   */
  private Provider<ApplyGodSkillRequest> provideApplyGodSkillRequestProvider;
  private Provider<ArrayList<MineSkillData>> provideMineSkillListProvider;
  /**
   * Built from the mine-skill list provider, so it gets the same list that MineSkillListFragment
   * and the presenter receive.
   */
  private Provider<MineSkillListAdapter> provideMineSkillAdapterProvider;
  /**
   * All three fragments get this one presenter. A fragment that is recreated and injected again by
   * the same component gets the existing presenter, not a new one.
   */
  private Provider<ApplyGameGodPresenter> applyGameGodPresenterProvider;
  /**
   * These six fields are read only inside initialize, where they serve as factory arguments.
   */
  private RepositoryManagerProvider repositoryManagerProvider;
  private GsonProvider gsonProvider;
  private ApplicationProvider applicationProvider;
  private RxErrorHandlerProvider rxErrorHandlerProvider;
  private ImageLoaderProvider imageLoaderProvider;
  private AppManagerProvider appManagerProvider;

  /**
   * Reached only through Builder.build, which has already rejected a missing module or
   * AppComponent.
   */
  private DaggerApplyGameGodComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Every Builder yields a separate component with its own memoized instances, so two components
   * never share a presenter or a list.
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
    // The model needs three AppComponent providers, which is why those three are created first.
    this.applyGameGodModelProvider = DoubleCheck.provider(ApplyGameGodModel_Factory.create(
        repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideLaborUnionModelProvider = DoubleCheck.provider(ApplyGameGodModule_ProvideLaborUnionModelFactory.create(builder.applyGameGodModule, applyGameGodModelProvider));
    this.provideLaborUnionViewProvider = DoubleCheck.provider(ApplyGameGodModule_ProvideLaborUnionViewFactory.create(builder.applyGameGodModule));
    // Only the presenter factory uses these three, so their one requirement is to be assigned
    // before it.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.provideGameListProvider = DoubleCheck.provider(ApplyGameGodModule_ProvideGameListFactory.create(builder.applyGameGodModule));
    this.provideGameSortListProvider = DoubleCheck.provider(ApplyGameGodModule_ProvideGameSortListFactory.create(builder.applyGameGodModule));
    // Takes the memoized sort-list provider, so the adapter is built with the same list object
    // that the fragments and the presenter get.
    this.provideGameAdapterProvider = DoubleCheck.provider(ApplyGameGodModule_ProvideGameAdapterFactory.create(builder.applyGameGodModule, provideGameSortListProvider));
    this.provideApplyGodSkillRequestProvider = DoubleCheck.provider(ApplyGameGodModule_ProvideApplyGodSkillRequestFactory.create(builder.applyGameGodModule));
    this.provideMineSkillListProvider = DoubleCheck.provider(ApplyGameGodModule_ProvideMineSkillListFactory.create(builder.applyGameGodModule));
    this.provideMineSkillAdapterProvider = DoubleCheck.provider(ApplyGameGodModule_ProvideMineSkillAdapterFactory.create(builder.applyGameGodModule, provideMineSkillListProvider));
    // Assigned last because it takes thirteen providers, each assigned above. The repository
    // manager is not among them; it reaches the presenter only inside the model binding.
    this.applyGameGodPresenterProvider = DoubleCheck.provider(ApplyGameGodPresenter_Factory.create(provideLaborUnionModelProvider, provideLaborUnionViewProvider, gsonProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, provideGameListProvider, provideGameAdapterProvider, provideApplyGodSkillRequestProvider, provideMineSkillListProvider, provideMineSkillAdapterProvider, provideGameSortListProvider));
  }

  /**
   * Each inject overload forwards to a private helper that sets the fields and returns the same
   * instance; that return value is not used.
   */
  @Override
  public void inject(ApplyGameSortFragment fragment) {
    injectApplyGameSortFragment(fragment);
  }

  @Override
  public void inject(ApplyGodImproveSkillFragment fragment) {
    injectApplyGodImproveSkillFragment(fragment);
  }

  @Override
  public void inject(MineSkillListFragment fragment) {
    injectMineSkillListFragment(fragment);
  }

  private ApplyGameSortFragment injectApplyGameSortFragment(ApplyGameSortFragment instance) {
    // The presenter is set through the base-fragment injector before the subclass fields. Every
    // get() after the first returns the cached object.
    BaseFragment_MembersInjector.injectMPresenter(instance, applyGameGodPresenterProvider.get());
    ApplyGameSortFragment_MembersInjector.injectApplyGodGameSortAdapter(instance, provideGameAdapterProvider.get());
    ApplyGameSortFragment_MembersInjector.injectGameSortList(instance, provideGameSortListProvider.get());
    return instance;
  }

  private ApplyGodImproveSkillFragment injectApplyGodImproveSkillFragment(
      ApplyGodImproveSkillFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, applyGameGodPresenterProvider.get());
    // Receives the same adapter and sort list as ApplyGameSortFragment, plus the shared skill
    // request.
    ApplyGodImproveSkillFragment_MembersInjector.injectApplySkillRequest(instance, provideApplyGodSkillRequestProvider.get());
    ApplyGodImproveSkillFragment_MembersInjector.injectApplyGodGameSortAdapter(instance, provideGameAdapterProvider.get());
    ApplyGodImproveSkillFragment_MembersInjector.injectGameSortList(instance, provideGameSortListProvider.get());
    return instance;
  }

  private MineSkillListFragment injectMineSkillListFragment(MineSkillListFragment instance) {
    // No sort list or game adapter here; only the mine-skill list and its adapter.
    BaseFragment_MembersInjector.injectMPresenter(instance, applyGameGodPresenterProvider.get());
    MineSkillListFragment_MembersInjector.injectMineSkillList(instance, provideMineSkillListProvider.get());
    MineSkillListFragment_MembersInjector.injectMineSkillListAdapter(instance, provideMineSkillAdapterProvider.get());
    return instance;
  }

  /**
   * Setters may be called in any order and repeated, and the last value wins. A null is rejected
   * at the setter by Preconditions.checkNotNull with a NullPointerException.
   */
  public static final class Builder {
    private ApplyGameGodModule applyGameGodModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public ApplyGameGodComponent build() {
      // Checked here because a setter that was never called leaves its field null, which the
      // setters themselves cannot detect.
      if (applyGameGodModule == null) {
        throw new IllegalStateException(ApplyGameGodModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // The component reads the Builder's fields only while it is being constructed and keeps no
      // reference to the Builder.
      return new DaggerApplyGameGodComponent(this);
    }

    public Builder applyGameGodModule(ApplyGameGodModule applyGameGodModule) {
      this.applyGameGodModule = Preconditions.checkNotNull(applyGameGodModule);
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
      // first built, not when the component is created.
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
      // Read when the model and the presenter are first built, once for each.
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
      // Also feeds both the model and the presenter.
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
      // Only the presenter factory uses this provider, as it does the image loader and app manager
      // below.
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
