/*
 * Produces the BlocsDao binding. On each get the factory pulls the AppDatabase from
 * appDatabaseProvider and passes it to DatabaseModule.providesBlocsDao, throwing
 * NullPointerException if the module returns null. Nothing is stored between calls, so reuse of
 * the database or DAO depends on scopes outside this class.
 */
package com.application.pokecardex.dagger;

import com.application.pokecardex.database.AppDatabase;
import com.application.pokecardex.database.dao.BlocsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvidesBlocsDaoFactory implements Factory<BlocsDao> {
  public final DatabaseModule module;

  public final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvidesBlocsDaoFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public BlocsDao get() {
    return Preconditions.checkNotNull(module.providesBlocsDao(appDatabaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BlocsDao> create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvidesBlocsDaoFactory(module, appDatabaseProvider);
  }
}
