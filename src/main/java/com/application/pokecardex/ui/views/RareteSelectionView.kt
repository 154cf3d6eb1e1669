/*
 * Rarity checkbox row whose icon and name come from XML attributes. Checkbox changes are forwarded
 * to the optional selectionListener.
 */
package com.application.pokecardex.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.pokecardex.R
import com.application.pokecardex.databinding.RareteSelectionViewBinding

/**
 * Vue pour la sélection et le filtrage des raretés de cartes dans la page cartes
 */
class RareteSelectionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    var _binding: RareteSelectionViewBinding
    var selectionListener: ((enabled: Boolean) -> Unit)? = null
    private var checked = false
    init {
        val inflater = LayoutInflater.from(context)
        _binding = RareteSelectionViewBinding.inflate(inflater, this, true)
        // Without attributes, the icon and name keep whatever the inflated layout defines.
        attrs?.let {
            val attributes = context.obtainStyledAttributes(
                attrs, R.styleable.RareteSelectionView, 0, 0)
            // A missing icon attribute yields resource id 0.
            val icon = attributes.getResourceId(R.styleable.RareteSelectionView_icon, 0)
            val name = attributes.getString(R.styleable.RareteSelectionView_name)

            _binding.icon.setImageResource(icon)
            _binding.name.text = name

            attributes.recycle()
        }
        // The lambda reads selectionListener at each change, so the listener can be assigned after
        // construction; while it is null, changes go unreported.
        _binding.checkbox.setOnCheckedChangeListener { _: CompoundButton, check: Boolean -> selectionListener?.invoke(check) }
    }

    /**
     * Setting isChecked to a different value fires the checked-change listener, so this
     * programmatic call also reaches selectionListener.
     */
    fun setCheckBoxSelected(selected: Boolean) { _binding.checkbox.isChecked = selected;checked = selected}
}
