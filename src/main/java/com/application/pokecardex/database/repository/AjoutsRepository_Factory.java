/*
 * Supplies AjoutsRepository instances as a Dagger Factory, holding three providers until get() is
 * called. Nothing is resolved at construction, and create() is a static shortcut to the
 * constructor that returns the Factory type.
 */
package com.application.pokecardex.database.repository;

import com.application.pokecardex.database.dao.AjoutsDao;
import com.application.pokecardex.managers.PreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new AjoutsRepository on every get(), from the World DAO,
 * the Japan DAO and the PreferencesManager, in the order of its constructor.
 */
public final class AjoutsRepository_Factory implements Factory<AjoutsRepository> {
  /**
   * Shares its type with japanAjoutsDaoProvider; the compiler cannot catch the two being passed in
   * the wrong order.
   */
  public final Provider<AjoutsDao> ajoutsDaoProvider;

  public final Provider<AjoutsDao> japanAjoutsDaoProvider;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  public AjoutsRepository_Factory(Provider<AjoutsDao> ajoutsDaoProvider,
      Provider<AjoutsDao> japanAjoutsDaoProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.ajoutsDaoProvider = ajoutsDaoProvider;
    this.japanAjoutsDaoProvider = japanAjoutsDaoProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public AjoutsRepository get() {
    // All three providers are queried on every call, so any sharing of instances between
    // repositories comes from the providers, not from this factory.
    return new AjoutsRepository(ajoutsDaoProvider.get(), japanAjoutsDaoProvider.get(), preferencesManagerProvider.get());
  }

  public static Factory<AjoutsRepository> create(Provider<AjoutsDao> ajoutsDaoProvider,
      Provider<AjoutsDao> japanAjoutsDaoProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new AjoutsRepository_Factory(ajoutsDaoProvider, japanAjoutsDaoProvider, preferencesManagerProvider);
  }
}
