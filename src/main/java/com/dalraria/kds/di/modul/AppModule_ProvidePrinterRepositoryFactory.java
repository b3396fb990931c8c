/*
 * Supplies PrinterRepository, built by AppModule.INSTANCE.providePrinterRepository from an Android
 * Context taken from contextProvider. The Context is read from the provider on each get call, and
 * it is the only input the module receives.
 */
package com.dalraria.kds.di.modul;

import android.content.Context;

import com.dalraria.kds.domain.repository.PrinterRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePrinterRepositoryFactory implements Factory<PrinterRepository> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvidePrinterRepositoryFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PrinterRepository get() {
    return providePrinterRepository(contextProvider.get());
  }

  public static AppModule_ProvidePrinterRepositoryFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProvidePrinterRepositoryFactory(contextProvider);
  }

  public static PrinterRepository providePrinterRepository(Context context) {
    // A null repository from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePrinterRepository(context));
  }
}
