package com.application.pokecardex.database.repository

import com.application.pokecardex.base.LangTheme
import com.application.pokecardex.database.dao.AjoutSmall
import com.application.pokecardex.database.dao.AjoutWithVersionData
import com.application.pokecardex.database.dao.AjoutsDao
import com.application.pokecardex.database.entity.AjoutEntity
import com.application.pokecardex.managers.PreferencesManager
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Additions repository; the theme read at construction fixes currentDao for the instance's
 * lifetime.
 */
class AjoutsRepository(
    private val ajoutsDao: AjoutsDao,
    private val ajoutsJapDao: AjoutsDao,
    preferencesManager: PreferencesManager
) {
    private val isJapan = preferencesManager.getLangTheme() == LangTheme.JAPAN
    private val currentDao = if (isJapan) ajoutsJapDao else ajoutsDao

    // --- LECTURE (MAYBE) ---
    fun findByKey(cardId: Int, listeId: Int, condition: Int, langue: Int): Maybe<AjoutEntity> {
        return currentDao.findOne(cardId, listeId, langue, condition)
    }

    // --- LECTURE (ALL) ---
    fun getAllForTheme(theme: LangTheme? = null): Single<List<AjoutEntity>> {
        // Null uses the DAO fixed at construction; JAPAN or WORLD target that database explicitly.
        return when(theme) {
            LangTheme.JAPAN -> ajoutsJapDao.getAll()
            LangTheme.WORLD -> ajoutsDao.getAll()
            null -> currentDao.getAll()
        }
    }

    private fun daoFor(theme: LangTheme?): AjoutsDao = when (theme) {
        LangTheme.JAPAN -> ajoutsJapDao
        LangTheme.WORLD -> ajoutsDao
        null -> currentDao
    }

    /**
     * Copies changed here and not sent yet, of the zone theme (null: the current zone).
     */
    fun getAjouts(theme: LangTheme? = null): Single<List<AjoutEntity>> {
        return daoFor(theme).getPending()
    }

    /**
     * Each owned version of each card once.
     */
    fun getValidAjouts() : Single<List<AjoutSmall>> {
       // Subscription is moved to the io scheduler here, unlike the other reads, which leave
       // threading to the caller.
       return currentDao.getAjoutsValid().subscribeOn(Schedulers.io())
    }

    // --- LECTURE (OBSERVABLE by Listes) ---
    fun observeByListId(listeId: Int): Observable<List<AjoutEntity>> {
        return currentDao.observeByVersion(listeId)
    }

    /**
     * Each owned version of each card of the serie id, again on every change of the table.
     */
    fun observeById(id: Long): Observable<List<AjoutSmall>> {
        return currentDao.observeValidBySerie(id)
    }

    /**
     * The copies of a card still owned, with their version.
     */
    fun getAjoutsByIdCard(idCard: Int): Observable<List<AjoutWithVersionData>> {
        return currentDao.observeOwnedByCardId(idCard)
    }

    // --- LECTURE (COMPTEUR COMPLEXE) ---
    fun countByCardsAndVersions(
        cardIds: List<Long>,
        idVersions: List<Int>
    ): Single<Int> {
        return currentDao.countByCardsAndVersions(cardIds, idVersions)
    }

    // --- ÉCRITURE ---
    // On insère l'entité complète
    fun insertAjout(ajout: AjoutEntity): Completable {
        return currentDao.insert(ajout)
    }

    fun updateAjout(ajout: AjoutEntity): Completable {
        return currentDao.update(ajout)
    }

    /**
     * The copies of these cards in these versions become removals to send.
     */
    fun removeByCardsAndVersions(cardIds: List<Int>, versions: List<Int>): Completable {
        return currentDao.removeByCardsAndVersions(cardIds, versions)
    }

    fun deleteBySeries(series: List<Int>): Completable {
        return currentDao.deleteBySeries(series)
    }

    fun deleteByListId(listeId: Int): Completable {
        return currentDao.deleteById(listeId)
    }

    /**
     * Theme routing follows getAllForTheme; this one calls deleteOrphans on the chosen DAO.
     */
    fun clearForTheme(theme: LangTheme? = null): Completable {
        return when(theme) {
            LangTheme.JAPAN -> ajoutsJapDao.deleteOrphans()
            LangTheme.WORLD -> ajoutsDao.deleteOrphans()
            null -> currentDao.deleteOrphans()
        }
    }

    /**
     * After the copies of the zone theme (null: the current zone) were uploaded: removals
     * (quantity 0) are dropped and the rest counts as sent.
     */
    fun clearAll(theme: LangTheme? = null): Completable {
        val dao = daoFor(theme)
        return dao.deleteUnused().andThen(dao.markAllSynchronized())
    }

    /**
     * Same as clearAll when the current zone is Japan; the Japan copies are only uploaded from the
     * Japan zone, so there is nothing to clear otherwise.
     */
    fun clearAllJapan(): Completable {
        return if (isJapan) clearAll() else Completable.complete()
    }

    /**
     * Calls deleteUnused rather than deleting every row; null again means the DAO fixed at
     * construction.
     */
    fun deleteAllForTheme(theme: LangTheme? = null): Completable {
        return when(theme) {
            LangTheme.JAPAN -> ajoutsJapDao.deleteUnused()
            LangTheme.WORLD -> ajoutsDao.deleteUnused()
            null -> currentDao.deleteUnused()
        }
    }
}
