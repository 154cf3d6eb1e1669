/*
 * Gives read-only access to blocs. Each call goes to the Japanese or the world DAO, chosen once at
 * construction from the language theme. Every method returns a Single, so callers get one result
 * and choose their own scheduler.
 */
package com.application.pokecardex.database.repository

import com.application.pokecardex.base.LangTheme
import com.application.pokecardex.database.dao.BlocEntityWithCountSeries
import com.application.pokecardex.database.dao.BlocsDao
import com.application.pokecardex.database.entity.BlocsEntity
import com.application.pokecardex.managers.PreferencesManager
import io.reactivex.Single

class BlocsRepository(
    private val blocsDao: BlocsDao,
    private val blocsJapDao: BlocsDao,
    preferencesManager: PreferencesManager
) {
    private val isJapan = preferencesManager.getLangTheme() == LangTheme.JAPAN

    // On choisit le Dao une bonne fois pour toute
    private val currentDao = if (isJapan) blocsJapDao else blocsDao

    fun getAllBlocs(): Single<List<BlocsEntity>> {
        return currentDao.getAll()
    }

    /**
     * Delegates to getAllWithCount: the blocs having series, with their number of series.
     */
    fun getLatestBlocs(): Single<List<BlocEntityWithCountSeries>> {
        return currentDao.getAllWithCount()
    }

    /**
     * What the Single does when no bloc has this id is decided by the DAO query, not here.
     */
    fun getBlocById(id: Int): Single<BlocsEntity> {
        return currentDao.getById(id)
    }

    /**
     * Unlike getAllBlocs, this reads through the DAO's sorted query.
     */
    fun getValidBlocs(): Single<List<BlocsEntity>> {
        return currentDao.getAllSorted()
    }
}
