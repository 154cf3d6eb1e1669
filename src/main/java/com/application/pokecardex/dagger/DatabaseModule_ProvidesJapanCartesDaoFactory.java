/*
 * Produces a CartesDao via DatabaseModule.providesJapanCartesDao, alongside
 * DatabaseModule_ProvidesCartesDaoFactory, which returns the same type through providesCartesDao.
 * Every get asks appDatabaseProvider for the AppDatabase, passes it to the module, and turns a
 * null result into a NullPointerException carrying the message shown.
 */
package com.application.pokecardex.dagger;

import com.application.pokecardex.database.AppDatabase;
import com.application.pokecardex.database.dao.CartesDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvidesJapanCartesDaoFactory implements Factory<CartesDao> {
  public final DatabaseModule module;

  public final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvidesJapanCartesDaoFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public CartesDao get() {
    return Preconditions.checkNotNull(module.providesJapanCartesDao(appDatabaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CartesDao> create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvidesJapanCartesDaoFactory(module, appDatabaseProvider);
  }
}
