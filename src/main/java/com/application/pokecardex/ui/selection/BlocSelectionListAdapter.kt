/*
 * Shows a list of blocs, each row holding a title and a nested vertical list of its series built
 * with SelectionSeriesListAdapter. Series clicks from every nested list go to the same
 * serieClickListener passed to this adapter. All nested lists share one recycled view pool, and
 * the title uses nameFr when Utils.isFrench is true for the row's context, otherwise nameEn.
 */
package com.application.pokecardex.ui.selection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.application.pokecardex.R
import com.application.pokecardex.database.dao.SerieEntityAffichage
import com.application.pokecardex.ui.series.adapter.BlocSelectionViewData
import com.application.pokecardex.util.Utils

class BlocSelectionListAdapter(val blocs: List<BlocSelectionViewData>, val serieClickListener: (SerieEntityAffichage, Boolean) -> Unit)
    : RecyclerView.Adapter<BlocSelectionListAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView = view.findViewById<TextView>(R.id.title_bloc)
        val seriesList = view.findViewById<RecyclerView>(R.id.series_list)
    }

    /**
     * One pool shared by every nested series list, so inner row views can be reused across blocs
     * instead of each inner RecyclerView keeping its own.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool()

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val bloc = blocs[position]
        viewHolder.titleView.text = if (Utils.isFrench(viewHolder.itemView.context)) bloc.bloc.nameFr else bloc.bloc.nameEn
        // A collapsed bloc keeps its title but its series list is GONE, so it takes no layout
        // space.
        viewHolder.seriesList.visibility = if (bloc.isVisible) View.VISIBLE else View.GONE

        val linearLayoutManager = LinearLayoutManager(viewHolder.seriesList.context, RecyclerView.VERTICAL, false)
        // Prefetch count matches the bloc's series count, e.g. a bloc with 5 series lets the
        // layout manager prefetch all 5 rows as the outer row nears the screen.
        linearLayoutManager.setInitialPrefetchItemCount(bloc.series.size)
        // A new inner adapter is built on every bind because a recycled holder may now show a
        // different bloc.
        val seriesAdapter = SelectionSeriesListAdapter(bloc.series, serieClickListener)
        viewHolder.seriesList.layoutManager = linearLayoutManager
        viewHolder.seriesList.adapter = seriesAdapter
        viewHolder.seriesList.setRecycledViewPool(recycledViewPool)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.item_bloc_card_view, viewGroup, false)
        return ViewHolder(view)
    }

    override fun getItemCount() = blocs.size
}
