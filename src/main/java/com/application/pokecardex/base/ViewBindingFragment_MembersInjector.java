/*
 * Fills the same seven fields on a ViewBindingFragment that the fragment injector fills on a
 * BaseFragment, each from its own provider: two repositories, the service API, two
 * SharedPreferences, the preferences manager and the app rater. No constructor sets the providers,
 * so every one must be assigned before injectMembers, or the matching get call throws a
 * NullPointerException.
 */
package com.application.pokecardex.base;

import android.content.SharedPreferences;

import androidx.viewbinding.ViewBinding;

import com.application.pokecardex.database.repository.AjoutsGradesRepository;
import com.application.pokecardex.database.repository.AjoutsRepository;
import com.application.pokecardex.managers.AppRaterManager;
import com.application.pokecardex.managers.PreferencesManager;
import com.application.pokecardex.networking.ServiceAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewBindingFragment_MembersInjector<VB extends ViewBinding> implements MembersInjector<ViewBindingFragment<VB>> {
  public Provider<AjoutsRepository> ajoutsRepositoryProvider;

  public Provider<AjoutsGradesRepository> ajoutsGradesRepositoryProvider;

  public Provider<ServiceAPI> serviceAPIProvider;

  public Provider<SharedPreferences> sharedPreferencesProvider;

  public Provider<SharedPreferences> secondarySharedPreferencesProvider;

  public Provider<PreferencesManager> preferencesManagerProvider;

  public Provider<AppRaterManager> appRaterManagerProvider;

  @Override
  public void injectMembers(ViewBindingFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.ajoutsRepository = ajoutsRepositoryProvider.get();
    instance.ajoutsGradesRepository = ajoutsGradesRepositoryProvider.get();
    instance.serviceAPI = serviceAPIProvider.get();
    instance.preferences = sharedPreferencesProvider.get();
    // defaultPreferences comes from the second SharedPreferences provider, not from the one used
    // for preferences.
    instance.defaultPreferences = secondarySharedPreferencesProvider.get();
    instance.preferencesManager = preferencesManagerProvider.get();
    instance.appRaterManager = appRaterManagerProvider.get();
  }
}
