/*
 * Supplies a BehaviorSubject of integer lists for the rarity filters. The module's
 * savedFiltersRaritySubject method builds it from a PreferencesManager fetched at each get call.
 */
package com.application.pokecardex.dagger;

import com.application.pokecardex.managers.PreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.BehaviorSubject;

import java.util.List;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PreferencesModule_ProvideRarityFiltersFactory implements Factory<BehaviorSubject<List<Integer>>> {
  public final PreferencesModule module;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  public PreferencesModule_ProvideRarityFiltersFactory(PreferencesModule module,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.module = module;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  public static Factory<BehaviorSubject<List<Integer>>> create(PreferencesModule module,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new PreferencesModule_ProvideRarityFiltersFactory(module, preferencesManagerProvider);
  }

  @Override
  public BehaviorSubject<List<Integer>> get() {
    // This factory has the same type as the condition-filter factory, so only the method called
    // here separates the rarity subject from the condition one. A null return raises
    // NullPointerException rather than being passed on.
    return Preconditions.checkNotNull(module.savedFiltersRaritySubject(preferencesManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
