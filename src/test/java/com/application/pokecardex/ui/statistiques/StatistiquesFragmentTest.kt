/*
 * Checks the statistics screen reached by main.open(2L) after the @Before step stores two
 * AjoutEntity rows: tapping the "Dawn" series opens its details with a 1/6 subtitle, and the list
 * starts with a "Collection" header and a "Total" row reading 2/11.
 */
package com.application.pokecardex.ui.statistiques

import android.widget.TextView
import com.application.pokecardex.R
import com.application.pokecardex.database.entity.AjoutEntity
import com.application.pokecardex.ui.*
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

class StatistiquesFragmentTest : GuestTest() {
    @Before
    fun owned() {
        own(AjoutEntity(0, 1, 1, 1, 2, 1, 1), AjoutEntity(0, 101, 1, 1, 2, 1, 1))
    }

    @Test
    fun aSeriesOfTheStatisticsOpensItsDetails() {
        val main = main()
        main.open(2L)
        main.list(R.id.recycler_view, 3).tap("Dawn")
        // The title is read null-safely inside waitFor because the details view may not be shown
        // yet when the tap returns; the subtitle is read only once the title matches.
        waitFor { main.findViewById<TextView>(R.id.title)?.text?.toString() == "Dawn" }
        assertEquals("1/6", main.findViewById<TextView>(R.id.sub_title).text.toString())
    }

    @Test
    fun theTotalRowAddsUpTheSeries() {
        val main = main()
        main.open(2L)
        assertEquals(listOf("Collection", "Total", "2/11"), main.list(R.id.recycler_view, 3).texts().take(3))
    }
}
