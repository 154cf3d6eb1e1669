/*
 * Supplies a CreateWishlistModalBottomSheet with eight dependencies: four repositories, two
 * managers, the image loader helper and a BehaviorSubject. The providers are fixed at
 * construction, either directly or through create. injectMembers then calls get() on each one and
 * assigns the result to the sheet's fields in declaration order. The subject lands in the sheet's
 * wishlistUpdated field, whose name does not follow its provider's name.
 */
package com.application.pokecardex.ui.wishlist;

import com.application.pokecardex.database.repository.NotationsRepository;
import com.application.pokecardex.database.repository.SocieteRepository;
import com.application.pokecardex.database.repository.VersionsRepository;
import com.application.pokecardex.database.repository.WishListRepository;
import com.application.pokecardex.managers.AjoutsManager;
import com.application.pokecardex.managers.PreferencesManager;
import com.application.pokecardex.ui.helpers.ImageLoaderHelper;

import dagger.MembersInjector;

import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Provider;

public final class CreateWishlistModalBottomSheet_MembersInjector implements MembersInjector<CreateWishlistModalBottomSheet> {

  public final Provider<WishListRepository> wishListRepositoryProvider;

  public final Provider<VersionsRepository> versionsRepositoryProvider;

  public final Provider<SocieteRepository> societeRepositoryProvider;

  public final Provider<NotationsRepository> notationsRepositoryProvider;

  public final Provider<AjoutsManager> ajoutsManagerProvider;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  public final Provider<ImageLoaderHelper> imageLoaderHelperProvider;

  /**
   * Raw BehaviorSubject with no element type, so nothing at this point checks what values will
   * later pass through the subject it supplies.
   */
  public final Provider<BehaviorSubject> behaviorSubjectProvider;

  /**
   * Eight positional arguments, each of a different type, so a reordering is caught at compile
   * time; the eighth one feeds wishlistUpdated.
   */
  public CreateWishlistModalBottomSheet_MembersInjector(
      Provider<WishListRepository> primaryProvider, Provider<VersionsRepository> secondaryProvider,
      Provider<SocieteRepository> tertiaryProvider,
      Provider<NotationsRepository> quaternaryProvider,
      Provider<AjoutsManager> quinaryProvider, Provider<PreferencesManager> senaryProvider,
      Provider<ImageLoaderHelper> septenaryProvider,
      Provider<BehaviorSubject> octonaryProvider) {
    this.wishListRepositoryProvider = primaryProvider;
    this.versionsRepositoryProvider = secondaryProvider;
    this.societeRepositoryProvider = tertiaryProvider;
    this.notationsRepositoryProvider = quaternaryProvider;
    this.ajoutsManagerProvider = quinaryProvider;
    this.preferencesManagerProvider = senaryProvider;
    this.imageLoaderHelperProvider = septenaryProvider;
    this.behaviorSubjectProvider = octonaryProvider;
  }

  /**
   * Wraps the constructor and returns the interface type; the argument order is the same.
   */
  public static MembersInjector<CreateWishlistModalBottomSheet> create(
      Provider<WishListRepository> primaryProvider, Provider<VersionsRepository> secondaryProvider,
      Provider<SocieteRepository> tertiaryProvider,
      Provider<NotationsRepository> quaternaryProvider,
      Provider<AjoutsManager> quinaryProvider, Provider<PreferencesManager> senaryProvider,
      Provider<ImageLoaderHelper> septenaryProvider,
      Provider<BehaviorSubject> octonaryProvider) {
    return new CreateWishlistModalBottomSheet_MembersInjector(primaryProvider, secondaryProvider, tertiaryProvider, quaternaryProvider, quinaryProvider, senaryProvider, septenaryProvider, octonaryProvider);
  }

  @Override
  public void injectMembers(CreateWishlistModalBottomSheet instance) {
    // Rejects a null sheet before touching any provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes run in this order; if a get() throws partway, the fields above are already assigned
    // and the ones below are left as they were.
    instance.wishListRepository = wishListRepositoryProvider.get();
    instance.versionsRepository = versionsRepositoryProvider.get();
    instance.societeRepository = societeRepositoryProvider.get();
    instance.notationsRepository = notationsRepositoryProvider.get();
    instance.ajoutsManager = ajoutsManagerProvider.get();
    instance.preferencesManager = preferencesManagerProvider.get();
    instance.imageLoaderHelper = imageLoaderHelperProvider.get();
    // The only field whose name differs from its provider's: the subject obtained here becomes the
    // sheet's wishlistUpdated.
    instance.wishlistUpdated = behaviorSubjectProvider.get();
  }
}
