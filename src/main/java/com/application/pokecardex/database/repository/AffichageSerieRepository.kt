/*
 * Forwards series display inserts to one of two DAOs of the same type, picked once from the
 * language theme when the repository is built. A later change of theme does not affect an existing
 * instance.
 */
package com.application.pokecardex.database.repository

import com.application.pokecardex.base.LangTheme
import com.application.pokecardex.database.dao.AffichageSerieDao
import com.application.pokecardex.database.entity.AffichageSerieEntity
import com.application.pokecardex.managers.PreferencesManager
import io.reactivex.Completable

class AffichageSerieRepository(
    private val affichageSerieDao: AffichageSerieDao,
    private val affichageSerieJapDao: AffichageSerieDao,
    preferencesManager: PreferencesManager
) {
    // On récupère la préférence immédiatement
    private val isJapan = preferencesManager.getLangTheme() == LangTheme.JAPAN

    // On choisit le bon Dao
    private val currentDao = if (isJapan) affichageSerieJapDao else affichageSerieDao

    fun insert(data: AffichageSerieEntity): Completable {
        return currentDao.insert(data)
    }
}
