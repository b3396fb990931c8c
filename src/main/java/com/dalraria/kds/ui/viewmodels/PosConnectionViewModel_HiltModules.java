/*
 * Registers PosConnectionViewModel with Hilt. BindsModule puts the view model into the ViewModel
 * map keyed by its class name, and KeyModule adds that same name to the key set, so the two
 * contributions describe one view model.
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

public final class PosConnectionViewModel_HiltModules {
  private PosConnectionViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.dalraria.kds.ui.viewmodels.PosConnectionViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(PosConnectionViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Has to equal the StringKey string on the binding above.
      return "com.dalraria.kds.ui.viewmodels.PosConnectionViewModel";
    }
  }
}
