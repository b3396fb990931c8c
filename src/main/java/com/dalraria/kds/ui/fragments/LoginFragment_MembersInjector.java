/*
 * Injects two fields into an existing LoginFragment: the notification manager and the loader
 * manager. Both come from Providers stored at construction. injectMembers resolves each Provider
 * and hands the value to a static setter, and those setters can also be used directly with values
 * already in hand.
 */
package com.dalraria.kds.ui.fragments;

import com.dalraria.kds.di.LoaderManager;
import com.dalraria.kds.util.AppNotificationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<AppNotificationManager> notificationManagerProvider;

  private final Provider<LoaderManager> loaderManagerProvider;

  public LoginFragment_MembersInjector(Provider<AppNotificationManager> notificationManagerProvider,
      Provider<LoaderManager> loaderManagerProvider) {
    this.notificationManagerProvider = notificationManagerProvider;
    this.loaderManagerProvider = loaderManagerProvider;
  }

  public static MembersInjector<LoginFragment> create(
      Provider<AppNotificationManager> notificationManagerProvider,
      Provider<LoaderManager> loaderManagerProvider) {
    return new LoginFragment_MembersInjector(notificationManagerProvider, loaderManagerProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // The notification manager is set before the loader manager. Each Provider is queried on every
    // call, with nothing cached.
    injectNotificationManager(instance, notificationManagerProvider.get());
    injectLoaderManager(instance, loaderManagerProvider.get());
  }

  public static void injectNotificationManager(LoginFragment instance,
      AppNotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }

  public static void injectLoaderManager(LoginFragment instance, LoaderManager loaderManager) {
    instance.loaderManager = loaderManager;
  }
}
