/*
 * Fills a SelectionSeriesActivity from four providers kept by the constructor or by create.
 * injectMembers passes the preferences provider to the base-activity step, then calls get once
 * each for the AffichageSerie, series and blocs repositories, in that order.
 */
package com.application.pokecardex.ui.selection;

import android.content.SharedPreferences;

import com.application.pokecardex.base.BaseActivity_MembersInjector;
import com.application.pokecardex.database.repository.AffichageSerieRepository;
import com.application.pokecardex.database.repository.BlocsRepository;
import com.application.pokecardex.database.repository.SeriesRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectionSeriesActivity_MembersInjector
        implements MembersInjector<SelectionSeriesActivity> {
    /**
     * Handed whole to BaseActivity_MembersInjector.injectSharedPreferences rather than read here.
     */
    public final Provider<SharedPreferences> baseProvider;

    public final Provider<AffichageSerieRepository> affichageSerieRepositoryProvider;

    public final Provider<SeriesRepository> seriesRepositoryProvider;

    public final Provider<BlocsRepository> blocsRepositoryProvider;

    /**
     * Each provider is stored as given; the four have distinct types, so a misordered call fails
     * to compile.
     */
    public SelectionSeriesActivity_MembersInjector(Provider<SharedPreferences> baseProvider,
            Provider<AffichageSerieRepository> affichageSerieRepositoryProvider,
            Provider<SeriesRepository> seriesRepositoryProvider,
            Provider<BlocsRepository> blocsRepositoryProvider) {
        this.baseProvider = baseProvider;
        this.affichageSerieRepositoryProvider = affichageSerieRepositoryProvider;
        this.seriesRepositoryProvider = seriesRepositoryProvider;
        this.blocsRepositoryProvider = blocsRepositoryProvider;
    }

    /**
     * Same parameters as the constructor, returned as the MembersInjector interface.
     */
    public static MembersInjector<SelectionSeriesActivity> create(
            Provider<SharedPreferences> baseProvider,
            Provider<AffichageSerieRepository> affichageSerieRepositoryProvider,
            Provider<SeriesRepository> seriesRepositoryProvider,
            Provider<BlocsRepository> blocsRepositoryProvider) {
        return new SelectionSeriesActivity_MembersInjector(baseProvider, affichageSerieRepositoryProvider, seriesRepositoryProvider, blocsRepositoryProvider);
    }

    @Override
    public void injectMembers(SelectionSeriesActivity instance) {
        // Null is rejected before any provider or the base step is used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Runs before the three repository fields are written; if it throws, none of them is set.
        BaseActivity_MembersInjector.injectSharedPreferences(instance, baseProvider);
        instance.affichageSerieRepository = affichageSerieRepositoryProvider.get();
        instance.seriesRepository = seriesRepositoryProvider.get();
        // Last write; it is skipped if an earlier get throws.
        instance.blocsRepository = blocsRepositoryProvider.get();
    }
}
