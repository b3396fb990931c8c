/*
 * Supplies the DeliveredItemsViewModel key string to Dagger as a Factory. It delegates to
 * KeyModule.provide and reuses one lazily created factory object.
 */
package com.dalraria.kds.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeliveredItemsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DeliveredItemsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so null
    // never enters the key set.
    return Preconditions.checkNotNullFromProvides(DeliveredItemsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DeliveredItemsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeliveredItemsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
