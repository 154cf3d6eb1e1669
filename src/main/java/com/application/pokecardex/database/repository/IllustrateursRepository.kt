package com.application.pokecardex.database.repository

import com.application.pokecardex.database.dao.IllustrateursDao
import com.application.pokecardex.database.entity.IllustrateursEntity
import com.application.pokecardex.managers.PreferencesManager
import io.reactivex.Single

/**
 * Uses a single DAO; the preferences are accepted but not used, so there is no per-theme split.
 */
class IllustrateursRepository(
    private val illustrateursDao: IllustrateursDao,
    preferencesManager: PreferencesManager) {
    fun getAllIllustrateurs(): Single<List<IllustrateursEntity?>?> {
        return illustrateursDao.all
    }

    fun getIllustrateurById(id: Int): Single<IllustrateursEntity?>? {
        return illustrateursDao.getById(id)
    }
}
