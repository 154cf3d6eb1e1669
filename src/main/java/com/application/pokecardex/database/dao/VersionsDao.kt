package com.application.pokecardex.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.application.pokecardex.database.entity.VersionEntity
import io.reactivex.Single

/**
 * Room DAO for the versions table; Single queries emit once, and the methods without a reactive
 * return type run synchronously.
 */
@Dao
interface VersionsDao {
    /**
     * IGNORE keeps the existing row when a primary key clashes, so re-inserting never overwrites
     * edited versions.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(versions: List<VersionEntity>)

    @Query("DELETE FROM versions")
    fun deleteAll()

    @Query("SELECT * FROM versions where id_carte = :cardId")
    fun getVersionsForCard(cardId: Int): Single<List<VersionEntity>>

    /**
     * Despite its name, this matches on id_serie_carte in the joined view, not on the versions
     * table's id_carte.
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

    /**
     * Same statement as deleteAll; both empty the whole table.
     */
    @Query("DELETE FROM versions")
    fun clear()

    /**
     * Single errors instead of emitting when no row has this id.
     */
    @Query("SELECT * FROM versions WHERE id = :id")
    fun getVersionById(id: Long): Single<VersionEntity>

    /**
     * Update only touches rows that already exist by primary key; absent rows are silently
     * skipped.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateAll(versions: List<VersionEntity>)

    /**
     * Reads from the attached cross_db database, so it fails unless that database is attached to
     * the connection.
     */
    @Query("SELECT id_version, nom_version_fr, nom_version_us FROM cross_db.available_versions ")
    fun getAvailableVersions(): Single<List<com.application.pokecardex.database.dao.VersionAvailable>>
}
