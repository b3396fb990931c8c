/*
 * A Dagger Factory yielding the String key from SyncViewModel_HiltModules.KeyModule; get, the
 * static provide and create are its public entry points, and create reuses one lazily built
 * instance.
 */
package com.dalraria.kds.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SyncViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SyncViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides rejects a null from the module with an exception.
    return Preconditions.checkNotNullFromProvides(SyncViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SyncViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SyncViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
