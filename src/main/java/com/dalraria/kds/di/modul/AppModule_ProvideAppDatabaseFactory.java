/*
 * Dagger factory for the database binding. get pulls a Context from the provider and passes it to
 * AppModule.provideAppDatabase. The static create and provideAppDatabase let the component either
 * hold a factory or call the module directly.
 */
package com.dalraria.kds.di.modul;

import android.content.Context;

import com.dalraria.kds.data.local.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the database from the Context supplied on each get; the @Singleton binding in the
 * component keeps one instance.
 */
public final class AppModule_ProvideAppDatabaseFactory implements Factory<AppDatabase> {
  /**
   * Resolved on every get, not at construction.
   */
  private final Provider<Context> contextProvider;

  public AppModule_ProvideAppDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    return provideAppDatabase(contextProvider.get());
  }

  public static AppModule_ProvideAppDatabaseFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideAppDatabaseFactory(contextProvider);
  }

  public static AppDatabase provideAppDatabase(Context context) {
    // checkNotNullFromProvides throws NullPointerException if the @Provides method returns null,
    // because the binding is not @Nullable.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppDatabase(context));
  }
}
