/*
 * Assigns an AppNotificationManager to the notificationManager field of a DeliveredItemsFragment
 * after the fragment exists. injectMembers resolves the Provider each time it runs and delegates
 * to the static setter, which can also be called with a value supplied directly.
 */
package com.dalraria.kds.ui.fragments;

import com.dalraria.kds.util.AppNotificationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeliveredItemsFragment_MembersInjector implements MembersInjector<DeliveredItemsFragment> {
  private final Provider<AppNotificationManager> notificationManagerProvider;

  public DeliveredItemsFragment_MembersInjector(
      Provider<AppNotificationManager> notificationManagerProvider) {
    this.notificationManagerProvider = notificationManagerProvider;
  }

  public static MembersInjector<DeliveredItemsFragment> create(
      Provider<AppNotificationManager> notificationManagerProvider) {
    return new DeliveredItemsFragment_MembersInjector(notificationManagerProvider);
  }

  @Override
  public void injectMembers(DeliveredItemsFragment instance) {
    // Resolving here means two injections receive the same manager only if the Provider returns
    // the same object.
    injectNotificationManager(instance, notificationManagerProvider.get());
  }

  public static void injectNotificationManager(DeliveredItemsFragment instance,
      AppNotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }
}
