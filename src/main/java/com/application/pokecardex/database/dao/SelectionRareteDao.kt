/*
 * Maintains rarete_selection, the set of rarity ids that CartesDao's statistics queries inner-join
 * on, so removing a rarity here drops its cards from getCardsWithVersions.
 */
package com.application.pokecardex.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.application.pokecardex.database.entity.SelectionRareteEntity
import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface SelectionRareteDao {
    // --- Insertion / Remplacement ---
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(selection: SelectionRareteEntity): Completable

    /**
     * REPLACE makes adding an id that is already present harmless; runs when subscribed.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(selections: List<SelectionRareteEntity>): Completable

    // --- Suppression spécifique ---
    @Query("DELETE FROM rarete_selection WHERE id = :id")
    fun deleteById(id: Int): Completable

    // --- Requêtes simples (Single) ---
    @Query("SELECT * FROM rarete_selection")
    fun getAll(): Single<List<SelectionRareteEntity>>
}
