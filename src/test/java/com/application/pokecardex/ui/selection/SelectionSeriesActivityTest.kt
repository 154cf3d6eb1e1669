/*
 * Checks the series selection screen. Two world series of one bloc are inserted, each with a
 * visible display row. The screen must list the bloc and then its series, and unchecking the first
 * box must remove that series from the filtered series. checkBoxes walks the view tree depth
 * first, so boxes come in layout order.
 */
package com.application.pokecardex.ui.selection

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import com.application.pokecardex.R
import com.application.pokecardex.Screens
import com.application.pokecardex.database.DataTestEnv
import com.application.pokecardex.database.carte
import com.application.pokecardex.database.entity.AffichageSerieEntity
import com.application.pokecardex.database.entity.BlocEntity
import com.application.pokecardex.database.get
import com.application.pokecardex.database.io
import com.application.pokecardex.database.serie
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SelectionSeriesActivityTest {
    private val env = DataTestEnv()

    @After
    fun close() = env.close()

    /**
     * Recursive and depth first over children in index order; a view that is neither a CheckBox
     * nor a ViewGroup adds nothing.
     */
    private fun checkBoxes(view: View): List<CheckBox> = when (view) {
        is CheckBox -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { checkBoxes(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun anUncheckedSeriesLeavesTheCollection() {
        // Two series of one bloc, each with its display row, as a synchronisation leaves them.
        io {
            env.world.blocsDao().insertAll(listOf(BlocEntity(1, "Bloc", "Block", 1)))
            // serie(2) is renamed "Dusk" with blocOrder 2. The expected list shows Dusk before
            // Dawn, so the first box belongs to Dusk.
            env.world.seriesDao().insertAll(listOf(serie(1), serie(2).copy(nomSerieEn = "Dusk", blocOrder = 2)))
            env.world.cartesDao().insertAll(listOf(carte(1, 1, 1), carte(2, 2, 1)))
            env.world.affichageSerieDao().insertAll(listOf(AffichageSerieEntity(1, true), AffichageSerieEntity(2, true)))
        }
        val activity = Robolectric.buildActivity(SelectionSeriesActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<View>(R.id.recycler_view)
        assertEquals(listOf("Block", "Dusk", "Dawn"), Screens.texts(list))

        // A tap presses the box before it toggles.
        checkBoxes(list)[0].apply { isPressed = true; performClick() }

        // getFilteredSeries(true) is polled until only "Dawn", the series left checked, remains.
        Screens.waitFor { env.series.getFilteredSeries(true).get().map { it.nomSerieEn }.takeIf { it == listOf("Dawn") } }
    }
}
