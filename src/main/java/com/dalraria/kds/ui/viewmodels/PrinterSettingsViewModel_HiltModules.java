/*
 * Adds PrinterSettingsViewModel to Hilt's ViewModel lookup. BindsModule inserts the view model
 * into the ViewModel map under its fully qualified class name, and KeyModule puts the same name
 * into the key set.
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

public final class PrinterSettingsViewModel_HiltModules {
  private PrinterSettingsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.dalraria.kds.ui.viewmodels.PrinterSettingsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(PrinterSettingsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must remain identical to the StringKey above so the set and the map agree.
      return "com.dalraria.kds.ui.viewmodels.PrinterSettingsViewModel";
    }
  }
}
