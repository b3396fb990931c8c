/*
 * Builds SyncRepositoryImpl for Dagger from five providers: the sync API service, the app
 * database, the socket repository, the session repository and Gson. The factory only stores the
 * providers, and nothing is resolved until get is called. get reads each provider once and
 * forwards the values through newInstance to the constructor. create is the static entry point
 * that wraps the providers, and newInstance lets callers that already hold all five dependencies
 * build the repository directly.
 */
package com.dalraria.kds.data.repository;

import com.dalraria.kds.data.api.SyncApiService;
import com.dalraria.kds.data.local.AppDatabase;
import com.dalraria.kds.domain.repository.SessionRepository;
import com.dalraria.kds.domain.repository.SocketRepository;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SyncRepositoryImpl_Factory implements Factory<SyncRepositoryImpl> {
  private final Provider<SyncApiService> syncApiServiceProvider;

  private final Provider<AppDatabase> databaseProvider;

  private final Provider<SocketRepository> socketRepositoryProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  public SyncRepositoryImpl_Factory(Provider<SyncApiService> syncApiServiceProvider,
      Provider<AppDatabase> databaseProvider, Provider<SocketRepository> socketRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider, Provider<Gson> gsonProvider) {
    this.syncApiServiceProvider = syncApiServiceProvider;
    this.databaseProvider = databaseProvider;
    this.socketRepositoryProvider = socketRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SyncRepositoryImpl get() {
    // Values are fetched in the constructor's parameter order on each call, so this returns a new
    // SyncRepositoryImpl every time; reuse of a single instance depends on scoping outside this
    // factory.
    return newInstance(syncApiServiceProvider.get(), databaseProvider.get(), socketRepositoryProvider.get(), sessionRepositoryProvider.get(), gsonProvider.get());
  }

  public static SyncRepositoryImpl_Factory create(
      Provider<SyncApiService> syncApiServiceProvider, Provider<AppDatabase> databaseProvider,
      Provider<SocketRepository> socketRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider, Provider<Gson> gsonProvider) {
    return new SyncRepositoryImpl_Factory(syncApiServiceProvider, databaseProvider, socketRepositoryProvider, sessionRepositoryProvider, gsonProvider);
  }

  public static SyncRepositoryImpl newInstance(SyncApiService syncApiService, AppDatabase database,
      SocketRepository socketRepository, SessionRepository sessionRepository, Gson gson) {
    return new SyncRepositoryImpl(syncApiService, database, socketRepository, sessionRepository, gson);
  }
}
