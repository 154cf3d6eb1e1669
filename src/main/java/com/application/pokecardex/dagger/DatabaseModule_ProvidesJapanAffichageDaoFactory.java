/*
 * Produces an AffichageSerieDao through DatabaseModule.providesJapanAffichageDao, not
 * providesAffichageDao. It is therefore a second, separate route to the same DAO type alongside
 * DatabaseModule_ProvidesAffichageDaoFactory. Each get fetches the AppDatabase from
 * appDatabaseProvider, passes it to that module method, and throws NullPointerException with the
 * message shown if the module returns null.
 */
package com.application.pokecardex.dagger;

import com.application.pokecardex.database.AppDatabase;
import com.application.pokecardex.database.dao.AffichageSerieDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvidesJapanAffichageDaoFactory implements Factory<AffichageSerieDao> {
  public final DatabaseModule module;

  public final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvidesJapanAffichageDaoFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public AffichageSerieDao get() {
    return Preconditions.checkNotNull(module.providesJapanAffichageDao(appDatabaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AffichageSerieDao> create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvidesJapanAffichageDaoFactory(module, appDatabaseProvider);
  }
}
