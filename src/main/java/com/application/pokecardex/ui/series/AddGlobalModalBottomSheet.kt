/*
 * A bottom sheet that adds many cards to the collection at once, under one chosen version,
 * condition and language. It has two modes, chosen by the factory arguments. A nonzero series id
 * loads that series's versions and rarities and lets the user pick rarity filters. Otherwise it
 * uses a list of card ids and offers every version. Loads run on the io scheduler and land in
 * updateViewData, which fills the spinners and wires the add button; onConfirmClick then keeps
 * only the cards that have the chosen version, adds each through AjoutsManager, reports to the
 * target fragment under request code 111 and dismisses.
 */
package com.application.pokecardex.ui.series

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.pokecardex.R
import com.application.pokecardex.base.Rarity
import com.application.pokecardex.base.ViewBindingBottomSheet
import com.application.pokecardex.database.dao.CarteExtendedWithVersions
import com.application.pokecardex.database.entity.VersionEntity
import com.application.pokecardex.database.repository.CartesRepository
import com.application.pokecardex.database.repository.SeriesRepository
import com.application.pokecardex.database.repository.VersionsRepository
import com.application.pokecardex.databinding.ModalBottomSheetAddGlobalBinding
import com.application.pokecardex.managers.AjoutsManager
import com.application.pokecardex.managers.PreferencesManager
import com.application.pokecardex.ui.MainActivity
import com.application.pokecardex.util.AnalyticsApplication
import com.application.pokecardex.util.Utils
import com.application.pokecardex.util.getDrawableResId
import com.application.pokecardex.util.getLanguageCode
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class AddGlobalModalBottomSheet : ViewBindingBottomSheet<ModalBottomSheetAddGlobalBinding>() {

    companion object {
        /**
         * Series mode. The id is stored under KEY_SERIE_ID, and onViewCreated treats 0 as
         * card-list mode, so 0 cannot be used as a series id.
         */
        fun newInstance(serieId: Int, targetFragment: Fragment): AddGlobalModalBottomSheet {
            return AddGlobalModalBottomSheet().apply {
                arguments = Bundle().apply {
                    putInt("KEY_SERIE_ID", serieId)
                }
                this.setTargetFragment(targetFragment, 111)
            }
        }

        /**
         * Card-list mode. No series id is stored, so serieId keeps its default 0.
         */
        fun newInstance(cardsId: ArrayList<Int>, targetFragment: Fragment): AddGlobalModalBottomSheet {
            return AddGlobalModalBottomSheet().apply {
                arguments = Bundle().apply {
                    putIntegerArrayList("KEY_CARD_IDS", cardsId)
                }
                this.setTargetFragment(targetFragment, 111)
            }
        }
    }

    @Inject
    lateinit var cartesRepository: CartesRepository

    @Inject
    lateinit var seriesRepository: SeriesRepository

    @Inject
    lateinit var versionsRepository: VersionsRepository

    @Inject
    lateinit var ajoutsManager: AjoutsManager

    @Inject
    lateinit var preferencesManager: PreferencesManager

    /**
     * A value of 0 selects card-list mode everywhere in this class.
     */
    private var serieId = 0
    private var cardIds = arrayListOf<Int>()

    /**
     * Built empty and filled only by prepareDataForSerie. In card-list mode no rarity is ever
     * selected.
     */
    private val rarityAdapter: FilterRarityAdapter = FilterRarityAdapter(emptyList())
    private val disposables = CompositeDisposable()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ModalBottomSheetAddGlobalBinding
        get() = ModalBottomSheetAddGlobalBinding::inflate

    /**
     * Injection must run here, before onViewCreated starts the repository calls.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity?.application as AnalyticsApplication).appComponent.inject(this)
        // A missing argument falls back to 0 or an empty list, which selects card-list mode with
        // no cards.
        serieId = arguments?.getInt("KEY_SERIE_ID") ?: 0
        cardIds = arguments?.getIntegerArrayList("KEY_CARD_IDS") ?: arrayListOf()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes any load still pending, so its callback never touches the destroyed view.
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both branches end in updateViewData once versions arrive.
        if (serieId != 0) {
            prepareDataForSerie()
        } else {
            prepareDataForCards()
        }

        binding?.buttonClose?.setOnClickListener(::onCloseClick)
        // The listener stays registered, so the sheet is forced expanded again on every layout
        // pass.
        view.viewTreeObserver.addOnGlobalLayoutListener(::expandBottomSheet)
    }

    private fun onCloseClick(v: View) {
        dismiss()
    }

    /**
     * Finds the Material sheet container inside the dialog and forces it fully expanded with a
     * zero peek height. The cast requires the dialog to be a BottomSheetDialog.
     */
    private fun expandBottomSheet() {
        val bottomSheetDialog = dialog as BottomSheetDialog
        val bottomSheet = bottomSheetDialog
            .findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)

        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(it)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.peekHeight = 0
        }
    }

    /**
     * Errors are swallowed, so a failed load leaves the spinners empty and the add button unwired.
     */
    private fun prepareDataForCards() {
        disposables += versionsRepository.allVersions
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = { versions ->
                    if (isAdded) {
                        updateViewData(versions)
                    }
                },
                onError = { }
            )
    }

    private fun prepareDataForSerie() {
        // This request and the rarity request below run independently and may finish in either
        // order. That is harmless, because rarityAdapter already exists before either finishes.
        disposables += versionsRepository.getVersionById(serieId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = { versions ->
                    if (isAdded) {
                        updateViewData(versions)
                    }
                },
                onError = { }
            )

        // Each entry is wrapped in Rarity and ordered by sortOrder before reaching the adapter.
        disposables += seriesRepository.getSeriesByCode(serieId)
            .map { list ->
                list.map { Rarity(it) }
                    .sortedBy(Rarity::sortOrder)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = { rarities ->
                    if (isAdded) {
                        rarityAdapter.updateRarities(rarities)
                    }
                },
                onError = { }
            )
    }

    /**
     * Spinner positions match indices in versions, which onConfirmClick relies on when it reads
     * the selected version back.
     */
    private fun updateViewData(versions: List<VersionEntity>) {
        val versionNames = if (MainActivity.language == "fr") {
            versions.map(VersionEntity::nameFr)
        } else {
            versions.map(VersionEntity::nameUs)
        }

        val adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_item,
            versionNames
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding?.spinnerVersion?.adapter = adapter

        if (serieId != 0) {
            binding?.recyclerRarity?.layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )

            binding?.recyclerRarity?.adapter = rarityAdapter

            // Toggles the tapped rarity in place. notifyDataSetChanged redraws every chip, and
            // onConfirmClick later reads the flags.
            rarityAdapter.setOnRarityClickListener { rarity ->
                rarity.isFilterSelected = !rarity.isFilterSelected
                rarityAdapter.notifyDataSetChanged()
            }
        } else {
            binding?.textExplication?.setText(R.string.add_global_multiple_explication)
            binding?.recyclerRarity?.visibility = View.GONE
        }
        // Fallback language id: 1 on a French device, otherwise 2. It is used when a spinner item
        // cannot be read.
        val idLangue = if (Utils.isFrench(requireContext())) 1 else 2

        // Each string of R.array.langues becomes a Langue whose id comes from getLanguageCode.
        val languesList = resources.getStringArray(R.array.langues).map {
            AddCardModalBottomSheet.Langue(it, it.getLanguageCode())
        }
        val languesAdapter = object : ArrayAdapter<AddCardModalBottomSheet.Langue>(
            requireContext(),
            R.layout.spinner_langues,
            languesList
        ) {
            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
                createLangueView(position, parent)

            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
                createLangueView(position, parent)

            // Inflates a fresh view on every call, ignoring convertView. The flag drawable is
            // looked up by name, for example langueId 2 gives "langue_2".
            fun createLangueView(
                position: Int,
                parent: ViewGroup
            ): View {
                val view = layoutInflater.inflate(R.layout.spinner_langues, parent, false)

                view.findViewById<TextView>(R.id.langue).text = getItem(position)?.name
                val langueId = getItem(position)?.langueId ?: idLangue
                view.findViewById<ImageView>(R.id.image).setImageResource(
                    resources.getDrawableResId(requireContext(), "langue_$langueId")
                )

                return view
            }
        }

        binding?.spinnerLangue?.adapter = languesAdapter

        // With the language locked (Japan zone), position 4 (Japanese) is preselected and the
        // spinner is hidden. onConfirmClick still reads that position, so item 4 of R.array.langues
        // is the language that gets stored.
        if (preferencesManager.isOnlyEnglish()) {
            binding?.spinnerLangue?.setSelection(4)
            binding?.spinnerLangue?.isEnabled = false
            binding?.spinnerLangue?.visibility = View.GONE
        }

        // Rebinding here captures the versions list just loaded, so the click always indexes the
        // list that matches the spinner.
        binding?.buttonAdd?.setOnClickListener { onConfirmClick(versions, languesAdapter, idLangue, it) }
    }

    /**
     * The series path and the card-list path share one eligibility rule. A card is added only if
     * it has a row for the chosen version that either is not onlyEnglish or is paired with
     * language id 2.
     */
    private fun onConfirmClick(
        versions: List<VersionEntity>,
        languages: ArrayAdapter<AddCardModalBottomSheet.Langue>,
        langueId: Int,
        view: View
    ) {
        // Spinner position to condition id. Position 0 gives 1, position 1 gives 6, and positions
        // 2 to 5 map to themselves, so position 3 stores condition 3.
        val conditionId = when (binding?.spinnerCondition?.selectedItemPosition) {
            1 -> 6
            2 -> 2
            3 -> 3
            4 -> 4
            5 -> 5
            else -> 1
        }
        // Needs a non-empty versions list, because position 0 is read when the spinner has no
        // selection.
        val version = versions[binding?.spinnerVersion?.selectedItemPosition ?: 0]
        // With the spinner hidden in English-only mode, this still reads the preselected position
        // 4.
        val languesGen = languages.getItem(binding?.spinnerLangue?.selectedItemPosition ?: 0)?.langueId ?: langueId
        // Ids of the toggled rarities, always empty in card-list mode.
        val rarity = rarityAdapter.rarities.filter(Rarity::isFilterSelected).map(Rarity::id)
        // Set from the io thread inside the mapping and read on the main thread in onComplete,
        // after the chain has finished.
        var notAdded = false
        if (serieId != 0) {
            // firstOrError takes one snapshot of the observed cards instead of reacting to later
            // changes.
            cartesRepository.observeCardsByRarity(serieId, rarity)
                .firstOrError()
                .flatMap { cartes ->
                    versionsRepository.getVersionByOrder(serieId).map { versions ->
                        val cartesMap = cartes.map { it.idCarte to it }.toMap()
                        // The version rows are grouped by card so each card can be checked against
                        // the chosen version.
                        val versionsMap = versions.groupBy { it.idCard }


                        val cartesWithVersions = mutableListOf<CarteExtendedWithVersions>()
                        for ((id, carte) in cartesMap) {
                            // A card with no version rows is skipped without setting notAdded.
                            val versions = versionsMap[id] ?: continue
                            // For example, with chosen version 5, a card whose only row for
                            // version 5 is onlyEnglish is added when languesGen is 2. With
                            // languesGen 1 the same card is skipped and notAdded becomes true.
                            if (versions.any { version.id == it.idVersion && (it.onlyEnglish && languesGen == 2 || !it.onlyEnglish) }) {
                                cartesWithVersions.add(CarteExtendedWithVersions(carte, versions))
                            } else {
                                notAdded = true
                            }
                        }
                        cartesWithVersions
                    }
                }
                .flatMapCompletable { cartesWithVersions ->
                    val completables = cartesWithVersions.map { cartesWithVersions ->
                        ajoutsManager.addCardToVersion(
                            cartesWithVersions.carte.toCarteEntity(),
                            1,
                            conditionId,
                            version.id,
                            languesGen,
                        )
                    }
                    // merge runs every add concurrently and completes when all finish. The first
                    // failure goes to the empty onError, so no result is sent and the sheet stays
                    // open.
                    Completable.merge(completables)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { },
                    onComplete = {
                        if (isAdded) {
                            // The result is delivered by calling onActivityResult directly, with
                            // the same 111 request code the factories registered and 200 as the
                            // result code.
                            targetFragment?.let { target ->
                                val intent = Intent().apply {
                                    // Tells the target whether at least one card was skipped for
                                    // lacking the chosen version.
                                    putExtra("EXTRA_CARDS_NOT_ADDED", notAdded)
                                    putExtra("EXTRA_ADD_GLOBAL", true)
                                }
                                target.onActivityResult(
                                    111,
                                    200,
                                    intent
                                )
                            }

                            dismiss()
                        }
                    }
                )
        } else {
            // Each card here already carries its versionsInformation, so the eligibility check
            // needs no second query. Eligible cards contribute their inner carte.
            cartesRepository.getCardsByIds(cardIds)
                .map { cartes ->
                    cartes.mapNotNull { carte ->
                        if (carte.versionsInformation.any { version.id == it.idVersion && (it.onlyEnglish && languesGen == 2 || !it.onlyEnglish) }) {
                            return@mapNotNull carte.carte
                        } else {
                            notAdded = true
                            return@mapNotNull null
                        }
                    }
                }
                .flatMapCompletable { cartesWithVersions ->
                    val completables = cartesWithVersions.map { carte ->
                        ajoutsManager.addCardToVersion(
                            carte,
                            1,
                            conditionId,
                            version.id,
                            languesGen
                        )
                    }
                    // Same concurrent merge as the series path. A failure again leaves the sheet
                    // open with no result.
                    Completable.merge(completables)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { },
                    onComplete = {
                        if (isAdded) {
                            // Retourner le résultat au fragment parent
                            targetFragment?.let { target ->
                                val intent = Intent().apply {
                                    // These are the same extras as the series path, so the target
                                    // handles both modes alike.
                                    putExtra("EXTRA_CARDS_NOT_ADDED", notAdded)
                                    putExtra("EXTRA_ADD_GLOBAL", true)
                                }
                                target.onActivityResult(
                                    111,
                                    200,
                                    intent
                                )
                            }

                            dismiss()
                        }
                    }
                )
        }
    }
}
