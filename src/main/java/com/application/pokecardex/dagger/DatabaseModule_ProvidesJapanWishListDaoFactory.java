/*
 * Provides the Japan WishListDao. get() obtains an AppDatabase from the provider and hands it to
 * the module's providesJapanWishListDao method. create is a static shortcut for the constructor,
 * and neither one touches the database.
 */
package com.application.pokecardex.dagger;

import com.application.pokecardex.database.AppDatabase;
import com.application.pokecardex.database.dao.WishListDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvidesJapanWishListDaoFactory implements Factory<WishListDao> {
    public final DatabaseModule module;

    public final Provider<AppDatabase> databaseProvider;

    public DatabaseModule_ProvidesJapanWishListDaoFactory(DatabaseModule module,
            Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public WishListDao get() {
        // The DAO is rebuilt from the module on every call. The only check added here turns a null
        // result into a NullPointerException.
        return (WishListDao)Preconditions.checkNotNull(module.providesJapanWishListDao(databaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<WishListDao> create(DatabaseModule module,
            Provider<AppDatabase> databaseProvider) {
        return new DatabaseModule_ProvidesJapanWishListDaoFactory(module, databaseProvider);
    }
}
