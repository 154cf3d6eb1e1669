/*
 * Supplies WishListRepository instances as a Dagger Factory. It stores two WishListDao providers
 * and a PreferencesManager provider and resolves them lazily in get(); create() is a static route
 * to the same factory.
 */
package com.application.pokecardex.database.repository;

import com.application.pokecardex.database.dao.WishListDao;
import com.application.pokecardex.managers.PreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new WishListRepository on every get(), from the World DAO,
 * the Japan DAO and the PreferencesManager, in the order of its constructor.
 */
public final class WishListRepository_Factory implements Factory<WishListRepository> {
  public final Provider<WishListDao> wishListDaoProvider;

  /**
   * Same type as wishListDaoProvider, so only the order of constructor arguments tells the two
   * apart.
   */
  public final Provider<WishListDao> japanWishListDaoProvider;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  public WishListRepository_Factory(Provider<WishListDao> wishListDaoProvider,
      Provider<WishListDao> japanWishListDaoProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.wishListDaoProvider = wishListDaoProvider;
    this.japanWishListDaoProvider = japanWishListDaoProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public WishListRepository get() {
    // A new repository is built on each call from freshly queried providers; any DAO sharing
    // depends on those providers.
    return new WishListRepository(wishListDaoProvider.get(), japanWishListDaoProvider.get(), preferencesManagerProvider.get());
  }

  public static Factory<WishListRepository> create(Provider<WishListDao> wishListDaoProvider,
      Provider<WishListDao> japanWishListDaoProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new WishListRepository_Factory(wishListDaoProvider, japanWishListDaoProvider, preferencesManagerProvider);
  }
}
