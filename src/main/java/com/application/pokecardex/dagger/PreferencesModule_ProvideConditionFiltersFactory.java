/*
 * Supplies a BehaviorSubject of integer lists for the condition filters. Each get call takes a
 * PreferencesManager from its provider and passes it to the module's savedFiltersConditionsSubject
 * method.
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
public final class PreferencesModule_ProvideConditionFiltersFactory implements Factory<BehaviorSubject<List<Integer>>> {
  public final PreferencesModule module;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  public PreferencesModule_ProvideConditionFiltersFactory(PreferencesModule module,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.module = module;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  public static Factory<BehaviorSubject<List<Integer>>> create(PreferencesModule module,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new PreferencesModule_ProvideConditionFiltersFactory(module, preferencesManagerProvider);
  }

  @Override
  public BehaviorSubject<List<Integer>> get() {
    // Nothing is cached here, so repeated get calls invoke the module method again, and whether
    // they share one subject depends on the module and the provider. A null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(module.savedFiltersConditionsSubject(preferencesManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
