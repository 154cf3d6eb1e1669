/*
 * Fills the seven dependency fields of a SeriesTabFragment. The constructor, reached through
 * create, only stores seven javax.inject.Provider objects. Each later injectMembers call asks
 * every provider for a value through get() and assigns it to the matching field. Calling
 * injectMembers twice on one fragment overwrites all seven fields with fresh get() results.
 */
package com.application.pokecardex.ui.series;

import android.content.SharedPreferences;

import com.application.pokecardex.database.repository.AjoutsGradesRepository;
import com.application.pokecardex.database.repository.AjoutsRepository;
import com.application.pokecardex.managers.AppRaterManager;
import com.application.pokecardex.managers.PreferencesManager;
import com.application.pokecardex.networking.ServiceAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SeriesTabFragment_MembersInjector implements MembersInjector<SeriesTabFragment> {
  public final Provider<AjoutsRepository> ajoutsRepositoryProvider;

  public final Provider<AjoutsGradesRepository> ajoutsGradesRepositoryProvider;

  public final Provider<ServiceAPI> serviceAPIProvider;

  public final Provider<SharedPreferences> preferencesProvider;

  /**
   * This shares its SharedPreferences type with preferencesProvider, and only argument position
   * keeps the two apart. Callers of create must pass them in the declared order.
   */
  public final Provider<SharedPreferences> defaultPreferencesProvider;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  public final Provider<AppRaterManager> appRaterManagerProvider;

  public SeriesTabFragment_MembersInjector(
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

  public static MembersInjector<SeriesTabFragment> create(
      Provider<AjoutsRepository> ajoutsRepositoryProvider,
      Provider<AjoutsGradesRepository> ajoutsGradesRepositoryProvider,
      Provider<ServiceAPI> serviceAPIProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<SharedPreferences> defaultPreferencesProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppRaterManager> appRaterManagerProvider) {
    return new SeriesTabFragment_MembersInjector(ajoutsRepositoryProvider, ajoutsGradesRepositoryProvider, serviceAPIProvider, preferencesProvider, defaultPreferencesProvider, preferencesManagerProvider, appRaterManagerProvider);
  }

  @Override
  public void injectMembers(SeriesTabFragment instance) {
    // Checked first, so a null fragment throws NullPointerException without any provider being
    // called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments run top to bottom. A provider whose get() throws stops the sequence and leaves
    // the later fields as they were.
    instance.ajoutsRepository = ajoutsRepositoryProvider.get();
    instance.ajoutsGradesRepository = ajoutsGradesRepositoryProvider.get();
    instance.serviceAPI = serviceAPIProvider.get();
    instance.preferences = preferencesProvider.get();
    instance.defaultPreferences = defaultPreferencesProvider.get();
    instance.preferencesManager = preferencesManagerProvider.get();
    instance.appRaterManager = appRaterManagerProvider.get();
  }
}
