/*
 * Dagger factory for Retrofit. get resolves the auth interceptor and Gson from their providers,
 * passes them to AppModule.provideRetrofit in that order, and rejects a null result. create and
 * the static provideRetrofit let the component build the binding with or without a factory
 * instance.
 */
package com.dalraria.kds.di.modul;

import com.dalraria.kds.data.api.AuthInterceptor;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Resolves the interceptor and Gson on each get and asks the module for a new Retrofit.
 */
public final class AppModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final Provider<AuthInterceptor> authInterceptorProvider;

  private final Provider<Gson> gsonProvider;

  public AppModule_ProvideRetrofitFactory(Provider<AuthInterceptor> authInterceptorProvider,
      Provider<Gson> gsonProvider) {
    this.authInterceptorProvider = authInterceptorProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // The interceptor and Gson are fetched on each get, so an unscoped AuthInterceptor binding
    // would give a new interceptor every time this runs.
    return provideRetrofit(authInterceptorProvider.get(), gsonProvider.get());
  }

  public static AppModule_ProvideRetrofitFactory create(
      Provider<AuthInterceptor> authInterceptorProvider, Provider<Gson> gsonProvider) {
    return new AppModule_ProvideRetrofitFactory(authInterceptorProvider, gsonProvider);
  }

  public static Retrofit provideRetrofit(AuthInterceptor authInterceptor, Gson gson) {
    // NullPointerException is thrown here if the module method returns null, because Retrofit is a
    // non-nullable binding.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRetrofit(authInterceptor, gson));
  }
}
