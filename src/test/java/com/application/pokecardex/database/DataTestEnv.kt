/*
 * Builds the app's data layer by hand for Robolectric tests, over the two real Room databases, and
 * provides blocking Rx helpers and entity factories for them. Preferences come first, because
 * every repository receives the same PreferencesManager, which holds the chosen zone. The
 * repositories then feed AjoutsManager and StatsManager, as the app wires them. Tests create one
 * DataTestEnv per test and close it in @After. The helpers run Room work on an IO thread and block
 * until it ends. carte and serie build rows that other tests' assertions depend on.
 */
package com.application.pokecardex.database

import android.content.Context
import com.application.pokecardex.base.LangTheme
import com.application.pokecardex.dagger.DatabaseModule
import com.application.pokecardex.dagger.PreferencesModule
import com.application.pokecardex.database.entity.CarteEntity
import com.application.pokecardex.database.entity.SerieCategory
import com.application.pokecardex.database.entity.SerieEntity
import com.application.pokecardex.database.repository.AjoutsGradesRepository
import com.application.pokecardex.database.repository.AjoutsRepository
import com.application.pokecardex.database.repository.CartesRepository
import com.application.pokecardex.database.repository.SelectionRaretesRepository
import com.application.pokecardex.database.repository.SeriesRepository
import com.application.pokecardex.database.repository.VersionsRepository
import com.application.pokecardex.database.repository.WishListRepository
import com.application.pokecardex.managers.AjoutsManager
import com.application.pokecardex.managers.PreferencesManager
import com.application.pokecardex.managers.StatsManager
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.robolectric.RuntimeEnvironment

/**
 * The data layer built as Dagger's modules and factories build it, over the two real Room
 * databases; the zone is stored before the repositories read it.
 */
class DataTestEnv(theme: LangTheme = LangTheme.WORLD) {
    /**
     * The Robolectric Application of the current test, shared by both preference stores and both
     * databases.
     */
    val context: Context = RuntimeEnvironment.getApplication()
    private val prefsModule = PreferencesModule()
    /**
     * setLangTheme runs inside apply, so the zone is already set when the repositories below are
     * built; LangTheme.JAPAN makes them use the japan database.
     */
    val preferences = PreferencesManager(
        prefsModule.appSharedPreferences(context), prefsModule.defaultSharedPreferences(context)
    ).apply { setLangTheme(theme) }
    private val db = DatabaseModule()
    /**
     * Each repository takes one DAO from world and its counterpart from japan, and the zone held
     * in preferences decides which of the two it uses.
     */
    val world = db.providesRoomDatabase(context)
    val japan = db.providesJapanRoomDatabase(context)

    val cartes = CartesRepository(db.providesCartesDao(world), db.providesJapanCartesDao(japan), preferences)
    val series = SeriesRepository(db.providesSeriesDao(world), db.providesJapanSeriesDao(japan), preferences)
    val versions = VersionsRepository(db.providesVersionsDao(world), db.providesJapanVersionsDao(japan), preferences)
    val ajouts = AjoutsRepository(db.providesAjoutsDao(world), db.providesJapanAjoutsDao(japan), preferences)
    private val grades = AjoutsGradesRepository(db.providesAjoutsGradesDao(world), db.providesJapanAjoutsGradesDao(japan), preferences)
    val wishes = WishListRepository(db.providesWishListDao(world), db.providesJapanWishListDao(japan), preferences)
    val raretes = SelectionRaretesRepository(db.providesSelectionRareteDao(world), db.providesJapanSelectionRareteDao(japan), preferences)
    /**
     * The same subject goes into AjoutsManager, so a test can reset it and then see whether a
     * manager call set it.
     */
    val wishlistUpdated = prefsModule.wishlistsUpdatedSubject(preferences)
    val ajoutsManager = AjoutsManager(cartes, ajouts, grades, series, wishes, preferences, wishlistUpdated)
    val statsManager = StatsManager(cartes, ajouts, series, preferences)

    fun close() {
        world.close()
        japan.close()
    }
}

// Room refuses the main thread, which is the test thread under Robolectric.
fun <T : Any> Single<T>.get(): T = subscribeOn(Schedulers.io()).blockingGet()
/**
 * blockingFirst returns the first emission only, so an Observable that keeps emitting still
 * returns.
 */
fun <T : Any> Observable<T>.first(): T = subscribeOn(Schedulers.io()).blockingFirst()
fun Completable.await() = subscribeOn(Schedulers.io()).blockingAwait()
/**
 * Runs any block of DAO calls off the test thread and blocks until it ends, rethrowing its
 * exception.
 */
fun io(block: () -> Unit) = Completable.fromAction(block).await()

/**
 * The French and English names differ ("Carte 1" and "Card 1" for id 1), so assertions on
 * nomCarteUS show which name was read.
 */
fun carte(id: Int, serie: Int, rarete: Int) =
    CarteEntity(id, serie, 1, "Carte $id", "Carte $id", "Card $id", "$id", rarete, true, false, false, false, false, id, 0, id)

/**
 * Series "DWN", named "Aube" and "Dawn"; the scan download test relies on this short name and on
 * the English name in its notification.
 */
fun serie(id: Int) = SerieEntity(id, "Aube", "Dawn", "DWN", 3, 3, 1, 1, 0, false, SerieCategory.PRIMARY, 0L)
