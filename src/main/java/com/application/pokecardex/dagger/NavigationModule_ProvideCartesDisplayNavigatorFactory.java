/*
 * Supplies a BehaviorSubject of DisplayCards from the module's createSubject method and adds only
 * a null check. The factory holds no subject, so whether callers share one depends on
 * createSubject and on any caching around this factory.
 */
package com.application.pokecardex.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.BehaviorSubject;

public final class NavigationModule_ProvideCartesDisplayNavigatorFactory implements Factory<BehaviorSubject<DisplayCards>> {
    public final NavigationModule module;

    public NavigationModule_ProvideCartesDisplayNavigatorFactory(NavigationModule module) {
        this.module = module;
    }

    @Override
    public BehaviorSubject<DisplayCards> get() {
        return (BehaviorSubject<DisplayCards>)Preconditions.checkNotNull(module.createSubject(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BehaviorSubject<DisplayCards>> create(NavigationModule module) {
        return new NavigationModule_ProvideCartesDisplayNavigatorFactory(module);
    }
}
