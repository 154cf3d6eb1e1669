/*
 * Runs a WorkManager job that downloads a series' card-image zip from the web service, saves it in
 * the app's external pictures folder, unzips it into a per-series folder and marks which quality
 * was fetched. doWork reads the input data set by buildRequest and loads the series from the Room
 * database chosen by the Japanese flag. It then calls downloadSerie, which retries on I/O errors
 * and passes the body to saveArchive; saveArchive streams it to a temp file and calls
 * finishDownload. Progress and outcome go out both as notification updates and as local broadcasts
 * of DownloadInfo, where progress -1 means timeout and -2 means storage unavailable. The mutable
 * fields carry state between these steps, and doWork resets them first.
 */
package com.application.pokecardex.networking

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Environment

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.room.Room
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf

import com.application.pokecardex.R
import com.application.pokecardex.database.AppDatabase
import com.application.pokecardex.database.entity.SerieEntity
import com.application.pokecardex.networking.request.BodyDownload
import com.application.pokecardex.util.Decompress
import com.application.pokecardex.util.Utils
import com.google.gson.GsonBuilder

import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.concurrent.TimeUnit

import kotlin.math.pow

import okhttp3.OkHttpClient
import okhttp3.ResponseBody

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class DownloadScanWork(private val appContext: Context, workerParams: WorkerParameters): Worker(appContext, workerParams) {

    /**
     * Worker qui gère le téléchargement des cartes/scans d'une série dans le dossié externe privé de l'app.
     */
    private var serieId = 0
    private var serieName = ""
    /**
     * Quality code sent to the server; 1 makes finishDownload write the HD marker, any other value
     * the SD marker. 2 is used when the input lacks it.
     */
    private var quality = 2
    private var japaneseOnly = false
    /**
     * Counts IOException retries: failures 1 and 2 retry, and the third (count 3) reports a
     * timeout, so at most three requests are made.
     */
    private var retryCount = 0
    /**
     * downloadSerie and its helpers return nothing, so this flag is the only way their failures
     * reach the result doWork returns.
     */
    private var downloadFailed = false

    /**
     * Built once in doWork and reused by every notify helper, so each update keeps the icon, title
     * and channel and only changes text and progress.
     */
    private var notificationBuilder: NotificationCompat.Builder? = null
    private var notificationManager: NotificationManagerCompat? = null

    companion object {
        /**
         * Packs the four values under the keys doWork reads; serieId must be non-zero and
         * serieName present, or the work fails at once.
         */
        fun buildRequest(quality: Int, serieName: String, serieId: Int, japaneseOnly: Boolean): OneTimeWorkRequest {
            return OneTimeWorkRequestBuilder<DownloadScanWork>()
                    .setInputData(workDataOf("EXTRA_NAME_SERIE" to serieName, "EXTRA_QUALITY" to quality, "EXTRA_ID_SERIE" to serieId, "EXTRA_IS_JAPANESE" to japaneseOnly))
                    .build()
        }
    }

    /**
     * Returns success once the download has finished; failures are also reported through
     * notifications and broadcasts.
     */
    override fun doWork(): Result {
        // Reset so that the result depends only on failures recorded during this run.
        retryCount = 0
        downloadFailed = false
        serieId = inputData.getInt("EXTRA_ID_SERIE", 0)
        serieName = inputData.getString("EXTRA_NAME_SERIE") ?: run {
            return Result.failure()
        }
        quality = inputData.getInt("EXTRA_QUALITY", 2)
        japaneseOnly = inputData.getBoolean("EXTRA_IS_JAPANESE", false)
        if (serieId == 0) return Result.failure()

        // The Japanese flag picks a separate database file, so the series id is looked up among
        // that file's series.
        val db: AppDatabase = if (japaneseOnly)
            Room.databaseBuilder(appContext, AppDatabase::class.java, "pokecardex-database-japan").build() else Room.databaseBuilder(appContext, AppDatabase::class.java, "pokecardex-database").build()
        val seriesDao = db.seriesDao()

        // On API 26+ the channel must exist before posting; the builder below uses the same id,
        // downloads_channel.
        createNotificationChannel()
        this.notificationManager = NotificationManagerCompat.from(appContext)
        this.notificationBuilder = NotificationCompat.Builder(appContext, "downloads_channel")
                .setSmallIcon(R.drawable.ic_stat_ic_launcher_white)
                .setLargeIcon(BitmapFactory.decodeResource(appContext.resources,
                        R.mipmap.ic_launcher))
                .setColor(ContextCompat.getColor(appContext,
                        R.color.primary))
                .setContentTitle(appContext.getString(R.string.notification_title))
                .setContentText(appContext.getString(R.string.notification_started))
                .setSound(null)
                .setOnlyAlertOnce(true)
        val pendingIntent = PendingIntent.getActivity(appContext, 0, Intent(), PendingIntent.FLAG_UPDATE_CURRENT)
        notificationBuilder?.setContentIntent(pendingIntent)
        // Notification id 0 is the ongoing progress notice; end states cancel it and post their
        // message under id 1 instead.
        notificationBuilder?.let { builder ->
            notificationManager?.notify(0, builder.build())
        }
        // The series lookup and the download run before doWork returns; the download starts once
        // the notification it updates exists. A lookup error fails the work.
        val serie = try {
            // subscribeOn moves the query to the io scheduler while blockingGet holds this worker
            // thread until the series arrives or an error is thrown.
            seriesDao.getById(serieId).subscribeOn(Schedulers.io()).blockingGet()
        } catch (e: Exception) {
            null
        } ?: return Result.failure()
        downloadSerie(serie)
        return if (downloadFailed) Result.failure() else Result.success()
    }

    /**
     * Builds a fresh client and Retrofit service on each call (including retries), posts the
     * series code, quality, app language and region, and saves the body on this same thread.
     */
    private fun downloadSerie(seriesEntity: SerieEntity) {
        //Ouvre une connexion timeout si download trop long
        val client = OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).readTimeout(25, TimeUnit.SECONDS).build()

        val retrofit: Retrofit = Retrofit.Builder()
                .baseUrl(WebServiceHost.baseUrl("https://www.cards.example"))
                .client(client).addConverterFactory(GsonConverterFactory.create(GsonBuilder().create())).build()
        val service: PokecardexAPI = retrofit.create(PokecardexAPI::class.java)
        // Region is JAPAN when the Japanese database was used and WORLD otherwise, matching the
        // choice made in doWork.
        val postService = service.downloadZip(BodyDownload(appContext, seriesEntity.code, quality, Utils.getAppLanguage(appContext),
                if (japaneseOnly) "JAPAN" else "WORLD"))

        try {
            // execute blocks this worker thread, so the whole download and extraction finish
            // before doWork returns.
            val response = postService.execute()
            val responseBody = response.body()
            // A null body, which Retrofit returns for an unsuccessful response, skips saving.
            responseBody?.let {
                saveArchive(it, seriesEntity)
            }
        } catch (e: IOException) {
            // IOExceptions thrown while saveArchive streams the body also land here, so a broken
            // transfer restarts the whole request.
            retryCount++
            if (retryCount > 2) {
                notifyTimeout()
            } else {
                downloadSerie(seriesEntity)
            }
        } catch (e: Exception) {
            // Any other exception, including ones from saving or unzipping, only marks failure,
            // without a broadcast or notification change.
            downloadFailed = true
        }
    }

    /**
     * Streams the body in 4 KB reads through an 8 KB buffer into temp<code>.zip in the pictures
     * folder, reporting progress about every half second, then extracts via finishDownload.
     */
    private fun saveArchive(body: ResponseBody, seriesEntity: SerieEntity) {
        if (Utils.isExternalStorageMounted()) {
            val data = ByteArray(4096)
            val fileSize = body.contentLength()
            var total: Long = 0
            val `in`: InputStream = BufferedInputStream(body.byteStream(), 8192)
            val archive = File(appContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "temp" + seriesEntity.code + ".zip")
            val output: OutputStream = FileOutputStream(archive)
            val startTime = System.currentTimeMillis()
            var count: Int
            var timeCount = 1
            // Bytes to megabytes rounded to two places, e.g. 5,242,880 / 1024^2 = 5.0.
            val totalFileSize = Utils.roundFloat((fileSize / 1024.0.pow(2.0)).toFloat(), 2)
            var currentFileSize: Float
            while (`in`.read(data).also { count = it } != -1) {
                total += count
                currentFileSize = Utils.roundFloat((total / 1024.0.pow(2.0)).toFloat(), 2)
                // Percent done, e.g. 2,621,440 of 5,242,880 bytes gives 50.
                val progress = (total * 100 / fileSize).toInt()
                val currentTime = System.currentTimeMillis() - startTime
                // timeCount moves the threshold to 500, 1000, 1500 ms and so on. After a stall,
                // one update fires per read until timeCount catches up with the elapsed time.
                if (currentTime > 500 * timeCount) {
                    updateProgress(DownloadInfo(progress, currentFileSize, totalFileSize, serieId), seriesEntity)
                    timeCount++
                }
                output.write(data, 0, count)
            }
            finishDownload(seriesEntity)
            output.flush()
            output.close()
            `in`.close()
        } else {
            notifyStorageUnavailable()
        }
    }

    /**
     * Local broadcast with action message_progress and the DownloadInfo as the Serializable extra
     * DownloadInfo; only receivers inside this app get it.
     */
    private fun broadcastProgress(downloadInfo: DownloadInfo) {
        val progress = Intent("message_progress")
        progress.putExtra("DownloadInfo", downloadInfo)
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(progress)
    }

    private fun updateProgress(downloadInfo: DownloadInfo, seriesEntity: SerieEntity) {
        broadcastProgress(downloadInfo)
        // Determinate bar with a maximum of 100, so the value is the percentage computed in
        // saveArchive.
        notificationBuilder?.setProgress(100, downloadInfo.progress, false)
        // French series name when the app language is French, English otherwise.
        val text = if (Utils.isFrench(appContext)) seriesEntity.nameFr else seriesEntity.nameEn
        notificationBuilder?.setContentText(appContext.getString(R.string.notification_progress, text, downloadInfo.currentFileSize, downloadInfo.totalFileSize))
        notificationBuilder?.let { builder ->
            notificationManager?.notify(0, builder.build())
        }
    }

    /**
     * Failure end state: marks the work failed, broadcasts progress -2, removes the progress
     * notice and posts the message as notification 1 with the bar cleared.
     */
    private fun notifyStorageUnavailable() {
        downloadFailed = true
        broadcastProgress(DownloadInfo(-2, 0f, 0f, serieId))
        notificationManager?.cancel(0)
        notificationBuilder?.setProgress(0, 0, false)
        notificationBuilder?.setContentText(appContext.getString(R.string.external_storage_unavailable))
        notificationBuilder?.let { builder ->
            notificationManager?.notify(1, builder.build())
        }
    }

    /**
     * Same steps as notifyStorageUnavailable, but broadcasts progress -1 and shows the timeout
     * text.
     */
    private fun notifyTimeout() {
        downloadFailed = true
        broadcastProgress(DownloadInfo(-1, 0f, 0f, serieId))
        notificationManager?.cancel(0)
        notificationBuilder?.setProgress(0, 0, false)
        notificationBuilder?.setContentText(appContext.getString(R.string.notification_timeout))
        notificationBuilder?.let { builder ->
            notificationManager?.notify(1, builder.build())
        }
    }

    /**
     * Shows a full bar with the extraction text and unzips into <code>/ or JP/<code>/ under the
     * pictures folder. It then deletes the temp zip, swaps the quality marker, broadcasts progress
     * 100 and posts the completion notice as id 1.
     */
    private fun finishDownload(seriesEntity: SerieEntity) {
        notificationBuilder?.setProgress(100, 100, false)
        notificationBuilder?.setContentText(appContext.getString(R.string.notification_extraction))
        notificationBuilder?.let { builder ->
            notificationManager?.notify(0, builder.build())
        }

        if (Utils.isExternalStorageMounted()) {
            // Without an external files dir the method returns here, skipping the final broadcast
            // and completion notice.
            val filesDir = appContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: return
            val zipLocation = filesDir.toString() + "/temp" + seriesEntity.code + ".zip"
            // Japanese series go under JP/, kept apart from world series that share the same code.
            val serieLocation = if (japaneseOnly) filesDir.toString() + "/JP/" + seriesEntity.code + "/"
            else filesDir.toString() + "/" + seriesEntity.code + "/"
            Decompress(zipLocation, serieLocation).unzip()
            //Supprime zip
            File(filesDir, "temp" + seriesEntity.code + ".zip").delete()

            //Supprime fichier indiquant qu'on a téléchargé les HD ou SD et le recréé
            val hdFile = File(serieLocation, "HD")
            val sdFile = File(serieLocation, "SD")
            // Deleting both markers first leaves at most one, recording the quality of the latest
            // download; an IOException here is ignored and may leave none.
            try {
                hdFile.delete()
                sdFile.delete()
                if (quality == 1) hdFile.createNewFile() else sdFile.createNewFile()
            } catch (e: IOException) {
            }
        }
        // Progress 100 tells listeners the series is done, unlike the -1 and -2 failure values.
        broadcastProgress(DownloadInfo(progress = 100, 0f, 0f, serieId))
        val serieName = if (Utils.isFrench(appContext))
            seriesEntity.nameFr else seriesEntity.nameEn
        notificationManager?.cancel(0)
        notificationBuilder?.setProgress(0, 0, false)
        notificationBuilder?.setContentText(appContext.getString(R.string.notification_end, serieName))
        notificationBuilder?.let { builder ->
            notificationManager?.notify(1, builder.build())
        }
    }

    private fun createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name: CharSequence = appContext.getString(R.string.channel_name)
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel("downloads_channel", name, importance)
            // The silent channel, together with setSound(null) and setOnlyAlertOnce on the
            // builder, keeps the frequent progress updates quiet.
            channel.setSound(null, null)
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            val notificationManager = appContext.getSystemService(NotificationManager::class.java)
            notificationManager?.createNotificationChannel(channel)
        }
    }
}
