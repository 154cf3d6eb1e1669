/*
 * Runs SynchronizationActivity against the test server for a logged-in user, a guest and a refused
 * session. A successful run must start MainActivity and fill the world and Japan Room databases
 * with the served series, lists and the user's copies. Building MainActivity from that intent must
 * then route to SelectLangageActivity. A refused session must end with RESULT_CANCELED, an error
 * extra, no started activity and no stored series.
 */
package com.application.pokecardex.ui.others

import android.app.Activity
import com.application.pokecardex.Screens
import com.application.pokecardex.ServerAccounts
import com.application.pokecardex.ServerAccounts.app
import com.application.pokecardex.ServerAccounts.prefs
import com.application.pokecardex.TestServer
import com.application.pokecardex.base.Const
import com.application.pokecardex.base.LangTheme
import com.application.pokecardex.dagger.DatabaseModule
import com.application.pokecardex.database.get
import com.application.pokecardex.objets.AjoutV3
import com.application.pokecardex.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import android.os.Looper

/** Full synchronisation (and the end of logging in and of use without an account): the server's data into both Room databases, then the app. */
@RunWith(RobolectricTestRunner::class)
class SynchronizationActivityTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { TestServer.start() }
    }

    /**
     * Lazy, so each database is built on first read, which in every test comes after the
     * synchronisation has been started.
     */
    private val world by lazy { DatabaseModule().providesRoomDatabase(app) }
    private val japan by lazy { DatabaseModule().providesJapanRoomDatabase(app) }

    /**
     * setup drives the activity to resumed with the intent from createIntent; the tests then wait
     * for its outcome.
     */
    private fun synchronise(offline: Boolean, userId: Int): Activity =
        Robolectric.buildActivity(SynchronizationActivity::class.java,
            SynchronizationActivity.createIntent(app, false, offline, userId)).setup().get()

    /** The screen MainActivity sends the user to when opened with [intent]. */
    private fun routeOf(intent: android.content.Intent) =
        shadowOf(Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()).nextStartedActivity?.component?.className

    @Test
    fun aLoggedInUserGetsBothZonesTheListsAndTheirCollection() {
        val user = ServerAccounts.loggedIn("misty")
        // The account already holds two copies of card 1 on the server.
        app.serviceAPI.synchronize(listOf(AjoutV3(1, 1, 2, 1, 1, -1)), listOf(), LangTheme.WORLD).blockingFirst()

        val sync = synchronise(offline = false, userId = user.id)

        // The lambda yields null until the activity has started another one.
        val main = Screens.waitFor { shadowOf(sync).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, main.component?.className)
        assertEquals(listOf(1, 2, 3), world.seriesDao().getAll().get().map { it.idSerie }.sorted())
        assertEquals(listOf(11, 12), japan.seriesDao().getAll().get().map { it.idSerie }.sorted())
        // The lists of both zones are merged before sorting, so ids 1 to 3 are checked across the
        // two databases together.
        assertEquals(listOf(1L, 2L, 3L), (world.listesDao().getAll().get() + japan.listesDao().getAll().get()).map { it.id }.sorted())
        val copy = app.ajoutsRepository.getAllForTheme(LangTheme.WORLD).get().single()
        // The single world copy is compared as card id, quantity and synchro value, in that order.
        assertEquals(listOf(1, 2, 1), listOf(copy.idCard, copy.quantite, copy.synchro))
        // Logged in and synchronised: past the login screen, on to the choice of zone.
        assertEquals(SelectLangageActivity::class.java.name, routeOf(main))
    }

    @Test
    fun aGuestGetsTheCatalogueAndUsesTheAppWithoutAnAccount() {
        // The guest flags are written before the activity is built.
        prefs.edit().putBoolean("PREFERENCE_OFFLINE", true).putBoolean(Const.japanUpdateKey, true).commit()

        val sync = synchronise(offline = true, userId = -1)

        val main = Screens.waitFor { shadowOf(sync).nextStartedActivity }
        assertEquals(3, world.seriesDao().getAll().get().size)
        assertTrue(app.ajoutsRepository.getAllForTheme(LangTheme.WORLD).get().isEmpty())
        assertEquals(SelectLangageActivity::class.java.name, routeOf(main))
    }

    @Test
    fun aRefusedSessionEndsTheSynchronisationBeforeAnythingIsStored() {
        val user = ServerAccounts.loggedIn("lance")
        // The stored salt is replaced with a stale value, so the session sent to the server is
        // refused.
        prefs.edit().putString(Const.saltKey, "stale").commit()

        val sync = synchronise(offline = false, userId = user.id)

        // The screen closes 2 s after the error.
        Screens.waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); sync.takeIf { it.isFinishing } }
        assertEquals(Activity.RESULT_CANCELED, shadowOf(sync).resultCode)
        assertNotNull(shadowOf(sync).resultIntent.getSerializableExtra("ERROR_THROWABLE"))
        assertEquals(null, shadowOf(sync).nextStartedActivity)
        // An empty world series table shows the refusal came before anything was written.
        assertTrue(world.seriesDao().getAll().get().isEmpty())
    }
}
