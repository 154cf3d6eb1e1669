/*
 * Help button for the scan search. The view inflates its own layout, and a tap anywhere on it
 * opens a Material dialog titled from help_search_scan_dialog_title, with the dialog_send_scan
 * layout as content and a close button that dismisses it.
 */
package com.application.pokecardex.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.pokecardex.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Composant personnalisé pour le bouton d'aide "web scan"
 * de la page des carte.
 */
class SearchScanView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(R.layout.search_scan_view, this, true)
        setOnClickListener {

            // The content is inflated again on each tap with no parent, because an Android view
            // can have only one parent and each dialog needs its own copy.
            val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_send_scan, null, false)
            MaterialAlertDialogBuilder(context)
                .setTitle(resources.getString(R.string.help_search_scan_dialog_title))
                .setView(dialogView)
                .setNegativeButton(resources.getString(R.string.fermer)) {dialog, _ -> dialog.dismiss()}
                .show()
        }
    }
}
