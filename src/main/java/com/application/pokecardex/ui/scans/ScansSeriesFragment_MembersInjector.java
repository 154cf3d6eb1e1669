/*
 * Fills a ScansSeriesFragment from nine providers, kept by the constructor or by create, and
 * writes every field directly with no base-class step. injectMembers calls get once per provider
 * in constructor order, ending with the series and blocs repositories. The first seven providers
 * match ScansBlocsFragment_MembersInjector position for position. Here seriesRepositoryProvider is
 * inserted eighth and blocsRepositoryProvider moves from eighth to ninth place, so argument lists
 * built for the blocs injector cannot be reused unchanged.
 */
package com.application.pokecardex.ui.scans;

import android.content.SharedPreferences;

import com.application.pokecardex.database.repository.AjoutsGradesRepository;
import com.application.pokecardex.database.repository.AjoutsRepository;
import com.application.pokecardex.database.repository.BlocsRepository;
import com.application.pokecardex.database.repository.SeriesRepository;
import com.application.pokecardex.managers.AppRaterManager;
import com.application.pokecardex.managers.PreferencesManager;
import com.application.pokecardex.networking.ServiceAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * All nine providers are final and no per-call state is kept, so one instance can inject many
 * fragments.
 */
public final class ScansSeriesFragment_MembersInjector
        implements MembersInjector<ScansSeriesFragment> {
    public final Provider<AjoutsRepository> ajoutsRepositoryProvider;

    public final Provider<AjoutsGradesRepository> ajoutsGradesRepositoryProvider;

    public final Provider<ServiceAPI> serviceApiProvider;

    public final Provider<SharedPreferences> sharedPreferencesProvider;

    /**
     * Shares its type with sharedPreferencesProvider; only its place as the fifth argument routes
     * its value to defaultPreferences rather than preferences.
     */
    public final Provider<SharedPreferences> otherSharedPreferencesProvider;

    public final Provider<PreferencesManager> preferencesManagerProvider;

    public final Provider<AppRaterManager> appRaterManagerProvider;

    public final Provider<SeriesRepository> seriesRepositoryProvider;

    public final Provider<BlocsRepository> blocsRepositoryProvider;

    /**
     * Each argument is stored unchecked; a null provider fails only at its get call.
     */
    public ScansSeriesFragment_MembersInjector(Provider<AjoutsRepository> ajoutsRepositoryProvider,
            Provider<AjoutsGradesRepository> ajoutsGradesRepositoryProvider,
            Provider<ServiceAPI> serviceApiProvider,
            Provider<SharedPreferences> sharedPreferencesProvider,
            Provider<SharedPreferences> otherSharedPreferencesProvider,
            Provider<PreferencesManager> preferencesManagerProvider,
            Provider<AppRaterManager> appRaterManagerProvider,
            Provider<SeriesRepository> seriesRepositoryProvider,
            Provider<BlocsRepository> blocsRepositoryProvider) {
        this.ajoutsRepositoryProvider = ajoutsRepositoryProvider;
        this.ajoutsGradesRepositoryProvider = ajoutsGradesRepositoryProvider;
        this.serviceApiProvider = serviceApiProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.otherSharedPreferencesProvider = otherSharedPreferencesProvider;
        this.preferencesManagerProvider = preferencesManagerProvider;
        this.appRaterManagerProvider = appRaterManagerProvider;
        this.seriesRepositoryProvider = seriesRepositoryProvider;
        this.blocsRepositoryProvider = blocsRepositoryProvider;
    }

    /**
     * Mirrors the constructor's nine parameters in order and returns the interface type.
     */
    public static MembersInjector<ScansSeriesFragment> create(
            Provider<AjoutsRepository> ajoutsRepositoryProvider,
            Provider<AjoutsGradesRepository> ajoutsGradesRepositoryProvider,
            Provider<ServiceAPI> serviceApiProvider,
            Provider<SharedPreferences> sharedPreferencesProvider,
            Provider<SharedPreferences> otherSharedPreferencesProvider,
            Provider<PreferencesManager> preferencesManagerProvider,
            Provider<AppRaterManager> appRaterManagerProvider,
            Provider<SeriesRepository> seriesRepositoryProvider,
            Provider<BlocsRepository> blocsRepositoryProvider) {
        return new ScansSeriesFragment_MembersInjector(ajoutsRepositoryProvider, ajoutsGradesRepositoryProvider, serviceApiProvider, sharedPreferencesProvider, otherSharedPreferencesProvider, preferencesManagerProvider, appRaterManagerProvider, seriesRepositoryProvider, blocsRepositoryProvider);
    }

    @Override
    public void injectMembers(ScansSeriesFragment instance) {
        // No provider is read when the fragment is null.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // If any get throws, the fields after it in this sequence are not written.
        instance.ajoutsRepository = ajoutsRepositoryProvider.get();
        instance.ajoutsGradesRepository = ajoutsGradesRepositoryProvider.get();
        instance.serviceAPI = serviceApiProvider.get();
        // Value of the fourth argument; preferences and defaultPreferences may hold the same
        // object or different ones, depending on what the two providers return.
        instance.preferences = sharedPreferencesProvider.get();
        // Taken from the second provider and kept apart from preferences.
        instance.defaultPreferences = otherSharedPreferencesProvider.get();
        instance.preferencesManager = preferencesManagerProvider.get();
        instance.appRaterManager = appRaterManagerProvider.get();
        // Eighth argument; putting a BlocsRepository provider in this slot would not compile,
        // because the two repository providers differ in type.
        instance.seriesRepository = seriesRepositoryProvider.get();
        instance.blocsRepository = blocsRepositoryProvider.get();
    }
}
