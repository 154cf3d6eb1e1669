/*
 * Fills a GrilleSeriesFragment from twelve providers kept by the constructor or by create, and
 * writes thirteen fields with no base-class step. injectMembers rejects null, then calls get once
 * per field in constructor order, reading otherSharedPreferencesProvider a second time near the
 * end for serieSharedPreferences. The set and order of fields match
 * BaseSerieFragment_MembersInjector, but here the providers are final and arrive through the
 * constructor, so they are fixed at construction and cannot be reassigned later.
 */
package com.application.pokecardex.ui.series;

import android.content.SharedPreferences;

import com.application.pokecardex.database.repository.AjoutsGradesRepository;
import com.application.pokecardex.database.repository.AjoutsRepository;
import com.application.pokecardex.database.repository.BlocsRepository;
import com.application.pokecardex.database.repository.CartesRepository;
import com.application.pokecardex.database.repository.SeriesRepository;
import com.application.pokecardex.managers.AppRaterManager;
import com.application.pokecardex.managers.PreferencesManager;
import com.application.pokecardex.managers.StatsManager;
import com.application.pokecardex.networking.ServiceAPI;

import dagger.MembersInjector;

import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Provider;

/**
 * Keeps no per-call state, so one instance can fill many fragments; each receives whatever the
 * providers return at that time.
 */
public final class GrilleSeriesFragment_MembersInjector
        implements MembersInjector<GrilleSeriesFragment> {
    public final Provider<AjoutsRepository> ajoutsRepositoryProvider;

    public final Provider<AjoutsGradesRepository> ajoutsGradesRepositoryProvider;

    public final Provider<ServiceAPI> serviceApiProvider;

    /**
     * Fourth argument, whose value goes to preferences. It shares its type with the fifth
     * argument, so swapping them compiles and exchanges preferences with defaultPreferences and
     * serieSharedPreferences.
     */
    public final Provider<SharedPreferences> sharedPreferencesProvider;

    /**
     * Serves both defaultPreferences and serieSharedPreferences in injectMembers.
     */
    public final Provider<SharedPreferences> otherSharedPreferencesProvider;

    public final Provider<PreferencesManager> preferencesManagerProvider;

    public final Provider<AppRaterManager> appRaterManagerProvider;

    public final Provider<BlocsRepository> blocsRepositoryProvider;

    public final Provider<SeriesRepository> seriesRepositoryProvider;

    public final Provider<CartesRepository> cartesRepositoryProvider;

    public final Provider<StatsManager> statsManagerProvider;

    /**
     * Twelfth and last argument; its value is the thirteenth and final field written.
     */
    public final Provider<BehaviorSubject> behaviorSubjectProvider;

    /**
     * Stores each of the twelve arguments unchecked; a null provider only throws at its get call
     * in injectMembers.
     */
    public GrilleSeriesFragment_MembersInjector(Provider<AjoutsRepository> ajoutsRepositoryProvider,
            Provider<AjoutsGradesRepository> ajoutsGradesRepositoryProvider,
            Provider<ServiceAPI> serviceApiProvider,
            Provider<SharedPreferences> sharedPreferencesProvider,
            Provider<SharedPreferences> otherSharedPreferencesProvider,
            Provider<PreferencesManager> preferencesManagerProvider,
            Provider<AppRaterManager> appRaterManagerProvider,
            Provider<BlocsRepository> blocsRepositoryProvider,
            Provider<SeriesRepository> seriesRepositoryProvider,
            Provider<CartesRepository> cartesRepositoryProvider,
            Provider<StatsManager> statsManagerProvider,
            Provider<BehaviorSubject> behaviorSubjectProvider) {
        this.ajoutsRepositoryProvider = ajoutsRepositoryProvider;
        this.ajoutsGradesRepositoryProvider = ajoutsGradesRepositoryProvider;
        this.serviceApiProvider = serviceApiProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.otherSharedPreferencesProvider = otherSharedPreferencesProvider;
        this.preferencesManagerProvider = preferencesManagerProvider;
        this.appRaterManagerProvider = appRaterManagerProvider;
        this.blocsRepositoryProvider = blocsRepositoryProvider;
        this.seriesRepositoryProvider = seriesRepositoryProvider;
        this.cartesRepositoryProvider = cartesRepositoryProvider;
        this.statsManagerProvider = statsManagerProvider;
        this.behaviorSubjectProvider = behaviorSubjectProvider;
    }

    /**
     * Same twelve parameters in the same order as the constructor, returned as the MembersInjector
     * interface.
     */
    public static MembersInjector<GrilleSeriesFragment> create(
            Provider<AjoutsRepository> ajoutsRepositoryProvider,
            Provider<AjoutsGradesRepository> ajoutsGradesRepositoryProvider,
            Provider<ServiceAPI> serviceApiProvider,
            Provider<SharedPreferences> sharedPreferencesProvider,
            Provider<SharedPreferences> otherSharedPreferencesProvider,
            Provider<PreferencesManager> preferencesManagerProvider,
            Provider<AppRaterManager> appRaterManagerProvider,
            Provider<BlocsRepository> blocsRepositoryProvider,
            Provider<SeriesRepository> seriesRepositoryProvider,
            Provider<CartesRepository> cartesRepositoryProvider,
            Provider<StatsManager> statsManagerProvider,
            Provider<BehaviorSubject> behaviorSubjectProvider) {
        return new GrilleSeriesFragment_MembersInjector(ajoutsRepositoryProvider, ajoutsGradesRepositoryProvider, serviceApiProvider, sharedPreferencesProvider, otherSharedPreferencesProvider, preferencesManagerProvider, appRaterManagerProvider, blocsRepositoryProvider, seriesRepositoryProvider, cartesRepositoryProvider, statsManagerProvider, behaviorSubjectProvider);
    }

    @Override
    public void injectMembers(GrilleSeriesFragment instance) {
        // Checked before any provider is used, so a null fragment triggers no get call.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Writes run in constructor order. A get that throws stops the sequence, so
        // serieSharedPreferences and behaviorSubject stay unset whenever the failure comes
        // earlier.
        instance.ajoutsRepository = ajoutsRepositoryProvider.get();
        instance.ajoutsGradesRepository = ajoutsGradesRepositoryProvider.get();
        instance.serviceAPI = serviceApiProvider.get();
        instance.preferences = sharedPreferencesProvider.get();
        // First of two separate get calls on this provider. For example, a provider that builds a
        // new object per call gives defaultPreferences and serieSharedPreferences two distinct
        // objects, while one that returns a single shared object makes both fields refer to it.
        instance.defaultPreferences = otherSharedPreferencesProvider.get();
        instance.preferencesManager = preferencesManagerProvider.get();
        instance.appRaterManager = appRaterManagerProvider.get();
        instance.blocsRepository = blocsRepositoryProvider.get();
        instance.seriesRepository = seriesRepositoryProvider.get();
        instance.cartesRepository = cartesRepositoryProvider.get();
        // Eleventh argument; after it come the second preferences read and then the subject.
        instance.statsManager = statsManagerProvider.get();
        // served by the same provider as defaultPreferences
        instance.serieSharedPreferences = otherSharedPreferencesProvider.get();
        // Reached only if all twelve earlier get calls returned normally.
        instance.behaviorSubject = behaviorSubjectProvider.get();
    }
}
