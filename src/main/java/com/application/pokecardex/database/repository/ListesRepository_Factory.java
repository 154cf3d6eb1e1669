/*
 * Supplies ListesRepository instances as a Dagger Factory. The three providers are kept unresolved
 * until get(), and create() is a static shortcut that calls the same constructor.
 */
package com.application.pokecardex.database.repository;

import com.application.pokecardex.database.dao.ListesDao;
import com.application.pokecardex.managers.PreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ListesRepository on every get(), from the World DAO,
 * the Japan DAO and the PreferencesManager, in the order of its constructor.
 */
public final class ListesRepository_Factory implements Factory<ListesRepository> {
  public final Provider<ListesDao> listesDaoProvider;

  /**
   * Shares a type with listesDaoProvider, so a swap in the constructor call would compile without
   * complaint.
   */
  public final Provider<ListesDao> japanListesDaoProvider;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  public ListesRepository_Factory(Provider<ListesDao> listesDaoProvider,
      Provider<ListesDao> japanListesDaoProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.listesDaoProvider = listesDaoProvider;
    this.japanListesDaoProvider = japanListesDaoProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public ListesRepository get() {
    // Each call constructs a new ListesRepository and queries all three providers again; instance
    // sharing is whatever those providers give.
    return new ListesRepository(listesDaoProvider.get(), japanListesDaoProvider.get(), preferencesManagerProvider.get());
  }

  public static Factory<ListesRepository> create(Provider<ListesDao> listesDaoProvider,
      Provider<ListesDao> japanListesDaoProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new ListesRepository_Factory(listesDaoProvider, japanListesDaoProvider, preferencesManagerProvider);
  }
}
