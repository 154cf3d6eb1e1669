/*
 * Fills a BaseSerieFragment from twelve providers, which callers must assign to its public fields,
 * since the class has no constructor and no create factory. injectMembers checks for null and then
 * writes thirteen fields, calling get once per field, so otherSharedPreferencesProvider is read
 * twice.
 */
package com.application.pokecardex.ui.series;

import android.content.SharedPreferences;

import androidx.viewbinding.ViewBinding;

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
 * The provider fields are not final and start null. Each of the twelve must be set before
 * injectMembers, or the get on a missing one throws NullPointerException and leaves the later
 * fields unset.
 */
public final class BaseSerieFragment_MembersInjector<VB extends ViewBinding>
        implements MembersInjector<BaseSerieFragment<VB>> {
    public Provider<AjoutsRepository> ajoutsRepositoryProvider;

    public Provider<AjoutsGradesRepository> ajoutsGradesRepositoryProvider;

    public Provider<ServiceAPI> serviceApiProvider;

    public Provider<SharedPreferences> sharedPreferencesProvider;

    /**
     * Read twice in injectMembers, once for defaultPreferences and once for
     * serieSharedPreferences.
     */
    public Provider<SharedPreferences> otherSharedPreferencesProvider;

    public Provider<PreferencesManager> preferencesManagerProvider;

    public Provider<AppRaterManager> appRaterManagerProvider;

    public Provider<BlocsRepository> blocsRepositoryProvider;

    public Provider<SeriesRepository> seriesRepositoryProvider;

    public Provider<CartesRepository> cartesRepositoryProvider;

    public Provider<StatsManager> statsManagerProvider;

    /**
     * Assigned last in injectMembers, so it is reached only when all the earlier get calls
     * succeed.
     */
    public Provider<BehaviorSubject> behaviorSubjectProvider;

    @Override
    public void injectMembers(BaseSerieFragment<VB> instance) {
        // A null instance is rejected before any provider field is read.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Values are fetched fresh on each call, so reassigning a provider field between two
        // injectMembers calls changes what the next fragment receives.
        instance.ajoutsRepository = ajoutsRepositoryProvider.get();
        instance.ajoutsGradesRepository = ajoutsGradesRepositoryProvider.get();
        instance.serviceAPI = serviceApiProvider.get();
        instance.preferences = sharedPreferencesProvider.get();
        // First of two get calls on this provider; the second, for serieSharedPreferences, may
        // return the same object or a new one, depending on the provider.
        instance.defaultPreferences = otherSharedPreferencesProvider.get();
        instance.preferencesManager = preferencesManagerProvider.get();
        instance.appRaterManager = appRaterManagerProvider.get();
        instance.blocsRepository = blocsRepositoryProvider.get();
        instance.seriesRepository = seriesRepositoryProvider.get();
        instance.cartesRepository = cartesRepositoryProvider.get();
        instance.statsManager = statsManagerProvider.get();
        // served by the same provider as defaultPreferences
        instance.serieSharedPreferences = otherSharedPreferencesProvider.get();
        instance.behaviorSubject = behaviorSubjectProvider.get();
    }
}
