/*
 * Declares the Room database: eighteen tables, three read-only SQL views and thirteen DAO getters,
 * whose implementations Room generates at build time. Every DAO taken from one instance reads and
 * writes the same database, and values of types handled by SerieConverter pass through it in all
 * of them.
 */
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
import com.application.pokecardex.database.entity.AffichageSerieEntity
import com.application.pokecardex.database.entity.AjoutEntity
import com.application.pokecardex.database.entity.AjoutGradeEntity
import com.application.pokecardex.database.entity.AllDataWithTotalNoAccents
import com.application.pokecardex.database.entity.BlocEntity
import com.application.pokecardex.database.entity.CardsInListesEntity
import com.application.pokecardex.database.entity.CardsInWishlistEntity
import com.application.pokecardex.database.entity.CarteCollectionEntity
import com.application.pokecardex.database.entity.CarteEntity
import com.application.pokecardex.database.entity.IllustrateurEntity
import com.application.pokecardex.database.entity.ListeEntity
import com.application.pokecardex.database.entity.NotationEntity
import com.application.pokecardex.database.entity.SelectionRareteEntity
import com.application.pokecardex.database.entity.SerieEntity
import com.application.pokecardex.database.entity.SocieteEntity
import com.application.pokecardex.database.entity.VersionEntity
import com.application.pokecardex.database.entity.VersionOfCardEntity
import com.application.pokecardex.database.entity.VersionView
import com.application.pokecardex.database.entity.WishListEntity
import com.application.pokecardex.database.entity.WishedCardEntity
import com.application.pokecardex.database.entity.WishlistData

/**
 * Room compares the stored schema with this version number, so changing any entity or view means
 * raising the version and supplying a migration, unless the builder allows destructive migration;
 * otherwise opening the database fails. With exportSchema false, no schema JSON is written at
 * build time, so no record of earlier schemas is kept.
 */
@Database(
    entities = [
        CarteEntity::class,
        CarteCollectionEntity::class,
        SerieEntity::class,
        AffichageSerieEntity::class,
        BlocEntity::class,
        VersionEntity::class,
        VersionOfCardEntity::class,
        IllustrateurEntity::class,
        AjoutEntity::class,
        AjoutGradeEntity::class,
        SelectionRareteEntity::class,
        NotationEntity::class,
        SocieteEntity::class,
        ListeEntity::class,
        CardsInListesEntity::class,
        WishListEntity::class,
        WishedCardEntity::class,
        CardsInWishlistEntity::class,
    ],
    views = [
        AllDataWithTotalNoAccents::class,
        VersionView::class,
        WishlistData::class,
    ],
    version = 1,
    exportSchema = false,
)
/**
 * SerieConverter stores SerieCategory by name.
 */
@TypeConverters(SerieConverter::class)
abstract class AppDatabase : RoomDatabase() {
    /**
     * Room's generated subclass implements each getter; a DAO works only through the AppDatabase
     * instance that produced it, and its queries fail once that instance is closed.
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
