/*
 * Checks the series tab for a guest. Blocs are listed newest first, each with its series and their
 * counts. A folded bloc must stay folded after leaving and returning, and the toolbar grid item
 * must show the series as a grid that is kept across the same round trip.
 */
package com.application.pokecardex.ui.series

import android.view.View
import com.application.pokecardex.R
import com.application.pokecardex.ui.*
import org.junit.Assert.assertEquals
import org.junit.Test

class SeriesTabFragmentTest : GuestTest() {
    @Test
    fun theCollectionListsTheBlocsAndTheirSeriesAndKeepsABlocFolded() {
        val main = main()
        // Newest bloc first; the main series page shows every series that is not a deck.
        assertEquals(listOf("Second Block", "Dusk", "0/4", "First Block", "Dawn", "0/6", "Dawn Promos", "0/1"),
            main.list(R.id.listeExtensions, 2).texts())

        main.list(R.id.listeExtensions, 2).row(0).findViewById<View>(R.id.header_bloc).performClick()
        main.open(2L)
        main.open(1L)
        // The fold state is read from the list rebuilt after open(2L) and open(1L).
        assertEquals(View.GONE, main.list(R.id.listeExtensions, 2).row(0).findViewById<View>(R.id.series_list).visibility)
    }

    @Test
    fun theToolbarShowsTheSeriesAsAGridWhichTheCollectionItemKeeps() {
        val main = main()
        main.list(R.id.listeExtensions, 2)
        main.menu(R.id.action_grid_view_serie)
        assertEquals(listOf("Second Block", "DUSK", "First Block", "DAWN", "DAWN PROMOS"), main.list(R.id.grid_series_list, 2).texts())

        main.open(2L)
        main.open(1L)
        // No assertion follows; the check is that list(R.id.grid_series_list, 2) finds the grid
        // again after the round trip.
        main.list(R.id.grid_series_list, 2)
    }
}
