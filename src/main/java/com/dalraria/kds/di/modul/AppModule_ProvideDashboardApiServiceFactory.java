/*
 * Turns a Retrofit instance from its provider into a DashboardApiService by calling
 * AppModule.INSTANCE.provideDashboardApiService on each get. Nothing is cached here, so every get
 * asks both the provider and the module again.
 */
package com.dalraria.kds.di.modul;

import com.dalraria.kds.data.api.DashboardApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideDashboardApiServiceFactory implements Factory<DashboardApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideDashboardApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DashboardApiService get() {
    return provideDashboardApiService(retrofitProvider.get());
  }

  public static AppModule_ProvideDashboardApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideDashboardApiServiceFactory(retrofitProvider);
  }

  public static DashboardApiService provideDashboardApiService(Retrofit retrofit) {
    // A null from the module becomes a NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDashboardApiService(retrofit));
  }
}
