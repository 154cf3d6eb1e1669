/*
 * Checks the lists of a zone for a guest. After main.open(12L), tapping "Rares" shows its cards in
 * order. Marking the second list as favourite puts it first once the screen is left and reopened.
 */
package com.application.pokecardex.ui.listes

import android.view.View
import com.application.pokecardex.R
import com.application.pokecardex.ui.*
import org.junit.Assert.assertEquals
import org.junit.Test

class ListesFragmentTest : GuestTest() {
    @Test
    fun aListOfTheZoneShowsItsCardsInTheirOrder() {
        val main = main()
        main.open(12L)
        main.list(R.id.listeExtensions, 2).tap("Rares")
        assertEquals(listOf("4/6", "Sparkit", "3/3", "Thornking"), main.list(R.id.liste_cartes, 2).texts())
    }

    @Test
    fun aFavouriteListComesFirstNextTime() {
        val main = main()
        main.open(12L)
        assertEquals(listOf("Rares", "Starter cards"), main.list(R.id.listeExtensions, 2).texts())
        main.list(R.id.listeExtensions, 2).row(1).findViewById<View>(R.id.favorite_liste).performClick()
        idle()
        // Going to 1L and back to 12L rebuilds the list of lists, so the new order is read after a
        // reload, not from the row just tapped.
        main.open(1L)
        main.open(12L)
        assertEquals(listOf("Starter cards", "Rares"), main.list(R.id.listeExtensions, 2).texts())
    }
}
