package com.application.pokecardex.dagger

import android.content.Context

import androidx.room.Room

import com.application.pokecardex.database.AppDatabase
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

import dagger.Module
import dagger.Provides

/**
 * The two Room databases, World and Japan, with the same schema in two files, and their DAOs. The
 * DAO providers only differ by the database the component hands them: a Japan provider must be
 * given the Japan database.
 */
@Module
class DatabaseModule {

    /**
     * The file name must stay the same, or the data saved earlier can no longer be read
     * (DownloadScanWork opens it by name too).
     */
    @Provides
    fun providesRoomDatabase(context: Context): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, "pokecardex-database").build()

    @Provides
    fun providesJapanRoomDatabase(context: Context): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, "pokecardex-database-japan").build()

    @Provides
    fun providesCartesDao(appDatabase: AppDatabase): CartesDao = appDatabase.cartesDao()

    @Provides
    fun providesSeriesDao(appDatabase: AppDatabase): SeriesDao = appDatabase.seriesDao()

    @Provides
    fun providesAffichageDao(appDatabase: AppDatabase): AffichageSerieDao = appDatabase.affichageSerieDao()

    @Provides
    fun providesBlocsDao(appDatabase: AppDatabase): BlocsDao = appDatabase.blocsDao()

    @Provides
    fun providesVersionsDao(appDatabase: AppDatabase): VersionsDao = appDatabase.versionsDao()

    @Provides
    fun providesSocieteDao(appDatabase: AppDatabase): SocieteDao = appDatabase.societeDao()

    @Provides
    fun providesNotationDao(appDatabase: AppDatabase): NotationDao = appDatabase.notationDao()

    @Provides
    fun providesIllustrateursDao(appDatabase: AppDatabase): IllustrateursDao = appDatabase.illustrateursDao()

    @Provides
    fun providesAjoutsDao(appDatabase: AppDatabase): AjoutsDao = appDatabase.ajoutsDao()

    @Provides
    fun providesAjoutsGradesDao(appDatabase: AppDatabase): AjoutsGradesDao = appDatabase.ajoutsGradesDao()

    @Provides
    fun providesSelectionRareteDao(appDatabase: AppDatabase): SelectionRareteDao = appDatabase.selectionRareteDao()

    @Provides
    fun providesListesDao(appDatabase: AppDatabase): ListesDao = appDatabase.listesDao()

    @Provides
    fun providesWishListDao(appDatabase: AppDatabase): WishListDao = appDatabase.wishListDao()

    @Provides
    fun providesJapanCartesDao(appDatabase: AppDatabase): CartesDao = appDatabase.cartesDao()

    @Provides
    fun providesJapanSeriesDao(appDatabase: AppDatabase): SeriesDao = appDatabase.seriesDao()

    @Provides
    fun providesJapanAffichageDao(appDatabase: AppDatabase): AffichageSerieDao = appDatabase.affichageSerieDao()

    @Provides
    fun providesJapanBlocsDao(appDatabase: AppDatabase): BlocsDao = appDatabase.blocsDao()

    @Provides
    fun providesJapanVersionsDao(appDatabase: AppDatabase): VersionsDao = appDatabase.versionsDao()

    @Provides
    fun providesJapanSocieteDao(appDatabase: AppDatabase): SocieteDao = appDatabase.societeDao()

    @Provides
    fun providesJapanNotationDao(appDatabase: AppDatabase): NotationDao = appDatabase.notationDao()

    @Provides
    fun providesJapanIllustrateursDao(appDatabase: AppDatabase): IllustrateursDao = appDatabase.illustrateursDao()

    @Provides
    fun providesJapanAjoutsDao(appDatabase: AppDatabase): AjoutsDao = appDatabase.ajoutsDao()

    @Provides
    fun providesJapanAjoutsGradesDao(appDatabase: AppDatabase): AjoutsGradesDao = appDatabase.ajoutsGradesDao()

    @Provides
    fun providesJapanSelectionRareteDao(appDatabase: AppDatabase): SelectionRareteDao = appDatabase.selectionRareteDao()

    @Provides
    fun providesJapanListesDao(appDatabase: AppDatabase): ListesDao = appDatabase.listesDao()

    @Provides
    fun providesJapanWishListDao(appDatabase: AppDatabase): WishListDao = appDatabase.wishListDao()
}
