/*
 * Lists the StatistiqueDetailled entries for a single SerieEntity, one item_statistique_detail row
 * each. Every row gets its own entry together with the same serie, and all the drawing is left to
 * CaseStatistiqueRareteView.showStatistics.
 */
package com.application.pokecardex.ui.statistiques

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.pokecardex.R
import com.application.pokecardex.database.dao.StatistiqueDetailled
import com.application.pokecardex.database.entity.SerieEntity
import com.application.pokecardex.ui.views.CaseStatistiqueRareteView

/**
 * serie is shared by every row, while data alone decides the row count.
 */
class StatistiquesDetailsAdapter(
    private val data: List<StatistiqueDetailled>,
    private val serie: SerieEntity
) : RecyclerView.Adapter<StatistiquesDetailsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_statistique_detail, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindDetail(data[position], serie)
    }

    override fun getItemCount(): Int = data.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * The view is looked up once per holder and reused on each rebind.
         */
        private val rarityView: CaseStatistiqueRareteView = view.findViewById(R.id.case_stat)

        fun bindDetail(statistique: StatistiqueDetailled, serie: SerieEntity) {
            rarityView.showStatistics(statistique, serie)
        }

    }

}
