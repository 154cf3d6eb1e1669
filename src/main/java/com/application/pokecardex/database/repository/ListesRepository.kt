/*
 * Supplies list data to the screens and replaces all stored lists after a server download. Reads
 * go through a DAO picked once from isLangJapan at construction. getAllListes pairs each list with
 * the favourite ids kept in preferences, which setListeFavorite edits without touching the
 * database. syncListes alone writes to both the French and the Japanese DAOs, whatever the current
 * zone.
 */
package com.application.pokecardex.database.repository

import com.application.pokecardex.database.dao.CarteExtended
import com.application.pokecardex.database.dao.ListesDao
import com.application.pokecardex.database.entity.CardsInListesEntity
import com.application.pokecardex.database.entity.ListeEntity
import com.application.pokecardex.managers.PreferencesManager
import com.application.pokecardex.networking.response.ListsResponse
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

class ListesRepository(
    private val listesDao: ListesDao,
    private val listesJapDao: ListesDao,
    val preferencesManager: PreferencesManager
) {
    // Le repository décide lui-même quelle DB utiliser en lisant les préférences
    private val currentDao: ListesDao = if (preferencesManager.isLangJapan()) listesJapDao else listesDao

    fun getAllListes(): Single<List<Pair<ListeEntity, Boolean>>> {
        // On utilise .map pour transformer le flux de données
        return currentDao.getAll().map { listesDb ->
            val favoritesIds = preferencesManager.getFavoriteListeIds()

            listesDb.map { liste ->
                // Le repo gère la logique "est-ce un favori ?"
                val isFav = favoritesIds.contains(liste.idListe)
                Pair(liste, isFav)
            }
        }
    }

    /**
     * The cards of the list in their list order, again on every change.
     */
    fun observeCardsInListe(listeId: Long): Observable<List<CarteExtended>> {
        return currentDao.observeCartesOfListe(listeId)
    }

    fun getListeWithCards(listeId: Long): Single<ListeEntity> {
        return currentDao.getById(listeId)
    }

    fun setListeFavorite(listeId: Long, isFavorite: Boolean) {
        if (isFavorite) {
            preferencesManager.addFavoriteListe(listeId)
        } else {
            preferencesManager.removeFavoriteListe(listeId)
        }
    }

    /**
     * Clears cards and then lists in both DAOs, then inserts French lists and cards, then Japanese
     * ones. andThen starts each step only after the previous one completes, so a failure skips the
     * remaining steps.
     */
    fun syncListes(listes: ListsResponse): Completable {
        // The language match is exact: a list tagged any other way, such as "fr", goes to neither
        // DAO, and the id filter below then drops its cards.
        val listesFr = listes.listes.filter { it.lang.equals("FR") }
        val idsFr = listesFr.map { it.id }.toSet() // Set pour une recherche rapide
        val cartesFr = listes.cartes.filter { it.idListe in idsFr }

        val listesJp = listes.listes.filter {  it.lang.equals("JP") }
        val idsJp = listesJp.map { it.id }.toSet()
        val cartesJp = listes.cartes.filter { it.idListe in idsJp }

        // On s'assure que les deux sont vides
        return listesDao.deleteAllCards()
            .andThen(listesDao.deleteAll())
            .andThen(listesJapDao.deleteAllCards())
            .andThen(listesJapDao.deleteAll())
            // On insère les nouvelles données
            .andThen(listesDao.insertAll(listesFr.map {
                // The entity lists are built when syncListes is called, but nothing is deleted or
                // inserted until the returned Completable is subscribed.
                ListeEntity(it.id, it.nom, it.nomEn, it.description, it.visible, it.orderListe, it.idBloc)
            }))
            .andThen(listesDao.insertAllCards(cartesFr.map {
                CardsInListesEntity(it.idCard, it.idListe, it.orderInList)
            }))
            .andThen(listesJapDao.insertAll(listesJp.map {
                ListeEntity(it.id, it.nom, it.nomEn, it.description, it.visible, it.orderListe, it.idBloc)
            }))
            .andThen(listesJapDao.insertAllCards(cartesJp.map {
                CardsInListesEntity(it.idCard, it.idListe, it.orderInList)
            }))
    }
}
