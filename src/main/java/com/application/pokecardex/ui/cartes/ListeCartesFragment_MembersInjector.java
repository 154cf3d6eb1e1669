package com.application.pokecardex.ui.cartes;

import android.content.SharedPreferences;

import com.application.pokecardex.billing.PurchaseViewModel;
import com.application.pokecardex.dagger.ChoiceFilterDisplay;
import com.application.pokecardex.database.repository.AjoutsGradesRepository;
import com.application.pokecardex.database.repository.AjoutsRepository;
import com.application.pokecardex.database.repository.CartesRepository;
import com.application.pokecardex.database.repository.SeriesRepository;
import com.application.pokecardex.database.repository.VersionsRepository;
import com.application.pokecardex.managers.AppRaterManager;
import com.application.pokecardex.managers.PreferencesManager;
import com.application.pokecardex.managers.StatsManager;
import com.application.pokecardex.networking.ServiceAPI;

import dagger.MembersInjector;

import io.reactivex.subjects.BehaviorSubject;

import java.util.List;

import javax.inject.Provider;

/**
 * Sets the shared BaseFragment fields of a ListeCartesFragment, then its repositories, the stats
 * manager, the three filter subjects (rarities, display choice, conditions) and the purchase
 * view model factory.
 */
public final class ListeCartesFragment_MembersInjector implements MembersInjector<ListeCartesFragment> {
  /**
   * There is one Provider per injected field. get() is called at each injection, so the provider's
   * scope decides whether fragments share an instance.
   */
  public final Provider<AjoutsRepository> ajoutsRepositoryProvider;

  public final Provider<AjoutsGradesRepository> ajoutsGradesRepositoryProvider;

  public final Provider<ServiceAPI> serviceApiProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Both SharedPreferences providers have the same type. The first goes to preferences and the
   * second to defaultPreferences, kept apart only by position.
   */
  public final Provider<SharedPreferences> secondSharedPreferencesProvider;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  public final Provider<AppRaterManager> appRaterManagerProvider;

  public final Provider<CartesRepository> cartesRepositoryProvider;

  public final Provider<VersionsRepository> versionsRepositoryProvider;

  public final Provider<SeriesRepository> seriesRepositoryProvider;

  public final Provider<StatsManager> statsManagerProvider;

  /**
   * This has the same type as conditionFilterProvider; the two are told apart only by position.
   */
  public final Provider<BehaviorSubject<List<Integer>>> rareteFiltersProvider;

  public final Provider<BehaviorSubject<ChoiceFilterDisplay>> choiceFilterProvider;

  public final Provider<BehaviorSubject<List<Integer>>> conditionFilterProvider;

  public final Provider<PurchaseViewModel.PurchaseViewModelFactory> purchaseViewModelFactoryProvider;

  public ListeCartesFragment_MembersInjector(Provider<AjoutsRepository> ajoutsRepositoryProvider,
      Provider<AjoutsGradesRepository> ajoutsGradesRepositoryProvider,
      Provider<ServiceAPI> serviceApiProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SharedPreferences> secondSharedPreferencesProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppRaterManager> appRaterManagerProvider,
      Provider<CartesRepository> cartesRepositoryProvider,
      Provider<VersionsRepository> versionsRepositoryProvider,
      Provider<SeriesRepository> seriesRepositoryProvider,
      Provider<StatsManager> statsManagerProvider,
      Provider<BehaviorSubject<List<Integer>>> rareteFiltersProvider,
      Provider<BehaviorSubject<ChoiceFilterDisplay>> choiceFilterProvider,
      Provider<BehaviorSubject<List<Integer>>> conditionFilterProvider,
      Provider<PurchaseViewModel.PurchaseViewModelFactory> purchaseViewModelFactoryProvider) {
    // The constructor only stores the providers, and nothing is resolved until injectMembers.
    this.ajoutsRepositoryProvider = ajoutsRepositoryProvider;
    this.ajoutsGradesRepositoryProvider = ajoutsGradesRepositoryProvider;
    this.serviceApiProvider = serviceApiProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.secondSharedPreferencesProvider = secondSharedPreferencesProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appRaterManagerProvider = appRaterManagerProvider;
    this.cartesRepositoryProvider = cartesRepositoryProvider;
    this.versionsRepositoryProvider = versionsRepositoryProvider;
    this.seriesRepositoryProvider = seriesRepositoryProvider;
    this.statsManagerProvider = statsManagerProvider;
    this.rareteFiltersProvider = rareteFiltersProvider;
    this.choiceFilterProvider = choiceFilterProvider;
    this.conditionFilterProvider = conditionFilterProvider;
    this.purchaseViewModelFactoryProvider = purchaseViewModelFactoryProvider;
  }

  /**
   * The rarity and condition subjects share a type, so only their position keeps them apart.
   */
  public static MembersInjector<ListeCartesFragment> create(
      Provider<AjoutsRepository> ajoutsRepositoryProvider,
      Provider<AjoutsGradesRepository> ajoutsGradesRepositoryProvider,
      Provider<ServiceAPI> serviceApiProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SharedPreferences> secondSharedPreferencesProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppRaterManager> appRaterManagerProvider,
      Provider<CartesRepository> cartesRepositoryProvider,
      Provider<VersionsRepository> versionsRepositoryProvider,
      Provider<SeriesRepository> seriesRepositoryProvider,
      Provider<StatsManager> statsManagerProvider,
      Provider<BehaviorSubject<List<Integer>>> rareteFiltersProvider,
      Provider<BehaviorSubject<ChoiceFilterDisplay>> choiceFilterProvider,
      Provider<BehaviorSubject<List<Integer>>> conditionFilterProvider,
      Provider<PurchaseViewModel.PurchaseViewModelFactory> purchaseViewModelFactoryProvider) {
    // The arguments must follow the constructor's order. Swapping two providers of the same type
    // still compiles but fills the wrong fields.
    return new ListeCartesFragment_MembersInjector(ajoutsRepositoryProvider, ajoutsGradesRepositoryProvider, serviceApiProvider, sharedPreferencesProvider, secondSharedPreferencesProvider, preferencesManagerProvider, appRaterManagerProvider, cartesRepositoryProvider, versionsRepositoryProvider, seriesRepositoryProvider, statsManagerProvider, rareteFiltersProvider, choiceFilterProvider, conditionFilterProvider, purchaseViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ListeCartesFragment instance) {
    // The fragment must exist before injection; null is rejected before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are assigned directly, so they must stay visible to this package. The
    // BaseFragment fields come first, then those of ListeCartesFragment.
    instance.ajoutsRepository = ajoutsRepositoryProvider.get();
    instance.ajoutsGradesRepository = ajoutsGradesRepositoryProvider.get();
    instance.serviceAPI = serviceApiProvider.get();
    // The first SharedPreferences provider fills preferences.
    instance.preferences = sharedPreferencesProvider.get();
    // The second SharedPreferences provider fills defaultPreferences.
    instance.defaultPreferences = secondSharedPreferencesProvider.get();
    instance.preferencesManager = preferencesManagerProvider.get();
    instance.appRaterManager = appRaterManagerProvider.get();
    instance.cartesRepository = cartesRepositoryProvider.get();
    instance.versionsRepository = versionsRepositoryProvider.get();
    instance.seriesRepository = seriesRepositoryProvider.get();
    instance.statsManager = statsManagerProvider.get();
    // rareteFilters and conditionFilter take subjects of the same type. Only the provider order
    // keeps them apart.
    instance.rareteFilters = rareteFiltersProvider.get();
    instance.choiceFilter = choiceFilterProvider.get();
    instance.conditionFilter = conditionFilterProvider.get();
    // The factory is stored as given, and any view model is built later by the fragment.
    instance.purchaseViewModelFactory = purchaseViewModelFactoryProvider.get();
  }
}
