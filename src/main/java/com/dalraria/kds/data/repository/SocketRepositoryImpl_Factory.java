/*
 * Supplies SocketRepositoryImpl to Dagger from a Context provider: create wraps the provider, and
 * get reads it and passes the context to newInstance, which calls the constructor.
 */
package com.dalraria.kds.data.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SocketRepositoryImpl_Factory implements Factory<SocketRepositoryImpl> {
  private final Provider<Context> contextProvider;

  public SocketRepositoryImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SocketRepositoryImpl get() {
    // A new repository is built on each call, using whatever context the provider returns at that
    // moment.
    return newInstance(contextProvider.get());
  }

  public static SocketRepositoryImpl_Factory create(Provider<Context> contextProvider) {
    return new SocketRepositoryImpl_Factory(contextProvider);
  }

  public static SocketRepositoryImpl newInstance(Context context) {
    return new SocketRepositoryImpl(context);
  }
}
