/*
 * Fills the six dependency fields of an AddGlobalToWishlistModalBottomSheet from providers
 * captured when this injector is built. The providers come in through the constructor or the
 * static create factory and are kept in final fields. injectMembers later calls get() on each one
 * and writes the result straight into the matching field of the sheet it is given. Nothing is
 * cached here, so every injection calls every provider again.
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

public final class AddGlobalToWishlistModalBottomSheet_MembersInjector implements MembersInjector<AddGlobalToWishlistModalBottomSheet> {

  public final Provider<CartesRepository> cartesRepositoryProvider;

  public final Provider<VersionsRepository> versionsRepositoryProvider;

  public final Provider<AjoutsManager> ajoutsManagerProvider;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  public final Provider<ImageLoaderHelper> imageLoaderHelperProvider;

  public final Provider<WishListRepository> wishListRepositoryProvider;

  /**
   * Arguments are taken by position and stored unchanged; because all six types differ, passing
   * them in the wrong order fails to compile instead of filling the wrong field.
   */
  public AddGlobalToWishlistModalBottomSheet_MembersInjector(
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
   * Does the same as the constructor but returns the MembersInjector interface type, so callers
   * need not name this class.
   */
  public static MembersInjector<AddGlobalToWishlistModalBottomSheet> create(
      Provider<CartesRepository> primaryProvider, Provider<VersionsRepository> secondaryProvider,
      Provider<AjoutsManager> tertiaryProvider, Provider<PreferencesManager> quaternaryProvider,
      Provider<ImageLoaderHelper> quinaryProvider, Provider<WishListRepository> senaryProvider) {
    return new AddGlobalToWishlistModalBottomSheet_MembersInjector(primaryProvider, secondaryProvider, tertiaryProvider, quaternaryProvider, quinaryProvider, senaryProvider);
  }

  @Override
  public void injectMembers(AddGlobalToWishlistModalBottomSheet instance) {
    // A null sheet is rejected before any provider is asked for a value, so no get() call is made
    // for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written in this fixed order; if one get() throws, the fields above it are already
    // set and the ones below keep whatever values they had.
    instance.cartesRepository = cartesRepositoryProvider.get();
    instance.versionsRepository = versionsRepositoryProvider.get();
    instance.ajoutsManager = ajoutsManagerProvider.get();
    instance.preferencesManager = preferencesManagerProvider.get();
    instance.imageLoaderHelper = imageLoaderHelperProvider.get();
    instance.wishListRepository = wishListRepositoryProvider.get();
  }
}
