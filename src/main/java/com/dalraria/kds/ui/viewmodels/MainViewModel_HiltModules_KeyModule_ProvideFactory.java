/*
 * Hands out MainViewModel_HiltModules.KeyModule's String key through Dagger's Factory interface;
 * create returns one shared instance, since the factory holds no state or dependencies.
 */
package com.dalraria.kds.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MainViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * A null result from KeyModule.provide makes checkNotNullFromProvides throw instead of passing
   * null on.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MainViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MainViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MainViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
