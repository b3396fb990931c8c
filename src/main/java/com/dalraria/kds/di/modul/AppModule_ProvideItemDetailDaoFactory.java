/*
 * Supplies ItemDetailDao by asking AppModule.INSTANCE.provideItemDetailDao for the DAO of an
 * AppDatabase taken from databaseProvider. The provider is consulted on every get call, so how
 * many database instances exist depends on that provider, not on this class.
 */
package com.dalraria.kds.di.modul;

import com.dalraria.kds.data.local.AppDatabase;
import com.dalraria.kds.data.local.ItemDetailDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideItemDetailDaoFactory implements Factory<ItemDetailDao> {
  private final Provider<AppDatabase> databaseProvider;

  public AppModule_ProvideItemDetailDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ItemDetailDao get() {
    return provideItemDetailDao(databaseProvider.get());
  }

  public static AppModule_ProvideItemDetailDaoFactory create(
      Provider<AppDatabase> databaseProvider) {
    return new AppModule_ProvideItemDetailDaoFactory(databaseProvider);
  }

  public static ItemDetailDao provideItemDetailDao(AppDatabase database) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideItemDetailDao(database));
  }
}
