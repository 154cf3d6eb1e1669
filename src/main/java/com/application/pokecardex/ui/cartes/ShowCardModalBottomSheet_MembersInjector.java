/*
 * Sets the single imageLoaderHelper field of a ShowCardModalBottomSheet from a provider captured
 * at creation. Each injectMembers call rejects a null target, then calls get once and stores the
 * result.
 */
package com.application.pokecardex.ui.cartes;

import com.application.pokecardex.ui.helpers.ImageLoaderHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowCardModalBottomSheet_MembersInjector implements MembersInjector<ShowCardModalBottomSheet> {
  public final Provider<ImageLoaderHelper> imageLoaderHelperProvider;

  public ShowCardModalBottomSheet_MembersInjector(
      Provider<ImageLoaderHelper> imageLoaderHelperProvider) {
    this.imageLoaderHelperProvider = imageLoaderHelperProvider;
  }

  public static MembersInjector<ShowCardModalBottomSheet> create(
      Provider<ImageLoaderHelper> imageLoaderHelperProvider) {
    return new ShowCardModalBottomSheet_MembersInjector(imageLoaderHelperProvider);
  }

  @Override
  public void injectMembers(ShowCardModalBottomSheet instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This runs on every injection, so injecting the same sheet twice replaces the helper with
    // whatever the provider returns next.
    instance.imageLoaderHelper = imageLoaderHelperProvider.get();
  }
}
