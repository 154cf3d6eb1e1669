/*
 * Room DAO over the versions table, the versions_of_card links and the version view of what each
 * card exists in. Reads returning Single run their query when subscribed and emit one result or an
 * error, while methods with no return type block the caller. The getAvailable* queries all select
 * the same six columns from version, which map by name onto VersionAvailable, and differ only in
 * the subquery that chooses card ids.
 */
package com.application.pokecardex.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.SkipQueryVerification
import androidx.room.Update
import com.application.pokecardex.database.entity.VersionEntity
import com.application.pokecardex.database.entity.VersionOfCardEntity
import io.reactivex.Single

@Dao
interface VersionsDao {
    /**
     * Rows whose key already exists are skipped and the stored row is kept, with nothing reporting
     * which ones were skipped.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(versions: List<VersionEntity>)

    /**
     * Same statement as clear; versions_of_card rows are left in place.
     */
    @Query("DELETE FROM versions")
    fun deleteAll()

    @Query("SELECT * FROM versions where id_carte = :cardId")
    fun getVersionsForCard(cardId: Int): Single<List<VersionEntity>>

    /**
     * The parameter is compared with scwna.id_serie_carte, not with versions.id_carte; the join on
     * id_carte only ties each version to its row in the joined table.
     */
    @Query("SELECT * FROM versions v INNER JOIN all_data_with_total_no_accents  scwna on v.id_carte = scwna.id_carte WHERE scwna.id_serie_carte = :cardId")
    fun getVersionsByCardId(cardId :Int): Single<List<VersionEntity>>

    @Query("SELECT * FROM versions where current_langue_id = :languageId")
    fun getVersionsByLanguage(languageId: Int): Single<List<VersionEntity>>

    @Query("SELECT * FROM versions where id = :id")
    fun getVersionByCard(id :Long): Single<List<VersionEntity>>

    @Query("SELECT * FROM versions")
    fun getAllVersions(): Single<List<VersionEntity>>

    @Query("SELECT * FROM versions where nom_version_fr = :name and nom_version_us = :englishName")
    fun getVersionByNames(name: String, englishName: String): Single<List<VersionEntity>>

    @Query("SELECT * FROM versions where nom_version_fr = :name")
    fun getVersionByName(name: String): Single<List<VersionEntity>>

    @Query("SELECT id FROM versions where nom_version_fr = :name")
    fun getVersionIdByName(name: String): Single<List<Int>>

    @Query("DELETE FROM versions")
    fun clear()

    /**
     * Unlike the list queries, a missing id makes the Single fail with an error instead of
     * emitting an empty result.
     */
    @Query("SELECT * FROM versions WHERE id = :id")
    fun getVersionById(id: Long): Single<VersionEntity>

    /**
     * Rows are matched by primary key; an entity whose key has no stored row changes nothing.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateAll(versions: List<VersionEntity>)

    /**
     * Reads from the attached cross_db database, so it fails unless that database is attached to
     * the connection; none is, so it is not verified when compiling.
     */
    @SkipQueryVerification
    @Query("SELECT id_version AS idVersion, nom_version_fr AS nameVersionFr, nom_version_us AS nameVersionUs FROM cross_db.available_versions ")
    fun getAvailableVersions(): Single<List<com.application.pokecardex.database.dao.VersionAvailable>>

    // --- Versions des cartes (versions_of_card) ---
    /**
     * Blocking; replaces the row of the same card and version.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertVersionsOfCards(versionsOfCards: List<VersionOfCardEntity>)

    @Query("DELETE FROM versions_of_card")
    fun deleteAllVersionsOfCards()

    /**
     * An empty list gives an empty IN clause, so the result is an empty list.
     */
    @Query("SELECT * FROM versions WHERE id IN (:ids) ORDER BY id")
    fun getVersionsByIds(ids: List<Int>): Single<List<VersionEntity>>

    /**
     * The versions at least one card of the serie exists in.
     */
    @Query("""
        SELECT * FROM versions WHERE id IN (
            SELECT vc.idVersion FROM versions_of_card vc
            INNER JOIN carte c ON c.id = vc.idCard
            WHERE c.idSerie = :idSerie)
        ORDER BY id
    """)
    /**
     * The IN subquery removes duplicates, so a version held by ten cards of the serie is listed
     * once.
     */
    fun getVersionsOfSerie(idSerie: Int): Single<List<VersionEntity>>

    // --- Versions disponibles par carte (vue version) ---
    @Query("SELECT idCard, idVersion, nameVersionFr, nameVersionUs, onlyEnglish, comment FROM version WHERE idCard = :cardId")
    fun getAvailableOfCard(cardId: Int): Single<List<VersionAvailable>>

    /**
     * Returns a MutableList, so a subscriber may change the emitted list in place.
     */
    @Query("SELECT idCard, idVersion, nameVersionFr, nameVersionUs, onlyEnglish, comment FROM version WHERE idCard IN (SELECT id FROM carte WHERE idSerie = :idSerie)")
    fun getAvailableOfSerie(idSerie: Int): Single<MutableList<VersionAvailable>>

    @Query("""
        SELECT idCard, idVersion, nameVersionFr, nameVersionUs, onlyEnglish, comment FROM version WHERE idCard IN (
            SELECT id FROM carte
            WHERE nomFRWithoutAccents LIKE :search OR nomUS LIKE :search OR numero LIKE :search)
    """)
    /**
     * search reaches LIKE unchanged, so the caller adds % for partial matches: "%abc%" matches any
     * of the three fields containing abc, while "12" matches only a value equal to 12.
     */
    fun getAvailableByName(search: String): Single<List<VersionAvailable>>

    @Query("""
        SELECT idCard, idVersion, nameVersionFr, nameVersionUs, onlyEnglish, comment FROM version WHERE idCard IN (
            SELECT c.id FROM carte c INNER JOIN serie s ON s.id = c.idSerie
            WHERE c.numero = :number AND s.total = CAST(:total AS INTEGER))
    """)
    /**
     * total is cast to INTEGER in SQL, so "102" matches a serie whose total is 102; numero is
     * compared as exact text, so "4" does not match "04".
     */
    fun getAvailableByNumberAndTotal(number: String, total: String): Single<List<VersionAvailable>>

    @Query("""
        SELECT idCard, idVersion, nameVersionFr, nameVersionUs, onlyEnglish, comment FROM version WHERE idCard IN (
            SELECT c.id FROM carte c INNER JOIN illustrateur i ON i.id = c.idIllustrateur
            WHERE i.nom LIKE :search)
    """)
    fun getAvailableByIllustrator(search: String): Single<List<VersionAvailable>>

    @Query("SELECT idCard, idVersion, nameVersionFr, nameVersionUs, onlyEnglish, comment FROM version WHERE idCard IN (SELECT idCard FROM cards_in_lists WHERE idListe = :listeId)")
    fun getAvailableOfListe(listeId: Long): Single<List<VersionAvailable>>

    /**
     * Returns every available version of each wished card, not only the versions that were wished.
     */
    @Query("SELECT idCard, idVersion, nameVersionFr, nameVersionUs, onlyEnglish, comment FROM version WHERE idCard IN (SELECT id_card FROM wished)")
    fun getAvailableOfWishes(): Single<List<VersionAvailable>>

    @Query("""
        SELECT idCard, idVersion, nameVersionFr, nameVersionUs, onlyEnglish, comment FROM version WHERE idCard IN (
            SELECT w.id_card FROM wished w
            INNER JOIN cards_in_wishlist ciw ON ciw.card_id = w.id
            WHERE ciw.wishlist_id = :wishlistId)
    """)
    /**
     * cards_in_wishlist.card_id is joined to wished.id, the wish row id, and that wish's id_card
     * then gives the card whose versions are listed.
     */
    fun getAvailableOfWishlist(wishlistId: Long): Single<List<VersionAvailable>>
}
