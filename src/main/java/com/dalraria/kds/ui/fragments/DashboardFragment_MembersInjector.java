/*
 * Fills three fields of an existing DashboardFragment, using Dagger's MembersInjector contract
 * instead of a constructor. injectMembers pulls one value from each stored Provider and passes it
 * to the matching static setter. Those static setters can also be called on their own with values
 * the caller already holds. Each injectMembers call asks every Provider again, so whether the
 * fragment gets a shared or a fresh object depends on how each Provider is scoped.
 */
package com.dalraria.kds.ui.fragments;

import com.dalraria.kds.di.LoaderManager;
import com.dalraria.kds.domain.usecase.ClearSessionUseCase;
import com.dalraria.kds.util.AppNotificationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashboardFragment_MembersInjector implements MembersInjector<DashboardFragment> {
  private final Provider<AppNotificationManager> notificationManagerProvider;

  private final Provider<LoaderManager> loaderManagerProvider;

  private final Provider<ClearSessionUseCase> clearSessionUseCaseProvider;

  public DashboardFragment_MembersInjector(
      Provider<AppNotificationManager> notificationManagerProvider,
      Provider<LoaderManager> loaderManagerProvider,
      Provider<ClearSessionUseCase> clearSessionUseCaseProvider) {
    this.notificationManagerProvider = notificationManagerProvider;
    this.loaderManagerProvider = loaderManagerProvider;
    this.clearSessionUseCaseProvider = clearSessionUseCaseProvider;
  }

  public static MembersInjector<DashboardFragment> create(
      Provider<AppNotificationManager> notificationManagerProvider,
      Provider<LoaderManager> loaderManagerProvider,
      Provider<ClearSessionUseCase> clearSessionUseCaseProvider) {
    return new DashboardFragment_MembersInjector(notificationManagerProvider, loaderManagerProvider, clearSessionUseCaseProvider);
  }

  @Override
  public void injectMembers(DashboardFragment instance) {
    // Order is notification manager, loader manager, then clear-session use case. Each setter
    // writes straight to a fragment field, so those fields must stay visible to this package.
    injectNotificationManager(instance, notificationManagerProvider.get());
    injectLoaderManager(instance, loaderManagerProvider.get());
    injectClearSessionUseCase(instance, clearSessionUseCaseProvider.get());
  }

  public static void injectNotificationManager(DashboardFragment instance,
      AppNotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }

  public static void injectLoaderManager(DashboardFragment instance, LoaderManager loaderManager) {
    instance.loaderManager = loaderManager;
  }

  public static void injectClearSessionUseCase(DashboardFragment instance,
      ClearSessionUseCase clearSessionUseCase) {
    instance.clearSessionUseCase = clearSessionUseCase;
  }
}
