/*
 * Produces a VersionsDao from the module's providesVersionsDao method, given the AppDatabase the
 * provider returns when get() is called. The static create method and the constructor only store
 * the module and provider.
 */
package com.application.pokecardex.dagger;

import com.application.pokecardex.database.AppDatabase;
import com.application.pokecardex.database.dao.VersionsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvidesVersionsDaoFactory implements Factory<VersionsDao> {
    public final DatabaseModule module;

    public final Provider<AppDatabase> databaseProvider;

    public DatabaseModule_ProvidesVersionsDaoFactory(DatabaseModule module,
            Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public VersionsDao get() {
        // Because the provider is asked on each call, the database used is whatever the provider
        // returns at that moment. Null DAOs are rejected.
        return (VersionsDao)Preconditions.checkNotNull(module.providesVersionsDao(databaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<VersionsDao> create(DatabaseModule module,
            Provider<AppDatabase> databaseProvider) {
        return new DatabaseModule_ProvidesVersionsDaoFactory(module, databaseProvider);
    }
}
