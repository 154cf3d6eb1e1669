/*
 * Returns every notation row from the Japanese or the world DAO, chosen once from the language
 * theme when the repository is built. A later theme change takes effect only in a new instance.
 */
package com.application.pokecardex.database.repository

import com.application.pokecardex.base.LangTheme
import com.application.pokecardex.database.dao.NotationDao
import com.application.pokecardex.database.entity.NotationEntity
import com.application.pokecardex.managers.PreferencesManager
import io.reactivex.Single

class NotationsRepository(
    private val notationDao: NotationDao,
    private val notationJapDao: NotationDao,
    preferencesManager: PreferencesManager
) {
    private val isJapan = preferencesManager.getLangTheme() == LangTheme.JAPAN
    private val currentDao = if (isJapan) notationJapDao else notationDao

    // On récupère directement les entités NotationEntity
    fun getAllNotations(): Single<List<NotationEntity>> {
        return currentDao.getAll()
    }
}
