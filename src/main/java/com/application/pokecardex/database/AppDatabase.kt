package com.application.pokecardex.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.application.pokecardex.database.dao.AffichageSerieDao
import com.application.pokecardex.database.dao.AjoutsDao
import com.application.pokecardex.database.dao.AjoutsGradesDao
import com.application.pokecardex.database.dao.BlocsDao
import com.application.pokecardex.database.dao.CartesDao
import com.application.pokecardex.database.dao.IllustrateursDao
import com.application.pokecardex.database.dao.ListesDao
import com.application.pokecardex.database.dao.NotationDao
import com.application.pokecardex.database.dao.SelectionRareteDao
import com.application.pokecardex.database.dao.SeriesDao
import com.application.pokecardex.database.dao.SocieteDao
import com.application.pokecardex.database.dao.VersionsDao
import com.application.pokecardex.database.dao.WishListDao

/**
 * Room generates the DAO code from this class. Any change to entities needs a version bump and a
 * migration, or opening an older database fails.
 */
@Database(
    entities = [],
    version = 1,
)
/**
 * No converter classes are listed, so every entity field must use a type that Room stores
 * natively.
 */
@TypeConverters
abstract class AppDatabase : RoomDatabase() {
    /**
     * Each accessor returns a DAO from this database. Calls to different DAOs share one connection
     * and transaction scope.
     */
    abstract fun cartesDao(): CartesDao
    abstract fun seriesDao(): SeriesDao
    abstract fun versionsDao(): VersionsDao
    abstract fun blocsDao(): BlocsDao
    abstract fun illustrateursDao(): IllustrateursDao
    abstract fun ajoutsDao(): AjoutsDao
    abstract fun ajoutsGradesDao(): AjoutsGradesDao
    abstract fun selectionRareteDao(): SelectionRareteDao
    abstract fun notationDao(): NotationDao
    abstract fun listesDao(): ListesDao
    abstract fun wishListDao(): WishListDao
    abstract fun societeDao(): SocieteDao
    abstract fun affichageSerieDao(): AffichageSerieDao
}
