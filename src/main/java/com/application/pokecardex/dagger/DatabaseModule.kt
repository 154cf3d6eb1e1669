/*
 * Dagger module that builds two AppDatabase instances from the same Room class but in two files.
 * One is unqualified and the other carries the qualifier @Named("japan"). For each DAO type there
 * are two providers, one per database. The unqualified DAO providers take the unqualified
 * database, and each japan provider takes and returns the japan-qualified one. Neither database
 * provider has a scope annotation. Dagger therefore calls it, and builds a new database object,
 * for every injection that needs one, and that includes each DAO provider's parameter.
 */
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

import javax.inject.Named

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
    @Named("japan")
    fun providesJapanRoomDatabase(context: Context): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, "pokecardex-database-japan").build()

    /**
     * DAOs without a qualifier always come from the unqualified database.
     */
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

    /**
     * The qualifier is needed in both places. On the method it marks the DAO that it returns, and
     * on the parameter it picks the japan database. Without the parameter qualifier, a japan DAO
     * would read the other file.
     */
    @Provides
    @Named("japan")
    fun providesJapanCartesDao(@Named("japan") appDatabase: AppDatabase): CartesDao = appDatabase.cartesDao()

    @Provides
    @Named("japan")
    fun providesJapanSeriesDao(@Named("japan") appDatabase: AppDatabase): SeriesDao = appDatabase.seriesDao()

    @Provides
    @Named("japan")
    fun providesJapanAffichageDao(@Named("japan") appDatabase: AppDatabase): AffichageSerieDao = appDatabase.affichageSerieDao()

    @Provides
    @Named("japan")
    fun providesJapanBlocsDao(@Named("japan") appDatabase: AppDatabase): BlocsDao = appDatabase.blocsDao()

    @Provides
    @Named("japan")
    fun providesJapanVersionsDao(@Named("japan") appDatabase: AppDatabase): VersionsDao = appDatabase.versionsDao()

    @Provides
    @Named("japan")
    fun providesJapanSocieteDao(@Named("japan") appDatabase: AppDatabase): SocieteDao = appDatabase.societeDao()

    @Provides
    @Named("japan")
    fun providesJapanNotationDao(@Named("japan") appDatabase: AppDatabase): NotationDao = appDatabase.notationDao()

    @Provides
    @Named("japan")
    fun providesJapanIllustrateursDao(@Named("japan") appDatabase: AppDatabase): IllustrateursDao = appDatabase.illustrateursDao()

    @Provides
    @Named("japan")
    fun providesJapanAjoutsDao(@Named("japan") appDatabase: AppDatabase): AjoutsDao = appDatabase.ajoutsDao()

    @Provides
    @Named("japan")
    fun providesJapanAjoutsGradesDao(@Named("japan") appDatabase: AppDatabase): AjoutsGradesDao = appDatabase.ajoutsGradesDao()

    @Provides
    @Named("japan")
    fun providesJapanSelectionRareteDao(@Named("japan") appDatabase: AppDatabase): SelectionRareteDao = appDatabase.selectionRareteDao()

    @Provides
    @Named("japan")
    fun providesJapanListesDao(@Named("japan") appDatabase: AppDatabase): ListesDao = appDatabase.listesDao()

    /**
     * A new DAO provider has to come in a pair like the others, one for each database, with the
     * qualifier on the japan method and on its parameter.
     */
    @Provides
    @Named("japan")
    fun providesJapanWishListDao(@Named("japan") appDatabase: AppDatabase): WishListDao = appDatabase.wishListDao()
}
