/*
 * Supplies SelectionRaretesRepository instances as a Dagger Factory. Three providers are stored at
 * construction and resolved only in get(), so creating the factory triggers no lookups; create()
 * yields the same factory as a Factory-typed value.
 */
package com.application.pokecardex.database.repository;

import com.application.pokecardex.database.dao.SelectionRareteDao;
import com.application.pokecardex.managers.PreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new SelectionRaretesRepository on every get(), from the World DAO,
 * the Japan DAO and the PreferencesManager, in the order of its constructor.
 */
public final class SelectionRaretesRepository_Factory implements Factory<SelectionRaretesRepository> {
  public final Provider<SelectionRareteDao> selectionRareteDaoProvider;

  /**
   * Typed exactly like selectionRareteDaoProvider; a swapped pair of arguments would compile, so
   * order in the constructor and in create() must match.
   */
  public final Provider<SelectionRareteDao> japanSelectionRareteDaoProvider;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  public SelectionRaretesRepository_Factory(Provider<SelectionRareteDao> selectionRareteDaoProvider,
      Provider<SelectionRareteDao> japanSelectionRareteDaoProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.selectionRareteDaoProvider = selectionRareteDaoProvider;
    this.japanSelectionRareteDaoProvider = japanSelectionRareteDaoProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public SelectionRaretesRepository get() {
    // Each call makes a new repository and asks each provider again, so reuse of DAO instances
    // comes only from the providers themselves.
    return new SelectionRaretesRepository(selectionRareteDaoProvider.get(), japanSelectionRareteDaoProvider.get(), preferencesManagerProvider.get());
  }

  public static Factory<SelectionRaretesRepository> create(Provider<SelectionRareteDao> selectionRareteDaoProvider,
      Provider<SelectionRareteDao> japanSelectionRareteDaoProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new SelectionRaretesRepository_Factory(selectionRareteDaoProvider, japanSelectionRareteDaoProvider, preferencesManagerProvider);
  }
}
