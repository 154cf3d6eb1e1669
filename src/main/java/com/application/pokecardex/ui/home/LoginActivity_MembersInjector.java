/*
 * Dagger members injector for LoginActivity. create and the constructor only store seven
 * providers. injectMembers reads them in field order once the activity exists. The base class
 * fields go first, through the base class injector, which receives the provider rather than a
 * value. The other six fields are then set directly, each from one get of its provider.
 */
package com.application.pokecardex.ui.home;

import android.content.SharedPreferences;

import com.application.pokecardex.base.BaseActivity_MembersInjector;
import com.application.pokecardex.database.dao.AjoutsDao;
import com.application.pokecardex.database.repository.SelectionRaretesRepository;
import com.application.pokecardex.managers.PreferencesManager;
import com.application.pokecardex.networking.ServiceAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills a LoginActivity with the base preferences, the web service, both preference stores and the
 * world and Japan additions DAOs.
 */
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
    /**
     * Handed whole to the base class injector and never read here.
     */
    public final Provider<SharedPreferences> baseProvider;

    public final Provider<ServiceAPI> serviceApiProvider;

    public final Provider<PreferencesManager> preferencesManagerProvider;

    /**
     * Same type as baseProvider, so only argument position tells the two preference providers
     * apart.
     */
    public final Provider<SharedPreferences> defaultSharedPreferencesProvider;

    public final Provider<AjoutsDao> ajoutsDaoProvider;

    /**
     * Same type as ajoutsDaoProvider; only the argument position tells the Japan DAO apart.
     */
    public final Provider<AjoutsDao> ajoutsJapDaoProvider;

    public final Provider<SelectionRaretesRepository> selectionRaretesRepositoryProvider;

    public LoginActivity_MembersInjector(Provider<SharedPreferences> baseProvider,
            Provider<ServiceAPI> serviceApiProvider,
            Provider<PreferencesManager> preferencesManagerProvider,
            Provider<SharedPreferences> defaultSharedPreferencesProvider,
            Provider<AjoutsDao> ajoutsDaoProvider, Provider<AjoutsDao> ajoutsJapDaoProvider,
            Provider<SelectionRaretesRepository> selectionRaretesRepositoryProvider) {
        this.baseProvider = baseProvider;
        this.serviceApiProvider = serviceApiProvider;
        this.preferencesManagerProvider = preferencesManagerProvider;
        this.defaultSharedPreferencesProvider = defaultSharedPreferencesProvider;
        this.ajoutsDaoProvider = ajoutsDaoProvider;
        this.ajoutsJapDaoProvider = ajoutsJapDaoProvider;
        this.selectionRaretesRepositoryProvider = selectionRaretesRepositoryProvider;
    }

    public static MembersInjector<LoginActivity> create(Provider<SharedPreferences> baseProvider,
            Provider<ServiceAPI> serviceApiProvider,
            Provider<PreferencesManager> preferencesManagerProvider,
            Provider<SharedPreferences> defaultSharedPreferencesProvider,
            Provider<AjoutsDao> ajoutsDaoProvider, Provider<AjoutsDao> ajoutsJapDaoProvider,
            Provider<SelectionRaretesRepository> selectionRaretesRepositoryProvider) {
        // Arguments pass straight through in constructor order. There are two SharedPreferences
        // and two AjoutsDao parameters, so a reordered call still compiles and silently swaps the
        // stores or the DAOs.
        return new LoginActivity_MembersInjector(baseProvider, serviceApiProvider, preferencesManagerProvider, defaultSharedPreferencesProvider, ajoutsDaoProvider, ajoutsJapDaoProvider, selectionRaretesRepositoryProvider);
    }

    @Override
    public void injectMembers(LoginActivity instance) {
        if (instance == null) {
            // Thrown before any provider is read, so a null target leaves every provider
            // untouched.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectSharedPreferences(instance, baseProvider);
        // Each get runs at this point. If one throws, the fields above are already set and the
        // ones below stay unassigned.
        instance.serviceAPI = serviceApiProvider.get();
        instance.preferencesManager = preferencesManagerProvider.get();
        instance.defaultSharedPreferences = defaultSharedPreferencesProvider.get();
        instance.ajoutsDao = ajoutsDaoProvider.get();
        // Fills the Japan DAO field, so it must stay paired with the second AjoutsDao argument.
        instance.ajoutsJapDao = ajoutsJapDaoProvider.get();
        instance.selectionRaretesRepository = selectionRaretesRepositoryProvider.get();
    }
}
