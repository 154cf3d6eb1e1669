/*
 * Lets the user choose which rarities are counted, with at least one always kept selected. On
 * creation the stored rarity ids are read from the repository on the io scheduler, and their
 * checkboxes are checked on the main thread. Only then is a listener attached to each view. Each
 * toggle updates a running count and then either inserts or deletes that id, or reverts the
 * change. Every subscription is added to disposables.
 */
package com.application.pokecardex.ui.selection

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast

import com.application.pokecardex.R
import com.application.pokecardex.base.ViewBindingActivity
import com.application.pokecardex.database.repository.SelectionRaretesRepository
import com.application.pokecardex.databinding.SelectRaritiesLayoutBinding
import com.application.pokecardex.ui.views.RareteSelectionView
import com.application.pokecardex.util.AnalyticsApplication

import es.dmoral.toasty.Toasty

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class SelectionRaretesActivity : ViewBindingActivity<SelectRaritiesLayoutBinding>() {

    /**
     * Running number of checked rarities. The stored row count replaces it once loading succeeds,
     * and dispatchCheckboxChange keeps it at 1 or more.
     */
    private var selectedCount = 1

    @Inject
    lateinit var selectionRaretesRepository: SelectionRaretesRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as AnalyticsApplication).appComponent.inject(this)
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        enableHomeButton()
        supportActionBar?.setTitle(getString(R.string.count_raretes_title))

        selectionRaretesRepository.getRaretes()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = {}, onSuccess = { raretes ->
                    raretes.forEach {
                        // Stored ids become Int keys; an id with no view in the map yields null
                        // and is skipped by the safe call.
                        binding.getRareteViews()[it.toInt()]?.setCheckBoxSelected(true)
                    }

                    binding.getRareteViews().forEach { (rareteId, rareteSelectionView) ->
                        rareteSelectionView.selectionListener = { isSelected ->
                            dispatchCheckboxChange(rareteId, isSelected)
                        }
                    }
                    selectedCount = raretes.size
                }).addTo(disposables)
    }

    override val bindingInflater: (LayoutInflater) -> SelectRaritiesLayoutBinding
        get() = SelectRaritiesLayoutBinding::inflate

    /**
     * Maps rarity id to its view; the ids are not contiguous (no 7 to 31, no 37), and the map is
     * rebuilt on every call.
     */
    private fun SelectRaritiesLayoutBinding.getRareteViews(): Map<Int, RareteSelectionView> = mapOf(
            1 to rarete1,
            2 to rarete2,
            3 to rarete3,
            4 to rarete4,
            5 to rarete5,
            6 to rarete6,
            32 to rarete32,
            33 to rarete33,
            34 to rarete34,
            35 to rarete35,
            36 to rarete36,
            38 to rarete38,
            39 to rarete39
    )

    /**
     * Example: with 2 checked, unchecking one gives 1 and deletes that id; unchecking the last
     * gives 0, so the box is re-checked, the count is reset to 1 and nothing is deleted.
     */
    private fun dispatchCheckboxChange(rareteId: Int, value: Boolean) {
        if (value) {
            selectedCount++

        } else {
            selectedCount--
        }

        // At least one rarity must stay selected: undo the unchecking
        if (selectedCount == 0) {
            Toasty.error(this, getString(R.string.error_too_few_rarities), Toast.LENGTH_SHORT, true).show()
            binding.getRareteViews()[rareteId]?.setCheckBoxSelected(true)
            selectedCount = 1
        } else {
            val completableAction = if (value) selectionRaretesRepository.insertRarete(rareteId)
                    else selectionRaretesRepository.deleteRarete(rareteId)

            // The write runs on the io scheduler with errors ignored, and the count is not rolled
            // back if it fails.
            completableAction.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onError = {})
                    .addTo(disposables)
        }
    }
}
