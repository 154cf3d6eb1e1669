/*
 * Fills an AddGlobalModalBottomSheet from five providers kept by the constructor or by create,
 * with no base-class step. injectMembers rejects null, then calls get once per provider and writes
 * the cards, series and versions repositories, then AjoutsManager and PreferencesManager. Unlike
 * the two add-card sheets, it takes a SeriesRepository and no ImageLoaderHelper.
 */
package com.application.pokecardex.ui.series;

import com.application.pokecardex.database.repository.CartesRepository;
import com.application.pokecardex.database.repository.SeriesRepository;
import com.application.pokecardex.database.repository.VersionsRepository;
import com.application.pokecardex.managers.AjoutsManager;
import com.application.pokecardex.managers.PreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds only final providers, so one instance can fill any number of sheets.
 */
public final class AddGlobalModalBottomSheet_MembersInjector
        implements MembersInjector<AddGlobalModalBottomSheet> {
    public final Provider<CartesRepository> cartesRepositoryProvider;

    public final Provider<SeriesRepository> seriesRepositoryProvider;

    public final Provider<VersionsRepository> versionsRepositoryProvider;

    public final Provider<AjoutsManager> ajoutsManagerProvider;

    public final Provider<PreferencesManager> preferencesManagerProvider;

    /**
     * Stores each argument unchecked; the types are distinct, so misordering is a compile error.
     */
    public AddGlobalModalBottomSheet_MembersInjector(
            Provider<CartesRepository> cartesRepositoryProvider,
            Provider<SeriesRepository> seriesRepositoryProvider,
            Provider<VersionsRepository> versionsRepositoryProvider,
            Provider<AjoutsManager> ajoutsManagerProvider,
            Provider<PreferencesManager> preferencesManagerProvider) {
        this.cartesRepositoryProvider = cartesRepositoryProvider;
        this.seriesRepositoryProvider = seriesRepositoryProvider;
        this.versionsRepositoryProvider = versionsRepositoryProvider;
        this.ajoutsManagerProvider = ajoutsManagerProvider;
        this.preferencesManagerProvider = preferencesManagerProvider;
    }

    /**
     * Same order as the constructor, returned as the MembersInjector interface.
     */
    public static MembersInjector<AddGlobalModalBottomSheet> create(
            Provider<CartesRepository> cartesRepositoryProvider,
            Provider<SeriesRepository> seriesRepositoryProvider,
            Provider<VersionsRepository> versionsRepositoryProvider,
            Provider<AjoutsManager> ajoutsManagerProvider,
            Provider<PreferencesManager> preferencesManagerProvider) {
        return new AddGlobalModalBottomSheet_MembersInjector(cartesRepositoryProvider, seriesRepositoryProvider, versionsRepositoryProvider, ajoutsManagerProvider, preferencesManagerProvider);
    }

    @Override
    public void injectMembers(AddGlobalModalBottomSheet instance) {
        // The guard comes before every get call.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // If a get throws, the fields after it in this order stay unset.
        instance.cartesRepository = cartesRepositoryProvider.get();
        instance.seriesRepository = seriesRepositoryProvider.get();
        instance.versionsRepository = versionsRepositoryProvider.get();
        instance.ajoutsManager = ajoutsManagerProvider.get();
        // Last write; it happens only when every earlier get returned normally.
        instance.preferencesManager = preferencesManagerProvider.get();
    }
}
