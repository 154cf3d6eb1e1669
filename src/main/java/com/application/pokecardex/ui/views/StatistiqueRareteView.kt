/*
 * Displays a rarity's total and collected counts by writing each property straight into its text
 * view.
 */
package com.application.pokecardex.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.pokecardex.databinding.StatistiqueRareteViewBinding

class StatistiqueRareteView protected constructor(context: Context, attrs: AttributeSet? = null): ConstraintLayout(context, attrs)
{
    lateinit var _binding: StatistiqueRareteViewBinding

    /**
     * These setters use _binding, so it must be assigned before either property is set. The
     * initial 0 bypasses the setter and never reaches the text.
     */
    var total = 0
        set(value){
            field = value
            _binding.totalText.text = value.toString()
        }
    var collection = 0
        set(value) {
            field = value
            _binding.collectionText.text = value.toString()
        }
}
