/*
 * Runs SyncAutoWorker once through the app's WorkManager for a logged-in account, then reads the
 * account's collection back from the server. The checks are that a local copy reaches the server
 * and that a new grade's idServer -1 is replaced by the server's id.
 */
package com.application.pokecardex.networking

import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.workDataOf
import com.application.pokecardex.Screens
import com.application.pokecardex.ServerAccounts
import com.application.pokecardex.ServerAccounts.app
import com.application.pokecardex.TestServer
import com.application.pokecardex.base.LangTheme
import com.application.pokecardex.database.await
import com.application.pokecardex.database.entity.AjoutEntity
import com.application.pokecardex.database.entity.AjoutGradeEntity
import com.application.pokecardex.database.get
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Automatic synchronisation: SyncAutoWorker built by the app's WorkManager configuration. */
@RunWith(RobolectricTestRunner::class)
class SyncAutoWorkerTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { TestServer.start() }
    }

    @Test
    fun localChangesReachTheServerAndNewGradesTakeTheServerIds() {
        val user = ServerAccounts.loggedIn("erika")
        val workManager = ServerAccounts.workManager()
        // Without the app's own periodic run, so that only this request sends.
        workManager.cancelUniqueWork("TAG_SYNC_WORLD").result.get()
        // Card 2, version 1, quantity 3; the server is expected to hold exactly these values
        // afterwards.
        app.ajoutsRepository.insertAjout(AjoutEntity(0, 2, 1, 1, 1, 3)).await()
        // idServer -1 marks a grade that does not yet exist on the server.
        app.ajoutsGradesRepository.insertGrade(AjoutGradeEntity(0, -1, 4, 1, 1, 2, "", "")).await()
        // EXTRA_LANG chooses the zone to synchronise.
        val request = OneTimeWorkRequestBuilder<SyncAutoWorker>().setInputData(workDataOf("EXTRA_LANG" to "WORLD")).build()

        workManager.enqueue(request)

        val state = Screens.waitFor { workManager.getWorkInfoById(request.id).get()?.state?.takeIf { it.isFinished } }
        assertEquals(WorkInfo.State.SUCCEEDED, state)
        // getAjouts returns nothing after the sync.
        assertTrue(app.ajoutsRepository.getAjouts().get().isEmpty())
        val grade = app.ajoutsGradesRepository.getAllByTheme(LangTheme.WORLD).get().single()
        // Empty lists and false, sent for the user's id, read back what the server stores.
        val server = app.serviceAPI.synchronizeWorld(listOf(), listOf(), false, user.id).get()
        assertEquals(listOf(listOf(2, 1, 3)), server.ajouts.map { listOf(it.idCard, it.idVersion, it.quantite) })
        assertEquals(listOf(grade.idServer), server.ajoutsGrades.map { it.idServer })
        // The grade now holds a positive server id, the same one the server lists.
        assertTrue(grade.idServer > 0)
    }
}
