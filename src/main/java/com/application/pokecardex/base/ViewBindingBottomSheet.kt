/*
 * Bottom sheet base that inflates a subclass-supplied view binding in onCreateView and drops it in
 * onDestroyView, so the binding is null whenever the sheet has no view.
 */
package com.application.pokecardex.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class ViewBindingBottomSheet<VB : ViewBinding> : BottomSheetDialogFragment() {

    private var _binding: VB? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    protected val binding: VB? get() = _binding

    protected fun requireBinding(): VB = _binding as VB

    protected val bindingOrNull: VB? get() = _binding

    abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework attaches the returned root itself.
        _binding = bindingInflater.invoke(inflater, container, false)
        return requireNotNull(_binding).root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The sheet object can outlive its view, so the reference is released here.
        _binding = null
    }
}
