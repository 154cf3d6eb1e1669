package com.application.pokecardex.database.repository

import com.application.pokecardex.base.LangTheme
import com.application.pokecardex.database.dao.SerieEntityAffichage
import com.application.pokecardex.database.dao.SeriesDao
import com.application.pokecardex.database.entity.SerieCategory
import com.application.pokecardex.database.entity.SeriesEntity
import com.application.pokecardex.managers.PreferencesManager
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Picks the DAO once, from the language theme read at construction. If the preference changes
 * later, the repository must be rebuilt to follow it.
 */
class SeriesRepository(seriesDao: SeriesDao, seriesJapanDao: SeriesDao, preferencesManager: PreferencesManager) {
    private val worldDao = seriesDao
    private val japanDao = seriesJapanDao
    private val isJapan: Boolean = preferencesManager.getLangTheme() == LangTheme.JAPAN

    private val dao = if (isJapan) japanDao else worldDao


    /**
     * The series shown, without the deck series when primary is true, only them when false.
     */
    fun getFilteredSeries(primary: Boolean): Single<List<SeriesEntity>> {
        // Only this query is moved to the IO scheduler. The other methods run wherever the caller
        // subscribes.
        return dao.getAllFiltered(primary, SerieCategory.DECK).subscribeOn(Schedulers.io())
    }

    /**
     * The series of the bloc id.
     */
    fun getSeriesById(id: Int): Single<List<SeriesEntity>> {
        return dao.getByBloc(id)
    }

    /**
     * Every serie with its display choice, for the series selection.
     */
    fun getAllSeries(): Single<List<SerieEntityAffichage>> {
        return dao.getAllForSelection()
    }

    /**
     * The rarities present in the serie code.
     */
    fun getSeriesByCode(code: Int): Single<List<Int>> {
        return dao.getRaretes(code)
    }
    fun getSeriesByIdOrCode(id: Int): Single<SeriesEntity> {
        return dao.getById(id)
    }

    fun getSerie(id: Int): Single<SeriesEntity> {
        return dao.getById(id)
    }

    fun getSerieRaretes(id: Int): Single<List<Int>> {
        return dao.getRaretes(id)
    }
}
