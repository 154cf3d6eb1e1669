/*
 * Checks, for a logged-in user whose ad consent is unknown, that MainActivity asks for consent on
 * start, that answering Yes turns personalised ads on while the banner view stays gone, and that
 * the privacy screen opened from the dialog reports that choice. The consent status is held by the
 * ConsentInformation instance, so the test sets it before building the activity and sets it again
 * after the test.
 */
package com.application.pokecardex.ui

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.application.pokecardex.R
import com.application.pokecardex.Screens
import com.application.pokecardex.TestServer
import com.application.pokecardex.ui.others.PrivacyActivity
import com.application.pokecardex.util.Utils
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityConsentTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { TestServer.start() }
    }

    private val context: Context = RuntimeEnvironment.getApplication()

    @After
    fun consentAsTheStandInStarts() = ConsentInformation.getInstance(context).setConsentStatus(ConsentStatus.NON_PERSONALIZED)

    @Test
    fun aFreeUserIsAskedForConsentAndTheBannerShowsNoAd() {
        ConsentInformation.getInstance(context).setConsentStatus(ConsentStatus.UNKNOWN)
        TestServer.logIn(context, 1, "salt")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Idling the main looper lets the activity post and show the consent dialog before the
        // dialog is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val consent = ShadowDialog.getLatestDialog()
        assertTrue(consent.isShowing)

        Screens.click(consent.window!!.decorView, "Learn more")
        // "Learn more" starts PrivacyActivity but leaves the dialog up, so its intent is taken now
        // and "Yes" is then clicked on the same dialog.
        val privacyIntent = shadowOf(main).nextStartedActivity
        Screens.click(consent.window!!.decorView, "Yes")

        assertTrue(Utils.arePersonalizedAdsEnabled(context))
        assertEquals(View.GONE, main.findViewById<View>(R.id.ad_view).visibility)
        val privacy = Robolectric.buildActivity(PrivacyActivity::class.java, privacyIntent).setup().get()
        assertEquals(
            privacy.getString(R.string.consent_status, privacy.getString(R.string.ads_personalized)),
            privacy.findViewById<TextView>(R.id.consent_status).text.toString()
        )
    }
}
