/*
 * Opens MainActivity for a freshly registered, logged-in account and checks how the server's
 * announcement and the user's profile are handled. The recentLoginKey flag decides whether the
 * announcement is shown as a dialog or only recorded.
 */
package com.application.pokecardex.ui

import com.application.pokecardex.Screens
import com.application.pokecardex.ServerAccounts
import com.application.pokecardex.ServerAccounts.app
import com.application.pokecardex.ServerAccounts.prefs
import com.application.pokecardex.TestServer
import com.application.pokecardex.base.Const
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The server's announcement and the user's profile, fetched by MainActivity for a logged-in user. */
@RunWith(RobolectricTestRunner::class)
class AnnouncementAndProfileTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { TestServer.start() }
        const val ANNOUNCEMENT = "Welcome! The test catalogue is available."
    }

    /**
     * Registers and logs in, writes the session preferences, sets recentLoginKey, and only then
     * starts MainActivity, which reads them.
     */
    private fun openApp(recentLogin: Boolean): ServerAccounts.Account {
        val user = ServerAccounts.loggedIn("iris")
        TestServer.logIn(app, user.id, user.salt)
        app.preferencesManager.markIosAnnouncementShown()
        prefs.edit().putBoolean(Const.recentLoginKey, recentLogin).commit()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        return user
    }

    /**
     * Looks for the announcement text in the views of every dialog shown so far.
     */
    private fun announcementShown() = ShadowDialog.getShownDialogs().any { ANNOUNCEMENT in Screens.texts(it.window!!.decorView) }

    @Test
    fun aNewAnnouncementIsShownAndTheProfileIsStored() {
        val user = openApp(recentLogin = false)

        // takeIf turns false into null, so the wait lasts until the dialog is shown.
        Screens.waitFor { announcementShown().takeIf { it } }
        // The announcement recorded is number 1, and updateAvailableKey is set.
        assertEquals(listOf(1, true), listOf(prefs.getInt(Const.lastNewsKey, 0), prefs.getBoolean(Const.updateAvailableKey, false)))
        // The profile arrives separately; waiting for the email ensures it has been stored.
        Screens.waitFor { app.preferencesManager.email }
        assertEquals(listOf(user.name, user.email), listOf(app.preferencesManager.pseudo, app.preferencesManager.email))
    }

    @Test
    fun rightAfterALoginTheAnnouncementIsOnlyRecorded() {
        openApp(recentLogin = true)

        // Waits until announcement 1 is recorded; after that the flag, the update key and the
        // missing dialog are checked.
        Screens.waitFor { prefs.getInt(Const.lastNewsKey, 0).takeIf { it == 1 } }
        assertFalse(prefs.getBoolean(Const.recentLoginKey, true))
        assertFalse(prefs.getBoolean(Const.updateAvailableKey, false))
        assertFalse(announcementShown())
    }
}
