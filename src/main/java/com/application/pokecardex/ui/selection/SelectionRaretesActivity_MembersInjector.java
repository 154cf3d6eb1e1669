/*
 * Fills a SelectionRaretesActivity from two providers. injectMembers hands the preferences
 * provider to the base-activity step, then sets selectionRaretesRepository from the second
 * provider's get.
 */
package com.application.pokecardex.ui.selection;

import android.content.SharedPreferences;

import com.application.pokecardex.base.BaseActivity_MembersInjector;
import com.application.pokecardex.database.repository.SelectionRaretesRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectionRaretesActivity_MembersInjector
        implements MembersInjector<SelectionRaretesActivity> {
    /**
     * Passed whole to BaseActivity_MembersInjector.injectSharedPreferences and never read with get
     * here.
     */
    public final Provider<SharedPreferences> baseProvider;

    public final Provider<SelectionRaretesRepository> selectionRaretesRepositoryProvider;

    /**
     * Stores both providers unchecked; a null one fails only when injectMembers uses it.
     */
    public SelectionRaretesActivity_MembersInjector(Provider<SharedPreferences> baseProvider,
            Provider<SelectionRaretesRepository> selectionRaretesRepositoryProvider) {
        this.baseProvider = baseProvider;
        this.selectionRaretesRepositoryProvider = selectionRaretesRepositoryProvider;
    }

    public static MembersInjector<SelectionRaretesActivity> create(
            Provider<SharedPreferences> baseProvider,
            Provider<SelectionRaretesRepository> selectionRaretesRepositoryProvider) {
        return new SelectionRaretesActivity_MembersInjector(baseProvider, selectionRaretesRepositoryProvider);
    }

    @Override
    public void injectMembers(SelectionRaretesActivity instance) {
        // Rejects null before the base step, so no provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base step comes first, so it finishes before this class sets its own field.
        BaseActivity_MembersInjector.injectSharedPreferences(instance, baseProvider);
        instance.selectionRaretesRepository = selectionRaretesRepositoryProvider.get();
    }
}
