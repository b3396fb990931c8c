/*
 * Builds the application-wide Hilt singleton component and injects DalrariaKitchenApp from it
 * exactly once, at the start of onCreate. The component manager creates the component from its
 * supplier when first asked for it. The supplier passes this application in as the context module.
 * generatedComponent returns that component, which hiltInternalInject casts to the application's
 * injector.
 */
package com.dalraria.kds;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import java.lang.Object;
import java.lang.Override;

/**
 * Base of DalrariaKitchenApp: owns the singleton component and injects the application in
 * onCreate.
 */
public abstract class Hilt_DalrariaKitchenApp extends Application implements GeneratedComponentManagerHolder {
  /**
   * Set before the injection call, so any later call to hiltInternalInject does nothing.
   */
  private boolean injected = false;

  /**
   * The supplier is called by the manager rather than here, so the component is built on the first
   * generatedComponent call, not at field initialisation.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerDalrariaKitchenApp_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_DalrariaKitchenApp.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection runs before super.onCreate, so injected fields are already populated when a
    // subclass's own onCreate code runs after its super call.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      // This is a known unsafe cast, but is safe in the only correct use case:
      // DalrariaKitchenApp extends Hilt_DalrariaKitchenApp
      ((DalrariaKitchenApp_GeneratedInjector) generatedComponent()).injectDalrariaKitchenApp(UnsafeCasts.<DalrariaKitchenApp>unsafeCast(this));
    }
  }
}
