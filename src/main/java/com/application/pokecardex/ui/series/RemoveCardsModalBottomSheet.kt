/*
 * Asks the user to confirm removal of a set of cards and runs that removal. newInstance stores the
 * card ids in the arguments, and onCreate injects AjoutsManager and reads the ids back.
 * onViewCreated forces the sheet fully open and wires three buttons: cancel, and two delete
 * buttons that call deleteMultiple with different fixed integer lists. Deletes run on the io
 * scheduler, and results come back on the main thread. Subscriptions live in a CompositeDisposable
 * that is disposed in onDestroy.
 */
package com.application.pokecardex.ui.series

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.pokecardex.base.ViewBindingBottomSheet
import com.application.pokecardex.databinding.ModalBottomSheetDeleteCartesBinding
import com.application.pokecardex.managers.AjoutsManager
import com.application.pokecardex.util.AnalyticsApplication
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class RemoveCardsModalBottomSheet : ViewBindingBottomSheet<ModalBottomSheetDeleteCartesBinding>() {


    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ModalBottomSheetDeleteCartesBinding get() {
        return ModalBottomSheetDeleteCartesBinding::inflate
    }


    companion object {
        const val KEY_CARD_IDS = "KEY_CARD_IDS"

        /**
         * ArrayList is needed because Bundle.putIntegerArrayList accepts only that type.
         */
        fun newInstance(cardsId: ArrayList<Int>): RemoveCardsModalBottomSheet {
            val modalBottomSheet = RemoveCardsModalBottomSheet()
            modalBottomSheet.arguments = Bundle().apply {
                putIntegerArrayList(KEY_CARD_IDS, cardsId)
            }
            return modalBottomSheet
        }
    }

    @Inject
    lateinit var ajoutsManager: AjoutsManager
    /**
     * Holds every delete subscription. After dispose, RxJava disposes anything later added
     * straight away.
     */
    private val disposables = CompositeDisposable()
    /**
     * Starts empty, so the delete buttons send an empty list when no ids were passed.
     */
    private var cardIds: ArrayList<Int> = arrayListOf()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity?.application as AnalyticsApplication).appComponent.inject(this)
        // A missing Bundle or key gives an empty list rather than null.
        cardIds = arguments?.getIntegerArrayList(KEY_CARD_IDS) ?: arrayListOf()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops pending deletes from delivering onComplete to this destroyed fragment.
        disposables.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Runs on every global layout pass, not once, so the expanded state is reapplied after
        // each relayout.
        view.getViewTreeObserver().addOnGlobalLayoutListener {
            // R here is the Material library's R, so design_bottom_sheet names the dialog's
            // built-in sheet container.
            val dialogBS = dialog as BottomSheetDialog
            val bottomSheetInternal =
                dialogBS.findViewById<View>(R.id.design_bottom_sheet)

            bottomSheetInternal?.let {
                val behaviour = BottomSheetBehavior.from(it)
                behaviour.state = BottomSheetBehavior.STATE_EXPANDED
                // With peek height 0 and state EXPANDED, the sheet opens fully instead of stopping
                // at a partly visible collapsed height.
                behaviour.peekHeight = 0
            }
        }

        bindingOrNull?.let {
            it.cancelButton.setOnClickListener {
                // Closes without touching any cards.
                dismiss()
            }
            it.deleteButton.setOnClickListener {
                // Deletes the ids with the list [1]. onError is empty, so a failure leaves the
                // sheet open. On completion, isAdded is checked because dismiss on a detached
                // fragment would throw.
                disposables.add(
                    ajoutsManager.deleteMultiple(cardIds, listOf(1))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(onError = {}, onComplete = {
                            if (isAdded)
                                dismiss()
                        })

                )
            }
            // Same flow as the delete button, but passes the list [2, 6] to deleteMultiple.
            it.deleteVariantsButton.setOnClickListener {
                disposables.add(
                    ajoutsManager.deleteMultiple(cardIds, listOf(2, 6))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(onError = {}, onComplete = {
                            if (isAdded)
                                dismiss()
                        })

                )

            }
        }
    }
}
