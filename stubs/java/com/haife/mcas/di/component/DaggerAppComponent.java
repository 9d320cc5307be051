// Stand-in for the "MCAS" MVP framework (com.haife.mcas, an MVPArms-like module), which no registry serves:
// the AppComponent as Dagger 2.19 generates it.
package com.haife.mcas.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.haife.mcas.di.module.GlobalConfigModule;
import com.haife.mcas.http.imageloader.ImageLoader;
import com.haife.mcas.integration.AppManager;
import com.haife.mcas.integration.IRepositoryManager;
import com.haife.mcas.integration.RepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import io.rx_cache2.internal.RxCache;

public final class DaggerAppComponent implements AppComponent {
  private Provider<Application> applicationProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<RxCache> provideRxCacheProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<RxErrorHandler> provideRxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static AppComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final GlobalConfigModule module = builder.globalConfigModule;
    this.applicationProvider = () -> builder.application;
    this.provideGsonProvider = DoubleCheck.provider(module::provideGson);
    this.provideOkHttpClientProvider = DoubleCheck.provider(module::provideOkHttpClient);
    this.provideRetrofitProvider = DoubleCheck.provider(() -> module.provideRetrofit(provideOkHttpClientProvider.get(), provideGsonProvider.get()));
    this.provideRxCacheProvider = DoubleCheck.provider(() -> module.provideRxCache(applicationProvider.get(), provideGsonProvider.get()));
    this.repositoryManagerProvider = DoubleCheck.provider(() -> new RepositoryManager(provideRetrofitProvider.get(), provideRxCacheProvider.get()));
    this.provideRxErrorHandlerProvider = DoubleCheck.provider(() -> module.provideRxErrorHandler(applicationProvider.get()));
    this.imageLoaderProvider = DoubleCheck.provider(ImageLoader::new);
    this.appManagerProvider = DoubleCheck.provider(AppManager::new);
  }

  @Override
  public Application application() {
    return applicationProvider.get();
  }

  @Override
  public IRepositoryManager repositoryManager() {
    return repositoryManagerProvider.get();
  }

  @Override
  public Gson gson() {
    return provideGsonProvider.get();
  }

  @Override
  public RxErrorHandler rxErrorHandler() {
    return provideRxErrorHandlerProvider.get();
  }

  @Override
  public ImageLoader imageLoader() {
    return imageLoaderProvider.get();
  }

  @Override
  public AppManager appManager() {
    return appManagerProvider.get();
  }

  private static final class Builder implements AppComponent.Builder {
    private GlobalConfigModule globalConfigModule;

    private Application application;

    @Override
    public AppComponent.Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent.Builder globalConfigModule(GlobalConfigModule globalConfigModule) {
      this.globalConfigModule = Preconditions.checkNotNull(globalConfigModule);
      return this;
    }

    @Override
    public AppComponent build() {
      if (globalConfigModule == null) {
        throw new IllegalStateException(GlobalConfigModule.class.getCanonicalName() + " must be set");
      }
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }
  }
}
