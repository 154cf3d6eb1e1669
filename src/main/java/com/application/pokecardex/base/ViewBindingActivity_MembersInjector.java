/*
 * Sets the preferences field of a ViewBindingActivity from a provider. No constructor takes that
 * provider, so it must be assigned directly.
 */
package com.application.pokecardex.base;

import android.content.SharedPreferences;

import androidx.viewbinding.ViewBinding;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewBindingActivity_MembersInjector<VB extends ViewBinding> implements MembersInjector<ViewBindingActivity<VB>> {
  public Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * The parameter is the raw type, so any ViewBindingActivity is accepted.
   */
  @Override
  public void injectMembers(ViewBindingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = sharedPreferencesProvider.get();
  }
}
