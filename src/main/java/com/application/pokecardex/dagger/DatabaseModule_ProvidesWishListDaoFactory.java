/*
 * Supplies a WishListDao by handing the provider's AppDatabase to the module's providesWishListDao
 * method, the non-Japan counterpart of the Japan wish list factory. Nothing is created until get()
 * runs.
 */
package com.application.pokecardex.dagger;

import com.application.pokecardex.database.AppDatabase;
import com.application.pokecardex.database.dao.WishListDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvidesWishListDaoFactory implements Factory<WishListDao> {
    public final DatabaseModule module;

    public final Provider<AppDatabase> databaseProvider;

    public DatabaseModule_ProvidesWishListDaoFactory(DatabaseModule module,
            Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public WishListDao get() {
        // The module method is called afresh on every get(), and a null return becomes a
        // NullPointerException with this message.
        return (WishListDao)Preconditions.checkNotNull(module.providesWishListDao(databaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<WishListDao> create(DatabaseModule module,
            Provider<AppDatabase> databaseProvider) {
        return new DatabaseModule_ProvidesWishListDaoFactory(module, databaseProvider);
    }
}
