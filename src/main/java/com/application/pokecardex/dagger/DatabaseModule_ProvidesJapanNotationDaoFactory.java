/*
 * Supplies a NotationDao for the Japan data by handing the AppDatabase from the injected provider
 * to the module's providesJapanNotationDao method. The constructor and create only store the
 * module and the provider, and the database is not touched until get() runs.
 */
package com.application.pokecardex.dagger;

import com.application.pokecardex.database.AppDatabase;
import com.application.pokecardex.database.dao.NotationDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvidesJapanNotationDaoFactory implements Factory<NotationDao> {
    public final DatabaseModule module;

    public final Provider<AppDatabase> databaseProvider;

    public DatabaseModule_ProvidesJapanNotationDaoFactory(DatabaseModule module,
            Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public NotationDao get() {
        // The database is resolved at call time. A null from the module method becomes a
        // NullPointerException with this message.
        return (NotationDao)Preconditions.checkNotNull(module.providesJapanNotationDao(databaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<NotationDao> create(DatabaseModule module,
            Provider<AppDatabase> databaseProvider) {
        return new DatabaseModule_ProvidesJapanNotationDaoFactory(module, databaseProvider);
    }
}
