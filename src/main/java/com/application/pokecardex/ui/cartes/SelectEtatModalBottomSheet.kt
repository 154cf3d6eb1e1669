/*
 * Bottom sheet where the user picks a condition ("etat") from a spinner. On validation, the
 * matching etat id is sent to the target fragment through onActivityResult under EXTRA_ETAT_ID,
 * and then the sheet dismisses itself. Instances are expected to come from newInstance, which
 * stores the global flag that switches the title and registers the target fragment with
 * REQUEST_CODE.
 */
package com.application.pokecardex.ui.cartes

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.application.pokecardex.R
import com.application.pokecardex.base.ViewBindingBottomSheet
import com.application.pokecardex.databinding.ModalBottomSheetSelectEtatBinding
import com.application.pokecardex.util.AnalyticsApplication
import io.reactivex.disposables.CompositeDisposable

class SelectEtatModalBottomSheet : ViewBindingBottomSheet<ModalBottomSheetSelectEtatBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ModalBottomSheetSelectEtatBinding
        get() = ModalBottomSheetSelectEtatBinding::inflate

    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity?.application as AnalyticsApplication).appComponent.inject(this)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Clears any subscriptions held in disposables when the sheet is destroyed.
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no arguments or a false flag, the layout's default title stays.
        if (arguments?.getBoolean(ARGS_GLOBAL, false) == true) {
            binding?.title?.text = getString(R.string.select_etat_global)
        }

        binding?.validateButton?.setOnClickListener { onEtatSelected(it) }
    }

    /**
     * Maps spinner position to etat id: position 1 gives 6, positions 2 to 5 give the same number,
     * and position 0 or a null binding gives 1.
     */
    private fun onEtatSelected(view: View) {
        // Spinner position to etat id
        val etat = when (binding?.etatSpinner?.selectedItemPosition) {
            1 -> 6
            2 -> 2
            3 -> 3
            4 -> 4
            5 -> 5
            else -> 1
        }

        // The result code is 1; without a target fragment nothing is delivered, but the sheet is
        // still dismissed.
        targetFragment?.let {
            (it).onActivityResult(
                REQUEST_CODE,
                1,
                Intent().apply {
                    putExtra(EXTRA_ETAT_ID, etat)
                }
            )
        }

        dismiss()
    }

    companion object {

        fun newInstance(
            targetFragment: Fragment,
            isGlobal: Boolean
        ): SelectEtatModalBottomSheet {
            return SelectEtatModalBottomSheet().apply {
                arguments = Bundle().apply {
                    putBoolean(ARGS_GLOBAL, isGlobal)
                }

                // Registers the target with REQUEST_CODE so the receiving fragment can match the
                // result to this request.
                setTargetFragment(targetFragment, REQUEST_CODE)
            }
        }
    }
}

/**
 * The same code is used both when registering the target and when delivering the result.
 */
private const val REQUEST_CODE = 2415
private const val ARGS_GLOBAL = "ARGS_GLOBAL"
/**
 * Public key under which the receiving fragment reads the chosen etat id.
 */
const val EXTRA_ETAT_ID = "EXTRA_ETAT_ID"
