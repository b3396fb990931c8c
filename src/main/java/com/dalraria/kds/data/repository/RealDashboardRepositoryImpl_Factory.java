/*
 * Builds RealDashboardRepositoryImpl for Dagger from four providers: the socket manager, the app
 * database, the session repository and a Gson instance. create only wraps the providers. get pulls
 * one value from each and passes them through newInstance to the constructor. The argument order
 * in newInstance has to match the constructor: socket manager, database, session repository, Gson.
 */
package com.dalraria.kds.data.repository;

import com.dalraria.kds.data.local.AppDatabase;
import com.dalraria.kds.data.socket.SocketManager;
import com.dalraria.kds.domain.repository.SessionRepository;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RealDashboardRepositoryImpl_Factory implements Factory<RealDashboardRepositoryImpl> {
  private final Provider<SocketManager> socketManagerProvider;

  private final Provider<AppDatabase> databaseProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  public RealDashboardRepositoryImpl_Factory(Provider<SocketManager> socketManagerProvider,
      Provider<AppDatabase> databaseProvider,
      Provider<SessionRepository> sessionRepositoryProvider, Provider<Gson> gsonProvider) {
    this.socketManagerProvider = socketManagerProvider;
    this.databaseProvider = databaseProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public RealDashboardRepositoryImpl get() {
    // The providers are read in constructor order on every call, so each get builds a new
    // repository; whether the underlying objects are shared is decided by the providers' own
    // scopes.
    return newInstance(socketManagerProvider.get(), databaseProvider.get(), sessionRepositoryProvider.get(), gsonProvider.get());
  }

  public static RealDashboardRepositoryImpl_Factory create(
      Provider<SocketManager> socketManagerProvider, Provider<AppDatabase> databaseProvider,
      Provider<SessionRepository> sessionRepositoryProvider, Provider<Gson> gsonProvider) {
    return new RealDashboardRepositoryImpl_Factory(socketManagerProvider, databaseProvider, sessionRepositoryProvider, gsonProvider);
  }

  public static RealDashboardRepositoryImpl newInstance(SocketManager socketManager,
      AppDatabase database, SessionRepository sessionRepository, Gson gson) {
    return new RealDashboardRepositoryImpl(socketManager, database, sessionRepository, gson);
  }
}
