/*
 * Runs DownloadScanWork through the app's WorkManager against the local web service. One case has
 * external storage mounted and checks the unzipped files, after waiting for the finished
 * notification. The other has storage unmounted and waits for the work to fail. Each test inserts
 * series 1 into the app's world database first.
 */
package com.application.pokecardex.networking

import android.app.Notification
import android.app.NotificationManager
import android.os.Environment
import androidx.work.WorkInfo
import com.application.pokecardex.R
import com.application.pokecardex.Screens
import com.application.pokecardex.ServerAccounts
import com.application.pokecardex.ServerAccounts.app
import com.application.pokecardex.TestServer
import com.application.pokecardex.dagger.DatabaseModule
import com.application.pokecardex.database.io
import com.application.pokecardex.database.serie
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

/** Scans: DownloadScanWork fetches a series' zip from the server and unzips it into the app's pictures. */
@RunWith(RobolectricTestRunner::class)
class DownloadScanWorkTest {
    companion object {
        /**
         * The base URL property must be set before the Application builds its network stack.
         */
        @JvmStatic @BeforeClass fun server() { TestServer.start() }
    }

    @Test
    fun aSeriesScansAreUnzippedIntoItsFolder() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        io { DatabaseModule().providesRoomDatabase(app).seriesDao().insertAll(listOf(serie(1))) } // "DWN", 6 cards on the server
        // Gets a WorkManager bound to this test's Application and prunes finished work first.
        val workManager = ServerAccounts.workManager()

        workManager.enqueue(DownloadScanWork.buildRequest(2, "DWN", 1, false))

        // The download's last step is the "finished" notification.
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Notification id 1 is the download's last notification, so the files below are complete
        // once it is posted.
        val end = Screens.waitFor { notifications.getNotification(1) }
        assertEquals(app.getString(R.string.notification_end, "Dawn"), end.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        val pictures = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // Six numbered scans plus an SD entry inside DWN.
        assertEquals((1..6).map { "$it.jpg" }.toSet() + "SD", File(pictures, "DWN").list()!!.toSet())
        // Nothing but the series folder is written to the pictures directory.
        assertEquals(listOf("DWN"), pictures!!.list()!!.toList())
    }

    @Test
    fun withoutStorageTheWorkFails() {
        // With storage unmounted, the work is expected to end as FAILED.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED)
        io { DatabaseModule().providesRoomDatabase(app).seriesDao().insertAll(listOf(serie(1))) }
        val workManager = ServerAccounts.workManager()
        val request = DownloadScanWork.buildRequest(2, "DWN", 1, false)

        workManager.enqueue(request)

        // Only a finished state ends the wait; ENQUEUED or RUNNING map to null.
        val state = Screens.waitFor { workManager.getWorkInfoById(request.id).get()?.state?.takeIf { it.isFinished } }
        assertEquals(WorkInfo.State.FAILED, state)
    }
}
