/*
 * Base class for the app's fragments. It holds repositories, the API client, preferences and
 * managers, which must be assigned from outside before use, plus an analytics tracker taken from
 * the application in onCreate. When an activity started with request code 111 returns, it may ask
 * for a Play in-app review, runs an automatic sync if allowed, and shows warning dialogs flagged
 * in the result extras. The sync reads pending local additions and grades, uploads them, clears
 * local additions and stores the returned server ids on grades. Its subscription is kept in a
 * disposable bag that is cleared in onDestroy.
 */
package com.application.pokecardex.base

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.work.WorkManager
import com.application.pokecardex.R
import com.application.pokecardex.database.entity.AjoutEntity
import com.application.pokecardex.database.entity.AjoutGradeEntity
import com.application.pokecardex.database.entity.SerieEntity
import com.application.pokecardex.database.repository.AjoutsGradesRepository
import com.application.pokecardex.database.repository.AjoutsRepository
import com.application.pokecardex.managers.AppRaterManager
import com.application.pokecardex.managers.PreferencesManager
import com.application.pokecardex.networking.DownloadScanWork
import com.application.pokecardex.networking.ServiceAPI
import com.application.pokecardex.util.AnalyticsApplication
import com.application.pokecardex.util.Utils
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.play.core.review.ReviewManagerFactory
import es.dmoral.toasty.Toasty
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

abstract class BaseFragment : Fragment() {

    var tracker: Tracker? = null

    private var filterEnabled = false

    fun isFilterEnabled(): Boolean = filterEnabled

    fun setFilterEnabled(enabled: Boolean) {
        filterEnabled = enabled
    }

    /**
     * None of these is set here; each must be assigned before a method that reads it runs, or
     * Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var ajoutsRepository: AjoutsRepository
    lateinit var ajoutsGradesRepository: AjoutsGradesRepository
    lateinit var serviceAPI: ServiceAPI
    lateinit var preferences: SharedPreferences
    lateinit var defaultPreferences: SharedPreferences
    lateinit var preferencesManager: PreferencesManager
    lateinit var appRaterManager: AppRaterManager

    /**
     * Holds the sync subscription. Once onDestroy disposes it, any later add is disposed at once.
     */
    protected val disposables = CompositeDisposable()

    protected fun autoSyncIfEnabled() {
        // Skips the sync when there is no network, when offline mode is on, or when the user
        // turned off pref_synchronisation. The preference counts as on if it was never set.
        if (!Utils.isNetworkAvailable(activity) ||
            Utils.isOfflineMode(activity) ||
            !defaultPreferences.getBoolean("pref_synchronisation", true)
        ) return
        startSynchroAuto()
    }

    /**
     * Queues a WorkManager request for the serie's scans in the given language, then logs a UX
     * download event labelled name:lang, so serie X with lang 2 gives "X:2".
     */
    protected open fun downloadSerie(serie: SerieEntity, lang: Int) {
        val workManager = WorkManager.getInstance(requireContext())
        val request = DownloadScanWork.buildRequest(
            lang,
            serie.code,
            serie.id,
            preferencesManager.isJapanese
        )
        workManager.enqueue(request)

        tracker?.send(
            HitBuilders.EventBuilder()
                .setCategory("UX")
                .setAction("download")
                .setLabel("${serie.name}:${lang}")
                .build()
        )
    }

    private fun startSynchroAuto() {
        // Both pending lists are read and paired, and the zip errors if either read errors.
        val synchro = Single.zip(
            ajoutsRepository.getAjouts(),
            ajoutsGradesRepository.getAjoutsGrades(),
            BiFunction { ajouts: List<AjoutEntity>, grades: List<AjoutGradeEntity> ->
                Pair(ajouts, grades)
            }
        )
            .subscribeOn(Schedulers.io())
            .flatMapCompletable { (ajouts, grades) ->
                if (ajouts.isNotEmpty() || grades.isNotEmpty()) {
                    serviceAPI.synchronize(
                        ajouts.map { it.toSynchroItem() },
                        grades.map { it.toSynchroItem() },
                        preferencesManager.getLangTheme()
                    )
                        .flatMapCompletable { result ->
                            ajoutsRepository.clearAll()
                                .andThen(ajoutsRepository.clearAllJapan())
                                .andThen(syncGradesOf(grades, result.idsServer))
                        }
                } else {
                    Completable.complete()
                }
            }
            .observeOn(AndroidSchedulers.mainThread())

        disposables.add(
            synchro.subscribeBy(
                onError = {
                    if (isAdded) {
                        Toasty.error(
                            requireActivity().applicationContext,
                            getString(R.string.synchro_ko),
                            Toast.LENGTH_SHORT,
                            true
                        ).show()
                    }
                },
                onComplete = {
                    if (isAdded) {
                        Toasty.success(
                            requireActivity().applicationContext,
                            getString(R.string.synchro_ok),
                            Toast.LENGTH_SHORT,
                            true
                        ).show()
                    }
                }
            )
        )
    }

    // Grades without a server id receive, in order, the ids returned by the server
    private fun syncGradesOf(
        oldGrades: List<AjoutGradeEntity>,
        idsServer: List<Int>
    ): Completable {
        // Only grades still at -1 lack a server id, and their list order decides which id each
        // gets. For grades with idServer -1, 7, -1 and ids [40, 41], the first gets 40 and the
        // third gets 41.
        val oldGradesSync = oldGrades
            .filter { it.idServer == -1 }

        // Updates run one after another. Grades beyond the returned ids stay unchanged, and extra
        // ids are ignored.
        return Completable.concat(
            oldGradesSync.mapIndexed { index, oldGrade ->
                if (index < idsServer.size) {
                    ajoutsGradesRepository.updateGrade(
                        remoteId = idsServer[index],
                        localId = oldGrade.id
                    )
                } else {
                    Completable.complete()
                }
            }
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request code 111 is handled here; any other code just goes to super.
        if (requestCode == 111) {
            // Only the presence of EXTRA_ADD_GLOBAL is checked, so the rating prompt is skipped
            // whatever its value.
            val addGlobal = data?.hasExtra("EXTRA_ADD_GLOBAL") == true

            if (isAdded && appRaterManager.shouldPromptRating() && !addGlobal) {
                val reviewManager = ReviewManagerFactory.create(requireContext())
                // The review request completes asynchronously, so isAdded is checked again in the
                // listener.
                reviewManager.requestReviewFlow().addOnCompleteListener { request ->
                    if (request.isSuccessful && isAdded) {
                        val reviewInfo = request.result
                        reviewInfo?.let { reviewManager.launchReviewFlow(requireActivity(), it) }
                    }
                }
            }

            // The sync runs after every 111 result, even when data is null.
            autoSyncIfEnabled()

            data?.let {
                // Each warning shows only when its extra is present and true, so both dialogs can
                // appear.
                if (it.hasExtra("EXTRA_ENGLISH_NOT_ADDED")) {
                    val engNotAdded = it.getBooleanExtra("EXTRA_ENGLISH_NOT_ADDED", false)
                    if (isAdded && engNotAdded) {
                        MaterialAlertDialogBuilder(requireContext())
                            .setTitle(getString(R.string.warning_title))
                            .setMessage(getString(R.string.english_not_added))
                            .setPositiveButton(resources.getString(R.string.ok)) { d, _ -> d.dismiss() }
                            .show()
                    }
                }
                if (it.hasExtra("EXTRA_CARDS_NOT_ADDED")) {
                    val cardsNotAdded = it.getBooleanExtra("EXTRA_CARDS_NOT_ADDED", false)
                    if (isAdded && cardsNotAdded) {
                        MaterialAlertDialogBuilder(requireContext())
                            .setTitle(getString(R.string.warning_title))
                            .setMessage(getString(R.string.cards_not_added))
                            .setPositiveButton(resources.getString(R.string.ok)) { d, _ -> d.dismiss() }
                            .show()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requires the host activity's application to be an AnalyticsApplication; otherwise this
        // cast throws.
        val application = activity?.application as AnalyticsApplication
        tracker = application.getTracker()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing cancels a sync still in flight, so its toast callbacks never run on a
        // destroyed fragment.
        disposables.dispose()
    }
}
