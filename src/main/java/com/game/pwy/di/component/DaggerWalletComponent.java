/*
 * Builds the object graph for the wallet screens and injects it into WalletActivity and its
 * fragments. A caller sets an AppComponent and a WalletModule on the Builder. build() checks both,
 * then initialize() wires the providers in dependency order. App-wide services are read on demand
 * from the AppComponent. Module-made lists and adapters, the model and the presenter are wrapped
 * in DoubleCheck, so each is created once per component. Each inject call hands the target the
 * shared presenter plus whichever lists and adapters that screen declares, so screens injected by
 * one component hold the same objects as each other and as the presenter.
 */
package com.game.pwy.di.component;

import android.app.Application;

import com.game.pwy.di.module.WalletModule;
import com.game.pwy.di.module.WalletModule_ProvideAmountListFactory;
import com.game.pwy.di.module.WalletModule_ProvideBillListFactory;
import com.game.pwy.di.module.WalletModule_ProvideNowOrderListFactory;
import com.game.pwy.di.module.WalletModule_ProvideOrderCenterAdapterFactory;
import com.game.pwy.di.module.WalletModule_ProvideOrderListFactory;
import com.game.pwy.di.module.WalletModule_ProvideOrderNowCenterAdapterFactory;
import com.game.pwy.di.module.WalletModule_ProvideOrderSaveAdapterFactory;
import com.game.pwy.di.module.WalletModule_ProvideRechargeAmountAdapterFactory;
import com.game.pwy.di.module.WalletModule_ProvideSaveListFactory;
import com.game.pwy.di.module.WalletModule_ProvideWalletBillAdapterFactory;
import com.game.pwy.di.module.WalletModule_ProvideWalletBillListFactory;
import com.game.pwy.di.module.WalletModule_ProvideWalletFilterTypeFactory;
import com.game.pwy.di.module.WalletModule_ProvideWalletModelFactory;
import com.game.pwy.di.module.WalletModule_ProvideWalletViewFactory;
import com.game.pwy.http.entity.result.OrderCenterListResult;
import com.game.pwy.http.entity.result.OrderNowCenterListResult;
import com.game.pwy.http.entity.result.OrderSaveListResult;
import com.game.pwy.http.entity.result.RechargeAmountResult;
import com.game.pwy.http.entity.result.WalletBillDetailResult;
import com.game.pwy.http.entity.result.WalletBillFilterData;
import com.game.pwy.http.entity.result.WalletBillListData;
import com.game.pwy.mvp.contract.WalletContract;
import com.game.pwy.mvp.model.WalletModel;
import com.game.pwy.mvp.model.WalletModel_Factory;
import com.game.pwy.mvp.presenter.WalletPresenter;
import com.game.pwy.mvp.presenter.WalletPresenter_Factory;
import com.game.pwy.mvp.ui.activity.WalletActivity;
import com.game.pwy.mvp.ui.adapter.OrderCenterAdapter;
import com.game.pwy.mvp.ui.adapter.OrderNowCenterAdapter;
import com.game.pwy.mvp.ui.adapter.OrderSaveAdapter;
import com.game.pwy.mvp.ui.adapter.RechargeAmountAdapter;
import com.game.pwy.mvp.ui.adapter.WalletBillAdapter;
import com.game.pwy.mvp.ui.fragment.IncomeFragment;
import com.game.pwy.mvp.ui.fragment.OrderCenterListFragment;
import com.game.pwy.mvp.ui.fragment.OrderCenterListFragment_MembersInjector;
import com.game.pwy.mvp.ui.fragment.OrderDetailFragment;
import com.game.pwy.mvp.ui.fragment.OrderSaveListFragment;
import com.game.pwy.mvp.ui.fragment.OrderSaveListFragment_MembersInjector;
import com.game.pwy.mvp.ui.fragment.RechargeFragment;
import com.game.pwy.mvp.ui.fragment.RechargeFragment_MembersInjector;
import com.game.pwy.mvp.ui.fragment.WalletBillFragment;
import com.game.pwy.mvp.ui.fragment.WalletBillFragment_MembersInjector;
import com.game.pwy.mvp.ui.fragment.WithDrawFragment;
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
 * The constructor is private, so instances only come from Builder.build(), which guarantees both
 * inputs are non-null before initialize() runs.
 */
public final class DaggerWalletComponent implements WalletComponent {

    /**
     * Cached contract-level model, produced by the module from the concrete model that
     * walletModelProvider creates.
     */
    private Provider<WalletContract.Model> provideWalletModelProvider;

    private Provider<WalletModel> walletModelProvider;

    /**
     * Not cached: each get() asks the AppComponent again, but it is only read when a
     * DoubleCheck-wrapped factory first builds the object that needs it.
     */
    private RepositoryManagerProvider repositoryManagerProvider;

    private GsonProvider gsonProvider;

    private ApplicationProvider applicationProvider;

    private Provider<WalletContract.View> provideWalletViewProvider;

    /**
     * The one presenter handed to every screen this component injects; it is not constructed until
     * the first get(), which comes from the first inject call.
     */
    private Provider<WalletPresenter> walletPresenterProvider;

    private RxErrorHandlerProvider rxErrorHandlerProvider;

    private ImageLoaderProvider imageLoaderProvider;

    private AppManagerProvider appManagerProvider;

    /**
     * One cached order list: the same provider goes to OrderCenterAdapter's factory and to the
     * presenter's factory, and its instance is injected into OrderCenterListFragment.
     */
    private Provider<ArrayList<OrderCenterListResult>> provideOrderListProvider;

    private Provider<OrderCenterAdapter> provideOrderCenterAdapterProvider;

    private Provider<ArrayList<OrderNowCenterListResult>> provideNowOrderListProvider;

    private Provider<OrderNowCenterAdapter> provideOrderNowCenterAdapterProvider;

    private Provider<ArrayList<OrderSaveListResult>> provideSaveListProvider;

    private Provider<OrderSaveAdapter> provideOrderSaveAdapterProvider;

    /**
     * Bill list given to WalletBillAdapter's factory and the presenter; WalletBillFragment
     * receives it as its RvBilList field, separately from provideWalletBillListProvider.
     */
    private Provider<ArrayList<WalletBillListData>> provideBillListProvider;

    private Provider<ArrayList<WalletBillFilterData>> provideWalletFilterTypeProvider;

    private Provider<WalletBillAdapter> provideWalletBillAdapterProvider;

    private Provider<ArrayList<RechargeAmountResult>> provideAmountListProvider;

    private Provider<RechargeAmountAdapter> provideRechargeAmountAdapterProvider;

    /**
     * A different list type from provideBillListProvider; only WalletBillFragment receives it, and
     * no other provider in this graph depends on it.
     */
    private Provider<ArrayList<WalletBillDetailResult>> provideWalletBillListProvider;

    private DaggerWalletComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each create() captures the provider objects passed to it at that moment, so a
     * field read here before it is assigned would hand the factory null. Dependencies are
     * therefore assigned first, e.g. walletModelProvider before provideWalletModelProvider, and
     * walletPresenterProvider after all of its inputs.
     */
    private void initialize(final Builder builder) {

        // build() already rejected a null appComponent, so these adapters always wrap a real
        // component.
        this.repositoryManagerProvider =
                new RepositoryManagerProvider(builder.appComponent);

        this.gsonProvider = new GsonProvider(builder.appComponent);

        this.applicationProvider = new ApplicationProvider(builder.appComponent);

        // DoubleCheck memoizes the factory, so the repository manager, Gson and Application are
        // fetched only once, when the model is first requested, and later gets return that same
        // model.
        this.walletModelProvider =
                DoubleCheck.provider(
                        WalletModel_Factory.create(
                                repositoryManagerProvider,
                                gsonProvider,
                                applicationProvider));

        this.provideWalletModelProvider =
                DoubleCheck.provider(
                        WalletModule_ProvideWalletModelFactory.create(
                                builder.walletModule, walletModelProvider));

        // The view is supplied by the module alone, with no other providers as input.
        this.provideWalletViewProvider =
                DoubleCheck.provider(
                        WalletModule_ProvideWalletViewFactory.create(builder.walletModule));

        // Like the other AppComponent adapters, these are uncached, and here only the presenter
        // factory consumes them.
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

        this.appManagerProvider = new AppManagerProvider(builder.appComponent);

        this.provideOrderListProvider =
                DoubleCheck.provider(
                        WalletModule_ProvideOrderListFactory.create(builder.walletModule));

        // Takes the cached list provider rather than a fresh list, so the adapter's factory works
        // from the same list object that OrderCenterListFragment is injected with.
        this.provideOrderCenterAdapterProvider =
                DoubleCheck.provider(
                        WalletModule_ProvideOrderCenterAdapterFactory.create(
                                builder.walletModule, provideOrderListProvider));

        this.provideNowOrderListProvider =
                DoubleCheck.provider(
                        WalletModule_ProvideNowOrderListFactory.create(builder.walletModule));

        this.provideOrderNowCenterAdapterProvider =
                DoubleCheck.provider(
                        WalletModule_ProvideOrderNowCenterAdapterFactory.create(
                                builder.walletModule, provideNowOrderListProvider));

        this.provideSaveListProvider =
                DoubleCheck.provider(
                        WalletModule_ProvideSaveListFactory.create(builder.walletModule));

        this.provideOrderSaveAdapterProvider =
                DoubleCheck.provider(
                        WalletModule_ProvideOrderSaveAdapterFactory.create(
                                builder.walletModule, provideSaveListProvider));

        this.provideBillListProvider =
                DoubleCheck.provider(
                        WalletModule_ProvideBillListFactory.create(builder.walletModule));

        this.provideWalletFilterTypeProvider =
                DoubleCheck.provider(
                        WalletModule_ProvideWalletFilterTypeFactory.create(builder.walletModule));

        this.provideWalletBillAdapterProvider =
                DoubleCheck.provider(
                        WalletModule_ProvideWalletBillAdapterFactory.create(
                                builder.walletModule, provideBillListProvider));

        // Only providers are passed here, not values, and DoubleCheck defers the factory, so
        // nothing in this graph is built until an inject call first asks for the presenter.
        this.walletPresenterProvider =
                DoubleCheck.provider(
                        WalletPresenter_Factory.create(
                                provideWalletModelProvider,
                                provideWalletViewProvider,
                                rxErrorHandlerProvider,
                                applicationProvider,
                                imageLoaderProvider,
                                appManagerProvider,
                                provideOrderListProvider,
                                provideOrderCenterAdapterProvider,
                                provideNowOrderListProvider,
                                provideOrderNowCenterAdapterProvider,
                                provideSaveListProvider,
                                provideOrderSaveAdapterProvider,
                                provideBillListProvider,
                                provideWalletFilterTypeProvider,
                                provideWalletBillAdapterProvider));

        // The presenter does not take these; only RechargeFragment receives the amount list and
        // its adapter.
        this.provideAmountListProvider =
                DoubleCheck.provider(
                        WalletModule_ProvideAmountListFactory.create(builder.walletModule));

        this.provideRechargeAmountAdapterProvider =
                DoubleCheck.provider(
                        WalletModule_ProvideRechargeAmountAdapterFactory.create(
                                builder.walletModule, provideAmountListProvider));

        // Consumed only by injectWalletBillFragment.
        this.provideWalletBillListProvider =
                DoubleCheck.provider(
                        WalletModule_ProvideWalletBillListFactory.create(builder.walletModule));
    }

    /**
     * Each public inject delegates to a private helper that returns the instance; the return value
     * is dropped here.
     */
    @Override
    public void inject(WalletActivity walletActivity) {
        injectWalletActivity(walletActivity);
    }

    @Override
    public void inject(RechargeFragment rechargeFragment) {
        injectRechargeFragment(rechargeFragment);
    }

    @Override
    public void inject(WalletBillFragment walletBillFragment) {
        injectWalletBillFragment(walletBillFragment);
    }

    @Override
    public void inject(IncomeFragment incomeFragment) {
        injectIncomeFragment(incomeFragment);
    }

    @Override
    public void inject(OrderCenterListFragment orderCenterListFragment) {
        injectOrderCenterListFragment(orderCenterListFragment);
    }

    @Override
    public void inject(OrderSaveListFragment orderSaveListFragment) {
        injectOrderSaveListFragment(orderSaveListFragment);
    }

    @Override
    public void inject(OrderDetailFragment orderDetailFragment) {
        injectOrderDetailFragment(orderDetailFragment);
    }

    @Override
    public void inject(WithDrawFragment withDrawFragment) {
        injectWithDrawFragment(withDrawFragment);
    }

    /**
     * Only the presenter field declared on the base activity is set; on a fresh component this
     * call also triggers building the presenter and everything it depends on.
     */
    private WalletActivity injectWalletActivity(WalletActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, walletPresenterProvider.get());
        return instance;
    }

    /**
     * The adapter's factory receives the same cached amount list that is injected into the
     * fragment, so both refer to one list object.
     */
    private RechargeFragment injectRechargeFragment(RechargeFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, walletPresenterProvider.get());
        RechargeFragment_MembersInjector.injectAmountList(
                instance, provideAmountListProvider.get());
        RechargeFragment_MembersInjector.injectRechargeAmountAdapter(
                instance, provideRechargeAmountAdapterProvider.get());
        return instance;
    }

    /**
     * Receives two distinct lists: WalletBillList from provideWalletBillListProvider, and
     * RvBilList from provideBillListProvider, which is also the list provider the bill adapter's
     * factory and the presenter were given.
     */
    private WalletBillFragment injectWalletBillFragment(WalletBillFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, walletPresenterProvider.get());
        WalletBillFragment_MembersInjector.injectWalletBillList(
                instance, provideWalletBillListProvider.get());
        WalletBillFragment_MembersInjector.injectRvBilList(instance, provideBillListProvider.get());
        WalletBillFragment_MembersInjector.injectWalletBillAdapter(
                instance, provideWalletBillAdapterProvider.get());
        WalletBillFragment_MembersInjector.injectWalletBillFilterList(
                instance, provideWalletFilterTypeProvider.get());
        return instance;
    }

    private IncomeFragment injectIncomeFragment(IncomeFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, walletPresenterProvider.get());
        return instance;
    }

    /**
     * Both list and adapter pairs are injected. The lists are the same cached instances the
     * presenter factory was given, so fragment and presenter hold one copy of each.
     */
    private OrderCenterListFragment injectOrderCenterListFragment(
            OrderCenterListFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, walletPresenterProvider.get());
        OrderCenterListFragment_MembersInjector.injectOrderList(
                instance, provideOrderListProvider.get());
        OrderCenterListFragment_MembersInjector.injectOrderCenterAdapter(
                instance, provideOrderCenterAdapterProvider.get());
        OrderCenterListFragment_MembersInjector.injectOrderNowList(
                instance, provideNowOrderListProvider.get());
        OrderCenterListFragment_MembersInjector.injectOrderNowBowCenterAdapter(
                instance, provideOrderNowCenterAdapterProvider.get());
        return instance;
    }

    /**
     * The saved-order list and adapter come from the same cached providers the presenter was built
     * with.
     */
    private OrderSaveListFragment injectOrderSaveListFragment(OrderSaveListFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, walletPresenterProvider.get());
        OrderSaveListFragment_MembersInjector.injectOrderSaveList(
                instance, provideSaveListProvider.get());
        OrderSaveListFragment_MembersInjector.injectOrderSaveAdapter(
                instance, provideOrderSaveAdapterProvider.get());
        return instance;
    }

    /**
     * Like IncomeFragment and WithDrawFragment, this screen gets only the shared presenter.
     */
    private OrderDetailFragment injectOrderDetailFragment(OrderDetailFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, walletPresenterProvider.get());
        return instance;
    }

    private WithDrawFragment injectWithDrawFragment(WithDrawFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, walletPresenterProvider.get());
        return instance;
    }

    /**
     * Both setters must be called before build(). Passing null to either throws at once from
     * checkNotNull, not later at build().
     */
    public static final class Builder {
        private WalletModule walletModule;

        private AppComponent appComponent;

        private Builder() {}

        /**
         * Example: builder().appComponent(c).build() with no walletModule throws
         * IllegalStateException whose message is WalletModule's canonical name followed by " must
         * be set"; the appComponent check is reached only once walletModule is present.
         */
        public WalletComponent build() {
            if (walletModule == null) {
                throw new IllegalStateException(
                        WalletModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerWalletComponent(this);
        }

        /**
         * Returns this for chaining; a second call replaces the earlier module.
         */
        public Builder walletModule(WalletModule walletModule) {
            this.walletModule = Preconditions.checkNotNull(walletModule);
            return this;
        }

        /**
         * The component is captured by the adapter providers in initialize(), so it must stay
         * valid for the life of this component.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Adapts AppComponent.repositoryManager() to a Provider. Like the sibling adapters below, it
     * caches nothing, so each get() queries the AppComponent again.
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * A null from the AppComponent becomes a NullPointerException with this message instead of
         * flowing into the model.
         */
        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(
                    appComponent.repositoryManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Gson for WalletModel; read only when the cached model is first created.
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
     * Used by both the model and presenter factories; each of those cached objects reads it once,
     * when it is built.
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
     * Only the presenter factory takes this, so with the presenter cached it is read once per
     * component.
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
     * Feeds only the presenter factory; a null image loader fails here with the component-method
     * message.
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
     * Feeds only the presenter factory; like the other adapters, it rejects a null AppManager at
     * get() time.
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
