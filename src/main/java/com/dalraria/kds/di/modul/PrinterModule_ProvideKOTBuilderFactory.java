package com.dalraria.kds.di.modul;

import com.dalraria.kds.domain.printer.KOTBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Takes no dependencies, so a single factory instance is shared; each get builds a new KOTBuilder.
 */
public final class PrinterModule_ProvideKOTBuilderFactory implements Factory<KOTBuilder> {
  @Override
  public KOTBuilder get() {
    return provideKOTBuilder();
  }

  public static PrinterModule_ProvideKOTBuilderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static KOTBuilder provideKOTBuilder() {
    return Preconditions.checkNotNullFromProvides(PrinterModule.INSTANCE.provideKOTBuilder());
  }

  private static final class InstanceHolder {
    private static final PrinterModule_ProvideKOTBuilderFactory INSTANCE = new PrinterModule_ProvideKOTBuilderFactory();
  }
}
