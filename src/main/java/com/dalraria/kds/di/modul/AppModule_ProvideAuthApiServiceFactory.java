/*
 * Dagger factory for AuthApiService. get resolves Retrofit from its provider and hands it to
 * AppModule.provideAuthApiService, which asks Retrofit to build the service. The static create
 * wraps a provider, and the static method can be called without a factory instance.
 */
package com.dalraria.kds.di.modul;

import com.dalraria.kds.data.api.AuthApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Creates the API service from the Retrofit instance supplied on each get.
 */
public final class AppModule_ProvideAuthApiServiceFactory implements Factory<AuthApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideAuthApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthApiService get() {
    return provideAuthApiService(retrofitProvider.get());
  }

  public static AppModule_ProvideAuthApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideAuthApiServiceFactory(retrofitProvider);
  }

  public static AuthApiService provideAuthApiService(Retrofit retrofit) {
    // A null result from the module method is rejected with NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAuthApiService(retrofit));
  }
}
