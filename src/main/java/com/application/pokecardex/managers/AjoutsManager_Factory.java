/*
 * Supplies AjoutsManager instances for Dagger from one Provider per constructor argument. The
 * constructor only stores the providers and reads none of them. Each get() asks every provider for
 * a value at that moment, so whether managers share repositories or the subject depends on how
 * those providers are scoped, not on this class. create is a static route to the same constructor
 * that returns the Factory interface type.
 */
package com.application.pokecardex.managers;

import com.application.pokecardex.database.repository.AjoutsGradesRepository;
import com.application.pokecardex.database.repository.AjoutsRepository;
import com.application.pokecardex.database.repository.CartesRepository;
import com.application.pokecardex.database.repository.SeriesRepository;
import com.application.pokecardex.database.repository.WishListRepository;
import io.reactivex.subjects.BehaviorSubject;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new AjoutsManager on every get(); the providers follow the order of its constructor.
 */
public final class AjoutsManager_Factory implements Factory<AjoutsManager> {
  public final Provider<CartesRepository> cartesRepositoryProvider;

  public final Provider<AjoutsRepository> ajoutsRepositoryProvider;

  public final Provider<AjoutsGradesRepository> ajoutsGradesRepositoryProvider;

  public final Provider<SeriesRepository> seriesRepositoryProvider;

  public final Provider<WishListRepository> wishListRepositoryProvider;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  /**
   * AjoutsManager pushes true into this subject after wish changes, so observers see those updates
   * only if they hold the same subject instance that this provider returns.
   */
  public final Provider<BehaviorSubject<Boolean>> wishlistUpdatedProvider;

  public AjoutsManager_Factory(Provider<CartesRepository> cartesRepositoryProvider,
      Provider<AjoutsRepository> ajoutsRepositoryProvider,
      Provider<AjoutsGradesRepository> ajoutsGradesRepositoryProvider,
      Provider<SeriesRepository> seriesRepositoryProvider,
      Provider<WishListRepository> wishListRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<BehaviorSubject<Boolean>> wishlistUpdatedProvider) {
    this.cartesRepositoryProvider = cartesRepositoryProvider;
    this.ajoutsRepositoryProvider = ajoutsRepositoryProvider;
    this.ajoutsGradesRepositoryProvider = ajoutsGradesRepositoryProvider;
    this.seriesRepositoryProvider = seriesRepositoryProvider;
    this.wishListRepositoryProvider = wishListRepositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.wishlistUpdatedProvider = wishlistUpdatedProvider;
  }

  @Override
  public AjoutsManager get() {
    // Each call reads all seven providers once. The arguments must stay in the AjoutsManager
    // constructor's parameter order.
    return new AjoutsManager(cartesRepositoryProvider.get(), ajoutsRepositoryProvider.get(), ajoutsGradesRepositoryProvider.get(), seriesRepositoryProvider.get(), wishListRepositoryProvider.get(), preferencesManagerProvider.get(), wishlistUpdatedProvider.get());
  }

  public static Factory<AjoutsManager> create(Provider<CartesRepository> cartesRepositoryProvider,
      Provider<AjoutsRepository> ajoutsRepositoryProvider,
      Provider<AjoutsGradesRepository> ajoutsGradesRepositoryProvider,
      Provider<SeriesRepository> seriesRepositoryProvider,
      Provider<WishListRepository> wishListRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<BehaviorSubject<Boolean>> wishlistUpdatedProvider) {
    // Equivalent to calling the constructor, but returns the Factory interface type.
    return new AjoutsManager_Factory(cartesRepositoryProvider, ajoutsRepositoryProvider, ajoutsGradesRepositoryProvider, seriesRepositoryProvider, wishListRepositoryProvider, preferencesManagerProvider, wishlistUpdatedProvider);
  }
}
