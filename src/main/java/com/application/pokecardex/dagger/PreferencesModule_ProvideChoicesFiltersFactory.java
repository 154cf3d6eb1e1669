/*
 * Supplies a BehaviorSubject of ChoiceFilterDisplay values by handing a PreferencesManager, pulled
 * from its provider, to the module's choiceDisplayFilterSubject method on every get call.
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
public final class PreferencesModule_ProvideChoicesFiltersFactory implements Factory<BehaviorSubject<ChoiceFilterDisplay>> {
  public final PreferencesModule module;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  public PreferencesModule_ProvideChoicesFiltersFactory(PreferencesModule module,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.module = module;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  public static Factory<BehaviorSubject<ChoiceFilterDisplay>> create(PreferencesModule module,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new PreferencesModule_ProvideChoicesFiltersFactory(module, preferencesManagerProvider);
  }

  @Override
  public BehaviorSubject<ChoiceFilterDisplay> get() {
    // The manager is resolved at call time rather than in the constructor, so the provider decides
    // whether it is shared. A null from the module method throws NullPointerException with the
    // given message instead of being returned.
    return Preconditions.checkNotNull(module.choiceDisplayFilterSubject(preferencesManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
