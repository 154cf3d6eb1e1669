/*
 * Fills the ten dependency fields of a StatistiquesFragment: the same nine as
 * StatistiquesDetailsFragment plus a BlocsRepository. create hands the ten providers to the
 * constructor, which only stores them. injectMembers then checks the fragment for null and pulls
 * one value per provider through get(), assigning each to the field of the same name. Every call
 * fetches again, so injecting one fragment twice replaces all ten fields.
 */
package com.application.pokecardex.ui.statistiques;

import android.content.SharedPreferences;

import com.application.pokecardex.database.repository.AjoutsGradesRepository;
import com.application.pokecardex.database.repository.AjoutsRepository;
import com.application.pokecardex.database.repository.BlocsRepository;
import com.application.pokecardex.database.repository.SeriesRepository;
import com.application.pokecardex.managers.AppRaterManager;
import com.application.pokecardex.managers.PreferencesManager;
import com.application.pokecardex.managers.StatsManager;
import com.application.pokecardex.networking.ServiceAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Its only state is the ten final providers fixed at construction.
 */
public final class StatistiquesFragment_MembersInjector implements MembersInjector<StatistiquesFragment> {
  public final Provider<AjoutsRepository> ajoutsRepositoryProvider;

  public final Provider<AjoutsGradesRepository> ajoutsGradesRepositoryProvider;

  public final Provider<ServiceAPI> serviceAPIProvider;

  public final Provider<SharedPreferences> preferencesProvider;

  /**
   * This is the second SharedPreferences provider and must stay in the fifth argument slot, after
   * preferencesProvider, because the type alone does not tell the two apart.
   */
  public final Provider<SharedPreferences> defaultPreferencesProvider;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  public final Provider<AppRaterManager> appRaterManagerProvider;

  public final Provider<BlocsRepository> blocsRepositoryProvider;

  public final Provider<SeriesRepository> seriesRepositoryProvider;

  public final Provider<StatsManager> statsManagerProvider;

  public StatistiquesFragment_MembersInjector(
      Provider<AjoutsRepository> ajoutsRepositoryProvider,
      Provider<AjoutsGradesRepository> ajoutsGradesRepositoryProvider,
      Provider<ServiceAPI> serviceAPIProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<SharedPreferences> defaultPreferencesProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppRaterManager> appRaterManagerProvider,
      Provider<BlocsRepository> blocsRepositoryProvider,
      Provider<SeriesRepository> seriesRepositoryProvider,
      Provider<StatsManager> statsManagerProvider) {
    this.ajoutsRepositoryProvider = ajoutsRepositoryProvider;
    this.ajoutsGradesRepositoryProvider = ajoutsGradesRepositoryProvider;
    this.serviceAPIProvider = serviceAPIProvider;
    this.preferencesProvider = preferencesProvider;
    this.defaultPreferencesProvider = defaultPreferencesProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appRaterManagerProvider = appRaterManagerProvider;
    this.blocsRepositoryProvider = blocsRepositoryProvider;
    this.seriesRepositoryProvider = seriesRepositoryProvider;
    this.statsManagerProvider = statsManagerProvider;
  }

  /**
   * Forwards the arguments in the same order to the constructor. Argument order is the only link
   * between each provider and the field it fills.
   */
  public static MembersInjector<StatistiquesFragment> create(
      Provider<AjoutsRepository> ajoutsRepositoryProvider,
      Provider<AjoutsGradesRepository> ajoutsGradesRepositoryProvider,
      Provider<ServiceAPI> serviceAPIProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<SharedPreferences> defaultPreferencesProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppRaterManager> appRaterManagerProvider,
      Provider<BlocsRepository> blocsRepositoryProvider,
      Provider<SeriesRepository> seriesRepositoryProvider,
      Provider<StatsManager> statsManagerProvider) {
    return new StatistiquesFragment_MembersInjector(ajoutsRepositoryProvider, ajoutsGradesRepositoryProvider, serviceAPIProvider, preferencesProvider, defaultPreferencesProvider, preferencesManagerProvider, appRaterManagerProvider, blocsRepositoryProvider, seriesRepositoryProvider, statsManagerProvider);
  }

  @Override
  public void injectMembers(StatistiquesFragment instance) {
    // Fails fast with NullPointerException when there is no fragment, before any provider is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Values are fetched and written one at a time in this order. A throwing get() aborts the rest
    // and leaves the fragment only partly filled.
    instance.ajoutsRepository = ajoutsRepositoryProvider.get();
    instance.ajoutsGradesRepository = ajoutsGradesRepositoryProvider.get();
    instance.serviceAPI = serviceAPIProvider.get();
    instance.preferences = preferencesProvider.get();
    instance.defaultPreferences = defaultPreferencesProvider.get();
    instance.preferencesManager = preferencesManagerProvider.get();
    instance.appRaterManager = appRaterManagerProvider.get();
    // blocsRepository, seriesRepository and statsManager are set last, so they are the first to
    // stay unchanged if an earlier provider throws.
    instance.blocsRepository = blocsRepositoryProvider.get();
    instance.seriesRepository = seriesRepositoryProvider.get();
    instance.statsManager = statsManagerProvider.get();
  }
}
