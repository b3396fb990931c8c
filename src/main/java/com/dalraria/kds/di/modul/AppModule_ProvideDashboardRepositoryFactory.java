/*
 * Supplies DashboardRepository by passing a RealDashboardRepositoryImpl from implProvider through
 * AppModule.INSTANCE.provideDashboardRepository, so consumers depend only on the interface. Each
 * get call asks implProvider again, and the provider decides how the implementation is built and
 * whether it is shared.
 */
package com.dalraria.kds.di.modul;

import com.dalraria.kds.data.repository.RealDashboardRepositoryImpl;
import com.dalraria.kds.domain.repository.DashboardRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds RealDashboardRepositoryImpl as DashboardRepository.
 */
public final class AppModule_ProvideDashboardRepositoryFactory implements Factory<DashboardRepository> {
  private final Provider<RealDashboardRepositoryImpl> implProvider;

  public AppModule_ProvideDashboardRepositoryFactory(
      Provider<RealDashboardRepositoryImpl> implProvider) {
    this.implProvider = implProvider;
  }

  @Override
  public DashboardRepository get() {
    return provideDashboardRepository(implProvider.get());
  }

  public static AppModule_ProvideDashboardRepositoryFactory create(
      Provider<RealDashboardRepositoryImpl> implProvider) {
    return new AppModule_ProvideDashboardRepositoryFactory(implProvider);
  }

  public static DashboardRepository provideDashboardRepository(
      RealDashboardRepositoryImpl impl) {
    // Fails with a NullPointerException rather than returning null if the module method yields
    // null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDashboardRepository(impl));
  }
}
