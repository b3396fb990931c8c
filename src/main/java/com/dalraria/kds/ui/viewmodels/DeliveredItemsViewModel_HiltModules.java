/*
 * Makes DeliveredItemsViewModel reachable through Hilt's view model map. BindsModule binds the
 * instance under its fully qualified class name, and KeyModule contributes that same name to the
 * key set.
 */
package com.dalraria.kds.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DeliveredItemsViewModel_HiltModules {
  private DeliveredItemsViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.dalraria.kds.ui.viewmodels.DeliveredItemsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(DeliveredItemsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.dalraria.kds.ui.viewmodels.DeliveredItemsViewModel";
    }
  }
}
