package com.application.pokecardex.ui.cartes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.pokecardex.base.ViewBindingBottomSheet
import com.application.pokecardex.databinding.ModalBottomSheetShowCarteBinding
import com.application.pokecardex.ui.helpers.DataPicture
import com.application.pokecardex.ui.helpers.ImageLoaderHelper
import com.application.pokecardex.ui.helpers.ImageLoaderListener
import com.application.pokecardex.util.AnalyticsApplication
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import javax.inject.Inject

/**
 * Bottom sheet showing one card picture in large; when no picture is found, the web scan help is
 * shown in its place.
 */
class ShowCardModalBottomSheet : ViewBindingBottomSheet<ModalBottomSheetShowCarteBinding>(), ImageLoaderListener {

    @Inject
    lateinit var imageLoaderHelper: ImageLoaderHelper

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ModalBottomSheetShowCarteBinding
        get() = ModalBottomSheetShowCarteBinding::inflate

    /**
     * Injection happens here, before onViewCreated uses imageLoaderHelper. The cast is not a safe
     * cast, so it throws when the sheet has no activity or the application is another class.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity?.application as AnalyticsApplication).appComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The picture travels in the arguments so the sheet can be recreated from them.
        val dataPicture = arguments?.getSerializable(ARGS_DATA_PICTURE) as? DataPicture
        // Without a DataPicture in the arguments nothing loads, but the close button still works.
        bindingOrNull?.let { binding ->
            dataPicture?.let {
                imageLoaderHelper.loadPictureInView(requireContext(), binding.modalBottomSheetPicture, it, this)
            }
            binding.modalBottomSheetTopClose.setOnClickListener { dismiss() }
        }

        // This listener is never removed, so it runs on every layout pass and sets the sheet back
        // to expanded each time.
        view.viewTreeObserver.addOnGlobalLayoutListener {
            (dialog as? BottomSheetDialog)?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let {
                val behavior = BottomSheetBehavior.from(it)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                // With a peek height of 0, the collapsed state shows none of the sheet.
                behavior.peekHeight = 0
            }
        }
    }

    override fun onNotFound() {
        // The loader can answer after the sheet is closed.
        if (isAdded) {
            bindingOrNull?.modalBottomSheetSearchScan?.visibility = View.VISIBLE
        }
    }

    /**
     * Errors and successes leave the views as they are.
     */
    override fun onError(e: Exception) {
    }

    override fun onSuccess() {
    }

    companion object {
        private const val ARGS_DATA_PICTURE = "ARGS_DATA_PICTURE"

        /**
         * Build the sheet through this method so the picture is in the arguments and survives
         * recreation.
         */
        fun newInstance(dataPicture: DataPicture): ShowCardModalBottomSheet {
            return ShowCardModalBottomSheet().apply {
                arguments = Bundle().apply {
                    putSerializable(ARGS_DATA_PICTURE, dataPicture)
                }
            }
        }
    }
}
