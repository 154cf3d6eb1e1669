/*
 * Supplies the inflate function for the action-selection bottom sheet, letting the base sheet
 * build its binding from an inflater, an optional parent and an attach flag.
 */
package com.application.pokecardex.ui.cartes

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.pokecardex.databinding.ModalBottomSheetActionSelectionBinding

object ActionSelectionBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> ModalBottomSheetActionSelectionBinding {

    override operator fun invoke(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, attachToRoot: Boolean): ModalBottomSheetActionSelectionBinding =
        ModalBottomSheetActionSelectionBinding.inflate(layoutInflater, viewGroup, attachToRoot)
}
