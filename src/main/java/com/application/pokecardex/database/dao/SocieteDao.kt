/*
 * Reads the societe table, replaced as a whole through the blocking deleteAll then insertAll;
 * getAll runs when subscribed.
 */
package com.application.pokecardex.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.application.pokecardex.database.entity.SocieteEntity
import io.reactivex.Single

@Dao
interface SocieteDao {
    /**
     * REPLACE overwrites rows with the same key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(societes: List<SocieteEntity>)

    @Query("DELETE FROM societe")
    fun deleteAll()
    @Query("SELECT * FROM societe")
    fun getAll(): Single<List<SocieteEntity>>


}
