/*
 * Dagger members injector that sets the four public fields of ServiceAPI from providers, calling
 * get() once for each field. A null instance is rejected with a NullPointerException before any
 * provider is touched. Every provider field must be set before injectMembers is called.
 */
package com.application.pokecardex.networking;

import android.content.Context;
import android.content.SharedPreferences;

import com.application.pokecardex.managers.PreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ServiceAPI_MembersInjector implements MembersInjector<ServiceAPI> {
  public Provider<PokecardexAPI> apiProvider;

  public Provider<PreferencesManager> preferencesManagerProvider;

  public Provider<SharedPreferences> sharedPreferencesProvider;

  public Provider<Context> contextProvider;

  @Override
  public void injectMembers(ServiceAPI instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = apiProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
    instance.preferencesManager = preferencesManagerProvider.get();
    instance.context = contextProvider.get();
  }
}
