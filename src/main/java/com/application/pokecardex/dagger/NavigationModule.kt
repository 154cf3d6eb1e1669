/*
 * Dagger module providing a BehaviorSubject of DisplayCards that starts empty, so subscribers
 * receive nothing until a mode is pushed.
 */
package com.application.pokecardex.dagger

import dagger.Module
import dagger.Provides

import io.reactivex.subjects.BehaviorSubject

@Module
class NavigationModule {
    @Provides
    fun createSubject(): BehaviorSubject<DisplayCards> = BehaviorSubject.create()
}
