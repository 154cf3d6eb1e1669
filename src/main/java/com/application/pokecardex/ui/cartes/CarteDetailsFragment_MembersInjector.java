/*
 * Sets twelve fields of a CarteDetailsFragment from twelve providers. These are the nine used by
 * the CarteDetailsAjoutsFragment injector plus series, illustrator and image-loader dependencies.
 * Providers are taken once via create or the constructor and stored unchanged. Each injectMembers
 * call null-checks the target, then reads every provider once with get and writes the result into
 * the matching field in declaration order. Two providers share the SharedPreferences type, so
 * their positions alone decide which ends up in preferences and which in defaultPreferences.
 */
package com.application.pokecardex.ui.cartes;

import android.content.SharedPreferences;

import com.application.pokecardex.database.repository.AjoutsGradesRepository;
import com.application.pokecardex.database.repository.AjoutsRepository;
import com.application.pokecardex.database.repository.CartesRepository;
import com.application.pokecardex.database.repository.IllustrateursRepository;
import com.application.pokecardex.database.repository.SeriesRepository;
import com.application.pokecardex.managers.AjoutsManager;
import com.application.pokecardex.managers.AppRaterManager;
import com.application.pokecardex.managers.PreferencesManager;
import com.application.pokecardex.networking.ServiceAPI;
import com.application.pokecardex.ui.helpers.ImageLoaderHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector contract for the fragment: it writes fields on an existing
 * instance rather than constructing one.
 */
public final class CarteDetailsFragment_MembersInjector implements MembersInjector<CarteDetailsFragment> {
  public final Provider<AjoutsRepository> ajoutsRepositoryProvider;

  public final Provider<AjoutsGradesRepository> ajoutsGradesRepositoryProvider;

  public final Provider<ServiceAPI> serviceApiProvider;

  /**
   * This is the first of two SharedPreferences providers and feeds preferences;
   * secondSharedPreferencesProvider feeds defaultPreferences.
   */
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<SharedPreferences> secondSharedPreferencesProvider;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  public final Provider<AppRaterManager> appRaterManagerProvider;

  public final Provider<CartesRepository> cartesRepositoryProvider;

  public final Provider<SeriesRepository> seriesRepositoryProvider;

  public final Provider<IllustrateursRepository> illustrateursRepositoryProvider;

  public final Provider<AjoutsManager> ajoutsManagerProvider;

  public final Provider<ImageLoaderHelper> imageLoaderHelperProvider;

  /**
   * Each argument is stored as given, with no null checks. A null provider surfaces only as a
   * NullPointerException at the matching get in injectMembers.
   */
  public CarteDetailsFragment_MembersInjector(Provider<AjoutsRepository> ajoutsRepositoryProvider,
      Provider<AjoutsGradesRepository> ajoutsGradesRepositoryProvider,
      Provider<ServiceAPI> serviceApiProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SharedPreferences> secondSharedPreferencesProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppRaterManager> appRaterManagerProvider,
      Provider<CartesRepository> cartesRepositoryProvider,
      Provider<SeriesRepository> seriesRepositoryProvider,
      Provider<IllustrateursRepository> illustrateursRepositoryProvider,
      Provider<AjoutsManager> ajoutsManagerProvider,
      Provider<ImageLoaderHelper> imageLoaderHelperProvider) {
    this.ajoutsRepositoryProvider = ajoutsRepositoryProvider;
    this.ajoutsGradesRepositoryProvider = ajoutsGradesRepositoryProvider;
    this.serviceApiProvider = serviceApiProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.secondSharedPreferencesProvider = secondSharedPreferencesProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appRaterManagerProvider = appRaterManagerProvider;
    this.cartesRepositoryProvider = cartesRepositoryProvider;
    this.seriesRepositoryProvider = seriesRepositoryProvider;
    this.illustrateursRepositoryProvider = illustrateursRepositoryProvider;
    this.ajoutsManagerProvider = ajoutsManagerProvider;
    this.imageLoaderHelperProvider = imageLoaderHelperProvider;
  }

  /**
   * Forwards all twelve providers unchanged to the constructor. Callers must pass them in this
   * exact order, because the two SharedPreferences parameters share a type and a swap would
   * compile.
   */
  public static MembersInjector<CarteDetailsFragment> create(
      Provider<AjoutsRepository> ajoutsRepositoryProvider,
      Provider<AjoutsGradesRepository> ajoutsGradesRepositoryProvider,
      Provider<ServiceAPI> serviceApiProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SharedPreferences> secondSharedPreferencesProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppRaterManager> appRaterManagerProvider,
      Provider<CartesRepository> cartesRepositoryProvider,
      Provider<SeriesRepository> seriesRepositoryProvider,
      Provider<IllustrateursRepository> illustrateursRepositoryProvider,
      Provider<AjoutsManager> ajoutsManagerProvider,
      Provider<ImageLoaderHelper> imageLoaderHelperProvider) {
    return new CarteDetailsFragment_MembersInjector(ajoutsRepositoryProvider, ajoutsGradesRepositoryProvider, serviceApiProvider, sharedPreferencesProvider, secondSharedPreferencesProvider, preferencesManagerProvider, appRaterManagerProvider, cartesRepositoryProvider, seriesRepositoryProvider, illustrateursRepositoryProvider, ajoutsManagerProvider, imageLoaderHelperProvider);
  }

  @Override
  public void injectMembers(CarteDetailsFragment instance) {
    // The null check runs first, so no provider's get is called for a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get is called exactly once per injection. Calling injectMembers twice on the same
    // fragment overwrites all twelve fields with whatever the providers return the second time.
    instance.ajoutsRepository = ajoutsRepositoryProvider.get();
    instance.ajoutsGradesRepository = ajoutsGradesRepositoryProvider.get();
    instance.serviceAPI = serviceApiProvider.get();
    instance.preferences = sharedPreferencesProvider.get();
    instance.defaultPreferences = secondSharedPreferencesProvider.get();
    instance.preferencesManager = preferencesManagerProvider.get();
    instance.appRaterManager = appRaterManagerProvider.get();
    instance.cartesRepository = cartesRepositoryProvider.get();
    instance.seriesRepository = seriesRepositoryProvider.get();
    instance.illustrateursRepository = illustrateursRepositoryProvider.get();
    // If any get before this point throws, this assignment and the remaining ones are skipped,
    // leaving the fragment partly injected.
    instance.ajoutsManager = ajoutsManagerProvider.get();
    // The image loader helper is the one dependency here that is also injected into
    // ShowCardModalBottomSheet, through that injector's own provider.
    instance.imageLoaderHelper = imageLoaderHelperProvider.get();
  }
}
