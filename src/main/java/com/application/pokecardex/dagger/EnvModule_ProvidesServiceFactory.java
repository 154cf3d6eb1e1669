/*
 * Supplies the ServiceAPI. get() resolves a PokecardexAPI, a Context, SharedPreferences and a
 * PreferencesManager from four providers and passes them to the module's providesService method,
 * which constructs the ServiceAPI from them. The constructor and create only store the providers,
 * so none of these dependencies is resolved until a ServiceAPI is requested.
 */
package com.application.pokecardex.dagger;

import android.content.Context;
import android.content.SharedPreferences;

import com.application.pokecardex.managers.PreferencesManager;
import com.application.pokecardex.networking.PokecardexAPI;
import com.application.pokecardex.networking.ServiceAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EnvModule_ProvidesServiceFactory implements Factory<ServiceAPI> {
    public final EnvModule module;

    public final Provider<PokecardexAPI> apiProvider;

    public final Provider<Context> contextProvider;

    public final Provider<SharedPreferences> preferencesProvider;

    public final Provider<PreferencesManager> managerProvider;

    public EnvModule_ProvidesServiceFactory(EnvModule module, Provider<PokecardexAPI> apiProvider,
            Provider<Context> contextProvider, Provider<SharedPreferences> preferencesProvider,
            Provider<PreferencesManager> managerProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
        this.contextProvider = contextProvider;
        this.preferencesProvider = preferencesProvider;
        this.managerProvider = managerProvider;
    }

    @Override
    public ServiceAPI get() {
        // Providers are queried in argument order: API, context, preferences, then manager. Only
        // the returned ServiceAPI is null-checked; a null from any of the four providers reaches
        // the module method unchecked.
        return (ServiceAPI)Preconditions.checkNotNull(module.providesService(apiProvider.get(), contextProvider.get(), preferencesProvider.get(), managerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ServiceAPI> create(EnvModule module, Provider<PokecardexAPI> apiProvider,
            Provider<Context> contextProvider, Provider<SharedPreferences> preferencesProvider,
            Provider<PreferencesManager> managerProvider) {
        return new EnvModule_ProvidesServiceFactory(module, apiProvider, contextProvider, preferencesProvider, managerProvider);
    }
}
