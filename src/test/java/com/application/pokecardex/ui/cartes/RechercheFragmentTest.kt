/*
 * Searches from the search screen, drawer item 4: by card name, by number out of the series total,
 * and by illustrator once that mode is selected. Results are read as "number name" pairs and
 * sorted, so their order on screen does not matter.
 */
package com.application.pokecardex.ui.cartes

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.application.pokecardex.R
import com.application.pokecardex.ui.*
import org.junit.Assert.assertEquals
import org.junit.Test

class RechercheFragmentTest : GuestTest() {
    private fun MainActivity.search(text: String) {
        findViewById<EditText>(R.id.recherche_edittext).apply { setText(text) }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idle()
    }

    /** The numbers and names of the cards found, once they are these. */
    private fun MainActivity.assertFound(vararg cards: String) {
        fun found() = list(R.id.liste_cartes_recherches, cards.size).texts().chunked(2).map { it.joinToString(" ") }.sorted()
        // A timeout is swallowed here so that the assertion below fails showing the list actually
        // found, not just "timed out".
        runCatching { waitFor { found().takeIf { it == cards.toList() } } }
        assertEquals(cards.toList(), found())
    }

    @Test
    fun findsCardsByNameAndByNumberOutOfTheSeriesTotal() {
        val main = main()
        main.open(4L)
        main.search("ember")
        main.assertFound("1/6 Emberling")
        main.search("4/6")
        main.assertFound("4/6 Sparkit")
    }

    @Test
    fun findsTheCardsOfAnIllustrator() {
        val main = main()
        main.open(4L)
        main.findViewById<View>(R.id.selection_recherche_button).performClick()
        main.findViewById<View>(R.id.selection_illustrateur).performClick()
        main.search("inkwell")
        main.assertFound("2/3 Wavelet", "3/3 Thornking", "3/6 Leaflet", "4/6 Sparkit", "6/6 Potion")
    }
}
