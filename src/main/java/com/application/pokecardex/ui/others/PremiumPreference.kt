/*
 * A settings row that uses its own layout and opens the premium screen when tapped. The click
 * listener is attached to the bound row again each time it is bound.
 */
package com.application.pokecardex.ui.others

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder

import com.application.pokecardex.R

class PremiumPreference @JvmOverloads constructor(context: Context, attrs: AttributeSet, defStyle: Int = 0):
        Preference(context, attrs, defStyle) {


    init{
        layoutResource = R.layout.premium_preference_layout
    }


    fun openPremiumActivity(view: View) {
        val premiumIntent = PremiumActivity.newIntent(context, false)
        ContextCompat.startActivity(context, premiumIntent, null)
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)


        // The whole row view is the tap target, not a child view looked up by id.
        val subscribe_button: View = holder.itemView

        subscribe_button.setOnClickListener { v-> openPremiumActivity(v) }

    }

}
