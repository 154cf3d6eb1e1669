/*
 * Dagger members injector that sets an InscriptionActivity's injected fields once the activity
 * exists. create wraps the two providers. injectMembers hands the base preferences provider to the
 * base class injector, then pulls the web service.
 */
package com.application.pokecardex.ui.home;

import android.content.SharedPreferences;

import com.application.pokecardex.base.BaseActivity_MembersInjector;
import com.application.pokecardex.networking.ServiceAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills an InscriptionActivity with the base preferences and the web service.
 */
public final class InscriptionActivity_MembersInjector
        implements MembersInjector<InscriptionActivity> {
    public final Provider<SharedPreferences> baseProvider;

    public final Provider<ServiceAPI> serviceApiProvider;

    public InscriptionActivity_MembersInjector(Provider<SharedPreferences> baseProvider,
            Provider<ServiceAPI> serviceApiProvider) {
        this.baseProvider = baseProvider;
        this.serviceApiProvider = serviceApiProvider;
    }

    public static MembersInjector<InscriptionActivity> create(
            Provider<SharedPreferences> baseProvider, Provider<ServiceAPI> serviceApiProvider) {
        return new InscriptionActivity_MembersInjector(baseProvider, serviceApiProvider);
    }

    @Override
    public void injectMembers(InscriptionActivity instance) {
        if (instance == null) {
            // A null target fails at once, before any provider is asked for a value.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider itself goes to the base class injector, not a value it yields. The base
        // fields are handled before serviceAPI is set.
        BaseActivity_MembersInjector.injectSharedPreferences(instance, baseProvider);
        instance.serviceAPI = serviceApiProvider.get();
    }
}
