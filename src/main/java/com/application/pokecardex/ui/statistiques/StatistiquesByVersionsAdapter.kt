/*
 * Renders one row per StatistiquesByVersionsData through view binding. Each row shows the set
 * name, the owned percentage as text and as a progress bar, and the owned/total count. The
 * floor-based percentage and the colour thresholds are the same as in SeriesListAdapter, so equal
 * counts get the same grade on both screens.
 */
package com.application.pokecardex.ui.statistiques

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.application.pokecardex.R
import com.application.pokecardex.databinding.LigneVersionLayoutBinding
import java.text.Format
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.floor

class StatistiquesByVersionsAdapter(
    private val data: List<StatistiquesByVersionsData>
) : RecyclerView.Adapter<StatistiquesByVersionsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LigneVersionLayoutBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindStatistique(data[position])
    }

    override fun getItemCount(): Int = data.size

    class ViewHolder(
        private val binding: LigneVersionLayoutBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindStatistique(statistique: StatistiquesByVersionsData) {
            // A new locale-default formatter is built on every bind, and it is used only for the
            // total.
            val numberFormat: Format = NumberFormat.getInstance(Locale.getDefault())
            binding.versionName.text = statistique.setName
            val currentStatistique = statistique.stat
            // This is the floor of owned over total as a percentage: 45 of 50 gives 90, and 1 of 3
            // gives 33 (33.33 rounded down). A zero total shows 0%.
            val status = when (currentStatistique.total != 0) {
                true -> floor((currentStatistique.possessions.toDouble() / currentStatistique.total) * 100).toInt()
                else -> 0
            }

            // The first matching branch wins: under 20 is stat_rouge, under 50 stat_orange, under
            // 80 stat_bleu, under 100 stat_vert_clair, and anything else stat_vert_fonce. The 90
            // above picks stat_vert_clair, and a full 50/50 picks stat_vert_fonce.
            val statusColor = when {
                status < 20 -> ResourcesCompat.getColor(
                    itemView.resources,
                    R.color.stat_rouge,
                    null
                )

                status < 50 -> ResourcesCompat.getColor(
                    itemView.resources,
                    R.color.stat_orange,
                    null
                )

                status < 80 -> ResourcesCompat.getColor(
                    itemView.resources,
                    R.color.stat_bleu,
                    null
                )

                status < 100 -> ResourcesCompat.getColor(
                    itemView.resources,
                    R.color.stat_vert_clair,
                    null
                )

                else -> ResourcesCompat.getColor(
                    itemView.resources,
                    R.color.stat_vert_fonce,
                    null
                )
            }

            // The percentage text and the bar share one colour, and the bar takes the same integer
            // value as a Float.
            binding.pourcentage.text = "$status%"
            binding.pourcentage.setTextColor(statusColor)
            binding.progressBar.progressBarColor = statusColor
            binding.progressBar.progress = status.toFloat()
            // possessions is printed as it is, while the total is locale-formatted.
            binding.totalStats.text =
                "${currentStatistique.possessions}/${numberFormat.format(currentStatistique.total)}"
        }

    }
}
