/*
 * Dagger factory that builds a new PreferencesManager on each get from two SharedPreferences
 * providers.
 */
package com.application.pokecardex.managers;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesManager_Factory implements Factory<PreferencesManager> {
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Both providers share one type, so only their position keeps them apart. Swapping them in
   * create or in the constructor would still compile but would hand each store to the wrong
   * parameter.
   */
  public final Provider<SharedPreferences> defaultSharedPreferencesProvider;

  public PreferencesManager_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SharedPreferences> defaultSharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.defaultSharedPreferencesProvider = defaultSharedPreferencesProvider;
  }

  @Override
  public PreferencesManager get() {
    // Each get fetches both values afresh and passes the first provider's value first and the
    // default one second.
    return new PreferencesManager(sharedPreferencesProvider.get(), defaultSharedPreferencesProvider.get());
  }

  public static Factory<PreferencesManager> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SharedPreferences> defaultSharedPreferencesProvider) {
    return new PreferencesManager_Factory(sharedPreferencesProvider, defaultSharedPreferencesProvider);
  }
}
