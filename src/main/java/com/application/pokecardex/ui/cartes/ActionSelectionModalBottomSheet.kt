/*
 * Shows a modal bottom sheet with only the card actions the caller asks for, and reports the
 * tapped action back to a target fragment. A caller builds it with newInstance, which stores the
 * action codes in the arguments and sets the target fragment. Once the view exists, onViewCreated
 * shows the matching rows, expands the sheet fully and wires each row's click to a handler. The
 * handler sends the action code as the result code through the target's onActivityResult and then
 * dismisses the sheet.
 */
package com.application.pokecardex.ui.cartes

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.application.pokecardex.base.ViewBindingBottomSheet
import com.application.pokecardex.databinding.ModalBottomSheetActionSelectionBinding
import com.application.pokecardex.util.AnalyticsApplication
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.reactivex.disposables.CompositeDisposable

class ActionSelectionModalBottomSheet : ViewBindingBottomSheet<ModalBottomSheetActionSelectionBinding>() {

    override val bindingInflater = ActionSelectionBindingInflater

    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The sheet must be attached to an activity whose application is an AnalyticsApplication,
        // or this cast throws before injection happens.
        val appComponent = (activity?.application as AnalyticsApplication).appComponent
        appComponent.inject(this@ActionSelectionModalBottomSheet)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the pending subscriptions
        disposables.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each code in the argument list makes its matching row visible, so [1, 4] shows
        // add-to-collection and remove-from-wishlist. Codes outside 1 to 4 are ignored, a repeated
        // code has no further effect, and missing arguments leave every row as the layout defines
        // it.
        arguments?.getIntegerArrayList(ARGS_ACTIONS)?.forEach { action ->
            when (action) {
                ACTION_ADD_TO_COLLECTION -> binding?.modalBottomSheetActionAddCollection?.visibility = View.VISIBLE
                ACTION_ADD_TO_WISHLIST -> binding?.modalBottomSheetActionAddWishlist?.visibility = View.VISIBLE
                ACTION_REMOVE_FROM_COLLECTION -> binding?.modalBottomSheetActionRemoveCollection?.visibility = View.VISIBLE
                ACTION_REMOVE_FROM_WISHLIST -> binding?.modalBottomSheetActionRemoveWishlist?.visibility = View.VISIBLE
            }
        }

        // The listener is never removed, so after every layout pass it pushes the sheet to the
        // expanded state again, keeping all shown rows on screen.
        view.viewTreeObserver.addOnGlobalLayoutListener {
            expandBottomSheet(this)
        }

        // Each row reports its own action code and closes the sheet.
        binding?.modalBottomSheetActionAddCollection?.setOnClickListener { onAddToCollectionClick(this, it) }
        binding?.modalBottomSheetActionAddWishlist?.setOnClickListener { onAddToWishlistClick(this, it) }
        binding?.modalBottomSheetActionRemoveCollection?.setOnClickListener { onRemoveFromCollectionClick(this, it) }
        binding?.modalBottomSheetActionRemoveWishlist?.setOnClickListener { onRemoveFromWishlistClick(this, it) }
    }

    companion object {

        private const val ARGS_ACTIONS = "ARGS_ACTIONS"
        /**
         * Used both when the target fragment is set and in every result, so the fragment can tell
         * these results apart from its other requests.
         */
        private const val REQUEST_CODE_ACTION = 14875
        /**
         * These codes serve both as values in the argument list and as the resultCode handed to
         * the target fragment.
         */
        private const val ACTION_ADD_TO_COLLECTION = 1
        private const val ACTION_ADD_TO_WISHLIST = 2
        private const val ACTION_REMOVE_FROM_COLLECTION = 3
        private const val ACTION_REMOVE_FROM_WISHLIST = 4

        fun newInstance(targetFragment: Fragment, actionsToShow: List<Int>) = ActionSelectionModalBottomSheet()
            .apply {
                arguments = Bundle().apply {
                    // The list is copied into an ArrayList because the Bundle only stores integer
                    // lists of that type.
                    putIntegerArrayList(ARGS_ACTIONS, ArrayList(actionsToShow))
                }
                setTargetFragment(targetFragment, REQUEST_CODE_ACTION)
            }

        /**
         * This assumes the dialog is a BottomSheetDialog. Its sheet container is found by the
         * Material sheet id, and if that view is missing nothing changes. A peek height of 0 means
         * the collapsed state shows no part of the sheet.
         */
        private fun expandBottomSheet(actionSelectionModalBottomSheet: ActionSelectionModalBottomSheet) {
            (actionSelectionModalBottomSheet.dialog as BottomSheetDialog).also {
                it.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.also { sheetView ->
                    BottomSheetBehavior.from(sheetView).run {
                        state = BottomSheetBehavior.STATE_EXPANDED
                        setPeekHeight(0)
                    }
                }
            }
        }

        private fun onAddToCollectionClick(actionSelectionModalBottomSheet: ActionSelectionModalBottomSheet, view: View) {
            // The Intent carries no data because the result code alone names the action. If there
            // is no target fragment, no result is sent, but the sheet still closes.
            actionSelectionModalBottomSheet.targetFragment?.onActivityResult(REQUEST_CODE_ACTION, ACTION_ADD_TO_COLLECTION, Intent())
            actionSelectionModalBottomSheet.dismiss()
        }

        private fun onAddToWishlistClick(actionSelectionModalBottomSheet: ActionSelectionModalBottomSheet, view: View) {
            actionSelectionModalBottomSheet.targetFragment?.onActivityResult(REQUEST_CODE_ACTION, ACTION_ADD_TO_WISHLIST, Intent())
            actionSelectionModalBottomSheet.dismiss()
        }

        private fun onRemoveFromCollectionClick(
            actionSelectionModalBottomSheet: ActionSelectionModalBottomSheet,
            view: View
        ) {
            actionSelectionModalBottomSheet.targetFragment?.onActivityResult(REQUEST_CODE_ACTION, ACTION_REMOVE_FROM_COLLECTION, Intent())
            actionSelectionModalBottomSheet.dismiss()
        }

        private fun onRemoveFromWishlistClick(
            actionSelectionModalBottomSheet: ActionSelectionModalBottomSheet,
            view: View
        ) {
            actionSelectionModalBottomSheet.targetFragment?.onActivityResult(REQUEST_CODE_ACTION, ACTION_REMOVE_FROM_WISHLIST, Intent())
            actionSelectionModalBottomSheet.dismiss()
        }
    }
}
