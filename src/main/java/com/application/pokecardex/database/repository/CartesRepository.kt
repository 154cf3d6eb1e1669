package com.application.pokecardex.database.repository

import com.application.pokecardex.base.LangTheme
import com.application.pokecardex.database.dao.CartesDao
import com.application.pokecardex.database.entity.CarteEntity
import com.application.pokecardex.managers.PreferencesManager
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Card reads and writes go to one DAO chosen once from the language theme; a preference change
 * needs a new instance.
 */
class CartesRepository(
    private val cartesDao: CartesDao,
    private val cartesJapDao: CartesDao,
    preferencesManager: PreferencesManager
) {
    // On détecte la préférence ICI.
    private val isJapan = preferencesManager.getLangTheme() == LangTheme.JAPAN

    // On sélectionne le bon Dao immédiatement.
    private val currentDao = if (isJapan) cartesJapDao else cartesDao

    // --- LECTURE (OBSERVABLE) ---
    fun observeCardsBySet(idSerie: Int): Observable<List<CarteEntity>> {
        return currentDao.observeBySerie(idSerie)
    }

    fun observeAllCards(): Observable<List<CarteEntity>> {
        return currentDao.observeAll()
    }

    /**
     * Despite the parameter name, the series id is passed to observeByBloc.
     */
    fun observeCardsByRarity(idSerie: Int, raretesFilter: List<String>): Observable<List<CarteEntity>> {
        return currentDao.observeByBloc(idSerie, raretesFilter)
    }

    // --- LECTURE (SINGLE) ---
    fun getAllCardsWithVersions(): Single<List<CarteEntity>?>? {
        // Runs on the io scheduler here; other reads in this class leave the scheduler to the
        // caller.
        return currentDao.getAllCardsWithVersions().subscribeOn(Schedulers.io())
    }

    /**
     * The id is looked up through findByTimestamp, not a plain id query.
     */
    fun getCardById(id: Long): Single<CarteEntity?>? {
        return currentDao.findByTimestamp(id)
    }

    /**
     * Passes a series id to findById, returning the cards once rather than as a stream.
     */
    fun getCardsBySetOnce(idSerie: Int): Single<List<CarteEntity?>?> {
        return currentDao.findById(idSerie)
    }

    fun getCardCount(idSerie: Int): Single<Int>{
        return currentDao.getCountByCollection(idSerie)
    }

    fun getCardsByCollection(idCollection: Int): Single<List<CarteEntity>> {
        return currentDao.findByCollection(idCollection)
    }

    fun getCardsByIds(cardIds: List<Int>): Single<List<CarteEntity>> {
        return currentDao.findByIds(cardIds)
    }

    fun getCardsWithFlag(isFirst: Boolean): Single<List<CarteEntity>> {
        return currentDao.findByFirstEdition(isFirst)
    }

    // --- QUERIES COMPLEXES (OBSERVABLES) ---

    fun observeCardsByNumber(number: String, total: String): Observable<List<CarteEntity>> {
        return currentDao.observeByNames(number, total)
    }

    fun observeCardsByFilterSet(idSerie: Int, raretesFilter: List<String>, conditionsFilter: List<Int>): Observable<List<CarteEntity>> {
        return currentDao.observeByFilters(idSerie, raretesFilter, conditionsFilter)
    }

    fun observeCardsByNameExact(name: String): Observable<List<CarteEntity>> {
        return currentDao.observeByName(name)
    }

    fun observeCardsByNameLike(name: String): Observable<List<CarteEntity>> {
        return currentDao.observeByNameLike(name)
    }

    fun observeCardsByQuery(idSerie: Int, raretesFilter: List<String>, conditionsFilter: List<Int>): Observable<List<CarteEntity>> {
        return currentDao.observeFilteredSorted(idSerie, raretesFilter, conditionsFilter)
    }

    fun observeCardsByFilterDesc(idSerie: Int, raretesFilter: List<String>, conditionsFilter: List<Int>): Observable<List<CarteEntity>> {
        return currentDao.observeByFiltersReversed(idSerie, raretesFilter, conditionsFilter)
    }

    /**
     * Delegates to observeByIds with the series id and rarity filter.
     */
    fun observeCardsByFilterDescSerie(idSerie: Int, raretesFilter: List<String>): Observable<List<CarteEntity>> {
        return currentDao.observeByIds(idSerie, raretesFilter)
    }

    fun observeCardsByFilterFlo(idSerie: Int, raretesFilter: List<String>, conditionsFilter: List<Int>): Observable<List<CarteEntity>> {
        return currentDao.observeByFiltersDesc(idSerie, raretesFilter, conditionsFilter)
    }

    fun observeCardsByFilters(idSerie: Int, raretesFilter: List<String>, conditionsFilter: List<Int>): Observable<List<CarteEntity>> {
        return currentDao.observeByFiltersSorted(idSerie, raretesFilter, conditionsFilter)
    }

    // --- ÉCRITURE ---
    fun updateCard(carte: CarteEntity): Completable {
        return currentDao.insert(carte)
    }
}
