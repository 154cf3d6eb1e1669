/*
 * Sends a user's wishlists to the server with the app's save work, deletes them on the device, and
 * gets them back by running SynchronizationActivity with resetWishlist. A logged-in server account
 * and the app's WorkManager come from ServerAccounts, and the server starts before the Application
 * is created.
 */
package com.application.pokecardex.networking

import androidx.work.WorkInfo
import com.application.pokecardex.Screens
import com.application.pokecardex.ServerAccounts
import com.application.pokecardex.ServerAccounts.app
import com.application.pokecardex.TestServer
import com.application.pokecardex.base.LangTheme
import com.application.pokecardex.database.await
import com.application.pokecardex.database.first
import com.application.pokecardex.database.get
import com.application.pokecardex.ui.MainActivity
import com.application.pokecardex.ui.others.SynchronizationActivity
import com.application.pokecardex.util.enqueueWishlistSaves
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Wishlists saved to the server (SaveWishlistsWorker) then fetched back (synchronisation with resetWishlist). */
@RunWith(RobolectricTestRunner::class)
class SaveWishlistsWorkerTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { TestServer.start() }
    }

    @Test
    fun savedWishlistsComeBackAtTheNextLogin() {
        val user = ServerAccounts.loggedIn("dawn")
        val wishes = app.wishListRepository
        // Wishlist id 7, named "Deck"; the id and name must survive the round trip.
        wishes.insertWishList(7, "Deck", 2).await()
        // Wish for card 101, version 1, language 1, in wishlist 7, as asserted after the sync.
        wishes.addWish(101, 1, 1, 7).await()
        val workManager = ServerAccounts.workManager()

        enqueueWishlistSaves(workManager)
        // Exactly one world wishlist save is expected under this tag, and it must succeed.
        val state = Screens.waitFor { workManager.getWorkInfosByTag("TAG_WISHLIST_WORLD").get().singleOrNull()?.state?.takeIf { it.isFinished } }
        assertEquals(WorkInfo.State.SUCCEEDED, state)
        // Lost on this device; the synchronisation after a login brings back what was saved.
        wishes.deleteWishes(wishes.getCardsWishes(LangTheme.WORLD).get().map { it.id }, 0).await()
        wishes.deleteWishList(7).await()
        val sync = Robolectric.buildActivity(SynchronizationActivity::class.java,
            SynchronizationActivity.createIntent(app, false, false, user.id, resetWishlist = true)).setup().get()

        // Waits until synchronisation ends by opening MainActivity.
        Screens.waitFor { shadowOf(sync).nextStartedActivity?.takeIf { it.component?.className == MainActivity::class.java.name } }
        assertEquals(listOf(7L to "Deck"), wishes.observeWishes(LangTheme.WORLD).first().map { it.idWishlist to it.name })
        val wish = wishes.getCardsWishes(LangTheme.WORLD).get().single()
        assertEquals(listOf(101, 1, 1), listOf(wish.idCard, wish.idVersion, wish.idLangue))
        // The restored wish is linked to wishlist 7 again.
        assertEquals(listOf(wish.id to 7L), wishes.getWishListsByTheme(LangTheme.WORLD).get().map { it.idCarte to it.idWishlist })
    }
}
