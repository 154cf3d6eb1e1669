/*
 * Produces an AjoutsDao through DatabaseModule.providesJapanAjoutsDao, so it and
 * DatabaseModule_ProvidesAjoutsDaoFactory yield the same type by different module methods. Every
 * get requests the AppDatabase from appDatabaseProvider anew, passes it on, and rejects a null DAO
 * with a NullPointerException carrying the message shown.
 */
package com.application.pokecardex.dagger;

import com.application.pokecardex.database.AppDatabase;
import com.application.pokecardex.database.dao.AjoutsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvidesJapanAjoutsDaoFactory implements Factory<AjoutsDao> {
  public final DatabaseModule module;

  public final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvidesJapanAjoutsDaoFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public AjoutsDao get() {
    return Preconditions.checkNotNull(module.providesJapanAjoutsDao(appDatabaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AjoutsDao> create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvidesJapanAjoutsDaoFactory(module, appDatabaseProvider);
  }
}
