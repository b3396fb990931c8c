/*
 * Dagger factory that resolves SyncRepositoryImpl from its provider and returns it typed as
 * SyncRepository through AppModule.provideSyncRepository. The module method returns the same
 * object it receives, so this factory only narrows the type and checks for null.
 */
package com.dalraria.kds.di.modul;

import com.dalraria.kds.data.repository.SyncRepositoryImpl;
import com.dalraria.kds.domain.repository.SyncRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds the concrete SyncRepositoryImpl to the SyncRepository interface.
 */
public final class AppModule_ProvideSyncRepositoryFactory implements Factory<SyncRepository> {
  private final Provider<SyncRepositoryImpl> implProvider;

  public AppModule_ProvideSyncRepositoryFactory(Provider<SyncRepositoryImpl> implProvider) {
    this.implProvider = implProvider;
  }

  @Override
  public SyncRepository get() {
    // Each get fetches from implProvider; callers share one repository because the component
    // scopes this binding as @Singleton.
    return provideSyncRepository(implProvider.get());
  }

  public static AppModule_ProvideSyncRepositoryFactory create(
      Provider<SyncRepositoryImpl> implProvider) {
    return new AppModule_ProvideSyncRepositoryFactory(implProvider);
  }

  public static SyncRepository provideSyncRepository(SyncRepositoryImpl impl) {
    // A null from the module method throws NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSyncRepository(impl));
  }
}
