/*
 * Rarity filter item that shows whether it is selected only through its opacity.
 */
package com.application.pokecardex.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.pokecardex.databinding.RareteFilterViewBinding

class RareteFilterView protected constructor(context: Context, attrs: AttributeSet? = null): ConstraintLayout(context, attrs)
{
    lateinit var _binding : RareteFilterViewBinding
    private var selected = false

    fun setFilterSelected(sel: Boolean) {
        selected = sel
        // Selected items are fully opaque, and unselected ones fade to 20% alpha.
        alpha = if (sel) 1F else 0.2F
    }
}
