/*
 * Drives CarteDetailsActivity as a synchronised guest. It reaches the activity from a card row of
 * the Dawn series, changes an owned copy's quantity from its row, and adds a graded copy through
 * the add sheet, then sees that copy on the graded cards screen. Card pages are found by their
 * "f"+position tags, and each page's first tab by "f0" in the page's child fragment manager. Both
 * helpers poll until the page or tab holds loaded data.
 */
package com.application.pokecardex.ui.cartes

import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.application.pokecardex.R
import com.application.pokecardex.database.entity.AjoutEntity
import com.application.pokecardex.ui.*
import com.application.pokecardex.ui.series.AddCardModalBottomSheet
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class CarteDetailsActivityTest : GuestTest() {
    private fun details(card: Int) =
        build(CarteDetailsActivity::class.java, CarteDetailsActivity.newIntent(app, card, 1))

    /** The page of the card at this position, once its card is shown. */
    private fun CarteDetailsActivity.page(position: Int): Fragment = waitFor {
        // A page counts as shown only once its illustrator name has text. The page for card 2 is
        // at position 1, as the first test shows with Dropling, 2/6.
        supportFragmentManager.findFragmentByTag("f$position")?.takeIf { it.view?.findViewById<TextView>(R.id.illustrator_name)?.text?.isNotEmpty() == true }
    }

    /** The owned copies tab of that page, once it lists count rows. */
    private fun Fragment.copies(count: Int): RecyclerView = waitFor {
        // "f0" is the first tab, the one titled Collection, whose list holds the owned copies.
        childFragmentManager.findFragmentByTag("f0")?.view?.findViewById<RecyclerView>(R.id.recycler_view)?.takeIf { it.adapter?.itemCount == count }
    }

    @Test
    fun aCardRowOpensItsDetailsWithTheOwnedAndWantedTabs() {
        val main = main()
        main.list(R.id.listeExtensions, 2).tap("Dawn")
        main.list(R.id.cartes_recycler_view, 6).tap("Dropling")
        // The tap on the card row only records an intent, and building the activity from that
        // intent opens the details.
        val details = build(CarteDetailsActivity::class.java, shadowOf(main).nextStartedActivity)

        val page = details.page(1).requireView()
        assertEquals(listOf("Dropling", "2/6", "Dawn", "Aiko Brush"),
            listOf(R.id.card_name, R.id.card_number, R.id.serie_name, R.id.illustrator_name).map { page.findViewById<TextView>(it).text.toString() })
        val tabs = page.findViewById<TabLayout>(R.id.carte_details_tabs)
        assertEquals(listOf("Collection", "Wanted"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
    }

    @Test
    fun plusAndMinusChangeTheQuantityAndALongPressRemovesTheCopies() {
        own(AjoutEntity(0, 1, 1, 1, 2, 2, 1))
        val page = details(1).page(0)
        // The row is looked up again on every call rather than kept, because the list's rows can
        // be rebound as the quantity changes.
        fun row() = page.copies(1).row(0)
        fun quantity() = row().findViewById<TextView>(R.id.quantite).text.toString()
        assertEquals("2", quantity())

        row().findViewById<View>(R.id.plusButton).performClick()
        waitFor { quantity() == "3" }
        Thread.sleep(300) // a tap on minus within 250 ms of the row appearing is ignored
        row().findViewById<View>(R.id.minusButton).performClick()
        waitFor { quantity() == "2" }

        // A long press on minus removes the copies. copies(0) waits until the tab's list is empty
        // before the database is read.
        row().findViewById<View>(R.id.minusButton).performLongClick()
        page.copies(0)
        // The removal is kept, at quantity 0, until it is sent.
        assertEquals(listOf(AjoutEntity(1, 1, 1, 1, 2, 0, -1)), stored())
    }

    @Test
    fun aGradedCopyAddedFromTheDetailsIsListedWithTheGradedCards() {
        val details = details(2)
        details.page(1).requireView().findViewById<View>(R.id.add_card_button).performClick()
        val sheet = details.shown<AddCardModalBottomSheet>("ModalBottomSheet").requireView()
        // Two entries in the company spinner mean its data has loaded; selecting any earlier would
        // pick from an empty list.
        val societe = waitFor { sheet.findViewById<Spinner>(R.id.modal_bottom_sheet_societe).takeIf { it.count == 2 } }
        sheet.findViewById<SwitchCompat>(R.id.modal_bottom_sheet_switch_gradee).isChecked = true
        // Choosing the company at index 1 fills the grade spinner, which is awaited next with its
        // two entries.
        societe.setSelection(1)
        waitFor { sheet.findViewById<Spinner>(R.id.modal_bottom_sheet_notation).takeIf { it.count == 2 } }
        sheet.findViewById<View>(R.id.modal_bottom_sheet_validate_button).performClick()
        assertEquals(listOf("GradeLab", "Gem Mint 10"), details.page(1).copies(1).row(0).let {
            listOf(it.findViewById<TextView>(R.id.societe_name).text.toString(), it.findViewById<TextView>(R.id.notation_name).text.toString().trim())
        })

        val main = main()
        main.open(10L)
        // The graded cards row holds other texts as well, so only the number and the name are kept
        // for the comparison.
        assertEquals(listOf("2/6", "Dropling"), main.list(R.id.liste_cartes_gradees, 1).texts().filter { it == "2/6" || it == "Dropling" })
    }
}
