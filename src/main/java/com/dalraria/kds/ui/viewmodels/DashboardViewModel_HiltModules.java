/*
 * Registers DashboardViewModel with Hilt's view model lookup. BindsModule places the instance into
 * a map keyed by its fully qualified class name, and KeyModule adds the same name to the set of
 * known keys.
 */
package com.dalraria.kds.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DashboardViewModel_HiltModules {
  private DashboardViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key and the string returned by KeyModule.provide must stay identical and equal the
     * class name.
     */
    @Binds
    @IntoMap
    @StringKey("com.dalraria.kds.ui.viewmodels.DashboardViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(DashboardViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.dalraria.kds.ui.viewmodels.DashboardViewModel";
    }
  }
}
