/*
 * Builds the object graph for the personal-data and app-promote fragments and injects it into
 * them. A Builder collects a PersonalDataModule and the app-wide AppComponent. initialize then
 * turns them into a chain of providers. Each inject overload fills a fragment's fields from those
 * providers. Objects owned by AppComponent are looked up again on every request, while the model,
 * view, promote data, user list, adapter and presenter are wrapped in DoubleCheck, so each is
 * created on first use and then reused for the life of this component instance.
 */
package com.game.pwy.di.component;

import android.app.Application;

import com.game.pwy.di.module.PersonalDataModule;
import com.game.pwy.di.module.PersonalDataModule_ProvideAppPromoteDataFactory;
import com.game.pwy.di.module.PersonalDataModule_ProvidePersonalDataActivityModelFactory;
import com.game.pwy.di.module.PersonalDataModule_ProvidePersonalDataActivityViewFactory;
import com.game.pwy.di.module.PersonalDataModule_ProvidePromoteUserAdapterFactory;
import com.game.pwy.di.module.PersonalDataModule_ProvidePromoteUserListFactory;
import com.game.pwy.http.entity.result.AppPromoteData;
import com.game.pwy.http.entity.result.AppPromoteUserBean;
import com.game.pwy.mvp.contract.PersonalDataContract;
import com.game.pwy.mvp.model.PersonalDataModel;
import com.game.pwy.mvp.model.PersonalDataModel_Factory;
import com.game.pwy.mvp.presenter.PersonalDataPresenter;
import com.game.pwy.mvp.presenter.PersonalDataPresenter_Factory;
import com.game.pwy.mvp.ui.adapter.AppPromoteUserAdapter;
import com.game.pwy.mvp.ui.fragment.AppPromoteFragment;
import com.game.pwy.mvp.ui.fragment.AppPromoteUserListFragment;
import com.game.pwy.mvp.ui.fragment.AppPromoteUserListFragment_MembersInjector;
import com.game.pwy.mvp.ui.fragment.AppSuggestionFragment;
import com.game.pwy.mvp.ui.fragment.BindAirPayFragment;
import com.game.pwy.mvp.ui.fragment.MineFragment;
import com.game.pwy.mvp.ui.fragment.PersonalDataFragment;
import com.game.pwy.mvp.ui.fragment.PersonalDataFragment_MembersInjector;
import com.game.pwy.mvp.ui.fragment.PersonalNickNameFragment;
import com.game.pwy.mvp.ui.fragment.PersonalSignatureFragment;
import com.game.pwy.mvp.ui.fragment.ReallyNameFragment;
import com.game.pwy.mvp.ui.fragment.ReallyNameStatusFragment;
import com.game.pwy.mvp.ui.fragment.ResetPasswordFragment;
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

public final class DaggerPersonalDataComponent implements PersonalDataComponent {
  /**
   * Read only by injectPersonalDataFragment for its Gson; it is assigned at the end of initialize,
   * and inject calls can only happen after construction finishes.
   */
  private AppComponent appComponent;

  /**
   * Not memoized: each get on these wrapper providers calls AppComponent again.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * DoubleCheck makes this one PersonalDataModel per component, and
   * providePersonalDataActivityModelProvider exposes that same instance as the contract's Model.
   */
  private Provider<PersonalDataModel> personalDataModelProvider;

  private Provider<PersonalDataContract.Model> providePersonalDataActivityModelProvider;

  /**
   * Built from the module alone, with no other dependencies.
   */
  private Provider<PersonalDataContract.View> providePersonalDataActivityViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  private Provider<AppPromoteData> provideAppPromoteDataProvider;

  /**
   * One ArrayList per component: the presenter and AppPromoteUserListFragment receive the same
   * instance, and the adapter factory is built on this same provider.
   */
  private Provider<ArrayList<AppPromoteUserBean>> providePromoteUserListProvider;

  private Provider<AppPromoteUserAdapter> providePromoteUserAdapterProvider;

  /**
   * Memoized, so every fragment injected through this component gets the same
   * PersonalDataPresenter object.
   */
  private Provider<PersonalDataPresenter> personalDataPresenterProvider;

  /**
   * Private, so instances come only from Builder.build, after both required inputs are checked.
   */
  private DaggerPersonalDataComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are created in dependency order, because each factory receives the provider objects
   * it needs. For example, the user list provider must exist before the adapter and the presenter
   * are wired. Nothing is instantiated here; objects are made on the first get.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The model depends on the repository manager, Gson and Application, all taken through the
    // AppComponent wrappers created just above.
    this.personalDataModelProvider =
        DoubleCheck.provider(
            PersonalDataModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    this.providePersonalDataActivityModelProvider =
        DoubleCheck.provider(
            PersonalDataModule_ProvidePersonalDataActivityModelFactory.create(
                builder.personalDataModule, personalDataModelProvider));
    this.providePersonalDataActivityViewProvider =
        DoubleCheck.provider(
            PersonalDataModule_ProvidePersonalDataActivityViewFactory.create(
                builder.personalDataModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Promote data and the user list come from the module with no further inputs.
    this.provideAppPromoteDataProvider =
        DoubleCheck.provider(
            PersonalDataModule_ProvideAppPromoteDataFactory.create(builder.personalDataModule));
    this.providePromoteUserListProvider =
        DoubleCheck.provider(
            PersonalDataModule_ProvidePromoteUserListFactory.create(builder.personalDataModule));
    this.providePromoteUserAdapterProvider =
        DoubleCheck.provider(
            PersonalDataModule_ProvidePromoteUserAdapterFactory.create(
                builder.personalDataModule, providePromoteUserListProvider));
    // The presenter takes ten providers; all ten are created above this point, so none is still
    // null when passed in.
    this.personalDataPresenterProvider =
        DoubleCheck.provider(
            PersonalDataPresenter_Factory.create(
                providePersonalDataActivityModelProvider,
                providePersonalDataActivityViewProvider,
                gsonProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                provideAppPromoteDataProvider,
                providePromoteUserListProvider,
                providePromoteUserAdapterProvider));
    this.appComponent = builder.appComponent;
  }

  /**
   * Every inject overload delegates to a private method that sets the fragment's fields. Repeated
   * calls give a fragment the same memoized presenter again.
   */
  @Override
  public void inject(MineFragment mineFragment) {
    injectMineFragment(mineFragment);
  }

  @Override
  public void inject(PersonalDataFragment personalDataFragment) {
    injectPersonalDataFragment(personalDataFragment);
  }

  @Override
  public void inject(PersonalNickNameFragment personalNickNameFragment) {
    injectPersonalNickNameFragment(personalNickNameFragment);
  }

  @Override
  public void inject(ResetPasswordFragment resetPasswordFragment) {
    injectResetPasswordFragment(resetPasswordFragment);
  }

  @Override
  public void inject(BindAirPayFragment bindAirPayFragment) {
    injectBindAirPayFragment(bindAirPayFragment);
  }

  @Override
  public void inject(ReallyNameFragment reallyNameFragment) {
    injectReallyNameFragment(reallyNameFragment);
  }

  @Override
  public void inject(ReallyNameStatusFragment reallyNameStatusFragment) {
    injectReallyNameStatusFragment(reallyNameStatusFragment);
  }

  @Override
  public void inject(AppSuggestionFragment appSuggestionFragment) {
    injectAppSuggestionFragment(appSuggestionFragment);
  }

  @Override
  public void inject(PersonalSignatureFragment personalSignatureFragment) {
    injectPersonalSignatureFragment(personalSignatureFragment);
  }

  @Override
  public void inject(AppPromoteFragment appPromoteFragment) {
    injectAppPromoteFragment(appPromoteFragment);
  }

  @Override
  public void inject(AppPromoteUserListFragment appPromoteUserListFragment) {
    injectAppPromoteUserListFragment(appPromoteUserListFragment);
  }

  private MineFragment injectMineFragment(MineFragment instance) {
    // BaseFragment's presenter field is the only thing injected into this fragment type.
    BaseFragment_MembersInjector.injectMPresenter(instance, personalDataPresenterProvider.get());
    return instance;
  }

  private PersonalDataFragment injectPersonalDataFragment(PersonalDataFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, personalDataPresenterProvider.get());
    // Gson is read straight from AppComponent rather than through gsonProvider. checkNotNull
    // throws NullPointerException with the given message if AppComponent returns null.
    PersonalDataFragment_MembersInjector.injectGson(
        instance,
        Preconditions.checkNotNull(
            appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private PersonalNickNameFragment injectPersonalNickNameFragment(PersonalNickNameFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, personalDataPresenterProvider.get());
    return instance;
  }

  private ResetPasswordFragment injectResetPasswordFragment(ResetPasswordFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, personalDataPresenterProvider.get());
    return instance;
  }

  private BindAirPayFragment injectBindAirPayFragment(BindAirPayFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, personalDataPresenterProvider.get());
    return instance;
  }

  private ReallyNameFragment injectReallyNameFragment(ReallyNameFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, personalDataPresenterProvider.get());
    return instance;
  }

  private ReallyNameStatusFragment injectReallyNameStatusFragment(ReallyNameStatusFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, personalDataPresenterProvider.get());
    return instance;
  }

  private AppSuggestionFragment injectAppSuggestionFragment(AppSuggestionFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, personalDataPresenterProvider.get());
    return instance;
  }

  private PersonalSignatureFragment injectPersonalSignatureFragment(PersonalSignatureFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, personalDataPresenterProvider.get());
    return instance;
  }

  private AppPromoteFragment injectAppPromoteFragment(AppPromoteFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, personalDataPresenterProvider.get());
    return instance;
  }

  private AppPromoteUserListFragment injectAppPromoteUserListFragment(AppPromoteUserListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, personalDataPresenterProvider.get());
    // The list set here is the same memoized instance given to the presenter, so changes one side
    // makes to it are visible to the other.
    AppPromoteUserListFragment_MembersInjector.injectPromoteUserList(
        instance, providePromoteUserListProvider.get());
    // The adapter is memoized too, so repeated injection into new fragment instances reuses one
    // adapter.
    AppPromoteUserListFragment_MembersInjector.injectPromoteUserAdapter(
        instance, providePromoteUserAdapterProvider.get());
    return instance;
  }

  /**
   * Both fields must be set before build. The setters return this, so calls can be chained in any
   * order.
   */
  public static final class Builder {
    private PersonalDataModule personalDataModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Checks the module before AppComponent, so when both are missing the message names
     * PersonalDataModule.
     */
    public PersonalDataComponent build() {
      if (personalDataModule == null) {
        throw new IllegalStateException(
            PersonalDataModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPersonalDataComponent(this);
    }

    public Builder personalDataModule(PersonalDataModule personalDataModule) {
      // Passing null fails here with NullPointerException, immediately rather than at build time.
      this.personalDataModule = Preconditions.checkNotNull(personalDataModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Same null rule as the module setter; build separately catches the case where this setter
      // was never called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each of these small provider classes adapts one AppComponent accessor to the Provider
   * interface. They hold no cached value, so a result is only as stable as AppComponent's own
   * accessor.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from AppComponent becomes a NullPointerException carrying this message instead of a
      // null injected downstream.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      // Used by the model and presenter factories; injectPersonalDataFragment queries AppComponent
      // separately.
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      // Supplies the Application to both the model and the presenter.
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // Passed only to the presenter factory.
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      // Passed only to the presenter factory.
      return Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      // Passed only to the presenter factory.
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
