/*
 * Sets the preferences field of a BaseActivity from a SharedPreferences provider. This is done
 * either through an instance built with create or the constructor, or through the static
 * injectSharedPreferences, which takes the provider on each call.
 */
package com.application.pokecardex.base;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public BaseActivity_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new BaseActivity_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // Null instances are rejected up front; the static variant has no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = sharedPreferencesProvider.get();
  }

  public static void injectSharedPreferences(
      BaseActivity instance, Provider<SharedPreferences> sharedPreferencesProvider) {
    instance.preferences = sharedPreferencesProvider.get();
  }
}
