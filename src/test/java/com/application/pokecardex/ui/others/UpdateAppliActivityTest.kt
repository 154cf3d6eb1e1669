/*
 * Checks the upgrade from the install that predates Room. legacyInstall writes guest preferences
 * and an old SQLite file at version 6, holding two copies and two display rows. MainActivity then
 * routes to UpdateAppliActivity, and its update button starts the synchronisation. The first test
 * checks that the copies and display rows moved into the world Room database and that the old
 * ajouts table was emptied. The second runs the synchronisation and checks that the main screen
 * opens on the series tab with the moved copy counted.
 */
package com.application.pokecardex.ui.others

import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import android.view.View
import com.application.pokecardex.R
import com.application.pokecardex.Screens
import com.application.pokecardex.TestServer
import com.application.pokecardex.base.Const
import com.application.pokecardex.database.DataTestEnv
import com.application.pokecardex.database.entity.AjoutEntity
import com.application.pokecardex.database.get
import com.application.pokecardex.ui.MainActivity
import com.application.pokecardex.ui.build
import com.application.pokecardex.ui.closeAll
import com.application.pokecardex.ui.list
import com.application.pokecardex.ui.texts
import com.application.pokecardex.ui.series.SeriesTabFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UpdateAppliActivityTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { TestServer.start() }
    }

    @After
    fun close() = closeAll()

    private val context: Context = RuntimeEnvironment.getApplication()

    /** A guest of the version before Room: signed in, the collection in the old SQLite file (DatabaseHelper's tables). */
    private fun legacyInstall() {
        // Guest preferences: connected, id -1 and offline.
        context.getSharedPreferences("com.application.pokecardex", Context.MODE_PRIVATE).edit()
            .putBoolean(Const.connexionKey, true).putInt(Const.idKey, -1).putBoolean("PREFERENCE_OFFLINE", true).commit()
        // The databases folder may not exist yet, so mkdirs creates it before openOrCreateDatabase
        // writes the file.
        val path = context.getDatabasePath("pokecardex.db").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(path, null).apply {
            // The tables DatabaseHelper empties; only ajouts and affichage are read, with all their columns.
            listOf("cartes(id_carte", "series(id_serie", "blocs(id_bloc").forEach { execSQL("create table $it integer primary key)") }
            execSQL("create table ajouts(id_ajout integer primary key autoincrement, id_carte integer, quantite integer DEFAULT 1, info integer DEFAULT 0, id_langue integer DEFAULT 1, etat text DEFAULT \"Neuve\", synchronized integer DEFAULT -1, merged integer DEFAULT 0)")
            execSQL("create table affichage(id_serie integer primary key, affiche integer DEFAULT 1)")
            // The first row sets every read column. The second sets only id_carte and info, so the
            // column defaults fill the rest: quantite 1, id_langue 1, etat "Neuve", synchronized
            // -1.
            execSQL("insert into ajouts(id_carte, quantite, info, id_langue, etat, synchronized) values (1, 2, 0, 2, 'Bon', 1)")
            execSQL("insert into ajouts(id_carte, info) values (2, 1)")
            execSQL("insert into affichage(id_serie, affiche) values (5, 0), (6, 1)")
            // Sets the SQLite user version to 6 before the file is closed.
            version = 6
            close()
        }
    }

    /**
     * The lambda yields null until the activity has started another one.
     */
    private fun waitForStart(activity: android.app.Activity): Intent = Screens.waitFor { shadowOf(activity).nextStartedActivity }

    /** From the main screen to the update screen, then a tap on its update button. */
    private fun tapUpdate(): Intent {
        val main = build(MainActivity::class.java)
        val toUpdate = shadowOf(main).nextStartedActivity
        // Fails at once if MainActivity routed anywhere other than the update screen.
        assertEquals(UpdateAppliActivity::class.java.name, toUpdate.component?.className)
        val update = build(UpdateAppliActivity::class.java, toUpdate)
        update.findViewById<View>(R.id.synchro_update).performClick()
        return waitForStart(update)
    }

    @Test
    fun theOldCollectionMovesToRoomAndTheSynchronisationOpens() {
        legacyInstall()

        val started = tapUpdate()

        assertEquals(SynchronizationActivity::class.java.name, started.component?.className)
        val env = DataTestEnv()
        try {
            // Versions move up by one, conditions become ranks.
            assertEquals(
                listOf(AjoutEntity(0, 1, 1, 3, 2, 2, 1), AjoutEntity(0, 2, 2, 1, 1, 1, -1)),
                env.world.ajoutsDao().getAll().get().map { it.copy(id = 0) }.sortedBy { it.idCard }
            )
            // Reads affichage through the raw helper. generateSequence stops at the first null,
            // returned once the cursor has no more rows, and use closes the cursor. The expected
            // pairs are the old rows: 5 to 0 and 6 to 1.
            val shown = env.world.openHelper.readableDatabase.query("SELECT idSerie, visible FROM affichage ORDER BY idSerie")
                .use { c -> generateSequence { if (c.moveToNext()) c.getInt(0) to c.getInt(1) else null }.toList() }
            assertEquals(listOf(5 to 0, 6 to 1), shown)
        } finally {
            env.close()
        }
        // The old file is opened read-only; the file still exists, but its ajouts table must now
        // be empty.
        SQLiteDatabase.openDatabase(context.getDatabasePath("pokecardex.db").path, null, SQLiteDatabase.OPEN_READONLY).use {
            assertEquals(0L, android.database.DatabaseUtils.queryNumEntries(it, "ajouts"))
        }
    }

    @Test
    fun afterTheUpgradeSynchronisationTheCollectionOpens() {
        legacyInstall()
        // The intent from tapUpdate is passed to build, so the synchronisation runs with the
        // extras the update screen set.
        val sync = build(SynchronizationActivity::class.java, tapUpdate())
        assertEquals(MainActivity::class.java.name, waitForStart(sync).component?.className)

        val main = build(MainActivity::class.java)
        shadowOf(Looper.getMainLooper()).idle()

        // A MainActivity built after the synchronisation starts nothing, so it routes neither to
        // the update screen nor to the zone choice.
        assertNull(shadowOf(main).nextStartedActivity)
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.tabcontent) is SeriesTabFragment)
        // Every rarity counts, as after a login: the old copy the server did not hold yet (card 2) counts in Dawn.
        assertEquals(listOf("Dawn", "1/6"), main.list(R.id.listeExtensions, 2).texts().dropWhile { it != "Dawn" }.take(2))
    }
}
