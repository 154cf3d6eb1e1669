/*
 * A settings row with a custom layout whose new-release icon and text are shown only while
 * updateAvailable is true.
 */
package com.application.pokecardex.ui.others

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder

import com.application.pokecardex.R

class UpdateDataPreference @JvmOverloads constructor(context: Context, attrs: AttributeSet, defStyle: Int = 0):
        Preference(context, attrs, defStyle) {

    var newReleaseIcon: ImageView? = null
    var newUpdateAvailable: TextView? = null

    /**
     * Read only in onBindViewHolder, so a change shows the next time the row is bound.
     */
    var updateAvailable = false

    init{
        layoutResource = R.layout.custom_preference_layout
    }


    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)

        // The casts throw if the layout lacks either id. The fields hold the views from the latest
        // binding.
        newReleaseIcon = holder.findViewById(R.id.new_release_icon) as ImageView
        newUpdateAvailable = holder.findViewById(R.id.new_update_available) as TextView

        newReleaseIcon?.setVisibility(if(updateAvailable) View.VISIBLE else View.GONE)
        newUpdateAvailable?.setVisibility(if(updateAvailable) View.VISIBLE else View.GONE)

    }

}
