/*
 * Opens a single-choice language dialog in place of the default click behavior. It preselects the
 * row for the saved "pref_language" value, or the device language when none is saved. The chosen
 * row's value is stored as soon as it is tapped.
 */
package com.application.pokecardex.ui.others

import android.content.Context
import android.util.AttributeSet
import androidx.preference.Preference
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.application.pokecardex.R
import java.util.Locale

class MaterialListPreference @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : Preference(context, attrs) {
    override fun onClick() {
        val language = sharedPreferences?.getString("pref_language", Locale.getDefault().language)
        // The order must match R.array.languages: "fr" is row 0, "en" is row 1, and anything else
        // is row 2. For example, a German device with nothing saved preselects row 2.
        val selectedIndex = when (language) {
            "fr" -> 0
            "en" -> 1
            else -> 2
        }
        MaterialDialog(context).show {
            title(R.string.pref_language)
            // Because waitForPositiveButton is false, the callback runs on the tap itself. It
            // stores languages_values[index], the entry at the same position as the shown label.
            listItemsSingleChoice(R.array.languages,
                initialSelection = selectedIndex,
                waitForPositiveButton = false) { dialog, index, _ ->
                    sharedPreferences?.edit()?.putString("pref_language", context.resources.getStringArray(R.array.languages_values)[index])?.apply()
                    dialog.dismiss()
                }
            negativeButton(R.string.annuler)
        }
    }
}
