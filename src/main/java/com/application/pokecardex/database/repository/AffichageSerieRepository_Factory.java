/*
 * Creates AffichageSerieRepository only when get() is called. It holds one provider per
 * constructor argument and resolves all three on each call. The two DAO providers share a type and
 * differ only by position, so their order is the one rule the compiler cannot enforce here.
 */
package com.application.pokecardex.database.repository;

import com.application.pokecardex.database.dao.AffichageSerieDao;
import com.application.pokecardex.managers.PreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new AffichageSerieRepository on every get(), from the World DAO,
 * the Japan DAO and the PreferencesManager, in the order of its constructor.
 */
public final class AffichageSerieRepository_Factory implements Factory<AffichageSerieRepository> {
  public final Provider<AffichageSerieDao> affichageSerieDaoProvider;

  /**
   * This provider has the same type as the one above. A swap in the constructor, get() or create()
   * would compile and would quietly exchange the two DAOs inside the repository.
   */
  public final Provider<AffichageSerieDao> japanAffichageSerieDaoProvider;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  public AffichageSerieRepository_Factory(Provider<AffichageSerieDao> affichageSerieDaoProvider,
      Provider<AffichageSerieDao> japanAffichageSerieDaoProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.affichageSerieDaoProvider = affichageSerieDaoProvider;
    this.japanAffichageSerieDaoProvider = japanAffichageSerieDaoProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public AffichageSerieRepository get() {
    // The providers are resolved left to right. If one throws, the call stops before the later
    // ones are asked and no repository is created.
    return new AffichageSerieRepository(affichageSerieDaoProvider.get(), japanAffichageSerieDaoProvider.get(), preferencesManagerProvider.get());
  }

  public static Factory<AffichageSerieRepository> create(Provider<AffichageSerieDao> affichageSerieDaoProvider,
      Provider<AffichageSerieDao> japanAffichageSerieDaoProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new AffichageSerieRepository_Factory(affichageSerieDaoProvider, japanAffichageSerieDaoProvider, preferencesManagerProvider);
  }
}
