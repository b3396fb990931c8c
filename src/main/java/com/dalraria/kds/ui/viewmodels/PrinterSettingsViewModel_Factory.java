/*
 * Builds PrinterSettingsViewModel instances for Dagger. get() fetches a PrinterRepository from the
 * stored provider and forwards it to newInstance, which calls the constructor. create() wraps a
 * provider without resolving it.
 */
package com.dalraria.kds.ui.viewmodels;

import com.dalraria.kds.domain.repository.PrinterRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrinterSettingsViewModel_Factory implements Factory<PrinterSettingsViewModel> {
  /**
   * Resolved on each get() rather than once at construction, so the repository is not built before
   * a view model is requested.
   */
  private final Provider<PrinterRepository> printerRepositoryProvider;

  public PrinterSettingsViewModel_Factory(
      Provider<PrinterRepository> printerRepositoryProvider) {
    this.printerRepositoryProvider = printerRepositoryProvider;
  }

  @Override
  public PrinterSettingsViewModel get() {
    return newInstance(printerRepositoryProvider.get());
  }

  public static PrinterSettingsViewModel_Factory create(
      Provider<PrinterRepository> printerRepositoryProvider) {
    return new PrinterSettingsViewModel_Factory(printerRepositoryProvider);
  }

  /**
   * Builds the view model directly when the repository is already available, without any provider.
   */
  public static PrinterSettingsViewModel newInstance(PrinterRepository printerRepository) {
    return new PrinterSettingsViewModel(printerRepository);
  }
}
