/*
 * Serves the Gson binding by calling ApplicationModule.provideGson on every get. That method
 * builds a new Gson each time, so repeated requests get separate instances, and a null result
 * throws.
 */
package com.application.pokecardex.dagger;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideGsonFactory implements Factory<Gson> {
  public final ApplicationModule module;

  public ApplicationModule_ProvideGsonFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return Preconditions.checkNotNull(module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Gson> create(ApplicationModule module) {
    return new ApplicationModule_ProvideGsonFactory(module);
  }
}
