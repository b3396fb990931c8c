/*
 * Builds an AuthRepository from an AuthApiService and a SaveUserSessionUseCase by delegating to
 * AppModule.INSTANCE.provideAuthRepository. get pulls both dependencies from their providers on
 * each call and passes them to the module. When both arguments are already at hand, the static
 * provide method can be called directly.
 */
package com.dalraria.kds.di.modul;

import com.dalraria.kds.data.api.AuthApiService;
import com.dalraria.kds.domain.repository.AuthRepository;
import com.dalraria.kds.domain.usecase.SaveUserSessionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAuthRepositoryFactory implements Factory<AuthRepository> {
  private final Provider<AuthApiService> apiServiceProvider;

  private final Provider<SaveUserSessionUseCase> saveUserSessionUseCaseProvider;

  public AppModule_ProvideAuthRepositoryFactory(Provider<AuthApiService> apiServiceProvider,
      Provider<SaveUserSessionUseCase> saveUserSessionUseCaseProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.saveUserSessionUseCaseProvider = saveUserSessionUseCaseProvider;
  }

  @Override
  public AuthRepository get() {
    return provideAuthRepository(apiServiceProvider.get(), saveUserSessionUseCaseProvider.get());
  }

  public static AppModule_ProvideAuthRepositoryFactory create(
      Provider<AuthApiService> apiServiceProvider,
      Provider<SaveUserSessionUseCase> saveUserSessionUseCaseProvider) {
    return new AppModule_ProvideAuthRepositoryFactory(apiServiceProvider, saveUserSessionUseCaseProvider);
  }

  public static AuthRepository provideAuthRepository(AuthApiService apiService,
      SaveUserSessionUseCase saveUserSessionUseCase) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive null from this factory.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAuthRepository(apiService, saveUserSessionUseCase));
  }
}
