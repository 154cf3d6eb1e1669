package com.application.pokecardex.database.repository

import com.application.pokecardex.base.LangTheme
import com.application.pokecardex.database.dao.WishListDao
import com.application.pokecardex.database.dao.WishListResume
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
 * The default DAO is chosen by preferencesManager.y(), not by the theme check the other
 * repositories use. The methods that take a theme can still reach either DAO explicitly.
 */
class WishListRepository(wishListDao: WishListDao, wishListJapDao: WishListDao, preferencesManager: PreferencesManager) {
    private val worldDao = wishListDao
    private val japanDao = wishListJapDao
    private val dao = if (preferencesManager.y()) japanDao else worldDao


    fun getWishList(nameWishList: Long): Single<WishListEntity> {
        return dao.getWishlistById(nameWishList)
    }

    fun observeCardsInWishList(nameWishList: Long): Observable<List<CardsInWishlistEntity>> {
        // An id of 0 switches to observing the wishlists instead of the cards of a single list.
        return if (nameWishList == 0L) dao.observeWishlists() else dao.observeWishlistCards(nameWishList)
    }


    fun deleteCardFromWishList(namedWishList: Long, idCard: Long): Completable {
        return dao.removeCardFromWishlist(namedWishList, idCard)
    }

    /**
     * Inserts the wished card with id 0, then links the id the DAO returns to the wishlist. The
     * link is made only if the insert succeeds.
     */
    fun addCardToWishList(cardId: Int, versionId: Int, conditionId: Int, nameTitle: Long): Completable {
        return dao.insertWishedCard(WishedCardEntity(0,cardId, versionId, conditionId)).flatMapCompletable { insertedId ->
            insertCardInWishList(insertedId, nameTitle)
        }
    }

    fun insertCardInWishList(idWish: Long, wishList:Long): Completable {
        return dao.insertCardInWishlist(CardsInWishlistEntity(idWish, wishList))
    }

    fun observeWishLists(): Observable<List<CardsInWishlistEntity>> {
        return dao.observeAllCards()
    }

    fun insertWishList(id: Long, name:String, icon: Int) : Completable {
        return dao.insertWishlist(WishListEntity(id, name, icon))
    }

    fun deleteCardWish(id: Long): Completable {
        // Deletes the wished card, then its wishlist links. The second delete is skipped if the
        // first fails. Subscription happens on the IO scheduler.
        return dao.deleteCardWish(id).andThen(dao.deleteWishlistCards(id)).subscribeOn(Schedulers.io())
    }

    fun deleteWishList(idWishList: Long): Completable {
        // Removes the list's card links before the list itself. If the first delete fails, the
        // list row stays.
        return dao.deleteCardsInWishList(idWishList).andThen(dao.deleteWishList(idWishList))
    }

    fun getWishedCardByIds(cardId: Int, versionId: Int, conditionId: Int): Maybe<WishedCardEntity> {
        return dao.findWishedCard(cardId, versionId, conditionId)
    }
    /**
     * A null theme uses the default DAO. WORLD or JAPAN forces that store whatever the preference
     * says. The same rule holds in the next two methods.
     */
    fun getCardsWishes(theme: LangTheme?): Single<List<WishedCardEntity>> {
        return when(theme) {
            null -> dao.getAllWishedCards()
            LangTheme.WORLD -> worldDao.getAllWishedCards()
            LangTheme.JAPAN -> japanDao.getAllWishedCards()
        }
    }
    fun getWishListsByTheme(theme: LangTheme?): Single<List<CardsInWishlistEntity>> {
        return when(theme) {
            null -> dao.getAllWishlists()
            LangTheme.WORLD -> worldDao.getAllWishlists()
            LangTheme.JAPAN -> japanDao.getAllWishlists()
        }
    }

    fun observeWishes(theme: LangTheme? = null): Observable<List<WishListResume>>{
        return when(theme) {
            null -> dao.observeAllWishlists()
            LangTheme.WORLD -> worldDao.observeAllWishlists()
            LangTheme.JAPAN -> japanDao.observeAllWishlists()
        }
    }

    fun observeWishedCards(id: Long): Observable<List<WishedCardEntity>> {
        return dao.observeWishedCards(id)
    }

    fun getWishesByIds(idsWishLocal: List<WishedCardEntity>): Single<List<WishedCardEntity>> {
        return dao.insertWishedCards(idsWishLocal)
    }
    /**
     * Gathers the wishlists, the list-to-card links and the wished cards of one theme, mapped to
     * request bodies.
     */
    fun getWishesForSave(theme: LangTheme?): Single<Triple<List<BodyWishlist>, List<BodyCardsInWishlistEntity>, List<BodyWishedCard>>> {

        // Only the first emission of the observable is taken. An observable that completes without
        // emitting makes this Single fail.
        val wishes: Single<List<BodyWishlist>> = observeWishes(theme).firstOrError().map { list ->
            list.map { wish -> BodyWishlist(id = wish.idWishlist, name = wish.name, icon = wish.icon) }
        }
        val cardsInWishlist: Single<List<BodyCardsInWishlistEntity>> = getWishListsByTheme(theme).map { list ->
            list.map { id -> BodyCardsInWishlistEntity(idWishlist = id.idWishlist, idWishedCard = id.idWishedCard) }
        }
        val wishedCards = getCardsWishes(theme).map { entities ->
            entities.map { entity -> BodyWishedCard(id = entity.id, cardId = entity.cardId, versionId = entity.versionId, conditionId = entity.conditionId) }
        }

        // Runs all three queries and combines them. If any one of them fails, the whole result
        // fails.
        return Single.zip(wishes, cardsInWishlist, wishedCards) { t1, t2, t3 ->
            Triple(t1, t2, t3)
        }
    }

    fun observeWishesOfCard(idLangTheme: Int): Observable<List<WishListEntity>> {
        return dao.observeWishlistsByLanguage(idLangTheme)
    }

    fun deleteWishesByIds(idsWishLocal: List<WishListEntity>): Single<List<WishListEntity>> {
        return dao.updateWishlists(idsWishLocal)
    }
}
