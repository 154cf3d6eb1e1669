package com.application.pokecardex.database.repository

import com.application.pokecardex.base.LangTheme
import com.application.pokecardex.database.dao.SeriesDao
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
    private val isJapan: Boolean = preferencesManager.o() == LangTheme.JAPAN

    private val dao = if (isJapan) japanDao else worldDao


    fun getFilteredSeries(hide: Boolean): Single<List<SeriesEntity>> {
        // Only this query is moved to the IO scheduler. The other methods run wherever the caller
        // subscribes.
        return dao.getAllFiltered(hide).subscribeOn(Schedulers.io())
    }

    fun getSeriesById(id: Int): Single<Int> {
        return dao.getCountByBloc(id)
    }

    fun getAllSeries(): Single<List<SeriesEntity>> {
        return dao.getAll()
    }
    fun getSeriesByCode(code: Int): Single<SeriesEntity> {
        return dao.getById(code)
    }
    fun getSeriesByIdOrCode(id: Int): Single<List<SeriesEntity>> {
        return dao.getByBloc(id)
    }
}
