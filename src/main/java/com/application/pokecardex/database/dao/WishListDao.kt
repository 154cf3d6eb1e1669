/*
 * Room DAO for wishlists, the wish rows in wished and the cards_in_wishlist rows linking them,
 * with joins to versions and card tables for display. Completable, Single and Maybe methods run
 * when subscribed, Observable queries emit again whenever a table they read changes, and methods
 * with no return type block the caller. A wish row has its own id plus the id_card of its card,
 * and cards_in_wishlist.card_id is matched to id_card in some queries and to the wish id in
 * others, so check the query before passing an id.
 */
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

@Dao
interface WishListDao {

    // WISHLIST
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertWishlist(wishlist: WishListEntity): Completable

    /**
     * REPLACE deletes a stored row with the same key and inserts the new one; the call blocks.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertWishlists(wishlists: List<WishListEntity>)

    /**
     * Emits the number of rows changed; entities with no stored key add 0 to it.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateWishlists(wishlists: List<WishListEntity>): Single<Int>

    /**
     * Same statement as deleteAllWishlists.
     */
    @Query("DELETE FROM wishlist")
    fun clearAll()

    @Query("DELETE FROM wishlist")
    fun deleteAllWishlists()

    /**
     * Removes only the wishlist row; its links are removed by deleteWishlistCards.
     */
    @Query("DELETE FROM wishlist WHERE id = :id")
    fun deleteWishlistById(id: Long): Completable

    @Query("SELECT * FROM wishlist")
    fun getAllWishlists(): Single<List<WishListEntity>>

    @Query("SELECT * FROM wishlist")
    fun observeAllWishlists(): Observable<List<WishListEntity>>

    @Query("SELECT * FROM wishlist WHERE current_langue_id = :languageId")
    fun observeWishlistsByLanguage(languageId: Int): Observable<List<WishListEntity>>

    /**
     * With no row, Room signals an error rather than emitting.
     */
    @Query("SELECT * FROM wishlist WHERE id = :id")
    fun getWishlistById(id: Long): Single<WishListEntity>

    /**
     * Every wishlist with its number of wished cards, oldest first.
     */
    @Query("""
        SELECT wl.id AS idWishlist, wl.name AS name, wl.icon AS icon, COUNT(ciw.card_id) AS numberCards
        FROM wishlist wl
        LEFT JOIN cards_in_wishlist ciw ON ciw.wishlist_id = wl.id
        GROUP BY wl.id
        ORDER BY wl.id
    """)
    /**
     * LEFT JOIN keeps wishlists with no link, and COUNT on ciw.card_id skips the resulting null,
     * so such a wishlist shows 0 instead of 1; one with three links shows 3.
     */
    fun observeWishlistResumes(): Observable<List<WishListResume>>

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
    fun observeWishlistCards(wishlistId: Long): Observable<List<WishlistWithCardsInfo>>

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
    /**
     * Inner joins drop a wish whose version id and language have no row in versions, or that sits
     * in no wishlist; a wish in two wishlists yields two rows.
     */
    fun observeWishedCards(wishlistId: Long): Observable<List<WishedCardWithVersion>>

    // CARDS WISHES
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertWishedCard(wishedCard: WishedCardEntity): Single<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertWishedCards(wishedCards: List<WishedCardEntity>): Single<List<Long>>

    /**
     * The default conflict strategy aborts, so a constraint conflict throws and the update is
     * rolled back.
     */
    @Update()
    fun updateWishedCards(wishedCards: List<WishedCardEntity>);

    @Query("DELETE FROM wished")
    fun clearWishedCards()

    @Query("DELETE FROM wished")
    fun deleteAllWishedCards()

    /**
     * Matches id_card, not the wish id, so every wish of that card, in any version or language, is
     * deleted.
     */
    @Query("DELETE FROM wished WHERE id_card = :id")
    fun deleteWishedCardById(id: Long): Completable

    @Query("SELECT * FROM wished")
    fun getAllWishedCards(): Single<List<WishedCardEntity>>

    /**
     * Completes empty when no wish matches; the relation loads links by id_card, so links of other
     * versions or languages of the same card come along.
     */
    @Transaction
    @Query("SELECT * FROM wished where id_card = :idCard and current_version_id = :idVersion and current_langue_id = :idLangue")
    fun findWishedCard(
        idCard: Int,
        idVersion: Int,
        idLangue: Int
    ): Maybe<WishedCardAndWishlists>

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
    /**
     * LEFT JOINs keep wishes that are in no wishlist, and a wish in n wishlists gives n rows, each
     * of which Room completes with the version and the wishlists through the relation queries.
     */
    fun observeWishlists(): Observable<List<WishedCardWithVersionAndWishlist>>

    @Query("DELETE FROM cards_in_wishlist WHERE card_id = :cardId AND wishlist_id = :wishlistId")
    fun removeCardFromWishlist(cardId: Long, wishlistId: Long): Completable

    @Query("DELETE FROM cards_in_wishlist WHERE card_id = :cardId")
    fun deleteCardFromWishlists(cardId: Long): Completable

  @Query("DELETE FROM cards_in_wishlist WHERE wishlist_id = :wishlistId")
  fun deleteWishlistCards(wishlistId: Long): Completable

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCardInWishlist(card: CardsInWishlistEntity): Completable

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateCardsInWishlist(cards: List<CardsInWishlistEntity>)

    // --- Synchronisation (blocking) ---
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllWishedCards(wishedCards: List<WishedCardEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCardsInWishlist(cards: List<CardsInWishlistEntity>)

    @Query("DELETE FROM cards_in_wishlist")
    fun clearCardsInWishlists()

    // --- Wishes ---
    @Query("SELECT COUNT(*) FROM wished")
    fun observeWishedCardsCount(): Observable<Int>

    @Query("SELECT * FROM cards_in_wishlist")
    fun getAllCardsInWishlists(): Single<List<CardsInWishlistEntity>>

    @Query("SELECT * FROM wished WHERE id IN (:ids)")
    fun getWishedCardsByIds(ids: List<Long>): Single<List<WishedCardEntity>>

    /**
     * Deletes wish rows only; their links are removed by deleteLinksOfWishes.
     */
    @Query("DELETE FROM wished WHERE id IN (:ids)")
    fun deleteWishedCardsByIds(ids: List<Long>): Completable

    @Query("DELETE FROM cards_in_wishlist WHERE card_id IN (:ids)")
    fun deleteLinksOfWishes(ids: List<Long>): Completable

    /**
     * Same as deleteLinksOfWishes but limited to one wishlist, so links of those ids in other
     * wishlists stay.
     */
    @Query("DELETE FROM cards_in_wishlist WHERE card_id IN (:ids) AND wishlist_id = :wishlistId")
    fun deleteLinksOfWishesInWishlist(ids: List<Long>, wishlistId: Long): Completable

    /**
     * The wishes of a card with their version and the wishlists holding them.
     */
    @Transaction
    @Query("SELECT * FROM wished WHERE id_card = :idCard")
    fun observeWishesOfCard(idCard: Int): Observable<List<WishedCardWithVersionAndWishlist>>

    /**
     * Every wished card as a card (idCard holds the wish id), with the wished version and language.
     */
    @Query("""
        SELECT d.*, w.id AS idCard, w.current_langue_id AS idLangue, w.current_version_id AS idVersion,
            v.nom_version_fr AS nameVersionFr, v.nom_version_us AS nameVersionUs
        FROM wished w
        INNER JOIN all_data_with_total_no_accents d ON d.id = w.id_card
        INNER JOIN versions v ON v.id = w.current_version_id
        ORDER BY d.sortInBloc ASC, d.idSerie DESC, d.sortIndex ASC
    """)
    /**
     * Inner joins drop a wish whose card or version has no row; with equal sortInBloc, a card of
     * serie 5 comes before one of serie 3, and sortIndex orders cards within a serie.
     */
    fun observeWishedCartes(): Observable<List<WishedCarteExtended>>

    @Query("""
        SELECT d.*, w.id AS idCard, w.current_langue_id AS idLangue, w.current_version_id AS idVersion,
            v.nom_version_fr AS nameVersionFr, v.nom_version_us AS nameVersionUs
        FROM wished w
        INNER JOIN cards_in_wishlist ciw ON ciw.card_id = w.id
        INNER JOIN all_data_with_total_no_accents d ON d.id = w.id_card
        INNER JOIN versions v ON v.id = w.current_version_id
        WHERE ciw.wishlist_id = :wishlistId
        ORDER BY d.sortInBloc ASC, d.idSerie DESC, d.sortIndex ASC
    """)
    /**
     * Here cards_in_wishlist.card_id is joined to the wish id w.id, not to id_card.
     */
    fun observeWishedCartesOfWishlist(wishlistId: Long): Observable<List<WishedCarteExtended>>
}
