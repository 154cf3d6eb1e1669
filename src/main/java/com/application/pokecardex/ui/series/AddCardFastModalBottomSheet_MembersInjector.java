/*
 * Fills an AddCardFastModalBottomSheet from five providers kept by the constructor or by create.
 * There is no preferences or base-class step. injectMembers calls get once on each provider, in
 * constructor order, and writes the cards and versions repositories, the AjoutsManager, the
 * ImageLoaderHelper and the PreferencesManager into the sheet.
 */
package com.application.pokecardex.ui.series;

import com.application.pokecardex.database.repository.CartesRepository;
import com.application.pokecardex.database.repository.VersionsRepository;
import com.application.pokecardex.managers.AjoutsManager;
import com.application.pokecardex.managers.PreferencesManager;
import com.application.pokecardex.ui.helpers.ImageLoaderHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Keeps only final providers, so one instance can fill many sheets, each getting whatever the
 * providers return at that moment.
 */
public final class AddCardFastModalBottomSheet_MembersInjector
        implements MembersInjector<AddCardFastModalBottomSheet> {
    public final Provider<CartesRepository> cartesRepositoryProvider;

    public final Provider<VersionsRepository> versionsRepositoryProvider;

    public final Provider<AjoutsManager> ajoutsManagerProvider;

    public final Provider<ImageLoaderHelper> imageLoaderHelperProvider;

    public final Provider<PreferencesManager> preferencesManagerProvider;

    /**
     * Arguments are stored without checks; the five types are distinct, so a swapped pair does not
     * compile.
     */
    public AddCardFastModalBottomSheet_MembersInjector(
            Provider<CartesRepository> cartesRepositoryProvider,
            Provider<VersionsRepository> versionsRepositoryProvider,
            Provider<AjoutsManager> ajoutsManagerProvider,
            Provider<ImageLoaderHelper> imageLoaderHelperProvider,
            Provider<PreferencesManager> preferencesManagerProvider) {
        this.cartesRepositoryProvider = cartesRepositoryProvider;
        this.versionsRepositoryProvider = versionsRepositoryProvider;
        this.ajoutsManagerProvider = ajoutsManagerProvider;
        this.imageLoaderHelperProvider = imageLoaderHelperProvider;
        this.preferencesManagerProvider = preferencesManagerProvider;
    }

    /**
     * Same parameter order as the constructor, returned as the interface type.
     */
    public static MembersInjector<AddCardFastModalBottomSheet> create(
            Provider<CartesRepository> cartesRepositoryProvider,
            Provider<VersionsRepository> versionsRepositoryProvider,
            Provider<AjoutsManager> ajoutsManagerProvider,
            Provider<ImageLoaderHelper> imageLoaderHelperProvider,
            Provider<PreferencesManager> preferencesManagerProvider) {
        return new AddCardFastModalBottomSheet_MembersInjector(cartesRepositoryProvider, versionsRepositoryProvider, ajoutsManagerProvider, imageLoaderHelperProvider, preferencesManagerProvider);
    }

    @Override
    public void injectMembers(AddCardFastModalBottomSheet instance) {
        // Checked first, so a null sheet causes no get call.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fields are filled in argument order; a get that throws leaves the remaining fields
        // unset.
        instance.cartesRepository = cartesRepositoryProvider.get();
        instance.versionsRepository = versionsRepositoryProvider.get();
        instance.ajoutsManager = ajoutsManagerProvider.get();
        instance.imageLoaderHelper = imageLoaderHelperProvider.get();
        instance.preferencesManager = preferencesManagerProvider.get();
    }
}
