/*
 * Builds DashboardViewModel instances from eleven dependencies by holding one Provider per
 * constructor argument and resolving them only when an instance is requested. get() asks every
 * Provider for a value in constructor order and passes the results to newInstance, which holds the
 * only constructor call in this class. create is a static entry point that wraps the same
 * Providers, and newInstance can be called directly with values already in hand. Nothing is cached
 * here, so each get() yields a new view model whose dependencies are as shared or as fresh as
 * their Providers make them.
 */
package com.dalraria.kds.ui.viewmodels;

import androidx.lifecycle.SavedStateHandle;

import com.dalraria.kds.data.socket.SocketManager;
import com.dalraria.kds.di.LoaderManager;
import com.dalraria.kds.domain.repository.DashboardRepository;
import com.dalraria.kds.domain.repository.PrinterRepository;
import com.dalraria.kds.domain.repository.SessionRepository;
import com.dalraria.kds.domain.usecase.DeliverItemsUseCase;
import com.dalraria.kds.domain.usecase.GetKitchensUseCase;
import com.dalraria.kds.domain.usecase.GetTableSummariesUseCase;
import com.dalraria.kds.domain.usecase.PrintKOTUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so a component can use this object as the Provider for
 * DashboardViewModel.
 */
public final class DashboardViewModel_Factory implements Factory<DashboardViewModel> {
  private final Provider<DashboardRepository> dashboardRepositoryProvider;

  private final Provider<DeliverItemsUseCase> deliverItemsUseCaseProvider;

  private final Provider<GetTableSummariesUseCase> getTableSummariesUseCaseProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<LoaderManager> loaderManagerProvider;

  private final Provider<PrintKOTUseCase> printKOTUseCaseProvider;

  private final Provider<PrinterRepository> printerRepositoryProvider;

  private final Provider<GetKitchensUseCase> getKitchensUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * FilterSortDelegate's own factory builds a new delegate on every get(). Unless its binding is
   * scoped elsewhere, each view model made here receives its own delegate.
   */
  private final Provider<FilterSortDelegate> filterSortDelegateProvider;

  private final Provider<SocketManager> socketManagerProvider;

  public DashboardViewModel_Factory(Provider<DashboardRepository> dashboardRepositoryProvider,
      Provider<DeliverItemsUseCase> deliverItemsUseCaseProvider,
      Provider<GetTableSummariesUseCase> getTableSummariesUseCaseProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<LoaderManager> loaderManagerProvider,
      Provider<PrintKOTUseCase> printKOTUseCaseProvider,
      Provider<PrinterRepository> printerRepositoryProvider,
      Provider<GetKitchensUseCase> getKitchensUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<FilterSortDelegate> filterSortDelegateProvider,
      Provider<SocketManager> socketManagerProvider) {
    this.dashboardRepositoryProvider = dashboardRepositoryProvider;
    this.deliverItemsUseCaseProvider = deliverItemsUseCaseProvider;
    this.getTableSummariesUseCaseProvider = getTableSummariesUseCaseProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.loaderManagerProvider = loaderManagerProvider;
    this.printKOTUseCaseProvider = printKOTUseCaseProvider;
    this.printerRepositoryProvider = printerRepositoryProvider;
    this.getKitchensUseCaseProvider = getKitchensUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.filterSortDelegateProvider = filterSortDelegateProvider;
    this.socketManagerProvider = socketManagerProvider;
  }

  @Override
  public DashboardViewModel get() {
    // Each Provider is called once per get(), left to right. A Provider that throws stops creation
    // before the constructor runs. The order mirrors the parameter list of newInstance.
    return newInstance(dashboardRepositoryProvider.get(), deliverItemsUseCaseProvider.get(), getTableSummariesUseCaseProvider.get(), sessionRepositoryProvider.get(), loaderManagerProvider.get(), printKOTUseCaseProvider.get(), printerRepositoryProvider.get(), getKitchensUseCaseProvider.get(), savedStateHandleProvider.get(), filterSortDelegateProvider.get(), socketManagerProvider.get());
  }

  /**
   * Only forwards to the constructor and neither checks nor copies the Providers. A null Provider
   * therefore surfaces later as a NullPointerException inside get().
   */
  public static DashboardViewModel_Factory create(
      Provider<DashboardRepository> dashboardRepositoryProvider,
      Provider<DeliverItemsUseCase> deliverItemsUseCaseProvider,
      Provider<GetTableSummariesUseCase> getTableSummariesUseCaseProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<LoaderManager> loaderManagerProvider,
      Provider<PrintKOTUseCase> printKOTUseCaseProvider,
      Provider<PrinterRepository> printerRepositoryProvider,
      Provider<GetKitchensUseCase> getKitchensUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<FilterSortDelegate> filterSortDelegateProvider,
      Provider<SocketManager> socketManagerProvider) {
    return new DashboardViewModel_Factory(dashboardRepositoryProvider, deliverItemsUseCaseProvider, getTableSummariesUseCaseProvider, sessionRepositoryProvider, loaderManagerProvider, printKOTUseCaseProvider, printerRepositoryProvider, getKitchensUseCaseProvider, savedStateHandleProvider, filterSortDelegateProvider, socketManagerProvider);
  }

  /**
   * Plain constructor call for callers that bypass the Providers, such as building the view model
   * directly with eleven prepared arguments. Every argument type is distinct, so a reordered call
   * fails to compile instead of mixing up dependencies.
   */
  public static DashboardViewModel newInstance(DashboardRepository dashboardRepository,
      DeliverItemsUseCase deliverItemsUseCase,
      GetTableSummariesUseCase getTableSummariesUseCase, SessionRepository sessionRepository,
      LoaderManager loaderManager, PrintKOTUseCase printKOTUseCase,
      PrinterRepository printerRepository, GetKitchensUseCase getKitchensUseCase,
      SavedStateHandle savedStateHandle, FilterSortDelegate filterSortDelegate,
      SocketManager socketManager) {
    return new DashboardViewModel(dashboardRepository, deliverItemsUseCase, getTableSummariesUseCase, sessionRepository, loaderManager, printKOTUseCase, printerRepository, getKitchensUseCase, savedStateHandle, filterSortDelegate, socketManager);
  }
}
