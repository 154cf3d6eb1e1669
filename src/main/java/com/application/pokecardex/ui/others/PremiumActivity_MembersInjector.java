/*
 * Dagger members injector for PremiumActivity. create stores the two providers. injectMembers
 * rejects a null target, hands the base preferences provider to the base class injector, then sets
 * the purchase view-model factory from one get.
 */
package com.application.pokecardex.ui.others;

import android.content.SharedPreferences;

import com.application.pokecardex.base.BaseActivity_MembersInjector;
import com.application.pokecardex.billing.MakePurchaseViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills a PremiumActivity with the base preferences and the purchase view-model factory.
 */
public final class PremiumActivity_MembersInjector implements MembersInjector<PremiumActivity> {
    public final Provider<SharedPreferences> baseProvider;

    public final Provider<MakePurchaseViewModel.MakePurchaseViewModelFactory> makePurchaseViewModelFactoryProvider;

    public PremiumActivity_MembersInjector(Provider<SharedPreferences> baseProvider,
            Provider<MakePurchaseViewModel.MakePurchaseViewModelFactory> makePurchaseViewModelFactoryProvider) {
        this.baseProvider = baseProvider;
        this.makePurchaseViewModelFactoryProvider = makePurchaseViewModelFactoryProvider;
    }

    public static MembersInjector<PremiumActivity> create(Provider<SharedPreferences> baseProvider,
            Provider<MakePurchaseViewModel.MakePurchaseViewModelFactory> makePurchaseViewModelFactoryProvider) {
        return new PremiumActivity_MembersInjector(baseProvider, makePurchaseViewModelFactoryProvider);
    }

    @Override
    public void injectMembers(PremiumActivity instance) {
        if (instance == null) {
            // Thrown before any provider is touched.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base class fields are handled first, by passing the provider itself to the base
        // class injector before this class's own field is set.
        BaseActivity_MembersInjector.injectSharedPreferences(instance, baseProvider);
        // Only the factory is stored; this injector builds no view model.
        instance.makePurchaseViewModelFactory = makePurchaseViewModelFactoryProvider.get();
    }
}
