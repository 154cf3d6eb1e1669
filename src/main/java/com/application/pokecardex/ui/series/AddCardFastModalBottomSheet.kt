/*
 * Shows a bottom sheet that adds one copy of a single card to the collection in one tap, offering
 * the version with id 1 and one alternate version. onCreate injects the dependencies and reads the
 * card id that newInstance stored in the arguments. onViewCreated loads the card and its available
 * versions together on an IO thread and passes both to updateViewData on the main thread.
 * updateViewData fills the views, builds the language spinner and wires both add buttons; each
 * button calls ajoutsManager.ajoutCarte, reports result code 200 to the target fragment and
 * dismisses. Every Rx subscription goes into one CompositeDisposable, which is disposed in
 * onDestroy.
 */
package com.application.pokecardex.ui.series

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import com.application.pokecardex.R
import com.application.pokecardex.base.ViewBindingBottomSheet
import com.application.pokecardex.database.dao.CarteExtended
import com.application.pokecardex.database.dao.VersionAvailable
import com.application.pokecardex.database.repository.CartesRepository
import com.application.pokecardex.database.repository.VersionsRepository
import com.application.pokecardex.databinding.ModalBottomSheetAjoutRapideCarteBinding
import com.application.pokecardex.managers.AjoutsManager
import com.application.pokecardex.managers.PreferencesManager
import com.application.pokecardex.ui.helpers.DataPicture
import com.application.pokecardex.ui.helpers.ImageLoaderHelper
import com.application.pokecardex.ui.helpers.ImageLoaderListener
import com.application.pokecardex.ui.series.AddCardModalBottomSheet.Langue
import com.application.pokecardex.util.AnalyticsApplication
import com.application.pokecardex.util.Utils
import com.application.pokecardex.util.getDrawableResId
import com.application.pokecardex.util.getLanguageCode
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Implements ImageLoaderListener so the image loader can call back into this sheet once the card
 * picture has loaded, failed or was not found.
 */
class AddCardFastModalBottomSheet : ViewBindingBottomSheet<ModalBottomSheetAjoutRapideCarteBinding>(), ImageLoaderListener {

    /**
     * These lateinit fields are only filled by the inject call in onCreate, so touching them
     * before onCreate throws.
     */
    @Inject lateinit var cartesRepository: CartesRepository
    @Inject lateinit var versionsRepository: VersionsRepository
    @Inject lateinit var ajoutsManager: AjoutsManager
    @Inject lateinit var imageLoaderHelper: ImageLoaderHelper
    @Inject lateinit var preferencesManager: PreferencesManager

    /**
     * Hands the generated inflate function for this sheet's layout to the base class.
     */
    override val bindingInflater: (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> ModalBottomSheetAjoutRapideCarteBinding
        get() = ModalBottomSheetAjoutRapideCarteBinding::inflate

    /**
     * Stays 0 when the sheet is created without the "KEY_CARD_ID" argument.
     */
    private var cardId: Int = 0

    /**
     * Holds the initial load and any add requests started from the buttons, so that all of them
     * are cancelled together.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity?.application as AnalyticsApplication).appComponent.inject(this)
        // If there are no arguments, or the key is absent, the id is 0 and the queries below run
        // with 0.
        cardId = arguments?.getInt("KEY_CARD_ID") ?: 0
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing here stops pending loads and add requests from calling back into a destroyed
        // fragment.
        disposables.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // zip emits only once both queries succeed. If either one fails, the empty error handler
        // runs and the views keep their layout defaults.
        disposables.add(
            Singles.zip(
                cartesRepository.getCardsBySetOnce(cardId),
                versionsRepository.getVersionByCode(cardId)
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {},
                    onSuccess = { (carte, versions) ->
                        if (isAdded) {
                            // The result may arrive after the sheet was detached, so the views are
                            // only touched while it is still added.
                            updateViewData(carte, versions)
                        }
                    }
                )
        )

        // Runs on every layout pass. Each pass forces the sheet fully open with a peek height of
        // 0, so it never stops in a half-collapsed state.
        view.viewTreeObserver.addOnGlobalLayoutListener {
            // The cast assumes the dialog created by the base class is a BottomSheetDialog.
            val dialog = this.dialog as BottomSheetDialog
            val bottomSheet = dialog.findViewById<View>(
                com.google.android.material.R.id.design_bottom_sheet
            )
            // findViewById returns null when the dialog has no Material bottom sheet container,
            // and then nothing is changed.
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                behavior.setPeekHeight(0)
            }
        }
    }

    /**
     * Fills every view from the loaded card and decides which add buttons exist from the version
     * ids in versions. It also attaches the click handlers, which capture carte and versions for
     * later use.
     */
    private fun updateViewData(
        carte: CarteExtended,
        versions: List<VersionAvailable>
    ) {
        if (isAdded) {
            // Each flag is true when at least one entry with that version id is present.
            val normaleDisponible = versions
                .firstOrNull { it.idVersion == 1 } != null

            val reverseDisponible = versions
                .firstOrNull { it.idVersion == 2 } != null

            val edition1Disponible = versions
                .firstOrNull { it.idVersion == 6 } != null

            binding?.addNormalButton?.visibility =
                if (normaleDisponible) View.VISIBLE else View.GONE
            // One shared button serves both version 2 and version 6; it is hidden only when
            // neither is present.
            binding?.addVersionButton?.visibility =
                if (edition1Disponible || reverseDisponible) View.VISIBLE else View.GONE

            // Version 2 takes precedence: with ids [1, 2, 6] the button shows add_reverse, and
            // with [1, 6] it shows add_edition1.
            if (reverseDisponible) {
                binding?.addVersionButton?.text = getString(R.string.add_reverse)
            } else if (edition1Disponible) {
                binding?.addVersionButton?.text = getString(R.string.add_edition1)
            }

            binding?.cardNumber?.text = carte.getNumeroWithTotal()
            // Tints the number badge's background with the colour that Utils picks for the card's
            // set.
            binding?.cardNumber?.background?.let {
                DrawableCompat.setTint(
                    it,
                    ContextCompat.getColor(
                        requireContext(),
                        Utils.getTypeColor(carte.idSet)
                    )
                )
            }

            // Cards whose set id is 6 get white number text; every other set uses text_primary.
            val textColor = if (carte.idSet == 6) R.color.white else R.color.text_primary

            binding?.cardNumber?.setTextColor(
                ResourcesCompat.getColor(
                    requireContext().resources,
                    textColor,
                    null
                )
            )

            // The special rarity notice appears only for cards whose idCollection is 4.
            binding?.specialRarityInfo?.visibility =
                if (carte.idCollection == 4)
                    View.VISIBLE
                else
                    View.GONE

            // Opens a dialog with the dialog_holo_help layout and a single OK button that
            // dismisses it.
            binding?.holoHelpButton?.setOnClickListener {
                val v = layoutInflater.inflate(R.layout.dialog_holo_help, null, false)

                MaterialAlertDialogBuilder(requireContext())
                    .setTitle(resources.getString(R.string.help))
                    .setView(v)
                    .setNegativeButton(resources.getString(R.string.ok)) { d, _ ->
                        d.dismiss()
                    }
                    .show()
            }

            // The drawable name is built from the collection id, so idCollection 4 resolves
            // "rarete_4".
            binding?.rarityImage?.setImageResource(
                getDrawableResId(
                    resources,
                    requireContext(),
                    "rarete_" + carte.idCollection
                )
            )
            binding?.rarityImage?.scaleType = ImageView.ScaleType.FIT_CENTER

            // Shows nomFR when the device is French and nomUS otherwise.
            binding?.cardName?.text = if (Utils.isFrench(requireContext())) carte.nomFR else carte.nomUS

            // Passes this sheet as the listener; a missing picture then comes back through
            // onNotFound.
            binding?.cardImage?.let {
                imageLoaderHelper.loadPictureInView(
                    requireContext(),
                    it,
                    DataPicture(
                        carte.imagePath,
                        carte.nomFormatted,
                        carte.idCarte,
                        carte.imageNumber,
                        preferencesManager.isLanguageLocked()
                    ),
                    this
                )
            }
            binding?.closeButton?.setOnClickListener { dismiss() }

            // Language id used when the spinner yields no item: 1 on a French device, 2 otherwise.
            val defaultLangueId = if (Utils.isFrench(requireContext())) 1 else 2
            // Builds one Langue per entry of the langues string array, taking its id from
            // getLanguageCode.
            val languesAdapter =
                object : ArrayAdapter<Langue>(
                    requireContext(),
                    R.layout.spinner_langues,
                    resources.getStringArray(R.array.langues).map { Langue(it, getLanguageCode(it)) }.toMutableList()) {

                    // Inflates a fresh row on every call without reusing convertView. The flag
                    // drawable name is "langue_" followed by the id, so id 2 resolves "langue_2".
                    private fun getLangueView(position: Int, parent: ViewGroup): View {
                        val v = layoutInflater.inflate(R.layout.spinner_langues, parent, false)

                        val textView = v.findViewById<TextView>(R.id.langue)
                        textView.text = getItem(position)?.name

                        val langueId = (getItem(position)?.langueId ?: defaultLangueId)
                        val imageView = v.findViewById<ImageView>(R.id.image)
                        imageView.setImageResource(
                            getDrawableResId(
                                resources,
                                requireContext(),
                                "langue_" + langueId
                            )
                        )

                        return v
                    }

                    // The closed spinner and its dropdown both use the same row with name and
                    // flag.
                    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                        return getLangueView(position, parent)
                    }

                    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                        return getLangueView(position, parent)
                    }
                }

            binding?.languesSpinner?.adapter = languesAdapter

            // When the language is locked, position 4 is selected and the spinner is hidden, so
            // every add uses that entry's id.
            if (preferencesManager.isLanguageLocked()) {
                // Cacher le sélecteur de langues
                binding?.languesSpinner?.setSelection(4)
                binding?.languesSpinner?.isEnabled = false
                binding?.languesSpinner?.visibility = View.GONE
            } else {
                val langue = preferencesManager.getLastLangue()
                // 0 means no language has been saved yet, so the selection falls back to position
                // 0 on a French device and position 1 otherwise.
                if (langue == 0) {
                    if (Utils.isFrench(requireContext())) {
                        binding?.languesSpinner?.setSelection(0)
                    } else {
                        binding?.languesSpinner?.setSelection(1)
                    }
                } else {
                    // The saved id is treated as one more than its adapter position, so a saved id
                    // of 3 selects position 2.
                    binding?.languesSpinner?.setSelection(langue - 1)
                }
            }

            // The handler does nothing when version 1 is absent; the button is hidden in that case
            // anyway.
            binding?.addNormalButton?.setOnClickListener {
                versions.firstOrNull { it.idVersion == 1 }?.let { version ->
                    val langue = if (version.isOnlyEnglish()) 2 else {
                        binding?.languesSpinner?.let {
                            languesAdapter.getItem(it.selectedItemPosition)?.langueId
                        } ?: defaultLangueId
                    }

                    // The choice is remembered only when the language is not locked, so the locked
                    // entry never replaces the user's last pick.
                    if (!preferencesManager.isLanguageLocked()) {
                        preferencesManager.setLastLangue(langue)
                    }

                    // The slot that carries versionId in the other handler receives 1 here.
                    disposables.add(
                        ajoutsManager.ajoutCarte(
                            carte.toCarteEntity(),
                            1,
                            1,
                            1,
                            langue
                        )
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeBy(
                                onError = {

                                },
                                onComplete = {
                                    if (isAdded) {
                                        // Sends result code 200 to the target fragment with the
                                        // request code set in newInstance, then closes the sheet.
                                        // A failed add leaves the sheet open with no message.
                                        targetFragment?.onActivityResult(
                                            targetRequestCode,
                                            200,
                                            null
                                        )

                                        dismiss()
                                    }
                                }
                            )
                    )
                }
            }

            // Uses the same precedence as the button label, so the version added always matches
            // the text on the button.
            binding?.addVersionButton?.setOnClickListener {
                val version: VersionAvailable? =
                    if (reverseDisponible) {
                        versions.firstOrNull { it.idVersion == 2 }
                    } else {
                        if (edition1Disponible) {
                            versions.firstOrNull { it.idVersion == 6 }
                        } else {
                            null
                        }
                    }

                version?.let {
                    val langue = if (it.isOnlyEnglish()) 2 else {
                        binding?.languesSpinner?.let {
                            languesAdapter.getItem(it.selectedItemPosition)?.langueId
                        } ?: defaultLangueId
                    }

                    // Mirrors the version chosen above: 2 when version 2 is present, otherwise 6.
                    val versionId = when {
                        reverseDisponible -> 2
                        edition1Disponible -> 6
                        else -> 1
                    }

                    disposables.add(
                        ajoutsManager.ajoutCarte(
                            carte.toCarteEntity(),
                            1,
                            1,
                            versionId,
                            langue
                        )
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeBy(
                                onError = {

                                },
                                onComplete = {
                                    if (isAdded) {
                                        targetFragment?.onActivityResult(
                                            targetRequestCode,
                                            200,
                                            null
                                        )

                                        dismiss()
                                    }
                                }
                            )
                    )
                }
            }
        }
    }

    /**
     * Only the not-found case changes the UI, by revealing the imageNotFound view.
     */
    override fun onNotFound() {
        if (isAdded) {
            binding?.imageNotFound?.visibility = View.VISIBLE
        }
    }

    /**
     * Loader errors and successes leave the sheet unchanged.
     */
    override fun onError(exception: Exception) {
    }

    override fun onSuccess() {
    }

    companion object {
        /**
         * Stores the card id under "KEY_CARD_ID", the key read by onCreate, and registers
         * targetFragment to receive the result.
         */
        fun newInstance(cardId: Int, targetFragment: Fragment): AddCardFastModalBottomSheet {
            return AddCardFastModalBottomSheet().apply {
                arguments = Bundle().apply {
                    putInt("KEY_CARD_ID", cardId)
                }
                // The target receives 111 as targetRequestCode when a card is added.
                setTargetFragment(targetFragment, 111)
            }
        }
    }

}
