/*
 * Checks where MainActivity sends the user: to LoginActivity with no session, to the series tab
 * once TestServer.logIn has been called, and, for each drawer identifier, to the screen that item
 * opens. A drawer item either starts an activity or puts a fragment in R.id.tabcontent. The loop
 * tells the two apart by the started-activity queue of the activity's shadow.
 */
package com.application.pokecardex.ui

import android.content.Context
import com.application.pokecardex.R
import com.application.pokecardex.TestServer
import com.application.pokecardex.ui.cartes.CartesGradeesFragment
import com.application.pokecardex.ui.cartes.RechercheFragment
import com.application.pokecardex.ui.home.LoginActivity
import com.application.pokecardex.ui.listes.ListesFragment
import com.application.pokecardex.ui.others.PremiumActivity
import com.application.pokecardex.ui.others.SelectLangageActivity
import com.application.pokecardex.ui.others.SettingsFragment
import com.application.pokecardex.ui.others.SynchronizationActivity
import com.application.pokecardex.ui.scans.ScansBlocsFragment
import com.application.pokecardex.ui.series.SeriesTabFragment
import com.application.pokecardex.ui.statistiques.StatistiquesTabFragment
import com.application.pokecardex.ui.wishlist.WishListFragment
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem
import com.mikepenz.materialdrawer.widget.MaterialDrawerSliderView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { TestServer.start() }
    }

    @Test
    fun aNewUserIsSentToTheLoginScreen() {
        // No looper idling comes before the check, so LoginActivity is started while the activity
        // is being set up.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun aLoggedInSynchronisedUserSeesTheSeriesTab() {
        TestServer.logIn(RuntimeEnvironment.getApplication(), 1, "salt")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Null means the logged-in user stayed on MainActivity and was not redirected.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.tabcontent) is SeriesTabFragment)
    }

    @Test
    fun eachDrawerItemOpensItsScreen() {
        TestServer.logIn(RuntimeEnvironment.getApplication(), 1, "salt")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val slider = activity.findViewById<MaterialDrawerSliderView>(R.id.slider)
        // mapOf keeps insertion order, so the items are selected in this order. The entries with
        // an activity class are the items that leave MainActivity; the others swap the tab
        // fragment.
        val screens = mapOf(1L to SeriesTabFragment::class.java, 12L to ListesFragment::class.java,
            2L to StatistiquesTabFragment::class.java, 3L to WishListFragment::class.java,
            4L to RechercheFragment::class.java, 10L to CartesGradeesFragment::class.java,
            5L to ScansBlocsFragment::class.java, 6L to SettingsFragment::class.java,
            7L to SynchronizationActivity::class.java, 8L to SelectLangageActivity::class.java,
            11L to PremiumActivity::class.java)
        for ((id, screen) in screens) {
            // The slider's listener is called directly with a bare item that carries only the
            // identifier, and that identifier is enough to pick the screen.
            slider.onDrawerItemClickListener!!.invoke(null, PrimaryDrawerItem().apply { identifier = id }, 0)
            shadowOf(android.os.Looper.getMainLooper()).idle()
            // nextStartedActivity removes the intent it returns, so an activity started by one
            // item is not seen again on the next pass. When no activity was started, the fragment
            // now in tabcontent is the screen. For example, 7L gives SynchronizationActivity's
            // name and 2L gives StatistiquesTabFragment's name.
            val shown = shadowOf(activity).nextStartedActivity?.component?.className
                ?: activity.supportFragmentManager.findFragmentById(R.id.tabcontent)!!::class.java.name
            assertEquals("drawer item $id", screen.name, shown)
        }
    }
}
