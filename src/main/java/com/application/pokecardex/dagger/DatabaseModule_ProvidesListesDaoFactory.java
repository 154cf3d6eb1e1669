/*
 * Supplies a ListesDao by calling the module's providesListesDao method with the AppDatabase from
 * the injected provider. Unlike the Japan factories, it goes through a module method without the
 * Japan prefix, and all work is deferred to get().
 */
package com.application.pokecardex.dagger;

import com.application.pokecardex.database.AppDatabase;
import com.application.pokecardex.database.dao.ListesDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvidesListesDaoFactory implements Factory<ListesDao> {
    public final DatabaseModule module;

    public final Provider<AppDatabase> databaseProvider;

    public DatabaseModule_ProvidesListesDaoFactory(DatabaseModule module,
            Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public ListesDao get() {
        // Fails fast with a NullPointerException if the module method returns null.
        return (ListesDao)Preconditions.checkNotNull(module.providesListesDao(databaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ListesDao> create(DatabaseModule module,
            Provider<AppDatabase> databaseProvider) {
        return new DatabaseModule_ProvidesListesDaoFactory(module, databaseProvider);
    }
}
