/*
 * Stores wishes (a card in a version and a language) and wishlists, joined by
 * CardsInWishlistEntity link rows. Wishlist 0 is the default: it means every wished card and uses
 * no link rows. Adding a wish finds or inserts the wish and then links it to its list. Removing
 * from list 0 deletes the wishes, while removing from another list only unlinks them.
 * getWishesForSave reads wishlists, links and wishes from one table and packs them into request
 * bodies.
 */
package com.application.pokecardex.database.repository

import com.application.pokecardex.base.LangTheme
import com.application.pokecardex.database.dao.WishListDao
import com.application.pokecardex.database.dao.WishListResume
import com.application.pokecardex.database.dao.WishedCardWithVersionAndWishlist
import com.application.pokecardex.database.dao.WishedCarteExtended
import com.application.pokecardex.database.entity.CardsInWishlistEntity
import com.application.pokecardex.database.entity.WishListEntity
import com.application.pokecardex.database.entity.WishedCardEntity
import com.application.pokecardex.managers.PreferencesManager
import com.application.pokecardex.networking.request.BodyCardsInWishlistEntity
import com.application.pokecardex.networking.request.BodyWishedCard
import com.application.pokecardex.networking.request.BodyWishlist
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * The default DAO is chosen by preferencesManager.isLangJapan(), the zone the other repositories
 * read too. The methods that take a theme can still reach either DAO explicitly.
 */
class WishListRepository(wishListDao: WishListDao, wishListJapDao: WishListDao, preferencesManager: PreferencesManager) {
    private val worldDao = wishListDao
    private val japanDao = wishListJapDao
    /**
     * Chosen once at construction. The methods taking a theme bypass it through worldDao or
     * japanDao.
     */
    private val dao = if (preferencesManager.isLangJapan()) japanDao else worldDao


    fun getWishList(nameWishList: Long): Observable<WishListEntity> {
        return dao.getWishlistById(nameWishList).toObservable()
    }

    /**
     * The wished cards of the wishlist, each as a card with the wished version and language; 0,
     * the default wishlist, holds every wished card.
     */
    fun observeCardsInWishList(nameWishList: Long): Observable<List<WishedCarteExtended>> {
        return if (nameWishList == 0L) dao.observeWishedCartes() else dao.observeWishedCartesOfWishlist(nameWishList)
    }


    fun deleteCardFromWishList(namedWishList: Long, idCard: Long): Completable {
        return dao.removeCardFromWishlist(idCard, namedWishList)
    }

    fun addCardToWishList(cardId: Int, versionId: Int, conditionId: Int, nameTitle: Long): Completable {
        // Always inserts a new wish and links the id the insert returns, even for list 0. It does
        // not reuse an existing wish as addWish does. conditionId is stored as the language.
        return dao.insertWishedCard(WishedCardEntity(0, cardId, idLangue = conditionId, idVersion = versionId)).flatMapCompletable { insertedId ->
            insertCardInWishList(insertedId, nameTitle)
        }
    }

    fun insertCardInWishList(idWish: Long, wishList:Long): Completable {
        return dao.insertCardInWishlist(CardsInWishlistEntity(idWish, wishList))
    }

    /**
     * The number of wished cards, which is the size of the default wishlist.
     */
    fun observeWishLists(): Observable<Int> {
        return dao.observeWishedCardsCount()
    }

    fun insertWishList(id: Long, name:String, icon: Int) : Completable {
        return dao.insertWishlist(WishListEntity(id, name, icon))
    }

    /**
     * Creates the wishlist (id 0) or renames it and changes its icon.
     */
    fun createWishList(id: Long, name: String, icon: Int): Completable {
        return insertWishList(id, name, icon)
    }

    fun deleteCardWish(id: Long): Completable {
        // Deletes the wish rows and then their links. subscribeOn puts the whole chain on the io
        // scheduler.
        return dao.deleteWishedCardsByIds(listOf(id)).andThen(dao.deleteLinksOfWishes(listOf(id))).subscribeOn(Schedulers.io())
    }

    fun deleteWishList(idWishList: Long): Completable {
        // deleteWishlistById runs only after deleteWishlistCards completes.
        return dao.deleteWishlistCards(idWishList).andThen(dao.deleteWishlistById(idWishList))
    }

    fun getWishedCardByIds(cardId: Int, versionId: Int, conditionId: Int): Maybe<WishedCardEntity> {
        // Unwraps the wish from the matched row. The Maybe stays empty when no wish has that card,
        // version and language.
        return dao.findWishedCard(cardId, versionId, conditionId).map { it.wish }
    }

    fun getWishesByIdList(ids: List<Long>): Single<List<WishedCardEntity>> {
        return dao.getWishedCardsByIds(ids)
    }

    /**
     * Wishes the card in the version and language (reusing such a wish if there is one) and puts
     * it in the wishlist; 0, the default wishlist, needs no link.
     */
    fun addWish(cardId: Int, versionId: Int, langueId: Int, wishlistId: Long): Completable {
        // Example: if a wish with id 12 exists, 12 is used; otherwise the insert runs and its new
        // id is used. With wishlistId 0 nothing more is written, and with 5 the link (12, 5) is
        // inserted. The insert Single is built at once, but it is subscribed only when the lookup
        // is empty.
        return getWishedCardByIds(cardId, versionId, langueId)
            .map { it.id }
            .switchIfEmpty(dao.insertWishedCard(WishedCardEntity(0, cardId, langueId, versionId)))
            .flatMapCompletable { idWish ->
                if (wishlistId == 0L) Completable.complete() else insertCardInWishList(idWish, wishlistId)
            }
    }

    /**
     * Takes the wishes out of the wishlist; from the default wishlist (0) they are deleted.
     */
    fun deleteWishes(ids: List<Long>, wishlistId: Long): Completable {
        // For list 0, every link of these wishes is removed, in any list, before the wishes
        // themselves. For another list, only its own links go, and the wishes stay in the default
        // list.
        return if (wishlistId == 0L) {
            dao.deleteLinksOfWishes(ids).andThen(dao.deleteWishedCardsByIds(ids))
        } else {
            dao.deleteLinksOfWishesInWishlist(ids, wishlistId)
        }
    }
    fun getCardsWishes(theme: LangTheme?): Single<List<WishedCardEntity>> {
        // A null theme uses the current zone's DAO, while WORLD or JAPAN force that table. The
        // same rule holds in getWishListsByTheme and observeWishes.
        return when(theme) {
            null -> dao.getAllWishedCards()
            LangTheme.WORLD -> worldDao.getAllWishedCards()
            LangTheme.JAPAN -> japanDao.getAllWishedCards()
        }
    }
    fun getWishListsByTheme(theme: LangTheme?): Single<List<CardsInWishlistEntity>> {
        return when(theme) {
            null -> dao.getAllCardsInWishlists()
            LangTheme.WORLD -> worldDao.getAllCardsInWishlists()
            LangTheme.JAPAN -> japanDao.getAllCardsInWishlists()
        }
    }

    fun observeWishes(theme: LangTheme? = null): Observable<List<WishListResume>>{
        return when(theme) {
            null -> dao.observeWishlistResumes()
            LangTheme.WORLD -> worldDao.observeWishlistResumes()
            LangTheme.JAPAN -> japanDao.observeWishlistResumes()
        }
    }

    fun observeWishesByTheme(theme: LangTheme? = null): Observable<List<WishListResume>> {
        return observeWishes(theme)
    }

    fun getAllWishLists(): Observable<List<WishListResume>> {
        // Passes no theme, so the current zone's DAO answers.
        return observeWishes()
    }

    fun observeWishedCards(id: Long): Observable<List<WishedCardEntity>> {
        // Emits again on each change, keeping only the wish part of each row.
        return dao.observeWishedCards(id).map { list -> list.map { it.wish } }
    }

    fun getWishesByIds(idsWishLocal: List<WishedCardEntity>): Single<List<Long>> {
        // Inserts the entities and emits the ids returned by the insert.
        return dao.insertWishedCards(idsWishLocal)
    }
    fun getWishesForSave(theme: LangTheme?): Single<Triple<List<BodyWishlist>, List<BodyCardsInWishlistEntity>, List<BodyWishedCard>>> {

        // firstOrError takes the current list and ends, which lets the zip complete. An observable
        // that ends without emitting gives an error instead.
        val wishes: Single<List<BodyWishlist>> = observeWishes(theme).firstOrError().map { list ->
            list.map { wish -> BodyWishlist(idWishlist = wish.idWishlist, name = wish.name, icon = wish.icon) }
        }
        // The link's idCarte becomes the body's idWish.
        val cardsInWishlist: Single<List<BodyCardsInWishlistEntity>> = getWishListsByTheme(theme).map { list ->
            list.map { id -> BodyCardsInWishlistEntity(idWishlist = id.idWishlist, idWish = id.idCarte) }
        }
        val wishedCards = getCardsWishes(theme).map { entities ->
            entities.map { entity -> BodyWishedCard(idWish = entity.id, idCard = entity.idCard, idLangue = entity.idLangue, idVersion = entity.idVersion) }
        }

        // zip emits one Triple once all three Singles succeed, and any error fails the whole
        // result. All three use the same theme, so they read one table.
        return Single.zip(wishes, cardsInWishlist, wishedCards) { t1, t2, t3 ->
            Triple(t1, t2, t3)
        }
    }

    /**
     * The wishes of the card idLangTheme, with their version and wishlists.
     */
    fun observeWishesOfCard(idLangTheme: Int): Observable<List<WishedCardWithVersionAndWishlist>> {
        return dao.observeWishesOfCard(idLangTheme)
    }

    fun deleteWishesByIds(idsWishLocal: List<WishListEntity>): Single<Int> {
        // Forwards the entities to updateWishlists and emits the count it returns.
        return dao.updateWishlists(idsWishLocal)
    }
}
