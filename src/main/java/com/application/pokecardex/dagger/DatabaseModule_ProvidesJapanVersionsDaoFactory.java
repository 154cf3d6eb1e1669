/*
 * Supplies a VersionsDao for the Japan data by feeding the AppDatabase from the provider into the
 * module's providesJapanVersionsDao method. The factory stores only its two collaborators and does
 * its work lazily in get().
 */
package com.application.pokecardex.dagger;

import com.application.pokecardex.database.AppDatabase;
import com.application.pokecardex.database.dao.VersionsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvidesJapanVersionsDaoFactory implements Factory<VersionsDao> {
    public final DatabaseModule module;

    public final Provider<AppDatabase> databaseProvider;

    public DatabaseModule_ProvidesJapanVersionsDaoFactory(DatabaseModule module,
            Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public VersionsDao get() {
        // checkNotNull throws a NullPointerException with this message when the module method
        // returns null, so a missing DAO fails at injection time.
        return (VersionsDao)Preconditions.checkNotNull(module.providesJapanVersionsDao(databaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<VersionsDao> create(DatabaseModule module,
            Provider<AppDatabase> databaseProvider) {
        return new DatabaseModule_ProvidesJapanVersionsDaoFactory(module, databaseProvider);
    }
}
