/*
 * Builds a BillingRepository from three providers, a BillingDataSource, a
 * SelectionRaretesRepository and a CoroutineScope, which the constructor or the static create
 * stores. Each get call asks every provider again and constructs a new repository, so this factory
 * does not cache an instance itself.
 */
package com.application.pokecardex.billing;

import com.application.pokecardex.database.repository.SelectionRaretesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class BillingRepository_Factory implements Factory<BillingRepository> {
  public final Provider<BillingDataSource> billingDataSourceProvider;

  public final Provider<SelectionRaretesRepository> selectionRaretesRepositoryProvider;

  public final Provider<CoroutineScope> coroutineScopeProvider;

  public BillingRepository_Factory(Provider<BillingDataSource> billingDataSourceProvider,
      Provider<SelectionRaretesRepository> selectionRaretesRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.billingDataSourceProvider = billingDataSourceProvider;
    this.selectionRaretesRepositoryProvider = selectionRaretesRepositoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public BillingRepository get() {
    // Arguments follow the constructor's order: data source, SelectionRaretesRepository, then
    // scope.
    return new BillingRepository(billingDataSourceProvider.get(), selectionRaretesRepositoryProvider.get(), coroutineScopeProvider.get());
  }

  public static Factory<BillingRepository> create(
      Provider<BillingDataSource> billingDataSourceProvider,
      Provider<SelectionRaretesRepository> selectionRaretesRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    // create only wraps the constructor and returns the instance typed as a Factory.
    return new BillingRepository_Factory(billingDataSourceProvider, selectionRaretesRepositoryProvider, coroutineScopeProvider);
  }
}
