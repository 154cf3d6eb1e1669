/*
 * Produces the IllustrateursDao binding. Each get obtains the AppDatabase from appDatabaseProvider
 * and hands it to DatabaseModule.providesIllustrateursDao, throwing NullPointerException with the
 * given message on a null result. No instance is kept between calls, so the database and DAO are
 * shared only if their own bindings are scoped.
 */
package com.application.pokecardex.dagger;

import com.application.pokecardex.database.AppDatabase;
import com.application.pokecardex.database.dao.IllustrateursDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvidesIllustrateursDaoFactory implements Factory<IllustrateursDao> {
  public final DatabaseModule module;

  public final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvidesIllustrateursDaoFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public IllustrateursDao get() {
    return Preconditions.checkNotNull(module.providesIllustrateursDao(appDatabaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IllustrateursDao> create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvidesIllustrateursDaoFactory(module, appDatabaseProvider);
  }
}
