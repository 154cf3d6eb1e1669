/*
 * Dagger members injector for ListeCartesInListeFragment. create and the constructor store fifteen
 * providers without reading any of them. injectMembers is called once the fragment exists: it
 * rejects a null target, then assigns each field from its provider's get in declaration order.
 * Unlike the activity injectors here, it calls no base class injector, so the base fields are
 * assigned directly beside the list-specific ones.
 */
package com.application.pokecardex.ui.listes;

import android.content.SharedPreferences;

import com.application.pokecardex.billing.PurchaseViewModel;
import com.application.pokecardex.dagger.ChoiceFilterDisplay;
import com.application.pokecardex.database.repository.AjoutsGradesRepository;
import com.application.pokecardex.database.repository.AjoutsRepository;
import com.application.pokecardex.database.repository.CartesRepository;
import com.application.pokecardex.database.repository.ListesRepository;
import com.application.pokecardex.database.repository.SeriesRepository;
import com.application.pokecardex.database.repository.VersionsRepository;
import com.application.pokecardex.managers.AppRaterManager;
import com.application.pokecardex.managers.PreferencesManager;
import com.application.pokecardex.networking.ServiceAPI;

import dagger.MembersInjector;

import io.reactivex.subjects.BehaviorSubject;

import java.util.List;

import javax.inject.Provider;

/**
 * Injects the seven shared base fields, four repositories, the three filter subjects and the
 * purchase view model factory into a ListeCartesInListeFragment.
 */
public final class ListeCartesInListeFragment_MembersInjector implements MembersInjector<ListeCartesInListeFragment> {
  /**
   * The first seven providers feed the same seven fields, in the same order, that
   * ListesFragment_MembersInjector assigns.
   */
  public final Provider<AjoutsRepository> ajoutsRepositoryProvider;

  public final Provider<AjoutsGradesRepository> ajoutsGradesRepositoryProvider;

  public final Provider<ServiceAPI> serviceAPIProvider;

  /**
   * preferences and defaultPreferences share the SharedPreferences type, so only argument position
   * keeps them apart.
   */
  public final Provider<SharedPreferences> preferencesProvider;

  public final Provider<SharedPreferences> defaultPreferencesProvider;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  public final Provider<AppRaterManager> appRaterManagerProvider;

  /**
   * The CartesRepository, VersionsRepository, SeriesRepository and ListesRepository providers
   * follow the base seven. Each is read once per injectMembers call.
   */
  public final Provider<CartesRepository> cartesRepositoryProvider;

  public final Provider<VersionsRepository> versionsRepositoryProvider;

  public final Provider<SeriesRepository> seriesRepositoryProvider;

  public final Provider<ListesRepository> listesRepositoryProvider;

  /**
   * Same type as conditionFilterProvider, so only their place in the parameter list tells the
   * rarity filter from the condition filter.
   */
  public final Provider<BehaviorSubject<List<String>>> rareteFiltersProvider;

  /**
   * The one filter provider with its own element type, ChoiceFilterDisplay, so the compiler keeps
   * it from being mixed up with the list filters.
   */
  public final Provider<BehaviorSubject<ChoiceFilterDisplay>> choiceFilterProvider;

  public final Provider<BehaviorSubject<List<String>>> conditionFilterProvider;

  public final Provider<PurchaseViewModel.PurchaseViewModelFactory> purchaseViewModelFactoryProvider;

  public ListeCartesInListeFragment_MembersInjector(
      Provider<AjoutsRepository> ajoutsRepositoryProvider,
      Provider<AjoutsGradesRepository> ajoutsGradesRepositoryProvider,
      Provider<ServiceAPI> serviceAPIProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<SharedPreferences> defaultPreferencesProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppRaterManager> appRaterManagerProvider,
      Provider<CartesRepository> cartesRepositoryProvider,
      Provider<VersionsRepository> versionsRepositoryProvider,
      Provider<SeriesRepository> seriesRepositoryProvider,
      Provider<ListesRepository> listesRepositoryProvider,
      Provider<BehaviorSubject<List<String>>> rareteFiltersProvider,
      Provider<BehaviorSubject<ChoiceFilterDisplay>> choiceFilterProvider,
      Provider<BehaviorSubject<List<String>>> conditionFilterProvider,
      Provider<PurchaseViewModel.PurchaseViewModelFactory> purchaseViewModelFactoryProvider) {
    this.ajoutsRepositoryProvider = ajoutsRepositoryProvider;
    this.ajoutsGradesRepositoryProvider = ajoutsGradesRepositoryProvider;
    this.serviceAPIProvider = serviceAPIProvider;
    this.preferencesProvider = preferencesProvider;
    this.defaultPreferencesProvider = defaultPreferencesProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appRaterManagerProvider = appRaterManagerProvider;
    this.cartesRepositoryProvider = cartesRepositoryProvider;
    this.versionsRepositoryProvider = versionsRepositoryProvider;
    this.seriesRepositoryProvider = seriesRepositoryProvider;
    this.listesRepositoryProvider = listesRepositoryProvider;
    // The filters are stored as providers and are not resolved until injectMembers runs.
    this.rareteFiltersProvider = rareteFiltersProvider;
    this.choiceFilterProvider = choiceFilterProvider;
    this.conditionFilterProvider = conditionFilterProvider;
    this.purchaseViewModelFactoryProvider = purchaseViewModelFactoryProvider;
  }

  public static MembersInjector<ListeCartesInListeFragment> create(
      Provider<AjoutsRepository> ajoutsRepositoryProvider,
      Provider<AjoutsGradesRepository> ajoutsGradesRepositoryProvider,
      Provider<ServiceAPI> serviceAPIProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<SharedPreferences> defaultPreferencesProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppRaterManager> appRaterManagerProvider,
      Provider<CartesRepository> cartesRepositoryProvider,
      Provider<VersionsRepository> versionsRepositoryProvider,
      Provider<SeriesRepository> seriesRepositoryProvider,
      Provider<ListesRepository> listesRepositoryProvider,
      Provider<BehaviorSubject<List<String>>> rareteFiltersProvider,
      Provider<BehaviorSubject<ChoiceFilterDisplay>> choiceFilterProvider,
      Provider<BehaviorSubject<List<String>>> conditionFilterProvider,
      Provider<PurchaseViewModel.PurchaseViewModelFactory> purchaseViewModelFactoryProvider) {
    // Parameters are forwarded unchanged in constructor order. Two pairs share a type, so a
    // reordered argument list would compile yet put the wrong preferences or filter into the
    // fragment.
    return new ListeCartesInListeFragment_MembersInjector(ajoutsRepositoryProvider, ajoutsGradesRepositoryProvider, serviceAPIProvider, preferencesProvider, defaultPreferencesProvider, preferencesManagerProvider, appRaterManagerProvider, cartesRepositoryProvider, versionsRepositoryProvider, seriesRepositoryProvider, listesRepositoryProvider, rareteFiltersProvider, choiceFilterProvider, conditionFilterProvider, purchaseViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ListeCartesInListeFragment instance) {
    if (instance == null) {
      // Checked before any provider is read, so a null target triggers no get.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get runs here, in field order. If one throws, the earlier fields stay set and the later
    // ones stay unassigned.
    instance.ajoutsRepository = ajoutsRepositoryProvider.get();
    instance.ajoutsGradesRepository = ajoutsGradesRepositoryProvider.get();
    instance.serviceAPI = serviceAPIProvider.get();
    // The two preference fields come from separate providers of the same type. Which store lands
    // in which field rests only on the argument order given to create.
    instance.preferences = preferencesProvider.get();
    instance.defaultPreferences = defaultPreferencesProvider.get();
    instance.preferencesManager = preferencesManagerProvider.get();
    instance.appRaterManager = appRaterManagerProvider.get();
    instance.cartesRepository = cartesRepositoryProvider.get();
    instance.versionsRepository = versionsRepositoryProvider.get();
    instance.seriesRepository = seriesRepositoryProvider.get();
    instance.listesRepository = listesRepositoryProvider.get();
    // The subject objects themselves are stored, not their current values. The fragment therefore
    // sees any later values pushed into the subjects it receives.
    instance.rareteFilters = rareteFiltersProvider.get();
    instance.choiceFilter = choiceFilterProvider.get();
    instance.conditionFilter = conditionFilterProvider.get();
    // Stores the factory itself; this injector builds no purchase view model.
    instance.purchaseViewModelFactory = purchaseViewModelFactoryProvider.get();
  }
}
