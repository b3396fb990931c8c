/*
 * Supplies PrinterRepositoryImpl to Dagger from a single Context provider: get reads the provider
 * and hands the context to newInstance, which calls the constructor.
 */
package com.dalraria.kds.data.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PrinterRepositoryImpl_Factory implements Factory<PrinterRepositoryImpl> {
  private final Provider<Context> contextProvider;

  public PrinterRepositoryImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PrinterRepositoryImpl get() {
    // A new repository is built on each call; any reuse comes from scoping outside this factory.
    return newInstance(contextProvider.get());
  }

  public static PrinterRepositoryImpl_Factory create(Provider<Context> contextProvider) {
    return new PrinterRepositoryImpl_Factory(contextProvider);
  }

  public static PrinterRepositoryImpl newInstance(Context context) {
    return new PrinterRepositoryImpl(context);
  }
}
