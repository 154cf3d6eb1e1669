package com.application.pokecardex.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update
import com.application.pokecardex.database.entity.AffichageSerieEntity
import io.reactivex.Completable

/**
 * Room access to the affichage table (which series are shown).
 */
@Dao
interface AffichageSerieDao {
    /**
     * Changes the display choice of a serie whose row exists (one per serie after a
     * synchronisation).
     */
    @Update
    fun insert(affichage: AffichageSerieEntity): Completable

    /**
     * Blocking; rows already present are kept, so a user's choices survive a synchronisation.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(affichages: List<AffichageSerieEntity>)
}
