/*
 * Supplies a SocieteDao by calling the module's providesSocieteDao method with the AppDatabase
 * from the provider. It mirrors the Japan societe factory but goes through the non-Japan module
 * method, and work is deferred to get().
 */
package com.application.pokecardex.dagger;

import com.application.pokecardex.database.AppDatabase;
import com.application.pokecardex.database.dao.SocieteDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvidesSocieteDaoFactory implements Factory<SocieteDao> {
    public final DatabaseModule module;

    public final Provider<AppDatabase> databaseProvider;

    public DatabaseModule_ProvidesSocieteDaoFactory(DatabaseModule module,
            Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public SocieteDao get() {
        // Null results raise a NullPointerException. Each call repeats both the database lookup
        // and the module call.
        return (SocieteDao)Preconditions.checkNotNull(module.providesSocieteDao(databaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SocieteDao> create(DatabaseModule module,
            Provider<AppDatabase> databaseProvider) {
        return new DatabaseModule_ProvidesSocieteDaoFactory(module, databaseProvider);
    }
}
