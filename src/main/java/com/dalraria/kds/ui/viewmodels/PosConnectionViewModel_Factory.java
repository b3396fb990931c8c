/*
 * Creates PosConnectionViewModel instances for Dagger from three providers: a socket manager, a
 * session repository and a sync repository. get() resolves each provider and hands the results to
 * newInstance, which invokes the constructor with the arguments in the same order. create() only
 * wraps the providers, so no dependency is built until get() runs.
 */
package com.dalraria.kds.ui.viewmodels;

import com.dalraria.kds.data.socket.SocketManager;
import com.dalraria.kds.domain.repository.SessionRepository;
import com.dalraria.kds.domain.repository.SyncRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PosConnectionViewModel_Factory implements Factory<PosConnectionViewModel> {
  private final Provider<SocketManager> socketManagerProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<SyncRepository> syncRepositoryProvider;

  public PosConnectionViewModel_Factory(Provider<SocketManager> socketManagerProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<SyncRepository> syncRepositoryProvider) {
    this.socketManagerProvider = socketManagerProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.syncRepositoryProvider = syncRepositoryProvider;
  }

  @Override
  public PosConnectionViewModel get() {
    // Each call resolves all three providers anew, left to right. The argument order socket,
    // session, sync must match the constructor's parameter order, or the call no longer compiles.
    return newInstance(socketManagerProvider.get(), sessionRepositoryProvider.get(), syncRepositoryProvider.get());
  }

  public static PosConnectionViewModel_Factory create(
      Provider<SocketManager> socketManagerProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<SyncRepository> syncRepositoryProvider) {
    // Stores the providers without calling any of them.
    return new PosConnectionViewModel_Factory(socketManagerProvider, sessionRepositoryProvider, syncRepositoryProvider);
  }

  /**
   * Usable directly when all three dependencies are already in hand.
   */
  public static PosConnectionViewModel newInstance(SocketManager socketManager,
      SessionRepository sessionRepository, SyncRepository syncRepository) {
    return new PosConnectionViewModel(socketManager, sessionRepository, syncRepository);
  }
}
