/*
 * Submits the sign-up form and checks the outcome both on screen and on the server. A new account
 * gets the confirmation view and can log in. A taken username and email get an error on each field
 * and leave the existing account as it was. submit() fills every field, repeats the password as
 * its confirmation and ticks the acceptance box, so only the three values given vary.
 */
package com.application.pokecardex.ui.home

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.application.pokecardex.R
import com.application.pokecardex.Screens
import com.application.pokecardex.ServerAccounts
import com.application.pokecardex.ServerAccounts.app
import com.application.pokecardex.TestServer
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Create an account through the sign-up form. */
@RunWith(RobolectricTestRunner::class)
class InscriptionActivityTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { TestServer.start() }
    }

    private fun submit(username: String, email: String, password: String): InscriptionActivity {
        val screen = Robolectric.buildActivity(InscriptionActivity::class.java).setup().get()
        screen.findViewById<EditText>(R.id.username).setText(username)
        screen.findViewById<EditText>(R.id.email).setText(email)
        screen.findViewById<EditText>(R.id.password).setText(password)
        screen.findViewById<EditText>(R.id.confirm_password).setText(password)
        screen.findViewById<CheckBox>(R.id.accept_check_box).isChecked = true
        screen.findViewById<View>(R.id.submit_button).performClick()
        return screen
    }

    /**
     * Gives the layout's error text, or null while the field shows no error.
     */
    private fun InscriptionActivity.error(layout: Int) = findViewById<TextInputLayout>(layout).error?.toString()

    @Test
    fun aNewAccountIsConfirmedAndCanLogIn() {
        // A unique name keeps the account from clashing with one already registered on the server.
        val name = ServerAccounts.uniqueName("May")
        val screen = submit(name, "$name@mail.example", "torchic1")

        Screens.waitFor { screen.findViewById<View>(R.id.inscriptionCheckView).takeIf { it.visibility == View.VISIBLE } }
        assertEquals(View.GONE, screen.findViewById<View>(R.id.inscriptionForm).visibility)
        assertEquals(listOf("$name@mail.example", name),
            listOf(R.id.confirmation_email, R.id.confirmation_username).map { screen.findViewById<TextView>(it).text.toString() })
        // The new account is checked by logging in with its email rather than its username.
        assertEquals(true, app.serviceAPI.login("$name@mail.example", "torchic1").blockingFirst().state)
    }

    @Test
    fun aTakenUsernameAndEmailAreShownOnTheirFields() {
        val name = ServerAccounts.uniqueName("Gary")
        ServerAccounts.register(name, "eevee123", "$name@mail.example")

        val screen = submit(name, "$name@mail.example", "another1")

        Screens.waitFor { screen.error(R.id.username_layout) }
        assertEquals(app.getString(R.string.pseudo_already_used), screen.error(R.id.username_layout))
        assertEquals(app.getString(R.string.email_already_used), screen.error(R.id.email_layout))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.inscriptionForm).visibility)
        // Logging in with the new password fails, so the submit did not change the existing
        // account.
        assertTrue(app.serviceAPI.login(name, "another1").blockingFirst().state == false)
    }
}
