/*
 * Fills an AddCardModalBottomSheet from seven providers kept by the constructor or by create.
 * injectMembers has no base-class step. After a null check it calls get once per provider and
 * writes the results in this order: cards, versions, societe and notations repositories, then
 * AjoutsManager, PreferencesManager and ImageLoaderHelper. Compared with the fast sheet's
 * injector, it adds the SocieteRepository and NotationsRepository providers and moves
 * ImageLoaderHelper to the last position, so argument lists cannot be copied between the two.
 */
package com.application.pokecardex.ui.series;

import com.application.pokecardex.database.repository.CartesRepository;
import com.application.pokecardex.database.repository.NotationsRepository;
import com.application.pokecardex.database.repository.SocieteRepository;
import com.application.pokecardex.database.repository.VersionsRepository;
import com.application.pokecardex.managers.AjoutsManager;
import com.application.pokecardex.managers.PreferencesManager;
import com.application.pokecardex.ui.helpers.ImageLoaderHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds only final providers and keeps no per-call state.
 */
public final class AddCardModalBottomSheet_MembersInjector
        implements MembersInjector<AddCardModalBottomSheet> {
    public final Provider<CartesRepository> cartesRepositoryProvider;

    public final Provider<VersionsRepository> versionsRepositoryProvider;

    public final Provider<SocieteRepository> societeRepositoryProvider;

    public final Provider<NotationsRepository> notationsRepositoryProvider;

    public final Provider<AjoutsManager> ajoutsManagerProvider;

    public final Provider<PreferencesManager> preferencesManagerProvider;

    public final Provider<ImageLoaderHelper> imageLoaderHelperProvider;

    /**
     * Stores each argument as passed. All seven types differ, so a misordered call is a compile
     * error, while a null provider fails only at its get call.
     */
    public AddCardModalBottomSheet_MembersInjector(
            Provider<CartesRepository> cartesRepositoryProvider,
            Provider<VersionsRepository> versionsRepositoryProvider,
            Provider<SocieteRepository> societeRepositoryProvider,
            Provider<NotationsRepository> notationsRepositoryProvider,
            Provider<AjoutsManager> ajoutsManagerProvider,
            Provider<PreferencesManager> preferencesManagerProvider,
            Provider<ImageLoaderHelper> imageLoaderHelperProvider) {
        this.cartesRepositoryProvider = cartesRepositoryProvider;
        this.versionsRepositoryProvider = versionsRepositoryProvider;
        this.societeRepositoryProvider = societeRepositoryProvider;
        this.notationsRepositoryProvider = notationsRepositoryProvider;
        this.ajoutsManagerProvider = ajoutsManagerProvider;
        this.preferencesManagerProvider = preferencesManagerProvider;
        this.imageLoaderHelperProvider = imageLoaderHelperProvider;
    }

    /**
     * Same seven parameters in the same order as the constructor; the result is typed as
     * MembersInjector.
     */
    public static MembersInjector<AddCardModalBottomSheet> create(
            Provider<CartesRepository> cartesRepositoryProvider,
            Provider<VersionsRepository> versionsRepositoryProvider,
            Provider<SocieteRepository> societeRepositoryProvider,
            Provider<NotationsRepository> notationsRepositoryProvider,
            Provider<AjoutsManager> ajoutsManagerProvider,
            Provider<PreferencesManager> preferencesManagerProvider,
            Provider<ImageLoaderHelper> imageLoaderHelperProvider) {
        return new AddCardModalBottomSheet_MembersInjector(cartesRepositoryProvider, versionsRepositoryProvider, societeRepositoryProvider, notationsRepositoryProvider, ajoutsManagerProvider, preferencesManagerProvider, imageLoaderHelperProvider);
    }

    @Override
    public void injectMembers(AddCardModalBottomSheet instance) {
        // Runs before any provider is read.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Writes follow constructor order; if a get throws, the later fields keep their prior
        // values.
        instance.cartesRepository = cartesRepositoryProvider.get();
        instance.versionsRepository = versionsRepositoryProvider.get();
        instance.societeRepository = societeRepositoryProvider.get();
        instance.notationsRepository = notationsRepositoryProvider.get();
        instance.ajoutsManager = ajoutsManagerProvider.get();
        instance.preferencesManager = preferencesManagerProvider.get();
        // ImageLoaderHelper comes from the seventh argument here, unlike the fourth position it
        // takes in AddCardFastModalBottomSheet_MembersInjector.
        instance.imageLoaderHelper = imageLoaderHelperProvider.get();
    }
}
