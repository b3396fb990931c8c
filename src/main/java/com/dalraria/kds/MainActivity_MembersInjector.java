/*
 * Fills MainActivity's four injected fields: a session-clearing use case, a loader manager, a
 * socket manager and a notification manager. injectMembers pulls one value from each provider and
 * hands it to a static setter that assigns the field directly. The setters can also be called one
 * at a time. Because they write the fields without reflection, those fields must be visible from
 * this package.
 */
package com.dalraria.kds;

import com.dalraria.kds.data.socket.SocketManager;
import com.dalraria.kds.di.LoaderManager;
import com.dalraria.kds.domain.usecase.ClearSessionUseCase;
import com.dalraria.kds.util.AppNotificationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * One provider per field, kept so that each injection fetches its value at that moment rather
   * than at construction. Whether get() returns a shared or a new object depends on how the
   * binding is scoped.
   */
  private final Provider<ClearSessionUseCase> clearSessionUseCaseProvider;

  private final Provider<LoaderManager> loaderManagerProvider;

  private final Provider<SocketManager> socketManagerProvider;

  private final Provider<AppNotificationManager> notificationManagerProvider;

  public MainActivity_MembersInjector(
      Provider<ClearSessionUseCase> clearSessionUseCaseProvider,
      Provider<LoaderManager> loaderManagerProvider,
      Provider<SocketManager> socketManagerProvider,
      Provider<AppNotificationManager> notificationManagerProvider) {
    this.clearSessionUseCaseProvider = clearSessionUseCaseProvider;
    this.loaderManagerProvider = loaderManagerProvider;
    this.socketManagerProvider = socketManagerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<ClearSessionUseCase> clearSessionUseCaseProvider,
      Provider<LoaderManager> loaderManagerProvider,
      Provider<SocketManager> socketManagerProvider,
      Provider<AppNotificationManager> notificationManagerProvider) {
    return new MainActivity_MembersInjector(clearSessionUseCaseProvider, loaderManagerProvider, socketManagerProvider, notificationManagerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Fields are set in this fixed order, and each get() may build its object, so a provider that
    // throws leaves the later fields unset.
    injectClearSessionUseCase(instance, clearSessionUseCaseProvider.get());
    injectLoaderManager(instance, loaderManagerProvider.get());
    injectSocketManager(instance, socketManagerProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
  }

  /**
   * Plain field assignment with no null check: a null argument simply leaves the field null.
   */
  public static void injectClearSessionUseCase(MainActivity instance,
      ClearSessionUseCase clearSessionUseCase) {
    instance.clearSessionUseCase = clearSessionUseCase;
  }

  public static void injectLoaderManager(MainActivity instance, LoaderManager loaderManager) {
    instance.loaderManager = loaderManager;
  }

  public static void injectSocketManager(MainActivity instance, SocketManager socketManager) {
    instance.socketManager = socketManager;
  }

  public static void injectNotificationManager(MainActivity instance,
      AppNotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }
}
