/*
 * Sets nine fields of a CarteDetailsAjoutsFragment on every injectMembers call, each from its own
 * provider. The providers are captured once through create or the constructor and kept in public
 * final fields. Injection reads each one with get in a fixed order. Two providers share the
 * SharedPreferences type and are told apart only by parameter position: the first feeds
 * preferences and the second feeds defaultPreferences.
 */
package com.application.pokecardex.ui.cartes;

import android.content.SharedPreferences;

import com.application.pokecardex.database.repository.AjoutsGradesRepository;
import com.application.pokecardex.database.repository.AjoutsRepository;
import com.application.pokecardex.database.repository.CartesRepository;
import com.application.pokecardex.managers.AjoutsManager;
import com.application.pokecardex.managers.AppRaterManager;
import com.application.pokecardex.managers.PreferencesManager;
import com.application.pokecardex.networking.ServiceAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarteDetailsAjoutsFragment_MembersInjector implements MembersInjector<CarteDetailsAjoutsFragment> {
  public final Provider<AjoutsRepository> ajoutsRepositoryProvider;

  public final Provider<AjoutsGradesRepository> ajoutsGradesRepositoryProvider;

  public final Provider<ServiceAPI> serviceApiProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * This has the same type as sharedPreferencesProvider, so swapping the two arguments in create
   * still compiles but swaps which field each instance lands in.
   */
  public final Provider<SharedPreferences> secondSharedPreferencesProvider;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  public final Provider<AppRaterManager> appRaterManagerProvider;

  public final Provider<CartesRepository> cartesRepositoryProvider;

  public final Provider<AjoutsManager> ajoutsManagerProvider;

  /**
   * No argument is null-checked here. A null provider only shows up as a NullPointerException when
   * injectMembers calls get on it.
   */
  public CarteDetailsAjoutsFragment_MembersInjector(
      Provider<AjoutsRepository> ajoutsRepositoryProvider,
      Provider<AjoutsGradesRepository> ajoutsGradesRepositoryProvider,
      Provider<ServiceAPI> serviceApiProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SharedPreferences> secondSharedPreferencesProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppRaterManager> appRaterManagerProvider,
      Provider<CartesRepository> cartesRepositoryProvider,
      Provider<AjoutsManager> ajoutsManagerProvider) {
    this.ajoutsRepositoryProvider = ajoutsRepositoryProvider;
    this.ajoutsGradesRepositoryProvider = ajoutsGradesRepositoryProvider;
    this.serviceApiProvider = serviceApiProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.secondSharedPreferencesProvider = secondSharedPreferencesProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appRaterManagerProvider = appRaterManagerProvider;
    this.cartesRepositoryProvider = cartesRepositoryProvider;
    this.ajoutsManagerProvider = ajoutsManagerProvider;
  }

  /**
   * This static factory only forwards its arguments, in the same order, to the constructor. The
   * parameter order must match the constructor's, because the two SharedPreferences providers
   * cannot be told apart by type.
   */
  public static MembersInjector<CarteDetailsAjoutsFragment> create(
      Provider<AjoutsRepository> ajoutsRepositoryProvider,
      Provider<AjoutsGradesRepository> ajoutsGradesRepositoryProvider,
      Provider<ServiceAPI> serviceApiProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SharedPreferences> secondSharedPreferencesProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppRaterManager> appRaterManagerProvider,
      Provider<CartesRepository> cartesRepositoryProvider,
      Provider<AjoutsManager> ajoutsManagerProvider) {
    return new CarteDetailsAjoutsFragment_MembersInjector(ajoutsRepositoryProvider, ajoutsGradesRepositoryProvider, serviceApiProvider, sharedPreferencesProvider, secondSharedPreferencesProvider, preferencesManagerProvider, appRaterManagerProvider, cartesRepositoryProvider, ajoutsManagerProvider);
  }

  @Override
  public void injectMembers(CarteDetailsAjoutsFragment instance) {
    // A null target is rejected before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in declaration order. If a get call throws, the fields before it stay set
    // and those after it keep their previous values.
    instance.ajoutsRepository = ajoutsRepositoryProvider.get();
    instance.ajoutsGradesRepository = ajoutsGradesRepositoryProvider.get();
    instance.serviceAPI = serviceApiProvider.get();
    // Each get follows the provider's own binding, so whether this is a shared instance or a fresh
    // one depends on how that provider was built.
    instance.preferences = sharedPreferencesProvider.get();
    instance.defaultPreferences = secondSharedPreferencesProvider.get();
    instance.preferencesManager = preferencesManagerProvider.get();
    instance.appRaterManager = appRaterManagerProvider.get();
    instance.cartesRepository = cartesRepositoryProvider.get();
    instance.ajoutsManager = ajoutsManagerProvider.get();
  }
}
