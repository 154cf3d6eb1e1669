/*
 * Fills a SynchronizationActivity with twelve dependencies, each taken from its own javax.inject
 * Provider. The constructor, or the static create factory that wraps it, keeps the providers.
 * Later, injectMembers runs the shared base-activity preferences step and then calls get once on
 * each remaining provider, writing each result into the matching activity field. Providers are
 * paired with fields only by argument position, and two pairs share a type, so argument order is
 * what keeps ajoutsDao apart from ajoutsJapDao and ajoutsGradesDao apart from ajoutsGradesJapDao.
 * Whether two injected activities share an object depends on what each provider returns on
 * repeated get calls.
 */
package com.application.pokecardex.ui.others;

import android.content.SharedPreferences;

import com.application.pokecardex.base.BaseActivity_MembersInjector;
import com.application.pokecardex.database.JapanSynchronizationManager;
import com.application.pokecardex.database.WorldSynchronizationManager;
import com.application.pokecardex.database.dao.AjoutsDao;
import com.application.pokecardex.database.dao.AjoutsGradesDao;
import com.application.pokecardex.database.dao.CartesDao;
import com.application.pokecardex.database.repository.ListesRepository;
import com.application.pokecardex.database.repository.SelectionRaretesRepository;
import com.application.pokecardex.managers.PreferencesManager;
import com.application.pokecardex.networking.ServiceAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * All providers are final and injectMembers keeps no per-call state, so one instance can fill any
 * number of activities in turn.
 */
public final class SynchronizationActivity_MembersInjector implements MembersInjector<SynchronizationActivity> {
    /**
     * Never read with get in this class; it is handed whole to
     * BaseActivity_MembersInjector.injectSharedPreferences.
     */
    public final Provider<SharedPreferences> baseProvider;

    public final Provider<ServiceAPI> serviceApiProvider;

    public final Provider<WorldSynchronizationManager> worldSynchronizationManagerProvider;

    public final Provider<JapanSynchronizationManager> japanSynchronizationManagerProvider;

    public final Provider<SelectionRaretesRepository> selectionRaretesRepositoryProvider;

    public final Provider<ListesRepository> listesRepositoryProvider;

    public final Provider<AjoutsDao> ajoutsDaoProvider;

    public final Provider<CartesDao> cartesDaoProvider;

    /**
     * Same type as ajoutsDaoProvider; it arrives as the ninth argument and its value goes to
     * ajoutsJapDao, so exchanging the seventh and ninth arguments still compiles but crosses the
     * two fields.
     */
    public final Provider<AjoutsDao> secondAjoutsDaoProvider;

    public final Provider<AjoutsGradesDao> ajoutsGradesDaoProvider;

    /**
     * Has the same type as ajoutsGradesDaoProvider, so only argument order keeps ajoutsGradesDao
     * and ajoutsGradesJapDao apart.
     */
    public final Provider<AjoutsGradesDao> secondAjoutsGradesDaoProvider;

    public final Provider<PreferencesManager> preferencesManagerProvider;

    /**
     * Stores each argument in the field of the same name, with no null checks; a null provider
     * only fails later, at its get call in injectMembers.
     */
    public SynchronizationActivity_MembersInjector(Provider<SharedPreferences> baseProvider,
            Provider<ServiceAPI> serviceApiProvider,
            Provider<WorldSynchronizationManager> worldSynchronizationManagerProvider,
            Provider<JapanSynchronizationManager> japanSynchronizationManagerProvider,
            Provider<SelectionRaretesRepository> selectionRaretesRepositoryProvider,
            Provider<ListesRepository> listesRepositoryProvider, Provider<AjoutsDao> ajoutsDaoProvider,
            Provider<CartesDao> cartesDaoProvider, Provider<AjoutsDao> secondAjoutsDaoProvider,
            Provider<AjoutsGradesDao> ajoutsGradesDaoProvider,
            Provider<AjoutsGradesDao> secondAjoutsGradesDaoProvider,
            Provider<PreferencesManager> preferencesManagerProvider) {
        this.baseProvider = baseProvider;
        this.serviceApiProvider = serviceApiProvider;
        this.worldSynchronizationManagerProvider = worldSynchronizationManagerProvider;
        this.japanSynchronizationManagerProvider = japanSynchronizationManagerProvider;
        this.selectionRaretesRepositoryProvider = selectionRaretesRepositoryProvider;
        this.listesRepositoryProvider = listesRepositoryProvider;
        this.ajoutsDaoProvider = ajoutsDaoProvider;
        this.cartesDaoProvider = cartesDaoProvider;
        this.secondAjoutsDaoProvider = secondAjoutsDaoProvider;
        this.ajoutsGradesDaoProvider = ajoutsGradesDaoProvider;
        this.secondAjoutsGradesDaoProvider = secondAjoutsGradesDaoProvider;
        this.preferencesManagerProvider = preferencesManagerProvider;
    }

    /**
     * Takes the same twelve providers in the same order as the constructor and returns the result
     * typed as the MembersInjector interface.
     */
    public static MembersInjector<SynchronizationActivity> create(
            Provider<SharedPreferences> baseProvider, Provider<ServiceAPI> serviceApiProvider,
            Provider<WorldSynchronizationManager> worldSynchronizationManagerProvider,
            Provider<JapanSynchronizationManager> japanSynchronizationManagerProvider,
            Provider<SelectionRaretesRepository> selectionRaretesRepositoryProvider,
            Provider<ListesRepository> listesRepositoryProvider, Provider<AjoutsDao> ajoutsDaoProvider,
            Provider<CartesDao> cartesDaoProvider, Provider<AjoutsDao> secondAjoutsDaoProvider,
            Provider<AjoutsGradesDao> ajoutsGradesDaoProvider,
            Provider<AjoutsGradesDao> secondAjoutsGradesDaoProvider,
            Provider<PreferencesManager> preferencesManagerProvider) {
        return new SynchronizationActivity_MembersInjector(baseProvider, serviceApiProvider, worldSynchronizationManagerProvider, japanSynchronizationManagerProvider, selectionRaretesRepositoryProvider, listesRepositoryProvider, ajoutsDaoProvider, cartesDaoProvider, secondAjoutsDaoProvider, ajoutsGradesDaoProvider, secondAjoutsGradesDaoProvider, preferencesManagerProvider);
    }

    @Override
    public void injectMembers(SynchronizationActivity instance) {
        // Checked before any provider is touched, so a null activity throws without any get call.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base-class step comes first, so it runs before any field declared on
        // SynchronizationActivity is written.
        BaseActivity_MembersInjector.injectSharedPreferences(instance, baseProvider);
        instance.serviceAPI = serviceApiProvider.get();
        instance.worldSynchronizationManager = worldSynchronizationManagerProvider.get();
        instance.japanSynchronizationManager = japanSynchronizationManagerProvider.get();
        instance.selectionRaretesRepository = selectionRaretesRepositoryProvider.get();
        instance.listesRepository = listesRepositoryProvider.get();
        instance.ajoutsDao = ajoutsDaoProvider.get();
        instance.cartesDao = cartesDaoProvider.get();
        // Reads the second AjoutsDao provider, not ajoutsDaoProvider, so this field may hold an
        // object different from the one in ajoutsDao.
        instance.ajoutsJapDao = secondAjoutsDaoProvider.get();
        instance.ajoutsGradesDao = ajoutsGradesDaoProvider.get();
        instance.ajoutsGradesJapDao = secondAjoutsGradesDaoProvider.get();
        instance.preferencesManager = preferencesManagerProvider.get();
    }
}
