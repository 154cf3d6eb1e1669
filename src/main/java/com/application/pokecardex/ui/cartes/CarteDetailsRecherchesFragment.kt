/*
 * Shows every wish held for one card, one row per wishlist that contains it. The card id comes in
 * through the fragment arguments. A live stream of wishes for that card is joined with the card's
 * extended details to build the list. Tapping "got it" on a row saves that row in selectedWish and
 * opens the state picker; the picker's result then turns the wish into a conversion call. Removal
 * deletes the wish from that row's wishlist straight away.
 */
package com.application.pokecardex.ui.cartes

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.pokecardex.base.ViewBindingFragment
import com.application.pokecardex.database.dao.CarteExtended
import com.application.pokecardex.database.dao.WishedCardWithVersion
import com.application.pokecardex.database.dao.WishedCardWithVersionAndWishlist
import com.application.pokecardex.database.repository.CartesRepository
import com.application.pokecardex.database.repository.WishListRepository
import com.application.pokecardex.databinding.CarteDetailsRecherchesBinding
import com.application.pokecardex.managers.AjoutsManager
import com.application.pokecardex.ui.cartes.adapter.CarteDetailsRecherchesListAdapter
import com.application.pokecardex.util.AnalyticsApplication
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class CarteDetailsRecherchesFragment : ViewBindingFragment<CarteDetailsRecherchesBinding>(),
    CarteDetailsRecherchesListAdapter.OnAjoutButtonsListener {


    companion object {
        /**
         * A private static field that holds a string value of "ARGS_ID_CARD".
         */
        private const val ARGS_ID_CARD = "ARGS_ID_CARD"

        /**
         * A function to create a new instance of [CarteDetailsRecherchesFragment].
         * The function takes an [Int] idCard as a parameter.
         */
        fun newInstance(idCard: Int): CarteDetailsRecherchesFragment {
            // The id is only stored in the argument bundle here; onViewCreated reads it back,
            // using 0 if the arguments are missing.
            val fragment = CarteDetailsRecherchesFragment()
            val args = Bundle()
            args.putInt(ARGS_ID_CARD, idCard)
            fragment.arguments = args
            return fragment
        }
    }

    @Inject
    lateinit var cartesRepository: CartesRepository

    @Inject
    lateinit var ajoutsManager: AjoutsManager

    @Inject
    lateinit var wishListRepository: WishListRepository

    /**
     * Stays 0 until onViewCreated copies it from the arguments.
     */
    var idCard: Int = 0

    /**
     * Links onGotItClick to onActivityResult: it must be set before the picker returns, or the
     * result is ignored.
     */
    var selectedWish: WishedCardWithVersion? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> CarteDetailsRecherchesBinding
        get() = CarteDetailsRecherchesBinding::inflate

    override fun onGotItClick(wish: WishedCardWithVersion) {
        // The assignment comes before showing the sheet because the result handler reads this
        // field.
        selectedWish = wish
        SelectEtatModalBottomSheet.newInstance(this, false).show(parentFragmentManager, "SelectEtatModalBottomSheet")
    }

    override fun onRemoveClick(wish: WishedCardWithVersion) {
        // Errors are swallowed, and the screen is redrawn only when the wishes stream emits again.
        disposables.add(
            ajoutsManager.deleteWishes(listOf(wish.wish.id.toInt()), wish.wishlist.id)
                .subscribeBy(onError = { })
        )
    }

    private fun showCards(listRecherches: List<WishedCardWithVersionAndWishlist>, cardExtended: CarteExtended) {
        // Flattens wishes into one row per wishlist; for example, one wish found in two wishlists
        // becomes two rows that share the same wish and version.
        val recherches = listRecherches.map { carteRecherché ->
            carteRecherché.wishlists.map { wishList ->
                WishedCardWithVersion(
                    carteRecherché.wish,
                    carteRecherché.versionInformation,
                    wishList
                )
            }
        }.flatten()
        binding?.recyclerView?.layoutManager = LinearLayoutManager(activity)
        binding?.recyclerView?.adapter =
            CarteDetailsRecherchesListAdapter(
                recherches,
                this,
                cardExtended
            )
        // Visibility depends on the unflattened repository list, so the empty view shows only when
        // the query returned no wishes.
        binding?.emptyView?.visibility = if (listRecherches.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result of the state selection bottom sheet
        if (requestCode == 2415) {
            // State id 1 is used both when there is no result intent and when the extra is absent.
            val etatId: Int = if (data != null) data.getIntExtra("EXTRA_ETAT_ID", 1) else 1
            // If no row was selected, the result is dropped without any call.
            selectedWish?.let {
                disposables.add(
                    ajoutsManager.convertWish(it.wish, etatId, it.wishlist.id)
                        .subscribeOn(Schedulers.io())
                        .subscribeBy(onError = { })
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must run here, before onViewCreated uses the lateinit repositories, or
        // accessing them would throw.
        super.onCreate(savedInstanceState)
        (activity?.application as AnalyticsApplication).appComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        idCard = arguments?.getInt(ARGS_ID_CARD) ?: 0
        val observableWishes = wishListRepository.observeWishesOfCard(idCard)
        // The card lookup emits once, so combineLatest emits nothing until both sources have a
        // value, then re-emits on each wish change paired with that same card.
        val observableCard = cartesRepository.getCarteExtended(idCard).toObservable()

        disposables.add(
            Observables.combineLatest(observableWishes, observableCard) { wish, card ->
                wish to card
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = {
                        if (isAdded)  showCards(it.first, it.second)
                    },
                    onError = { }
                )
        )
    }

}
