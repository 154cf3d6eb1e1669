package com.application.pokecardex.networking

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import com.application.pokecardex.base.LangTheme
import com.application.pokecardex.database.entity.AjoutGradeEntity
import com.application.pokecardex.database.repository.AjoutsGradesRepository
import com.application.pokecardex.database.repository.AjoutsRepository
import com.application.pokecardex.managers.PreferencesManager
import com.application.pokecardex.util.Utils
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Periodic automatic synchronisation of one zone (EXTRA_LANG): the local additions not sent yet
 * go to the server (code 30), as BaseFragment's auto sync sends them; the graded cards without a
 * server id take, in order, the ids the server answers.
 */
internal class SyncAutoWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val ajoutsRepository: AjoutsRepository,
    private val ajoutsGradesRepository: AjoutsGradesRepository,
    private val serviceAPI: ServiceAPI,
    private val prefs: SharedPreferences,
) : RxWorker(appContext, workerParams) {

    override fun createWork(): Single<Result> {
        // A missing EXTRA_LANG falls back to WORLD; a value that names no LangTheme makes valueOf
        // throw IllegalArgumentException.
        val lang = LangTheme.valueOf(inputData.getString(EXTRA_LANG) ?: "WORLD")
        // The repositories read the zone chosen in the preferences; the other zone's work waits
        // until that zone is chosen.
        val zone = if (LangTheme.JAPAN.name == prefs.getString(PreferencesManager.KEY_LANG_THEME, null)) LangTheme.JAPAN else LangTheme.WORLD
        if (lang != zone) return Single.just(Result.success())
        // Same conditions as BaseFragment.autoSyncIfEnabled.
        if (!Utils.isNetworkAvailable(applicationContext) ||
            Utils.isOfflineMode(applicationContext) ||
            !PreferenceManager.getDefaultSharedPreferences(applicationContext).getBoolean("pref_synchronisation", true)
        ) return Single.just(Result.success())

        // Both reads must succeed. toSingleDefault only turns completion into success, so an error
        // from a read, the request or a write reaches the Single as an error.
        return Single.zip(ajoutsRepository.getAjouts(), ajoutsGradesRepository.getAjoutsGrades()) { ajouts, grades ->
            Pair(ajouts, grades)
        }
            .flatMapCompletable { (ajouts, grades) ->
                if (ajouts.isEmpty() && grades.isEmpty()) {
                    // Nothing is pending, so no request is sent.
                    Completable.complete()
                } else {
                    // The local additions are cleared only after the server answers, so a failed
                    // request leaves them for the next run.
                    serviceAPI.synchronize(
                        ajouts.map { it.toSynchroItem() },
                        grades.map { it.toSynchroItem() },
                        lang
                    )
                        .flatMapCompletable { result ->
                            ajoutsRepository.clearAll()
                                .andThen(syncGradesOf(grades, result.idsServer))
                        }
                }
            }
            .toSingleDefault(Result.success())
    }

    private fun syncGradesOf(oldGrades: List<AjoutGradeEntity>, idsServer: List<Int>): Completable {
        // Only grades with idServer -1 receive ids, matched by position in the order sent. For
        // example, grades a(-1), b(5), c(-1) with ids [40, 41] give a 40 and c 41.
        val oldGradesSync = oldGrades.filter { it.idServer == -1 }
        // concat runs the updates one after another, and the first failing update stops the rest.
        return Completable.concat(
            oldGradesSync.mapIndexed { index, oldGrade ->
                if (index < idsServer.size) {
                    ajoutsGradesRepository.updateGrade(remoteId = idsServer[index], localId = oldGrade.id)
                } else {
                    Completable.complete()
                }
            }
        )
    }

    companion object {
        private const val EXTRA_LANG = "EXTRA_LANG"
    }
}
