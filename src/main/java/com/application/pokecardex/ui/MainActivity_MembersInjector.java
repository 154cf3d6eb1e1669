/*
 * MainActivity_MembersInjector fills a MainActivity's fields from ten providers held since
 * construction. create simply builds one; no provider is asked for a value until injectMembers
 * runs. Each injection first hands the base provider to BaseActivity_MembersInjector, then calls
 * get on every other provider once and assigns the result to the matching field. Whether two
 * injections receive the same instance depends on how each provider's binding is scoped.
 */
package com.application.pokecardex.ui;

import android.content.SharedPreferences;

import com.application.pokecardex.base.BaseActivity_MembersInjector;
import com.application.pokecardex.billing.PurchaseViewModel;
import com.application.pokecardex.dagger.DisplayCards;
import com.application.pokecardex.database.repository.ListesRepository;
import com.application.pokecardex.database.repository.SelectionRaretesRepository;
import com.application.pokecardex.database.repository.WishListRepository;
import com.application.pokecardex.managers.AppRaterManager;
import com.application.pokecardex.managers.PreferencesManager;
import com.application.pokecardex.networking.ServiceAPI;

import dagger.MembersInjector;

import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Raw Provider with no type argument; it is never unwrapped here but passed as-is to the base
   * injector.
   */
  public final Provider baseInjectionProvider;

  public final Provider<ServiceAPI> serviceApiProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  public final Provider<SelectionRaretesRepository> selectionRaretesRepositoryProvider;

  public final Provider<AppRaterManager> appRaterManagerProvider;

  public final Provider<ListesRepository> listesRepositoryProvider;

  public final Provider<BehaviorSubject<DisplayCards>> behaviorSubjectProvider;

  public final Provider<PurchaseViewModel.PurchaseViewModelFactory> purchaseViewModelFactoryProvider;

  public final Provider<WishListRepository> wishListRepositoryProvider;

  /**
   * Only stores the providers; no get call happens here, so dependencies are not created until
   * injection.
   */
  public MainActivity_MembersInjector(Provider baseInjectionProvider,
      Provider<ServiceAPI> serviceApiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<SelectionRaretesRepository> selectionRaretesRepositoryProvider,
      Provider<AppRaterManager> appRaterManagerProvider,
      Provider<ListesRepository> listesRepositoryProvider,
      Provider<BehaviorSubject<DisplayCards>> behaviorSubjectProvider,
      Provider<PurchaseViewModel.PurchaseViewModelFactory> purchaseViewModelFactoryProvider,
      Provider<WishListRepository> wishListRepositoryProvider) {
    this.baseInjectionProvider = baseInjectionProvider;
    this.serviceApiProvider = serviceApiProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.selectionRaretesRepositoryProvider = selectionRaretesRepositoryProvider;
    this.appRaterManagerProvider = appRaterManagerProvider;
    this.listesRepositoryProvider = listesRepositoryProvider;
    this.behaviorSubjectProvider = behaviorSubjectProvider;
    this.purchaseViewModelFactoryProvider = purchaseViewModelFactoryProvider;
    this.wishListRepositoryProvider = wishListRepositoryProvider;
  }

  /**
   * Arguments are passed positionally to the constructor; the first is raw, so the compiler cannot
   * catch a wrong provider given there.
   */
  public static MembersInjector<MainActivity> create(
      Provider baseInjectionProvider, Provider<ServiceAPI> serviceApiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<SelectionRaretesRepository> selectionRaretesRepositoryProvider,
      Provider<AppRaterManager> appRaterManagerProvider,
      Provider<ListesRepository> listesRepositoryProvider,
      Provider<BehaviorSubject<DisplayCards>> behaviorSubjectProvider,
      Provider<PurchaseViewModel.PurchaseViewModelFactory> purchaseViewModelFactoryProvider,
      Provider<WishListRepository> wishListRepositoryProvider) {
    return new MainActivity_MembersInjector(baseInjectionProvider, serviceApiProvider, sharedPreferencesProvider, preferencesManagerProvider, selectionRaretesRepositoryProvider, appRaterManagerProvider, listesRepositoryProvider, behaviorSubjectProvider, purchaseViewModelFactoryProvider, wishListRepositoryProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Checked before any assignment, so a null target leaves nothing half-injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base injection runs first; if it or any get below throws, fields assigned earlier stay set
    // and later ones stay unassigned.
    BaseActivity_MembersInjector.injectSharedPreferences(instance, baseInjectionProvider);
    instance.serviceAPI = serviceApiProvider.get();
    // defaultPrefs comes from its own provider, separate from what the base injection receives.
    instance.defaultPrefs = sharedPreferencesProvider.get();
    instance.preferencesManager = preferencesManagerProvider.get();
    instance.selectionRaretesRepository = selectionRaretesRepositoryProvider.get();
    instance.appRaterManager = appRaterManagerProvider.get();
    instance.listesRepository = listesRepositoryProvider.get();
    // The field displayModeNavigator receives the BehaviorSubject of DisplayCards from this
    // provider.
    instance.displayModeNavigator = behaviorSubjectProvider.get();
    instance.purchaseViewModelFactory = purchaseViewModelFactoryProvider.get();
    instance.wishListRepository = wishListRepositoryProvider.get();
  }
}
