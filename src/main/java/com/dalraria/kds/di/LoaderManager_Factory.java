/*
 * Supplies LoaderManager instances for injection: create returns one shared factory, and each get
 * or newInstance call constructs a new LoaderManager with no dependencies.
 */
package com.dalraria.kds.di;

import dagger.internal.Factory;

public final class LoaderManager_Factory implements Factory<LoaderManager> {
  @Override
  public LoaderManager get() {
    return newInstance();
  }

  public static LoaderManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoaderManager newInstance() {
    return new LoaderManager();
  }

  private static final class InstanceHolder {
    private static final LoaderManager_Factory INSTANCE = new LoaderManager_Factory();
  }
}
