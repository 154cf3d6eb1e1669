/*
 * Fills the seven dependency fields of a StatistiquesTabFragment, using the same set and order as
 * SeriesTabFragment. The constructor, reached through create, only keeps the providers.
 * injectMembers later calls get() on each and assigns the result to the fragment's matching field.
 */
package com.application.pokecardex.ui.statistiques;

import android.content.SharedPreferences;

import com.application.pokecardex.database.repository.AjoutsGradesRepository;
import com.application.pokecardex.database.repository.AjoutsRepository;
import com.application.pokecardex.managers.AppRaterManager;
import com.application.pokecardex.managers.PreferencesManager;
import com.application.pokecardex.networking.ServiceAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StatistiquesTabFragment_MembersInjector implements MembersInjector<StatistiquesTabFragment> {
  public final Provider<AjoutsRepository> ajoutsRepositoryProvider;

  public final Provider<AjoutsGradesRepository> ajoutsGradesRepositoryProvider;

  public final Provider<ServiceAPI> serviceAPIProvider;

  /**
   * This shares its SharedPreferences type with defaultPreferencesProvider, so the fourth and
   * fifth arguments of create must not be swapped. The compiler would not catch it.
   */
  public final Provider<SharedPreferences> preferencesProvider;

  public final Provider<SharedPreferences> defaultPreferencesProvider;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  public final Provider<AppRaterManager> appRaterManagerProvider;

  /**
   * No provider is called while constructing; the constructor only assigns the seven fields.
   */
  public StatistiquesTabFragment_MembersInjector(
      Provider<AjoutsRepository> ajoutsRepositoryProvider,
      Provider<AjoutsGradesRepository> ajoutsGradesRepositoryProvider,
      Provider<ServiceAPI> serviceAPIProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<SharedPreferences> defaultPreferencesProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppRaterManager> appRaterManagerProvider) {
    this.ajoutsRepositoryProvider = ajoutsRepositoryProvider;
    this.ajoutsGradesRepositoryProvider = ajoutsGradesRepositoryProvider;
    this.serviceAPIProvider = serviceAPIProvider;
    this.preferencesProvider = preferencesProvider;
    this.defaultPreferencesProvider = defaultPreferencesProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appRaterManagerProvider = appRaterManagerProvider;
  }

  public static MembersInjector<StatistiquesTabFragment> create(
      Provider<AjoutsRepository> ajoutsRepositoryProvider,
      Provider<AjoutsGradesRepository> ajoutsGradesRepositoryProvider,
      Provider<ServiceAPI> serviceAPIProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<SharedPreferences> defaultPreferencesProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppRaterManager> appRaterManagerProvider) {
    return new StatistiquesTabFragment_MembersInjector(ajoutsRepositoryProvider, ajoutsGradesRepositoryProvider, serviceAPIProvider, preferencesProvider, defaultPreferencesProvider, preferencesManagerProvider, appRaterManagerProvider);
  }

  @Override
  public void injectMembers(StatistiquesTabFragment instance) {
    // A null fragment is rejected with NullPointerException before any get() call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs the seven get() calls in this order at injection time. If one throws, the earlier
    // fields are set and the later ones keep their old values.
    instance.ajoutsRepository = ajoutsRepositoryProvider.get();
    instance.ajoutsGradesRepository = ajoutsGradesRepositoryProvider.get();
    instance.serviceAPI = serviceAPIProvider.get();
    instance.preferences = preferencesProvider.get();
    instance.defaultPreferences = defaultPreferencesProvider.get();
    instance.preferencesManager = preferencesManagerProvider.get();
    instance.appRaterManager = appRaterManagerProvider.get();
  }
}
