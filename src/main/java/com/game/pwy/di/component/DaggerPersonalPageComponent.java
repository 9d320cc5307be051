/*
 * Wires the personal-page screens to their dependencies: a Builder takes a PersonalPageModule and
 * an AppComponent, initialize turns them into a graph of providers, and each inject method fills
 * fields on one fragment or activity from that graph. App-wide objects such as the repository
 * manager, Gson and Application are fetched from the AppComponent on every request. The model,
 * view, presenter, lists and adapters are wrapped in DoubleCheck, so each is built once per
 * component instance. Every screen injected by one component therefore holds the same presenter
 * and the same list and adapter objects. Builder.build must succeed before any inject call.
 */
package com.game.pwy.di.component;

import android.app.Application;

import com.game.pwy.di.module.PersonalPageModule;
import com.game.pwy.di.module.PersonalPageModule_ProvideAttentionFansUserAdapterFactory;
import com.game.pwy.di.module.PersonalPageModule_ProvideAttentionFansUserListFactory;
import com.game.pwy.di.module.PersonalPageModule_ProvideCommentListAdapterFactory;
import com.game.pwy.di.module.PersonalPageModule_ProvideDynamicCommentListFactory;
import com.game.pwy.di.module.PersonalPageModule_ProvideDynamicListFactory;
import com.game.pwy.di.module.PersonalPageModule_ProvidePersonalDataActivityModelFactory;
import com.game.pwy.di.module.PersonalPageModule_ProvidePersonalDataActivityViewFactory;
import com.game.pwy.di.module.PersonalPageModule_ProvideSkillAdapterFactory;
import com.game.pwy.di.module.PersonalPageModule_ProvideSkillListFactory;
import com.game.pwy.http.entity.result.AttentionFansUserResult;
import com.game.pwy.http.entity.result.CommentListBean;
import com.game.pwy.http.entity.result.MineSkillInfo;
import com.game.pwy.http.entity.result.PersonalPagerDynamicResult;
import com.game.pwy.mvp.contract.PersonalPageContract;
import com.game.pwy.mvp.model.PersonalPageModel;
import com.game.pwy.mvp.model.PersonalPageModel_Factory;
import com.game.pwy.mvp.presenter.PersonalPagePresenter;
import com.game.pwy.mvp.presenter.PersonalPagePresenter_Factory;
import com.game.pwy.mvp.ui.activity.ChatPersonalSettingActivity;
import com.game.pwy.mvp.ui.activity.VideoDetailsActivity;
import com.game.pwy.mvp.ui.activity.VideoDetailsActivity_MembersInjector;
import com.game.pwy.mvp.ui.adapter.AttentionFansUserAdapter;
import com.game.pwy.mvp.ui.adapter.CommentListAdapter;
import com.game.pwy.mvp.ui.adapter.PersonPageSkillAdapter;
import com.game.pwy.mvp.ui.fragment.AttentionFansFragment;
import com.game.pwy.mvp.ui.fragment.AttentionFansUserFragment;
import com.game.pwy.mvp.ui.fragment.AttentionFansUserFragment_MembersInjector;
import com.game.pwy.mvp.ui.fragment.CommentListFragment;
import com.game.pwy.mvp.ui.fragment.CommentListFragment_MembersInjector;
import com.game.pwy.mvp.ui.fragment.MineVisitorFragment;
import com.game.pwy.mvp.ui.fragment.MineVisitorFragment_MembersInjector;
import com.game.pwy.mvp.ui.fragment.PersonalPageFragment;
import com.game.pwy.mvp.ui.fragment.PersonalPageSkillFragment;
import com.game.pwy.mvp.ui.fragment.PersonalPageSkillFragment_MembersInjector;
import com.game.pwy.mvp.ui.fragment.PersonalPagerDynamicFragment;
import com.game.pwy.mvp.ui.fragment.PersonalPagerDynamicFragment_MembersInjector;
import com.game.pwy.mvp.ui.fragment.PublishDynamicFragment;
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

public final class DaggerPersonalPageComponent implements PersonalPageComponent {
  /**
   * These adapters over the AppComponent keep no cache, so every get call asks the AppComponent
   * again.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Cached by DoubleCheck in initialize: the first get builds the model from the repository
   * manager, Gson and Application, and later gets return that same instance.
   */
  private Provider<PersonalPageModel> personalPageModelProvider;

  private Provider<PersonalPageContract.Model> providePersonalDataActivityModelProvider;

  private Provider<PersonalPageContract.View> providePersonalDataActivityViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * One list per component, handed to the presenter, to the fans adapter, and to both
   * AttentionFansUserFragment and MineVisitorFragment.
   */
  private Provider<ArrayList<AttentionFansUserResult>> provideAttentionFansUserListProvider;

  private Provider<AttentionFansUserAdapter> provideAttentionFansUserAdapterProvider;

  private Provider<ArrayList<PersonalPagerDynamicResult>> provideDynamicListProvider;

  /**
   * One comment list per component, shared by the presenter, CommentListAdapter,
   * VideoDetailsActivity and CommentListFragment.
   */
  private Provider<ArrayList<CommentListBean>> provideDynamicCommentListProvider;

  private Provider<CommentListAdapter> provideCommentListAdapterProvider;

  /**
   * Every one of the ten inject targets receives this single cached presenter.
   */
  private Provider<PersonalPagePresenter> personalPagePresenterProvider;

  /**
   * Only PersonalPageSkillFragment and the skill adapter use this list; the presenter is not given
   * it.
   */
  private Provider<ArrayList<MineSkillInfo>> provideSkillListProvider;

  private Provider<PersonPageSkillAdapter> provideSkillAdapterProvider;

  /**
   * Only Builder.build calls this, after checking that both the module and the AppComponent are
   * set.
   */
  private DaggerPersonalPageComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order because each factory keeps the provider references
   * passed to it at this moment. Moving a block above one it depends on, such as the presenter
   * above the comment adapter, would hand that factory a null reference that fails on its first
   * get.
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // DoubleCheck runs the wrapped factory at most once per component, with locking, so even
    // concurrent first calls yield a single model.
    this.personalPageModelProvider =
        DoubleCheck.provider(
            PersonalPageModel_Factory.create(
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider));

    // The module's method receives the cached PersonalPageModel, and its result is cached again,
    // so the Contract.Model handed out stays the same object.
    this.providePersonalDataActivityModelProvider =
        DoubleCheck.provider(
            PersonalPageModule_ProvidePersonalDataActivityModelFactory.create(
                builder.personalPageModule, personalPageModelProvider));

    // The view takes no provider inputs; it comes from the module instance passed to the Builder.
    this.providePersonalDataActivityViewProvider =
        DoubleCheck.provider(
            PersonalPageModule_ProvidePersonalDataActivityViewFactory.create(
                builder.personalPageModule));

    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    this.provideAttentionFansUserListProvider =
        DoubleCheck.provider(
            PersonalPageModule_ProvideAttentionFansUserListFactory.create(
                builder.personalPageModule));

    // The adapter factory takes the cached list provider, so the adapter is built around the same
    // list object that the fragments and the presenter receive.
    this.provideAttentionFansUserAdapterProvider =
        DoubleCheck.provider(
            PersonalPageModule_ProvideAttentionFansUserAdapterFactory.create(
                builder.personalPageModule, provideAttentionFansUserListProvider));

    this.provideDynamicListProvider =
        DoubleCheck.provider(
            PersonalPageModule_ProvideDynamicListFactory.create(builder.personalPageModule));

    this.provideDynamicCommentListProvider =
        DoubleCheck.provider(
            PersonalPageModule_ProvideDynamicCommentListFactory.create(builder.personalPageModule));

    // As with the fans adapter, this adapter wraps the cached comment list rather than a new one.
    this.provideCommentListAdapterProvider =
        DoubleCheck.provider(
            PersonalPageModule_ProvideCommentListAdapterFactory.create(
                builder.personalPageModule, provideDynamicCommentListProvider));

    // The presenter takes twelve providers: the model, the view, five app-wide services and the
    // three lists with their two adapters. It is created only on the first get.
    this.personalPagePresenterProvider =
        DoubleCheck.provider(
            PersonalPagePresenter_Factory.create(
                providePersonalDataActivityModelProvider,
                providePersonalDataActivityViewProvider,
                rxErrorHandlerProvider,
                gsonProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                provideAttentionFansUserListProvider,
                provideAttentionFansUserAdapterProvider,
                provideDynamicListProvider,
                provideDynamicCommentListProvider,
                provideCommentListAdapterProvider));

    // The skill providers come after the presenter because nothing above depends on them.
    this.provideSkillListProvider =
        DoubleCheck.provider(
            PersonalPageModule_ProvideSkillListFactory.create(builder.personalPageModule));

    this.provideSkillAdapterProvider =
        DoubleCheck.provider(
            PersonalPageModule_ProvideSkillAdapterFactory.create(
                builder.personalPageModule, provideSkillListProvider));
  }

  /**
   * Each interface overload delegates to a private helper and discards the instance the helper
   * returns.
   */
  @Override
  public void inject(PersonalPageFragment fragment) {
    injectPersonalPageFragment(fragment);
  }

  @Override
  public void inject(PersonalPageSkillFragment fragment) {
    injectPersonalPageSkillFragment(fragment);
  }

  @Override
  public void inject(PersonalPagerDynamicFragment fragment) {
    injectPersonalPagerDynamicFragment(fragment);
  }

  @Override
  public void inject(PublishDynamicFragment fragment) {
    injectPublishDynamicFragment(fragment);
  }

  @Override
  public void inject(AttentionFansFragment fragment) {
    injectAttentionFansFragment(fragment);
  }

  @Override
  public void inject(AttentionFansUserFragment fragment) {
    injectAttentionFansUserFragment(fragment);
  }

  @Override
  public void inject(MineVisitorFragment fragment) {
    injectMineVisitorFragment(fragment);
  }

  @Override
  public void inject(VideoDetailsActivity activity) {
    injectVideoDetailsActivity(activity);
  }

  @Override
  public void inject(CommentListFragment fragment) {
    injectCommentListFragment(fragment);
  }

  @Override
  public void inject(ChatPersonalSettingActivity activity) {
    injectChatPersonalSettingActivity(activity);
  }

  private PersonalPageFragment injectPersonalPageFragment(PersonalPageFragment instance) {
    // The first get on the presenter provider, from whichever screen is injected first, builds the
    // presenter and its whole dependency chain.
    BaseFragment_MembersInjector.injectMPresenter(instance, personalPagePresenterProvider.get());
    return instance;
  }

  private PersonalPageSkillFragment injectPersonalPageSkillFragment(
      PersonalPageSkillFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, personalPagePresenterProvider.get());
    // The adapter injected next was built around this same list instance, because both come from
    // cached providers.
    PersonalPageSkillFragment_MembersInjector.injectSkillList(
        instance, provideSkillListProvider.get());
    PersonalPageSkillFragment_MembersInjector.injectSkillAdapter(
        instance, provideSkillAdapterProvider.get());
    return instance;
  }

  private PersonalPagerDynamicFragment injectPersonalPagerDynamicFragment(
      PersonalPagerDynamicFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, personalPagePresenterProvider.get());
    // This screen receives the dynamic list but no adapter.
    PersonalPagerDynamicFragment_MembersInjector.injectDynamicList(
        instance, provideDynamicListProvider.get());
    return instance;
  }

  private PublishDynamicFragment injectPublishDynamicFragment(PublishDynamicFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, personalPagePresenterProvider.get());
    return instance;
  }

  private AttentionFansFragment injectAttentionFansFragment(AttentionFansFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, personalPagePresenterProvider.get());
    return instance;
  }

  private AttentionFansUserFragment injectAttentionFansUserFragment(
      AttentionFansUserFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, personalPagePresenterProvider.get());
    // The list and adapter are injected in separate calls, yet the adapter already wraps this same
    // list.
    AttentionFansUserFragment_MembersInjector.injectList(
        instance, provideAttentionFansUserListProvider.get());
    AttentionFansUserFragment_MembersInjector.injectAttentionFansUserAdapter(
        instance, provideAttentionFansUserAdapterProvider.get());
    return instance;
  }

  private MineVisitorFragment injectMineVisitorFragment(MineVisitorFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, personalPagePresenterProvider.get());
    // This screen gets the same fans list and adapter objects as AttentionFansUserFragment. If
    // both are injected by one component, they share that data.
    MineVisitorFragment_MembersInjector.injectList(
        instance, provideAttentionFansUserListProvider.get());
    MineVisitorFragment_MembersInjector.injectMineVisitorAdapter(
        instance, provideAttentionFansUserAdapterProvider.get());
    return instance;
  }

  private VideoDetailsActivity injectVideoDetailsActivity(VideoDetailsActivity instance) {
    // Activities receive the presenter through BaseActivity_MembersInjector instead of the
    // fragment injector.
    BaseActivity_MembersInjector.injectMPresenter(instance, personalPagePresenterProvider.get());
    VideoDetailsActivity_MembersInjector.injectCommentList(
        instance, provideDynamicCommentListProvider.get());
    VideoDetailsActivity_MembersInjector.injectCommentListAdapter(
        instance, provideCommentListAdapterProvider.get());
    return instance;
  }

  private CommentListFragment injectCommentListFragment(CommentListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, personalPagePresenterProvider.get());
    // This is the comment list and adapter that VideoDetailsActivity gets from the same component.
    CommentListFragment_MembersInjector.injectCommentList(
        instance, provideDynamicCommentListProvider.get());
    CommentListFragment_MembersInjector.injectCommentAdapter(
        instance, provideCommentListAdapterProvider.get());
    return instance;
  }

  private ChatPersonalSettingActivity injectChatPersonalSettingActivity(
      ChatPersonalSettingActivity instance) {
    // Only the presenter is injected here.
    BaseActivity_MembersInjector.injectMPresenter(instance, personalPagePresenterProvider.get());
    return instance;
  }

  /**
   * Collects the two required inputs. Setters return the Builder for chaining, and calling one
   * twice keeps the last value.
   */
  public static final class Builder {
    private PersonalPageModule personalPageModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails fast with an IllegalStateException naming the missing type. For example,
     * builder().appComponent(c).build() without a module throws with the PersonalPageModule class
     * name followed by " must be set".
     */
    public PersonalPageComponent build() {
      if (personalPageModule == null) {
        throw new IllegalStateException(
            PersonalPageModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPersonalPageComponent(this);
    }

    public Builder personalPageModule(PersonalPageModule personalPageModule) {
      // A null argument throws NullPointerException here, at set time, rather than in build.
      this.personalPageModule = Preconditions.checkNotNull(personalPageModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * The six static adapter classes that follow each turn one AppComponent method into a Provider.
   * They hold only the AppComponent reference captured in initialize.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null return from the AppComponent becomes a NullPointerException carrying this message,
      // so a missing app-wide object fails at the point of use.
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
      // Each call fetches Gson from the AppComponent again. Any object that must share one Gson
      // relies on the AppComponent returning the same one.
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
      // Both the model and the presenter receive the Application through this provider.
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
      // Only the presenter factory takes this provider.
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
      // Only the presenter factory takes this provider.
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
      // Only the presenter factory takes this provider, and it is the last AppComponent service it
      // receives.
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
