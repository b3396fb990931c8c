/*
 * Builds LoginViewModel from five dependencies: the login and logout use cases, the session and
 * sync repositories, and the loader manager. Each is held as a Provider and resolved only inside
 * get(). get() calls every Provider once in constructor order and passes the values to
 * newInstance, the sole constructor call in this class. create wraps Providers without validation,
 * and newInstance accepts already resolved objects for callers that skip the Providers entirely.
 * Nothing is cached, so every get() produces a separate view model.
 */
package com.dalraria.kds.ui.viewmodels;

import com.dalraria.kds.di.LoaderManager;
import com.dalraria.kds.domain.repository.SessionRepository;
import com.dalraria.kds.domain.repository.SyncRepository;
import com.dalraria.kds.domain.usecase.LoginUseCase;
import com.dalraria.kds.domain.usecase.LogoutUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<LoaderManager> loaderManagerProvider;

  private final Provider<SyncRepository> syncRepositoryProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  public LoginViewModel_Factory(Provider<LoginUseCase> loginUseCaseProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<LoaderManager> loaderManagerProvider,
      Provider<SyncRepository> syncRepositoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.loaderManagerProvider = loaderManagerProvider;
    this.syncRepositoryProvider = syncRepositoryProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  @Override
  public LoginViewModel get() {
    // Resolution runs left to right. If one Provider throws, the later ones are not called and no
    // view model is built.
    return newInstance(loginUseCaseProvider.get(), sessionRepositoryProvider.get(), loaderManagerProvider.get(), syncRepositoryProvider.get(), logoutUseCaseProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<LoginUseCase> loginUseCaseProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<LoaderManager> loaderManagerProvider,
      Provider<SyncRepository> syncRepositoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    return new LoginViewModel_Factory(loginUseCaseProvider, sessionRepositoryProvider, loaderManagerProvider, syncRepositoryProvider, logoutUseCaseProvider);
  }

  /**
   * All five parameter types differ, so a swapped argument order is a compile error rather than a
   * silent mix-up.
   */
  public static LoginViewModel newInstance(LoginUseCase loginUseCase,
      SessionRepository sessionRepository, LoaderManager loaderManager,
      SyncRepository syncRepository, LogoutUseCase logoutUseCase) {
    return new LoginViewModel(loginUseCase, sessionRepository, loaderManager, syncRepository, logoutUseCase);
  }
}
