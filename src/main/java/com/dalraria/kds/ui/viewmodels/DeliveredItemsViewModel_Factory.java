/*
 * Creates DeliveredItemsViewModel objects from a DashboardRepository, a FilterSortDelegate and a
 * GetKitchensUseCase, each held as a Provider until an instance is requested. get() resolves all
 * three in constructor order and hands them to newInstance, the single constructor call. create
 * wraps the given Providers in a new factory without checking them.
 */
package com.dalraria.kds.ui.viewmodels;

import com.dalraria.kds.domain.repository.DashboardRepository;
import com.dalraria.kds.domain.usecase.GetKitchensUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeliveredItemsViewModel_Factory implements Factory<DeliveredItemsViewModel> {
  private final Provider<DashboardRepository> repositoryProvider;

  private final Provider<FilterSortDelegate> filterSortDelegateProvider;

  private final Provider<GetKitchensUseCase> getKitchensUseCaseProvider;

  public DeliveredItemsViewModel_Factory(Provider<DashboardRepository> repositoryProvider,
      Provider<FilterSortDelegate> filterSortDelegateProvider,
      Provider<GetKitchensUseCase> getKitchensUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.filterSortDelegateProvider = filterSortDelegateProvider;
    this.getKitchensUseCaseProvider = getKitchensUseCaseProvider;
  }

  @Override
  public DeliveredItemsViewModel get() {
    // Nothing is cached, so two get() calls yield two view models. They share a repository only if
    // its Provider returns the same object.
    return newInstance(repositoryProvider.get(), filterSortDelegateProvider.get(), getKitchensUseCaseProvider.get());
  }

  public static DeliveredItemsViewModel_Factory create(
      Provider<DashboardRepository> repositoryProvider,
      Provider<FilterSortDelegate> filterSortDelegateProvider,
      Provider<GetKitchensUseCase> getKitchensUseCaseProvider) {
    return new DeliveredItemsViewModel_Factory(repositoryProvider, filterSortDelegateProvider, getKitchensUseCaseProvider);
  }

  /**
   * Usable without Providers. A null argument is passed through unchanged to the constructor.
   */
  public static DeliveredItemsViewModel newInstance(DashboardRepository repository,
      FilterSortDelegate filterSortDelegate, GetKitchensUseCase getKitchensUseCase) {
    return new DeliveredItemsViewModel(repository, filterSortDelegate, getKitchensUseCase);
  }
}
