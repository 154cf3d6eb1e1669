/*
 * Builds a BillingDataSource on demand: it takes the four inputs of
 * ApplicationModule.provideBillingDataSource from their providers and passes them to the module.
 * The static create method and the constructor are equivalent ways to assemble the factory from
 * the module and those providers.
 */
package com.application.pokecardex.dagger;

import android.app.Application;

import com.application.pokecardex.billing.BillingDataSource;
import com.application.pokecardex.managers.PreferencesManager;
import com.application.pokecardex.networking.PurchaseAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class ApplicationModule_ProvideBillingDataSourceFactory implements Factory<BillingDataSource> {
  public final ApplicationModule module;

  /**
   * Providers are held instead of instances, so each input is resolved only when get runs, not
   * when the factory is built.
   */
  public final Provider<Application> applicationProvider;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  public final Provider<PurchaseAPI> purchaseApiProvider;

  public final Provider<CoroutineScope> coroutineScopeProvider;

  public ApplicationModule_ProvideBillingDataSourceFactory(ApplicationModule module,
      Provider<Application> applicationProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<PurchaseAPI> purchaseApiProvider, Provider<CoroutineScope> coroutineScopeProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.purchaseApiProvider = purchaseApiProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public BillingDataSource get() {
    // Each call fetches the application, preferences manager, purchase API and scope in that
    // order, then lets the module build the result. A null from the module throws
    // NullPointerException instead of reaching the caller.
    return Preconditions.checkNotNull(module.provideBillingDataSource(applicationProvider.get(), preferencesManagerProvider.get(), purchaseApiProvider.get(), coroutineScopeProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BillingDataSource> create(ApplicationModule module,
      Provider<Application> applicationProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<PurchaseAPI> purchaseApiProvider, Provider<CoroutineScope> coroutineScopeProvider) {
    return new ApplicationModule_ProvideBillingDataSourceFactory(module, applicationProvider, preferencesManagerProvider, purchaseApiProvider, coroutineScopeProvider);
  }
}
