/*
 * Supplies CartesRepository instances as a Dagger Factory. It keeps three providers and defers
 * every lookup to get(), while create() offers the same wiring through a static method typed as
 * Factory.
 */
package com.application.pokecardex.database.repository;

import com.application.pokecardex.database.dao.CartesDao;
import com.application.pokecardex.managers.PreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new CartesRepository on every get(), from the World DAO,
 * the Japan DAO and the PreferencesManager, in the order of its constructor.
 */
public final class CartesRepository_Factory implements Factory<CartesRepository> {
  /**
   * Both DAO providers have the type Provider<CartesDao>; only their position in the constructor
   * decides which one the repository receives first.
   */
  public final Provider<CartesDao> cartesDaoProvider;

  public final Provider<CartesDao> japanCartesDaoProvider;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  public CartesRepository_Factory(Provider<CartesDao> cartesDaoProvider,
      Provider<CartesDao> japanCartesDaoProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.cartesDaoProvider = cartesDaoProvider;
    this.japanCartesDaoProvider = japanCartesDaoProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public CartesRepository get() {
    // No caching here: each call produces a new CartesRepository and asks each provider again for
    // its value.
    return new CartesRepository(cartesDaoProvider.get(), japanCartesDaoProvider.get(), preferencesManagerProvider.get());
  }

  public static Factory<CartesRepository> create(Provider<CartesDao> cartesDaoProvider,
      Provider<CartesDao> japanCartesDaoProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new CartesRepository_Factory(cartesDaoProvider, japanCartesDaoProvider, preferencesManagerProvider);
  }
}
