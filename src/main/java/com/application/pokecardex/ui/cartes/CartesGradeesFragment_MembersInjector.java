/*
 * Sets nine fields of a CartesGradeesFragment from eight providers, because one SharedPreferences
 * provider is read twice. create or the constructor captures the providers, and injectMembers
 * null-checks the fragment before calling get on each in turn. The second SharedPreferences
 * provider feeds both defaultPreferences and gradeesPreferences through separate get calls. The
 * gradeesPreferences read comes after all other fields are set.
 */
package com.application.pokecardex.ui.cartes;

import android.content.SharedPreferences;

import com.application.pokecardex.database.repository.AjoutsGradesRepository;
import com.application.pokecardex.database.repository.AjoutsRepository;
import com.application.pokecardex.database.repository.CartesRepository;
import com.application.pokecardex.managers.AppRaterManager;
import com.application.pokecardex.managers.PreferencesManager;
import com.application.pokecardex.networking.ServiceAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CartesGradeesFragment_MembersInjector implements MembersInjector<CartesGradeesFragment> {
  public final Provider<AjoutsRepository> ajoutsRepositoryProvider;

  public final Provider<AjoutsGradesRepository> ajoutsGradesRepositoryProvider;

  public final Provider<ServiceAPI> serviceApiProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * This provider is read twice per injection: once for defaultPreferences and once for
   * gradeesPreferences.
   */
  public final Provider<SharedPreferences> secondSharedPreferencesProvider;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  public final Provider<AppRaterManager> appRaterManagerProvider;

  /**
   * This is the last of the eight providers and the last one read before the repeated
   * SharedPreferences read.
   */
  public final Provider<CartesRepository> cartesRepositoryProvider;

  /**
   * Stores the eight providers as given, with no null check on any of them.
   */
  public CartesGradeesFragment_MembersInjector(Provider<AjoutsRepository> ajoutsRepositoryProvider,
      Provider<AjoutsGradesRepository> ajoutsGradesRepositoryProvider,
      Provider<ServiceAPI> serviceApiProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SharedPreferences> secondSharedPreferencesProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppRaterManager> appRaterManagerProvider,
      Provider<CartesRepository> cartesRepositoryProvider) {
    this.ajoutsRepositoryProvider = ajoutsRepositoryProvider;
    this.ajoutsGradesRepositoryProvider = ajoutsGradesRepositoryProvider;
    this.serviceApiProvider = serviceApiProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.secondSharedPreferencesProvider = secondSharedPreferencesProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appRaterManagerProvider = appRaterManagerProvider;
    this.cartesRepositoryProvider = cartesRepositoryProvider;
  }

  /**
   * Forwards its arguments in the constructor's order. Swapping the two SharedPreferences
   * parameters would compile and change which instance each field gets.
   */
  public static MembersInjector<CartesGradeesFragment> create(
      Provider<AjoutsRepository> ajoutsRepositoryProvider,
      Provider<AjoutsGradesRepository> ajoutsGradesRepositoryProvider,
      Provider<ServiceAPI> serviceApiProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SharedPreferences> secondSharedPreferencesProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppRaterManager> appRaterManagerProvider,
      Provider<CartesRepository> cartesRepositoryProvider) {
    return new CartesGradeesFragment_MembersInjector(ajoutsRepositoryProvider, ajoutsGradesRepositoryProvider, serviceApiProvider, sharedPreferencesProvider, secondSharedPreferencesProvider, preferencesManagerProvider, appRaterManagerProvider, cartesRepositoryProvider);
  }

  @Override
  public void injectMembers(CartesGradeesFragment instance) {
    // The check comes first, so no provider is read for a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in order. An exception from any get leaves the later fields, including
    // gradeesPreferences, untouched.
    instance.ajoutsRepository = ajoutsRepositoryProvider.get();
    instance.ajoutsGradesRepository = ajoutsGradesRepositoryProvider.get();
    instance.serviceAPI = serviceApiProvider.get();
    instance.preferences = sharedPreferencesProvider.get();
    instance.defaultPreferences = secondSharedPreferencesProvider.get();
    instance.preferencesManager = preferencesManagerProvider.get();
    instance.appRaterManager = appRaterManagerProvider.get();
    instance.cartesRepository = cartesRepositoryProvider.get();
    // This is a second get on the same provider. The two fields hold the same object only if that
    // provider returns the same instance each time, which depends on how its binding is scoped.
    instance.gradeesPreferences = secondSharedPreferencesProvider.get();
  }
}
