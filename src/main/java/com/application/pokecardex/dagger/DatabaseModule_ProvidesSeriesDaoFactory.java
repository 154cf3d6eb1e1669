/*
 * Returns a SeriesDao from the module's providesSeriesDao method, using the AppDatabase obtained
 * from the provider when get() runs. The factory holds no DAO between calls.
 */
package com.application.pokecardex.dagger;

import com.application.pokecardex.database.AppDatabase;
import com.application.pokecardex.database.dao.SeriesDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvidesSeriesDaoFactory implements Factory<SeriesDao> {
    public final DatabaseModule module;

    public final Provider<AppDatabase> databaseProvider;

    public DatabaseModule_ProvidesSeriesDaoFactory(DatabaseModule module,
            Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public SeriesDao get() {
        // Any null from the module is stopped here as a NullPointerException carrying this
        // message, instead of being injected into a consumer.
        return (SeriesDao)Preconditions.checkNotNull(module.providesSeriesDao(databaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SeriesDao> create(DatabaseModule module,
            Provider<AppDatabase> databaseProvider) {
        return new DatabaseModule_ProvidesSeriesDaoFactory(module, databaseProvider);
    }
}
