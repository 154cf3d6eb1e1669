/*
 * Holds a LigneVersionLayoutBinding that callers must assign before reading, since reading a
 * lateinit property before assignment throws UninitializedPropertyAccessException.
 */
package com.application.pokecardex.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.pokecardex.databinding.LigneVersionLayoutBinding

class LigneVersionView protected constructor(context: Context, attrs: AttributeSet? = null): ConstraintLayout(context, attrs) {
    lateinit var _binding : LigneVersionLayoutBinding
}
