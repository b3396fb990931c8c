/*
 * Registers SyncViewModel with Hilt's ViewModel lookup. BindsModule maps the view model under its
 * fully qualified class name, and KeyModule adds that name to the key set, so both entries line
 * up.
 */
package com.dalraria.kds.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SyncViewModel_HiltModules {
  private SyncViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.dalraria.kds.ui.viewmodels.SyncViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(SyncViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must match the StringKey string exactly.
      return "com.dalraria.kds.ui.viewmodels.SyncViewModel";
    }
  }
}
