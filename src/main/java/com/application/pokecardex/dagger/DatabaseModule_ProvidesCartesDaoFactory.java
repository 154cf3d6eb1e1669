/*
 * Produces the CartesDao binding. Every get asks appDatabaseProvider for the AppDatabase, then
 * calls DatabaseModule.providesCartesDao with it, and a null DAO raises NullPointerException with
 * the message shown. The constructor and create only keep the module and the provider, so building
 * the factory never touches the database.
 */
package com.application.pokecardex.dagger;

import com.application.pokecardex.database.AppDatabase;
import com.application.pokecardex.database.dao.CartesDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvidesCartesDaoFactory implements Factory<CartesDao> {
  public final DatabaseModule module;

  public final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvidesCartesDaoFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public CartesDao get() {
    return Preconditions.checkNotNull(module.providesCartesDao(appDatabaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CartesDao> create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvidesCartesDaoFactory(module, appDatabaseProvider);
  }
}
