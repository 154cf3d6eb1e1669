/*
 * Fills seven fields of a BaseFragment, each from its own provider: two repositories, the service
 * API, two SharedPreferences, the preferences manager and the app rater. No constructor here sets
 * the provider fields, so all seven must be assigned before injectMembers runs.
 */
package com.application.pokecardex.base;

import android.content.SharedPreferences;

import com.application.pokecardex.database.repository.AjoutsGradesRepository;
import com.application.pokecardex.database.repository.AjoutsRepository;
import com.application.pokecardex.managers.AppRaterManager;
import com.application.pokecardex.managers.PreferencesManager;
import com.application.pokecardex.networking.ServiceAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  public Provider<AjoutsRepository> ajoutsRepositoryProvider;

  public Provider<AjoutsGradesRepository> ajoutsGradesRepositoryProvider;

  public Provider<ServiceAPI> serviceAPIProvider;

  public Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * This second SharedPreferences provider feeds defaultPreferences, while
   * sharedPreferencesProvider feeds preferences.
   */
  public Provider<SharedPreferences> secondarySharedPreferencesProvider;

  public Provider<PreferencesManager> preferencesManagerProvider;

  public Provider<AppRaterManager> appRaterManagerProvider;

  @Override
  public void injectMembers(BaseFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider's get is called once per injection, in field order.
    instance.ajoutsRepository = ajoutsRepositoryProvider.get();
    instance.ajoutsGradesRepository = ajoutsGradesRepositoryProvider.get();
    instance.serviceAPI = serviceAPIProvider.get();
    instance.preferences = sharedPreferencesProvider.get();
    instance.defaultPreferences = secondarySharedPreferencesProvider.get();
    instance.preferencesManager = preferencesManagerProvider.get();
    instance.appRaterManager = appRaterManagerProvider.get();
  }
}
