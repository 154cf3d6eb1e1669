/*
 * Drives the settings screen opened from the drawer. openSettings returns the main activity and a
 * tap function that scrolls a preference key into view and then clicks the row with the given
 * title. One test checks that the two selection entries start their activities, and that choosing
 * Dark stores "dark" and turns night mode on. The other checks that "Device language" makes
 * Utils.getAppLanguage return the default locale's language. The After hook closes everything and
 * resets the night mode.
 */
package com.application.pokecardex.ui.others

import android.content.Context
import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.PreferenceManager
import com.application.pokecardex.R
import com.application.pokecardex.Screens
import com.application.pokecardex.TestServer
import com.application.pokecardex.ui.MainActivity
import com.application.pokecardex.ui.build
import com.application.pokecardex.ui.closeAll
import com.application.pokecardex.ui.selection.SelectionRaretesActivity
import com.application.pokecardex.ui.selection.SelectionSeriesActivity
import com.application.pokecardex.util.Utils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { TestServer.start() }
    }

    @After
    fun systemNightMode() {
        closeAll()
        // The default night mode is static in AppCompatDelegate and outlives the activity, so it
        // is reset after each test to keep it from reaching the next one.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    private val context: Context = RuntimeEnvironment.getApplication()

    /** Signed in, the settings opened from the drawer; gives the main screen and a tap on a preference. */
    private fun openSettings(): Pair<MainActivity, (String, Int) -> Unit> {
        TestServer.logIn(context, 1, "salt")
        val main = build(MainActivity::class.java)
        Screens.openDrawer(main)
        Screens.click(main.findViewById(R.id.slider), main.getString(R.string.parametres))
        val settings = main.supportFragmentManager.findFragmentById(R.id.tabcontent) as SettingsFragment
        return main to { key, title ->
            settings.scrollToPreference(key)
            shadowOf(Looper.getMainLooper()).idle()
            Screens.click(main.findViewById(R.id.tabcontent), main.getString(title))
        }
    }

    @Test
    fun theSettingsOpenTheSelectionsAndTheDarkThemeTurnsNightModeOn() {
        val (main, tap) = openSettings()
        val opened = listOf("pref_selection_raretes" to R.string.count_raretes_title, "pref_selection_series" to R.string.select_series).map {
            tap(it.first, it.second)
            // Each tap is followed by one read of the next started intent, so the two class names
            // come out in tap order.
            shadowOf(main).nextStartedActivity.component?.className
        }
        assertEquals(listOf(SelectionRaretesActivity::class.java.name, SelectionSeriesActivity::class.java.name), opened)

        tap("pref_theme", R.string.pref_theme)
        // The theme choice opens a dialog; its decor view is searched for the "Dark" entry.
        Screens.click(ShadowDialog.getLatestDialog().window!!.decorView, "Dark")

        assertEquals("dark", PreferenceManager.getDefaultSharedPreferences(context).getString("pref_theme", null))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun deviceLanguageStandsForTheDevicesLanguage() {
        val (_, tap) = openSettings()
        tap("pref_language", R.string.pref_language)
        // "Device language" is expected to leave the app following the default locale, as the next
        // line checks.
        Screens.click(ShadowDialog.getLatestDialog().window!!.decorView, "Device language")
        assertEquals(Locale.getDefault().language, Utils.getAppLanguage(context))
    }
}
