/*
 * Supplies a BehaviorSubject of Boolean from the module's wishlistsUpdatedSubject method, feeding
 * it a PreferencesManager taken from the provider at each get call.
 */
package com.application.pokecardex.dagger;

import com.application.pokecardex.managers.PreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PreferencesModule_ProvideUpdatedWishlistsFactory implements Factory<BehaviorSubject<Boolean>> {
  public final PreferencesModule module;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  public PreferencesModule_ProvideUpdatedWishlistsFactory(PreferencesModule module,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.module = module;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  // This static entry point does the same as the constructor: it stores both arguments unchanged
  // and checks neither for null.
  public static Factory<BehaviorSubject<Boolean>> create(PreferencesModule module,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new PreferencesModule_ProvideUpdatedWishlistsFactory(module, preferencesManagerProvider);
  }

  @Override
  public BehaviorSubject<Boolean> get() {
    // A null from the module method makes checkNotNull throw NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(module.wishlistsUpdatedSubject(preferencesManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
