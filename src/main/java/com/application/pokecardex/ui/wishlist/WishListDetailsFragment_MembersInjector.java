/*
 * Sets eleven fields on a WishListDetailsFragment from providers captured when this injector is
 * made. These cover the add and graded-add repositories, the network service, two
 * SharedPreferences handles, several managers, the wishlist and versions repositories, and a
 * PurchaseViewModel factory. The constructor or create stores the providers. injectMembers calls
 * get() on each one, one after another, and assigns the results. Because two providers share the
 * SharedPreferences type, their position in the argument list alone decides which fragment field
 * each one fills.
 */
package com.application.pokecardex.ui.wishlist;

import android.content.SharedPreferences;

import com.application.pokecardex.billing.PurchaseViewModel;
import com.application.pokecardex.database.repository.AjoutsGradesRepository;
import com.application.pokecardex.database.repository.AjoutsRepository;
import com.application.pokecardex.database.repository.VersionsRepository;
import com.application.pokecardex.database.repository.WishListRepository;
import com.application.pokecardex.managers.AjoutsManager;
import com.application.pokecardex.managers.AppRaterManager;
import com.application.pokecardex.managers.PreferencesManager;
import com.application.pokecardex.networking.ServiceAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WishListDetailsFragment_MembersInjector implements MembersInjector<WishListDetailsFragment> {

  public final Provider<AjoutsRepository> ajoutsRepositoryProvider;

  public final Provider<AjoutsGradesRepository> ajoutsGradesRepositoryProvider;

  public final Provider<ServiceAPI> serviceAPIProvider;

  /**
   * Feeds the fragment's preferences field.
   */
  public final Provider<SharedPreferences> preferencesProvider;

  /**
   * Feeds the fragment's defaultPreferences field. It has the same type as preferencesProvider, so
   * the two are told apart only by position.
   */
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  public final Provider<AppRaterManager> appRaterManagerProvider;

  public final Provider<WishListRepository> wishListRepositoryProvider;

  public final Provider<AjoutsManager> ajoutsManagerProvider;

  public final Provider<VersionsRepository> versionsRepositoryProvider;

  /**
   * Provides a factory rather than the view model itself; the fragment receives the factory
   * object.
   */
  public final Provider<PurchaseViewModel.PurchaseViewModelFactory> purchaseViewModelFactoryProvider;

  /**
   * The fourth and fifth arguments are both Provider<SharedPreferences>. Swapping them still
   * compiles, but preferences and defaultPreferences would then trade values. The other nine types
   * are distinct and would catch a reorder.
   */
  public WishListDetailsFragment_MembersInjector(Provider<AjoutsRepository> primaryProvider,
      Provider<AjoutsGradesRepository> secondaryProvider, Provider<ServiceAPI> tertiaryProvider,
      Provider<SharedPreferences> quaternaryProvider, Provider<SharedPreferences> quinaryProvider,
      Provider<PreferencesManager> senaryProvider, Provider<AppRaterManager> septenaryProvider,
      Provider<WishListRepository> octonaryProvider, Provider<AjoutsManager> nonaryProvider,
      Provider<VersionsRepository> denaryProvider,
      Provider<PurchaseViewModel.PurchaseViewModelFactory> undenaryProvider) {
    this.ajoutsRepositoryProvider = primaryProvider;
    this.ajoutsGradesRepositoryProvider = secondaryProvider;
    this.serviceAPIProvider = tertiaryProvider;
    this.preferencesProvider = quaternaryProvider;
    this.sharedPreferencesProvider = quinaryProvider;
    this.preferencesManagerProvider = senaryProvider;
    this.appRaterManagerProvider = septenaryProvider;
    this.wishListRepositoryProvider = octonaryProvider;
    this.ajoutsManagerProvider = nonaryProvider;
    this.versionsRepositoryProvider = denaryProvider;
    this.purchaseViewModelFactoryProvider = undenaryProvider;
  }

  /**
   * Same argument order as the constructor, returned as the interface type; the two
   * SharedPreferences positions need the same care here.
   */
  public static MembersInjector<WishListDetailsFragment> create(
      Provider<AjoutsRepository> primaryProvider,
      Provider<AjoutsGradesRepository> secondaryProvider, Provider<ServiceAPI> tertiaryProvider,
      Provider<SharedPreferences> quaternaryProvider, Provider<SharedPreferences> quinaryProvider,
      Provider<PreferencesManager> senaryProvider, Provider<AppRaterManager> septenaryProvider,
      Provider<WishListRepository> octonaryProvider, Provider<AjoutsManager> nonaryProvider,
      Provider<VersionsRepository> denaryProvider,
      Provider<PurchaseViewModel.PurchaseViewModelFactory> undenaryProvider) {
    return new WishListDetailsFragment_MembersInjector(primaryProvider, secondaryProvider, tertiaryProvider, quaternaryProvider, quinaryProvider, senaryProvider, septenaryProvider, octonaryProvider, nonaryProvider, denaryProvider, undenaryProvider);
  }

  @Override
  public void injectMembers(WishListDetailsFragment instance) {
    // Guards against a null fragment before any get() call runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignment follows declaration order; a get() that throws leaves the earlier fields set and
    // the later ones unchanged.
    instance.ajoutsRepository = ajoutsRepositoryProvider.get();
    instance.ajoutsGradesRepository = ajoutsGradesRepositoryProvider.get();
    instance.serviceAPI = serviceAPIProvider.get();
    // Of the two SharedPreferences fields, this one takes the fourth constructor argument and
    // defaultPreferences takes the fifth.
    instance.preferences = preferencesProvider.get();
    instance.defaultPreferences = sharedPreferencesProvider.get();
    instance.preferencesManager = preferencesManagerProvider.get();
    instance.appRaterManager = appRaterManagerProvider.get();
    instance.wishListRepository = wishListRepositoryProvider.get();
    instance.ajoutsManager = ajoutsManagerProvider.get();
    instance.versionsRepository = versionsRepositoryProvider.get();
    instance.purchaseViewModelFactory = purchaseViewModelFactoryProvider.get();
  }
}
