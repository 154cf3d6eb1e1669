/*
 * Injects six collaborators into an AddToWishlistModalBottomSheet, from repositories and managers
 * to the image loader helper. The constructor, or the static create factory, stores one provider
 * per dependency. Each later call to injectMembers pulls a fresh get() from every provider and
 * assigns it to the field of the same role on the sheet. The providers are never reset, so one
 * injector can be reused for many sheets.
 */
package com.application.pokecardex.ui.wishlist;

import com.application.pokecardex.database.repository.CartesRepository;
import com.application.pokecardex.database.repository.VersionsRepository;
import com.application.pokecardex.database.repository.WishListRepository;
import com.application.pokecardex.managers.AjoutsManager;
import com.application.pokecardex.managers.PreferencesManager;
import com.application.pokecardex.ui.helpers.ImageLoaderHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddToWishlistModalBottomSheet_MembersInjector implements MembersInjector<AddToWishlistModalBottomSheet> {

  public final Provider<CartesRepository> cartesRepositoryProvider;

  public final Provider<VersionsRepository> versionsRepositoryProvider;

  public final Provider<AjoutsManager> ajoutsManagerProvider;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  public final Provider<ImageLoaderHelper> imageLoaderHelperProvider;

  public final Provider<WishListRepository> wishListRepositoryProvider;

  /**
   * Each argument goes to the field of the same position; since the six provider types are all
   * distinct, the compiler catches a mixed-up order.
   */
  public AddToWishlistModalBottomSheet_MembersInjector(
      Provider<CartesRepository> primaryProvider, Provider<VersionsRepository> secondaryProvider,
      Provider<AjoutsManager> tertiaryProvider, Provider<PreferencesManager> quaternaryProvider,
      Provider<ImageLoaderHelper> quinaryProvider, Provider<WishListRepository> senaryProvider) {
    this.cartesRepositoryProvider = primaryProvider;
    this.versionsRepositoryProvider = secondaryProvider;
    this.ajoutsManagerProvider = tertiaryProvider;
    this.preferencesManagerProvider = quaternaryProvider;
    this.imageLoaderHelperProvider = quinaryProvider;
    this.wishListRepositoryProvider = senaryProvider;
  }

  /**
   * A static factory that wraps the constructor and hands back the interface type.
   */
  public static MembersInjector<AddToWishlistModalBottomSheet> create(
      Provider<CartesRepository> primaryProvider, Provider<VersionsRepository> secondaryProvider,
      Provider<AjoutsManager> tertiaryProvider, Provider<PreferencesManager> quaternaryProvider,
      Provider<ImageLoaderHelper> quinaryProvider, Provider<WishListRepository> senaryProvider) {
    return new AddToWishlistModalBottomSheet_MembersInjector(primaryProvider, secondaryProvider, tertiaryProvider, quaternaryProvider, quinaryProvider, senaryProvider);
  }

  @Override
  public void injectMembers(AddToWishlistModalBottomSheet instance) {
    // The null check comes first, so a null sheet triggers no provider calls at all.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignment runs top to bottom; an exception from any get() stops the rest, leaving the
    // earlier fields set and the later ones untouched.
    instance.cartesRepository = cartesRepositoryProvider.get();
    instance.versionsRepository = versionsRepositoryProvider.get();
    instance.ajoutsManager = ajoutsManagerProvider.get();
    instance.preferencesManager = preferencesManagerProvider.get();
    instance.imageLoaderHelper = imageLoaderHelperProvider.get();
    instance.wishListRepository = wishListRepositoryProvider.get();
  }
}
