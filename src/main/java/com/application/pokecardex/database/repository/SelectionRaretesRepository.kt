/*
 * Keeps the set of selected rarity ids, one entity per id, in either a world table or a Japanese
 * table. The table is chosen from the language theme when the repository is built. The range
 * inserts seed the tables: some write only the world DAO, and one fills both.
 */
package com.application.pokecardex.database.repository

import com.application.pokecardex.base.LangTheme
import com.application.pokecardex.database.dao.SelectionRareteDao
import com.application.pokecardex.database.entity.SelectionRareteEntity
import com.application.pokecardex.managers.PreferencesManager
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Holds two DAOs for selection rarities. Reads and single-row writes go through the DAO of the
 * current zone; the bulk inserts name the DAO they fill.
 */
class SelectionRaretesRepository(selectionRareteDao: SelectionRareteDao, selectionRareteJapDao: SelectionRareteDao, preferencesManager: PreferencesManager) {
    private val selectionRareteDao: SelectionRareteDao = selectionRareteDao
    private val japDao: SelectionRareteDao = selectionRareteJapDao
    /**
     * Read once at construction, so this instance keeps its zone even if the theme preference
     * changes later.
     */
    private val isJapan: Boolean = preferencesManager.getLangTheme() == LangTheme.JAPAN
    private val dao: SelectionRareteDao = if (isJapan) japDao else selectionRareteDao

    fun insertRaretes32To36(): Completable {
        // Builds five entities with ids 32, 33, 34, 35 and 36, and writes them to the world DAO in
        // either zone.
        val raretes = (32..36).map { SelectionRareteEntity(it) }
        return  selectionRareteDao.insertAll(raretes)
    }

    fun insertRaretes37To40(): Completable {
        // Four ids, 37 to 40, also written only to the world table.
        val raretes = (37..40).map { SelectionRareteEntity(it) }
        return  selectionRareteDao.insertAll(raretes)
    }

    fun insertRarete(idBordure: Int): Completable {
        return dao.insert(SelectionRareteEntity(idRarete = idBordure))
    }
    /**
     * The ids of the rarities counted.
     */
    fun getRaretes(): Single<List<Int>> {
        return dao.getAll().map { raretes -> raretes.map { it.idRarete } }
    }

    fun deleteRarete(idBordure: Int): Completable {
        return dao.deleteById(idBordure)
    }

    fun insertAllRaretes(): Completable {
        // The world table gets ids 1 to 36 and the Japanese table 1 to 50. andThen starts the
        // Japanese insert only after the world insert completes, so a world failure skips it.
        return selectionRareteDao.insertAll((1..36).map { SelectionRareteEntity(it) } ).andThen( japDao.insertAll((1..50).map { SelectionRareteEntity(it) } ) )
    }
}
