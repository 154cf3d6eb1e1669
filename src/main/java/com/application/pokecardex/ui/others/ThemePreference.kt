/*
 * A settings row that, when tapped, shows a single-choice theme dialog, saves the picked value
 * under pref_theme and applies the matching night mode at once.
 */
package com.application.pokecardex.ui.others

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.Preference

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.application.pokecardex.R

class ThemePreference @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : Preference(context, attrs) {

        override fun onClick() {
            val sharedPreferences = sharedPreferences
            val theme = sharedPreferences?.getString("pref_theme", "system")

            // Maps the stored value to a list position: system is 0, light is 1, and any other
            // value is 2. A missing preference reads as system.
            val themeIndex = when(theme) {
                "system" -> 0
                "light" -> 1
                else -> 2
            }

            MaterialDialog(context).show {
                title(R.string.pref_theme)
                // One index both looks up theme_values and picks the night mode, so theme,
                // theme_values and the when below must share one order. With waitForPositiveButton
                // set to false, a tap applies immediately.
                listItemsSingleChoice(R.array.theme, initialSelection = themeIndex, waitForPositiveButton = false) { dialog, index, _ ->
                    this@ThemePreference.sharedPreferences?.edit()
                            ?.putString("pref_theme", dialog.context.resources.getStringArray(R.array.theme_values)[index])
                            ?.apply()

                    val nightMode = when (index) {
                        0 -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                        1 -> AppCompatDelegate.MODE_NIGHT_NO
                        else -> AppCompatDelegate.MODE_NIGHT_YES
                    }
                    AppCompatDelegate.setDefaultNightMode(nightMode)
                    dismiss()
                }
                negativeButton(R.string.annuler)

            }
        }
    }
