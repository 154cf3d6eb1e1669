/*
 * Produces a NotationDao through the module's providesNotationDao method, the counterpart of the
 * Japan notation factory, fed with the AppDatabase from its provider. The constructor and create
 * store references only.
 */
package com.application.pokecardex.dagger;

import com.application.pokecardex.database.AppDatabase;
import com.application.pokecardex.database.dao.NotationDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvidesNotationDaoFactory implements Factory<NotationDao> {
    public final DatabaseModule module;

    public final Provider<AppDatabase> databaseProvider;

    public DatabaseModule_ProvidesNotationDaoFactory(DatabaseModule module,
            Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public NotationDao get() {
        // Both the database lookup and the module call happen on every get(). A null result raises
        // a NullPointerException with this message.
        return (NotationDao)Preconditions.checkNotNull(module.providesNotationDao(databaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<NotationDao> create(DatabaseModule module,
            Provider<AppDatabase> databaseProvider) {
        return new DatabaseModule_ProvidesNotationDaoFactory(module, databaseProvider);
    }
}
