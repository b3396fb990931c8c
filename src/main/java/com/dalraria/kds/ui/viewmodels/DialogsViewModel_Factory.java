/*
 * Creates DialogsViewModel, which takes no dependencies. A single factory object held in
 * InstanceHolder is reused, while get() still builds a new view model on every call.
 */
package com.dalraria.kds.ui.viewmodels;

import dagger.internal.Factory;

public final class DialogsViewModel_Factory implements Factory<DialogsViewModel> {
  @Override
  public DialogsViewModel get() {
    return newInstance();
  }

  public static DialogsViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DialogsViewModel newInstance() {
    return new DialogsViewModel();
  }

  private static final class InstanceHolder {
    private static final DialogsViewModel_Factory INSTANCE = new DialogsViewModel_Factory();
  }
}
