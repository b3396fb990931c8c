/*
 * Supplies SyncApiService by passing the Retrofit instance from retrofitProvider to
 * AppModule.INSTANCE.provideSyncApiService on every get call, with no caching in this class.
 */
package com.dalraria.kds.di.modul;

import com.dalraria.kds.data.api.SyncApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideSyncApiServiceFactory implements Factory<SyncApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideSyncApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SyncApiService get() {
    return provideSyncApiService(retrofitProvider.get());
  }

  public static AppModule_ProvideSyncApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideSyncApiServiceFactory(retrofitProvider);
  }

  public static SyncApiService provideSyncApiService(Retrofit retrofit) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException, so get
    // never returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSyncApiService(retrofit));
  }
}
