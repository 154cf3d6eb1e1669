/*
 * Checks the premium gate on the wishlist screen against the test server. Without a stored pro
 * flag, the wishlists have no add button, and the buy button opens PremiumActivity with buying
 * disabled. With the flag written before the main screen is built, the add button appears, and
 * both the upgrade drawer entry and the ad container are gone. mainWithWishlists logs in, builds
 * MainActivity and opens the wishlist entry from the drawer, asserting that the wishlist fragment
 * is shown.
 */
package com.application.pokecardex.ui.others

import android.content.Context
import android.os.Looper
import android.view.View
import com.application.pokecardex.R
import com.application.pokecardex.Screens
import com.application.pokecardex.TestServer
import com.application.pokecardex.ui.MainActivity
import com.application.pokecardex.ui.wishlist.WishListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PremiumActivityTest {
    companion object {
        /**
         * The server starts once for the class, before any test logs in.
         */
        @JvmStatic @BeforeClass fun server() { TestServer.start() }
    }

    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Each call builds a new MainActivity, so a preference written earlier in the test is already
     * stored when it is created.
     */
    private fun mainWithWishlists(): MainActivity {
        TestServer.logIn(context, 1, "salt")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        Screens.openDrawer(main)
        Screens.click(main.findViewById(R.id.slider), main.getString(R.string.wishlist_bottom_title))
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.tabcontent) is WishListFragment)
        return main
    }

    @Test
    fun withoutAStoreWishlistsOfferTheUpgradeAndNothingIsBought() {
        val main = mainWithWishlists()
        assertNull(main.findViewById(R.id.add_wishlist))

        main.findViewById<View>(R.id.button_buy).performClick()
        // The intent the buy button started is passed to the build, so PremiumActivity gets the
        // same extras it would get in the app.
        val premium = Robolectric.buildActivity(PremiumActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(View.VISIBLE, premium.findViewById<View>(R.id.content_premium).visibility)
        // With no store available, the buy button stays disabled and the completed-purchase group
        // stays hidden.
        assertFalse(premium.findViewById<View>(R.id.button_buy).isEnabled)
        assertEquals(View.GONE, premium.findViewById<View>(R.id.purchase_completed_group).visibility)
    }

    @Test
    fun aStoredProStatusOpensTheWishlistsAndDropsTheUpgrade() {
        // The test's own call: the pro flag as billing stores it after a verified purchase.
        context.getSharedPreferences("com.application.pokecardex", Context.MODE_PRIVATE).edit().putBoolean("PREFERENCE_PRO", true).commit()

        val main = mainWithWishlists()

        assertNotNull(main.findViewById(R.id.add_wishlist))
        assertFalse(main.getString(R.string.update_to_pro) in Screens.texts(main.findViewById(R.id.slider)))
        assertEquals(View.GONE, main.findViewById<View>(R.id.ad_container).visibility)
    }
}
