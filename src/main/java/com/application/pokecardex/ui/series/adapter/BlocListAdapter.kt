/*
 * Shows a list of blocs, each a row with a header and a nested RecyclerView of its series that the
 * header expands or collapses. On every bind, the display mode chosen at construction picks either
 * a vertical SeriesListAdapter that receives the current selectable flag or a five-column
 * SeriesGridAdapter. Both send series clicks to serieClickListener. Expansion state lives in each
 * BlocViewData so recycled rows show it correctly, and every toggle is reported to
 * blocClickListener.
 */
package com.application.pokecardex.ui.series.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.pokecardex.R
import com.application.pokecardex.database.entity.SerieEntity
import com.application.pokecardex.util.Utils

class BlocListAdapter(
    private val display: BlocDisplay,
    val serieClickListener: (SerieEntity) -> Unit,
    private val blocClickListener: (Int, Boolean) -> Unit
) :
    RecyclerView.Adapter<BlocListAdapter.ViewHolder>() {

    /**
     * Holds the same BlocViewData objects passed to setBlocs, so toggling isVisible here also
     * changes the caller's objects.
     */
    private val blocs : MutableList<BlocViewData> = mutableListOf()
    /**
     * One pool shared by every nested series list so item views can be reused across bloc rows.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool()
    private var selectable: Boolean = true

    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): ViewHolder {
        val view: View = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.item_bloc_card_view, viewGroup, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val item = blocs[position]
        viewHolder.title.text =
            if (Utils.isFrench(viewHolder.itemView.context)) item.bloc.nameFr else item.bloc.nameEn
        // Restored from the model on each bind because holders are recycled between blocs.
        viewHolder.seriesList.isVisible = item.isVisible
        if (display == BlocDisplay.LIST) {
            viewHolder.seriesList.layoutManager =
                LinearLayoutManager(viewHolder.seriesList.context, LinearLayoutManager.VERTICAL, false).apply {
                    // Lets the nested list prefetch all of its series when the row scrolls into
                    // view, for example 12 items for a bloc with 12 series.
                    initialPrefetchItemCount = item.series.size
                }
            viewHolder.seriesList.adapter =
                SeriesListAdapter(item.series, selectable) { serie -> serieClickListener.invoke(serie) }
        } else {
            viewHolder.seriesList.layoutManager =
                GridLayoutManager(viewHolder.seriesList.context, 5, LinearLayoutManager.VERTICAL, false).apply {
                    initialPrefetchItemCount = item.series.size
                }
            viewHolder.seriesList.adapter =
                SeriesGridAdapter(item.series) { serie -> serieClickListener.invoke(serie) }
        }
        viewHolder.seriesList.setRecycledViewPool(recycledViewPool)
        viewHolder.header.setOnClickListener {
            onBlocClick(item, viewHolder)
        }
    }

    fun setSelectable(selectable: Boolean) {
        // No refresh is triggered, so the flag only reaches rows bound after this call.
        this.selectable = selectable
    }

    private fun onBlocClick(bloc: BlocViewData, viewHolder: ViewHolder) {
        // Toggles from the view's current visibility and stores the result in the model first,
        // then updates the view and reports the bloc id with the new state.
        bloc.isVisible = viewHolder.seriesList.isVisible.not()
        viewHolder.seriesList.isVisible = bloc.isVisible
        blocClickListener.invoke(bloc.bloc.id, bloc.isVisible)
    }

    override fun getItemCount(): Int {
        return blocs.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setBlocs(blocs: List<BlocViewData>) {
        this.blocs.clear()
        this.blocs.addAll(blocs)
        notifyDataSetChanged()
    }

    class ViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title_bloc)
        val seriesList: RecyclerView = view.findViewById(R.id.series_list)
        val header: View = view.findViewById(R.id.header_bloc)
    }

    enum class BlocDisplay {
        GRID,
        LIST,
        ;
    }
}
