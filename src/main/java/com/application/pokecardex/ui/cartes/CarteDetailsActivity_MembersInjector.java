/*
 * Fills the three dependency fields of a CarteDetailsActivity from Dagger providers. create or the
 * constructor captures the providers once. Each later injectMembers call checks the target for
 * null, hands the SharedPreferences provider to the base activity's helper, and then reads the
 * other two providers into the activity's fields.
 */
package com.application.pokecardex.ui.cartes;

import android.content.SharedPreferences;

import com.application.pokecardex.base.BaseActivity_MembersInjector;
import com.application.pokecardex.billing.PurchaseViewModel;
import com.application.pokecardex.database.repository.CartesRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarteDetailsActivity_MembersInjector implements MembersInjector<CarteDetailsActivity> {
  public final Provider<SharedPreferences> baseProvider;

  public final Provider<CartesRepository> cartesRepositoryProvider;

  public final Provider<PurchaseViewModel.PurchaseViewModelFactory> purchaseViewModelFactoryProvider;

  public CarteDetailsActivity_MembersInjector(Provider<SharedPreferences> baseProvider,
      Provider<CartesRepository> cartesRepositoryProvider,
      Provider<PurchaseViewModel.PurchaseViewModelFactory> purchaseViewModelFactoryProvider) {
    this.baseProvider = baseProvider;
    this.cartesRepositoryProvider = cartesRepositoryProvider;
    this.purchaseViewModelFactoryProvider = purchaseViewModelFactoryProvider;
  }

  public static MembersInjector<CarteDetailsActivity> create(
      Provider<SharedPreferences> baseProvider, Provider<CartesRepository> cartesRepositoryProvider,
      Provider<PurchaseViewModel.PurchaseViewModelFactory> purchaseViewModelFactoryProvider) {
    return new CarteDetailsActivity_MembersInjector(baseProvider, cartesRepositoryProvider, purchaseViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CarteDetailsActivity instance) {
    // The check runs before any provider is read, so a null target touches none of them.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself goes to the base-class helper, not a fetched value, so the inherited
    // field is set there rather than here.
    BaseActivity_MembersInjector.injectSharedPreferences(instance, baseProvider);
    instance.cartesRepository = cartesRepositoryProvider.get();
    instance.purchaseViewModelFactory = purchaseViewModelFactoryProvider.get();
  }
}
