/*
 * Builds the object graph for the labor-union screens: it combines bindings from a
 * LaborUnionModule with app-wide services taken from an AppComponent, and fills the fields of each
 * fragment passed to an inject method. The Builder must receive both the module and the
 * AppComponent before build() runs. initialize() then creates every provider in dependency order.
 * Each module-backed provider is wrapped in DoubleCheck, so one component instance hands the same
 * presenter, lists, adapters and parser to every fragment it injects. The AppComponent adapters
 * are not cached here and call the AppComponent on each get().
 */
package com.game.pwy.di.component;

import android.app.Application;

import com.game.pwy.di.module.LaborUnionModule;
import com.game.pwy.di.module.LaborUnionModule_ProvideApplyGroupListFactory;
import com.game.pwy.di.module.LaborUnionModule_ProvideApplyGroupMessageListAdapterFactory;
import com.game.pwy.di.module.LaborUnionModule_ProvideCharacterParserFactory;
import com.game.pwy.di.module.LaborUnionModule_ProvideGroupContractAdapterFactory;
import com.game.pwy.di.module.LaborUnionModule_ProvideGroupContractDataListFactory;
import com.game.pwy.di.module.LaborUnionModule_ProvideGroupContractListFactory;
import com.game.pwy.di.module.LaborUnionModule_ProvideLaborUnionModelFactory;
import com.game.pwy.di.module.LaborUnionModule_ProvideLaborUnionViewFactory;
import com.game.pwy.di.module.LaborUnionModule_ProvideListFactory;
import com.game.pwy.di.module.LaborUnionModule_ProvideMemberIdListFactory;
import com.game.pwy.http.entity.result.ApplyGroupData;
import com.game.pwy.http.entity.result.GroupContractData;
import com.game.pwy.http.entity.result.GroupContractList;
import com.game.pwy.http.entity.result.LaborUnionUserDetail;
import com.game.pwy.mvp.contract.LaborUnionContract;
import com.game.pwy.mvp.model.LaborUnionModel;
import com.game.pwy.mvp.model.LaborUnionModel_Factory;
import com.game.pwy.mvp.presenter.LaborUnionPresenter;
import com.game.pwy.mvp.presenter.LaborUnionPresenter_Factory;
import com.game.pwy.mvp.ui.adapter.ApplyGroupMessageListAdapter;
import com.game.pwy.mvp.ui.adapter.GroupContractAdapter;
import com.game.pwy.mvp.ui.fragment.AddLaborUnionFragment;
import com.game.pwy.mvp.ui.fragment.ApplyJoinGroupFragment;
import com.game.pwy.mvp.ui.fragment.ChatAnnouncementsFragment;
import com.game.pwy.mvp.ui.fragment.CreateTeamChatFragment;
import com.game.pwy.mvp.ui.fragment.CreateTeamChatFragment_MembersInjector;
import com.game.pwy.mvp.ui.fragment.GroupApplyMessageListFragment;
import com.game.pwy.mvp.ui.fragment.GroupApplyMessageListFragment_MembersInjector;
import com.game.pwy.mvp.ui.fragment.GroupContractListFragment;
import com.game.pwy.mvp.ui.fragment.GroupContractListFragment_MembersInjector;
import com.game.pwy.mvp.ui.fragment.GroupTeamInfoFragment;
import com.game.pwy.mvp.ui.fragment.LaborUnionFragment;
import com.game.pwy.mvp.ui.fragment.LaborUnionFragment_MembersInjector;
import com.game.pwy.mvp.ui.fragment.MainMessageFragment;
import com.game.pwy.mvp.ui.fragment.MultiDeleteTeamMemberFragment;
import com.game.pwy.mvp.ui.fragment.MultiDeleteTeamMemberFragment_MembersInjector;
import com.game.pwy.mvp.ui.fragment.NoAttentionMessageFragment;
import com.game.pwy.mvp.ui.fragment.OrderMessageFragment;
import com.game.pwy.mvp.ui.fragment.SuperGroupApplyUserFragment;
import com.game.pwy.mvp.ui.fragment.TeamCallingCardFragment;
import com.game.pwy.mvp.ui.fragment.TeamChatNameFragment;
import com.game.pwy.mvp.ui.fragment.TeamResetNameFragment;
import com.game.pwy.mvp.ui.fragment.TeamResetNickNameFragment;
import com.game.pwy.utils.CharacterParser;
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
 * Each instance holds its own set of cached providers, so fragments share state only when they are
 * injected by the same component instance.
 */
public final class DaggerLaborUnionComponent implements LaborUnionComponent {
  /**
   * Concrete model built from the repository manager, Gson and Application; it reaches callers
   * only through provideLaborUnionModelProvider.
   */
  private Provider<LaborUnionModel> laborUnionModelProvider;

  /**
   * Contract-typed model produced by the module from the concrete model provider; this is what the
   * presenter receives.
   */
  private Provider<LaborUnionContract.Model> provideLaborUnionModelProvider;

  private Provider<LaborUnionContract.View> provideLaborUnionViewProvider;

  private Provider<LaborUnionPresenter> laborUnionPresenterProvider;

  /**
   * One cached list instance that goes to the apply-message adapter factory, the presenter and
   * GroupApplyMessageListFragment alike.
   */
  private Provider<ArrayList<ApplyGroupData>> provideApplyGroupListProvider;

  private Provider<CharacterParser> provideCharacterParserProvider;

  private Provider<ArrayList<LaborUnionUserDetail>> provideListProvider;

  /**
   * Cached member-id list shared between the presenter and CreateTeamChatFragment.
   */
  private Provider<ArrayList<String>> provideMemberIdListProvider;

  private Provider<ApplyGroupMessageListAdapter> provideApplyGroupMessageListAdapterProvider;

  private Provider<ArrayList<GroupContractData>> provideGroupContractDataListProvider;

  /**
   * Cached list that feeds the group-contract adapter factory, the presenter and the
   * groupContractHolder field of GroupContractListFragment.
   */
  private Provider<ArrayList<GroupContractList>> provideGroupContractListProvider;

  private Provider<GroupContractAdapter> provideGroupContractAdapterProvider;

  /**
   * Private so that instances only come from Builder.build(), which has already rejected a missing
   * module or AppComponent.
   */
  private DaggerLaborUnionComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each factory is given the field value as it stands at that moment.
   * If a provider were used before its own assignment, a null provider would be captured.
   */
  private void initialize(final Builder builder) {

    // The three AppComponent adapters only hold the AppComponent. The repository manager, Gson and
    // Application are fetched when the model is first created, and then cached by DoubleCheck.
    this.laborUnionModelProvider =
        DoubleCheck.provider(
            LaborUnionModel_Factory.create(
                new RepositoryManagerProvider(builder.appComponent),
                new GsonProvider(builder.appComponent),
                new ApplicationProvider(builder.appComponent)));
    // Depends on laborUnionModelProvider, so it must come after the assignment above.
    this.provideLaborUnionModelProvider =
        DoubleCheck.provider(
            LaborUnionModule_ProvideLaborUnionModelFactory.create(
                builder.laborUnionModule, laborUnionModelProvider));
    // The view binding needs nothing but the module, so it can be resolved without any other
    // provider.
    this.provideLaborUnionViewProvider =
        DoubleCheck.provider(
            LaborUnionModule_ProvideLaborUnionViewFactory.create(builder.laborUnionModule));
    this.provideCharacterParserProvider =
        DoubleCheck.provider(
            LaborUnionModule_ProvideCharacterParserFactory.create(builder.laborUnionModule));
    this.provideListProvider =
        DoubleCheck.provider(LaborUnionModule_ProvideListFactory.create(builder.laborUnionModule));
    this.provideMemberIdListProvider =
        DoubleCheck.provider(
            LaborUnionModule_ProvideMemberIdListFactory.create(builder.laborUnionModule));
    // Created before the apply-message adapter provider because that adapter's factory takes this
    // provider as input.
    this.provideApplyGroupListProvider =
        DoubleCheck.provider(
            LaborUnionModule_ProvideApplyGroupListFactory.create(builder.laborUnionModule));
    // Because the list provider is cached, the adapter factory and every get() on
    // provideApplyGroupListProvider see the same list object.
    this.provideApplyGroupMessageListAdapterProvider =
        DoubleCheck.provider(
            LaborUnionModule_ProvideApplyGroupMessageListAdapterFactory.create(
                builder.laborUnionModule, provideApplyGroupListProvider));
    this.provideGroupContractDataListProvider =
        DoubleCheck.provider(
            LaborUnionModule_ProvideGroupContractDataListFactory.create(builder.laborUnionModule));
    // Must exist before provideGroupContractAdapterProvider, which is built from it on the next
    // statement.
    this.provideGroupContractListProvider =
        DoubleCheck.provider(
            LaborUnionModule_ProvideGroupContractListFactory.create(builder.laborUnionModule));
    this.provideGroupContractAdapterProvider =
        DoubleCheck.provider(
            LaborUnionModule_ProvideGroupContractAdapterFactory.create(
                builder.laborUnionModule, provideGroupContractListProvider));
    // The presenter depends on all providers above, so it is created last.
    this.laborUnionPresenterProvider =
        DoubleCheck.provider(
            LaborUnionPresenter_Factory.create(
                provideLaborUnionModelProvider,
                provideLaborUnionViewProvider,
                new RxErrorHandlerProvider(builder.appComponent),
                new ApplicationProvider(builder.appComponent),
                new ImageLoaderProvider(builder.appComponent),
                new AppManagerProvider(builder.appComponent),
                provideCharacterParserProvider,
                provideListProvider,
                provideMemberIdListProvider,
                provideApplyGroupListProvider,
                provideApplyGroupMessageListAdapterProvider,
                provideGroupContractDataListProvider,
                provideGroupContractAdapterProvider,
                provideGroupContractListProvider));
  }

  /**
   * Each non-empty inject overload forwards to a private helper that sets the presenter first and
   * then any extra fields that fragment declares.
   */
  @Override
  public void inject(LaborUnionFragment fragment) {
    injectLaborUnionFragment(fragment);
  }

  /**
   * This overload sets no fields, so a NoAttentionMessageFragment gets no presenter or list from
   * this component.
   */
  @Override
  public void inject(NoAttentionMessageFragment fragment) {}

  @Override
  public void inject(MainMessageFragment fragment) {
    injectMainMessageFragment(fragment);
  }

  @Override
  public void inject(AddLaborUnionFragment fragment) {
    injectAddLaborUnionFragment(fragment);
  }

  @Override
  public void inject(CreateTeamChatFragment fragment) {
    injectCreateTeamChatFragment(fragment);
  }

  @Override
  public void inject(TeamChatNameFragment fragment) {
    injectTeamChatNameFragment(fragment);
  }

  @Override
  public void inject(TeamResetNameFragment fragment) {
    injectTeamResetNameFragment(fragment);
  }

  @Override
  public void inject(TeamCallingCardFragment fragment) {
    injectTeamCallingCardFragment(fragment);
  }

  @Override
  public void inject(GroupTeamInfoFragment fragment) {
    injectGroupTeamInfoFragment(fragment);
  }

  @Override
  public void inject(OrderMessageFragment fragment) {
    injectOrderMessageFragment(fragment);
  }

  @Override
  public void inject(SuperGroupApplyUserFragment fragment) {
    injectSuperGroupApplyUserFragment(fragment);
  }

  @Override
  public void inject(ApplyJoinGroupFragment fragment) {
    injectApplyJoinGroupFragment(fragment);
  }

  @Override
  public void inject(GroupApplyMessageListFragment fragment) {
    injectGroupApplyMessageListFragment(fragment);
  }

  @Override
  public void inject(TeamResetNickNameFragment fragment) {
    injectTeamResetNickNameFragment(fragment);
  }

  @Override
  public void inject(ChatAnnouncementsFragment fragment) {
    injectChatAnnouncementsFragment(fragment);
  }

  @Override
  public void inject(MultiDeleteTeamMemberFragment fragment) {
    injectMultiDeleteTeamMemberFragment(fragment);
  }

  @Override
  public void inject(GroupContractListFragment fragment) {
    injectGroupContractListFragment(fragment);
  }

  /**
   * Sets the shared presenter and the cached LaborUnionUserDetail list; that same list object was
   * also passed to the presenter.
   */
  private LaborUnionFragment injectLaborUnionFragment(LaborUnionFragment instance) {
    // The first get() creates the presenter and everything it depends on; later calls return that
    // same instance to every fragment.
    BaseFragment_MembersInjector.injectMPresenter(instance, laborUnionPresenterProvider.get());
    LaborUnionFragment_MembersInjector.injectMSourceDateList(
        instance, provideListProvider.get());
    return instance;
  }

  /**
   * Presenter-only injection; the same two-step shape repeats for every fragment that declares no
   * extra injected fields.
   */
  private MainMessageFragment injectMainMessageFragment(MainMessageFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, laborUnionPresenterProvider.get());
    return instance;
  }

  private AddLaborUnionFragment injectAddLaborUnionFragment(AddLaborUnionFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, laborUnionPresenterProvider.get());
    return instance;
  }

  /**
   * Besides the presenter, receives the cached member-id list, which is the same object the
   * presenter holds.
   */
  private CreateTeamChatFragment injectCreateTeamChatFragment(CreateTeamChatFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, laborUnionPresenterProvider.get());
    // Fills the existMemberList field through its members injector.
    CreateTeamChatFragment_MembersInjector.injectExistMemberList(
        instance, provideMemberIdListProvider.get());
    return instance;
  }

  private TeamChatNameFragment injectTeamChatNameFragment(TeamChatNameFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, laborUnionPresenterProvider.get());
    return instance;
  }

  private TeamResetNameFragment injectTeamResetNameFragment(TeamResetNameFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, laborUnionPresenterProvider.get());
    return instance;
  }

  private TeamCallingCardFragment injectTeamCallingCardFragment(TeamCallingCardFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, laborUnionPresenterProvider.get());
    return instance;
  }

  private GroupTeamInfoFragment injectGroupTeamInfoFragment(GroupTeamInfoFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, laborUnionPresenterProvider.get());
    return instance;
  }

  private OrderMessageFragment injectOrderMessageFragment(OrderMessageFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, laborUnionPresenterProvider.get());
    return instance;
  }

  private SuperGroupApplyUserFragment injectSuperGroupApplyUserFragment(
      SuperGroupApplyUserFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, laborUnionPresenterProvider.get());
    return instance;
  }

  private ApplyJoinGroupFragment injectApplyJoinGroupFragment(ApplyJoinGroupFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, laborUnionPresenterProvider.get());
    return instance;
  }

  /**
   * Both the list and the adapter come from cached providers, and the adapter was built from the
   * same list provider, so the fragment, adapter factory and presenter share one list instance.
   */
  private GroupApplyMessageListFragment injectGroupApplyMessageListFragment(
      GroupApplyMessageListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, laborUnionPresenterProvider.get());
    GroupApplyMessageListFragment_MembersInjector.injectApplyGroupList(
        instance, provideApplyGroupListProvider.get());
    // The adapter get() comes after the list get(), but either order yields the same cached list
    // because DoubleCheck creates it only once.
    GroupApplyMessageListFragment_MembersInjector.injectMApplyGroupMessageListAdapter(
        instance, provideApplyGroupMessageListAdapterProvider.get());
    return instance;
  }

  private TeamResetNickNameFragment injectTeamResetNickNameFragment(
      TeamResetNickNameFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, laborUnionPresenterProvider.get());
    return instance;
  }

  private ChatAnnouncementsFragment injectChatAnnouncementsFragment(
      ChatAnnouncementsFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, laborUnionPresenterProvider.get());
    return instance;
  }

  /**
   * Gets the shared presenter plus the cached CharacterParser.
   */
  private MultiDeleteTeamMemberFragment injectMultiDeleteTeamMemberFragment(
      MultiDeleteTeamMemberFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, laborUnionPresenterProvider.get());
    // The parser is the same instance the presenter was given, since
    // provideCharacterParserProvider is cached.
    MultiDeleteTeamMemberFragment_MembersInjector.injectMCharacterParser(
        instance, provideCharacterParserProvider.get());
    return instance;
  }

  /**
   * Receives the presenter and three cached objects: the GroupContractData list, the
   * GroupContractList list and the adapter built from the latter.
   */
  private GroupContractListFragment injectGroupContractListFragment(
      GroupContractListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, laborUnionPresenterProvider.get());
    // The GroupContractData list goes into groupContractList; the GroupContractList list goes into
    // groupContractHolder on the next call.
    GroupContractListFragment_MembersInjector.injectGroupContractList(
        instance, provideGroupContractDataListProvider.get());
    GroupContractListFragment_MembersInjector.injectGroupContractHolder(
        instance, provideGroupContractListProvider.get());
    // The adapter comes from the same cached provider the presenter received, so both refer to one
    // adapter object.
    GroupContractListFragment_MembersInjector.injectGroupContractAdapter(
        instance, provideGroupContractAdapterProvider.get());
    return instance;
  }

  /**
   * Adapts the AppComponent's repositoryManager() method to a Provider. It holds no cached value,
   * so each get() asks the AppComponent again.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // If the AppComponent returns null, checkNotNull throws a NullPointerException carrying this
      // message instead of passing null into the model.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the Gson instance from the AppComponent, with the same null check as the other
   * adapters.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Two instances of this adapter are created in initialize(), one for the model and one for the
   * presenter; both forward to the same AppComponent.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      // A null Application from the AppComponent raises a NullPointerException here, when the
      // model or presenter is first built.
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the RxErrorHandler to the presenter factory; it is looked up when the presenter is
   * first created.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the ImageLoader to the presenter; not cached here, but the presenter is created once,
   * so it is normally read only once.
   */
  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the AppManager to the presenter with the same null check as the other adapters.
   */
  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the two required inputs; neither has a default, so both setters must be called before
   * build().
   */
  public static final class Builder {
    private LaborUnionModule laborUnionModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks that both inputs were set before constructing. Leaving one unset gives an
     * IllegalStateException naming the missing class, for example the LaborUnionModule canonical
     * name followed by " must be set".
     */
    public LaborUnionComponent build() {
      if (laborUnionModule == null) {
        throw new IllegalStateException(LaborUnionModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLaborUnionComponent(this);
    }

    /**
     * Passing null throws a NullPointerException at once, so a null module can never reach
     * build(); not calling this setter at all is what gives the IllegalStateException there.
     */
    public Builder laborUnionModule(LaborUnionModule laborUnionModule) {
      this.laborUnionModule = Preconditions.checkNotNull(laborUnionModule);
      return this;
    }

    /**
     * Same null rejection as the module setter; the stored AppComponent is shared by all six
     * adapter providers created in initialize().
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
