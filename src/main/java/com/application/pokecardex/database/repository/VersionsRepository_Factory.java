/*
 * Supplies VersionsRepository instances as a Dagger Factory. The three providers are held as
 * given, with nothing resolved until get() runs; create() wraps the same constructor and returns
 * it typed as Factory.
 */
package com.application.pokecardex.database.repository;

import com.application.pokecardex.database.dao.VersionsDao;
import com.application.pokecardex.managers.PreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new VersionsRepository on every get(), from the World DAO,
 * the Japan DAO and the PreferencesManager, in the order of its constructor.
 */
public final class VersionsRepository_Factory implements Factory<VersionsRepository> {
  public final Provider<VersionsDao> versionsDaoProvider;

  /**
   * Typed like versionsDaoProvider, so constructor order is the only guard against passing the two
   * DAO providers reversed.
   */
  public final Provider<VersionsDao> japanVersionsDaoProvider;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  public VersionsRepository_Factory(Provider<VersionsDao> versionsDaoProvider,
      Provider<VersionsDao> japanVersionsDaoProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.versionsDaoProvider = versionsDaoProvider;
    this.japanVersionsDaoProvider = japanVersionsDaoProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public VersionsRepository get() {
    // Every call creates a new VersionsRepository and asks all three providers again; no result is
    // kept between calls.
    return new VersionsRepository(versionsDaoProvider.get(), japanVersionsDaoProvider.get(), preferencesManagerProvider.get());
  }

  public static Factory<VersionsRepository> create(Provider<VersionsDao> versionsDaoProvider,
      Provider<VersionsDao> japanVersionsDaoProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new VersionsRepository_Factory(versionsDaoProvider, japanVersionsDaoProvider, preferencesManagerProvider);
  }
}
