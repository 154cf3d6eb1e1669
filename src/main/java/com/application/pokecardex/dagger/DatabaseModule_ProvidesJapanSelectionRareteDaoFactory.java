/*
 * Supplies the Japan SelectionRareteDao. get() asks the database provider for an AppDatabase and
 * passes it to the module's providesJapanSelectionRareteDao method. The constructor and create
 * only store references, so both steps happen only when a DAO is requested.
 */
package com.application.pokecardex.dagger;

import com.application.pokecardex.database.AppDatabase;
import com.application.pokecardex.database.dao.SelectionRareteDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvidesJapanSelectionRareteDaoFactory implements Factory<SelectionRareteDao> {
    public final DatabaseModule module;

    /**
     * Kept as a provider rather than an AppDatabase, so the database lookup is deferred to each
     * get() call.
     */
    public final Provider<AppDatabase> databaseProvider;

    public DatabaseModule_ProvidesJapanSelectionRareteDaoFactory(DatabaseModule module,
            Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public SelectionRareteDao get() {
        return (SelectionRareteDao)Preconditions.checkNotNull(module.providesJapanSelectionRareteDao(databaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SelectionRareteDao> create(DatabaseModule module,
            Provider<AppDatabase> databaseProvider) {
        return new DatabaseModule_ProvidesJapanSelectionRareteDaoFactory(module, databaseProvider);
    }
}
