/*
 * Supplies SocieteRepository instances as a Dagger Factory. It keeps two SocieteDao providers and
 * a PreferencesManager provider, resolving them only inside get(); create() is the static path to
 * the same constructor.
 */
package com.application.pokecardex.database.repository;

import com.application.pokecardex.database.dao.SocieteDao;
import com.application.pokecardex.managers.PreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new SocieteRepository on every get(), from the World DAO,
 * the Japan DAO and the PreferencesManager, in the order of its constructor.
 */
public final class SocieteRepository_Factory implements Factory<SocieteRepository> {
  public final Provider<SocieteDao> societeDaoProvider;

  /**
   * Has the same type as societeDaoProvider, so a swap at the call site would compile yet reverse
   * the two DAOs.
   */
  public final Provider<SocieteDao> japanSocieteDaoProvider;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  public SocieteRepository_Factory(Provider<SocieteDao> societeDaoProvider,
      Provider<SocieteDao> japanSocieteDaoProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.societeDaoProvider = societeDaoProvider;
    this.japanSocieteDaoProvider = japanSocieteDaoProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public SocieteRepository get() {
    // Builds one new repository per call, fetching each dependency anew; shared instances arise
    // only from the providers' own behaviour.
    return new SocieteRepository(societeDaoProvider.get(), japanSocieteDaoProvider.get(), preferencesManagerProvider.get());
  }

  public static Factory<SocieteRepository> create(Provider<SocieteDao> societeDaoProvider,
      Provider<SocieteDao> japanSocieteDaoProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new SocieteRepository_Factory(societeDaoProvider, japanSocieteDaoProvider, preferencesManagerProvider);
  }
}
