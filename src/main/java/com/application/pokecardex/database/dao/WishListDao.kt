package com.application.pokecardex.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.application.pokecardex.database.entity.CardsInWishlistEntity
import com.application.pokecardex.database.entity.WishListEntity
import com.application.pokecardex.database.entity.WishedCardEntity
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Room DAO for wishlists, wished cards and the cards_in_wishlist link table between them.
 */
@Dao
interface WishListDao {

    // WISHLIST
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertWishlist(wishlist: WishListEntity): Completable

    /**
     * REPLACE deletes and re-inserts a clashing row, which can cascade to rows referencing it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertWishlists(wishlists: List<WishListEntity>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateWishlists(wishlists: List<WishListEntity>): Single<List<Int>>

    /**
     * Same statement as deleteAllWishlists.
     */
    @Query("DELETE FROM wishlist")
    fun clearAll()

    @Query("DELETE FROM wishlist")
    fun deleteAllWishlists()

    /**
     * Removes only the wishlist row; its cards_in_wishlist links are left to deleteWishlistCards
     * unless a foreign key cascades.
     */
    @Query("DELETE FROM wishlist WHERE id = :id")
    fun deleteWishlistById(id: Long): Completable

    @Query("SELECT * FROM wishlist")
    fun getAllWishlists(): Single<List<WishListEntity>>

    /**
     * Re-emits the whole list every time the wishlist table changes.
     */
    @Query("SELECT * FROM wishlist")
    fun observeAllWishlists(): Observable<List<WishListEntity>>

    @Query("SELECT * FROM wishlist WHERE current_langue_id = :languageId")
    fun observeWishlistsByLanguage(languageId: Int): Observable<List<WishListEntity>>

    /**
     * Single with nullable type; with no row, Room signals an error rather than emitting null.
     */
    @Query("SELECT * FROM wishlist WHERE id = :id")
    fun getWishlistById(id: Long): Single<WishListEntity?>

    /**
     * The transaction keeps the row mapping consistent if WishlistWithCardsInfo loads relations.
     */
    @Transaction
    @Query(
        """
   SELECT wd.id_card, wd.current_version_id, wd.current_langue_id, wd.auto_complete, wl.*
   FROM wishlist wl
   INNER JOIN cards_in_wishlist wlc ON wl.id = wlc.wishlist_id
   INNER JOIN wishlist_data wd ON wd.id_card = wlc.card_id AND wd.current_version_id = wlc.version_id AND wd.current_langue_id = wlc.langue_id
   WHERE wl.id = :wishlistId
"""
    )
    /**
     * A card appears once per matching wishlist_data row, joined on card, version and language
     * together.
     */
    fun observeWishlistCards(wishlistId: Long): Observable<List<WishlistWithCardsInfo>>

    /**
     * Wished cards are matched to versions by both version id and language, so one version id is
     * not enough on its own.
     */
    @Query(
        """
    SELECT wishedCards.*, versions.*, wl.*
    FROM wished wishedCards
    INNER JOIN versions versions ON wishedCards.current_version_id = versions.id AND wishedCards.current_langue_id = versions.current_langue_id
    INNER JOIN cards_in_wishlist wlc ON wishedCards.id_card = wlc.card_id AND wishedCards.current_version_id = wlc.version_id AND wishedCards.current_langue_id = wlc.langue_id
    INNER JOIN wishlist wl ON wl.id = wlc.wishlist_id
    WHERE wl.id = :wishlistId
"""
    )
    fun observeWishedCards(wishlistId: Long): Observable<List<WishedCardWithVersion>>

    // CARDS WISHES
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertWishedCard(wishedCard: WishedCardEntity): Single<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertWishedCards(wishedCards: List<WishedCardEntity>): Single<List<Long>>

    @Update()
    fun updateWishedCards(wishedCards: List<WishedCardEntity>);

    @Query("DELETE FROM wished")
    fun clearWishedCards()

    @Query("DELETE FROM wished")
    fun deleteAllWishedCards()

    /**
     * Deletes every version and language of the card, not just one wish.
     */
    @Query("DELETE FROM wished WHERE id_card = :id")
    fun deleteWishedCardById(id: Long): Completable

    @Query("SELECT * FROM wished")
    fun getAllWishedCards(): Single<List<WishedCardEntity>>

    /**
     * A wish is identified by card, version and language together; Maybe completes empty when none
     * matches.
     */
    @Transaction
    @Query("SELECT * FROM wished where id_card = :idCard and current_version_id = :idVersion and current_langue_id = :idLangue")
    fun findWishedCard(
        idCard: Int,
        idVersion: Int,
        idLangue: Int
    ): Maybe<WishedCardAndWishlists?>

    /**
     * The relations on WishedCardWithVersion are filled by Room from the wished rows selected
     * here.
     */
    @Query("SELECT * FROM wished")
    fun observeAllCards(): Observable<List<WishedCardWithVersion>>

    //CARD IN WISHLIST
    @Query(
        """
SELECT wishedCards.*, versions.*, wl.*
FROM wished wishedCards
INNER JOIN versions versions ON wishedCards.current_version_id = versions.id AND wishedCards.current_langue_id = versions.current_langue_id
LEFT JOIN cards_in_wishlist wlc ON wishedCards.id_card = wlc.card_id AND wishedCards.current_version_id = wlc.version_id AND wishedCards.current_langue_id = wlc.langue_id
LEFT JOIN wishlist wl ON wl.id = wlc.wishlist_id
"""
    )
    fun observeWishlists(): Observable<List<WishedCardWithVersionAndWishlist>>

    /**
     * Removes the link only; the wished card itself stays.
     */
    @Query("DELETE FROM cards_in_wishlist WHERE card_id = :cardId AND wishlist_id = :wishlistId")
    fun removeCardFromWishlist(cardId: Long, wishlistId: Long): Completable

    /**
     * Unlinks the card from every wishlist at once.
     */
    @Query("DELETE FROM cards_in_wishlist WHERE card_id = :cardId")
    fun deleteCardFromWishlists(cardId: Long): Completable

  @Query("DELETE FROM cards_in_wishlist WHERE wishlist_id = :wishlistId")
  fun deleteWishlistCards(wishlistId: Long): Completable

    /**
     * REPLACE lets re-adding an existing link succeed without a constraint error.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCardInWishlist(card: CardsInWishlistEntity): Completable

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateCardsInWishlist(cards: List<CardsInWishlistEntity>)
}
