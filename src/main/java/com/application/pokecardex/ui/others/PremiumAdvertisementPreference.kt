/*
 * A preference row with its own layout. Tapping anywhere on the row opens PremiumActivity with the
 * discover section hidden.
 */
package com.application.pokecardex.ui.others

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.application.pokecardex.R

class PremiumAdvertisementPreference @JvmOverloads constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int = 0) : Preference(context, attrs, defStyleAttr) {
    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        // Set again on every bind, so the listener always uses the current item view and this
        // preference's context.
        holder.itemView.setOnClickListener {
            PremiumActivity.Companion.newIntent(context, false).also {
                ContextCompat.startActivity(context, it, null)
            }
        }
    }

    init {
        // Runs during construction, so the custom layout is set before any view holder is bound.
        setLayoutResource(R.layout.premium_advertisement_preference_layout)
    }
}
