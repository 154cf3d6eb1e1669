/*
 * Same binding lifecycle as the bottom sheet base, but built on BaseFragment, so subclasses also
 * get its sync, download and result handling.
 */
package com.application.pokecardex.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

abstract class ViewBindingFragment<VB : ViewBinding> : BaseFragment() {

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
        // Inflated without attaching, because the framework adds the returned root to the
        // container.
        _binding = bindingInflater.invoke(inflater, container, false)
        return requireNotNull(_binding).root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the old view isn't kept between onDestroyView and a later onCreateView.
        _binding = null
    }
}
