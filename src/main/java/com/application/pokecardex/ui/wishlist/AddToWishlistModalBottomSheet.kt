package com.application.pokecardex.ui.wishlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import com.application.pokecardex.R
import com.application.pokecardex.base.ViewBindingBottomSheet
import com.application.pokecardex.database.dao.CarteExtended
import com.application.pokecardex.database.dao.VersionAvailable
import com.application.pokecardex.database.dao.WishListResume
import com.application.pokecardex.database.repository.CartesRepository
import com.application.pokecardex.database.repository.VersionsRepository
import com.application.pokecardex.database.repository.WishListRepository
import com.application.pokecardex.databinding.ModalBottomSheetAjoutCarteWishlistBinding
import com.application.pokecardex.managers.AjoutsManager
import com.application.pokecardex.managers.PreferencesManager
import com.application.pokecardex.ui.helpers.DataPicture
import com.application.pokecardex.ui.helpers.ImageLoaderHelper
import com.application.pokecardex.ui.helpers.ImageLoaderListener
import com.application.pokecardex.ui.wishlist.AddGlobalToWishlistModalBottomSheet.Langue
import com.application.pokecardex.util.AnalyticsApplication
import com.application.pokecardex.util.Utils
import com.application.pokecardex.util.getDrawableResId
import com.application.pokecardex.util.getLanguageCode
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import es.dmoral.toasty.Toasty
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * A modal bottom sheet Fragment that adds one card, in a chosen version and language, to a chosen
 * wishlist. The single card counterpart of AddGlobalToWishlistModalBottomSheet.
 */
class AddToWishlistModalBottomSheet : ViewBindingBottomSheet<ModalBottomSheetAjoutCarteWishlistBinding>(), ImageLoaderListener {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ModalBottomSheetAjoutCarteWishlistBinding =
        ModalBottomSheetAjoutCarteWishlistBinding::inflate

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

    private val disposables = CompositeDisposable()

    private var cardId: Int = 0

    val wishlists: MutableList<WishListResume> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity?.application as AnalyticsApplication).appComponent.inject(this)
        cardId = arguments?.getInt(KEY_CARD_ID) ?: 0
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The card and the versions it exists in
        Singles.zip(
            cartesRepository.getCarteExtended(cardId),
            versionsRepository.getVersionByCode(cardId)
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = { (carte, versions) ->
                    if (isAdded) updateViewData(carte, versions)
                },
                onError = {}
            )
            .addTo(disposables)

        // Observe wishlists; same selection rules as the global sheet
        wishListRepository.getAllWishLists()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {},
                onNext = { wishlistList ->
                    if (isAdded) {
                        wishlists.clear()
                        wishlists.addAll(wishlistList)
                        wishlistsLoaded = showWishlists(requireContext(), binding?.modalBottomSheetSelectWishlist,
                            binding?.validate, wishlistList, preferencesManager, wishlistsLoaded)
                    }
                }
            )
            .addTo(disposables)

        binding?.buttonCancel?.setOnClickListener { dismiss() }
        binding?.modalBottomSheetCreateWishlist?.setOnClickListener {
            val modal = CreateWishlistModalBottomSheet.newInstance(this)
            activity?.supportFragmentManager?.let { modal.show(it, "ModalBottomSheet") }
        }

        view.viewTreeObserver.addOnGlobalLayoutListener { this.expandBottomSheet() }
    }

    private fun expandBottomSheet() {
        val dialog = dialog as BottomSheetDialog
        dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let { sheet ->
            BottomSheetBehavior.from(sheet).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                peekHeight = 0
            }
        }
    }

    private fun updateViewData(carte: CarteExtended, versions: List<VersionAvailable>) {
        val isFrench = Utils.isFrench(requireContext())
        binding?.modalBottomSheetNameCard?.text = if (isFrench) carte.nomFR else carte.nomUS
        binding?.modalBottomSheetCardPicture?.let {
            imageLoaderHelper.loadPictureInView(
                requireContext(),
                it,
                DataPicture(
                    carte.imagePath,
                    carte.nomFormatted,
                    carte.idCarte,
                    carte.imageNumber,
                    preferencesManager.isJapanese()
                ),
                this
            )
        }

        // Language adapter with icons
        val defaultLangueId = if (isFrench) 1 else 2
        val langues = resources.getStringArray(R.array.langues).map { Langue(it, it.getLanguageCode()) }
        val languesAdapter = object : ArrayAdapter<Langue>(
            requireContext(), R.layout.spinner_langues, langues
        ) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
                createRow(position, parent)

            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
                createRow(position, parent)

            private fun createRow(position: Int, parent: ViewGroup): View {
                val view = layoutInflater.inflate(R.layout.spinner_langues, parent, false)
                view.findViewById<TextView>(R.id.langue).text = getItem(position)?.name
                val langueId = getItem(position)?.id ?: defaultLangueId
                view.findViewById<ImageView>(R.id.image)
                    .setImageResource(resources.getDrawableResId(requireContext(), "langue_$langueId"))
                return view
            }
        }
        binding?.modalBottomSheetSelectLanguage?.adapter = languesAdapter

        // Only the versions the card exists in
        binding?.modalBottomSheetSelectVersion?.adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_item,
            versions.map { if (isFrench) it.nameVersionFr else it.nameVersionUs }
        ).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }

        if (preferencesManager.isLanguageLocked()) {
            binding?.modalBottomSheetSelectLanguage?.setSelection(4)
            binding?.modalBottomSheetSelectLanguage?.isEnabled = false
            binding?.modalBottomSheetSelectLanguage?.visibility = View.INVISIBLE
            ConstraintSet().let { set ->
                set.clone(binding?.modalBottomSheetHorizontal)
                set.connect(R.id.modal_bottom_sheet_version, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0)
                set.applyTo(binding?.modalBottomSheetHorizontal)
            }
        } else {
            val languageSelection = preferencesManager.getLanguageSelection()
            if (languageSelection == 0) {
                binding?.modalBottomSheetSelectLanguage?.setSelection(if (isFrench) 0 else 1)
            } else {
                binding?.modalBottomSheetSelectLanguage?.setSelection(languageSelection - 1)
            }
        }

        binding?.validate?.setOnClickListener {
            onSaveClick(versions, languesAdapter, defaultLangueId)
        }
    }

    private fun onSaveClick(versions: List<VersionAvailable>, languesAdapter: ArrayAdapter<Langue>, defaultLangueId: Int) {
        binding?.let { binding ->
            val selectedVersion = versions.getOrNull(binding.modalBottomSheetSelectVersion.selectedItemPosition) ?: return
            // A version that exists only in English is always wished in English (2)
            val selectedLangueId = if (selectedVersion.isOnlyEnglish()) 2
            else languesAdapter.getItem(binding.modalBottomSheetSelectLanguage.selectedItemPosition)?.id ?: defaultLangueId
            val selectedWishlistIndex = binding.modalBottomSheetSelectWishlist.selectedItemPosition
            val selectedWishlistId = if (selectedWishlistIndex < wishlists.size) {
                wishlists[selectedWishlistIndex].idWishlist
            } else 1L

            ajoutsManager.addCardsToWishlist(listOf(cardId), selectedLangueId, selectedVersion.idVersion, selectedWishlistId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {},
                    onComplete = {
                        if (isAdded) {
                            Toasty.success(requireContext(), getString(R.string.wish_added), Toast.LENGTH_SHORT, true).show()
                            dismiss()
                        }
                    }
                )
                .addTo(disposables)
        }
    }

    override fun onSuccess() {
    }

    override fun onError(e: Exception) {
    }

    override fun onNotFound() {
    }

    companion object {
        private const val KEY_CARD_ID = "KEY_CARD_ID"

        /**
         * The card id travels in the arguments so it survives recreation; the target fragment is
         * the screen the sheet was opened from.
         */
        fun newInstance(cardId: Int, targetFragment: Fragment): AddToWishlistModalBottomSheet {
            return AddToWishlistModalBottomSheet().apply {
                arguments = Bundle().apply {
                    putInt(KEY_CARD_ID, cardId)
                }
                setTargetFragment(targetFragment, 986)
            }
        }
    }
}
