/*
 * Serves the CoroutineScope binding by calling ApplicationModule.provideGlobalScope on every get,
 * so each request receives the module's GlobalScope object. A null result throws
 * NullPointerException carrying the given message.
 */
package com.application.pokecardex.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class ApplicationModule_ProvideGlobalScopeFactory implements Factory<CoroutineScope> {
  public final ApplicationModule module;

  public ApplicationModule_ProvideGlobalScopeFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public CoroutineScope get() {
    return Preconditions.checkNotNull(module.provideGlobalScope(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CoroutineScope> create(ApplicationModule module) {
    return new ApplicationModule_ProvideGlobalScopeFactory(module);
  }
}
