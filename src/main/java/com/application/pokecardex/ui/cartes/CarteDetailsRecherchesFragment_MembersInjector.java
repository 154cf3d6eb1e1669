/*
 * Sets ten fields of a CarteDetailsRecherchesFragment from ten providers. These are the same nine
 * as the CarteDetailsAjoutsFragment injector, in the same order, plus a wish-list repository. The
 * providers are captured once by create or the constructor. injectMembers checks the target for
 * null, then reads each provider with get and assigns the results in declaration order. Positions
 * alone separate the two SharedPreferences providers: the first goes to preferences and the second
 * to defaultPreferences.
 */
package com.application.pokecardex.ui.cartes;

import android.content.SharedPreferences;

import com.application.pokecardex.database.repository.AjoutsGradesRepository;
import com.application.pokecardex.database.repository.AjoutsRepository;
import com.application.pokecardex.database.repository.CartesRepository;
import com.application.pokecardex.database.repository.WishListRepository;
import com.application.pokecardex.managers.AjoutsManager;
import com.application.pokecardex.managers.AppRaterManager;
import com.application.pokecardex.managers.PreferencesManager;
import com.application.pokecardex.networking.ServiceAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The injector holds only providers, not dependency values, so one injector can fill many fragment
 * instances by calling get again each time.
 */
public final class CarteDetailsRecherchesFragment_MembersInjector implements MembersInjector<CarteDetailsRecherchesFragment> {
  public final Provider<AjoutsRepository> ajoutsRepositoryProvider;

  public final Provider<AjoutsGradesRepository> ajoutsGradesRepositoryProvider;

  public final Provider<ServiceAPI> serviceApiProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * This feeds defaultPreferences. It has the same type as sharedPreferencesProvider, so only the
   * argument order tells them apart.
   */
  public final Provider<SharedPreferences> secondSharedPreferencesProvider;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  public final Provider<AppRaterManager> appRaterManagerProvider;

  public final Provider<CartesRepository> cartesRepositoryProvider;

  public final Provider<AjoutsManager> ajoutsManagerProvider;

  /**
   * This is the one provider not shared with the CarteDetailsAjoutsFragment injector, and it is
   * passed last in both the constructor and create.
   */
  public final Provider<WishListRepository> wishListRepositoryProvider;

  /**
   * No argument is checked for null; a null provider fails only when injectMembers calls its get.
   */
  public CarteDetailsRecherchesFragment_MembersInjector(
      Provider<AjoutsRepository> ajoutsRepositoryProvider,
      Provider<AjoutsGradesRepository> ajoutsGradesRepositoryProvider,
      Provider<ServiceAPI> serviceApiProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SharedPreferences> secondSharedPreferencesProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppRaterManager> appRaterManagerProvider,
      Provider<CartesRepository> cartesRepositoryProvider,
      Provider<AjoutsManager> ajoutsManagerProvider,
      Provider<WishListRepository> wishListRepositoryProvider) {
    this.ajoutsRepositoryProvider = ajoutsRepositoryProvider;
    this.ajoutsGradesRepositoryProvider = ajoutsGradesRepositoryProvider;
    this.serviceApiProvider = serviceApiProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.secondSharedPreferencesProvider = secondSharedPreferencesProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appRaterManagerProvider = appRaterManagerProvider;
    this.cartesRepositoryProvider = cartesRepositoryProvider;
    this.ajoutsManagerProvider = ajoutsManagerProvider;
    this.wishListRepositoryProvider = wishListRepositoryProvider;
  }

  /**
   * Uses the same parameter order as the constructor and forwards every argument to it unchanged.
   */
  public static MembersInjector<CarteDetailsRecherchesFragment> create(
      Provider<AjoutsRepository> ajoutsRepositoryProvider,
      Provider<AjoutsGradesRepository> ajoutsGradesRepositoryProvider,
      Provider<ServiceAPI> serviceApiProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SharedPreferences> secondSharedPreferencesProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppRaterManager> appRaterManagerProvider,
      Provider<CartesRepository> cartesRepositoryProvider,
      Provider<AjoutsManager> ajoutsManagerProvider,
      Provider<WishListRepository> wishListRepositoryProvider) {
    return new CarteDetailsRecherchesFragment_MembersInjector(ajoutsRepositoryProvider, ajoutsGradesRepositoryProvider, serviceApiProvider, sharedPreferencesProvider, secondSharedPreferencesProvider, preferencesManagerProvider, appRaterManagerProvider, cartesRepositoryProvider, ajoutsManagerProvider, wishListRepositoryProvider);
  }

  @Override
  public void injectMembers(CarteDetailsRecherchesFragment instance) {
    // A null fragment is rejected before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments run top to bottom. A throwing get stops the sequence, so the fields above it are
    // set and those below it are not.
    instance.ajoutsRepository = ajoutsRepositoryProvider.get();
    instance.ajoutsGradesRepository = ajoutsGradesRepositoryProvider.get();
    instance.serviceAPI = serviceApiProvider.get();
    instance.preferences = sharedPreferencesProvider.get();
    instance.defaultPreferences = secondSharedPreferencesProvider.get();
    instance.preferencesManager = preferencesManagerProvider.get();
    instance.appRaterManager = appRaterManagerProvider.get();
    instance.cartesRepository = cartesRepositoryProvider.get();
    instance.ajoutsManager = ajoutsManagerProvider.get();
    // This is read last, so a failure in any earlier provider leaves wishListRepository
    // unassigned.
    instance.wishListRepository = wishListRepositoryProvider.get();
  }
}
