/*
 * Dagger module that turns stored preferences into injectable values. Four BehaviorSubjects are
 * each seeded from PreferencesManager, so a new subscriber gets the stored value at once and then
 * every value pushed after it. Two SharedPreferences bindings are told apart by the @Named
 * qualifier.
 */
package com.application.pokecardex.dagger

import android.content.Context
import android.content.SharedPreferences

import androidx.preference.PreferenceManager

import com.application.pokecardex.managers.PreferencesManager

import dagger.Module
import dagger.Provides

import javax.inject.Named

import io.reactivex.subjects.BehaviorSubject

/**
 * No provider here has a scope annotation, so Dagger calls it on every request, and each request
 * gets a new subject seeded with whatever PreferencesManager holds at that moment.
 */
@Module
class PreferencesModule {
    /**
     * BehaviorSubject du critère de filtre d'affichage.
     */
    @Provides
    fun choiceDisplayFilterSubject(prefs: PreferencesManager): BehaviorSubject<ChoiceFilterDisplay> =
        BehaviorSubject.createDefault(prefs.choiceDisplayFilter)

    /**
     * BehaviorSubject des filtres de conditions sauvegardés.
     */
    @Provides
    fun savedFiltersConditionsSubject(prefs: PreferencesManager) =
        BehaviorSubject.createDefault(prefs.loadSavedFiltersConditions())

    /**
     * Préférences de l'appli
     */
    @Provides
    fun defaultSharedPreferences(context: Context): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    @Provides
    @Named("appSharedPreferences")
    fun appSharedPreferences(context: Context): SharedPreferences {
        // MODE_PRIVATE limits the file to this app. The name picks the file, so changing it leads
        // to a different, initially empty set of preferences.
        return context.getSharedPreferences("com.application.pokecardex", Context.MODE_PRIVATE)
    }

    /**
     * BehaviorSubject des filtres de rareté sauvegardés.
     */
    @Provides
    fun savedFiltersRaritySubject(prefs: PreferencesManager) =
        BehaviorSubject.createDefault(prefs.loadSavedFiltersRarete())

    /**
     * BehaviorSubject de la mise à jour des Wishlists.
     */
    @Provides
    fun wishlistsUpdatedSubject(prefs: PreferencesManager) =
        BehaviorSubject.createDefault(prefs.wishlistsUpdated)
}
