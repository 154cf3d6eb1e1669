/*
 * Drives the wishlist screen, opened with main.open(3L), through four scenarios: without pro() the
 * buy button starts PremiumActivity; with pro() a new wishlist is refused until it has a name; a
 * card wished from the "Dawn" series shows up in the chosen list; and selected wishes either move
 * into the collection or are deleted. Data written through DataTestEnv is committed and the env
 * closed before main() starts the activity.
 */
package com.application.pokecardex.ui.wishlist

import android.view.View
import android.widget.EditText
import android.widget.Spinner
import com.application.pokecardex.R
import com.application.pokecardex.database.DataTestEnv
import com.application.pokecardex.database.await
import com.application.pokecardex.database.entity.AjoutEntity
import com.application.pokecardex.ui.*
import com.application.pokecardex.ui.cartes.ActionSelectionModalBottomSheet
import com.application.pokecardex.ui.cartes.SelectEtatModalBottomSheet
import com.application.pokecardex.ui.others.PremiumActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class WishListFragmentTest : GuestTest() {
    @Test
    fun withoutPremiumTheWishlistsOfferTheUpgrade() {
        val main = main()
        main.open(3L)
        main.findViewById<View>(R.id.button_buy).performClick()
        // shadowOf(main).nextStartedActivity gives the intent the button fired, so this compares
        // the class it targets.
        assertEquals(PremiumActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun aPremiumUserCreatesAWishlistWhichNeedsAName() {
        pro()
        val main = main()
        main.open(3L)
        assertEquals(listOf("My wishlist", "0 cards"), main.list(R.id.wishlist_list, 1).texts())

        main.findViewById<View>(R.id.add_wishlist).performClick()
        val sheet = main.shown<CreateWishlistModalBottomSheet>("ModalBottomSheet").requireView()
        // The first save runs with the name field still empty, so it only toasts; the list gains
        // "Trades" only after the second save.
        sheet.findViewById<View>(R.id.save_button).performClick()
        assertEquals("Enter a name.", ShadowToast.getTextOfLatestToast())
        sheet.findViewById<EditText>(R.id.modal_bottom_sheet_name_wishlist).setText("Trades")
        sheet.findViewById<View>(R.id.save_button).performClick()
        assertEquals(listOf("My wishlist", "0 cards", "Trades", "0 cards"), main.list(R.id.wishlist_list, 2).texts())
    }

    @Test
    fun aCardIsWishedIntoAWishlist() {
        // The env is closed before main() so the screen starts with "Trades" already stored.
        DataTestEnv().run { wishes.createWishList(0, "Trades", 1).await(); close() }
        pro()
        val main = main()
        main.list(R.id.listeExtensions, 2).tap("Dawn")
        main.list(R.id.cartes_recycler_view, 6).row(1).findViewById<View>(R.id.item_carte_list_wish_container).performClick()
        val sheet = main.shown<AddToWishlistModalBottomSheet>("ModalBottomSheet").requireView()
        // Validate is pressed only once the spinner's selection is "Trades", so the wish goes into
        // that list and not whichever item is selected first.
        waitFor { sheet.findViewById<Spinner>(R.id.modal_bottom_sheet_select_wishlist).takeIf { it.selectedItem == "Trades" } }
        sheet.findViewById<View>(R.id.validate).performClick()
        // The test moves on only after no fragment is tagged "ModalBottomSheet", that is once the
        // sheet has closed.
        waitFor { main.supportFragmentManager.findFragmentByTag("ModalBottomSheet") == null }

        main.open(3L)
        // Both lists read "1 card" though only "Trades" was picked, so a wish also counts in "My
        // wishlist".
        assertEquals(listOf("My wishlist", "1 card", "Trades", "1 card"), main.list(R.id.wishlist_list, 2).texts())
        main.list(R.id.wishlist_list, 2).tap("Trades")
        assertEquals(listOf("2/6", "Dropling"), main.list(R.id.wishlist_cartes, 1).texts().take(2))
    }

    @Test
    fun selectedWishesGoToTheCollectionOrAreDeleted() {
        // addWish is called with 1 and then 2 as its first argument, giving the two wishes the
        // test later shows as Emberling and Dropling.
        DataTestEnv().run { listOf(1, 2).forEach { wishes.addWish(it, 1, 2, 0).await() }; close() }
        pro()
        val main = main()
        main.open(3L)
        main.list(R.id.wishlist_list, 1).tap("My wishlist")
        // act enters selection mode, picks one card, opens the action sheet and presses the given
        // action; the list is waited on with 2 for Emberling and 1 otherwise, since the wishlist
        // holds two cards before the first action and one after it.
        fun act(card: String, action: Int) {
            main.menu(R.id.action_multiple_selection)
            main.list(R.id.wishlist_cartes, if (card == "Emberling") 2 else 1).tap(card)
            main.findViewById<View>(R.id.wishlist_cartes_action_selection).performClick()
            main.shown<ActionSelectionModalBottomSheet>("ActionSelectionModalBottomSheet").requireView().findViewById<View>(action).performClick()
            idle()
        }

        act("Emberling", R.id.modal_bottom_sheet_action_add_collection)
        val etat = main.shown<SelectEtatModalBottomSheet>("SelectEtatModalBottomSheet").requireView()
        etat.findViewById<Spinner>(R.id.etat_spinner).choose("Excellent")
        etat.findViewById<View>(R.id.validate_button).performClick()
        assertEquals(listOf("2/6", "Dropling"), main.list(R.id.wishlist_cartes, 1).texts().take(2))
        // Moving Emberling to the collection removes it from the wishlist and leaves exactly one
        // stored AjoutEntity.
        assertEquals(listOf(AjoutEntity(1, 1, 1, 2, 2, 1, -1)), stored())

        // Selection mode is left first, because act turns it on again through the menu.
        main.menu(R.id.action_stop_selection)
        act("Dropling", R.id.modal_bottom_sheet_action_remove_wishlist)
        waitFor { main.findViewById<View>(R.id.empty_list).visibility == View.VISIBLE }
        // Deleting Dropling empties the wishlist but leaves the single collection row in place.
        assertTrue(stored().size == 1)
    }
}
