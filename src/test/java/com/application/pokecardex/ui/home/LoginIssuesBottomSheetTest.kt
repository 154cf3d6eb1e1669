/*
 * Checks the login help sheet. With the first-start flag cleared, LoginActivity is built, and a
 * tap on the login issues button adds the sheet under the tag "LoginIssuesBottomSheet". Each of
 * the sheet's three buttons must then start a view intent. The started intents are collected in
 * tap order, so the second assertion pairs each button with its page.
 */
package com.application.pokecardex.ui.home

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.preference.PreferenceManager
import com.application.pokecardex.R
import com.application.pokecardex.base.Const
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginIssuesBottomSheetTest {

    @Test
    fun eachLoginHelpButtonOpensItsWebPage() {
        val context: Context = RuntimeEnvironment.getApplication()
        // commit writes synchronously, so the flag is already stored when the activity below is
        // built.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(Const.firstStartKey, false).commit()
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

        activity.findViewById<View>(R.id.login_issues_button).performClick()
        // Idling the main looper runs the work posted by the click before the sheet is looked up
        // by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("LoginIssuesBottomSheet") as LoginIssuesBottomSheet
        val opened = listOf(R.id.btn_forgot_password, R.id.btn_lost_password, R.id.btn_legal).map {
            sheet.requireView().findViewById<View>(it).performClick()
            // nextStartedActivity takes the oldest intent not yet read, so reading one after each
            // click keeps the list aligned with the three button ids.
            shadowOf(activity).nextStartedActivity
        }

        // distinct collapses the three actions, so this equals a single ACTION_VIEW only if every
        // intent carries that action.
        assertEquals(listOf(Intent.ACTION_VIEW), opened.map { it.action }.distinct())
        assertEquals(
            listOf(
                "https://www.tradingsite.example/forums/ucp.php?mode=sendpassword",
                "https://www.tradingsite.example/lost_username",
                "https://www.tradingsite.example/legal_android"
            ),
            opened.map { it.dataString }
        )
    }
}
