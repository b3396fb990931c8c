/*
 * Creates SyncViewModel instances for Dagger from two providers, a SyncRepository and a
 * LoaderManager. get() resolves both and passes them to newInstance, which invokes the constructor
 * with the repository first and the loader manager second. create() wraps the providers without
 * resolving either.
 */
package com.dalraria.kds.ui.viewmodels;

import com.dalraria.kds.di.LoaderManager;
import com.dalraria.kds.domain.repository.SyncRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncViewModel_Factory implements Factory<SyncViewModel> {
  private final Provider<SyncRepository> syncRepositoryProvider;

  /**
   * Like the repository provider, this is resolved on every get(), never during construction of
   * the factory.
   */
  private final Provider<LoaderManager> loaderManagerProvider;

  public SyncViewModel_Factory(Provider<SyncRepository> syncRepositoryProvider,
      Provider<LoaderManager> loaderManagerProvider) {
    this.syncRepositoryProvider = syncRepositoryProvider;
    this.loaderManagerProvider = loaderManagerProvider;
  }

  @Override
  public SyncViewModel get() {
    // Repository is resolved before the loader manager; the argument order must match
    // newInstance's parameters.
    return newInstance(syncRepositoryProvider.get(), loaderManagerProvider.get());
  }

  public static SyncViewModel_Factory create(Provider<SyncRepository> syncRepositoryProvider,
      Provider<LoaderManager> loaderManagerProvider) {
    return new SyncViewModel_Factory(syncRepositoryProvider, loaderManagerProvider);
  }

  /**
   * Lets code that already holds both dependencies build the view model without providers.
   */
  public static SyncViewModel newInstance(SyncRepository syncRepository,
      LoaderManager loaderManager) {
    return new SyncViewModel(syncRepository, loaderManager);
  }
}
