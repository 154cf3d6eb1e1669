/*
 * Creates the WorkManager workers that need the app's repositories, API service and preferences,
 * passing each the shared instances given to this factory's constructor.
 */
package com.application.pokecardex.networking

import android.content.Context
import android.content.SharedPreferences

import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters

import com.application.pokecardex.database.repository.AjoutsGradesRepository
import com.application.pokecardex.database.repository.AjoutsRepository
import com.application.pokecardex.database.repository.WishListRepository

class MyWorkerFactory(
    private val wishListRepository: WishListRepository,
    private val ajoutsRepository: AjoutsRepository,
    private val ajoutsGradesRepository: AjoutsGradesRepository,
    private val serviceAPI: ServiceAPI,
    private val prefs: SharedPreferences
) :
    WorkerFactory() {
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        // Matches the fully qualified class name WorkManager asks for. Returning null for any
        // other name leaves creation to WorkManager's default reflective factory, which can build
        // workers like DownloadScanWork that take only a context and parameters.
        return when (workerClassName) {
            SaveWishlistsWorker::class.java.name -> SaveWishlistsWorker(appContext, workerParameters, wishListRepository, serviceAPI, prefs)
            SyncAutoWorker::class.java.name -> SyncAutoWorker(appContext, workerParameters, ajoutsRepository, ajoutsGradesRepository, serviceAPI, prefs)
            else -> null
        }
    }
}
