/*
 * Produces the AffichageSerieDao binding. Each get first obtains the AppDatabase from
 * appDatabaseProvider, hands it to DatabaseModule.providesAffichageDao, and rejects a null result
 * with a NullPointerException carrying the message shown. The database is requested again on every
 * get rather than cached here, so whether the same database object comes back depends on that
 * provider's own scope.
 */
package com.application.pokecardex.dagger;

import com.application.pokecardex.database.AppDatabase;
import com.application.pokecardex.database.dao.AffichageSerieDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvidesAffichageDaoFactory implements Factory<AffichageSerieDao> {
  public final DatabaseModule module;

  public final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvidesAffichageDaoFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public AffichageSerieDao get() {
    return Preconditions.checkNotNull(module.providesAffichageDao(appDatabaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AffichageSerieDao> create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvidesAffichageDaoFactory(module, appDatabaseProvider);
  }
}
