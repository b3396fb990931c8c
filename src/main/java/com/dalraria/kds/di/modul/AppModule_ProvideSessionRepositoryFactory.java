/*
 * Supplies SessionRepository from AppModule.INSTANCE.provideSessionRepository, passing it a
 * Context read from contextProvider on each get call. create makes a new factory on every call,
 * and each factory holds only that provider reference.
 */
package com.dalraria.kds.di.modul;

import android.content.Context;

import com.dalraria.kds.domain.repository.SessionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSessionRepositoryFactory implements Factory<SessionRepository> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideSessionRepositoryFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SessionRepository get() {
    return provideSessionRepository(contextProvider.get());
  }

  public static AppModule_ProvideSessionRepositoryFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideSessionRepositoryFactory(contextProvider);
  }

  public static SessionRepository provideSessionRepository(Context context) {
    // Guards against a null module result by throwing a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSessionRepository(context));
  }
}
