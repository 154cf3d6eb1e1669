/*
 * Replaces the locally stored catalogue, ajouts and wishlists with server responses, and moves
 * data from the old DatabaseHelper store into the DAO tables. Each public method returns a
 * Completable whose work runs on subscription, except that migrateOldDatabase reads the old ajouts
 * as soon as it is called. Both sync methods empty their tables and refill them inside one
 * appDatabase.runInTransaction block. In synchronizeCollection, illustrateurs, societes,
 * notations, versions, series and blocs are inserted before the cards, and each card's illustrator
 * id comes from a map filled while the illustrateurs are mapped. The migration chains three steps
 * so that the old store is cleared only after both copies complete.
 */
package com.application.pokecardex.database

import android.content.Context

import com.application.pokecardex.database.dao.AffichageSerieDao
import com.application.pokecardex.database.dao.AjoutsDao
import com.application.pokecardex.database.dao.AjoutsGradesDao
import com.application.pokecardex.database.dao.BlocsDao
import com.application.pokecardex.database.dao.CartesDao
import com.application.pokecardex.database.dao.IllustrateursDao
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
import com.application.pokecardex.database.entity.IllustrateurEntity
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
import com.application.pokecardex.networking.response.IllustrateursResponse
import com.application.pokecardex.objets.AjoutV3
import com.application.pokecardex.util.DatabaseHelper
import com.application.pokecardex.util.Utils

import io.reactivex.Completable

/**
 * The Context is used both for the two Utils checks that decide whether local ajouts survive a
 * sync and for each new DatabaseHelper on the old store.
 */
internal class WorldSynchronizationManager(

    private val cartesDao: CartesDao,
    private val seriesDao: SeriesDao,
    private val affichageSerieDao: AffichageSerieDao,
    private val blocsDao: BlocsDao,
    private val ajoutsDao: AjoutsDao,
    private val ajoutsGradesDao: AjoutsGradesDao,
    private val versionsDao: VersionsDao,
    private val societeDao: SocieteDao,
    private val notationDao: NotationDao,
    private val wishListDao: WishListDao,
    private val illustrateursDao: IllustrateursDao,
    private val appDatabase: AppDatabase,
    private val context: Context
) {

    /**
     * andThen runs the steps strictly in sequence, and an error in any step stops the chain. For
     * example, a null display pair in copyOldAffichages fails that step, so clearOldDatabase never
     * runs and the old data stays readable.
     */
    fun migrateOldDatabase(): Completable
        = convertOldFormatAjouts()
            .andThen(copyOldAffichages())
            .andThen(clearOldDatabase())

    fun synchronizeCollection(
        collectionResponse: CollectionResponse,
        gradationResponse: GradationResponse,
        illustrateurs: List<IllustrateursResponse>
    ): Completable {
        // Everything below runs in one transaction when the Completable is subscribed, so a failure
        // leaves the previous catalogue in place instead of a half-emptied one.
        return Completable.fromAction {
        appDatabase.runInTransaction(Runnable {
            cartesDao.deleteAll()
            seriesDao.deleteAll()
            blocsDao.deleteAll()
            // The card-to-version link rows are emptied in the same transaction as the versions
            // table they point into.
            versionsDao.deleteAllVersionsOfCards()
            versionsDao.deleteAll()
            societeDao.deleteAll()
            notationDao.deleteAll()
            illustrateursDao.deleteAll()
            // This is true only when both Utils checks return true. In that case the stored ajouts
            // and graded ajouts are neither deleted nor replaced from the response.
            val keepsLocalAdditions = Utils.isOfflineMode(context) && Utils.isPreferenceEnabled(context)
            if (!keepsLocalAdditions) {
                ajoutsDao.deleteAll()
                ajoutsGradesDao.deleteAll()
            }
            var illustrateurByCard = mutableMapOf<Int, Int>()
            illustrateursDao.insertAll(illustrateurs.map {
                it.cards.forEach { idCard ->
                    illustrateurByCard[idCard.toInt()] = it.idIllustrateur
                }
                IllustrateurEntity(
                    idIllustrateur = it.idIllustrateur,
                    nom = it.nom
                )
            })
            societeDao.insertAll(gradationResponse.societes.map {
                SocieteEntity(
                    idSociete = it.idSociete,
                    nomSociete = it.nomSociete
                )
            })
            notationDao.insertAll(gradationResponse.notations.map {
                NotationEntity(
                    id = it.idNotation,
                    idSociete = it.idSociete,
                    nomNotation = it.nomNotation,
                    ordreNotation = it.ordreNotation
                )
            })
            versionsDao.insertAll(collectionResponse.versions.map {
                VersionEntity(
                    idVersion = it.idVersion,
                    nomVersionFr = it.nameVersionFr,
                    nomVersionEn = it.nameVersionUs
                )
            })

            versionsDao.insertVersionsOfCards(collectionResponse.versionsOfCards.map {
                VersionOfCardEntity(
                    idCard = it.idCard,
                    idVersion = it.idVersion,
                    onlyEnglish = it.onlyEnglish,
                    comment = it.comment
                )
            })
            seriesDao.insertAll(collectionResponse.series.map {
                SerieEntity(
                    idSerie = it.idExtension,
                    nomSerieFr = it.nomExtension,
                    nomSerieEn = it.nomExtensionUS ?: it.nomExtension,
                    symbole = it.nomCourt,
                    nombreCarte = it.nbCartes,
                    nombreCarteTotal = it.total,
                    bloc = it.bloc,
                    blocOrder = it.sortBloc,
                    collected = it.count,
                    hiddenCollected = false,
                    category = SerieCategory.valueOf(it.category),
                    releasedDate = it.releasedDate.toLong()
                )
            })
            blocsDao.insertAll(collectionResponse.blocs.map {
                BlocEntity(
                    idBloc = it.idBloc,
                    nomBlocFr = it.nomBloc,
                    nomBlocEn = it.nomBlocUS ?: it.nomBloc,
                    sortBloc = it.sortBloc
                )
            })

            cartesDao.insertAll(collectionResponse.cartes.map {
                CarteEntity(
                    idCarte = it.idCard,
                    idSerie = it.idExtension,
                    idType = it.idType,
                    nomCarteFr = it.nomCarte,
                    nomCarteFrSansAccent = it.nomCarte.unaccent(),
                    nomCarteEn = it.nomCarteUS ?: it.nomCarte.unaccent(),
                    numCarte = it.numCarte,
                    rarete = it.rarete,
                    normal = it.normale > 0,
                    reverse = it.reverse > 0,
                    holo = it.speciale > 0,
                    graded = it.gradee > 0,
                    owned = false,
                    sort = it.sort,
                    idIllustrateur = illustrateurByCard[it.idCard] ?: 0,
                    ordreAffichage = it.ordreAffichage,
                )
            })

            if (!keepsLocalAdditions) {
            ajoutsGradesDao.insertAll(collectionResponse.ajoutsGrades.map {
                AjoutGradeEntity(
                    id = 0,
                    comment = it.comment,
                    idCard = it.idCard,
                    idNotation = it.idNotation,
                    idVersion = it.idVersion,
                    qualifier = it.qualifier,
                    idServer = it.idServer,
                    idLangue = it.idLangue,
                    synchro = 1
                )
            })
            }

            // Every new serie starts displayed; the serie id is the display key, and the rows of
            // series already there keep the user's choice.
            affichageSerieDao.insertAll(seriesDao.getAllSync().map { AffichageSerieEntity(it.idSerie, true) })

            // When offline additions were kept above, they are replayed onto the new cards:
            // each card with a local addition is marked owned.
            if (keepsLocalAdditions) {
                // Re-apply the locally stored additions to the freshly inserted cards
                mutableSetOf<Int>().apply {
                    // Every kept ajout calls markOwned, so a card with several ajouts is marked
                    // once per ajout.
                    ajoutsDao.getAllSync().forEach { ajout ->
                        cartesDao.markOwned(ajout.idCard)
                        if (!contains(ajout.idCard)) {
                            add(ajout.idCard)
                        }
                    }
                }
            } else {
                // Equal additions are merged by summing their quantities
                mutableSetOf<AjoutV3>().apply {
                    // find does a linear scan using AjoutV3 equality. The element found first
                    // receives addQuantite with the later entry's quantite, and the later entry is
                    // not inserted. For example, equal entries with quantities 2 and 3 produce one
                    // row built from the first entry after addQuantite(3).
                    collectionResponse.ajouts.forEach { ajout ->
                        val existingAjout = find { it == ajout }
                        if (existingAjout != null) {
                            existingAjout.addQuantite(ajout.quantite)
                        } else {
                            add(ajout)
                        }
                    }
                }.toList()
                    .let {
                        // The merged list is inserted with id 0 and synchro 1 for every row.
                        ajoutsDao.insertAll(it.map { ajout ->
                            AjoutEntity(
                                id = 0,
                                idCard = ajout.idCard,
                                idVersion = ajout.idVersion,
                                idEtat = ajout.idEtat,
                                idLangue = ajout.idLangue,
                                quantite = ajout.quantite,
                                synchro = 1
                            )
                        })
                    }
            }
        })
        }
    }

    /**
     * All three wishlist tables are emptied before any insert, so wishlists, links and wished
     * cards are replaced together rather than merged.
     */
    fun synchronizeWishlist(
        getWishlistResponse: GetWishlistResponse
    ): Completable {
        // Clears and reloads the wishlists, their card links and the wished cards together in one
        // transaction, when the Completable is subscribed.
        return Completable.fromAction {
        appDatabase.runInTransaction(Runnable {
            wishListDao.deleteAllWishlists()
            wishListDao.clearCardsInWishlists()
            wishListDao.clearWishedCards()
            wishListDao.insertWishlists(getWishlistResponse.wishLists.map {
                WishListEntity(
                    idWishlist = it.idWishlist,
                    icon = it.icon,
                    name = it.name
                )
            })
            wishListDao.insertCardsInWishlist(getWishlistResponse.wishedCardsInWishlist.map {
                CardsInWishlistEntity(
                    idCarte = it.idWish,
                    idWishlist = it.idWishlist
                )
            })
            wishListDao.insertAllWishedCards(getWishlistResponse.wishedCards.map {
                WishedCardEntity(
                    id = it.idWish,
                    idCard = it.idCard,
                    idLangue = it.idLangue,
                    idVersion = it.idVersion
                )
            })
        })
        }
    }

    /**
     * The synchro value of each old ajout is copied unchanged. Because DatabaseHelper is read
     * here, the read runs on whatever thread calls migrateOldDatabase.
     */
    private fun convertOldFormatAjouts(): Completable {
        // Old versions are shifted by one, e.g. an old version 0 becomes 1 in the new table; the
        // condition name becomes its rank.
        val addsToMigrate = DatabaseHelper(context).ajouts.map {ajout ->
            AjoutEntity(
            id = 0,
            idCard = ajout.idCarte,
            idVersion = ajout.version + 1,
            idEtat = ajout.conditionRank,
            idLangue = ajout.langue,
            quantite = ajout.quantite,
                synchro = ajout.synchro)
        }
        // The old rows are read when this method is called, not when the returned Completable is
        // subscribed; they are inserted as new rows when it is.
        return Completable.fromAction { ajoutsDao.insertAll(addsToMigrate) }
    }

    /**
     * Unlike the previous step, the old display rows are read only when this Completable is
     * subscribed.
     */
    private fun copyOldAffichages(): Completable
    = Completable.create { emitter ->

        affichageSerieDao.insertAll(DatabaseHelper(context).serieDisplays
            .map{
                // The !! operators throw on a null id or visibility. Completable.create turns that
                // into an error, which stops the migration chain.
                AffichageSerieEntity(idSerie = it.first!!, visible = it.second!!)
            }
        )
        // Completing here lets andThen start clearOldDatabase.
        emitter.onComplete()
    }

    private fun clearOldDatabase(): Completable
        = Completable.create{
            // This is reached only after both copy steps completed without error.
            DatabaseHelper(context).clearAll()
            it.onComplete()
        }

}
