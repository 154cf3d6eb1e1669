/*
 * Supplies app-wide objects to the component: the Application it was built with, that same object
 * as a Context, a Gson, a CoroutineScope and a BillingDataSource assembled from other bindings.
 * None of its @Provides methods carries a scope, so every request calls the method again.
 */
package com.application.pokecardex.dagger;

import android.app.Application;
import android.content.Context;

import com.application.pokecardex.billing.BillingDataSource;
import com.application.pokecardex.billing.BillingRepository;
import com.application.pokecardex.managers.PreferencesManager;
import com.application.pokecardex.networking.PurchaseAPI;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Module;
import dagger.Provides;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;

@Module
public class ApplicationModule {
    /**
     * Set once by the constructor and must not be null, since the factories reject a null return
     * from provideApplication and provideContext.
     */
    public final Application application;

    public ApplicationModule(Application application) {
        this.application = application;
    }
    
    @Provides
    public Application provideApplication() {
        return application;
    }

    @Provides
    public Context provideContext() {
        return application;
    }

    @Provides
    public Gson provideGson() {
        return new GsonBuilder().create();
    }

    @Provides
    public BillingDataSource provideBillingDataSource(Application application, PreferencesManager preferencesManager, PurchaseAPI purchaseAPI, CoroutineScope coroutineScope) {
        return BillingDataSource.getInstance(application, preferencesManager, purchaseAPI, coroutineScope, BillingRepository.Companion.getKnownSkus(), null, null);
    }

    @Provides
    public CoroutineScope provideGlobalScope() {
        return GlobalScope.INSTANCE;
    }
}
