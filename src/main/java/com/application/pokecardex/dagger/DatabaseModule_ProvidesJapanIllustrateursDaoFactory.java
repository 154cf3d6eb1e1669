/*
 * Produces an IllustrateursDao through DatabaseModule.providesJapanIllustrateursDao. Each get
 * fetches the AppDatabase from appDatabaseProvider and throws NullPointerException on a null
 * result.
 */
package com.application.pokecardex.dagger;

import com.application.pokecardex.database.AppDatabase;
import com.application.pokecardex.database.dao.IllustrateursDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvidesJapanIllustrateursDaoFactory implements Factory<IllustrateursDao> {
  /**
   * No constructor sets these two fields, so both must be assigned before get runs.
   */
  public DatabaseModule module;

  public Provider<AppDatabase> appDatabaseProvider;

  @Override
  public IllustrateursDao get() {
    return Preconditions.checkNotNull(module.providesJapanIllustrateursDao(appDatabaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
