/*
 * Builds AuthRepositoryImpl for Dagger from a provider of the auth API service and a provider of
 * the session-saving use case. create wraps the providers in a factory. get asks each provider for
 * a value and passes both through newInstance, which is the plain constructor call.
 */
package com.dalraria.kds.data.repository;

import com.dalraria.kds.data.api.AuthApiService;
import com.dalraria.kds.domain.usecase.SaveUserSessionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AuthRepositoryImpl_Factory implements Factory<AuthRepositoryImpl> {
  private final Provider<AuthApiService> apiServiceProvider;

  private final Provider<SaveUserSessionUseCase> saveUserSessionUseCaseProvider;

  public AuthRepositoryImpl_Factory(Provider<AuthApiService> apiServiceProvider,
      Provider<SaveUserSessionUseCase> saveUserSessionUseCaseProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.saveUserSessionUseCaseProvider = saveUserSessionUseCaseProvider;
  }

  @Override
  public AuthRepositoryImpl get() {
    // Each call fetches values from both providers again, so whether instances are shared depends
    // on how those providers are scoped.
    return newInstance(apiServiceProvider.get(), saveUserSessionUseCaseProvider.get());
  }

  public static AuthRepositoryImpl_Factory create(Provider<AuthApiService> apiServiceProvider,
      Provider<SaveUserSessionUseCase> saveUserSessionUseCaseProvider) {
    return new AuthRepositoryImpl_Factory(apiServiceProvider, saveUserSessionUseCaseProvider);
  }

  public static AuthRepositoryImpl newInstance(AuthApiService apiService,
      SaveUserSessionUseCase saveUserSessionUseCase) {
    return new AuthRepositoryImpl(apiService, saveUserSessionUseCase);
  }
}
