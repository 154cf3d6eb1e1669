/*
 * Supplies IllustrateursRepository instances as a Dagger Factory. Unlike its neighbours, it takes
 * only one DAO provider and the preferences manager, resolving both lazily inside get(); create()
 * returns the same factory through a static call.
 */
package com.application.pokecardex.database.repository;

import com.application.pokecardex.database.dao.IllustrateursDao;
import com.application.pokecardex.managers.PreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new IllustrateursRepository on every get(), from the World illustrateurs DAO and the
 * PreferencesManager.
 */
public final class IllustrateursRepository_Factory implements Factory<IllustrateursRepository> {
  public final Provider<IllustrateursDao> illustrateursDaoProvider;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  public IllustrateursRepository_Factory(Provider<IllustrateursDao> illustrateursDaoProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.illustrateursDaoProvider = illustrateursDaoProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public IllustrateursRepository get() {
    // A new repository is built per call, and each provider is queried afresh, so any sharing of
    // the DAO depends on the provider's own scoping.
    return new IllustrateursRepository(illustrateursDaoProvider.get(), preferencesManagerProvider.get());
  }

  public static Factory<IllustrateursRepository> create(Provider<IllustrateursDao> illustrateursDaoProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new IllustrateursRepository_Factory(illustrateursDaoProvider, preferencesManagerProvider);
  }
}
