/*
 * Produces a BlocsDao via DatabaseModule.providesJapanBlocsDao, the same type that
 * DatabaseModule_ProvidesBlocsDaoFactory yields through providesBlocsDao. Each get fetches the
 * AppDatabase from appDatabaseProvider and hands it to the module, and a null DAO throws
 * NullPointerException with the message shown.
 */
package com.application.pokecardex.dagger;

import com.application.pokecardex.database.AppDatabase;
import com.application.pokecardex.database.dao.BlocsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvidesJapanBlocsDaoFactory implements Factory<BlocsDao> {
  public final DatabaseModule module;

  public final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvidesJapanBlocsDaoFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public BlocsDao get() {
    return Preconditions.checkNotNull(module.providesJapanBlocsDao(appDatabaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BlocsDao> create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvidesJapanBlocsDaoFactory(module, appDatabaseProvider);
  }
}
