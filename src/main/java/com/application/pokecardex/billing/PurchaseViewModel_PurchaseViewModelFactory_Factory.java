/*
 * Supplies a PurchaseViewModel.PurchaseViewModelFactory built from a BillingRepository and a
 * PreferencesManager, each taken from its own provider.
 */
package com.application.pokecardex.billing;

import com.application.pokecardex.managers.PreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseViewModel_PurchaseViewModelFactory_Factory implements Factory<PurchaseViewModel.PurchaseViewModelFactory> {
  public final Provider<BillingRepository> billingRepositoryProvider;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  public PurchaseViewModel_PurchaseViewModelFactory_Factory(
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public PurchaseViewModel.PurchaseViewModelFactory get() {
    // Each get builds a new factory and calls both providers again, the repository first, then the
    // preferences manager.
    return new PurchaseViewModel.PurchaseViewModelFactory(billingRepositoryProvider.get(), preferencesManagerProvider.get());
  }

  public static Factory<PurchaseViewModel.PurchaseViewModelFactory> create(
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    // Static entry point that passes the providers to the constructor in the same order.
    return new PurchaseViewModel_PurchaseViewModelFactory_Factory(billingRepositoryProvider, preferencesManagerProvider);
  }
}
