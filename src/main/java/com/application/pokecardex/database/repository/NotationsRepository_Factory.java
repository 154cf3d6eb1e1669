/*
 * Supplies NotationsRepository instances as a Dagger Factory. It stores two NotationDao providers
 * and a PreferencesManager provider, resolving them only when get() runs; create() reaches the
 * same constructor statically.
 */
package com.application.pokecardex.database.repository;

import com.application.pokecardex.database.dao.NotationDao;
import com.application.pokecardex.managers.PreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new NotationsRepository on every get(), from the World DAO,
 * the Japan DAO and the PreferencesManager, in the order of its constructor.
 */
public final class NotationsRepository_Factory implements Factory<NotationsRepository> {
  public final Provider<NotationDao> notationDaoProvider;

  /**
   * Same Provider type as notationDaoProvider, so constructor order alone keeps the two DAOs in
   * their intended slots.
   */
  public final Provider<NotationDao> japanNotationDaoProvider;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  public NotationsRepository_Factory(Provider<NotationDao> notationDaoProvider,
      Provider<NotationDao> japanNotationDaoProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.notationDaoProvider = notationDaoProvider;
    this.japanNotationDaoProvider = japanNotationDaoProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public NotationsRepository get() {
    // Returns a fresh repository each time, fetching every dependency again from its provider
    // rather than holding one.
    return new NotationsRepository(notationDaoProvider.get(), japanNotationDaoProvider.get(), preferencesManagerProvider.get());
  }

  public static Factory<NotationsRepository> create(Provider<NotationDao> notationDaoProvider,
      Provider<NotationDao> japanNotationDaoProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new NotationsRepository_Factory(notationDaoProvider, japanNotationDaoProvider, preferencesManagerProvider);
  }
}
