/*
 * Dagger members injector for SelectLangageActivity. create keeps five providers. injectMembers
 * refuses a null target, passes the base preferences provider to the base class injector, then
 * reads each remaining provider once, in field order.
 */
package com.application.pokecardex.ui.others;

import android.content.SharedPreferences;

import com.application.pokecardex.base.BaseActivity_MembersInjector;
import com.application.pokecardex.database.dao.SeriesDao;
import com.application.pokecardex.managers.PreferencesManager;

import dagger.MembersInjector;

import io.reactivex.subjects.BehaviorSubject;

import java.util.List;

import javax.inject.Provider;

/**
 * Fills a SelectLangageActivity with the base preferences, the world and Japan series DAOs, the
 * preferences manager and the shared rarity filter.
 */
public final class SelectLangageActivity_MembersInjector
        implements MembersInjector<SelectLangageActivity> {
    public final Provider<SharedPreferences> baseProvider;

    public final Provider<SeriesDao> seriesDaoProvider;

    /**
     * Same type as seriesDaoProvider; only the argument position tells the Japan DAO apart.
     */
    public final Provider<SeriesDao> japanSeriesDaoProvider;

    public final Provider<PreferencesManager> preferencesManagerProvider;

    /**
     * The element type is Integer, matching the Kotlin List<Int> field it fills.
     */
    public final Provider<BehaviorSubject<List<Integer>>> rarityFiltersProvider;

    public SelectLangageActivity_MembersInjector(Provider<SharedPreferences> baseProvider,
            Provider<SeriesDao> seriesDaoProvider, Provider<SeriesDao> japanSeriesDaoProvider,
            Provider<PreferencesManager> preferencesManagerProvider,
            Provider<BehaviorSubject<List<Integer>>> rarityFiltersProvider) {
        this.baseProvider = baseProvider;
        this.seriesDaoProvider = seriesDaoProvider;
        this.japanSeriesDaoProvider = japanSeriesDaoProvider;
        this.preferencesManagerProvider = preferencesManagerProvider;
        this.rarityFiltersProvider = rarityFiltersProvider;
    }

    public static MembersInjector<SelectLangageActivity> create(
            Provider<SharedPreferences> baseProvider, Provider<SeriesDao> seriesDaoProvider,
            Provider<SeriesDao> japanSeriesDaoProvider,
            Provider<PreferencesManager> preferencesManagerProvider,
            Provider<BehaviorSubject<List<Integer>>> rarityFiltersProvider) {
        // Arguments are forwarded in constructor order. Exchanging the two SeriesDao arguments
        // would still compile.
        return new SelectLangageActivity_MembersInjector(baseProvider, seriesDaoProvider, japanSeriesDaoProvider, preferencesManagerProvider, rarityFiltersProvider);
    }

    @Override
    public void injectMembers(SelectLangageActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectSharedPreferences(instance, baseProvider);
        instance.seriesDao = seriesDaoProvider.get();
        // The activity shows this DAO's latest series in the Japan row and loads its images with
        // the Japan flag. Feeding the world DAO here would put world series in that row.
        instance.japanSeriesDao = japanSeriesDaoProvider.get();
        instance.preferencesManager = preferencesManagerProvider.get();
        // The subject object is stored, not a value. On a zone change the activity pushes the
        // reloaded rarity filters into it with onNext, so its subscribers receive the reset
        // filters.
        instance.rarityFilters = rarityFiltersProvider.get();
    }
}
