/*
 * Supplies SharedPreferences from the module's appSharedPreferences method, which receives the
 * Context obtained from contextProvider on each get call.
 */
package com.application.pokecardex.dagger;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PreferencesModule_ProvidePreferencesFactory implements Factory<SharedPreferences> {
  public final PreferencesModule module;

  public final Provider<Context> contextProvider;

  public PreferencesModule_ProvidePreferencesFactory(PreferencesModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static Factory<SharedPreferences> create(PreferencesModule module,
      Provider<Context> contextProvider) {
    return new PreferencesModule_ProvidePreferencesFactory(module, contextProvider);
  }

  @Override
  public SharedPreferences get() {
    // This factory has the same type as the default-preferences factory but calls a different
    // module method, so the two must not be swapped when wiring. A null result throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(module.appSharedPreferences(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
