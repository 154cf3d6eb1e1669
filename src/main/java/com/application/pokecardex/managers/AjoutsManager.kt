package com.application.pokecardex.managers

import com.application.pokecardex.database.entity.AjoutEntity
import com.application.pokecardex.database.entity.AjoutGradeEntity
import com.application.pokecardex.database.entity.CarteEntity
import com.application.pokecardex.database.entity.WishedCardEntity
import com.application.pokecardex.database.repository.AjoutsGradesRepository
import com.application.pokecardex.database.repository.AjoutsRepository
import com.application.pokecardex.database.repository.CartesRepository
import com.application.pokecardex.database.repository.SeriesRepository
import com.application.pokecardex.database.repository.WishListRepository
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

/**
 * Changes to the collection and the wishes. Each change is marked for the next synchronisation
 * (synchro -1; a removed copy is kept at quantity 0 until sent) and runs on the io scheduler when
 * subscribed. Wish changes set wishlistUpdated, so the wishlists show as not saved.
 */
class AjoutsManager(
    private val cartesRepository: CartesRepository,
    private val ajoutsRepository: AjoutsRepository,
    private val ajoutsGradesRepository: AjoutsGradesRepository,
    private val seriesRepository: SeriesRepository,
    private val wishListRepository: WishListRepository,
    private val preferencesManager: PreferencesManager,
    private val wishlistUpdated: BehaviorSubject<Boolean>
) {

    /**
     * Adds quantite copies of the card in the version, language and condition (etat), to the row
     * already holding that card in them if there is one; a row holds at most 255 copies.
     */
    fun ajoutCarte(carte: CarteEntity, quantite: Int, etat: Int, versionId: Int, langue: Int): Completable =
        addCopies(carte.idCarte, quantite, etat, versionId, langue)
            .subscribeOn(Schedulers.io())

    /**
     * Same as ajoutCarte.
     */
    fun addCardToVersion(carte: CarteEntity, quantite: Int, etat: Int, versionId: Int, langue: Int): Completable =
        ajoutCarte(carte, quantite, etat, versionId, langue)

    /**
     * Adds a graded copy of the card.
     */
    fun ajoutCarteGradee(
        carte: CarteEntity,
        versionId: Int,
        langue: Int,
        idNotation: Int,
        qualifier: String,
        comment: String
    ): Completable =
        ajoutsGradesRepository.insertGrade(
            AjoutGradeEntity(
                id = 0,
                idServer = -1,
                idCard = carte.idCarte,
                idVersion = versionId,
                idLangue = langue,
                idNotation = idNotation,
                qualifier = qualifier,
                comment = comment,
                synchro = -1
            )
        ).subscribeOn(Schedulers.io())

    /**
     * Adds one copy, capped like addCopies, so a row at 255 stays at 255; it is still marked for
     * synchronisation.
     */
    fun addQuantity(ajout: AjoutEntity): Completable =
        ajoutsRepository.updateAjout(ajout.copy(quantite = minOf(255, ajout.quantite + 1), synchro = -1))
            .subscribeOn(Schedulers.io())

    /**
     * Takes one copy off the row, or all of them with forceDelete. idCard is the card shown.
     */
    fun removeQuantity(ajout: AjoutEntity, idCard: Int, forceDelete: Boolean = false): Completable {
        // Never goes below 0: a row at 0 stays at 0, and forceDelete sets 0 whatever the count.
        val quantite = if (forceDelete) 0 else maxOf(0, ajout.quantite - 1)
        return ajoutsRepository.updateAjout(ajout.copy(quantite = quantite, synchro = -1))
            .subscribeOn(Schedulers.io())
    }

    fun deleteAjoutGrade(ajout: AjoutGradeEntity): Completable =
        ajoutsGradesRepository.deleteGrade(ajout)
            .subscribeOn(Schedulers.io())

    /**
     * Removes every copy of these cards in these versions (e.g. 1, or 2 and 6).
     */
    fun deleteMultiple(cardIds: List<Int>, versions: List<Int>): Completable =
        ajoutsRepository.removeByCardsAndVersions(cardIds, versions)
            .subscribeOn(Schedulers.io())

    /**
     * Wishes each card in the version and language and puts it in the wishlist.
     */
    fun addCardsToWishlist(cardIds: List<Int>, langueId: Int, versionId: Int, wishlistId: Long): Completable =
        Completable.concat(cardIds.map { wishListRepository.addWish(it, versionId, langueId, wishlistId) })
            .doOnComplete { wishlistUpdated.onNext(true) }
            .subscribeOn(Schedulers.io())

    /**
     * The wish is now owned: one copy in the condition etatId goes to the collection, and the wish
     * leaves the wishlist (is deleted when wishlistId is 0, the default wishlist).
     */
    fun convertWish(wish: WishedCardEntity, etatId: Int, wishlistId: Long): Completable =
        addCopies(wish.idCard, 1, etatId, wish.idVersion, wish.idLangue)
            .andThen(removeWishes(listOf(wish.id), wishlistId))
            .subscribeOn(Schedulers.io())

    /**
     * Copies are added one wish after another, and the wishes are removed only once every copy is
     * in. If an add fails, the wishes stay. An empty list adds nothing, then removes nothing.
     */
    fun convertWishesToCollection(wishIds: List<Int>, etatId: Int, wishlistId: Long): Completable {
        val ids = wishIds.map { it.toLong() }
        return wishListRepository.getWishesByIdList(ids)
            .flatMapCompletable { wishes ->
                Completable.concat(wishes.map { addCopies(it.idCard, 1, etatId, it.idVersion, it.idLangue) })
            }
            .andThen(removeWishes(ids, wishlistId))
            .subscribeOn(Schedulers.io())
    }

    /**
     * Takes the wishes out of the wishlist; from the default wishlist (0) they are deleted.
     */
    fun deleteWishes(wishIds: List<Int>, wishlistId: Long): Completable =
        removeWishes(wishIds.map { it.toLong() }, wishlistId)
            .subscribeOn(Schedulers.io())

    /**
     * The wishlist change is signalled only after the deletion completes.
     */
    fun deleteWishList(wishlistId: Long): Completable =
        wishListRepository.deleteWishList(wishlistId)
            .doOnComplete { wishlistUpdated.onNext(true) }
            .subscribeOn(Schedulers.io())

    /**
     * Adds to the row with the same card, version, condition and language, or builds a new one.
     * The count is capped both ways: 250 held plus 10 gives 255, and a new row asked for 300 holds
     * 255.
     */
    private fun addCopies(cardId: Int, quantite: Int, etat: Int, versionId: Int, langue: Int): Completable =
        ajoutsRepository.findByKey(cardId, versionId, etat, langue)
            .map { it.copy(quantite = minOf(255, it.quantite + quantite), synchro = -1) }
            .toSingle(
                AjoutEntity(
                    id = 0,
                    idCard = cardId,
                    idVersion = versionId,
                    idEtat = etat,
                    idLangue = langue,
                    quantite = minOf(255, quantite),
                    synchro = -1
                )
            )
            .flatMapCompletable { ajoutsRepository.insertAjout(it) }

    /**
     * wishlistUpdated is signalled only after the deletion completes, so a failed deletion leaves
     * it unchanged.
     */
    private fun removeWishes(ids: List<Long>, wishlistId: Long): Completable =
        wishListRepository.deleteWishes(ids, wishlistId)
            .doOnComplete { wishlistUpdated.onNext(true) }
}
