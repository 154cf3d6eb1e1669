/*
 * Dagger factory that assembles a StatsManager from three repositories and a PreferencesManager.
 * The providers are captured at construction and queried only inside get, so every get call
 * resolves each dependency again and returns a new manager.
 */
package com.application.pokecardex.managers;

import com.application.pokecardex.database.repository.AjoutsRepository;
import com.application.pokecardex.database.repository.CartesRepository;
import com.application.pokecardex.database.repository.SeriesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StatsManager_Factory implements Factory<StatsManager> {
  public final Provider<CartesRepository> cartesRepositoryProvider;

  public final Provider<AjoutsRepository> ajoutsRepositoryProvider;

  public final Provider<SeriesRepository> seriesRepositoryProvider;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  /**
   * Only stores the providers; nothing is fetched until get is called.
   */
  public StatsManager_Factory(Provider<CartesRepository> cartesRepositoryProvider,
      Provider<AjoutsRepository> ajoutsRepositoryProvider,
      Provider<SeriesRepository> seriesRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.cartesRepositoryProvider = cartesRepositoryProvider;
    this.ajoutsRepositoryProvider = ajoutsRepositoryProvider;
    this.seriesRepositoryProvider = seriesRepositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public StatsManager get() {
    // Providers are queried left to right: cartes, ajouts, series, then preferences. A provider
    // that throws stops construction before the later ones are asked.
    return new StatsManager(cartesRepositoryProvider.get(), ajoutsRepositoryProvider.get(), seriesRepositoryProvider.get(), preferencesManagerProvider.get());
  }

  /**
   * Static creation path that takes the same four providers, in the same order as the constructor.
   */
  public static Factory<StatsManager> create(Provider<CartesRepository> cartesRepositoryProvider,
      Provider<AjoutsRepository> ajoutsRepositoryProvider,
      Provider<SeriesRepository> seriesRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new StatsManager_Factory(cartesRepositoryProvider, ajoutsRepositoryProvider, seriesRepositoryProvider, preferencesManagerProvider);
  }
}
