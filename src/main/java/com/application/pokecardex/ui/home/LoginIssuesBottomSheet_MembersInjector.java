/*
 * Dagger members injector whose create wraps one provider. Its injectMembers checks the target for
 * null, then sets the bottom sheet's imageLoaderHelper field from a single get.
 */
package com.application.pokecardex.ui.home;

import com.application.pokecardex.ui.helpers.ImageLoaderHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets only the image loader helper on a LoginIssuesBottomSheet.
 */
public final class LoginIssuesBottomSheet_MembersInjector implements MembersInjector<LoginIssuesBottomSheet> {
  public final Provider<ImageLoaderHelper> imageLoaderHelperProvider;

  public LoginIssuesBottomSheet_MembersInjector(
      Provider<ImageLoaderHelper> imageLoaderHelperProvider) {
    this.imageLoaderHelperProvider = imageLoaderHelperProvider;
  }

  public static MembersInjector<LoginIssuesBottomSheet> create(
      Provider<ImageLoaderHelper> imageLoaderHelperProvider) {
    return new LoginIssuesBottomSheet_MembersInjector(imageLoaderHelperProvider);
  }

  @Override
  public void injectMembers(LoginIssuesBottomSheet instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // One get runs per injection. Whether a new helper or a shared one arrives depends on the
    // provider handed to create.
    instance.imageLoaderHelper = imageLoaderHelperProvider.get();
  }
}
