/*
 * Fills eleven fields of a WishListFragment from providers stored when this injector is built.
 * These include the add repositories, the network service, two SharedPreferences handles,
 * preference and rating managers, the wishlist repository, world and Japan synchronization
 * managers, and a BehaviorSubject. injectMembers asks each provider for a value in turn and writes
 * it into the fragment. The preferences pair shares one type, so only argument order keeps them
 * apart.
 */
package com.application.pokecardex.ui.wishlist;

import android.content.SharedPreferences;

import com.application.pokecardex.database.JapanSynchronizationManager;
import com.application.pokecardex.database.WorldSynchronizationManager;
import com.application.pokecardex.database.repository.AjoutsGradesRepository;
import com.application.pokecardex.database.repository.AjoutsRepository;
import com.application.pokecardex.database.repository.WishListRepository;
import com.application.pokecardex.managers.AppRaterManager;
import com.application.pokecardex.managers.PreferencesManager;
import com.application.pokecardex.networking.ServiceAPI;

import dagger.MembersInjector;

import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Provider;

public final class WishListFragment_MembersInjector implements MembersInjector<WishListFragment> {

  public final Provider<AjoutsRepository> ajoutsRepositoryProvider;

  public final Provider<AjoutsGradesRepository> ajoutsGradesRepositoryProvider;

  public final Provider<ServiceAPI> serviceAPIProvider;

  /**
   * Source of the fragment's preferences field.
   */
  public final Provider<SharedPreferences> preferencesProvider;

  /**
   * Source of the fragment's defaultPreferences field; it has the same type as the provider above,
   * so only its position distinguishes it.
   */
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  public final Provider<AppRaterManager> appRaterManagerProvider;

  public final Provider<WishListRepository> wishListRepositoryProvider;

  public final Provider<WorldSynchronizationManager> worldSynchronizationManagerProvider;

  public final Provider<JapanSynchronizationManager> japanSynchronizationManagerProvider;

  /**
   * Raw BehaviorSubject whose value becomes the fragment's wishlistUpdated field.
   */
  public final Provider<BehaviorSubject> behaviorSubjectProvider;

  /**
   * Arguments four and five are both SharedPreferences providers, so the compiler cannot catch a
   * swap, which would exchange preferences and defaultPreferences. The rest, including the two
   * synchronization managers, have distinct types.
   */
  public WishListFragment_MembersInjector(Provider<AjoutsRepository> primaryProvider,
      Provider<AjoutsGradesRepository> secondaryProvider, Provider<ServiceAPI> tertiaryProvider,
      Provider<SharedPreferences> quaternaryProvider, Provider<SharedPreferences> quinaryProvider,
      Provider<PreferencesManager> senaryProvider, Provider<AppRaterManager> septenaryProvider,
      Provider<WishListRepository> octonaryProvider,
      Provider<WorldSynchronizationManager> nonaryProvider,
      Provider<JapanSynchronizationManager> denaryProvider,
      Provider<BehaviorSubject> undenaryProvider) {
    this.ajoutsRepositoryProvider = primaryProvider;
    this.ajoutsGradesRepositoryProvider = secondaryProvider;
    this.serviceAPIProvider = tertiaryProvider;
    this.preferencesProvider = quaternaryProvider;
    this.sharedPreferencesProvider = quinaryProvider;
    this.preferencesManagerProvider = senaryProvider;
    this.appRaterManagerProvider = septenaryProvider;
    this.wishListRepositoryProvider = octonaryProvider;
    this.worldSynchronizationManagerProvider = nonaryProvider;
    this.japanSynchronizationManagerProvider = denaryProvider;
    this.behaviorSubjectProvider = undenaryProvider;
  }

  /**
   * Same positional contract as the constructor, with the result returned as the interface type.
   */
  public static MembersInjector<WishListFragment> create(
      Provider<AjoutsRepository> primaryProvider,
      Provider<AjoutsGradesRepository> secondaryProvider, Provider<ServiceAPI> tertiaryProvider,
      Provider<SharedPreferences> quaternaryProvider, Provider<SharedPreferences> quinaryProvider,
      Provider<PreferencesManager> senaryProvider, Provider<AppRaterManager> septenaryProvider,
      Provider<WishListRepository> octonaryProvider,
      Provider<WorldSynchronizationManager> nonaryProvider,
      Provider<JapanSynchronizationManager> denaryProvider,
      Provider<BehaviorSubject> undenaryProvider) {
    return new WishListFragment_MembersInjector(primaryProvider, secondaryProvider, tertiaryProvider, quaternaryProvider, quinaryProvider, senaryProvider, septenaryProvider, octonaryProvider, nonaryProvider, denaryProvider, undenaryProvider);
  }

  @Override
  public void injectMembers(WishListFragment instance) {
    // A null fragment throws before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set top to bottom; if one get() throws, the earlier assignments remain and the
    // later ones are skipped.
    instance.ajoutsRepository = ajoutsRepositoryProvider.get();
    instance.ajoutsGradesRepository = ajoutsGradesRepositoryProvider.get();
    instance.serviceAPI = serviceAPIProvider.get();
    instance.preferences = preferencesProvider.get();
    instance.defaultPreferences = sharedPreferencesProvider.get();
    instance.preferencesManager = preferencesManagerProvider.get();
    instance.appRaterManager = appRaterManagerProvider.get();
    instance.wishListRepository = wishListRepositoryProvider.get();
    instance.worldSynchronizationManager = worldSynchronizationManagerProvider.get();
    instance.japanSynchronizationManager = japanSynchronizationManagerProvider.get();
    // The subject is stored under wishlistUpdated, a different name from its provider.
    instance.wishlistUpdated = behaviorSubjectProvider.get();
  }
}
