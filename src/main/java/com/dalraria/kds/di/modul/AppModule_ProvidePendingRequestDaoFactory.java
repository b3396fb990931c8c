/*
 * Supplies PendingRequestDao, obtained from an AppDatabase through
 * AppModule.INSTANCE.providePendingRequestDao. create wraps the database provider in a new
 * factory. get then reads that provider and delegates on each call, and the factory keeps no state
 * beyond the provider reference.
 */
package com.dalraria.kds.di.modul;

import com.dalraria.kds.data.local.AppDatabase;
import com.dalraria.kds.data.local.PendingRequestDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePendingRequestDaoFactory implements Factory<PendingRequestDao> {
  private final Provider<AppDatabase> databaseProvider;

  public AppModule_ProvidePendingRequestDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PendingRequestDao get() {
    return providePendingRequestDao(databaseProvider.get());
  }

  public static AppModule_ProvidePendingRequestDaoFactory create(
      Provider<AppDatabase> databaseProvider) {
    return new AppModule_ProvidePendingRequestDaoFactory(databaseProvider);
  }

  public static PendingRequestDao providePendingRequestDao(AppDatabase database) {
    // checkNotNullFromProvides rejects a null DAO with a NullPointerException instead of passing
    // it on.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePendingRequestDao(database));
  }
}
