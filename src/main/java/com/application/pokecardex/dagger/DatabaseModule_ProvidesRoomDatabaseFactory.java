/*
 * Builds the AppDatabase by calling the module's providesRoomDatabase method with the Context from
 * the injected provider, as the non-Japan counterpart of the Japan Room database factory. No
 * instance is held here, so each get() calls the module again.
 */
package com.application.pokecardex.dagger;

import android.content.Context;

import com.application.pokecardex.database.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvidesRoomDatabaseFactory implements Factory<AppDatabase> {
    public final DatabaseModule module;

    public final Provider<Context> contextProvider;

    public DatabaseModule_ProvidesRoomDatabaseFactory(DatabaseModule module,
            Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public AppDatabase get() {
        // A null database is rejected with a NullPointerException.
        return (AppDatabase)Preconditions.checkNotNull(module.providesRoomDatabase(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AppDatabase> create(DatabaseModule module,
            Provider<Context> contextProvider) {
        return new DatabaseModule_ProvidesRoomDatabaseFactory(module, contextProvider);
    }
}
