/*
 * Builds SplashViewModel instances for Dagger. get() obtains a CheckSessionUseCase from the stored
 * provider and passes it to newInstance, which calls the constructor. create() only stores the
 * provider.
 */
package com.dalraria.kds.ui.viewmodels;

import com.dalraria.kds.domain.usecase.CheckSessionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  /**
   * Called again on every get(); whether each view model gets its own use case depends on that
   * binding's scope.
   */
  private final Provider<CheckSessionUseCase> checkSessionUseCaseProvider;

  public SplashViewModel_Factory(Provider<CheckSessionUseCase> checkSessionUseCaseProvider) {
    this.checkSessionUseCaseProvider = checkSessionUseCaseProvider;
  }

  @Override
  public SplashViewModel get() {
    return newInstance(checkSessionUseCaseProvider.get());
  }

  public static SplashViewModel_Factory create(
      Provider<CheckSessionUseCase> checkSessionUseCaseProvider) {
    return new SplashViewModel_Factory(checkSessionUseCaseProvider);
  }

  /**
   * Static entry point for callers that already hold a use case and need no provider.
   */
  public static SplashViewModel newInstance(CheckSessionUseCase checkSessionUseCase) {
    return new SplashViewModel(checkSessionUseCase);
  }
}
