/*
 * Dagger members injector for ListesFragment. create and the constructor keep eight providers
 * unread. injectMembers rejects a null target, then pulls one value from each provider in
 * declaration order. No base class injector is involved: every field is assigned directly here.
 */
package com.application.pokecardex.ui.listes;

import android.content.SharedPreferences;

import com.application.pokecardex.database.repository.AjoutsGradesRepository;
import com.application.pokecardex.database.repository.AjoutsRepository;
import com.application.pokecardex.database.repository.ListesRepository;
import com.application.pokecardex.managers.AppRaterManager;
import com.application.pokecardex.managers.PreferencesManager;
import com.application.pokecardex.networking.ServiceAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the seven shared base fields plus ListesRepository into a ListesFragment.
 */
public final class ListesFragment_MembersInjector implements MembersInjector<ListesFragment> {
  /**
   * The base providers come first, in the order the ListeCartesInListeFragment injector also uses.
   */
  public final Provider<AjoutsRepository> ajoutsRepositoryProvider;

  public final Provider<AjoutsGradesRepository> ajoutsGradesRepositoryProvider;

  public final Provider<ServiceAPI> serviceAPIProvider;

  /**
   * preferences and defaultPreferences both take SharedPreferences, so only their order in the
   * parameter list keeps the two stores apart.
   */
  public final Provider<SharedPreferences> preferencesProvider;

  public final Provider<SharedPreferences> defaultPreferencesProvider;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  public final Provider<AppRaterManager> appRaterManagerProvider;

  public final Provider<ListesRepository> listesRepositoryProvider;

  public ListesFragment_MembersInjector(
      Provider<AjoutsRepository> ajoutsRepositoryProvider,
      Provider<AjoutsGradesRepository> ajoutsGradesRepositoryProvider,
      Provider<ServiceAPI> serviceAPIProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<SharedPreferences> defaultPreferencesProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppRaterManager> appRaterManagerProvider,
      Provider<ListesRepository> listesRepositoryProvider) {
    this.ajoutsRepositoryProvider = ajoutsRepositoryProvider;
    this.ajoutsGradesRepositoryProvider = ajoutsGradesRepositoryProvider;
    this.serviceAPIProvider = serviceAPIProvider;
    this.preferencesProvider = preferencesProvider;
    this.defaultPreferencesProvider = defaultPreferencesProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appRaterManagerProvider = appRaterManagerProvider;
    this.listesRepositoryProvider = listesRepositoryProvider;
  }

  public static MembersInjector<ListesFragment> create(
      Provider<AjoutsRepository> ajoutsRepositoryProvider,
      Provider<AjoutsGradesRepository> ajoutsGradesRepositoryProvider,
      Provider<ServiceAPI> serviceAPIProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<SharedPreferences> defaultPreferencesProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppRaterManager> appRaterManagerProvider,
      Provider<ListesRepository> listesRepositoryProvider) {
    // Forwards the arguments in constructor order. Swapping the two SharedPreferences arguments
    // would still compile and put each store in the other's field.
    return new ListesFragment_MembersInjector(ajoutsRepositoryProvider, ajoutsGradesRepositoryProvider, serviceAPIProvider, preferencesProvider, defaultPreferencesProvider, preferencesManagerProvider, appRaterManagerProvider, listesRepositoryProvider);
  }

  @Override
  public void injectMembers(ListesFragment instance) {
    if (instance == null) {
      // Raised before any get, so a null target leaves every provider unread.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // From here each provider is read once. An exception partway through leaves the earlier fields
    // assigned and the later ones not.
    instance.ajoutsRepository = ajoutsRepositoryProvider.get();
    instance.ajoutsGradesRepository = ajoutsGradesRepositoryProvider.get();
    instance.serviceAPI = serviceAPIProvider.get();
    // Same-typed pair: which store ends up in preferences and which in defaultPreferences follows
    // only from the argument order.
    instance.preferences = preferencesProvider.get();
    instance.defaultPreferences = defaultPreferencesProvider.get();
    instance.preferencesManager = preferencesManagerProvider.get();
    instance.appRaterManager = appRaterManagerProvider.get();
    // The only field beyond the seven it shares with the ListeCartesInListeFragment injector, and
    // it is set last.
    instance.listesRepository = listesRepositoryProvider.get();
  }
}
