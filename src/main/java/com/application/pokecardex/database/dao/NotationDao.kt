/*
 * Reads the notation table, replaced as a whole through the blocking deleteAll then insertAll;
 * getAll runs when subscribed.
 */
package com.application.pokecardex.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.application.pokecardex.database.entity.NotationEntity
import io.reactivex.Single

@Dao
interface NotationDao {
    /**
     * REPLACE overwrites rows with the same key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(notations: List<NotationEntity>)

    @Query("DELETE FROM notation")
    fun deleteAll()
    @Query("SELECT * FROM notation")
    fun getAll(): Single<List<NotationEntity>>


}
