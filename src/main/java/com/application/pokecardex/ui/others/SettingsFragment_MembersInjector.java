package com.application.pokecardex.ui.others;

import android.content.SharedPreferences;

import com.application.pokecardex.billing.PurchaseViewModel;
import com.application.pokecardex.managers.PreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills a SettingsFragment with the app preferences, the preferences manager and the purchase
 * view-model factory; the fragment has no injected base class.
 */
public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
    public final Provider<SharedPreferences> prefsProvider;

    public final Provider<PreferencesManager> preferencesManagerProvider;

    public final Provider<PurchaseViewModel.PurchaseViewModelFactory> purchaseViewModelFactoryProvider;

    public SettingsFragment_MembersInjector(Provider<SharedPreferences> prefsProvider,
            Provider<PreferencesManager> preferencesManagerProvider,
            Provider<PurchaseViewModel.PurchaseViewModelFactory> purchaseViewModelFactoryProvider) {
        this.prefsProvider = prefsProvider;
        this.preferencesManagerProvider = preferencesManagerProvider;
        this.purchaseViewModelFactoryProvider = purchaseViewModelFactoryProvider;
    }

    public static MembersInjector<SettingsFragment> create(Provider<SharedPreferences> prefsProvider,
            Provider<PreferencesManager> preferencesManagerProvider,
            Provider<PurchaseViewModel.PurchaseViewModelFactory> purchaseViewModelFactoryProvider) {
        return new SettingsFragment_MembersInjector(prefsProvider, preferencesManagerProvider, purchaseViewModelFactoryProvider);
    }

    @Override
    public void injectMembers(SettingsFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.prefs = prefsProvider.get();
        instance.preferencesManager = preferencesManagerProvider.get();
        instance.purchaseViewModelFactory = purchaseViewModelFactoryProvider.get();
    }
}
