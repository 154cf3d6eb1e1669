/*
 * Reads the illustrateur table, which is replaced through the blocking deleteAll then insertAll;
 * CartesDao.observeByIllustrator joins on it.
 */
package com.application.pokecardex.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.application.pokecardex.database.entity.IllustrateurEntity
import io.reactivex.Single

@Dao
interface IllustrateursDao {
    /**
     * REPLACE overwrites illustrators with the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(illustrateurs: List<IllustrateurEntity>)

    @Query("DELETE FROM illustrateur")
    fun deleteAll()

    @Query("SELECT * FROM illustrateur")
    fun getAll(): Single<List<IllustrateurEntity>>

    /**
     * Errors instead of emitting when no illustrator has this id.
     */
    @Query("SELECT * FROM illustrateur WHERE id = :id LIMIT 1")
    fun getById(id: Int): Single<IllustrateurEntity>


}
