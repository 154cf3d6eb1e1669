/*
 * Keeps four providers from the constructor or from create. On injectMembers it passes the
 * preferences provider to the base-activity step, then calls get once on each of the other three
 * and writes each value into its field.
 */
package com.application.pokecardex.ui.others;

import android.content.SharedPreferences;

import com.application.pokecardex.base.BaseActivity_MembersInjector;
import com.application.pokecardex.database.WorldSynchronizationManager;
import com.application.pokecardex.database.repository.SelectionRaretesRepository;
import com.application.pokecardex.managers.PreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills an UpdateAppliActivity with the base preferences plus the world sync and preferences
 * managers and the rarity selection.
 */
public final class UpdateAppliActivity_MembersInjector
        implements MembersInjector<UpdateAppliActivity> {
    /**
     * Passed whole to BaseActivity_MembersInjector.injectSharedPreferences instead of being read
     * with get here.
     */
    public final Provider<SharedPreferences> baseProvider;

    public final Provider<WorldSynchronizationManager> worldSynchronizationManagerProvider;

    public final Provider<PreferencesManager> preferencesManagerProvider;

    public final Provider<SelectionRaretesRepository> selectionRaretesRepositoryProvider;

    /**
     * Each argument is stored as given, without null checks; a null provider throws only when
     * injectMembers calls its get.
     */
    public UpdateAppliActivity_MembersInjector(Provider<SharedPreferences> baseProvider,
            Provider<WorldSynchronizationManager> worldSynchronizationManagerProvider,
            Provider<PreferencesManager> preferencesManagerProvider,
            Provider<SelectionRaretesRepository> selectionRaretesRepositoryProvider) {
        this.baseProvider = baseProvider;
        this.worldSynchronizationManagerProvider = worldSynchronizationManagerProvider;
        this.preferencesManagerProvider = preferencesManagerProvider;
        this.selectionRaretesRepositoryProvider = selectionRaretesRepositoryProvider;
    }

    public static MembersInjector<UpdateAppliActivity> create(
            Provider<SharedPreferences> baseProvider,
            Provider<WorldSynchronizationManager> worldSynchronizationManagerProvider,
            Provider<PreferencesManager> preferencesManagerProvider,
            Provider<SelectionRaretesRepository> selectionRaretesRepositoryProvider) {
        return new UpdateAppliActivity_MembersInjector(baseProvider, worldSynchronizationManagerProvider, preferencesManagerProvider,
                selectionRaretesRepositoryProvider);
    }

    @Override
    public void injectMembers(UpdateAppliActivity instance) {
        // Null is rejected before the base step or any get call runs.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectSharedPreferences(instance, baseProvider);
        // The WorldSynchronizationManager lands in a field named synchronizationManager here,
        // whereas SynchronizationActivity stores the same type in worldSynchronizationManager.
        instance.synchronizationManager = worldSynchronizationManagerProvider.get();
        instance.preferencesManager = preferencesManagerProvider.get();
        // Last write; if an earlier get throws, this field is left unset.
        instance.selectionRaretesRepository = selectionRaretesRepositoryProvider.get();
    }
}
