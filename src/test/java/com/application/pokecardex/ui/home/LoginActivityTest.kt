/*
 * Drives LoginActivity through its fields and buttons against the test server. A valid login
 * stores the session and starts SynchronizationActivity. A wrong password shows an error and
 * stores nothing. A guest with copies is warned before logging in, and the without-account path
 * starts the offline synchronisation. Tests register a uniquely named account where they need one,
 * and read the outcome from the started intent, the shared preferences and the screen's texts.
 */
package com.application.pokecardex.ui.home

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.preference.PreferenceManager
import com.application.pokecardex.R
import com.application.pokecardex.Screens
import com.application.pokecardex.ServerAccounts
import com.application.pokecardex.ServerAccounts.app
import com.application.pokecardex.ServerAccounts.prefs
import com.application.pokecardex.TestServer
import com.application.pokecardex.base.Const
import com.application.pokecardex.database.await
import com.application.pokecardex.database.entity.AjoutEntity
import com.application.pokecardex.ui.others.SynchronizationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Log in, and use without an account, through the login screen's own fields and buttons. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { TestServer.start() }
    }

    private fun loginScreen(): LoginActivity {
        // Past the first start (which shows the intro instead).
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(Const.firstStartKey, false).commit()
        return Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    }

    private fun LoginActivity.logIn(user: String, password: String) {
        findViewById<EditText>(R.id.pseudo_edit_text).setText(user)
        findViewById<EditText>(R.id.password_edit_text).setText(password)
        findViewById<View>(R.id.login_button).performClick()
    }

    @Test
    fun loggingInStoresTheSessionAndOpensTheSynchronisation() {
        val name = ServerAccounts.uniqueName("ash")
        ServerAccounts.register(name, "pikachu1")
        val screen = loginScreen()

        screen.logIn(name, "pikachu1")

        // The next activity is polled for, because it can start after the click has returned.
        val next = Screens.waitFor { shadowOf(screen).nextStartedActivity }
        assertEquals(SynchronizationActivity::class.java.name, next.component?.className)
        // Logging in again gives the session values the server holds for this user, to compare
        // with what the app stored.
        val server = app.serviceAPI.login(name, "pikachu1").blockingFirst()
        assertEquals(server.saltAppli, prefs.getString(Const.saltKey, null))
        assertEquals(server.idUser, prefs.getInt(Const.idKey, 0))
        assertEquals(name, prefs.getString(Const.pseudoKey, null))
        // Each default is the opposite of the expected value (true for offline, false for the
        // reset flag, 0 for the id), so a missing extra fails the check.
        assertEquals(listOf(server.idUser, false, true),
            listOf(next.getIntExtra("id_user", 0), next.getBooleanExtra("offline", true), next.getBooleanExtra("EXTRA_RESET_WISHLIST", false)))
    }

    @Test
    fun aWrongPasswordShowsTheErrorAndStoresNothing() {
        val name = ServerAccounts.uniqueName("brock")
        ServerAccounts.register(name, "onix1234")
        val screen = loginScreen()

        screen.logIn(name, "geodude1")

        val message = app.getString(R.string.wrong_password_login)
        // The error is found by its text anywhere in the window, not in one given view.
        Screens.waitFor { Screens.texts(screen.window.decorView).firstOrNull { it == message } }
        assertNull(shadowOf(screen).nextStartedActivity)
        // With no salt stored, no session was kept.
        assertFalse(prefs.contains(Const.saltKey))
    }

    @Test
    fun aGuestWithCardsIsWarnedBeforeLoggingInReplacesThem() {
        // Marks the app as used offline and gives the guest one copy, which is the state in which
        // logging in warns.
        prefs.edit().putBoolean("PREFERENCE_OFFLINE", true).commit()
        app.ajoutsRepository.insertAjout(AjoutEntity(0, 1, 1, 1, 1, 2)).await()
        val screen = loginScreen()

        // "misty" is not registered here, since only the warning is checked.
        screen.logIn("misty", "staryu12")

        val warning = app.getString(R.string.connect_new_account_warning, "misty")
        // The warning's text includes the name typed, so the expected text is built with "misty".
        Screens.waitFor { ShadowDialog.getLatestDialog()?.let { dialog -> Screens.texts(dialog.window!!.decorView).firstOrNull { it == warning } } }
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun aGuestGoesToTheOfflineSynchronisation() {
        val screen = loginScreen()

        screen.findViewById<View>(R.id.without_account_button).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        val next = Screens.waitFor { shadowOf(screen).nextStartedActivity }
        assertEquals(SynchronizationActivity::class.java.name, next.component?.className)
        // A guest gets id -1. The defaults false and 0 make a missing extra fail.
        assertEquals(listOf(true, -1), listOf(next.getBooleanExtra("offline", false), next.getIntExtra("id_user", 0)))
        assertTrue(prefs.getBoolean("PREFERENCE_OFFLINE", false))
    }
}
