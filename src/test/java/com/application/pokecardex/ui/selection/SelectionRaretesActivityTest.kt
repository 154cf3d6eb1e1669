/*
 * Tests the rarity selection screen over DataTestEnv. open stores the given rarity ids, builds
 * SelectionRaretesActivity, checks that exactly those boxes are ticked, and returns a tap on the
 * box of rarity 1 to 4. Ticks and unticks must be saved. Unticking the only remaining rarity must
 * show an error toast and keep that rarity stored.
 */
package com.application.pokecardex.ui.selection

import android.os.Looper
import com.application.pokecardex.R
import com.application.pokecardex.Screens
import com.application.pokecardex.database.DataTestEnv
import com.application.pokecardex.database.await
import com.application.pokecardex.database.get
import com.application.pokecardex.ui.views.RareteSelectionView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SelectionRaretesActivityTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own env, which the After
     * hook closes.
     */
    private val env = DataTestEnv()

    @After
    fun close() = env.close()

    /** The rarity screen over the stored selection; returns a tap on a rarity's box. */
    private fun open(vararg stored: Int): (Int) -> Unit {
        stored.forEach { env.raretes.insertRarete(it).await() }
        val activity = Robolectric.buildActivity(SelectionRaretesActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val views = mapOf(1 to R.id.rarete1, 2 to R.id.rarete2, 3 to R.id.rarete3, 4 to R.id.rarete4)
        // filterValues keeps the ids whose box is checked, so with 1, 2 and 3 stored the keys must
        // be exactly {1, 2, 3}.
        assertEquals(stored.toSet(), views.filterValues { activity.findViewById<RareteSelectionView>(it)._binding.checkbox.isChecked }.keys)
        return { id ->
            activity.findViewById<RareteSelectionView>(views.getValue(id))._binding.checkbox.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun stored() = env.raretes.getRaretes().get().toSet()

    @Test
    fun checkingAndUncheckingRaritiesSavesTheSelection() {
        val tap = open(1, 2, 3)
        tap(4)
        tap(1)
        // Saving is polled: from {1, 2, 3}, ticking 4 and unticking 1 must leave {2, 3, 4}.
        Screens.waitFor { stored().takeIf { it == setOf(2, 3, 4) } }
    }

    @Test
    fun theLastRarityCannotBeUnchecked() {
        val tap = open(1, 2)
        tap(1)
        // Waits until the first untick is stored, so the next tap meets a single stored rarity.
        Screens.waitFor { stored().takeIf { it == setOf(2) } }

        tap(2)

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_too_few_rarities), ShadowToast.getTextOfLatestToast())
        // The refused untick leaves the stored selection unchanged.
        assertEquals(setOf(2), stored())
    }
}
