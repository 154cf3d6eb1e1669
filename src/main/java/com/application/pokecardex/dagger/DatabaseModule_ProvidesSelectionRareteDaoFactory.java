/*
 * Supplies a SelectionRareteDao by passing the provider's AppDatabase to the module's
 * providesSelectionRareteDao method, the non-Japan twin of the Japan selection factory. Creating
 * the factory stores references and touches no database.
 */
package com.application.pokecardex.dagger;

import com.application.pokecardex.database.AppDatabase;
import com.application.pokecardex.database.dao.SelectionRareteDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvidesSelectionRareteDaoFactory implements Factory<SelectionRareteDao> {
    public final DatabaseModule module;

    public final Provider<AppDatabase> databaseProvider;

    public DatabaseModule_ProvidesSelectionRareteDaoFactory(DatabaseModule module,
            Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public SelectionRareteDao get() {
        // The database is requested only here, at call time. A null DAO from the module becomes a
        // NullPointerException with this message.
        return (SelectionRareteDao)Preconditions.checkNotNull(module.providesSelectionRareteDao(databaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SelectionRareteDao> create(DatabaseModule module,
            Provider<AppDatabase> databaseProvider) {
        return new DatabaseModule_ProvidesSelectionRareteDaoFactory(module, databaseProvider);
    }
}
