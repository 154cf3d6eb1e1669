/*
 * Returns a SocieteDao for the Japan data. The provider's AppDatabase goes into the module's
 * providesJapanSocieteDao method, and the result is null-checked. Nothing is built when the
 * factory itself is created.
 */
package com.application.pokecardex.dagger;

import com.application.pokecardex.database.AppDatabase;
import com.application.pokecardex.database.dao.SocieteDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvidesJapanSocieteDaoFactory implements Factory<SocieteDao> {
    public final DatabaseModule module;

    public final Provider<AppDatabase> databaseProvider;

    public DatabaseModule_ProvidesJapanSocieteDaoFactory(DatabaseModule module,
            Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public SocieteDao get() {
        // Each call fetches the database again from the provider, and whether that is the same
        // database each time depends on the provider supplied to create.
        return (SocieteDao)Preconditions.checkNotNull(module.providesJapanSocieteDao(databaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SocieteDao> create(DatabaseModule module,
            Provider<AppDatabase> databaseProvider) {
        return new DatabaseModule_ProvidesJapanSocieteDaoFactory(module, databaseProvider);
    }
}
