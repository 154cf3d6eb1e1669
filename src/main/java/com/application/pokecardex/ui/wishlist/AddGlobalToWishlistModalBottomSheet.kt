/*
 * Lets the user pick a language, a base version and a wishlist, then adds the card ids from the
 * fragment arguments to that wishlist. newInstance stores the ids in a Bundle, and onCreate
 * injects the dependencies and reads the ids back. onViewCreated subscribes once to the base
 * versions and continuously to the wishlists; each result fills a spinner and wires the buttons.
 * onSaveClick turns the spinner positions into ids and calls ajoutsManager. Every subscription
 * goes into one CompositeDisposable that onDestroy clears, and the top-level showWishlists fills
 * the wishlist spinner and tracks whether lists have arrived.
 */
package com.application.pokecardex.ui.wishlist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintSet
import com.application.pokecardex.R
import com.application.pokecardex.base.ViewBindingBottomSheet
import com.application.pokecardex.database.dao.WishListResume
import com.application.pokecardex.database.entity.VersionEntity
import com.application.pokecardex.database.repository.CartesRepository
import com.application.pokecardex.database.repository.VersionsRepository
import com.application.pokecardex.database.repository.WishListRepository
import com.application.pokecardex.databinding.ModalBottomSheetAjoutCarteWishlistGlobalBinding
import com.application.pokecardex.managers.AjoutsManager
import com.application.pokecardex.managers.PreferencesManager
import com.application.pokecardex.ui.MainActivity
import com.application.pokecardex.ui.helpers.ImageLoaderHelper
import com.application.pokecardex.util.AnalyticsApplication
import com.application.pokecardex.util.Utils
import com.application.pokecardex.util.getDrawableResId
import com.application.pokecardex.util.getLanguageCode
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import es.dmoral.toasty.Toasty
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * A modal bottom sheet Fragment that adds a set of cards to a chosen wishlist
 */
class AddGlobalToWishlistModalBottomSheet : ViewBindingBottomSheet<ModalBottomSheetAjoutCarteWishlistGlobalBinding>() {
    /**
     * Pairs the displayed language string with the id from getLanguageCode; that id picks the
     * row's flag drawable and is passed to addCardsToWishlist.
     */
    data class Langue(val name: String, val id: Int)

    /**
     * Hands the generated binding's inflate function to the base sheet, which uses it to build the
     * binding.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ModalBottomSheetAjoutCarteWishlistGlobalBinding =
        ModalBottomSheetAjoutCarteWishlistGlobalBinding::inflate

    /**
     * These lateinit fields are filled only by appComponent.inject in onCreate; reading any of
     * them earlier throws.
     */
    @Inject
    lateinit var cartesRepository: CartesRepository

    @Inject
    lateinit var versionsRepository: VersionsRepository

    @Inject
    lateinit var ajoutsManager: AjoutsManager

    @Inject
    lateinit var preferencesManager: PreferencesManager

    @Inject
    lateinit var imageLoaderHelper: ImageLoaderHelper

    @Inject
    lateinit var wishListRepository: WishListRepository

    // Set after the first wishlist emission; later emissions select the newest wishlist
    var wishlistsLoaded = false

    /**
     * Holds every subscription made here so onDestroy can stop them together, and no callback
     * touches the view after the fragment is destroyed.
     */
    private val disposables = CompositeDisposable()

    // Card IDs passed via fragment arguments; replaced in onCreate
    private var cardIds: ArrayList<Int> = arrayListOf()

    /**
     * Mirrors the latest wishlist emission in spinner order, so onSaveClick can map a spinner
     * position straight to a wishlist id.
     */
    val wishlists: MutableList<WishListResume> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (activity?.application as AnalyticsApplication).appComponent.inject(this)

        // If there are no arguments or no list under the key, an empty list is used and no card
        // ids are passed on save.
        cardIds = arguments?.getIntegerArrayList(KEY_CARD_IDS) ?: arrayListOf()
    }

    /**
     * Called when the dialog is destroyed
     * Disposes of any active RxJava subscriptions to prevent memory leaks
     */
    override fun onDestroy() {
        super.onDestroy()
        // clear() disposes pending database work and leaves the container usable.
        disposables.clear()
    }

    /**
     * Called when the view hierarchy is created
     * Loads the versions and the wishlists
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Load versions
        versionsRepository.getBaseVersions()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = { versions ->
                    // Update UI with version data
                    if (isAdded) updateViewData(versions)
                },
                onError = {
                    // Errors are ignored
                }
            )
            .addTo(disposables)

        // Observe wishlists
        wishListRepository.getAllWishLists()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {},
                onNext = { wishlistList ->
                    // Update UI with new wishlist data
                    if (isAdded) {
                        // The list is replaced before the spinner is rebuilt, so positions in the
                        // spinner and in wishlists stay aligned.
                        wishlists.clear()
                        wishlists.addAll(wishlistList)
                        // The returned flag is stored, so every later emission makes showWishlists
                        // select the last entry instead of the saved one.
                        wishlistsLoaded = showWishlists(requireContext(), binding?.modalBottomSheetSelectWishlist,
                            binding?.validate, wishlistList, preferencesManager, wishlistsLoaded)
                    }
                }
            )
            .addTo(disposables)
        // The listener is never removed, so expandBottomSheet runs on every layout pass and forces
        // the expanded state each time.
        view.viewTreeObserver.addOnGlobalLayoutListener { this.expandBottomSheet() }
    }

    private fun expandBottomSheet() {
        // The cast assumes the dialog is a BottomSheetDialog and throws ClassCastException
        // otherwise.
        val dialog = dialog as BottomSheetDialog
        dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let { sheet ->
            BottomSheetBehavior.from(sheet).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                // A zero peek height leaves no partly open collapsed position.
                peekHeight = 0
            }
        }
    }

    private fun updateViewData(versions: List<VersionEntity>) {
        if (!isAdded) return

        binding?.buttonCancel?.setOnClickListener {
            this.onCancelClick(it)
        }

        // Language adapter with icons
        val defaultLangueId = if (Utils.isFrench(requireContext())) 1 else 2
        val langueArray = resources.getStringArray(R.array.langues)
        val langues = langueArray.map { langue -> Langue(langue, langue.getLanguageCode()) }.toList()
        val languesAdapter = object : ArrayAdapter<Langue>(
            requireContext(), R.layout.spinner_langues, langues
        ) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                // The closed spinner and its dropdown share createRow, which ignores convertView
                // and inflates a new row on every call.
                return createRow(position, parent)
            }

            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                return createRow(position, parent)
            }

            private fun createRow(position: Int, parent: ViewGroup): View {
                val view = layoutInflater.inflate(R.layout.spinner_langues, parent, false)
                view.findViewById<TextView>(R.id.langue).text = getItem(position)?.name
                val langueId = getItem(position)?.id ?: defaultLangueId
                val imageView = view.findViewById<ImageView>(R.id.image)
                // The drawable name is built from the id, e.g. id 2 gives "langue_2".
                imageView.setImageResource(resources.getDrawableResId(requireContext(), "langue_$langueId"))
                return view
            }
        }
        (binding?.modalBottomSheetSelectLanguage)?.adapter = languesAdapter

        // Version adapter
        val versionsAdapter = (if (MainActivity.language == "fr") {
            versions.map { it.nameFr }
        } else {
            versions.map { it.nameEn }
        }).let { versionList ->
            ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, versionList).apply {
                setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            }
        }
        binding?.modalBottomSheetSelectVersion?.adapter = versionsAdapter

        // Create wishlist button click listener
        binding?.modalBottomSheetCreateWishlist?.setOnClickListener {
            this.onCreateWishlistClick(it)
        }

        // Language selection based on lock setting
        if (preferencesManager.isLanguageLocked()) {
            // Select the entry at index 4
            binding?.modalBottomSheetSelectLanguage?.setSelection(4)
            binding?.modalBottomSheetSelectLanguage?.isEnabled = false
            binding?.modalBottomSheetSelectLanguage?.visibility = View.INVISIBLE
            // Adjust constraints when the language selection is hidden
            ConstraintSet().let { set ->
                set.clone(binding?.modalBottomSheetHorizontal)
                set.connect(R.id.modal_bottom_sheet_version, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0)
                set.applyTo(binding?.modalBottomSheetHorizontal)
            }
        } else {
            val languageSelection = preferencesManager.getLanguageSelection()
            // A stored selection of 0 follows the device (index 0 when French, otherwise 1); other
            // values are one-based, e.g. 3 selects index 2.
            if (languageSelection == 0) {
                if (Utils.isFrench(requireContext())) {
                    binding?.modalBottomSheetSelectLanguage?.setSelection(0)
                } else {
                    binding?.modalBottomSheetSelectLanguage?.setSelection(1)
                }
            } else {
                binding?.modalBottomSheetSelectLanguage?.setSelection(languageSelection - 1)
            }
        }

        binding?.validate?.setOnClickListener {
            // The listener captures this call's versions, adapter and default id, so a save uses
            // the data from the latest versions load.
            this.onSaveClick(versions, languesAdapter, defaultLangueId, it)
        }
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    /**
     * Called when the user clicks the create wishlist button
     * Opens the bottom sheet for creating a new wishlist
     *
     * @param view The clicked view
     */
    private fun onCreateWishlistClick(view: View) {
        // Launch new fragment modal for creating a wishlist
        val modal = CreateWishlistModalBottomSheet.newInstance(this)
        // The new sheet gets this sheet as its argument; if there is no activity, nothing is
        // shown.
        activity?.supportFragmentManager?.let { modal.show(it, "ModalBottomSheet") }
    }

    private fun onSaveClick(versions: List<VersionEntity>, languesAdapter: ArrayAdapter<Langue>, defaultLangueId: Int, view: View) {
        binding?.let { binding ->
            val selectedVersion = versions[binding.modalBottomSheetSelectVersion.selectedItemPosition]
            // A null item falls back to defaultLangueId on the next line.
            val selectedLangue = languesAdapter.getItem(binding.modalBottomSheetSelectLanguage.selectedItemPosition)
            val selectedLangueId = selectedLangue?.id ?: defaultLangueId
            val selectedWishlistIndex = binding.modalBottomSheetSelectWishlist.selectedItemPosition
            // When the position is at or beyond the list size, wishlist id 1L is used instead.
            val selectedWishlistId = if (selectedWishlistIndex < wishlists.size) {
                wishlists[selectedWishlistIndex].idWishlist
            } else 1L // Default wishlist ID if selection is invalid

            // Add cards with wishlist
            ajoutsManager.addCardsToWishlist(cardIds, selectedLangueId, selectedVersion.id, selectedWishlistId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        // Wishlist card addition failed - ignored
                    },
                    onComplete = {
                        if (isAdded) {
                            // The toast and dismiss happen only on completion while still
                            // attached; on error the sheet stays open with no message.
                            Toasty.success(requireContext(), getString(R.string.wish_added), Toast.LENGTH_SHORT, true).show()
                            dismiss()
                        }
                    }
                )
                .addTo(disposables)
        }
    }

    companion object {
        private const val KEY_CARD_IDS = "KEY_CARD_IDS"

        /**
         * The ids go into the arguments Bundle, which onCreate reads back under the same key.
         */
        fun newInstance(cardsId: ArrayList<Int>): AddGlobalToWishlistModalBottomSheet {
            val sheet = AddGlobalToWishlistModalBottomSheet()
            val bundle = Bundle()
            bundle.putIntegerArrayList(KEY_CARD_IDS, cardsId)
            sheet.arguments = bundle
            return sheet
        }
    }
}

/**
 * Shows the wishlists in a sheet's spinner (this sheet's and AddToWishlistModalBottomSheet's) and
 * returns whether they are loaded: only the first emission uses the saved preference.
 */
internal fun showWishlists(context: Context, spinner: Spinner?, validate: View?, wishlistList: List<WishListResume>,
                           preferencesManager: PreferencesManager, wishlistsLoaded: Boolean): Boolean {
    if (wishlistList.isNotEmpty()) {
        val adapter = ArrayAdapter(
            context,
            android.R.layout.simple_spinner_item,
            wishlistList.map { it.name }
        ).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }
        spinner?.adapter = adapter

        // Try to restore the last selected wishlist
        val lastSelectedId = preferencesManager.getSelectedWishlistId()
        // indexOfFirst returns -1 when the saved id is absent, e.g. a deleted wishlist, and the
        // next line then falls back to index 0.
        val savedIndex = wishlistList.indexOfFirst { it.idWishlist == lastSelectedId }
        // If saved wishlist not found, default to first one
        val defaultIndex = if (savedIndex != -1) savedIndex else 0

        if (wishlistsLoaded) {
            // On any emission after the first non-empty one, the last entry is chosen regardless
            // of the preference, e.g. three wishlists select index 2.
            spinner?.setSelection(wishlistList.size - 1)
        } else {
            spinner?.setSelection(defaultIndex)
        }
        spinner?.isEnabled = true
        validate?.isEnabled = true
    } else {
        // With no wishlists, a single placeholder entry is shown, and the spinner and validate
        // button are disabled so a save cannot run without a wishlist.
        val adapter = ArrayAdapter(
            context,
            android.R.layout.simple_spinner_item,
            listOf(context.getString(R.string.create_wishlist))
        ).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }
        spinner?.adapter = adapter
        spinner?.isEnabled = false
        validate?.isEnabled = false
    }
    // The flag becomes true once a non-empty list arrives and then stays true; an empty first
    // emission returns false, so the next non-empty one still restores the saved preference.
    return wishlistsLoaded || wishlistList.isNotEmpty()
}
