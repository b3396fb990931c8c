/*
 * Registers LoginViewModel with Hilt's ViewModel lookup through two Dagger modules. BindsModule
 * places the view model in the ViewModel map, and KeyModule adds the same class-name string to the
 * key set, so both entries refer to one view model.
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

public final class LoginViewModel_HiltModules {
  /**
   * Serves only as a namespace for the two nested modules and cannot be instantiated from outside.
   */
  private LoginViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.dalraria.kds.ui.viewmodels.LoginViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(LoginViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns the identical string used as the map key above, so changing one without the other
     * leaves the map and key set out of step.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.dalraria.kds.ui.viewmodels.LoginViewModel";
    }
  }
}
