/*
 * Sets twelve fields of a RechercheFragment from eleven providers, because the second
 * SharedPreferences provider is read twice. Besides the eight providers shared with the
 * CartesGradeesFragment injector, it adds version and illustrator repositories and a factory for
 * PurchaseViewModel. Providers are captured once by create or the constructor. Each injectMembers
 * call null-checks the fragment and calls get on the providers in declaration order, then reads
 * the second SharedPreferences provider again for preferences2.
 */
package com.application.pokecardex.ui.cartes;

import android.content.SharedPreferences;

import com.application.pokecardex.billing.PurchaseViewModel;
import com.application.pokecardex.database.repository.AjoutsGradesRepository;
import com.application.pokecardex.database.repository.AjoutsRepository;
import com.application.pokecardex.database.repository.CartesRepository;
import com.application.pokecardex.database.repository.IllustrateursRepository;
import com.application.pokecardex.database.repository.VersionsRepository;
import com.application.pokecardex.managers.AppRaterManager;
import com.application.pokecardex.managers.PreferencesManager;
import com.application.pokecardex.networking.ServiceAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RechercheFragment_MembersInjector implements MembersInjector<RechercheFragment> {
  public final Provider<AjoutsRepository> ajoutsRepositoryProvider;

  public final Provider<AjoutsGradesRepository> ajoutsGradesRepositoryProvider;

  public final Provider<ServiceAPI> serviceApiProvider;

  /**
   * This is the first SharedPreferences provider and feeds preferences. preferences2 is fed from
   * the other provider, not this one.
   */
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * This provider is read twice per injection: first for defaultPreferences, then, after every
   * other field, for preferences2.
   */
  public final Provider<SharedPreferences> secondSharedPreferencesProvider;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  public final Provider<AppRaterManager> appRaterManagerProvider;

  public final Provider<CartesRepository> cartesRepositoryProvider;

  public final Provider<VersionsRepository> versionsRepositoryProvider;

  public final Provider<IllustrateursRepository> illustrateursRepositoryProvider;

  /**
   * This supplies a factory object rather than a PurchaseViewModel itself, so the fragment
   * receives only the factory.
   */
  public final Provider<PurchaseViewModel.PurchaseViewModelFactory> purchaseViewModelFactoryProvider;

  /**
   * Arguments are stored without null checks; a null provider is noticed only when injectMembers
   * calls its get.
   */
  public RechercheFragment_MembersInjector(Provider<AjoutsRepository> ajoutsRepositoryProvider,
      Provider<AjoutsGradesRepository> ajoutsGradesRepositoryProvider,
      Provider<ServiceAPI> serviceApiProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SharedPreferences> secondSharedPreferencesProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppRaterManager> appRaterManagerProvider,
      Provider<CartesRepository> cartesRepositoryProvider,
      Provider<VersionsRepository> versionsRepositoryProvider,
      Provider<IllustrateursRepository> illustrateursRepositoryProvider,
      Provider<PurchaseViewModel.PurchaseViewModelFactory> purchaseViewModelFactoryProvider) {
    this.ajoutsRepositoryProvider = ajoutsRepositoryProvider;
    this.ajoutsGradesRepositoryProvider = ajoutsGradesRepositoryProvider;
    this.serviceApiProvider = serviceApiProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.secondSharedPreferencesProvider = secondSharedPreferencesProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appRaterManagerProvider = appRaterManagerProvider;
    this.cartesRepositoryProvider = cartesRepositoryProvider;
    this.versionsRepositoryProvider = versionsRepositoryProvider;
    this.illustrateursRepositoryProvider = illustrateursRepositoryProvider;
    this.purchaseViewModelFactoryProvider = purchaseViewModelFactoryProvider;
  }

  /**
   * Passes its eleven arguments to the constructor unchanged and in the same order. The two
   * SharedPreferences parameters share a type, so a swap would compile silently.
   */
  public static MembersInjector<RechercheFragment> create(
      Provider<AjoutsRepository> ajoutsRepositoryProvider,
      Provider<AjoutsGradesRepository> ajoutsGradesRepositoryProvider,
      Provider<ServiceAPI> serviceApiProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SharedPreferences> secondSharedPreferencesProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppRaterManager> appRaterManagerProvider,
      Provider<CartesRepository> cartesRepositoryProvider,
      Provider<VersionsRepository> versionsRepositoryProvider,
      Provider<IllustrateursRepository> illustrateursRepositoryProvider,
      Provider<PurchaseViewModel.PurchaseViewModelFactory> purchaseViewModelFactoryProvider) {
    return new RechercheFragment_MembersInjector(ajoutsRepositoryProvider, ajoutsGradesRepositoryProvider, serviceApiProvider, sharedPreferencesProvider, secondSharedPreferencesProvider, preferencesManagerProvider, appRaterManagerProvider, cartesRepositoryProvider, versionsRepositoryProvider, illustrateursRepositoryProvider, purchaseViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(RechercheFragment instance) {
    // This check runs before the first get, so it guards every provider read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is read once here, in declaration order. If a get throws, the fields assigned
    // above stay set and the rest, including preferences2, are skipped.
    instance.ajoutsRepository = ajoutsRepositoryProvider.get();
    instance.ajoutsGradesRepository = ajoutsGradesRepositoryProvider.get();
    instance.serviceAPI = serviceApiProvider.get();
    instance.preferences = sharedPreferencesProvider.get();
    instance.defaultPreferences = secondSharedPreferencesProvider.get();
    instance.preferencesManager = preferencesManagerProvider.get();
    instance.appRaterManager = appRaterManagerProvider.get();
    instance.cartesRepository = cartesRepositoryProvider.get();
    instance.versionsRepository = versionsRepositoryProvider.get();
    instance.illustrateursRepository = illustrateursRepositoryProvider.get();
    // The factory comes from its own provider. It is the same provider type the
    // CarteDetailsActivity injector uses for its purchaseViewModelFactory field.
    instance.purchaseViewModelFactory = purchaseViewModelFactoryProvider.get();
    // This is a second get on the provider already read for defaultPreferences. Both fields share
    // one object only if that provider hands back the same instance on each call.
    instance.preferences2 = secondSharedPreferencesProvider.get();
  }
}
