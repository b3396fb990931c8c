/*
 * Builds SocketManager for Dagger from providers of a Context, the session repository and the
 * pending-request DAO. get reads all three providers and passes the values through newInstance to
 * the SocketManager constructor in that order. create only wraps the providers into a factory, and
 * newInstance serves callers that already hold the three dependencies.
 */
package com.dalraria.kds.data.socket;

import android.content.Context;

import com.dalraria.kds.data.local.PendingRequestDao;
import com.dalraria.kds.domain.repository.SessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SocketManager_Factory implements Factory<SocketManager> {
  private final Provider<Context> contextProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<PendingRequestDao> pendingRequestDaoProvider;

  public SocketManager_Factory(Provider<Context> contextProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<PendingRequestDao> pendingRequestDaoProvider) {
    this.contextProvider = contextProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.pendingRequestDaoProvider = pendingRequestDaoProvider;
  }

  @Override
  public SocketManager get() {
    // A new SocketManager is created on each call; if one instance must be shared, that sharing
    // comes from the scope placed around this factory, not from get.
    return newInstance(contextProvider.get(), sessionRepositoryProvider.get(), pendingRequestDaoProvider.get());
  }

  public static SocketManager_Factory create(Provider<Context> contextProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<PendingRequestDao> pendingRequestDaoProvider) {
    return new SocketManager_Factory(contextProvider, sessionRepositoryProvider, pendingRequestDaoProvider);
  }

  public static SocketManager newInstance(Context context, SessionRepository sessionRepository,
      PendingRequestDao pendingRequestDao) {
    return new SocketManager(context, sessionRepository, pendingRequestDao);
  }
}
