/*
 * Fills a FilterModalBottomSheet from six providers kept by the constructor or by create.
 * injectMembers rejects null, then calls get once per provider and writes the series repository,
 * AjoutsManager, three BehaviorSubject fields and the preferences manager. The three
 * BehaviorSubject providers share one type, so only their positions (third, fourth and fifth)
 * decide which subject goes to rareteFilters, choiceFilter and conditionFilter.
 */
package com.application.pokecardex.ui.series;

import com.application.pokecardex.database.repository.SeriesRepository;
import com.application.pokecardex.managers.AjoutsManager;
import com.application.pokecardex.managers.PreferencesManager;

import dagger.MembersInjector;

import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Provider;

public final class FilterModalBottomSheet_MembersInjector
        implements MembersInjector<FilterModalBottomSheet> {
    public final Provider<SeriesRepository> seriesRepositoryProvider;

    public final Provider<AjoutsManager> ajoutsManagerProvider;

    public final Provider<BehaviorSubject> behaviorSubjectProvider;

    /**
     * Fourth argument, sent to choiceFilter; exchanging it with either neighbouring
     * BehaviorSubject argument still compiles.
     */
    public final Provider<BehaviorSubject> secondBehaviorSubjectProvider;

    /**
     * Fifth argument, sent to conditionFilter.
     */
    public final Provider<BehaviorSubject> thirdBehaviorSubjectProvider;

    public final Provider<PreferencesManager> preferencesManagerProvider;

    /**
     * Stores the six providers as given; the three same-typed ones are not checked against each
     * other.
     */
    public FilterModalBottomSheet_MembersInjector(
            Provider<SeriesRepository> seriesRepositoryProvider,
            Provider<AjoutsManager> ajoutsManagerProvider,
            Provider<BehaviorSubject> behaviorSubjectProvider,
            Provider<BehaviorSubject> secondBehaviorSubjectProvider,
            Provider<BehaviorSubject> thirdBehaviorSubjectProvider,
            Provider<PreferencesManager> preferencesManagerProvider) {
        this.seriesRepositoryProvider = seriesRepositoryProvider;
        this.ajoutsManagerProvider = ajoutsManagerProvider;
        this.behaviorSubjectProvider = behaviorSubjectProvider;
        this.secondBehaviorSubjectProvider = secondBehaviorSubjectProvider;
        this.thirdBehaviorSubjectProvider = thirdBehaviorSubjectProvider;
        this.preferencesManagerProvider = preferencesManagerProvider;
    }

    /**
     * Same order as the constructor, returned as the MembersInjector interface.
     */
    public static MembersInjector<FilterModalBottomSheet> create(
            Provider<SeriesRepository> seriesRepositoryProvider,
            Provider<AjoutsManager> ajoutsManagerProvider,
            Provider<BehaviorSubject> behaviorSubjectProvider,
            Provider<BehaviorSubject> secondBehaviorSubjectProvider,
            Provider<BehaviorSubject> thirdBehaviorSubjectProvider,
            Provider<PreferencesManager> preferencesManagerProvider) {
        return new FilterModalBottomSheet_MembersInjector(seriesRepositoryProvider, ajoutsManagerProvider, behaviorSubjectProvider, secondBehaviorSubjectProvider, thirdBehaviorSubjectProvider, preferencesManagerProvider);
    }

    @Override
    public void injectMembers(FilterModalBottomSheet instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.seriesRepository = seriesRepositoryProvider.get();
        instance.ajoutsManager = ajoutsManagerProvider.get();
        // If all three providers return one shared subject, the three filter fields refer to the
        // same object.
        instance.rareteFilters = behaviorSubjectProvider.get();
        instance.choiceFilter = secondBehaviorSubjectProvider.get();
        instance.conditionFilter = thirdBehaviorSubjectProvider.get();
        instance.preferencesManager = preferencesManagerProvider.get();
    }
}
