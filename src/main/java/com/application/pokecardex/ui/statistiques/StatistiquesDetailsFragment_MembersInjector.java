/*
 * Fills the nine dependency fields of a StatistiquesDetailsFragment. The injector is built by
 * create or the constructor, which only keeps the nine providers. Values are fetched later, when
 * injectMembers calls get() on each provider in turn and writes the result into the fragment's
 * field of the same name. The set is the seven used for SeriesTabFragment plus a SeriesRepository
 * and a StatsManager.
 */
package com.application.pokecardex.ui.statistiques;

import android.content.SharedPreferences;

import com.application.pokecardex.database.repository.AjoutsGradesRepository;
import com.application.pokecardex.database.repository.AjoutsRepository;
import com.application.pokecardex.database.repository.SeriesRepository;
import com.application.pokecardex.managers.AppRaterManager;
import com.application.pokecardex.managers.PreferencesManager;
import com.application.pokecardex.managers.StatsManager;
import com.application.pokecardex.networking.ServiceAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds nothing but its final providers, so one injector can serve many fragments.
 */
public final class StatistiquesDetailsFragment_MembersInjector implements MembersInjector<StatistiquesDetailsFragment> {
  public final Provider<AjoutsRepository> ajoutsRepositoryProvider;

  public final Provider<AjoutsGradesRepository> ajoutsGradesRepositoryProvider;

  public final Provider<ServiceAPI> serviceAPIProvider;

  public final Provider<SharedPreferences> preferencesProvider;

  /**
   * This has the same type as preferencesProvider and differs only by argument position. A swapped
   * pair in a create call would compile and fill preferences and defaultPreferences the wrong way
   * round.
   */
  public final Provider<SharedPreferences> defaultPreferencesProvider;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  public final Provider<AppRaterManager> appRaterManagerProvider;

  public final Provider<SeriesRepository> seriesRepositoryProvider;

  public final Provider<StatsManager> statsManagerProvider;

  /**
   * Stores the providers without calling them, so building the injector builds no dependency.
   */
  public StatistiquesDetailsFragment_MembersInjector(
      Provider<AjoutsRepository> ajoutsRepositoryProvider,
      Provider<AjoutsGradesRepository> ajoutsGradesRepositoryProvider,
      Provider<ServiceAPI> serviceAPIProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<SharedPreferences> defaultPreferencesProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppRaterManager> appRaterManagerProvider,
      Provider<SeriesRepository> seriesRepositoryProvider,
      Provider<StatsManager> statsManagerProvider) {
    this.ajoutsRepositoryProvider = ajoutsRepositoryProvider;
    this.ajoutsGradesRepositoryProvider = ajoutsGradesRepositoryProvider;
    this.serviceAPIProvider = serviceAPIProvider;
    this.preferencesProvider = preferencesProvider;
    this.defaultPreferencesProvider = defaultPreferencesProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appRaterManagerProvider = appRaterManagerProvider;
    this.seriesRepositoryProvider = seriesRepositoryProvider;
    this.statsManagerProvider = statsManagerProvider;
  }

  public static MembersInjector<StatistiquesDetailsFragment> create(
      Provider<AjoutsRepository> ajoutsRepositoryProvider,
      Provider<AjoutsGradesRepository> ajoutsGradesRepositoryProvider,
      Provider<ServiceAPI> serviceAPIProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<SharedPreferences> defaultPreferencesProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppRaterManager> appRaterManagerProvider,
      Provider<SeriesRepository> seriesRepositoryProvider,
      Provider<StatsManager> statsManagerProvider) {
    return new StatistiquesDetailsFragment_MembersInjector(ajoutsRepositoryProvider, ajoutsGradesRepositoryProvider, serviceAPIProvider, preferencesProvider, defaultPreferencesProvider, preferencesManagerProvider, appRaterManagerProvider, seriesRepositoryProvider, statsManagerProvider);
  }

  @Override
  public void injectMembers(StatistiquesDetailsFragment instance) {
    // A null fragment is refused with NullPointerException before any get() call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() runs at the moment of its own assignment, in this order. An exception from one
    // provider leaves the fields before it filled and those after it untouched. Writing the fields
    // directly from this class requires them to be visible within the package.
    instance.ajoutsRepository = ajoutsRepositoryProvider.get();
    instance.ajoutsGradesRepository = ajoutsGradesRepositoryProvider.get();
    instance.serviceAPI = serviceAPIProvider.get();
    instance.preferences = preferencesProvider.get();
    instance.defaultPreferences = defaultPreferencesProvider.get();
    instance.preferencesManager = preferencesManagerProvider.get();
    instance.appRaterManager = appRaterManagerProvider.get();
    instance.seriesRepository = seriesRepositoryProvider.get();
    instance.statsManager = statsManagerProvider.get();
  }
}
