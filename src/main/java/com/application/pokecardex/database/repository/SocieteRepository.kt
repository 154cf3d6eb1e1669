/*
 * Lists the companies of the current zone. The world or Japanese DAO is picked once from the
 * language theme.
 */
package com.application.pokecardex.database.repository

import com.application.pokecardex.base.LangTheme
import com.application.pokecardex.database.dao.SocieteDao
import com.application.pokecardex.database.entity.SocieteEntity
import com.application.pokecardex.managers.PreferencesManager
import io.reactivex.Single

class SocieteRepository(societeDao: SocieteDao, societeJapanDao: SocieteDao, preferencesManager: PreferencesManager) {
    private val worldDao = societeDao
    private val japanDao = societeJapanDao
    private val isJapan: Boolean = preferencesManager.getLangTheme() == LangTheme.JAPAN

    /**
     * Fixed for the life of the instance, so getAllSocietes always reads this one table.
     */
    private val dao = if (isJapan) japanDao else worldDao


    fun getAllSocietes(): Single<List<SocieteEntity>> {
        return dao.getAll()
    }
}
