package com.application.pokecardex.dagger;

import com.application.pokecardex.database.AppDatabase;
import com.application.pokecardex.database.dao.ListesDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Produces the ListesDao binding through DatabaseModule.providesJapanListesDao. The constructor
 * and create only store the module and the database provider. Each get then fetches the
 * AppDatabase from appDatabaseProvider, passes it to the module, and throws NullPointerException
 * with the given message if no DAO comes back, caching nothing between calls.
 */
public final class DatabaseModule_ProvidesJapanListesDaoFactory implements Factory<ListesDao> {
  public final DatabaseModule module;

  public final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvidesJapanListesDaoFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ListesDao get() {
    return Preconditions.checkNotNull(module.providesJapanListesDao(appDatabaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ListesDao> create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvidesJapanListesDaoFactory(module, appDatabaseProvider);
  }
}
