/*
 * Wires the Wings screens together: one presenter, its model and view, and a set of shared data
 * lists and list adapters, injected into one activity and many fragments. A Builder takes a
 * WingsModule and an AppComponent. The constructor then creates providers in dependency order.
 * App-level objects are fetched from the AppComponent on demand, and each module binding is
 * wrapped in DoubleCheck, so it is built once per component and reused. Every inject call first
 * hands its target the one shared WingsPresenter, then gives some targets the lists, adapters or
 * LayoutManager they declare. Within one component, the presenter, the fragments and the adapter
 * factories all read the same memoized list providers.
 */
package com.game.pwy.di.component;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.game.pwy.di.module.WingsModule;
import com.game.pwy.di.module.WingsModule_ProvideBillListFactory;
import com.game.pwy.di.module.WingsModule_ProvideLayoutManagerFactory;
import com.game.pwy.di.module.WingsModule_ProvideWalletBillAdapterFactory;
import com.game.pwy.di.module.WingsModule_ProvideWingsBillFilterFactory;
import com.game.pwy.di.module.WingsModule_ProvideWingsGroupApplyUserListAdapterFactory;
import com.game.pwy.di.module.WingsModule_ProvideWingsGroupInviteListAdapterFactory;
import com.game.pwy.di.module.WingsModule_ProvideWingsGroupManageListAdapterFactory;
import com.game.pwy.di.module.WingsModule_ProvideWingsGroupManageListFactory;
import com.game.pwy.di.module.WingsModule_ProvideWingsGroupRaceAwardAdapterFactory;
import com.game.pwy.di.module.WingsModule_ProvideWingsGroupUserApplyListFactory;
import com.game.pwy.di.module.WingsModule_ProvideWingsHomeRecommendTeamAdapterFactory;
import com.game.pwy.di.module.WingsModule_ProvideWingsHomeRecommendTeamListFactory;
import com.game.pwy.di.module.WingsModule_ProvideWingsMemberManageListAdapterFactory;
import com.game.pwy.di.module.WingsModule_ProvideWingsMemberManageListFactory;
import com.game.pwy.di.module.WingsModule_ProvideWingsMineJoinRaceFatherResultItemFactory;
import com.game.pwy.di.module.WingsModule_ProvideWingsMineRaceCenterListAdapterFactory;
import com.game.pwy.di.module.WingsModule_ProvideWingsModelFactory;
import com.game.pwy.di.module.WingsModule_ProvideWingsPointBillAdapterFactory;
import com.game.pwy.di.module.WingsModule_ProvideWingsPointBillListFactory;
import com.game.pwy.di.module.WingsModule_ProvideWingsPointListDataFactory;
import com.game.pwy.di.module.WingsModule_ProvideWingsRaceCenterListAdapterFactory;
import com.game.pwy.di.module.WingsModule_ProvideWingsRaceFatherListFactory;
import com.game.pwy.di.module.WingsModule_ProvideWingsRaceFatherResultListFactory;
import com.game.pwy.di.module.WingsModule_ProvideWingsRaceVideoListAdapterFactory;
import com.game.pwy.di.module.WingsModule_ProvideWingsRaceVideoListFactory;
import com.game.pwy.di.module.WingsModule_ProvideWingsRankChildAdapterFactory;
import com.game.pwy.di.module.WingsModule_ProvideWingsRankListDataFactory;
import com.game.pwy.di.module.WingsModule_ProvideWingsRecruitMessageAdapterFactory;
import com.game.pwy.di.module.WingsModule_ProvideWingsResultListAdapterFactory;
import com.game.pwy.di.module.WingsModule_ProvideWingsSubsidizeTypeListFactory;
import com.game.pwy.di.module.WingsModule_ProvideWingsSystemMessageAdapterFactory;
import com.game.pwy.di.module.WingsModule_ProvideWingsSystemNoticeDataFactory;
import com.game.pwy.di.module.WingsModule_ProvideWingsTabAdapterFactory;
import com.game.pwy.di.module.WingsModule_ProvideWingsTabListFactory;
import com.game.pwy.di.module.WingsModule_ProvideWingsTotalListAdapterFactory;
import com.game.pwy.di.module.WingsModule_ProvideWingsTotalListFactory;
import com.game.pwy.di.module.WingsModule_ProvideWingsVideoListAdapterFactory;
import com.game.pwy.di.module.WingsModule_ProvideWingsViewFactory;
import com.game.pwy.http.entity.result.WalletBillListData;
import com.game.pwy.http.entity.result.WingsBillFilterData;
import com.game.pwy.http.entity.result.WingsDetailInfoData;
import com.game.pwy.http.entity.result.WingsGroupManageData;
import com.game.pwy.http.entity.result.WingsGroupUserApplyListData;
import com.game.pwy.http.entity.result.WingsHomeRecommendTeam;
import com.game.pwy.http.entity.result.WingsMemberManageData;
import com.game.pwy.http.entity.result.WingsMineJoinRaceFatherResultItem;
import com.game.pwy.http.entity.result.WingsPointBillList;
import com.game.pwy.http.entity.result.WingsPointListData;
import com.game.pwy.http.entity.result.WingsRaceFatherItem;
import com.game.pwy.http.entity.result.WingsRaceFatherResultList;
import com.game.pwy.http.entity.result.WingsRaceVideoList;
import com.game.pwy.http.entity.result.WingsRankListData;
import com.game.pwy.http.entity.result.WingsSubsidizeType;
import com.game.pwy.http.entity.result.WingsSystemNoticeData;
import com.game.pwy.http.entity.result.WingsTabData;
import com.game.pwy.mvp.contract.WingsContract;
import com.game.pwy.mvp.model.WingsModel;
import com.game.pwy.mvp.model.WingsModel_Factory;
import com.game.pwy.mvp.presenter.WingsPresenter;
import com.game.pwy.mvp.presenter.WingsPresenter_Factory;
import com.game.pwy.mvp.ui.activity.WingsActivity;
import com.game.pwy.mvp.ui.adapter.WingsBillAdapter;
import com.game.pwy.mvp.ui.adapter.WingsGroupApplyUserListAdapter;
import com.game.pwy.mvp.ui.adapter.WingsGroupInviteListAdapter;
import com.game.pwy.mvp.ui.adapter.WingsGroupManageListAdapter;
import com.game.pwy.mvp.ui.adapter.WingsGroupRaceAwardAdapter;
import com.game.pwy.mvp.ui.adapter.WingsHomeRecommendTeamAdapter;
import com.game.pwy.mvp.ui.adapter.WingsMemberManageListAdapter;
import com.game.pwy.mvp.ui.adapter.WingsMineRaceCenterListAdapter;
import com.game.pwy.mvp.ui.adapter.WingsPointBillAdapter;
import com.game.pwy.mvp.ui.adapter.WingsRaceCenterListAdapter;
import com.game.pwy.mvp.ui.adapter.WingsRaceVideoListAdapter;
import com.game.pwy.mvp.ui.adapter.WingsRankChildAdapter;
import com.game.pwy.mvp.ui.adapter.WingsRecruitMessageAdapter;
import com.game.pwy.mvp.ui.adapter.WingsResultListAdapter;
import com.game.pwy.mvp.ui.adapter.WingsSystemMessageAdapter;
import com.game.pwy.mvp.ui.adapter.WingsTabAdapter;
import com.game.pwy.mvp.ui.adapter.WingsTotalListAdapter;
import com.game.pwy.mvp.ui.adapter.WingsVideoListAdapter;
import com.game.pwy.mvp.ui.fragment.CreateWingsFragment;
import com.game.pwy.mvp.ui.fragment.JoinWingsFragment;
import com.game.pwy.mvp.ui.fragment.MineWingsFragment;
import com.game.pwy.mvp.ui.fragment.MineWingsFragment_MembersInjector;
import com.game.pwy.mvp.ui.fragment.WingsCreateWingsFragment;
import com.game.pwy.mvp.ui.fragment.WingsFragment;
import com.game.pwy.mvp.ui.fragment.WingsFragment_MembersInjector;
import com.game.pwy.mvp.ui.fragment.WingsGroupApplyListFragment;
import com.game.pwy.mvp.ui.fragment.WingsGroupApplyListFragment_MembersInjector;
import com.game.pwy.mvp.ui.fragment.WingsGroupInviteUserFragment;
import com.game.pwy.mvp.ui.fragment.WingsGroupInviteUserFragment_MembersInjector;
import com.game.pwy.mvp.ui.fragment.WingsGroupManageListFragment;
import com.game.pwy.mvp.ui.fragment.WingsGroupManageListFragment_MembersInjector;
import com.game.pwy.mvp.ui.fragment.WingsHallFragment;
import com.game.pwy.mvp.ui.fragment.WingsHallFragment_MembersInjector;
import com.game.pwy.mvp.ui.fragment.WingsHonorFragment;
import com.game.pwy.mvp.ui.fragment.WingsManageFunctionFragment;
import com.game.pwy.mvp.ui.fragment.WingsMemberManageFragment;
import com.game.pwy.mvp.ui.fragment.WingsMemberManageListFragment;
import com.game.pwy.mvp.ui.fragment.WingsMemberManageListFragment_MembersInjector;
import com.game.pwy.mvp.ui.fragment.WingsMineRaceFragment;
import com.game.pwy.mvp.ui.fragment.WingsMineRaceListFragment;
import com.game.pwy.mvp.ui.fragment.WingsMineRaceListFragment_MembersInjector;
import com.game.pwy.mvp.ui.fragment.WingsPersonInfoFragment;
import com.game.pwy.mvp.ui.fragment.WingsPointBillFragment;
import com.game.pwy.mvp.ui.fragment.WingsPointBillFragment_MembersInjector;
import com.game.pwy.mvp.ui.fragment.WingsPublishReceiverFragment;
import com.game.pwy.mvp.ui.fragment.WingsRaceAwardListFragment;
import com.game.pwy.mvp.ui.fragment.WingsRaceAwardListFragment_MembersInjector;
import com.game.pwy.mvp.ui.fragment.WingsRaceAwardSearchListFragment;
import com.game.pwy.mvp.ui.fragment.WingsRaceAwardSearchListFragment_MembersInjector;
import com.game.pwy.mvp.ui.fragment.WingsRaceCenterFragment;
import com.game.pwy.mvp.ui.fragment.WingsRaceCenterFragment_MembersInjector;
import com.game.pwy.mvp.ui.fragment.WingsRaceCenterListFragment;
import com.game.pwy.mvp.ui.fragment.WingsRaceCenterListFragment_MembersInjector;
import com.game.pwy.mvp.ui.fragment.WingsRaceDetailFragment;
import com.game.pwy.mvp.ui.fragment.WingsRaceDetailFragment_MembersInjector;
import com.game.pwy.mvp.ui.fragment.WingsRaceHoldFragment;
import com.game.pwy.mvp.ui.fragment.WingsRaceResultFragment;
import com.game.pwy.mvp.ui.fragment.WingsRaceResultFragment_MembersInjector;
import com.game.pwy.mvp.ui.fragment.WingsRaceVideoFragment;
import com.game.pwy.mvp.ui.fragment.WingsRaceVideoFragment_MembersInjector;
import com.game.pwy.mvp.ui.fragment.WingsRankChildFragment;
import com.game.pwy.mvp.ui.fragment.WingsRankChildFragment_MembersInjector;
import com.game.pwy.mvp.ui.fragment.WingsRankingListFragment;
import com.game.pwy.mvp.ui.fragment.WingsSearchListFragment;
import com.game.pwy.mvp.ui.fragment.WingsSearchListFragment_MembersInjector;
import com.game.pwy.mvp.ui.fragment.WingsSystemNoticeFragment;
import com.game.pwy.mvp.ui.fragment.WingsSystemNoticeFragment_MembersInjector;
import com.game.pwy.mvp.ui.fragment.WingsSystemRecruitFragment;
import com.game.pwy.mvp.ui.fragment.WingsSystemRecruitFragment_MembersInjector;
import com.game.pwy.mvp.ui.fragment.WingsTotalListFragment;
import com.game.pwy.mvp.ui.fragment.WingsTotalListFragment_MembersInjector;
import com.game.pwy.mvp.ui.fragment.WingsVideoListFragment;
import com.game.pwy.mvp.ui.fragment.WingsVideoListFragment_MembersInjector;
import com.game.pwy.mvp.ui.fragment.WingsWalletBillFragment;
import com.game.pwy.mvp.ui.fragment.WingsWalletBillFragment_MembersInjector;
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
 * Holds one provider per binding. Nothing is built in the constructor; objects come into being on
 * the first get() of each provider, usually triggered by the first inject call. Two separate
 * components built from this class share none of their memoized instances.
 */
public final class DaggerWingsComponent implements WingsComponent {
  /**
   * Not memoized. Each get() asks the AppComponent again for the repository manager. It is read
   * when WingsModel is first built, and WingsModel itself is memoized.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * Like the repository manager provider, this reads Gson from the AppComponent on each get(). Its
   * only consumer here is the WingsModel factory.
   */
  private GsonProvider gsonProvider;

  /**
   * WingsModel built from the repository manager, Gson and Application providers, memoized with
   * DoubleCheck. Within this component its only consumer is provideWingsModelProvider.
   */
  private Provider<WingsModel> wingsModelProvider;

  /**
   * What the presenter receives as its model: the module's mapping of WingsModel to the contract
   * type. It is memoized, so repeated get() calls return one object.
   */
  private Provider<WingsContract.Model> provideWingsModelProvider;

  /**
   * The presenter's view comes from the module, not from the activity or fragment being injected.
   * Because it is memoized, one view object serves every screen this component injects.
   */
  private Provider<WingsContract.View> provideWingsViewProvider;

  /**
   * Read only by the presenter factory. Each get() re-reads the AppComponent and null-checks the
   * result.
   */
  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  /**
   * Shared by the WingsModel factory and the presenter factory. Both get whatever the
   * AppComponent's application() returns at the moment each is built.
   */
  private ApplicationProvider applicationProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * One ArrayList of WingsDetailInfoData per component. The presenter, the total-list adapter
   * factory, WingsTotalListFragment and WingsSearchListFragment all resolve it through this
   * memoized provider.
   */
  private Provider<ArrayList<WingsDetailInfoData>> provideWingsTotalListProvider;

  private Provider<WingsTotalListAdapter> provideWingsTotalListAdapterProvider;

  /**
   * Race result list backing the result adapter. The presenter and WingsRaceResultFragment receive
   * the same instance.
   */
  private Provider<ArrayList<WingsRaceFatherResultList>> provideWingsRaceFatherResultListProvider;

  private Provider<WingsResultListAdapter> provideWingsResultListAdapterProvider;

  /**
   * Race list behind the race-center adapter. WingsRaceCenterListFragment also receives it
   * directly, while WingsRaceCenterFragment gets only the adapter.
   */
  private Provider<ArrayList<WingsRaceFatherItem>> provideWingsRaceFatherListProvider;

  private Provider<WingsRaceCenterListAdapter> provideWingsRaceCenterListAdapterProvider;

  /**
   * The most widely shared list here. It backs three adapters (member manage, group invite, group
   * race award) and is injected into four fragments and the presenter, so a change made through
   * any of them is visible to the rest.
   */
  private Provider<ArrayList<WingsMemberManageData>> provideWingsMemberManageListProvider;

  private Provider<WingsMemberManageListAdapter> provideWingsMemberManageListAdapterProvider;

  private Provider<ArrayList<WingsGroupUserApplyListData>>
      provideWingsGroupUserApplyListProvider;

  private Provider<WingsGroupApplyUserListAdapter>
      provideWingsGroupApplyUserListAdapterProvider;

  /**
   * Group manage list, passed to the presenter, its adapter and three fragments: group manage,
   * race center list and mine race list.
   */
  private Provider<ArrayList<WingsGroupManageData>> provideWingsGroupManageListProvider;

  private Provider<WingsGroupManageListAdapter>
      provideWingsGroupManageListAdapterProvider;

  private Provider<WingsGroupInviteListAdapter>
      provideWingsGroupInviteListAdapterProvider;

  /**
   * Rank data behind WingsRankChildAdapter. The presenter and WingsRankChildFragment share the
   * same instance.
   */
  private Provider<ArrayList<WingsRankListData>> provideWingsRankListDataProvider;

  private Provider<WingsRankChildAdapter> provideWingsRankChildAdapterProvider;

  private Provider<ArrayList<WingsSubsidizeType>>
      provideWingsSubsidizeTypeListProvider;

  /**
   * One notice list backs both the system message adapter and the recruit message adapter. The
   * notice and recruit fragments therefore read and fill the same ArrayList.
   */
  private Provider<ArrayList<WingsSystemNoticeData>>
      provideWingsSystemNoticeDataProvider;

  private Provider<WingsSystemMessageAdapter> provideWingsSystemMessageAdapterProvider;

  private Provider<WingsRecruitMessageAdapter> provideWingsRecruitMessageAdapterProvider;

  /**
   * Bill list behind the wallet bill adapter and passed to the presenter. WingsWalletBillFragment
   * receives the adapter, but not this list directly.
   */
  private Provider<ArrayList<WalletBillListData>> provideBillListProvider;

  private Provider<WingsBillAdapter> provideWalletBillAdapterProvider;

  /**
   * Point list data behind the point bill adapter. WingsPointBillFragment receives it through
   * injectRvPointList.
   */
  private Provider<ArrayList<WingsPointListData>> provideWingsPointListDataProvider;

  private Provider<WingsPointBillAdapter> provideWingsPointBillAdapterProvider;

  private Provider<WingsGroupRaceAwardAdapter>
      provideWingsGroupRaceAwardAdapterProvider;

  private Provider<ArrayList<WingsMineJoinRaceFatherResultItem>>
      provideWingsMineJoinRaceFatherResultItemProvider;

  private Provider<WingsMineRaceCenterListAdapter>
      provideWingsMineRaceCenterListAdapterProvider;

  /**
   * Video list shared by two different adapter types, WingsRaceVideoListAdapter and
   * WingsVideoListAdapter, and by the presenter and both video fragments.
   */
  private Provider<ArrayList<WingsRaceVideoList>> provideWingsRaceVideoListProvider;

  /**
   * Bill filter list used by the presenter, WingsWalletBillFragment and WingsPointBillFragment.
   * All three get the same instance.
   */
  private Provider<ArrayList<WingsBillFilterData>> provideWingsBillFilterProvider;

  private Provider<WingsRaceVideoListAdapter> provideWingsRaceVideoListAdapterProvider;

  private Provider<WingsVideoListAdapter> provideWingsVideoListAdapterProvider;

  /**
   * One presenter per component. Every inject method starts by handing out this instance, so the
   * activity and all fragments injected here share its state and its single view.
   */
  private Provider<WingsPresenter> wingsPresenterProvider;

  /**
   * This binding, the home recommend team list and adapter, the LayoutManager and the point bill
   * list are not presenter arguments. They reach only the fragments that take them.
   */
  private Provider<ArrayList<WingsTabData>> provideWingsTabListProvider;

  private Provider<WingsTabAdapter> provideWingsTabAdapterProvider;

  private Provider<ArrayList<WingsHomeRecommendTeam>>
      provideWingsHomeRecommendTeamListProvider;

  private Provider<WingsHomeRecommendTeamAdapter>
      provideWingsHomeRecommendTeamAdapterProvider;

  /**
   * A single memoized LayoutManager. Every fragment injected by this component that takes a
   * LayoutManager receives this same object.
   */
  private Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;

  /**
   * Point bill list, injected only into WingsPointBillFragment. It is not passed to the presenter
   * or to any adapter factory here.
   */
  private Provider<ArrayList<WingsPointBillList>> provideWingsPointBillListProvider;

  /**
   * Private, so instances come only from Builder.build(). That method has already rejected a
   * missing module or AppComponent, so initialize can read both builder fields directly.
   */
  private DaggerWingsComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Start here, set both wingsModule(...) and appComponent(...), then call build(). Omitting
   * either makes build() throw.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates providers only; no module method or AppComponent accessor runs here. Order matters:
   * each create(...) call captures the provider fields passed to it at that moment. A field must
   * therefore be assigned above any line that passes it on, or the factory would hold null and
   * fail on its first get().
   */
  private void initialize(final Builder builder) {
    // These AppComponent adapters are assigned before the WingsModel factory because that factory
    // captures all three of them.
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // Example: the first get() calls the repository manager, Gson and Application providers,
    // builds a WingsModel from them, and DoubleCheck stores it. Every later get() returns that
    // object without touching the AppComponent again.
    this.wingsModelProvider =
        DoubleCheck.provider(
            WingsModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // Adapts the memoized WingsModel to the contract type through the module. It must come after
    // wingsModelProvider, which it captures.
    this.provideWingsModelProvider =
        DoubleCheck.provider(
            WingsModule_ProvideWingsModelFactory.create(
                builder.wingsModule, wingsModelProvider));
    // Depends only on the module, so the view object is whatever the module was constructed with
    // or creates. Memoizing it keeps the presenter and any other consumer pointed at one view.
    this.provideWingsViewProvider =
        DoubleCheck.provider(
            WingsModule_ProvideWingsViewFactory.create(builder.wingsModule));
    // These three are read only by the presenter factory below, so they are assigned before it.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // The pattern used for most bindings below: memoize the list first, then give the adapter
    // factory that list provider. Resolving the adapter then resolves the same ArrayList the
    // presenter and fragments receive.
    this.provideWingsTotalListProvider =
        DoubleCheck.provider(
            WingsModule_ProvideWingsTotalListFactory.create(builder.wingsModule));
    // The adapter's get() pulls provideWingsTotalListProvider.get(). On a fresh component that
    // call creates the list; afterwards it returns the existing one.
    this.provideWingsTotalListAdapterProvider =
        DoubleCheck.provider(
            WingsModule_ProvideWingsTotalListAdapterFactory.create(
                builder.wingsModule, provideWingsTotalListProvider));
    this.provideWingsRaceFatherResultListProvider =
        DoubleCheck.provider(
            WingsModule_ProvideWingsRaceFatherResultListFactory.create(
                builder.wingsModule));
    this.provideWingsResultListAdapterProvider =
        DoubleCheck.provider(
            WingsModule_ProvideWingsResultListAdapterFactory.create(
                builder.wingsModule, provideWingsRaceFatherResultListProvider));
    this.provideWingsRaceFatherListProvider =
        DoubleCheck.provider(
            WingsModule_ProvideWingsRaceFatherListFactory.create(
                builder.wingsModule));
    this.provideWingsRaceCenterListAdapterProvider =
        DoubleCheck.provider(
            WingsModule_ProvideWingsRaceCenterListAdapterFactory.create(
                builder.wingsModule, provideWingsRaceFatherListProvider));
    this.provideWingsMemberManageListProvider =
        DoubleCheck.provider(
            WingsModule_ProvideWingsMemberManageListFactory.create(
                builder.wingsModule));
    this.provideWingsMemberManageListAdapterProvider =
        DoubleCheck.provider(
            WingsModule_ProvideWingsMemberManageListAdapterFactory.create(
                builder.wingsModule, provideWingsMemberManageListProvider));
    this.provideWingsGroupUserApplyListProvider =
        DoubleCheck.provider(
            WingsModule_ProvideWingsGroupUserApplyListFactory.create(
                builder.wingsModule));
    this.provideWingsGroupApplyUserListAdapterProvider =
        DoubleCheck.provider(
            WingsModule_ProvideWingsGroupApplyUserListAdapterFactory.create(
                builder.wingsModule, provideWingsGroupUserApplyListProvider));
    this.provideWingsGroupManageListProvider =
        DoubleCheck.provider(
            WingsModule_ProvideWingsGroupManageListFactory.create(
                builder.wingsModule));
    this.provideWingsGroupManageListAdapterProvider =
        DoubleCheck.provider(
            WingsModule_ProvideWingsGroupManageListAdapterFactory.create(
                builder.wingsModule, provideWingsGroupManageListProvider));
    // The invite adapter is built from the member manage list provider, not from a list of its
    // own. It therefore views the same ArrayList as the member manage adapter and the fragments
    // holding that list.
    this.provideWingsGroupInviteListAdapterProvider =
        DoubleCheck.provider(
            WingsModule_ProvideWingsGroupInviteListAdapterFactory.create(
                builder.wingsModule, provideWingsMemberManageListProvider));
    this.provideWingsRankListDataProvider =
        DoubleCheck.provider(
            WingsModule_ProvideWingsRankListDataFactory.create(
                builder.wingsModule));
    this.provideWingsRankChildAdapterProvider =
        DoubleCheck.provider(
            WingsModule_ProvideWingsRankChildAdapterFactory.create(
                builder.wingsModule, provideWingsRankListDataProvider));
    this.provideWingsSubsidizeTypeListProvider =
        DoubleCheck.provider(
            WingsModule_ProvideWingsSubsidizeTypeListFactory.create(
                builder.wingsModule));
    // Assigned before both message adapters because each of them captures this provider.
    this.provideWingsSystemNoticeDataProvider =
        DoubleCheck.provider(
            WingsModule_ProvideWingsSystemNoticeDataFactory.create(
                builder.wingsModule));
    // The system and recruit adapters differ in type but share one notice list. Refilling it for
    // one screen also changes what the other adapter would show.
    this.provideWingsSystemMessageAdapterProvider =
        DoubleCheck.provider(
            WingsModule_ProvideWingsSystemMessageAdapterFactory.create(
                builder.wingsModule, provideWingsSystemNoticeDataProvider));
    // The recruit adapter is built from the same notice data provider as the system message
    // adapter above.
    this.provideWingsRecruitMessageAdapterProvider =
        DoubleCheck.provider(
            WingsModule_ProvideWingsRecruitMessageAdapterFactory.create(
                builder.wingsModule, provideWingsSystemNoticeDataProvider));
    this.provideBillListProvider =
        DoubleCheck.provider(
            WingsModule_ProvideBillListFactory.create(builder.wingsModule));
    this.provideWalletBillAdapterProvider =
        DoubleCheck.provider(
            WingsModule_ProvideWalletBillAdapterFactory.create(
                builder.wingsModule, provideBillListProvider));
    this.provideWingsPointListDataProvider =
        DoubleCheck.provider(
            WingsModule_ProvideWingsPointListDataFactory.create(
                builder.wingsModule));
    this.provideWingsPointBillAdapterProvider =
        DoubleCheck.provider(
            WingsModule_ProvideWingsPointBillAdapterFactory.create(
                builder.wingsModule, provideWingsPointListDataProvider));
    // The race award adapter is also built on the member manage list, making three adapters over
    // one ArrayList.
    this.provideWingsGroupRaceAwardAdapterProvider =
        DoubleCheck.provider(
            WingsModule_ProvideWingsGroupRaceAwardAdapterFactory.create(
                builder.wingsModule, provideWingsMemberManageListProvider));
    this.provideWingsMineJoinRaceFatherResultItemProvider =
        DoubleCheck.provider(
            WingsModule_ProvideWingsMineJoinRaceFatherResultItemFactory.create(
                builder.wingsModule));
    // The mine race center adapter uses the mine join race result items. It does not use the race
    // father list that the plain race-center adapter uses.
    this.provideWingsMineRaceCenterListAdapterProvider =
        DoubleCheck.provider(
            WingsModule_ProvideWingsMineRaceCenterListAdapterFactory.create(
                builder.wingsModule, provideWingsMineJoinRaceFatherResultItemProvider));
    this.provideWingsRaceVideoListProvider =
        DoubleCheck.provider(
            WingsModule_ProvideWingsRaceVideoListFactory.create(
                builder.wingsModule));
    // The bill filter list has no adapter of its own here. It goes straight to the presenter and
    // two fragments.
    this.provideWingsBillFilterProvider =
        DoubleCheck.provider(
            WingsModule_ProvideWingsBillFilterFactory.create(
                builder.wingsModule));
    // Both video adapters below capture the same memoized video list provider.
    this.provideWingsRaceVideoListAdapterProvider =
        DoubleCheck.provider(
            WingsModule_ProvideWingsRaceVideoListAdapterFactory.create(
                builder.wingsModule, provideWingsRaceVideoListProvider));
    this.provideWingsVideoListAdapterProvider =
        DoubleCheck.provider(
            WingsModule_ProvideWingsVideoListAdapterFactory.create(
                builder.wingsModule, provideWingsRaceVideoListProvider));
    // Every argument must already be assigned above, in the order WingsPresenter_Factory.create
    // declares. The first get() builds the presenter and, through its arguments, the model, the
    // view and each list and adapter named here. Example: injecting WingsActivity on a fresh
    // component triggers that whole graph once, and fragments injected later reuse all of it.
    this.wingsPresenterProvider =
        DoubleCheck.provider(
            WingsPresenter_Factory.create(
                provideWingsModelProvider,
                provideWingsViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                provideWingsTotalListProvider,
                provideWingsTotalListAdapterProvider,
                provideWingsRaceFatherResultListProvider,
                provideWingsResultListAdapterProvider,
                provideWingsRaceFatherListProvider,
                provideWingsRaceCenterListAdapterProvider,
                provideWingsMemberManageListProvider,
                provideWingsMemberManageListAdapterProvider,
                provideWingsGroupUserApplyListProvider,
                provideWingsGroupApplyUserListAdapterProvider,
                provideWingsGroupManageListProvider,
                provideWingsGroupManageListAdapterProvider,
                provideWingsGroupInviteListAdapterProvider,
                provideWingsRankListDataProvider,
                provideWingsRankChildAdapterProvider,
                provideWingsSubsidizeTypeListProvider,
                provideWingsSystemMessageAdapterProvider,
                provideWingsRecruitMessageAdapterProvider,
                provideWingsSystemNoticeDataProvider,
                provideBillListProvider,
                provideWalletBillAdapterProvider,
                provideWingsPointListDataProvider,
                provideWingsPointBillAdapterProvider,
                provideWingsGroupRaceAwardAdapterProvider,
                provideWingsMineRaceCenterListAdapterProvider,
                provideWingsMineJoinRaceFatherResultItemProvider,
                provideWingsRaceVideoListProvider,
                provideWingsBillFilterProvider,
                provideWingsRaceVideoListAdapterProvider,
                provideWingsVideoListAdapterProvider));
    // Assigned after the presenter because the presenter does not take them. Any new presenter
    // argument must instead be assigned above the presenter line, or it would be captured as null.
    this.provideWingsTabListProvider =
        DoubleCheck.provider(
            WingsModule_ProvideWingsTabListFactory.create(builder.wingsModule));
    // The tab adapter captures the tab list provider just above. WingsFragment receives both and
    // so sees the same list the adapter was built from.
    this.provideWingsTabAdapterProvider =
        DoubleCheck.provider(
            WingsModule_ProvideWingsTabAdapterFactory.create(
                builder.wingsModule, provideWingsTabListProvider));
    this.provideWingsHomeRecommendTeamListProvider =
        DoubleCheck.provider(
            WingsModule_ProvideWingsHomeRecommendTeamListFactory.create(
                builder.wingsModule));
    // The home recommend team pair follows the same list-then-adapter order, and both go only to
    // WingsHallFragment.
    this.provideWingsHomeRecommendTeamAdapterProvider =
        DoubleCheck.provider(
            WingsModule_ProvideWingsHomeRecommendTeamAdapterFactory.create(
                builder.wingsModule, provideWingsHomeRecommendTeamListProvider));
    // Built once per component from the module alone. Each get() after the first returns the same
    // LayoutManager to whichever fragment asks.
    this.provideLayoutManagerProvider =
        DoubleCheck.provider(
            WingsModule_ProvideLayoutManagerFactory.create(builder.wingsModule));
    // Memoized like the other lists, but its only consumer is WingsPointBillFragment.
    this.provideWingsPointBillListProvider =
        DoubleCheck.provider(
            WingsModule_ProvideWingsPointBillListFactory.create(
                builder.wingsModule));
  }

  /**
   * Each public inject delegates to a private helper of the matching type, and the instance that
   * helper returns is discarded.
   */
  @Override
  public void inject(WingsActivity activity) {
    injectWingsActivity(activity);
  }

  @Override
  public void inject(WingsFragment fragment) {
    injectWingsFragment(fragment);
  }

  @Override
  public void inject(CreateWingsFragment fragment) {
    injectCreateWingsFragment(fragment);
  }

  @Override
  public void inject(JoinWingsFragment fragment) {
    injectJoinWingsFragment(fragment);
  }

  @Override
  public void inject(WingsHallFragment fragment) {
    injectWingsHallFragment(fragment);
  }

  @Override
  public void inject(WingsRaceCenterFragment fragment) {
    injectWingsRaceCenterFragment(fragment);
  }

  @Override
  public void inject(WingsRaceCenterListFragment fragment) {
    injectWingsRaceCenterListFragment(fragment);
  }

  @Override
  public void inject(MineWingsFragment fragment) {
    injectMineWingsFragment(fragment);
  }

  @Override
  public void inject(WingsMemberManageFragment fragment) {
    injectWingsMemberManageFragment(fragment);
  }

  @Override
  public void inject(WingsMemberManageListFragment fragment) {
    injectWingsMemberManageListFragment(fragment);
  }

  @Override
  public void inject(WingsGroupManageListFragment fragment) {
    injectWingsGroupManageListFragment(fragment);
  }

  @Override
  public void inject(WingsGroupApplyListFragment fragment) {
    injectWingsGroupApplyListFragment(fragment);
  }

  @Override
  public void inject(WingsGroupInviteUserFragment fragment) {
    injectWingsGroupInviteUserFragment(fragment);
  }

  @Override
  public void inject(WingsMineRaceFragment fragment) {
    injectWingsMineRaceFragment(fragment);
  }

  @Override
  public void inject(WingsRaceHoldFragment fragment) {
    injectWingsRaceHoldFragment(fragment);
  }

  @Override
  public void inject(WingsCreateWingsFragment fragment) {
    injectWingsCreateWingsFragment(fragment);
  }

  @Override
  public void inject(WingsRaceAwardListFragment fragment) {
    injectWingsRaceAwardListFragment(fragment);
  }

  @Override
  public void inject(WingsRankingListFragment fragment) {
    injectWingsRankingListFragment(fragment);
  }

  @Override
  public void inject(WingsRankChildFragment fragment) {
    injectWingsRankChildFragment(fragment);
  }

  @Override
  public void inject(WingsRaceResultFragment fragment) {
    injectWingsRaceResultFragment(fragment);
  }

  @Override
  public void inject(WingsRaceDetailFragment fragment) {
    injectWingsRaceDetailFragment(fragment);
  }

  @Override
  public void inject(WingsRaceVideoFragment fragment) {
    injectWingsRaceVideoFragment(fragment);
  }

  @Override
  public void inject(WingsTotalListFragment fragment) {
    injectWingsTotalListFragment(fragment);
  }

  @Override
  public void inject(WingsSearchListFragment fragment) {
    injectWingsSearchListFragment(fragment);
  }

  @Override
  public void inject(WingsPersonInfoFragment fragment) {
    injectWingsPersonInfoFragment(fragment);
  }

  @Override
  public void inject(WingsSystemNoticeFragment fragment) {
    injectWingsSystemNoticeFragment(fragment);
  }

  @Override
  public void inject(WingsSystemRecruitFragment fragment) {
    injectWingsSystemRecruitFragment(fragment);
  }

  @Override
  public void inject(WingsWalletBillFragment fragment) {
    injectWingsWalletBillFragment(fragment);
  }

  @Override
  public void inject(WingsManageFunctionFragment fragment) {
    injectWingsManageFunctionFragment(fragment);
  }

  @Override
  public void inject(WingsMineRaceListFragment fragment) {
    injectWingsMineRaceListFragment(fragment);
  }

  @Override
  public void inject(WingsPublishReceiverFragment fragment) {
    injectWingsPublishReceiverFragment(fragment);
  }

  @Override
  public void inject(WingsPointBillFragment fragment) {
    injectWingsPointBillFragment(fragment);
  }

  @Override
  public void inject(WingsVideoListFragment fragment) {
    injectWingsVideoListFragment(fragment);
  }

  @Override
  public void inject(WingsHonorFragment fragment) {
    injectWingsHonorFragment(fragment);
  }

  @Override
  public void inject(WingsRaceAwardSearchListFragment fragment) {
    injectWingsRaceAwardSearchListFragment(fragment);
  }

  /**
   * The activity receives only the shared presenter, set through the base activity's injector.
   */
  private WingsActivity injectWingsActivity(WingsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, wingsPresenterProvider.get());
    return instance;
  }

  /**
   * The presenter is set first through the base fragment injector; the tab list and tab adapter,
   * built from that same list, come after it. The same pattern of presenter first, then extra
   * fields, repeats in every fragment helper below.
   */
  private WingsFragment injectWingsFragment(WingsFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, wingsPresenterProvider.get());
    WingsFragment_MembersInjector.injectWingsTabList(
        instance, provideWingsTabListProvider.get());
    WingsFragment_MembersInjector.injectWingsTabAdapter(
        instance, provideWingsTabAdapterProvider.get());
    return instance;
  }

  private CreateWingsFragment injectCreateWingsFragment(CreateWingsFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, wingsPresenterProvider.get());
    return instance;
  }

  private JoinWingsFragment injectJoinWingsFragment(JoinWingsFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, wingsPresenterProvider.get());
    return instance;
  }

  /**
   * The hall fragment gets the recommend team list and the adapter built over it, so items it adds
   * to that list are the ones the adapter was given.
   */
  private WingsHallFragment injectWingsHallFragment(WingsHallFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, wingsPresenterProvider.get());
    WingsHallFragment_MembersInjector.injectRecommendWingsList(
        instance, provideWingsHomeRecommendTeamListProvider.get());
    WingsHallFragment_MembersInjector.injectMWingsHomeRecommendTeamAdapter(
        instance, provideWingsHomeRecommendTeamAdapterProvider.get());
    return instance;
  }

  /**
   * This fragment gets the race-center adapter but not its list. The list behind that adapter is
   * the one WingsRaceCenterListFragment and the presenter hold.
   */
  private WingsRaceCenterFragment injectWingsRaceCenterFragment(
      WingsRaceCenterFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, wingsPresenterProvider.get());
    WingsRaceCenterFragment_MembersInjector.injectMWingsRaceCenterListAdapter(
        instance, provideWingsRaceCenterListAdapterProvider.get());
    return instance;
  }

  /**
   * Receives the race list and its adapter as a pair. It also receives the group manage list,
   * which it shares with WingsGroupManageListFragment and WingsMineRaceListFragment.
   */
  private WingsRaceCenterListFragment injectWingsRaceCenterListFragment(
      WingsRaceCenterListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, wingsPresenterProvider.get());
    WingsRaceCenterListFragment_MembersInjector.injectRaceMultiList(
        instance, provideWingsRaceFatherListProvider.get());
    WingsRaceCenterListFragment_MembersInjector.injectMWingsRaceCenterListAdapter(
        instance, provideWingsRaceCenterListAdapterProvider.get());
    WingsRaceCenterListFragment_MembersInjector.injectGroupList(
        instance, provideWingsGroupManageListProvider.get());
    return instance;
  }

  /**
   * Receives the subsidize type list, the same instance the presenter was given.
   */
  private MineWingsFragment injectMineWingsFragment(MineWingsFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, wingsPresenterProvider.get());
    MineWingsFragment_MembersInjector.injectWingsSubsidizeTypeList(
        instance, provideWingsSubsidizeTypeListProvider.get());
    return instance;
  }

  /**
   * This fragment and several below (mine race, race hold, create, ranking list, person info,
   * manage function, publish receiver, honor) receive only the shared presenter.
   */
  private WingsMemberManageFragment injectWingsMemberManageFragment(
      WingsMemberManageFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, wingsPresenterProvider.get());
    return instance;
  }

  /**
   * Layout manager, member list and member adapter. The adapter was built over this same member
   * list.
   */
  private WingsMemberManageListFragment injectWingsMemberManageListFragment(
      WingsMemberManageListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, wingsPresenterProvider.get());
    WingsMemberManageListFragment_MembersInjector.injectLayoutManager(
        instance, provideLayoutManagerProvider.get());
    WingsMemberManageListFragment_MembersInjector.injectMemberList(
        instance, provideWingsMemberManageListProvider.get());
    WingsMemberManageListFragment_MembersInjector.injectMWingsMemberManageListAdapter(
        instance, provideWingsMemberManageListAdapterProvider.get());
    return instance;
  }

  /**
   * Group list and group manage adapter form a matching pair; the LayoutManager is the
   * component-wide instance.
   */
  private WingsGroupManageListFragment injectWingsGroupManageListFragment(
      WingsGroupManageListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, wingsPresenterProvider.get());
    WingsGroupManageListFragment_MembersInjector.injectLayoutManager(
        instance, provideLayoutManagerProvider.get());
    WingsGroupManageListFragment_MembersInjector.injectGroupList(
        instance, provideWingsGroupManageListProvider.get());
    WingsGroupManageListFragment_MembersInjector.injectMWingsGroupManageListAdapter(
        instance, provideWingsGroupManageListAdapterProvider.get());
    return instance;
  }

  /**
   * The apply-user adapter was built from the user apply list injected just before it.
   */
  private WingsGroupApplyListFragment injectWingsGroupApplyListFragment(
      WingsGroupApplyListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, wingsPresenterProvider.get());
    WingsGroupApplyListFragment_MembersInjector.injectLayoutManager(
        instance, provideLayoutManagerProvider.get());
    WingsGroupApplyListFragment_MembersInjector.injectUserList(
        instance, provideWingsGroupUserApplyListProvider.get());
    WingsGroupApplyListFragment_MembersInjector.injectMWingsGroupApplyUserListAdapter(
        instance, provideWingsGroupApplyUserListAdapterProvider.get());
    return instance;
  }

  /**
   * The invite fragment's list is the member manage list. Its adapter, the group invite adapter,
   * was built from that same list.
   */
  private WingsGroupInviteUserFragment injectWingsGroupInviteUserFragment(
      WingsGroupInviteUserFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, wingsPresenterProvider.get());
    WingsGroupInviteUserFragment_MembersInjector.injectLayoutManager(
        instance, provideLayoutManagerProvider.get());
    WingsGroupInviteUserFragment_MembersInjector.injectMemberList(
        instance, provideWingsMemberManageListProvider.get());
    WingsGroupInviteUserFragment_MembersInjector
        .injectMWingsGroupInviteListAdapter(
            instance, provideWingsGroupInviteListAdapterProvider.get());
    return instance;
  }

  private WingsMineRaceFragment injectWingsMineRaceFragment(
      WingsMineRaceFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, wingsPresenterProvider.get());
    return instance;
  }

  private WingsRaceHoldFragment injectWingsRaceHoldFragment(
      WingsRaceHoldFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, wingsPresenterProvider.get());
    return instance;
  }

  private WingsCreateWingsFragment injectWingsCreateWingsFragment(
      WingsCreateWingsFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, wingsPresenterProvider.get());
    return instance;
  }

  /**
   * The setter named injectMWingsGroupManageListAdapter receives the group race award adapter,
   * whose list is the member manage list injected just above.
   */
  private WingsRaceAwardListFragment injectWingsRaceAwardListFragment(
      WingsRaceAwardListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, wingsPresenterProvider.get());
    WingsRaceAwardListFragment_MembersInjector.injectLayoutManager(
        instance, provideLayoutManagerProvider.get());
    WingsRaceAwardListFragment_MembersInjector.injectMemberList(
        instance, provideWingsMemberManageListProvider.get());
    WingsRaceAwardListFragment_MembersInjector
        .injectMWingsGroupManageListAdapter(
            instance, provideWingsGroupRaceAwardAdapterProvider.get());
    return instance;
  }

  private WingsRankingListFragment injectWingsRankingListFragment(
      WingsRankingListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, wingsPresenterProvider.get());
    return instance;
  }

  /**
   * Rank list and rank adapter match: the adapter factory captured the provider that supplies this
   * list.
   */
  private WingsRankChildFragment injectWingsRankChildFragment(
      WingsRankChildFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, wingsPresenterProvider.get());
    WingsRankChildFragment_MembersInjector.injectLayoutManager(
        instance, provideLayoutManagerProvider.get());
    WingsRankChildFragment_MembersInjector.injectRankList(
        instance, provideWingsRankListDataProvider.get());
    WingsRankChildFragment_MembersInjector.injectMWingsRankListAdapter(
        instance, provideWingsRankChildAdapterProvider.get());
    return instance;
  }

  /**
   * The race result list injected here is also the list behind WingsResultListAdapter and the
   * presenter's copy.
   */
  private WingsRaceResultFragment injectWingsRaceResultFragment(
      WingsRaceResultFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, wingsPresenterProvider.get());
    WingsRaceResultFragment_MembersInjector.injectLayoutManager(
        instance, provideLayoutManagerProvider.get());
    WingsRaceResultFragment_MembersInjector.injectRaceResultList(
        instance, provideWingsRaceFatherResultListProvider.get());
    WingsRaceResultFragment_MembersInjector.injectMWingsResultListAdapter(
        instance, provideWingsResultListAdapterProvider.get());
    return instance;
  }

  /**
   * Apart from the presenter, only the shared LayoutManager is injected here.
   */
  private WingsRaceDetailFragment injectWingsRaceDetailFragment(
      WingsRaceDetailFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, wingsPresenterProvider.get());
    WingsRaceDetailFragment_MembersInjector.injectLayoutManager(
        instance, provideLayoutManagerProvider.get());
    return instance;
  }

  /**
   * The race video fragment and WingsVideoListFragment receive the same video list but different
   * adapter types over it.
   */
  private WingsRaceVideoFragment injectWingsRaceVideoFragment(
      WingsRaceVideoFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, wingsPresenterProvider.get());
    WingsRaceVideoFragment_MembersInjector.injectLayoutManager(
        instance, provideLayoutManagerProvider.get());
    WingsRaceVideoFragment_MembersInjector.injectMVideoList(
        instance, provideWingsRaceVideoListProvider.get());
    WingsRaceVideoFragment_MembersInjector.injectMWingsRaceVideoListAdapter(
        instance, provideWingsRaceVideoListAdapterProvider.get());
    return instance;
  }

  /**
   * The total list fragment and the search list fragment both get the same total list and the same
   * adapter, so results loaded into one show in the other within a component.
   */
  private WingsTotalListFragment injectWingsTotalListFragment(
      WingsTotalListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, wingsPresenterProvider.get());
    WingsTotalListFragment_MembersInjector.injectMWingsTotalList(
        instance, provideWingsTotalListProvider.get());
    WingsTotalListFragment_MembersInjector.injectMWingsTotalListAdapter(
        instance, provideWingsTotalListAdapterProvider.get());
    WingsTotalListFragment_MembersInjector.injectLayoutManager(
        instance, provideLayoutManagerProvider.get());
    return instance;
  }

  /**
   * Identical fields to WingsTotalListFragment: both fragments resolve the same memoized list,
   * adapter and LayoutManager.
   */
  private WingsSearchListFragment injectWingsSearchListFragment(
      WingsSearchListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, wingsPresenterProvider.get());
    WingsSearchListFragment_MembersInjector.injectMWingsTotalList(
        instance, provideWingsTotalListProvider.get());
    WingsSearchListFragment_MembersInjector.injectMWingsTotalListAdapter(
        instance, provideWingsTotalListAdapterProvider.get());
    WingsSearchListFragment_MembersInjector.injectLayoutManager(
        instance, provideLayoutManagerProvider.get());
    return instance;
  }

  private WingsPersonInfoFragment injectWingsPersonInfoFragment(
      WingsPersonInfoFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, wingsPresenterProvider.get());
    return instance;
  }

  /**
   * The setter named injectMSystemOrderMessageAdapter receives the system message adapter. The
   * notice data is the list shared with the recruit fragment.
   */
  private WingsSystemNoticeFragment injectWingsSystemNoticeFragment(
      WingsSystemNoticeFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, wingsPresenterProvider.get());
    WingsSystemNoticeFragment_MembersInjector.injectMSystemOrderMessageAdapter(
        instance, provideWingsSystemMessageAdapterProvider.get());
    WingsSystemNoticeFragment_MembersInjector.injectWingsSystemNoticeData(
        instance, provideWingsSystemNoticeDataProvider.get());
    return instance;
  }

  /**
   * Same setter names as the notice fragment, but the adapter here is the recruit message adapter.
   * Both are built over one shared notice list.
   */
  private WingsSystemRecruitFragment injectWingsSystemRecruitFragment(
      WingsSystemRecruitFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, wingsPresenterProvider.get());
    WingsSystemRecruitFragment_MembersInjector.injectMSystemOrderMessageAdapter(
        instance, provideWingsRecruitMessageAdapterProvider.get());
    WingsSystemRecruitFragment_MembersInjector.injectWingsSystemNoticeData(
        instance, provideWingsSystemNoticeDataProvider.get());
    return instance;
  }

  /**
   * Receives the bill filter list and the wallet bill adapter. The bill list behind that adapter
   * is reachable here only through the presenter or the adapter.
   */
  private WingsWalletBillFragment injectWingsWalletBillFragment(
      WingsWalletBillFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, wingsPresenterProvider.get());
    WingsWalletBillFragment_MembersInjector.injectWingsBillFilterList(
        instance, provideWingsBillFilterProvider.get());
    WingsWalletBillFragment_MembersInjector.injectWingsBillAdapter(
        instance, provideWalletBillAdapterProvider.get());
    return instance;
  }

  private WingsManageFunctionFragment injectWingsManageFunctionFragment(
      WingsManageFunctionFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, wingsPresenterProvider.get());
    return instance;
  }

  /**
   * The setter named injectMWingsRaceCenterListAdapter receives a WingsMineRaceCenterListAdapter,
   * built over the mine join race result items injected just before it.
   */
  private WingsMineRaceListFragment injectWingsMineRaceListFragment(
      WingsMineRaceListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, wingsPresenterProvider.get());
    WingsMineRaceListFragment_MembersInjector.injectMWingsMineJoinRaceFatherResultItem(
        instance, provideWingsMineJoinRaceFatherResultItemProvider.get());
    WingsMineRaceListFragment_MembersInjector.injectMWingsRaceCenterListAdapter(
        instance, provideWingsMineRaceCenterListAdapterProvider.get());
    WingsMineRaceListFragment_MembersInjector.injectGroupList(
        instance, provideWingsGroupManageListProvider.get());
    return instance;
  }

  private WingsPublishReceiverFragment injectWingsPublishReceiverFragment(
      WingsPublishReceiverFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, wingsPresenterProvider.get());
    return instance;
  }

  /**
   * injectRvPointList receives the point list data that backs the point adapter.
   * injectWingsPointBillList receives a separate point bill list that no adapter here uses. The
   * filter list is the one shared with the wallet bill fragment.
   */
  private WingsPointBillFragment injectWingsPointBillFragment(
      WingsPointBillFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, wingsPresenterProvider.get());
    WingsPointBillFragment_MembersInjector.injectRvPointList(
        instance, provideWingsPointListDataProvider.get());
    WingsPointBillFragment_MembersInjector.injectWingsPointBillList(
        instance, provideWingsPointBillListProvider.get());
    WingsPointBillFragment_MembersInjector.injectWingsPointAdapter(
        instance, provideWingsPointBillAdapterProvider.get());
    WingsPointBillFragment_MembersInjector.injectWingsBillFilterList(
        instance, provideWingsBillFilterProvider.get());
    return instance;
  }

  /**
   * The video list here is the same ArrayList WingsRaceVideoFragment holds. The adapter is
   * WingsVideoListAdapter, not the race video one.
   */
  private WingsVideoListFragment injectWingsVideoListFragment(
      WingsVideoListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, wingsPresenterProvider.get());
    WingsVideoListFragment_MembersInjector.injectLayoutManager(
        instance, provideLayoutManagerProvider.get());
    WingsVideoListFragment_MembersInjector.injectMVideoList(
        instance, provideWingsRaceVideoListProvider.get());
    WingsVideoListFragment_MembersInjector.injectMWingsVideoListAdapter(
        instance, provideWingsVideoListAdapterProvider.get());
    return instance;
  }

  private WingsHonorFragment injectWingsHonorFragment(WingsHonorFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, wingsPresenterProvider.get());
    return instance;
  }

  /**
   * Receives the LayoutManager and the shared member list but no adapter. Any changes it makes to
   * the list are seen by the three adapters built over it.
   */
  private WingsRaceAwardSearchListFragment injectWingsRaceAwardSearchListFragment(
      WingsRaceAwardSearchListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, wingsPresenterProvider.get());
    WingsRaceAwardSearchListFragment_MembersInjector.injectLayoutManager(
        instance, provideLayoutManagerProvider.get());
    WingsRaceAwardSearchListFragment_MembersInjector.injectMemberList(
        instance, provideWingsMemberManageListProvider.get());
    return instance;
  }

  /**
   * Collects the two required dependencies. Setting either one again replaces the earlier value,
   * and only the last values reach the component.
   */
  public static final class Builder {
    private WingsModule wingsModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both fields are checked here, not in the setters, because a setter can only reject null and
     * cannot notice that it was never called.
     */
    public WingsComponent build() {
      // Example: builder().appComponent(c).build() reaches this check and throws
      // IllegalStateException naming WingsModule, before any provider is created.
      if (wingsModule == null) {
        throw new IllegalStateException(WingsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWingsComponent(this);
    }

    /**
     * Rejects null immediately with a NullPointerException, so a null module fails at the call
     * site rather than later inside a provider.
     */
    public Builder wingsModule(WingsModule wingsModule) {
      this.wingsModule = Preconditions.checkNotNull(wingsModule);
      return this;
    }

    /**
     * Same null rejection as wingsModule(...). The component keeps the AppComponent and reads from
     * it lazily through the provider classes below.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each of these adapter classes turns one AppComponent accessor into a Provider. It calls the
   * accessor on every get(), with no caching of its own.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * A null from the AppComponent is turned into a NullPointerException with this message. The
     * failure appears on the first get(), typically while the model or presenter is being built,
     * not when the component is constructed.
     */
    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds only the WingsModel factory, so it is read once per component, when WingsModel is first
   * built.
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
   * Feeds both WingsModel and WingsPresenter, so the AppComponent's application() is read when
   * each of them is first built.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read by the presenter factory only. The error handler the presenter gets is whatever the
   * AppComponent returns at that moment.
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
   * Read by the presenter factory only. Each get() returns the AppComponent's current image loader
   * after a null check.
   */
  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read by the presenter factory only. Like the other adapters, it rejects a null app manager
   * with a NullPointerException.
   */
  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
