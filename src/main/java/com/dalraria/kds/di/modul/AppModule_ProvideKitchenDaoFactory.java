/*
 * Supplies KitchenDao from the AppDatabase in databaseProvider via
 * AppModule.INSTANCE.provideKitchenDao. get and the static provideKitchenDao follow the same path,
 * so the static call can be used without a provider when a database is already in hand.
 */
package com.dalraria.kds.di.modul;

import com.dalraria.kds.data.local.AppDatabase;
import com.dalraria.kds.data.local.KitchenDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideKitchenDaoFactory implements Factory<KitchenDao> {
  private final Provider<AppDatabase> databaseProvider;

  public AppModule_ProvideKitchenDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public KitchenDao get() {
    return provideKitchenDao(databaseProvider.get());
  }

  public static AppModule_ProvideKitchenDaoFactory create(Provider<AppDatabase> databaseProvider) {
    return new AppModule_ProvideKitchenDaoFactory(databaseProvider);
  }

  public static KitchenDao provideKitchenDao(AppDatabase database) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideKitchenDao(database));
  }
}
