/*
 * Stores lists in liste and their card memberships in cards_in_lists, and reads a list's cards
 * from the card view in list order. Unlike most DAOs here, every write returns a Completable that
 * runs only when subscribed.
 */
package com.application.pokecardex.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.application.pokecardex.database.entity.CardsInListesEntity
import com.application.pokecardex.database.entity.ListeEntity
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

@Dao
interface ListesDao {

    /**
     * The Single fails with EmptyResultSetException when no list has this id.
     */
    @Query("SELECT * FROM liste WHERE id_liste = :id LIMIT 1")
    fun getById(id: Long): Single<ListeEntity>

    @Query("SELECT * FROM liste")
    fun getAll(): Single<List<ListeEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(listes: List<ListeEntity>): Completable

    @Query("DELETE FROM liste")
    fun deleteAll(): Completable

    @Query("SELECT * FROM liste WHERE id_liste = :id")
    fun observeById(id: Long): Observable<ListeEntity?>

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateAll(listes: List<ListeEntity>): Completable

    @Query("DELETE FROM liste WHERE id_liste = -1")
    fun deleteEmpty(): Completable

    // --- Cartes des listes (cards_in_lists) ---
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllCards(cards: List<CardsInListesEntity>): Completable

    /**
     * Removes memberships only; the liste rows stay.
     */
    @Query("DELETE FROM cards_in_lists")
    fun deleteAllCards(): Completable

    /**
     * The cards of a list in their list order.
     */
    @Query("""
        SELECT d.* FROM all_data_with_total_no_accents d
        INNER JOIN cards_in_lists cl ON cl.idCard = d.id
        WHERE cl.idListe = :listeId
        ORDER BY cl.orderInList
    """)
    /**
     * The inner join skips entries whose card is missing from the view; a card entered twice
     * appears twice.
     */
    fun observeCartesOfListe(listeId: Long): Observable<List<CarteExtended>>

}
