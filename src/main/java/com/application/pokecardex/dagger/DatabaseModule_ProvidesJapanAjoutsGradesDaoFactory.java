/*
 * Produces an AjoutsGradesDao via DatabaseModule.providesJapanAjoutsGradesDao. It is the
 * counterpart of DatabaseModule_ProvidesAjoutsGradesDaoFactory, giving the same type through a
 * different module method. On each get the AppDatabase is taken from appDatabaseProvider and
 * handed over; a null result throws NullPointerException with the given message, and nothing is
 * cached here.
 */
package com.application.pokecardex.dagger;

import com.application.pokecardex.database.AppDatabase;
import com.application.pokecardex.database.dao.AjoutsGradesDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvidesJapanAjoutsGradesDaoFactory implements Factory<AjoutsGradesDao> {
  public final DatabaseModule module;

  public final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvidesJapanAjoutsGradesDaoFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public AjoutsGradesDao get() {
    return Preconditions.checkNotNull(module.providesJapanAjoutsGradesDao(appDatabaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AjoutsGradesDao> create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvidesJapanAjoutsGradesDaoFactory(module, appDatabaseProvider);
  }
}
