package com.application.pokecardex.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.application.pokecardex.database.entity.AjoutGradeEntity
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Room access to the ajout_grade table; the Completable methods run when subscribed, and the
 * others block the caller.
 */
@Dao
interface AjoutsGradesDao {
    // --- Insertion / Remplacement ---
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(ajout: AjoutGradeEntity): Completable

    /**
     * Replaces rows with the same primary key instead of duplicating them.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(notations: List<AjoutGradeEntity>)

    /**
     * Updates only rows already present by primary key; nothing is inserted.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateAll(ajouts: List<AjoutGradeEntity>): Completable

    // --- Suppression ---
    @Query("DELETE FROM ajout_grade WHERE id = :id")
    fun deleteById(id: Int): Completable

    /**
     * Both ids must match, so a grade id belonging to another entry deletes nothing.
     */
    @Query("DELETE FROM ajout_grade WHERE id_ajout = :ajoutId AND id = :notationId")
    fun deleteByIds(ajoutId: Int, notationId: Int): Completable

    /**
     * Blocking; clears every grade row.
     */
    @Query("DELETE FROM ajout_grade")
    fun deleteAll()

    // --- Requêtes simples (Single) ---
    @Query("SELECT * FROM ajout_grade")
    fun getAll(): Single<List<AjoutGradeEntity>>

    /**
     * Grades added (-1) or removed (0) here and not sent yet.
     */
    @Query("SELECT * FROM ajout_grade WHERE synchro IN (-1, 0)")
    fun getPending(): Single<List<AjoutGradeEntity>>

    /**
     * After an upload: the grade takes the id the server gave it.
     */
    @Query("UPDATE ajout_grade SET synchro = 1, idServer = :remoteId WHERE id = :localId")
    fun updateServerId(remoteId: Int, localId: Int): Completable

    /**
     * Removal of a grade known to the server, kept until it is sent.
     */
    @Query("UPDATE ajout_grade SET synchro = 0 WHERE id = :id")
    fun markRemoved(id: Int): Completable

    @Query("DELETE FROM ajout_grade WHERE id_ajout IN (SELECT id FROM carte WHERE idSerie IN (:series))")
    fun deleteBySeries(series: List<Int>): Completable

    // --- Observables ---
    @Transaction
    @Query("SELECT * FROM ajout_grade WHERE id_ajout = :ajoutId")
    fun observeByAjout(ajoutId: Int): Observable<List<AjoutGradeEntity>>

    /**
     * The graded copies of a card still owned, with their version, grade and company.
     */
    @Transaction
    @Query("SELECT * FROM ajout_grade WHERE id_ajout = :cardId AND synchro IN (-1, 1)")
    fun observeByCardId(cardId: Int): Observable<List<AjoutGradeWithVersionData>>
}
