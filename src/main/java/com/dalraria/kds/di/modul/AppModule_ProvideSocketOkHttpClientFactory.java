/*
 * Supplies the OkHttpClient built by AppModule.INSTANCE.provideSocketOkHttpClient, which takes no
 * inputs, so the factory has no fields and create hands out one shared instance.
 */
package com.dalraria.kds.di.modul;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class AppModule_ProvideSocketOkHttpClientFactory implements Factory<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    return provideSocketOkHttpClient();
  }

  public static AppModule_ProvideSocketOkHttpClientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OkHttpClient provideSocketOkHttpClient() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSocketOkHttpClient());
  }

  /**
   * The holder class is initialized on first access to INSTANCE, which creates the single factory
   * lazily and thread-safely.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvideSocketOkHttpClientFactory INSTANCE = new AppModule_ProvideSocketOkHttpClientFactory();
  }
}
