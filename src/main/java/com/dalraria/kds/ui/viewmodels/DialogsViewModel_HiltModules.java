/*
 * Registers DialogsViewModel for Hilt lookup. BindsModule puts the instance into the view model
 * map under its fully qualified class name, and KeyModule adds that same name to the key set that
 * map is checked against.
 */
package com.dalraria.kds.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DialogsViewModel_HiltModules {
  private DialogsViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Must match the string in KeyModule.provide exactly, or the two registrations refer to
     * different keys.
     */
    @Binds
    @IntoMap
    @StringKey("com.dalraria.kds.ui.viewmodels.DialogsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(DialogsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.dalraria.kds.ui.viewmodels.DialogsViewModel";
    }
  }
}
