/*
 * Reads the bloc table, which is replaced as a whole through deleteAll then insertAll, both
 * blocking.
 */
package com.application.pokecardex.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.application.pokecardex.database.entity.BlocEntity
import io.reactivex.Single

@Dao
interface BlocsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(blocs: List<BlocEntity>)

    @Query("DELETE FROM bloc")
    fun deleteAll()
    @Query("SELECT * FROM bloc")
    fun getAll(): Single<List<BlocEntity>>

    /**
     * The Single fails with Room's EmptyResultSetException when no bloc has this id.
     */
    @Query("SELECT * FROM bloc WHERE id = :id LIMIT 1")
    fun getById(id: Int): Single<BlocEntity>

    /**
     * COUNT(s.id) skips the NULLs of the LEFT JOIN and HAVING then drops blocs with no serie: a
     * bloc with 3 series gives nbSeries 3, one with none is absent.
     */
    @Query("""
        SELECT 
            b.id AS id, 
            b.nomFR AS nomFR, 
            b.nomUS AS nomUS,
            b.sort AS sort, 
            COUNT(s.id) AS nbSeries
        FROM bloc AS b
        LEFT JOIN serie AS s ON b.id = s.idBloc
        GROUP BY b.id, b.nomFR
        HAVING COUNT(s.id) > 0
    """)
    fun getAllWithCount(): Single<List<BlocEntityWithCountSeries>>

    @Query("SELECT * FROM bloc ORDER BY sort DESC")
    fun getAllSorted(): Single<List<BlocEntity>>
}
