/*
 * Makes FilterSortDelegate objects without any dependencies. create always returns one shared
 * factory, but get() and newInstance build a new delegate every time, so any sharing comes from
 * scoping outside this class.
 */
package com.dalraria.kds.ui.viewmodels;

import dagger.internal.Factory;

public final class FilterSortDelegate_Factory implements Factory<FilterSortDelegate> {
  @Override
  public FilterSortDelegate get() {
    return newInstance();
  }

  public static FilterSortDelegate_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FilterSortDelegate newInstance() {
    return new FilterSortDelegate();
  }

  private static final class InstanceHolder {
    private static final FilterSortDelegate_Factory INSTANCE = new FilterSortDelegate_Factory();
  }
}
