/*
 * Supplies a MakePurchaseViewModel.MakePurchaseViewModelFactory built around a BillingRepository
 * taken from the stored provider.
 */
package com.application.pokecardex.billing;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MakePurchaseViewModel_MakePurchaseViewModelFactory_Factory implements Factory<MakePurchaseViewModel.MakePurchaseViewModelFactory> {
  public final Provider<BillingRepository> billingRepositoryProvider;

  public MakePurchaseViewModel_MakePurchaseViewModelFactory_Factory(
      Provider<BillingRepository> billingRepositoryProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
  }

  @Override
  public MakePurchaseViewModel.MakePurchaseViewModelFactory get() {
    // Each get builds a new view model factory, using whatever repository the provider returns at
    // that moment.
    return new MakePurchaseViewModel.MakePurchaseViewModelFactory(billingRepositoryProvider.get());
  }

  public static Factory<MakePurchaseViewModel.MakePurchaseViewModelFactory> create(
      Provider<BillingRepository> billingRepositoryProvider) {
    // Static entry point that does the same as calling the constructor.
    return new MakePurchaseViewModel_MakePurchaseViewModelFactory_Factory(billingRepositoryProvider);
  }
}
