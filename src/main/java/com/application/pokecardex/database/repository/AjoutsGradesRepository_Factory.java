/*
 * Supplies AjoutsGradesRepository instances as a Dagger Factory. It holds three providers and
 * resolves them only inside get(), so no DAO or manager is fetched until a repository is
 * requested. create() wraps the same constructor for callers that want the Factory type.
 */
package com.application.pokecardex.database.repository;

import com.application.pokecardex.database.dao.AjoutsGradesDao;
import com.application.pokecardex.managers.PreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new AjoutsGradesRepository on every get(), from the World DAO,
 * the Japan DAO and the PreferencesManager, in the order of its constructor.
 */
public final class AjoutsGradesRepository_Factory implements Factory<AjoutsGradesRepository> {
  /**
   * Has the same Provider type as japanAjoutsGradesDaoProvider, so only the constructor position
   * tells the two apart.
   */
  public final Provider<AjoutsGradesDao> ajoutsGradesDaoProvider;

  public final Provider<AjoutsGradesDao> japanAjoutsGradesDaoProvider;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  public AjoutsGradesRepository_Factory(Provider<AjoutsGradesDao> ajoutsGradesDaoProvider,
      Provider<AjoutsGradesDao> japanAjoutsGradesDaoProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.ajoutsGradesDaoProvider = ajoutsGradesDaoProvider;
    this.japanAjoutsGradesDaoProvider = japanAjoutsGradesDaoProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public AjoutsGradesRepository get() {
    // Each call asks every provider again, so two repositories share a DAO or the manager only if
    // that provider returns the same instance.
    return new AjoutsGradesRepository(ajoutsGradesDaoProvider.get(), japanAjoutsGradesDaoProvider.get(), preferencesManagerProvider.get());
  }

  /**
   * Arguments go to the constructor unchanged and in the same order; swapping the two DAO
   * providers would still compile, since their types match.
   */
  public static Factory<AjoutsGradesRepository> create(Provider<AjoutsGradesDao> ajoutsGradesDaoProvider,
      Provider<AjoutsGradesDao> japanAjoutsGradesDaoProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new AjoutsGradesRepository_Factory(ajoutsGradesDaoProvider, japanAjoutsGradesDaoProvider, preferencesManagerProvider);
  }
}
