package com.application.pokecardex.ui.cartes

import android.graphics.Bitmap
import android.os.Environment
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.preference.PreferenceManager
import com.application.pokecardex.R
import com.application.pokecardex.ServerAccounts
import com.application.pokecardex.TestServer
import com.application.pokecardex.database.get
import com.application.pokecardex.database.entity.AjoutEntity
import com.application.pokecardex.ui.*
import com.application.pokecardex.ui.cartes.adapter.CartesPicturesAdapter
import com.application.pokecardex.ui.series.AddCardFastModalBottomSheet
import com.application.pokecardex.ui.series.AddCardModalBottomSheet
import com.application.pokecardex.ui.series.AddGlobalModalBottomSheet
import com.application.pokecardex.ui.series.FilterModalBottomSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowEnvironment
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Collections

/**
 * Exercises the Dawn card list as a synchronised guest: the progress line, the list and picture
 * displays, the owned-cards filter, the full, quick and add-global sheets, and where card pictures
 * come from. Each test reaches the list through dawn(), which taps Dawn among the two series and
 * waits for the card count. Results are read back either from the Room file through stored() or
 * from the server. Sheets are found by their fragment tags and are awaited until their spinners
 * hold loaded entries.
 */
class ListeCartesFragmentTest : GuestTest() {
    /**
     * count is the number of card rows to wait for, which is 6 for the whole series.
     */
    private fun MainActivity.dawn(count: Int = 6) = run {
        list(R.id.listeExtensions, 2).tap("Dawn")
        list(R.id.cartes_recycler_view, count)
    }

    @Test
    fun aSeriesShowsItsCardsItsProgressAndTheDisplayChosen() {
        own(AjoutEntity(0, 1, 1, 1, 2, 1, 1))
        val main = main()
        val cards = main.dawn()
        assertEquals(listOf("1/6", "Emberling", "2/6", "Dropling"), cards.texts().take(4))
        // One card owned out of six gives 1/6. 1/6 is about 16.7 %, and it is shown as 16.
        assertEquals("1/6 \u25CF 16%", main.findViewById<TextView>(R.id.stats_text).text.toString())

        main.menu(R.id.action_picture_view)
        main.open(1L)
        // The picture display chosen from the menu stays in force after the series tab is opened
        // again from the drawer.
        assertTrue(main.dawn().adapter is CartesPicturesAdapter)
    }

    @Test
    fun theOwnedCardsFilterLeavesTheCollection() {
        // Only a copy of card 3 is owned, so the filter should leave the single row 3/6 Leaflet.
        own(AjoutEntity(0, 3, 2, 1, 2, 1, 1))
        val main = main()
        main.dawn()
        main.menu(R.id.action_filter)
        main.shown<FilterModalBottomSheet>("FilterModalBottomSheet").requireView()
            .findViewById<Spinner>(R.id.modal_bottom_sheet_filter_choice_spinner).choose("Owned cards")
        assertEquals(listOf("3/6", "Leaflet"), main.list(R.id.cartes_recycler_view, 1).texts().take(2))
    }

    /** Adds the first card in the version chosen, through the add sheet of its row. */
    private fun MainActivity.addFirstCard(version: String, choose: (View) -> Unit) {
        list(R.id.cartes_recycler_view, 6).row(0).findViewById<View>(R.id.item_carte_list_ajout_collection).performClick()
        val sheet = shown<AddCardModalBottomSheet>("MODAL").requireView()
        // Three entries in the version spinner mean the sheet's data has loaded; choose then picks
        // the entry by its text.
        waitFor { sheet.findViewById<Spinner>(R.id.modal_bottom_sheet_version).takeIf { it.count == 3 } }.choose(version)
        choose(sheet)
        sheet.findViewById<View>(R.id.modal_bottom_sheet_validate_button).performClick()
        // Waiting for the sheet's fragment to go means the database is read only after the sheet
        // has finished.
        waitFor { supportFragmentManager.findFragmentByTag("MODAL") == null }
    }

    @Test
    fun theAddSheetStoresTheCopiesChosen() {
        val main = main()
        main.dawn()
        main.addFirstCard("Reverse Holo") {
            it.findViewById<Spinner>(R.id.modal_bottom_sheet_etats).setSelection(2)
            it.findViewById<EditText>(R.id.modal_bottom_sheet_quantite).setText("3")
        }
        assertEquals(listOf(AjoutEntity(1, 1, 2, 2, 2, 3, -1)), stored())

        // A version printed only in English is added in English whatever language is chosen.
        main.addFirstCard("1st Edition") { it.findViewById<Spinner>(R.id.modal_bottom_sheet_langue).choose("French") }
        assertEquals(AjoutEntity(2, 1, 6, 1, 2, 1, -1), stored().last())
    }

    /** Online with an account, a copy added, here through the quick-add sheet, is sent to the server at once. */
    @Test
    fun aCopyAddedByAnAccountReachesTheServer() {
        val user = ServerAccounts.loggedIn("brock")
        // With this preference on, the row's add button opens the quick-add sheet instead of the
        // full one.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("pref_mode_rapide", true).commit()
        val main = main()
        main.dawn().row(0).findViewById<View>(R.id.item_carte_list_ajout_collection).performClick()
        val sheet = main.shown<AddCardFastModalBottomSheet>("MODAL").requireView()
        // The button's listener is set only once the sheet is ready, so the click waits for it.
        waitFor { sheet.findViewById<View>(R.id.add_normal_button).takeIf { it.hasOnClickListeners() } }.performClick()

        // synchro becomes 1 once the copy has been sent, so the server read below does not run
        // before the upload.
        waitFor { stored().singleOrNull()?.takeIf { it.synchro == 1 } }
        // Reads the account's collection from the server through the same service API. The
        // expected result is card 1, version 1, quantity 1.
        val server = ServerAccounts.app.serviceAPI.synchronizeWorld(listOf(), listOf(), false, user.id).get()
        assertEquals(listOf(listOf(1, 1, 1)), server.ajouts.map { listOf(it.idCard, it.idVersion, it.quantite) })
    }

    @Test
    fun theAddGlobalSheetStoresEveryCardOfTheVersionInTheConditionChosen() {
        val main = main()
        main.dawn()
        main.menu(R.id.action_add_global)
        val sheet = main.shown<AddGlobalModalBottomSheet>("AddGlobalModalBotto").requireView()
        waitFor { sheet.findViewById<Spinner>(R.id.spinner_version).takeIf { it.count == 3 } }
        sheet.findViewById<Spinner>(R.id.spinner_condition).choose("Near mint")
        sheet.findViewById<View>(R.id.button_add).performClick()
        waitFor { main.supportFragmentManager.findFragmentByTag("AddGlobalModalBotto") == null }
        // Each of cards 1 to 6 should be stored with version 1 and condition 6. Sorting by card
        // makes the check independent of the order of the inserts.
        assertEquals((1..6).map { listOf(it, 1, 6) }, stored().map { listOf(it.idCard, it.idVersion, it.idEtat) }.sortedBy { it[0] })
    }

    @Test
    fun aPictureIsTheLocalScanElseTheScanOfTheHost() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // A 4x4 PNG serves both as card 1's local scan and as the body the scans host returns.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "DWN/1.jpg").apply { parentFile!!.mkdirs() }.writeBytes(png)
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("live_scans", true).commit()
        // The scans host (the web service's host): only the scan of card 2 is there.
        val asked = Collections.synchronizedList(mutableListOf<String>())
        // Records every path asked for, answers 200 with the PNG only for card 2's English scan,
        // and answers 404 with no body (-1) otherwise.
        val scans = TestServer.start().createContext("/scans/") {
            asked += it.requestURI.path
            val found = it.requestURI.path == "/scans/en/DWN/2.jpg"
            it.sendResponseHeaders(if (found) 200 else 404, if (found) png.size.toLong() else -1)
            it.responseBody.use { body -> if (found) body.write(png) }
        }
        try {
            val main = main()
            main.dawn()
            main.menu(R.id.action_picture_view)
            val cards = main.list(R.id.cartes_recycler_view, 6)
            // A picture shown hides the card's texts.
            fun shown(position: Int) = cards.row(position).findViewById<View>(R.id.item_carte_picture_informations).visibility == View.GONE
            // Rows 0 and 1 are cards 1 and 2, shown from the local file and from the served scan.
            // The request for card 3's French scan is awaited so that its lookups have happened
            // before row 2 is checked.
            waitFor { shown(0) && shown(1) && asked.contains("/scans/fr/DWN/3.jpg") }
            assertEquals(false, shown(2))
            // With a local scan present, card 1 is never requested from the host.
            assertTrue(asked.none { it.endsWith("/DWN/1.jpg") })
        } finally {
            // The handler is removed in finally, even when an assertion fails, so /scans/ does not
            // stay on the shared server for later tests.
            TestServer.start().removeContext(scans)
        }
    }
}
