/*
 * Queries cards from two sources: the carte table, for storage, search and collection-filtered
 * lists, and the view all_data_with_total_no_accents, read as CarteExtended, for series screens.
 * The missing and collection queries judge ownership from ajout rows with nombre above 0 and an
 * idCollection among the given conditions, so their Observables re-emit as AjoutsDao changes
 * quantities. List parameters expand into IN (...), and an empty list matches no row rather than
 * turning the filter off.
 */
package com.application.pokecardex.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.application.pokecardex.database.entity.CarteEntity
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

@Dao
interface CartesDao {
    // --- Insertion / Remplacement ---
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(carte: CarteEntity): Completable

    /**
     * Blocking on the calling thread; REPLACE overwrites cards with the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(cartes: List<CarteEntity>)

    // --- Suppression ---
    @Query("DELETE FROM carte WHERE id = :id")
    fun deleteById(id: Int)

    /**
     * Clears carte only; ajout rows that point to these cards stay.
     */
    @Query("DELETE FROM carte")
    fun deleteAll()

    @Query("DELETE FROM carte WHERE idCollection = :idCollection")
    fun resetByCollection(idCollection: Int)

    // --- Requêtes simples (Single) ---
    @Query("SELECT * FROM carte")
    fun getAll(): Single<List<CarteEntity>>

    /**
     * The Single fails with EmptyResultSetException when the id is unknown.
     */
    @Query("SELECT * FROM carte WHERE id = :cardId LIMIT 1")
    fun findById(cardId: Int): Single<CarteEntity>

    /**
     * An empty id list returns an empty list. Each card comes with its versions_of_card rows.
     */
    @Transaction
    @Query("SELECT * FROM carte WHERE id IN (:cardIds)")
    fun findByIds(cardIds: List<Int>): Single<List<CardWithVersion>>

    @Query("SELECT * FROM carte WHERE idCollection = :idCollection")
    fun findByCollection(idCollection: Int): Single<List<CarteEntity>>

    /**
     * Card names for the search suggestions, French or English.
     */
    @Query("SELECT DISTINCT CASE WHEN :french THEN nomFR ELSE nomUS END FROM carte")
    fun getNames(french: Boolean): Single<List<String>>

    /**
     * Every version of every card whose rarity is counted (rarete_selection), for the statistics.
     */
    @Query(
        "SELECT c.id AS idCarte, vc.idVersion AS idVersion, c.idSerie AS idSerie, c.rarete AS idRarete " +
                "FROM carte c " +
                "INNER JOIN rarete_selection r ON r.id = c.rarete " +
                "INNER JOIN versions_of_card vc ON vc.idCard = c.id"
    )
    /**
     * Inner joins drop cards whose rarity has no rarete_selection row or that have no versions;
     * there is one row per card and version, so a card with versions 1 and 2 yields two rows.
     */
    fun getCardsWithVersions(): Single<List<CardWithVersionSmall>>

    /**
     * Same rows as getCardsWithVersions, limited to one serie through carte.idSerie.
     */
    @Query(
        "SELECT c.id AS idCarte, vc.idVersion AS idVersion, c.idSerie AS idSerie, c.rarete AS idRarete " +
                "FROM carte c " +
                "INNER JOIN rarete_selection r ON r.id = c.rarete " +
                "INNER JOIN versions_of_card vc ON vc.idCard = c.id " +
                "WHERE c.idSerie = :idSerie"
    )
    fun getCardsWithVersionsBySerie(idSerie: Long): Single<List<CardWithVersionSmall>>

    @Query("SELECT COUNT(*) FROM carte WHERE idSerie = :idSerie")
    fun countBySerie(idSerie: Int): Single<Int>

    /**
     * A card is returned when any of its four timestamps is strictly later than timeStamp.
     */
    @Query("SELECT * FROM carte WHERE openFR_timeStamp > :timeStamp OR openUS_timeStamp > :timeStamp OR simpleFR_timeStamp > :timeStamp OR simpleUS_timeStamp > :timeStamp")
    fun findByTimestamp(timeStamp: Long): Single<List<CarteEntity>>

    /**
     * The one flag is compared with both isFirstEdition and isSpecial, so a card matches when
     * either column equals it.
     */
    @Query("SELECT * FROM carte WHERE isFirstEdition = :isFirstEdition OR isSpecial = :isFirstEdition")
    fun findByFirstEdition(isFirstEdition: Boolean): Single<List<CarteEntity>>

    /**
     * Blocking; nothing here sets isPossedee back to 0.
     */
    @Query("UPDATE carte SET isPossedee = 1 WHERE id = :id")
    fun markOwned(id: Int)

    // --- Observables ---
    @Query("""
    SELECT * FROM carte 
    WHERE nomFR LIKE :nomRecherche OR nomUS LIKE :nomRecherche OR numero = :nomRecherche
""")
    /**
     * nomRecherche is a LIKE pattern for both names, so the caller supplies any % wildcards, but
     * numero must equal it exactly: "%4%" finds names containing 4 and only a numero that is
     * literally "%4%".
     */
    fun observeByNames(nomRecherche: String): Observable<List<CarteEntity>>

    /**
     * classBy names the column to sort by, one of those the CASE lists; it stays a bound value.
     */
    @Query("""SELECT * FROM carte
        ORDER BY CASE :classBy WHEN 'id' THEN id WHEN 'nomFR' THEN nomFR WHEN 'nomUS' THEN nomUS WHEN 'numero' THEN numero
        WHEN 'rarete' THEN rarete WHEN 'sort' THEN sort WHEN 'ordreAffichage' THEN ordreAffichage END ASC""")
    /**
     * With a classBy outside the CASE list, every row sorts on NULL and the order is unspecified.
     */
    fun observeAll(classBy: String): Observable<List<CarteEntity>>

    @Query("SELECT * FROM carte")
    fun observeAllCartes(): Observable<List<CarteEntity>>

    /**
     * Filters on idSerieCarte, not on idSerie.
     */
    @Query("SELECT * FROM carte WHERE idSerieCarte = :idSerie")
    fun observeBySerie(idSerie: Int): Observable<List<CarteEntity>>

    @Query("""SELECT * FROM carte WHERE nomFR LIKE :name
        ORDER BY CASE :classBy WHEN 'id' THEN id WHEN 'nomFR' THEN nomFR WHEN 'nomUS' THEN nomUS WHEN 'numero' THEN numero
        WHEN 'rarete' THEN rarete WHEN 'sort' THEN sort WHEN 'ordreAffichage' THEN ordreAffichage END ASC""")
    /**
     * name is a LIKE pattern on nomFR only; ordering follows observeAll.
     */
    fun observeByNomFR(name: String, classBy: String): Observable<List<CarteEntity>>

    /**
     * The LEFT JOIN on carte_collection keeps cards with no row for idCollection; only the serie
     * and bloc inner joins can drop a listed id.
     */
    @Query("""
    SELECT * FROM carte c
    JOIN serie s ON c.idSerie = s.id
    JOIN bloc b ON s.idBloc = b.id
    LEFT JOIN carte_collection cc ON c.id = cc.id_carte AND cc.idCollection = :idCollection
    WHERE c.id IN (:cardIds)
""")
    fun observeByIds(idCollection: Int, cardIds: List<Int>): Observable<List<CarteEntity>>

    // --- Observables avec filtrage collection ---
    @Query("""
    SELECT * FROM carte c
    JOIN serie s ON c.idSerie = s.id
    JOIN bloc b ON s.idBloc = b.id
    LEFT JOIN carte_collection cc ON c.id = cc.id_carte AND cc.idCollection = :idCollection
    WHERE (:idCollection = 0 OR cc.idCollection = :idCollection)
    AND b.nomFR IN (:seriesFilter)
    AND c.rarete IN (:rarityFilter)
    ORDER BY c.sort ASC
""")
    /**
     * idCollection 0 turns off the collection test and lists every card of the chosen blocs and
     * rarities; any other value keeps cards with a carte_collection row for it. seriesFilter holds
     * bloc French names, not series.
     */
    fun observeByFilters(idCollection: Int, seriesFilter: List<String>, rarityFilter: List<Int>): Observable<List<CarteEntity>>

    /**
     * Same filter as observeByFilters, sorted by sort descending.
     */
    @Query("""
    SELECT * FROM carte c
    JOIN serie s ON c.idSerie = s.id
    JOIN bloc b ON s.idBloc = b.id
    LEFT JOIN carte_collection cc ON c.id = cc.id_carte AND cc.idCollection = :idCollection
    WHERE (:idCollection = 0 OR cc.idCollection = :idCollection)
    AND b.nomFR IN (:seriesFilter)
    AND c.rarete IN (:rarityFilter)
    ORDER BY c.sort DESC
""")
    fun observeByFiltersDesc(idCollection: Int, seriesFilter: List<String>, rarityFilter: List<Int>): Observable<List<CarteEntity>>

    /**
     * The inner join requires a carte_collection row, and at least one of r1 to r6 must be a
     * non-empty string; a NULL column gives NULL for != '' and does not count.
     */
    @Query("""
    SELECT * FROM carte c
    JOIN serie s ON c.idSerie = s.id
    JOIN bloc b ON s.idBloc = b.id
    JOIN carte_collection cc ON c.id = cc.id_carte AND cc.idCollection = :idCollection
    WHERE b.nomFR IN (:seriesFilter) 
    AND c.rarete IN (:rarityFilter) 
    AND (cc.r1 != '' OR cc.r2 != '' OR cc.r3 != '' OR cc.r4 != '' OR cc.r5 != '' OR cc.r6 != '')
    ORDER BY c.sort ASC
""")
    fun observeFilteredSorted(idCollection: Int, seriesFilter: List<String>, rarityFilter: List<Int>): Observable<List<CarteEntity>>

    /**
     * Same filter as observeFilteredSorted, sorted by sort descending.
     */
    @Query("""
    SELECT * FROM carte c
    JOIN serie s ON c.idSerie = s.id
    JOIN bloc b ON s.idBloc = b.id
    JOIN carte_collection cc ON c.id = cc.id_carte AND cc.idCollection = :idCollection
    WHERE b.nomFR IN (:seriesFilter) 
    AND c.rarete IN (:rarityFilter) 
    AND (cc.r1 != '' OR cc.r2 != '' OR cc.r3 != '' OR cc.r4 != '' OR cc.r5 != '' OR cc.r6 != '')
    ORDER BY c.sort DESC
""")
    fun observeByFiltersSorted(idCollection: Int, seriesFilter: List<String>, rarityFilter: List<Int>): Observable<List<CarteEntity>>

    /**
     * Same query and order as observeFilteredSorted.
     */
    @Query("""
    SELECT * FROM carte c
    JOIN serie s ON c.idSerie = s.id
    JOIN bloc b ON s.idBloc = b.id
    JOIN carte_collection cc ON c.id = cc.id_carte AND cc.idCollection = :idCollection
    WHERE b.nomFR IN (:seriesFilter) 
    AND c.rarete IN (:rarityFilter) 
    AND (cc.r1 != '' OR cc.r2 != '' OR cc.r3 != '' OR cc.r4 != '' OR cc.r5 != '' OR cc.r6 != '')
    ORDER BY c.sort ASC
""")
    fun observeByFiltersFirstSorted(idCollection: Int, seriesFilter: List<String>, rarityFilter: List<Int>): Observable<List<CarteEntity>>

    /**
     * Matches the serie on idSerieCarte; an empty rarityFilter yields no card.
     */
    @Query("""
    SELECT * FROM carte c
    WHERE c.rarete IN (:rarityFilter)
    AND c.idSerieCarte = :idSerie
    ORDER BY c.sort ASC
""")
    fun observeBySerieSorted(idSerie: Int, rarityFilter: List<Int>): Observable<List<CarteEntity>>

    @Query("""
    SELECT COUNT(*) FROM carte
    WHERE idCollection = :idCollection
""")
    fun getCountByCollection(idCollection: Int): Single<Int>

    // --- Cartes étendues (vue all_data_with_total_no_accents) ---
    @Query("SELECT * FROM all_data_with_total_no_accents WHERE id = :cardId")
    fun getCarteExtended(cardId: Int): Single<CarteExtended>

    /**
     * Uses the view's idSerie, ordered by sortIndex, with no rarity filter.
     */
    @Query("SELECT * FROM all_data_with_total_no_accents WHERE idSerie = :idSerie ORDER BY sortIndex")
    fun observeCartesBySerie(idSerie: Int): Observable<List<CarteExtended>>

    @Query("SELECT * FROM all_data_with_total_no_accents WHERE idSerie = :idSerie AND rarete IN (:raretes) ORDER BY sortIndex")
    fun observeCartes(idSerie: Int, raretes: List<Int>): Observable<List<CarteExtended>>

    /**
     * isExclusive is tested as a boolean, so any nonzero value keeps the card.
     */
    @Query("""
    SELECT * FROM all_data_with_total_no_accents
    WHERE idSerie = :idSerie AND rarete IN (:raretes) AND isExclusive
    ORDER BY sortIndex
""")
    fun observeGradedCartes(idSerie: Int, raretes: List<Int>): Observable<List<CarteExtended>>

    /**
     * Cards with no normal copy (version 1) in one of the conditions.
     */
    @Query("""
    SELECT * FROM all_data_with_total_no_accents d
    WHERE d.idSerie = :idSerie AND d.rarete IN (:raretes)
    AND NOT EXISTS (SELECT 1 FROM ajout a WHERE a.idCarte = d.id AND a.idVersion = 1
                    AND a.idCollection IN (:conditions) AND a.nombre > 0)
    ORDER BY d.sortIndex
""")
    /**
     * Example: a card owned only as version 2 in a listed condition still appears; an empty
     * conditions list makes the NOT EXISTS true for every card, so the whole serie is listed.
     */
    fun observeMissingNormale(idSerie: Int, raretes: List<Int>, conditions: List<Int>): Observable<List<CarteExtended>>

    /**
     * Cards printed in reverse or first edition (versions 2, 6) with no such copy in one of the
     * conditions.
     */
    @Query("""
    SELECT * FROM all_data_with_total_no_accents d
    WHERE d.idSerie = :idSerie AND d.rarete IN (:raretes)
    AND NOT EXISTS (SELECT 1 FROM ajout a WHERE a.idCarte = d.id AND a.idVersion IN (2, 6)
                    AND a.idCollection IN (:conditions) AND a.nombre > 0)
    AND EXISTS (SELECT 1 FROM versions_of_card vc WHERE vc.idCard = d.id AND vc.idVersion IN (2, 6))
    ORDER BY d.sortIndex
""")
    /**
     * The EXISTS on versions_of_card excludes cards never printed in version 2 or 6, so they are
     * not reported as missing.
     */
    fun observeMissingReverse(idSerie: Int, raretes: List<Int>, conditions: List<Int>): Observable<List<CarteExtended>>

    /**
     * Union of observeMissingNormale and observeMissingReverse. Example: a card owned as version 1
     * and offered in version 6 with no such copy is listed; owned as version 1 with no version 2
     * or 6 offered, it is not.
     */
    @Query("""
    SELECT * FROM all_data_with_total_no_accents d
    WHERE d.idSerie = :idSerie AND d.rarete IN (:raretes)
    AND (
        NOT EXISTS (SELECT 1 FROM ajout a WHERE a.idCarte = d.id AND a.idVersion = 1
                    AND a.idCollection IN (:conditions) AND a.nombre > 0)
        OR (
            NOT EXISTS (SELECT 1 FROM ajout a WHERE a.idCarte = d.id AND a.idVersion IN (2, 6)
                        AND a.idCollection IN (:conditions) AND a.nombre > 0)
            AND EXISTS (SELECT 1 FROM versions_of_card vc WHERE vc.idCard = d.id AND vc.idVersion IN (2, 6))
        )
    )
    ORDER BY d.sortIndex
""")
    fun observeMissingNormaleOrReverse(idSerie: Int, raretes: List<Int>, conditions: List<Int>): Observable<List<CarteExtended>>

    /**
     * Cards with no normal, reverse or first edition copy in one of the conditions.
     */
    @Query("""
    SELECT * FROM all_data_with_total_no_accents d
    WHERE d.idSerie = :idSerie AND d.rarete IN (:raretes)
    AND NOT EXISTS (SELECT 1 FROM ajout a WHERE a.idCarte = d.id AND a.idVersion IN (1, 2, 6)
                    AND a.idCollection IN (:conditions) AND a.nombre > 0)
    ORDER BY d.sortIndex
""")
    /**
     * A copy of any of versions 1, 2 or 6 excludes the card, and unlike observeMissingReverse no
     * versions_of_card check is made.
     */
    fun observeAllMissing(idSerie: Int, raretes: List<Int>, conditions: List<Int>): Observable<List<CarteExtended>>

    /**
     * Cards owned in one of the conditions, or graded.
     */
    @Query("""
    SELECT * FROM all_data_with_total_no_accents d
    WHERE d.idSerie = :idSerie AND d.rarete IN (:raretes)
    AND (
        EXISTS (SELECT 1 FROM ajout a WHERE a.idCarte = d.id
                AND a.idCollection IN (:conditions) AND a.nombre > 0)
        OR d.isExclusive
    )
    ORDER BY d.sortIndex
""")
    /**
     * Any version counts as owned; cards with isExclusive set appear even without ajout rows, so
     * an empty conditions list still returns them.
     */
    fun observeCollection(idSerie: Int, raretes: List<Int>, conditions: List<Int>): Observable<List<CarteExtended>>

    /**
     * Every graded card, newest series first.
     */
    @Query("SELECT * FROM all_data_with_total_no_accents WHERE isExclusive ORDER BY sortInBloc ASC, idSerie DESC, sortIndex ASC")
    fun observeAllGraded(): Observable<List<CarteExtended>>

    /**
     * search is a LIKE pattern against the accent-free French name, the English name and numero;
     * SQLite LIKE ignores case only for ASCII letters.
     */
    @Query("""
    SELECT * FROM all_data_with_total_no_accents
    WHERE nomCarteFRWithoutAccents LIKE :search OR nomCarteUS LIKE :search OR numero LIKE :search
    ORDER BY sortInBloc ASC, idSerie DESC, sortIndex ASC
""")
    fun observeByNameLike(search: String): Observable<List<CarteExtended>>

    /**
     * total arrives as text and is cast to INTEGER while numero is compared as text: number "4"
     * with total "102" finds the card shown as 4/102; a non-numeric total casts to 0.
     */
    @Query("""
    SELECT * FROM all_data_with_total_no_accents
    WHERE numero = :number AND total = CAST(:total AS INTEGER)
    ORDER BY sortInBloc ASC, idSerie DESC, sortIndex ASC
""")
    fun observeByNumberAndTotal(number: String, total: String): Observable<List<CarteExtended>>

    /**
     * Cards whose idIllustrateur matches no illustrateur row never appear; search is a LIKE
     * pattern on the illustrator's name.
     */
    @Query("""
    SELECT d.* FROM all_data_with_total_no_accents d
    INNER JOIN illustrateur i ON i.id = d.idIllustrateur
    WHERE i.nom LIKE :search
    ORDER BY d.sortInBloc ASC, d.idSerie DESC, d.sortIndex ASC
""")
    fun observeByIllustrator(search: String): Observable<List<CarteExtended>>
}
