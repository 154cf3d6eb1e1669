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

    // --- Observables ---
    @Transaction
    @Query("SELECT * FROM ajout_grade WHERE id_ajout = :ajoutId")
    fun observeByAjout(ajoutId: Int): Observable<List<AjoutGradeEntity>>
}
