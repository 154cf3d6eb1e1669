/*
 * Produces the AjoutsDao binding by asking appDatabaseProvider for the AppDatabase and passing it
 * to DatabaseModule.providesAjoutsDao on every get. A null DAO throws NullPointerException. The
 * factory caches nothing, so any sharing of the database or the DAO comes from the scope of the
 * provider or the module.
 */
package com.application.pokecardex.dagger;

import com.application.pokecardex.database.AppDatabase;
import com.application.pokecardex.database.dao.AjoutsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvidesAjoutsDaoFactory implements Factory<AjoutsDao> {
  public final DatabaseModule module;

  public final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvidesAjoutsDaoFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public AjoutsDao get() {
    return Preconditions.checkNotNull(module.providesAjoutsDao(appDatabaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AjoutsDao> create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvidesAjoutsDaoFactory(module, appDatabaseProvider);
  }
}
