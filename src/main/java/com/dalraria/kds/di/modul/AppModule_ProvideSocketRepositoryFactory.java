/*
 * Supplies SocketRepository by handing a SocketRepositoryImpl from implProvider to
 * AppModule.INSTANCE.provideSocketRepository, so consumers see only the interface. get asks
 * implProvider each time it runs, and whether that yields one shared implementation or a new one
 * depends on the provider passed to create.
 */
package com.dalraria.kds.di.modul;

import com.dalraria.kds.data.repository.SocketRepositoryImpl;
import com.dalraria.kds.domain.repository.SocketRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSocketRepositoryFactory implements Factory<SocketRepository> {
  private final Provider<SocketRepositoryImpl> implProvider;

  public AppModule_ProvideSocketRepositoryFactory(Provider<SocketRepositoryImpl> implProvider) {
    this.implProvider = implProvider;
  }

  @Override
  public SocketRepository get() {
    return provideSocketRepository(implProvider.get());
  }

  public static AppModule_ProvideSocketRepositoryFactory create(
      Provider<SocketRepositoryImpl> implProvider) {
    return new AppModule_ProvideSocketRepositoryFactory(implProvider);
  }

  public static SocketRepository provideSocketRepository(SocketRepositoryImpl impl) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSocketRepository(impl));
  }
}
