/*
 * Gives a RemoveCardsModalBottomSheet its AjoutsManager: create wraps the single provider in an
 * injector, and each injectMembers call asks it for a value through get() and writes that value
 * into the sheet's ajoutsManager field.
 */
package com.application.pokecardex.ui.series;

import com.application.pokecardex.managers.AjoutsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RemoveCardsModalBottomSheet_MembersInjector implements MembersInjector<RemoveCardsModalBottomSheet> {
  public final Provider<AjoutsManager> ajoutsManagerProvider;

  public RemoveCardsModalBottomSheet_MembersInjector(Provider<AjoutsManager> ajoutsManagerProvider) {
    this.ajoutsManagerProvider = ajoutsManagerProvider;
  }

  public static MembersInjector<RemoveCardsModalBottomSheet> create(
      Provider<AjoutsManager> ajoutsManagerProvider) {
    return new RemoveCardsModalBottomSheet_MembersInjector(ajoutsManagerProvider);
  }

  @Override
  public void injectMembers(RemoveCardsModalBottomSheet instance) {
    // A null sheet fails with NullPointerException before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.ajoutsManager = ajoutsManagerProvider.get();
  }
}
