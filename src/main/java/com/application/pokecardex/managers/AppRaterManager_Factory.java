/*
 * Dagger factory for AppRaterManager. Each get call asks the provider for a SharedPreferences at
 * that moment and builds a new manager with it.
 */
package com.application.pokecardex.managers;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppRaterManager_Factory implements Factory<AppRaterManager> {
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public AppRaterManager_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public AppRaterManager get() {
    return new AppRaterManager(sharedPreferencesProvider.get());
  }

  /**
   * Static entry point that returns a fresh factory wrapping the given provider.
   */
  public static Factory<AppRaterManager> create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AppRaterManager_Factory(sharedPreferencesProvider);
  }
}
