/*
 * Wraps the PrinterSettingsViewModel key from KeyModule in a Dagger Factory of String. A single
 * shared instance is created lazily and returned by create().
 */
package com.dalraria.kds.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrinterSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PrinterSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Relies on JVM class initialisation of the holder for a lazy, thread-safe single instance.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Raises an error rather than letting a null key enter the set.
    return Preconditions.checkNotNullFromProvides(PrinterSettingsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PrinterSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PrinterSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
