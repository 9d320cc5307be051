/*
 * Builds the object graph for the login screens. Builder.build() checks that a LoginModule and an
 * AppComponent were supplied, and the constructor then runs initialize once to wire every provider
 * field. Values exported by AppComponent reach the rest through small adapter classes. The
 * repository manager, Gson and Application go into LoginModel, which feeds the module's Model
 * binding. That binding, the module's View binding and three more AppComponent values feed
 * LoginPresenter. Each inject method then writes that presenter into one activity or fragment, so
 * build() must succeed before any injection.
 */
package com.game.pwy.di.component;

import android.app.Application;

import com.game.pwy.di.module.LoginModule;
import com.game.pwy.di.module.LoginModule_ProvideLoginModelFactory;
import com.game.pwy.di.module.LoginModule_ProvideLoginViewFactory;
import com.game.pwy.mvp.contract.LoginContract;
import com.game.pwy.mvp.model.LoginModel;
import com.game.pwy.mvp.model.LoginModel_Factory;
import com.game.pwy.mvp.presenter.LoginPresenter;
import com.game.pwy.mvp.presenter.LoginPresenter_Factory;
import com.game.pwy.mvp.ui.activity.LoginActivity;
import com.game.pwy.mvp.ui.fragment.LoginByServerFragment;
import com.game.pwy.mvp.ui.fragment.LoginCellCodeFragment;
import com.game.pwy.mvp.ui.fragment.LoginFragment;
import com.game.pwy.mvp.ui.fragment.ResetPhoneFragment;
import com.google.gson.Gson;
import com.haife.mcas.base.BaseActivity_MembersInjector;
import com.haife.mcas.base.BaseFragment_MembersInjector;
import com.haife.mcas.di.component.AppComponent;
import com.haife.mcas.http.imageloader.ImageLoader;
import com.haife.mcas.integration.AppManager;
import com.haife.mcas.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Implements LoginComponent on top of an AppComponent. Every module-backed binding is wrapped in
 * DoubleCheck, so one component instance hands the same presenter to every screen it injects.
 */
@SuppressWarnings("unchecked")
public final class DaggerLoginComponent implements LoginComponent {
  /**
   * Memoized LoginModel built from repositoryManagerProvider, gsonProvider and
   * applicationProvider; its only consumer here is provideLoginModelProvider.
   */
  private Provider<LoginModel> loginModelProvider;
  /**
   * The LoginContract.Model that LoginModule returns when handed the LoginModel; the presenter
   * receives this contract type, not the concrete model.
   */
  private Provider<LoginContract.Model> provideLoginModelProvider;
  /**
   * Its factory receives only the LoginModule from the Builder, so the View it yields depends on
   * that module instance alone.
   */
  private Provider<LoginContract.View> provideLoginViewProvider;
  /**
   * Built on the first get() and then returned unchanged for the life of this component instance.
   */
  private Provider<LoginPresenter> loginPresenterProvider;
  /**
   * These three adapters feed LoginModel; applicationProvider is also passed on to the presenter.
   */
  private RepositoryManagerProvider repositoryManagerProvider;
  private GsonProvider gsonProvider;
  private ApplicationProvider applicationProvider;
  /**
   * These three reach only LoginPresenter; LoginModel never receives them.
   */
  private RxErrorHandlerProvider rxErrorHandlerProvider;
  private ImageLoaderProvider imageLoaderProvider;
  private AppManagerProvider appManagerProvider;

  /**
   * Private, so instances come only from Builder.build(), which has already rejected a missing
   * module or AppComponent.
   */
  private DaggerLoginComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Set loginModule and appComponent on the returned Builder, then call build(); skipping either
   * makes build() throw IllegalStateException.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each factory captures the provider fields passed to it, so every field
   * used as an argument must be assigned on an earlier line.
   */
  private void initialize(final Builder builder) {
    // No AppComponent method runs here; each adapter only stores the reference, and values are
    // fetched later on get().
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck defers the LoginModel_Factory call until the first get() and returns that one
    // LoginModel on every later call.
    this.loginModelProvider = DoubleCheck.provider(LoginModel_Factory.create(
        repositoryManagerProvider, gsonProvider, applicationProvider));
    // builder.loginModule cannot be null at this point, because the Builder setter and build()
    // both reject null.
    this.provideLoginModelProvider = DoubleCheck.provider(LoginModule_ProvideLoginModelFactory.create(builder.loginModule, loginModelProvider));
    this.provideLoginViewProvider = DoubleCheck.provider(LoginModule_ProvideLoginViewFactory.create(builder.loginModule));
    // These adapters are created after the model chain, but before the presenter factory that
    // captures them.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Takes provideLoginModelProvider, the contract Model, rather than loginModelProvider, and
    // reuses applicationProvider instead of creating a second Application adapter.
    this.loginPresenterProvider = DoubleCheck.provider(LoginPresenter_Factory.create(provideLoginModelProvider, provideLoginViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * Java picks the overload from the declared type at compile time, so a subclass of one of these
   * screens is injected as its parent type.
   */
  @Override
  public void inject(LoginActivity activity) {
    injectLoginActivity(activity);
  }

  @Override
  public void inject(LoginFragment fragment) {
    injectLoginFragment(fragment);
  }

  @Override
  public void inject(LoginByServerFragment fragment) {
    injectLoginByServerFragment(fragment);
  }

  @Override
  public void inject(ResetPhoneFragment fragment) {
    injectResetPhoneFragment(fragment);
  }

  @Override
  public void inject(LoginCellCodeFragment fragment) {
    injectLoginCellCodeFragment(fragment);
  }

  /**
   * Sets mPresenter through BaseActivity_MembersInjector; injecting the same activity twice
   * reassigns the field to the same memoized presenter. The returned instance is ignored by
   * inject.
   */
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, loginPresenterProvider.get());
    return instance;
  }

  /**
   * Fragments go through BaseFragment_MembersInjector, yet receive the very presenter object
   * LoginActivity gets from the same component instance.
   */
  private LoginFragment injectLoginFragment(LoginFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, loginPresenterProvider.get());
    return instance;
  }

  /**
   * Same as injectLoginFragment; only mPresenter is set, nothing specific to this fragment.
   */
  private LoginByServerFragment injectLoginByServerFragment(LoginByServerFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, loginPresenterProvider.get());
    return instance;
  }

  private ResetPhoneFragment injectResetPhoneFragment(ResetPhoneFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, loginPresenterProvider.get());
    return instance;
  }

  private LoginCellCodeFragment injectLoginCellCodeFragment(LoginCellCodeFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, loginPresenterProvider.get());
    return instance;
  }

  /**
   * Each setter rejects null at once and build() rejects an input that was never set, so
   * initialize can read both fields without checks.
   */
  public static final class Builder {
    private LoginModule loginModule;

    private AppComponent appComponent;

    /**
     * Reachable only through DaggerLoginComponent.builder().
     */
    private Builder() {
    }

    /**
     * Each call creates a new component with its own DoubleCheck caches, so two build() calls on
     * one Builder yield two distinct presenters.
     */
    public LoginComponent build() {
      // Checks run in this order, so when both inputs are missing the exception names LoginModule.
      if (loginModule == null) {
        throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so a null module fails here
     * rather than later in build().
     */
    public Builder loginModule(LoginModule loginModule) {
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    /**
     * Calling a setter again simply replaces the earlier value; build() uses whatever was set
     * last.
     */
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
    /**
     * Stored, not queried: repositoryManager() is called on every get(), and a null from it throws
     * NullPointerException with the message below.
     */
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Gson adapter, passed only to LoginModel_Factory.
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
   * Application adapter, the one value shared by LoginModel_Factory and LoginPresenter_Factory.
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
   * RxErrorHandler adapter, passed only to LoginPresenter_Factory.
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
   * ImageLoader adapter, passed only to LoginPresenter_Factory.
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
   * AppManager adapter, passed only to LoginPresenter_Factory; like the others, its get() throws
   * NullPointerException if appManager() returns null.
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
