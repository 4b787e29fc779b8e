/*
 * Builds the application's shared network stack and Context from one AppModule and hands them out
 * through AppComponent's getters. Builder.build() requires the module, then initialize wires the
 * providers in dependency order: the client, Retrofit from the client, APIService from Retrofit,
 * and the Context on its own. Nothing is created until a getter first asks; getAPIService pulls
 * Retrofit, which pulls the client, and each is built once and then reused. A module method that
 * returns null makes its factory throw a NullPointerException instead of handing null on.
 */
package com.bravino.code.di.component;

import android.content.Context;

import com.bravino.code.App;
import com.bravino.code.di.module.AppModule;
import com.bravino.code.http.APIService;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Dagger component for AppComponent, written by hand in the form dagger-compiler 2.11 generates
 * (no annotation processor runs in this build). Each @Singleton binding of AppModule is wrapped in
 * DoubleCheck, so the first get() builds the object and later calls return the same instance.
 * The module factories dagger-compiler would emit as AppModule_Provide*Factory are nested here.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * The Retrofit factory reads this provider, not a client object, so Retrofit and getOkHttpClient
   * end up with the same single client.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<APIService> provideAPIServiceProvider;

  private Provider<Context> provideContextProvider;

  private DaggerAppComponent(Builder builder) {
    // The constructor is private and only build() calls it, and build() has already refused a
    // missing module.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Order matters: each provider must be assigned before it is passed to the next factory.
    // Creating Retrofit first would hand a null client provider to its factory, which fails on the
    // first get().
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(ProvideOkHttpClientFactory.create(builder.appModule));

    this.provideRetrofitProvider =
        DoubleCheck.provider(
            ProvideRetrofitFactory.create(builder.appModule, provideOkHttpClientProvider));

    this.provideAPIServiceProvider =
        DoubleCheck.provider(
            ProvideAPIServiceFactory.create(builder.appModule, provideRetrofitProvider));

    // Context depends on nothing else here; the DoubleCheck wrapper still makes the module's
    // provideContext() run at most once.
    this.provideContextProvider =
        DoubleCheck.provider(ProvideContextFactory.create(builder.appModule));
  }

  /**
   * App has no @Inject members, so injecting it does nothing.
   */
  @Override
  public void inject(App app) {
    MembersInjectors.<App>noOp().injectMembers(app);
  }

  @Override
  public APIService getAPIService() {
    // The first call builds the client, then Retrofit, then the service; every later call returns
    // the cached service.
    return provideAPIServiceProvider.get();
  }

  @Override
  public Retrofit getRetrofit() {
    return provideRetrofitProvider.get();
  }

  @Override
  public OkHttpClient getOkHttpClient() {
    return provideOkHttpClientProvider.get();
  }

  @Override
  public Context getContext() {
    return provideContextProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    /**
     * Throws IllegalStateException when appModule(...) was not called.
     */
    public AppComponent build() {
      // appModule(...) rejects null itself, so a null field here means it was never called.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // A null module fails here with a NullPointerException, before build() is reached.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }

  /**
   * Calls AppModule.provideOkHttpClient().
   */
  private static final class ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
    private final AppModule module;

    ProvideOkHttpClientFactory(AppModule module) {
      assert module != null;
      this.module = module;
    }

    @Override
    public OkHttpClient get() {
      // If this throws, DoubleCheck keeps nothing, so the next get() calls the module method
      // again.
      return Preconditions.checkNotNull(
          module.provideOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
    }

    static Factory<OkHttpClient> create(AppModule module) {
      return new ProvideOkHttpClientFactory(module);
    }
  }

  /**
   * Calls AppModule.provideRetrofit(OkHttpClient).
   */
  private static final class ProvideRetrofitFactory implements Factory<Retrofit> {
    private final AppModule module;

    private final Provider<OkHttpClient> okHttpClientProvider;

    ProvideRetrofitFactory(AppModule module, Provider<OkHttpClient> okHttpClientProvider) {
      assert module != null;
      this.module = module;
      assert okHttpClientProvider != null;
      this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public Retrofit get() {
      // Under DoubleCheck this runs once, so the client is fetched once for the single Retrofit.
      return Preconditions.checkNotNull(
          module.provideRetrofit(okHttpClientProvider.get()),
          "Cannot return null from a non-@Nullable @Provides method");
    }

    static Factory<Retrofit> create(AppModule module, Provider<OkHttpClient> okHttpClientProvider) {
      return new ProvideRetrofitFactory(module, okHttpClientProvider);
    }
  }

  /**
   * Calls AppModule.provideAPIService(Retrofit).
   */
  private static final class ProvideAPIServiceFactory implements Factory<APIService> {
    private final AppModule module;

    private final Provider<Retrofit> retrofitProvider;

    ProvideAPIServiceFactory(AppModule module, Provider<Retrofit> retrofitProvider) {
      assert module != null;
      this.module = module;
      assert retrofitProvider != null;
      this.retrofitProvider = retrofitProvider;
    }

    @Override
    public APIService get() {
      return Preconditions.checkNotNull(
          module.provideAPIService(retrofitProvider.get()),
          "Cannot return null from a non-@Nullable @Provides method");
    }

    static Factory<APIService> create(AppModule module, Provider<Retrofit> retrofitProvider) {
      return new ProvideAPIServiceFactory(module, retrofitProvider);
    }
  }

  /**
   * Calls AppModule.provideContext().
   */
  private static final class ProvideContextFactory implements Factory<Context> {
    private final AppModule module;

    ProvideContextFactory(AppModule module) {
      assert module != null;
      this.module = module;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    static Factory<Context> create(AppModule module) {
      return new ProvideContextFactory(module);
    }
  }
}
