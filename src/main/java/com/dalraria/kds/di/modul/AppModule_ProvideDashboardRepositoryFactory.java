package com.dalraria.kds.di.modul;

import com.dalraria.kds.data.repository.RealDashboardRepositoryImpl;
import com.dalraria.kds.domain.repository.DashboardRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Although the provider field is named for a fake implementation, its type is
 * RealDashboardRepositoryImpl, and that is what gets bound as DashboardRepository.
 */
public final class AppModule_ProvideDashboardRepositoryFactory implements Factory<DashboardRepository> {
  private final Provider<RealDashboardRepositoryImpl> fakeDashboardRepositoryImplProvider;

  public AppModule_ProvideDashboardRepositoryFactory(
      Provider<RealDashboardRepositoryImpl> fakeDashboardRepositoryImplProvider) {
    this.fakeDashboardRepositoryImplProvider = fakeDashboardRepositoryImplProvider;
  }

  @Override
  public DashboardRepository get() {
    return provideDashboardRepository(fakeDashboardRepositoryImplProvider.get());
  }

  public static AppModule_ProvideDashboardRepositoryFactory create(
      Provider<RealDashboardRepositoryImpl> fakeDashboardRepositoryImplProvider) {
    return new AppModule_ProvideDashboardRepositoryFactory(fakeDashboardRepositoryImplProvider);
  }

  public static DashboardRepository provideDashboardRepository(
      RealDashboardRepositoryImpl fakeDashboardRepositoryImpl) {
    // Fails with NullPointerException if the module method returns null, so the graph never holds
    // a null repository.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDashboardRepository(fakeDashboardRepositoryImpl));
  }
}
