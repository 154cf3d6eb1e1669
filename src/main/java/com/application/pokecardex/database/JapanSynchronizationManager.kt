/*
 * Replaces the local catalogue, grading reference data, collection additions and wishlists with
 * the contents of server responses. Each public method returns a Completable that, once
 * subscribed, runs one Room transaction on the shared AppDatabase: it clears the affected tables,
 * then maps each response list to entities and inserts them. syncCollection keeps local additions
 * instead of overwriting them when both settings read through Utils are on, and then marks the
 * cards owned from those kept rows. Because all work sits inside runInTransaction, an exception at
 * any step rolls back the deletes too, leaving the previous data in place.
 */
package com.application.pokecardex.database

import android.content.Context

import com.application.pokecardex.database.dao.AffichageSerieDao
import com.application.pokecardex.database.dao.AjoutsDao
import com.application.pokecardex.database.dao.AjoutsGradesDao
import com.application.pokecardex.database.dao.BlocsDao
import com.application.pokecardex.database.dao.CartesDao
import com.application.pokecardex.database.dao.NotationDao
import com.application.pokecardex.database.dao.SeriesDao
import com.application.pokecardex.database.dao.SocieteDao
import com.application.pokecardex.database.dao.VersionsDao
import com.application.pokecardex.database.dao.WishListDao
import com.application.pokecardex.database.entity.AffichageSerieEntity
import com.application.pokecardex.database.entity.AjoutEntity
import com.application.pokecardex.database.entity.AjoutGradeEntity
import com.application.pokecardex.database.entity.BlocEntity
import com.application.pokecardex.database.entity.CardsInWishlistEntity
import com.application.pokecardex.database.entity.CarteEntity
import com.application.pokecardex.database.entity.NotationEntity
import com.application.pokecardex.database.entity.SerieCategory
import com.application.pokecardex.database.entity.SerieEntity
import com.application.pokecardex.database.entity.SocieteEntity
import com.application.pokecardex.database.entity.VersionEntity
import com.application.pokecardex.database.entity.VersionOfCardEntity
import com.application.pokecardex.database.entity.WishListEntity
import com.application.pokecardex.database.entity.WishedCardEntity
import com.application.pokecardex.networking.response.CollectionResponse
import com.application.pokecardex.networking.response.GetWishlistResponse
import com.application.pokecardex.networking.response.GradationResponse
import com.application.pokecardex.objets.AjoutV3
import com.application.pokecardex.util.Utils

import io.reactivex.Completable

/**
 * The database is used only to open transactions, and the Context only to read the two settings
 * through Utils.
 */
class JapanSynchronizationManager(
    private val cartesDAO: CartesDao,
    private val seriesDAO: SeriesDao,
    private val affichageDAO: AffichageSerieDao,
    private val blocsDAO: BlocsDao,
    private val ajoutsDAO: AjoutsDao,
    private val ajoutsGradesDAO: AjoutsGradesDao,
    private val versionsDAO: VersionsDao,
    private val societeDAO: SocieteDao,
    private val notationDAO: NotationDao,
    private val wishListDao: WishListDao,
    private val database: AppDatabase,
    private val context: Context
) {

    /**
     * Completes when the transaction commits; any query error, or SerieCategory.valueOf meeting an
     * unknown category string, reaches the subscriber as onError and nothing is changed.
     */
    fun syncCollection(
        collectionResponse: CollectionResponse,
        gradationResponse: GradationResponse
    ): Completable {
        // All work is deferred until subscription, so the caller's
        // scheduler decides which thread runs these queries.
        return Completable.fromAction {
        database.runInTransaction {
            cartesDAO.deleteAll()
            seriesDAO.deleteAll()
            blocsDAO.deleteAll()
            versionsDAO.deleteAllVersionsOfCards()
            versionsDAO.deleteAll()
            societeDAO.deleteAll()
            notationDAO.deleteAll()

            // True only when both checks pass; offline mode on with the preference off gives
            // false, so the server's additions replace the local ones.
            val keepsLocalAdditions = Utils.isOfflineMode(context) && Utils.isPreferenceEnabled(context)
            if (!keepsLocalAdditions) {
                ajoutsDAO.deleteAll()
                ajoutsGradesDAO.deleteAll()
            }

            // Grading reference data is rebuilt first: companies, then the notations that point to
            // them through idSociete.
            societeDAO.insertAll(gradationResponse.societes.map {
                SocieteEntity(it.idSociete, it.nomSociete)
            })

            notationDAO.insertAll(gradationResponse.notations.map {
                NotationEntity(it.idNotation, it.idSociete, it.nomNotation, it.ordreNotation)
            })

            versionsDAO.insertAll(collectionResponse.versions.map {
                VersionEntity(it.idVersion, it.nameVersionFr, it.nameVersionUs)
            })

            // Links cards to versions by id, so it relies on the version rows inserted just above.
            versionsDAO.insertVersionsOfCards(collectionResponse.versionsOfCards.map {
                VersionOfCardEntity(it.idCard, it.idVersion, it.onlyEnglish, it.comment)
            })

            seriesDAO.insertAll(collectionResponse.series.map {
                SerieEntity(it.idExtension, it.nomExtension, it.nomExtension, it.nomCourt, it.nbCartes, it.total, it.bloc, it.sortBloc, it.count, true, SerieCategory.valueOf(it.category), it.releasedDate.toLong())
            })

            blocsDAO.insertAll(collectionResponse.blocs.map {
                BlocEntity(it.idBloc, it.nomBloc, it.nomBloc, it.sortBloc)
            })

            // Each count becomes a flag that is true only when positive, e.g. reverse = 2 gives
            // true and reverse = 0 gives false; nomCarte is stored three times, once passed
            // through unaccent().
            cartesDAO.insertAll(collectionResponse.cartes.map {
                CarteEntity(
                    it.idCard,
                    it.idExtension,
                    it.idType,
                    it.nomCarte,
                    it.nomCarte.unaccent(),
                    it.nomCarte,
                    it.numCarte,
                    it.rarete,
                    it.normale > 0,
                    it.reverse > 0,
                    it.speciale > 0,
                    it.gradee > 0,
                    false,
                    it.sort,
                    0,
                    it.ordreAffichage
                )
            })


            // Graded additions from the server are written only when the local ones were deleted
            // above; otherwise the kept graded rows stay untouched.
            if (!keepsLocalAdditions) {
            ajoutsGradesDAO.insertAll(collectionResponse.ajoutsGrades.map {
                AjoutGradeEntity(
                    id = 0,
                    idServer = it.idServer,
                    idCard = it.idCard,
                    idVersion = it.idVersion,
                    idLangue = it.idLangue,
                    idNotation = it.idNotation,
                    qualifier = it.qualifier,
                    comment = it.comment,
                    synchro = 1
                )
            })
            }

            // Must follow the series insert, since the display rows are built from what was just
            // stored; every new serie starts visible and the others keep the user's choice.
            affichageDAO.insertAll(seriesDAO.getAllSync().map {
                AffichageSerieEntity(it.idSerie, true)
            })
            // When offline additions were kept above, they are replayed onto the freshly inserted
            // cards: each card with a local addition is marked owned.
            if (keepsLocalAdditions) {
                // Every kept addition row marks its card, so a card with several rows is marked
                // once per row.
                val ajouts = ajoutsDAO.getAllSync()
                val addedCardIds = mutableSetOf<Int>()
                ajouts.forEach { ajout ->
                    cartesDAO.markOwned(ajout.idCard)
                    if (!addedCardIds.contains(ajout.idCard)) {
                        addedCardIds.add(ajout.idCard)
                    }
                }
            } else {
                // Merges server rows that AjoutV3.equals treats as the same by adding the later
                // quantity onto the first one kept; e.g. two equal rows with quantities 1 and 2
                // give one row with quantity 3. find scans the whole set for each row, so the cost
                // grows with the square of the list length.
                val consolidated = mutableSetOf<AjoutV3>()
                collectionResponse.ajouts.forEach { ajout ->
                    val existe = consolidated.find { it == ajout } // relies on AjoutV3.equals
                    if (existe != null) {
                        existe.addQuantite(ajout.quantite)
                    } else {
                        consolidated.add(ajout)
                    }
                }
                // id 0 lets Room generate keys; synchro 1 marks the rows as matching the server.
                ajoutsDAO.insertAll(consolidated.toList().map {
                    AjoutEntity(
                        id = 0,
                        idCard = it.idCard,
                        idVersion = it.idVersion,
                        idEtat = it.idEtat,
                        idLangue = it.idLangue,
                        quantite = it.quantite,
                        synchro = 1
                    )
                })
            }
        }
        }
    }

    /**
     * Same clear-then-insert pattern as syncCollection, but with no settings check, so local
     * wishlist rows are always replaced by the server's.
     */
    fun syncWishlist(getWishlistResponse: GetWishlistResponse): Completable {

        return Completable.fromAction {
        database.runInTransaction {
            wishListDao.deleteAllWishlists()
            wishListDao.clearCardsInWishlists()
            wishListDao.clearWishedCards()

            wishListDao.insertWishlists(getWishlistResponse.wishLists.map {
                WishListEntity(it.idWishlist, it.name, it.icon)
            })

            // Link rows tie each wish id to a wishlist and are inserted after the wishlists they
            // name.
            wishListDao.insertCardsInWishlist(getWishlistResponse.wishedCardsInWishlist.map {
                CardsInWishlistEntity(it.idWish, it.idWishlist)
            })

            wishListDao.insertAllWishedCards(getWishlistResponse.wishedCards.map {
                WishedCardEntity(it.idWish, it.idCard, it.idLangue, it.idVersion)
            })
        }
        }
    }
}
