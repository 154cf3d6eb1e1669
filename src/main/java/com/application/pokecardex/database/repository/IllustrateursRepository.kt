package com.application.pokecardex.database.repository

import com.application.pokecardex.database.dao.IllustrateursDao
import com.application.pokecardex.database.entity.IllustrateurEntity
import com.application.pokecardex.database.entity.IllustrateursEntity
import com.application.pokecardex.managers.PreferencesManager
import io.reactivex.Single

/**
 * Uses a single DAO; the preferences are accepted but not used, so there is no per-theme split.
 */
class IllustrateursRepository(
    private val illustrateursDao: IllustrateursDao,
    preferencesManager: PreferencesManager) {
    fun getAllIllustrateurs(): Single<List<IllustrateursEntity>> {
        return illustrateursDao.getAll()
    }

    /**
     * A card without illustrator (id 0, or one not in the table) gives an illustrator with id 0,
     * which the card screen hides.
     */
    fun getIllustrateur(id: Int): Single<IllustrateursEntity> {
        return illustrateursDao.getById(id).onErrorReturnItem(IllustrateurEntity(0, ""))
    }
}
