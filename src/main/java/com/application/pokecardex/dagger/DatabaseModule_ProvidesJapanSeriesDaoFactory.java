/*
 * Yields a SeriesDao for the Japan data by calling the module's providesJapanSeriesDao method with
 * the AppDatabase fetched from the provider. Only get() does work; the constructor and create
 * merely keep the module and the provider.
 */
package com.application.pokecardex.dagger;

import com.application.pokecardex.database.AppDatabase;
import com.application.pokecardex.database.dao.SeriesDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvidesJapanSeriesDaoFactory implements Factory<SeriesDao> {
    public final DatabaseModule module;

    public final Provider<AppDatabase> databaseProvider;

    public DatabaseModule_ProvidesJapanSeriesDaoFactory(DatabaseModule module,
            Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public SeriesDao get() {
        // A null returned by the module method is not passed on but raises a NullPointerException
        // with this message.
        return (SeriesDao)Preconditions.checkNotNull(module.providesJapanSeriesDao(databaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SeriesDao> create(DatabaseModule module,
            Provider<AppDatabase> databaseProvider) {
        return new DatabaseModule_ProvidesJapanSeriesDaoFactory(module, databaseProvider);
    }
}
