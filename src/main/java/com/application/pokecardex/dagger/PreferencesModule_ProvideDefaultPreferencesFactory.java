/*
 * Supplies SharedPreferences by passing the Context from its provider to the module's
 * defaultSharedPreferences method each time get is called.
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
public final class PreferencesModule_ProvideDefaultPreferencesFactory implements Factory<SharedPreferences> {
  public final PreferencesModule module;

  public final Provider<Context> contextProvider;

  public PreferencesModule_ProvideDefaultPreferencesFactory(PreferencesModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static Factory<SharedPreferences> create(PreferencesModule module,
      Provider<Context> contextProvider) {
    return new PreferencesModule_ProvideDefaultPreferencesFactory(module, contextProvider);
  }

  @Override
  public SharedPreferences get() {
    // The context is fetched on every get rather than stored at construction. If the module method
    // returns null, checkNotNull throws NullPointerException carrying the message below instead of
    // handing null to the caller.
    return Preconditions.checkNotNull(module.defaultSharedPreferences(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
