/*
 * Sets the notificationManager field on an already created DeletedItemsFragment instead of passing
 * it through a constructor. injectMembers reads the stored Provider on each call, and the static
 * setter lets a caller assign a value it already holds.
 */
package com.dalraria.kds.ui.fragments;

import com.dalraria.kds.util.AppNotificationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeletedItemsFragment_MembersInjector implements MembersInjector<DeletedItemsFragment> {
  private final Provider<AppNotificationManager> notificationManagerProvider;

  public DeletedItemsFragment_MembersInjector(
      Provider<AppNotificationManager> notificationManagerProvider) {
    this.notificationManagerProvider = notificationManagerProvider;
  }

  public static MembersInjector<DeletedItemsFragment> create(
      Provider<AppNotificationManager> notificationManagerProvider) {
    return new DeletedItemsFragment_MembersInjector(notificationManagerProvider);
  }

  @Override
  public void injectMembers(DeletedItemsFragment instance) {
    // Calls get() anew on every injection, and no value is kept in this class.
    injectNotificationManager(instance, notificationManagerProvider.get());
  }

  public static void injectNotificationManager(DeletedItemsFragment instance,
      AppNotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }
}
