/*
 * Supplies BlocsRepository instances as a Dagger Factory. The three providers are stored as given
 * and only resolved in get(), and create() builds the factory through the same constructor.
 */
package com.application.pokecardex.database.repository;

import com.application.pokecardex.database.dao.BlocsDao;
import com.application.pokecardex.managers.PreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new BlocsRepository on every get(), from the World DAO,
 * the Japan DAO and the PreferencesManager, in the order of its constructor.
 */
public final class BlocsRepository_Factory implements Factory<BlocsRepository> {
  public final Provider<BlocsDao> blocsDaoProvider;

  /**
   * Same type as blocsDaoProvider, so mixing up the two constructor arguments compiles but hands
   * each DAO to the other slot.
   */
  public final Provider<BlocsDao> japanBlocsDaoProvider;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  public BlocsRepository_Factory(Provider<BlocsDao> blocsDaoProvider,
      Provider<BlocsDao> japanBlocsDaoProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.blocsDaoProvider = blocsDaoProvider;
    this.japanBlocsDaoProvider = japanBlocsDaoProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public BlocsRepository get() {
    // Builds a new repository per call and fetches each dependency anew; whether the DAOs are
    // shared depends entirely on what the providers return.
    return new BlocsRepository(blocsDaoProvider.get(), japanBlocsDaoProvider.get(), preferencesManagerProvider.get());
  }

  public static Factory<BlocsRepository> create(Provider<BlocsDao> blocsDaoProvider,
      Provider<BlocsDao> japanBlocsDaoProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new BlocsRepository_Factory(blocsDaoProvider, japanBlocsDaoProvider, preferencesManagerProvider);
  }
}
