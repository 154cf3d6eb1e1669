/*
 * Shows each bloc as a row with its localized name and a pluralized series count, and passes the
 * tapped bloc to the caller's listener. The adapter binds from a fixed list that it never changes.
 * The ViewHolder looks up its two text views once and then fills them for each position it is
 * bound to.
 */
package com.application.pokecardex.ui.scans

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.pokecardex.R
import com.application.pokecardex.database.dao.BlocEntityWithCountSeries
import com.application.pokecardex.util.Utils

class ScansBlocListAdapter(
        private val blocs: List<BlocEntityWithCountSeries>,
        private val blocListener: (BlocEntityWithCountSeries) -> Unit
) : RecyclerView.Adapter<ScansBlocListAdapter.ViewHolder>() {


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bloc = blocs[position]
        holder.bind(bloc, blocListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.scan_bloc_row, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount() = blocs.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val nomBloc: TextView = view.findViewById(R.id.nom_bloc)
        private val nbSeriesBloc: TextView = view.findViewById(R.id.nb_series)
        fun bind(bloc: BlocEntityWithCountSeries, listener: (BlocEntityWithCountSeries) -> Unit) {
            nomBloc.text = if (Utils.isFrench(itemView.context)) bloc.nomFR else bloc.nomUS
            // getQuantityString uses nbSeries both to pick the plural form and to fill the number
            // into the text, so a count of 1 and a count of 3 can use different wording.
            nbSeriesBloc.text = itemView.context.resources.getQuantityString(R.plurals.series, bloc.nbSeries, bloc.nbSeries)
            // The click listener is set again on every bind, so a recycled row always reports the
            // bloc it currently shows.
            itemView.setOnClickListener { listener(bloc) }
        }

    }
}
