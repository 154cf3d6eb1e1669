/*
 * Sets up process-wide state at start-up. It builds the dependency graph and injects this object's
 * fields, applies the saved night mode, sends RxJava errors that have no subscriber to handle them
 * to Crashlytics, and schedules two daily sync jobs, one per language. As Configuration.Provider
 * it also supplies WorkManager's configuration, so workers are built by a factory fed with the
 * injected repositories, API and preferences. That getter reads lateinit fields, so it must not
 * run before onCreate has called appComponent.inject(this). A BehaviorSubject subscription copies
 * each wishlist-updated flag into preferences for the life of the process.
 */
package com.application.pokecardex.util

import android.content.SharedPreferences
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDexApplication
import androidx.work.Configuration
import androidx.work.DelegatingWorkerFactory
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.application.pokecardex.R
import com.application.pokecardex.dagger.AppComponent
import com.application.pokecardex.dagger.ApplicationModule
import com.application.pokecardex.dagger.DaggerAppComponent
import com.application.pokecardex.database.repository.AjoutsGradesRepository
import com.application.pokecardex.database.repository.AjoutsRepository
import com.application.pokecardex.database.repository.WishListRepository
import com.application.pokecardex.managers.PreferencesManager
import com.application.pokecardex.networking.MyWorkerFactory
import com.application.pokecardex.networking.ServiceAPI
import com.application.pokecardex.networking.SyncAutoWorker
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class AnalyticsApplication: MultiDexApplication(), Configuration.Provider {

    @Inject
    lateinit var preferencesManager: PreferencesManager

    @Inject
    lateinit var prefs: SharedPreferences

    @Inject
    lateinit var wishListRepository: WishListRepository

    @Inject
    lateinit var ajoutsRepository: AjoutsRepository

    @Inject
    lateinit var ajoutsGradesRepository: AjoutsGradesRepository

    @Inject
    lateinit var wishlistUpdated: BehaviorSubject<Boolean>

    @Inject
    lateinit var serviceAPI: ServiceAPI

    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var appComponent: AppComponent

    private var tracker: Tracker? = null
    private lateinit var sAnalytics: GoogleAnalytics

    /**
     * Gets the default [Tracker] for this [Application].
     *
     * @return Tracker
     */
    @Synchronized
    fun getTracker(): Tracker? {
        // The tracker is created lazily on first call. @Synchronized keeps concurrent first calls
        // from creating two trackers. This needs sAnalytics, which onCreate assigns.
        if (tracker == null) {
            tracker = sAnalytics.newTracker(R.xml.tracker_config)
        }
        return tracker
    }

    override fun onCreate() {
        super.onCreate()

        // Injection must finish before any @Inject field is read; preferencesManager is used right
        // after.
        appComponent = DaggerAppComponent.builder()
                .applicationModule(ApplicationModule(this))
                .build()
        appComponent.inject(this)

        AppCompatDelegate.setDefaultNightMode(preferencesManager.getNightMode())

        sAnalytics = GoogleAnalytics.getInstance(this)

        // Catches errors RxJava could not deliver to an onError handler and records each one as a
        // non-fatal exception, marked with a custom key.
        RxJavaPlugins.setErrorHandler { e: Throwable? ->
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.setCustomKey("NOT_HANDLED", "NOT_HANDLED")
            crashlytics.recordException(e!!)
        }

        val workManager = WorkManager.getInstance(this)

        val extraInputTagJP = "TAG_WISHLIST_JAP"
        val extraInputTagWL = "TAG_WISHLIST_WORLD"

        // Drops any pending one-time wishlist saves carrying the tags that enqueueWishlistSaves
        // uses, so none left over from an earlier run is still queued at start.
        workManager.cancelAllWorkByTag(extraInputTagJP)
        workManager.cancelAllWorkByTag(extraInputTagWL)

        // This full cancel happens before the sync jobs are queued below, so those jobs are always
        // queued again afterwards.
        if (preferencesManager.shouldCancelAllWork()) {
            workManager.cancelAllWork()
        }

        val autoSyncTimeJap = 24L

        val inputDataJap = workDataOf("EXTRA_LANG" to "JAPAN")

        // SyncAutoWorker runs every 24 hours with EXTRA_LANG set to JAPAN; the worker reads that
        // key to choose the language.
        val syncWorkRequestJap = PeriodicWorkRequest.Builder(SyncAutoWorker::class.java, autoSyncTimeJap, TimeUnit.HOURS)
                .setInputData(inputDataJap)
                .addTag("TAG_SYNC_JAP")
                .build()

        // REPLACE cancels any periodic work already queued under this unique name and queues the
        // new request. Each app start therefore begins a fresh 24-hour period.
        workManager.enqueueUniquePeriodicWork("TAG_SYNC_JAP", ExistingPeriodicWorkPolicy.REPLACE, syncWorkRequestJap)

        val autoSyncTimeWorld = 24L

        val inputDataWorld = workDataOf("EXTRA_LANG" to "WORLD")

        val syncWorkRequestWorld =
                PeriodicWorkRequest.Builder(SyncAutoWorker::class.java, autoSyncTimeWorld, TimeUnit.HOURS)
                        .setInputData(inputDataWorld)
                        .addTag("TAG_SYNC_WORLD")
                        .build()

        // This is the same scheduling as above, with EXTRA_LANG set to WORLD and its own unique
        // name, so the two jobs never replace each other.
        workManager.enqueueUniquePeriodicWork("TAG_SYNC_WORLD", ExistingPeriodicWorkPolicy.REPLACE, syncWorkRequestWorld)

        // A BehaviorSubject replays its latest value to a new subscriber, so the current flag is
        // written straight away and every later value follows. Errors are ignored, and the
        // subscription is never disposed.
        wishlistUpdated
                .subscribeOn(Schedulers.io())
                .subscribeBy(
                        onError = {},
                        onNext = {
                            preferencesManager.setWishlistUpdated(it)
                        })
    }

    override val workManagerConfiguration: Configuration
        get() {

            // For each worker class, MyWorkerFactory is asked first. If it returns null,
            // WorkManager falls back to its default reflective creation.
            val delegatingWorkerFactory = DelegatingWorkerFactory().apply {
                addFactory(MyWorkerFactory(
                        wishListRepository,
                        ajoutsRepository,
                        ajoutsGradesRepository,
                        serviceAPI,
                        prefs
                ))
            }

            return Configuration.Builder()
                    .setMinimumLoggingLevel(Log.INFO)
                    .setWorkerFactory(delegatingWorkerFactory)
                    .build()
        }
}
