/*
 * Supplies SeriesRepository instances as a Dagger Factory. Its three providers stay unresolved
 * until get(), and create() builds the factory through the same constructor.
 */
package com.application.pokecardex.database.repository;

import com.application.pokecardex.database.dao.SeriesDao;
import com.application.pokecardex.managers.PreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new SeriesRepository on every get(), from the World DAO,
 * the Japan DAO and the PreferencesManager, in the order of its constructor.
 */
public final class SeriesRepository_Factory implements Factory<SeriesRepository> {
  public final Provider<SeriesDao> seriesDaoProvider;

  /**
   * Shares the type Provider<SeriesDao> with seriesDaoProvider, so only argument position
   * distinguishes them.
   */
  public final Provider<SeriesDao> japanSeriesDaoProvider;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  public SeriesRepository_Factory(Provider<SeriesDao> seriesDaoProvider,
      Provider<SeriesDao> japanSeriesDaoProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.seriesDaoProvider = seriesDaoProvider;
    this.japanSeriesDaoProvider = japanSeriesDaoProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public SeriesRepository get() {
    // No instance is cached: every call builds a new SeriesRepository and re-queries all three
    // providers.
    return new SeriesRepository(seriesDaoProvider.get(), japanSeriesDaoProvider.get(), preferencesManagerProvider.get());
  }

  public static Factory<SeriesRepository> create(Provider<SeriesDao> seriesDaoProvider,
      Provider<SeriesDao> japanSeriesDaoProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new SeriesRepository_Factory(seriesDaoProvider, japanSeriesDaoProvider, preferencesManagerProvider);
  }
}
