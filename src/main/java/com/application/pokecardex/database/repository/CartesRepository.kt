/*
 * Exposes card queries for the current zone. Each call is forwarded unchanged to the Japanese or
 * the world card DAO, chosen once from the language theme when the repository is built. Observable
 * methods return streams that the DAO may emit again, and Single methods return one result. The
 * one write goes through the same DAO. Only getAllCardsWithVersions sets a scheduler itself; every
 * other call leaves threading to the subscriber.
 */
package com.application.pokecardex.database.repository

import com.application.pokecardex.base.LangTheme
import com.application.pokecardex.database.dao.CardWithVersion
import com.application.pokecardex.database.dao.CardWithVersionSmall
import com.application.pokecardex.database.dao.CartesDao
import com.application.pokecardex.database.dao.CarteExtended
import com.application.pokecardex.database.entity.CarteEntity
import com.application.pokecardex.managers.PreferencesManager
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Both constructor DAOs have the type CartesDao, so either can serve every method. The theme is
 * read only once, in the initializers, so a theme change reaches only repositories created after
 * it.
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
        return currentDao.observeAllCartes()
    }

    /**
     * The cards of the serie with one of the rarities.
     */
    fun observeCardsByRarity(idSerie: Int, raretesFilter: List<Int>): Observable<List<CarteExtended>> {
        // Uses the same DAO query as getCartes, so both methods return the same rows for the same
        // arguments.
        return currentDao.observeCartes(idSerie, raretesFilter)
    }

    // --- LECTURE (SINGLE) ---
    fun getAllCardsWithVersions(): Single<List<CardWithVersionSmall>> {
        // subscribeOn moves the subscription, and so the query, onto the IO scheduler whatever
        // thread subscribes.
        return currentDao.getCardsWithVersions().subscribeOn(Schedulers.io())
    }

    /**
     * Every version of the cards of the serie id, for its statistics.
     */
    fun getCardById(id: Long): Single<List<CardWithVersionSmall>> {
        return currentDao.getCardsWithVersionsBySerie(id)
    }

    /**
     * One card, once rather than as a stream.
     */
    fun getCardsBySetOnce(idCard: Int): Single<CarteExtended> {
        // Calls the same DAO method as getCarteExtended, so the two return the same result for the
        // same idCard.
        return currentDao.getCarteExtended(idCard)
    }

    fun getCarteExtended(idCard: Int): Single<CarteExtended> {
        return currentDao.getCarteExtended(idCard)
    }

    fun getAllCartesBySerie(idSerie: Int): Observable<List<CarteExtended>> {
        return currentDao.observeCartesBySerie(idSerie)
    }

    /**
     * Every graded card.
     */
    fun getAllCartes(): Observable<List<CarteExtended>> {
        return currentDao.observeAllGraded()
    }

    // --- CARTES D'UNE SÉRIE SELON LE FILTRE D'AFFICHAGE ---
    fun getCartes(idSerie: Int, raretes: List<Int>): Observable<List<CarteExtended>> {
        // This is the plain case of the display filter: rarity only, with no conditions list,
        // unlike the missing and collection variants below.
        return currentDao.observeCartes(idSerie, raretes)
    }

    fun getGradedCartes(idSerie: Int, raretes: List<Int>): Observable<List<CarteExtended>> {
        // Takes the same filter arguments as getCartes; the graded restriction lives in the DAO
        // query.
        return currentDao.observeGradedCartes(idSerie, raretes)
    }

    fun getMissingNormaleCartes(idSerie: Int, raretes: List<Int>, conditions: List<Int>): Observable<List<CarteExtended>> {
        // Each missing variant takes a conditions list on top of the rarities and passes it
        // through unchanged, so what an empty list means is decided by the query.
        return currentDao.observeMissingNormale(idSerie, raretes, conditions)
    }

    fun getMissingReverseCartes(idSerie: Int, raretes: List<Int>, conditions: List<Int>): Observable<List<CarteExtended>> {
        return currentDao.observeMissingReverse(idSerie, raretes, conditions)
    }

    fun getMissingNormaleOrReverseCartes(idSerie: Int, raretes: List<Int>, conditions: List<Int>): Observable<List<CarteExtended>> {
        return currentDao.observeMissingNormaleOrReverse(idSerie, raretes, conditions)
    }

    fun getAllMissingCartes(idSerie: Int, raretes: List<Int>, conditions: List<Int>): Observable<List<CarteExtended>> {
        return currentDao.observeAllMissing(idSerie, raretes, conditions)
    }

    fun getCollectionCartes(idSerie: Int, raretes: List<Int>, conditions: List<Int>): Observable<List<CarteExtended>> {
        // The collection view takes the same three arguments as the missing variants, so a caller
        // can switch views without rebuilding its filter.
        return currentDao.observeCollection(idSerie, raretes, conditions)
    }

    fun getCardCount(idSerie: Int): Single<Int>{
        // idSerie is handed to the DAO's count-by-collection query as its key.
        return currentDao.getCountByCollection(idSerie)
    }

    fun getCardsByCollection(idCollection: Int): Single<List<CarteEntity>> {
        return currentDao.findByCollection(idCollection)
    }

    /**
     * The cards with their versions.
     */
    fun getCardsByIds(cardIds: List<Int>): Single<List<CardWithVersion>> {
        return currentDao.findByIds(cardIds)
    }

    /**
     * The card names, French ones when isFirst is true, else English ones.
     */
    fun getCardsWithFlag(isFirst: Boolean): Single<List<String>> {
        return currentDao.getNames(isFirst)
    }

    // --- QUERIES COMPLEXES (OBSERVABLES) ---

    /**
     * The cards numbered number in a serie of total cards, e.g. "4" and "102".
     */
    fun observeCardsByNumber(number: String, total: String): Observable<List<CarteExtended>> {
        return currentDao.observeByNumberAndTotal(number, total)
    }

    /**
     * The cards whose illustrator matches the pattern.
     */
    fun observeCardsByName(search: String): Observable<List<CarteExtended>> {
        // The search string goes unchanged to the illustrator query, so the caller builds any
        // pattern it needs.
        return currentDao.observeByIllustrator(search)
    }

    fun observeCardsByFilterSet(idSerie: Int, raretesFilter: List<String>, conditionsFilter: List<Int>): Observable<List<CarteEntity>> {
        // This and the filter methods below take rarities as strings, while observeCardsByRarity
        // and getCartes take them as ints. Each form must match what its DAO query expects.
        return currentDao.observeByFilters(idSerie, raretesFilter, conditionsFilter)
    }

    /**
     * The cards whose name (French without accents or English) or number matches the pattern.
     */
    fun observeCardsByNameExact(name: String): Observable<List<CarteExtended>> {
        // Accents are not stripped here; name is forwarded as given and the comparison happens in
        // the query.
        return currentDao.observeByNameLike(name)
    }

    fun observeCardsByNameLike(name: String): Observable<List<CarteEntity>> {
        return currentDao.observeByNames(name)
    }

    fun observeCardsByQuery(idSerie: Int, raretesFilter: List<String>, conditionsFilter: List<Int>): Observable<List<CarteEntity>> {
        // These four methods share one signature and differ only in the DAO query they call, which
        // decides the order of the rows.
        return currentDao.observeFilteredSorted(idSerie, raretesFilter, conditionsFilter)
    }

    fun observeCardsByFilterDesc(idSerie: Int, raretesFilter: List<String>, conditionsFilter: List<Int>): Observable<List<CarteEntity>> {
        return currentDao.observeByFiltersFirstSorted(idSerie, raretesFilter, conditionsFilter)
    }

    /**
     * Delegates to observeByIds with the series id and card ids.
     */
    fun observeCardsByFilterDescSerie(idSerie: Int, raretesFilter: List<Int>): Observable<List<CarteEntity>> {
        // raretesFilter is the second argument handed to observeByIds.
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
        // The write goes through the DAO's insert rather than an update call, so how an existing
        // card row is treated depends on that insert.
        return currentDao.insert(carte)
    }
}
