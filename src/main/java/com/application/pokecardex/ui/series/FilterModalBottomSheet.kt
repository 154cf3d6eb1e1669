/*
 * Shows a bottom sheet for filtering one series' cards by rarity, display choice and condition,
 * and writes every change straight to three shared injected BehaviorSubjects. Spinner, chips and
 * rarity adapter each copy the subject's current value, change the copy and emit it. Subscriptions
 * made in onViewCreated save each emission through PreferencesManager on the io scheduler. The
 * rarity list is loaded once for serieId and then redrawn on every rareteFilters emission.
 * Dependencies are injected in onCreate, which must run before any view setup reads them.
 */
package com.application.pokecardex.ui.series

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.pokecardex.base.Rarity
import com.application.pokecardex.base.ViewBindingBottomSheet
import com.application.pokecardex.dagger.ChoiceFilterDisplay
import com.application.pokecardex.database.repository.SeriesRepository
import com.application.pokecardex.databinding.ModalBottomSheetFiltersBinding
import com.application.pokecardex.managers.AjoutsManager
import com.application.pokecardex.managers.PreferencesManager
import com.application.pokecardex.util.AnalyticsApplication
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.Chip
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

class FilterModalBottomSheet : ViewBindingBottomSheet<ModalBottomSheetFiltersBinding>() {

    @Inject
    lateinit var ajoutsManager: AjoutsManager

    @Inject
    lateinit var seriesRepository: SeriesRepository

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ModalBottomSheetFiltersBinding
        get() = ModalBottomSheetFiltersBinding::inflate

    private val disposables = CompositeDisposable()

    /**
     * Filled once when the series' rarities load; each object's isFilterSelected is then rewritten
     * in place on every rarity filter emission.
     */
    private val rarities = mutableListOf<Rarity>()

    @Inject
    lateinit var rareteFilters: BehaviorSubject<MutableList<Int>>

    @Inject
    lateinit var choiceFilter: BehaviorSubject<ChoiceFilterDisplay>

    @Inject
    lateinit var conditionFilter: BehaviorSubject<MutableList<Int>>

    @Inject
    lateinit var preferencesManager: PreferencesManager

    /**
     * Read from the "KEY_SERIE_ID" argument set by newInstance and used only to load that series'
     * rarities.
     */
    private var serieId: Int = 0

    // While false, chip changes made by setSelectedChips skip the cascading selection logic
    private var suppressListeners = true

    companion object {
        fun newInstance(serieId: Int): FilterModalBottomSheet {
            return FilterModalBottomSheet().apply {
                arguments = Bundle().apply {
                    putInt("KEY_SERIE_ID", serieId)
                }
            }
        }
    }

    private val rarityAdapter: FilterRarityAdapter = FilterRarityAdapter(emptyList())

    /**
     * Maps condition ids 1 to 6 to their chips; every id sent through conditionFilter is one of
     * these keys, and ids with no key are ignored when restoring.
     */
    private fun getChipMap(): Map<Int, Chip> = mapOf(
            1 to binding!!.modalBottomSheetFilterCondition1,
            2 to binding!!.modalBottomSheetFilterCondition2,
            3 to binding!!.modalBottomSheetFilterCondition3,
            4 to binding!!.modalBottomSheetFilterCondition4,
            5 to binding!!.modalBottomSheetFilterCondition5,
            6 to binding!!.modalBottomSheetFilterCondition6
    )

    /**
     * Unchecks every chip, then checks the given ids. Each real state change fires that chip's
     * listener, which skips the cascade and only adds or removes the id in conditionFilter.
     */
    private fun setSelectedChips(ids: List<Int>) {
        suppressListeners = false

        getChipMap().forEach { (_, chip) ->
            chip.isChecked = false
        }

        ids.forEach { id ->
            getChipMap()[id]?.isChecked = true
        }

        suppressListeners = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity?.application as AnalyticsApplication).appComponent.inject(this)

        serieId = arguments?.getInt("KEY_SERIE_ID") ?: 0
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Restores the saved chips before their listeners are attached, so restoring emits
        // nothing; a null subject value leaves all chips unchanged.
        conditionFilter.value?.toMutableList()?.let { filterIds ->
            if (isAdded) {
                getChipMap().forEach { (_, chip) ->
                    chip.isChecked = false
                }
                filterIds.forEach { id ->
                    getChipMap()[id]?.isChecked = true
                }
            }
        }
        binding?.modalBottomSheetFilterRarities?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding?.modalBottomSheetFilterRarities?.adapter = rarityAdapter
        // Toggles the clicked rarity in a copy of the current list and emits it; the rarity
        // subscription below then updates isFilterSelected and the adapter.
        rarityAdapter.setOnRarityClickListener { rarity ->
            rareteFilters.value?.toMutableList()?.apply {
                if (rarity.isFilterSelected) {
                    remove(rarity.id)
                } else {
                    add(rarity.id)
                }
                rareteFilters.onNext(this)
            }
        }

        // Spinner positions map to ChoiceFilterDisplay ordinals here and in onItemSelected, so the
        // spinner entries must keep the enum's order.
        binding?.modalBottomSheetFilterChoiceSpinner?.setSelection(choiceFilter.value?.ordinal ?: 0)

        binding?.modalBottomSheetFilterChoiceSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val selectedChoice = ChoiceFilterDisplay.values()[position]
                choiceFilter.onNext(selectedChoice)
                // Condition chips only apply to the other choices; for ALL_CARDS and GRADED the
                // whole group is hidden.
                binding!!.modalBottomSheetFilterConditionsGroup.isVisible = selectedChoice != ChoiceFilterDisplay.ALL_CARDS && selectedChoice != ChoiceFilterDisplay.GRADED
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }

        getChipMap().forEach { (id, chip) ->
            chip.setOnCheckedChangeListener { _, isChecked ->
                if (suppressListeners) {
                    // The cascade below only runs for the four "missing" choices; for the others
                    // each chip toggles on its own.
                    val currentFilter = choiceFilter.value
                    if (currentFilter == ChoiceFilterDisplay.MISSING_NORMALE || currentFilter == ChoiceFilterDisplay.MISSING_REVERSE
                            || currentFilter == ChoiceFilterDisplay.ALL_MISSING || currentFilter == ChoiceFilterDisplay.MISSING_NORMALE_OR_REVERSE) {

                        // Conditions are ranked in the order 1, 6, 2, 3, 4, 5, so chip 6 sits
                        // between 1 and 2. Checking a chip selects it and every chip ranked before
                        // it; unchecking one keeps only the chips ranked before it. For example,
                        // checking 3 selects 1, 6, 2 and 3, and unchecking 4 leaves 1, 6, 2 and 3.
                        if (isChecked) {
                            when (id) {
                                1 -> setSelectedChips(listOf(1))
                                2 -> setSelectedChips(listOf(1, 6, 2))
                                3 -> setSelectedChips(listOf(1, 6, 2, 3))
                                4 -> setSelectedChips(listOf(1, 6, 2, 3, 4))
                                5 -> setSelectedChips(listOf(1, 6, 2, 3, 4, 5))
                                6 -> setSelectedChips(listOf(1, 6))
                            }
                        } else {
                            when (id) {
                                1 -> setSelectedChips(emptyList())
                                2 -> setSelectedChips(listOf(1, 6))
                                3 -> setSelectedChips(listOf(1, 6, 2))
                                4 -> setSelectedChips(listOf(1, 6, 2, 3))
                                5 -> setSelectedChips(listOf(1, 6, 2, 3, 4))
                                6 -> setSelectedChips(listOf(1))
                            }
                        }
                    }
                }
                // Runs after any cascade. The nested listener calls from setSelectedChips have
                // already updated the subject, so the contains check stops this id from being
                // added twice.
                conditionFilter.value?.toMutableList()?.apply {
                    if (!isChecked) {
                        remove(id)
                    } else if (!contains(id)) {
                        add(id)
                    }
                    conditionFilter.onNext(this)
                }
            }
        }

        // Runs on every global layout, so the sheet is forced to expanded with no peek height each
        // time the view is laid out.
        view.viewTreeObserver.addOnGlobalLayoutListener {
            (dialog as BottomSheetDialog).findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let { bottomSheet ->
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.setPeekHeight(0)
            }
        }

        // BehaviorSubject replays its current value on subscribe, so the current choice is written
        // once right away and again on each change; errors are dropped.
        disposables.add(
                choiceFilter.observeOn(Schedulers.io())
                        .doOnNext {
                            preferencesManager.setChoiceFilter(it)
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(
                                onError = {}
                        )
        )

        disposables.add(
                conditionFilter.observeOn(Schedulers.io())
                        .doOnNext {
                            preferencesManager.setConditionFilters(it)
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(
                                onError = {}
                        )
        )

        // Loads the series once, turns each entry into a Rarity sorted by sortOrder, then switches
        // to rareteFilters so every filter emission both saves the ids and redraws the list.
        disposables.add(
                seriesRepository.getSeriesByCode(serieId)
                        .map { allRarities ->
                            allRarities.map {
                                Rarity(it)
                            }.sortedBy { it.sortOrder }
                        }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSuccess {
                            // The isAdded checks skip results that arrive after the fragment is
                            // detached.
                            if (isAdded) {
                                rarities.addAll(it)
                            }
                        }
                        .flatMapObservable {
                            rareteFilters
                        }
                        .observeOn(Schedulers.io())
                        .doOnNext {
                            preferencesManager.setRareteFilters(it)
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(
                                onNext = {
                                    if (isAdded) {
                                        // Marks each loaded rarity as selected when its id is in
                                        // the emitted list, then hands the same list objects to
                                        // the adapter.
                                        rarities.forEach { rar ->
                                            rar.isFilterSelected = it.contains(rar.id)
                                        }
                                        rarityAdapter.updateRarities(rarities)
                                    }
                                },
                                onError = {}
                        )
        )
    }

}
