/*
 * Injects seven dependencies into an AnalyticsApplication: the preferences manager, three
 * repositories, the network service, a SharedPreferences handle and a BehaviorSubject. The
 * providers are fixed at construction, directly or through create. injectMembers then calls get()
 * on each one once and assigns the values in declaration order. Two fields, prefs and
 * wishlistUpdated, take names that differ from their providers'.
 */
package com.application.pokecardex.util;

import android.content.SharedPreferences;

import com.application.pokecardex.database.repository.AjoutsGradesRepository;
import com.application.pokecardex.database.repository.AjoutsRepository;
import com.application.pokecardex.database.repository.WishListRepository;
import com.application.pokecardex.managers.PreferencesManager;
import com.application.pokecardex.networking.ServiceAPI;

import dagger.MembersInjector;

import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Provider;

public final class AnalyticsApplication_MembersInjector implements MembersInjector<AnalyticsApplication> {

  public final Provider<PreferencesManager> preferencesManagerProvider;

  public final Provider<WishListRepository> wishListRepositoryProvider;

  public final Provider<AjoutsRepository> ajoutsRepositoryProvider;

  public final Provider<AjoutsGradesRepository> ajoutsGradesRepositoryProvider;

  public final Provider<ServiceAPI> serviceAPIProvider;

  /**
   * Its value is stored in the application's prefs field.
   */
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Raw BehaviorSubject with no element type; its value becomes wishlistUpdated.
   */
  public final Provider<BehaviorSubject> behaviorSubjectProvider;

  /**
   * Seven positional arguments of seven distinct types, so a misplaced argument is a compile error
   * rather than a silent mix-up.
   */
  public AnalyticsApplication_MembersInjector(Provider<PreferencesManager> primaryProvider,
      Provider<WishListRepository> secondaryProvider, Provider<AjoutsRepository> tertiaryProvider,
      Provider<AjoutsGradesRepository> quaternaryProvider, Provider<ServiceAPI> quinaryProvider,
      Provider<SharedPreferences> senaryProvider,
      Provider<BehaviorSubject> septenaryProvider) {
    this.preferencesManagerProvider = primaryProvider;
    this.wishListRepositoryProvider = secondaryProvider;
    this.ajoutsRepositoryProvider = tertiaryProvider;
    this.ajoutsGradesRepositoryProvider = quaternaryProvider;
    this.serviceAPIProvider = quinaryProvider;
    this.sharedPreferencesProvider = senaryProvider;
    this.behaviorSubjectProvider = septenaryProvider;
  }

  /**
   * A static shortcut for the constructor that returns the interface type.
   */
  public static MembersInjector<AnalyticsApplication> create(
      Provider<PreferencesManager> primaryProvider,
      Provider<WishListRepository> secondaryProvider, Provider<AjoutsRepository> tertiaryProvider,
      Provider<AjoutsGradesRepository> quaternaryProvider, Provider<ServiceAPI> quinaryProvider,
      Provider<SharedPreferences> senaryProvider,
      Provider<BehaviorSubject> septenaryProvider) {
    return new AnalyticsApplication_MembersInjector(primaryProvider, secondaryProvider, tertiaryProvider, quaternaryProvider, quinaryProvider, senaryProvider, septenaryProvider);
  }

  @Override
  public void injectMembers(AnalyticsApplication instance) {
    // A null application throws before any provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments happen in this order; a failing get() stops the sequence and leaves the fields
    // after it unset.
    instance.preferencesManager = preferencesManagerProvider.get();
    instance.wishListRepository = wishListRepositoryProvider.get();
    instance.ajoutsRepository = ajoutsRepositoryProvider.get();
    instance.ajoutsGradesRepository = ajoutsGradesRepositoryProvider.get();
    instance.serviceAPI = serviceAPIProvider.get();
    instance.prefs = sharedPreferencesProvider.get();
    instance.wishlistUpdated = behaviorSubjectProvider.get();
  }
}
