/*
 * Stores the owned copies of cards, one ajout row per card, version, language and condition
 * (idCollection), and tracks what is still to upload through synchro. A local change leaves
 * synchro different from 1, removeByCardsAndVersions zeroes nombre and sets -1 instead of
 * deleting, getPending returns both, and markAllSynchronized sets 1 after the upload. deleteUnused
 * drops zeroed rows, so running it before getPending would lose removals. Methods returning
 * Completable, Single, Maybe or Observable run when subscribed; the others run on the calling
 * thread.
 */
package com.application.pokecardex.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.application.pokecardex.database.entity.AjoutEntity
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

@Dao
interface AjoutsDao {
    // --- Insertion / Remplacement ---
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(ajout: AjoutEntity): Completable

    /**
     * Runs at once on the calling thread; REPLACE overwrites rows whose primary key already
     * exists.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(ajouts: List<AjoutEntity>)

    /**
     * Rows are matched by primary key; an entity with no matching row changes nothing.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateAll(ajouts: List<AjoutEntity>): Completable

    @Update
    fun update(ajout: AjoutEntity): Completable

    /**
     * Copies changed here and not sent yet (removals at quantity 0 included).
     */
    @Query("SELECT * FROM ajout WHERE synchro != 1")
    fun getPending(): Single<List<AjoutEntity>>

    /**
     * After an upload: every row now matches the server.
     */
    @Query("UPDATE ajout SET synchro = 1")
    fun markAllSynchronized(): Completable

    /**
     * Removes the copies of these cards in these versions, as removals still to send.
     */
    @Query("UPDATE ajout SET nombre = 0, synchro = -1 WHERE idCarte IN (:cardIds) AND idVersion IN (:versions)")
    fun removeByCardsAndVersions(cardIds: List<Int>, versions: List<Int>): Completable

    /**
     * Deletes outright, without marking synchro, so these removals are not returned by getPending.
     */
    @Query("DELETE FROM ajout WHERE idCarte IN (SELECT id FROM carte WHERE idSerie IN (:series))")
    fun deleteBySeries(series: List<Int>): Completable

    // --- Suppression ---
    @Query("DELETE FROM ajout WHERE id = :id")
    fun deleteById(id: Int): Completable

    @Query("DELETE FROM ajout WHERE idVersion IS NOT NULL AND idVersion NOT IN (SELECT idVersion FROM version)")
    fun deleteOrphans(): Completable

    /**
     * Also drops pending removals (nombre 0, synchro -1), so it belongs after markAllSynchronized.
     */
    @Query("DELETE FROM ajout WHERE nombre = 0")
    fun deleteUnused(): Completable

    @Query("DELETE FROM ajout")
    fun deleteAll()

    // --- Requêtes simples (Single) ---
    @Query("SELECT * FROM ajout")
    fun getAll(): Single<List<AjoutEntity>>

    /**
     * Completes empty when no row matches; zero-quantity rows are found too.
     */
    @Query("SELECT * FROM ajout WHERE idCarte = :idCarte AND idVersion = :idVersion AND idLangue = :idLangue AND idCollection = :idCollection")
    fun findOne(idCarte: Int, idVersion: Int, idLangue: Int, idCollection: Int): Maybe<AjoutEntity>

    @Query("SELECT * FROM ajout")
    fun getAllSync(): List<AjoutEntity>

    @Query("SELECT COUNT(*) FROM ajout")
    fun countAll(): Single<Int>

    /**
     * Counts rows, not quantities, and includes zero-quantity rows; two languages of one card and
     * version count as two.
     */
    @Query("SELECT COUNT(*) FROM ajout WHERE idCarte IN (:cardIds) AND idVersion IN (:idVersions)")
    fun countByCardsAndVersions(cardIds: List<Long>, idVersions: List<Int>): Single<Int>

    /**
     * Each owned version of each card once, whatever its language and condition.
     */
    @Query("SELECT DISTINCT idCarte, idVersion FROM ajout WHERE nombre > 0")
    fun getAjoutsValid(): Single<List<AjoutSmall>>

    /**
     * Per-serie form of getAjoutsValid; Room re-runs it and emits again whenever ajout or carte
     * changes.
     */
    @Query(
        "SELECT DISTINCT a.idCarte AS idCarte, a.idVersion AS idVersion FROM ajout a " +
                "INNER JOIN carte c ON c.id = a.idCarte " +
                "WHERE c.idSerie = :idSerie AND a.nombre > 0"
    )
    fun observeValidBySerie(idSerie: Long): Observable<List<AjoutSmall>>

    /**
     * Copies whose card's bloc has a French name in extensions and whose version rarity is in
     * rarities; an empty list matches nothing, and the inner joins drop copies whose version,
     * card, bloc or serie row is missing.
     */
    @Query(
        "SELECT a.* " +
                "FROM ajout AS a " +
                "JOIN version AS v ON a.idVersion = v.id " +
                "JOIN carte    AS c ON a.idCarte   = c.id " +
                "JOIN bloc     AS b ON c.idBloc    = b.id " +
                "JOIN serie    AS s ON c.idSerie   = s.id " +
                "WHERE b.nomFR IN (:extensions) " +
                "AND v.rarete IN (:rarities)"
    )
    fun getFilteredByLists(rarities: List<Int>, extensions: List<String>): Single<List<AjoutEntity>>

    // --- Requêtes avec jointure (Single) ---
    @Transaction
    @Query("SELECT * FROM ajout")
    fun getAllWithVersions(): Single<List<com.application.pokecardex.database.dao.AjoutWithVersionData>>

    // --- Requêtes avec jointure (Observable) ---
    @Transaction
    @Query("SELECT * FROM ajout WHERE idCarte = :cardId")
    fun observeByCardId(cardId: Long): Observable<List<AjoutWithVersionData>>

    /**
     * The copies of a card still owned (quantity above 0).
     */
    @Transaction
    @Query("SELECT * FROM ajout WHERE idCarte = :cardId AND nombre > 0")
    fun observeOwnedByCardId(cardId: Int): Observable<List<AjoutWithVersionData>>

    /**
     * Zero-quantity rows are included.
     */
    @Transaction
    @Query("SELECT * FROM ajout WHERE idVersion = :versionId")
    fun observeByVersion(versionId: Int): Observable<List<AjoutEntity>>
}
