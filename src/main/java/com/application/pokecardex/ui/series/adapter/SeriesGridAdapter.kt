/*
 * Fills a grid of series cells, one per SerieEntity, in list order. Each cell's holder tries to
 * load the serie's logo through Utils.setSerieImageFromEntity and shows the uppercased name only
 * when that call returns 0. A tap passes the serie to the listener given at construction.
 */
package com.application.pokecardex.ui.series.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.pokecardex.R
import com.application.pokecardex.database.entity.SerieEntity
import com.application.pokecardex.util.Utils
import java.util.Locale

class SeriesGridAdapter(private val series: List<SerieEntity>, val listener: (SerieEntity) -> Unit) :
    RecyclerView.Adapter<SeriesGridAdapter.ViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): ViewHolder {
        val view: View = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.item_serie_grid_view, viewGroup, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val item = series[position]
        viewHolder.bind(item) { listener.invoke(it) }
    }

    override fun getItemCount(): Int {
        return series.size
    }

    class ViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        val logo: ImageView = view.findViewById(R.id.logoExtension)
        val name: TextView = view.findViewById(R.id.nomExtension)
        fun bind(serie: SerieEntity, listener: (SerieEntity) -> Unit) {
            // Show the name as text when no logo image was set for the serie
            (if (Utils.setSerieImageFromEntity(logo, serie) == 0) {
                name.visibility = View.VISIBLE
                // Uppercased with the device's default locale, so case mapping follows the user's
                // language settings.
                name.text = serie.name.uppercase(Locale.getDefault())
            } else {
                // Hidden explicitly because a recycled holder may still show the name from an
                // earlier serie.
                name.visibility = View.GONE
            })
            // Replaced on each bind so the click reports the serie currently shown.
            itemView.setOnClickListener {
                listener.invoke(serie)
            }
        }
    }
}
