/*
 * Fills a ScansBlocsFragment from eight providers held by the constructor or by create. There is
 * no base-class step: injectMembers writes every field itself, including both preferences fields,
 * and calls get once per provider in constructor order. The two SharedPreferences providers have
 * the same type, so only their positions, fourth and fifth, decide which value goes to preferences
 * and which to defaultPreferences.
 */
package com.application.pokecardex.ui.scans;

import android.content.SharedPreferences;

import com.application.pokecardex.database.repository.AjoutsGradesRepository;
import com.application.pokecardex.database.repository.AjoutsRepository;
import com.application.pokecardex.database.repository.BlocsRepository;
import com.application.pokecardex.managers.AppRaterManager;
import com.application.pokecardex.managers.PreferencesManager;
import com.application.pokecardex.networking.ServiceAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds nothing but final providers, so one instance can inject several fragments, each receiving
 * whatever get returns at that moment.
 */
public final class ScansBlocsFragment_MembersInjector
        implements MembersInjector<ScansBlocsFragment> {
    public final Provider<AjoutsRepository> ajoutsRepositoryProvider;

    public final Provider<AjoutsGradesRepository> ajoutsGradesRepositoryProvider;

    public final Provider<ServiceAPI> serviceApiProvider;

    public final Provider<SharedPreferences> sharedPreferencesProvider;

    /**
     * Same type as sharedPreferencesProvider; swapping the fourth and fifth constructor arguments
     * would compile and exchange the preferences and defaultPreferences values.
     */
    public final Provider<SharedPreferences> otherSharedPreferencesProvider;

    public final Provider<PreferencesManager> preferencesManagerProvider;

    public final Provider<AppRaterManager> appRaterManagerProvider;

    public final Provider<BlocsRepository> blocsRepositoryProvider;

    /**
     * Keeps each provider exactly as passed, with no null checks, so a null one surfaces only as a
     * NullPointerException at its get call.
     */
    public ScansBlocsFragment_MembersInjector(Provider<AjoutsRepository> ajoutsRepositoryProvider,
            Provider<AjoutsGradesRepository> ajoutsGradesRepositoryProvider,
            Provider<ServiceAPI> serviceApiProvider,
            Provider<SharedPreferences> sharedPreferencesProvider,
            Provider<SharedPreferences> otherSharedPreferencesProvider,
            Provider<PreferencesManager> preferencesManagerProvider,
            Provider<AppRaterManager> appRaterManagerProvider,
            Provider<BlocsRepository> blocsRepositoryProvider) {
        this.ajoutsRepositoryProvider = ajoutsRepositoryProvider;
        this.ajoutsGradesRepositoryProvider = ajoutsGradesRepositoryProvider;
        this.serviceApiProvider = serviceApiProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.otherSharedPreferencesProvider = otherSharedPreferencesProvider;
        this.preferencesManagerProvider = preferencesManagerProvider;
        this.appRaterManagerProvider = appRaterManagerProvider;
        this.blocsRepositoryProvider = blocsRepositoryProvider;
    }

    /**
     * Same parameters and order as the constructor; the result is typed as the MembersInjector
     * interface.
     */
    public static MembersInjector<ScansBlocsFragment> create(
            Provider<AjoutsRepository> ajoutsRepositoryProvider,
            Provider<AjoutsGradesRepository> ajoutsGradesRepositoryProvider,
            Provider<ServiceAPI> serviceApiProvider,
            Provider<SharedPreferences> sharedPreferencesProvider,
            Provider<SharedPreferences> otherSharedPreferencesProvider,
            Provider<PreferencesManager> preferencesManagerProvider,
            Provider<AppRaterManager> appRaterManagerProvider,
            Provider<BlocsRepository> blocsRepositoryProvider) {
        return new ScansBlocsFragment_MembersInjector(ajoutsRepositoryProvider, ajoutsGradesRepositoryProvider, serviceApiProvider, sharedPreferencesProvider, otherSharedPreferencesProvider, preferencesManagerProvider, appRaterManagerProvider, blocsRepositoryProvider);
    }

    @Override
    public void injectMembers(ScansBlocsFragment instance) {
        // The guard runs before any provider, so a null fragment causes no get call.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fields are written in the constructor's argument order; if a get throws, the fields
        // after it keep their earlier values.
        instance.ajoutsRepository = ajoutsRepositoryProvider.get();
        instance.ajoutsGradesRepository = ajoutsGradesRepositoryProvider.get();
        instance.serviceAPI = serviceApiProvider.get();
        instance.preferences = sharedPreferencesProvider.get();
        // Reads from the second provider, so this field may hold a different preferences instance
        // from preferences.
        instance.defaultPreferences = otherSharedPreferencesProvider.get();
        instance.preferencesManager = preferencesManagerProvider.get();
        instance.appRaterManager = appRaterManagerProvider.get();
        instance.blocsRepository = blocsRepositoryProvider.get();
    }
}
