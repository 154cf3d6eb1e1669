/*
 * Fills the dependency fields of a ListeSeriesFragment through Dagger's MembersInjector interface.
 * A caller builds the injector with create or the constructor, passing twelve
 * javax.inject.Provider objects, and later calls injectMembers on a fragment that already exists.
 * Nothing is fetched when the injector is built. Each injectMembers call asks the providers for
 * values through get() and writes them straight into the fragment's fields. The default
 * SharedPreferences provider feeds two fields, so thirteen fields are set from twelve providers.
 */
package com.application.pokecardex.ui.series;

import android.content.SharedPreferences;

import com.application.pokecardex.database.repository.AjoutsGradesRepository;
import com.application.pokecardex.database.repository.AjoutsRepository;
import com.application.pokecardex.database.repository.BlocsRepository;
import com.application.pokecardex.database.repository.CartesRepository;
import com.application.pokecardex.database.repository.SeriesRepository;
import com.application.pokecardex.managers.AppRaterManager;
import com.application.pokecardex.managers.PreferencesManager;
import com.application.pokecardex.managers.StatsManager;
import com.application.pokecardex.networking.ServiceAPI;

import dagger.MembersInjector;

import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Provider;

/**
 * Its only state is the final providers, so one injector can fill any number of fragments, and it
 * keeps no reference to the fragments it has filled.
 */
public final class ListeSeriesFragment_MembersInjector implements MembersInjector<ListeSeriesFragment> {
  public final Provider<AjoutsRepository> ajoutsRepositoryProvider;

  public final Provider<AjoutsGradesRepository> ajoutsGradesRepositoryProvider;

  public final Provider<ServiceAPI> serviceAPIProvider;

  public final Provider<SharedPreferences> preferencesProvider;

  /**
   * This has the same type as preferencesProvider, so only argument position tells the two apart.
   * Swapping them in a call would still compile and put each SharedPreferences in the other's
   * field.
   */
  public final Provider<SharedPreferences> defaultPreferencesProvider;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  public final Provider<AppRaterManager> appRaterManagerProvider;

  public final Provider<BlocsRepository> blocsRepositoryProvider;

  public final Provider<SeriesRepository> seriesRepositoryProvider;

  public final Provider<CartesRepository> cartesRepositoryProvider;

  public final Provider<StatsManager> statsManagerProvider;

  public final Provider<BehaviorSubject> behaviorSubjectProvider;

  /**
   * Only stores the providers and calls no get(), so no dependency is built until injectMembers
   * runs.
   */
  public ListeSeriesFragment_MembersInjector(
      Provider<AjoutsRepository> ajoutsRepositoryProvider,
      Provider<AjoutsGradesRepository> ajoutsGradesRepositoryProvider,
      Provider<ServiceAPI> serviceAPIProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<SharedPreferences> defaultPreferencesProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppRaterManager> appRaterManagerProvider,
      Provider<BlocsRepository> blocsRepositoryProvider,
      Provider<SeriesRepository> seriesRepositoryProvider,
      Provider<CartesRepository> cartesRepositoryProvider,
      Provider<StatsManager> statsManagerProvider,
      Provider<BehaviorSubject> behaviorSubjectProvider) {
    this.ajoutsRepositoryProvider = ajoutsRepositoryProvider;
    this.ajoutsGradesRepositoryProvider = ajoutsGradesRepositoryProvider;
    this.serviceAPIProvider = serviceAPIProvider;
    this.preferencesProvider = preferencesProvider;
    this.defaultPreferencesProvider = defaultPreferencesProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appRaterManagerProvider = appRaterManagerProvider;
    this.blocsRepositoryProvider = blocsRepositoryProvider;
    this.seriesRepositoryProvider = seriesRepositoryProvider;
    this.cartesRepositoryProvider = cartesRepositoryProvider;
    this.statsManagerProvider = statsManagerProvider;
    this.behaviorSubjectProvider = behaviorSubjectProvider;
  }

  /**
   * Forwards all twelve arguments unchanged and in the same order to the constructor, so callers
   * must follow the constructor's parameter order exactly.
   */
  public static MembersInjector<ListeSeriesFragment> create(
      Provider<AjoutsRepository> ajoutsRepositoryProvider,
      Provider<AjoutsGradesRepository> ajoutsGradesRepositoryProvider,
      Provider<ServiceAPI> serviceAPIProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<SharedPreferences> defaultPreferencesProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppRaterManager> appRaterManagerProvider,
      Provider<BlocsRepository> blocsRepositoryProvider,
      Provider<SeriesRepository> seriesRepositoryProvider,
      Provider<CartesRepository> cartesRepositoryProvider,
      Provider<StatsManager> statsManagerProvider,
      Provider<BehaviorSubject> behaviorSubjectProvider) {
    return new ListeSeriesFragment_MembersInjector(ajoutsRepositoryProvider, ajoutsGradesRepositoryProvider, serviceAPIProvider, preferencesProvider, defaultPreferencesProvider, preferencesManagerProvider, appRaterManagerProvider, blocsRepositoryProvider, seriesRepositoryProvider, cartesRepositoryProvider, statsManagerProvider, behaviorSubjectProvider);
  }

  @Override
  public void injectMembers(ListeSeriesFragment instance) {
    // Rejects a null fragment with NullPointerException before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written one after another in this order. If a get() throws, the fields above are
    // already set and those below keep their earlier values. These are plain assignments from
    // another class in the same package, so the fragment's fields cannot be private.
    instance.ajoutsRepository = ajoutsRepositoryProvider.get();
    instance.ajoutsGradesRepository = ajoutsGradesRepositoryProvider.get();
    instance.serviceAPI = serviceAPIProvider.get();
    instance.preferences = preferencesProvider.get();
    // The default preferences provider is read here and again for serieSharedPreferences below.
    // The two fields hold the same object only if that provider returns the same instance on each
    // get().
    instance.defaultPreferences = defaultPreferencesProvider.get();
    instance.preferencesManager = preferencesManagerProvider.get();
    instance.appRaterManager = appRaterManagerProvider.get();
    instance.blocsRepository = blocsRepositoryProvider.get();
    instance.seriesRepository = seriesRepositoryProvider.get();
    instance.cartesRepository = cartesRepositoryProvider.get();
    instance.statsManager = statsManagerProvider.get();
    // Shares the default preferences provider
    instance.serieSharedPreferences = defaultPreferencesProvider.get();
    instance.behaviorSubject = behaviorSubjectProvider.get();
  }
}
