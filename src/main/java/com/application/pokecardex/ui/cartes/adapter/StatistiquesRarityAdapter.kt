/*
 * Lists one row per rarity with its icon, owned count and total count, taken from a Statistique
 * list that updateRarities can replace as a whole. Rows are inflated with the context passed at
 * construction, and each ViewHolder.bind writes only three views from a single Statistique.
 */
package com.application.pokecardex.ui.cartes.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.pokecardex.R
import com.application.pokecardex.database.dao.Statistique
import com.application.pokecardex.util.getDrawableResId

class StatistiquesRarityAdapter(private var rarities: List<Statistique>, private val context: Context) : RecyclerView.Adapter<StatistiquesRarityAdapter.ViewHolder>() {
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.bind(rarities[position])
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.statistique_rarete_view, viewGroup, false)
        return ViewHolder(view)
    }

    /**
     * Replaces the list reference and redraws every row through notifyDataSetChanged, because no
     * per-item difference is computed.
     */
    fun updateRarities(list: List<Statistique>) {
        rarities = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return rarities.size
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val rareteImage: ImageView = view.findViewById(R.id.statistique_rarete_image)
        private val collectionText: TextView = view.findViewById(R.id.statistique_collection)
        private val pourcentageText: TextView = view.findViewById(R.id.statistique_total)

        fun bind(statistique: Statistique) {
            // The icon is resolved by name, e.g. rarete 3 looks up "rarete_3".
            rareteImage.setImageResource(getDrawableResId(itemView.resources, itemView.context, "rarete_${statistique.rarete}"))
            rareteImage.scaleType = ImageView.ScaleType.FIT_CENTER
            collectionText.text = "${statistique.possessions}"
            // pourcentageText receives the raw total, not a computed ratio.
            pourcentageText.text = "${statistique.total}"
        }
    }
}
