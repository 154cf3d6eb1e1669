/*
 * Binds a list of series to checkbox rows: each row shows the series name in French or US English
 * according to the context, the series logo, and a checkbox reflecting isVisible. User toggles are
 * passed to the listener given to the constructor, together with the series and its new state.
 */
package com.application.pokecardex.ui.selection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.pokecardex.R
import com.application.pokecardex.database.dao.SerieEntityAffichage
import com.application.pokecardex.util.Utils

class SelectionSeriesListAdapter(private val series: List<SerieEntityAffichage>, private val listener: (serieEntityAffichage: SerieEntityAffichage, newState: Boolean) -> Unit) : RecyclerView.Adapter<SelectionSeriesListAdapter.ViewHolder>() {
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // position indexes series directly, so the list must keep the size that getItemCount
        // reports.
        viewHolder.bind(series[position], listener)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.select_serie_row, viewGroup, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return series.size
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val logoView: ImageView = view.findViewById(R.id.logoExtension)
        private val nameView: TextView = view.findViewById(R.id.nomExtension)
        private val checkBox: CheckBox = view.findViewById(R.id.checkbox)

        fun bind(serie: SerieEntityAffichage,
                 listener: (serie: SerieEntityAffichage, newState: Boolean) -> Unit) {
            nameView.text = if (Utils.isFrench(itemView.context)) {
                serie.nomSerieFR
            } else {
                serie.nomSerieUS
            }
            Utils.setSerieImageFromAffichage(logoView, serie)
            // The listener is attached before isChecked is set and fires only while the button is
            // pressed, so the programmatic check below and the rebinding of a recycled row report
            // no change; only a user touch does.
            checkBox.setOnCheckedChangeListener { compoundButton, newState ->
                if (compoundButton.isPressed) {
                    listener(serie, newState)
                }
            }
            checkBox.isChecked = serie.isVisible
        }
    }
}
