/*
 * Builds MainViewModel instances for Dagger. get() asks the stored provider for a
 * SessionRepository and passes it to newInstance, which calls the constructor.
 */
package com.dalraria.kds.ui.viewmodels;

import com.dalraria.kds.domain.repository.SessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  /**
   * Queried again on every get(); whether calls share one repository depends on how that binding
   * is scoped.
   */
  private final Provider<SessionRepository> sessionRepositoryProvider;

  public MainViewModel_Factory(Provider<SessionRepository> sessionRepositoryProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public MainViewModel get() {
    return newInstance(sessionRepositoryProvider.get());
  }

  public static MainViewModel_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new MainViewModel_Factory(sessionRepositoryProvider);
  }

  /**
   * Lets a caller that already holds a repository build the view model directly, bypassing the
   * provider.
   */
  public static MainViewModel newInstance(SessionRepository sessionRepository) {
    return new MainViewModel(sessionRepository);
  }
}
