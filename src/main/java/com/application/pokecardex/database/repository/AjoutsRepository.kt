package com.application.pokecardex.database.repository

import com.application.pokecardex.base.LangTheme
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
        return currentDao.findOne(cardId, listeId, condition, langue)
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

    fun getValidAjouts() : Single<List<AjoutEntity>> {
       // Subscription is moved to the io scheduler here, unlike the other reads, which leave
       // threading to the caller.
       return currentDao.getAjoutsValid().subscribeOn(Schedulers.io())
    }

    // --- LECTURE (OBSERVABLE by Listes) ---
    fun observeByListId(listeId: Int): Observable<List<AjoutEntity>> {
        return currentDao.observeByVersion(listeId)
    }

    /**
     * The id is passed to a DAO method named for card ids, and emissions may carry null.
     */
    fun observeById(id: Long): Observable<AjoutEntity?> {
        return currentDao.observeByCardId(id)
    }

    // --- LECTURE (COMPTEUR COMPLEXE) ---
    fun countByCardsAndVersions(
        cardIds: List<Long>,
        idVersions: List<Int>
    ): Single<Int> {
        return currentDao.getFilteredByLists(cardIds, idVersions)
    }

    // --- ÉCRITURE ---
    // On insère l'entité complète
    fun insertAjout(ajout: AjoutEntity): Completable {
        return currentDao.insert(ajout)
    }

    fun deleteBySeries(series: List<Int>): Completable {
        return currentDao.updateAll(series)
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
