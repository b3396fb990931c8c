/*
 * Exposes the PosConnectionViewModel key from KeyModule as a Dagger Factory of String. All callers
 * share one lazily created factory instance.
 */
package com.dalraria.kds.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PosConnectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PosConnectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialised on first access, which makes creation of the single instance
    // lazy and thread-safe under JVM class loading rules.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws instead of letting a null return from the module method reach the key set.
    return Preconditions.checkNotNullFromProvides(PosConnectionViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PosConnectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PosConnectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
