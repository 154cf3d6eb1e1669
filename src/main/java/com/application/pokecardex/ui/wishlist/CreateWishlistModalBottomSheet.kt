/*
 * A bottom-sheet dialog that creates a new wishlist or edits an existing one, with a name field
 * and a five-column icon grid. When a non-zero id comes in the arguments, the stored wishlist is
 * read once on an IO thread and its id, icon and name fill the form. Otherwise the form starts
 * with id 0, icon 1 and an empty name. Saving calls createWishList with that id, pushes true into
 * the shared wishlistUpdated subject and then dismisses the sheet. Injection in onCreate must run
 * before onViewCreated uses the repositories, and every Rx subscription goes into one
 * CompositeDisposable that onDestroy clears.
 */
package com.application.pokecardex.ui.wishlist

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.application.pokecardex.R
import com.application.pokecardex.base.ViewBindingBottomSheet
import com.application.pokecardex.database.repository.NotationsRepository
import com.application.pokecardex.database.repository.SocieteRepository
import com.application.pokecardex.database.repository.VersionsRepository
import com.application.pokecardex.database.repository.WishListRepository
import com.application.pokecardex.databinding.ModalBottomSheetCreateWishlistBinding
import com.application.pokecardex.managers.AjoutsManager
import com.application.pokecardex.managers.PreferencesManager
import com.application.pokecardex.ui.helpers.ImageLoaderHelper
import com.application.pokecardex.util.AnalyticsApplication
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import es.dmoral.toasty.Toasty
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import android.view.LayoutInflater
import android.view.ViewGroup
import javax.inject.Inject

class CreateWishlistModalBottomSheet : ViewBindingBottomSheet<ModalBottomSheetCreateWishlistBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ModalBottomSheetCreateWishlistBinding
        get() = ModalBottomSheetCreateWishlistBinding::inflate

    @Inject lateinit var wishListRepository: WishListRepository
    @Inject lateinit var versionsRepository: VersionsRepository
    @Inject lateinit var societeRepository: SocieteRepository
    @Inject lateinit var notationsRepository: NotationsRepository
    @Inject lateinit var ajoutsManager: AjoutsManager
    @Inject lateinit var preferencesManager: PreferencesManager
    @Inject lateinit var imageLoaderHelper: ImageLoaderHelper
    /**
     * Gets true after each successful save; as a BehaviorSubject it also replays that last value
     * to any later subscriber.
     */
    @Inject lateinit var wishlistUpdated: BehaviorSubject<Boolean>

    /**
     * Holds the load and save subscriptions so onDestroy can dispose whichever is still pending.
     */
    private val disposables = CompositeDisposable()
    private val iconAdapter = WishlistIconAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity?.application as AnalyticsApplication).appComponent.inject(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing here stops a late load or save result from calling back into a destroyed
        // sheet.
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing bundle or key gives 0L, which means create mode.
        val wishlistId = arguments?.getLong(ARGS_WISHLIST_ID) ?: 0L
        if (wishlistId != 0L) {
            // firstOrError takes only the first emission, so later database changes never
            // overwrite what the user is typing; an empty stream goes to the ignored onError and
            // leaves the form unset.
            disposables.add(wishListRepository.getWishList(wishlistId)
                .firstOrError()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onSuccess = { wishedCards ->
                        if (isAdded) {
                            setupLayout(
                                wishedCards.idWishlist,
                                wishedCards.icon,
                                wishedCards.name
                            )
                        }
                    },
                    onError = { }
                )
            )
        } else {
            // Create mode: id 0 is passed on to save, icon 1 starts selected, and the name is
            // blank.
            setupLayout(0, 1, "")
        }

        // The listener is never removed, so the sheet is forced to expanded again on every layout
        // pass.
        view.viewTreeObserver.addOnGlobalLayoutListener {
            expandBottomSheet()
        }
    }

    private fun setupLayout(wishlistId: Long, icon: Int, name: String) {
        requireBinding().iconsRecycler.layoutManager =
            GridLayoutManager(activity, 5)
        requireBinding().iconsRecycler.adapter = iconAdapter

        // Only edit mode relabels the button; create mode keeps the label set in the layout.
        if (wishlistId != 0L) {
            requireBinding().saveButton.text = getString(R.string.save)
        }
        iconAdapter.setSelectedNumber(icon)
        requireBinding().modalBottomSheetNameWishlist.setText(name)

        requireBinding().cancelButton.setOnClickListener {
            onCancelClick()
        }
        requireBinding().saveButton.setOnClickListener {
            // The captured id is 0 for a new wishlist or the loaded id for an edit, and it goes
            // unchanged to createWishList.
            onSaveClick(wishlistId)
        }
    }

    private fun expandBottomSheet() {
        val bottomSheetDialog = dialog as BottomSheetDialog
        val bottomSheetInternal =
            bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        // If Material's internal sheet container is not found, the sheet keeps its default state.
        bottomSheetInternal?.let {
            val behavior = BottomSheetBehavior.from(it)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // A peek height of 0 means the collapsed state shows nothing, so the sheet is either
            // fully open or hidden.
            behavior.peekHeight = 0
        }
    }

    private fun onCancelClick() {
        dismiss()
    }

    private fun onSaveClick(wishlistId: Long) {
        // Only emptiness is checked, so a name made of spaces is accepted.
        if (requireBinding().modalBottomSheetNameWishlist.text.isNotEmpty()) {
            disposables.add(wishListRepository.createWishList(
                wishlistId,
                requireBinding().modalBottomSheetNameWishlist.text.toString(),
                iconAdapter.getSelectedNumber()
                )
                .doOnComplete { notifyWishlistUpdated() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onComplete = {
                        if (isAdded) dismiss()
                    },
                    onError = { }
                )
            )
        } else {
            Toasty.error(
                requireContext(),
                getString(R.string.warning_needs_name),
                Toast.LENGTH_SHORT,
                true
            ).show()
        }
    }

    private fun notifyWishlistUpdated() {
        wishlistUpdated.onNext(true)
    }

    companion object {

        private const val ARGS_WISHLIST_ID = "ARGS_WISHLIST_ID"

        fun newInstance(
            targetFragment: Fragment,
            wishlistId: Long = 0L
        ): CreateWishlistModalBottomSheet {
            val bottomSheet = CreateWishlistModalBottomSheet()
            bottomSheet.setTargetFragment(targetFragment, 986)

            // The id travels in the arguments, so it survives fragment recreation; the default of
            // 0 opens create mode.
            val args = Bundle().apply {
                putLong(ARGS_WISHLIST_ID, wishlistId)
            }
            bottomSheet.arguments = args

            return bottomSheet
        }

    }
}
