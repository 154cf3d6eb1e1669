/*
 * Binds a list of SerieEntity rows into a RecyclerView, inflating one item_serie_list_view per
 * entry. onBindViewHolder passes each entry, the adapter-wide showProgress flag and a lambda that
 * forwards to listener into ViewHolder.bindSerie. bindSerie fills in the name, the logo, the
 * owned/total text and a colour-graded progress bar. The list is kept as given and is never
 * changed here, so getItemCount is simply its size.
 */
package com.application.pokecardex.ui.series.adapter

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.application.pokecardex.R
import com.application.pokecardex.database.entity.SerieEntity
import com.application.pokecardex.util.Utils
import com.daimajia.numberprogressbar.NumberProgressBar
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.floor

/**
 * listener is called with the tapped SerieEntity, and showProgress applies to every row alike.
 */
class SeriesListAdapter(
    private val series: List<SerieEntity>,
    private val showProgress: Boolean,
    val listener: (SerieEntity) -> Unit
) : RecyclerView.Adapter<SeriesListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_serie_list_view, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindSerie(series[position], showProgress) {
            listener(it)
        }
    }

    override fun getItemCount(): Int = series.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val logoView: ImageView = view.findViewById(R.id.logoExtension)
        private val nameView: TextView = view.findViewById(R.id.nomExtension)
        private val collectionView: TextView = view.findViewById(R.id.sumCollection)
        private val progressBar: NumberProgressBar = view.findViewById(R.id.number_progress_bar)
        /**
         * A locale-default formatter is created once per holder and reused on every rebind, so the
         * total follows the user's locale grouping.
         */
        private val numberFormat: NumberFormat = NumberFormat.getInstance(Locale.getDefault())

        fun bindSerie(
            serie: SerieEntity,
            showProgress: Boolean,
            listener: (SerieEntity) -> Unit
        ) {
            val context = itemView.context
            // The text size is fixed at 15sp on each bind, overriding any size set in the layout.
            collectionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15F)
            // The owned percentage is rounded down: 37 of 120 gives 30.83, which is floored to 30.
            // A zero total yields 0 instead of dividing by zero, which for a Double would give NaN
            // or Infinity.
            val status = when (serie.totalCount != 0) {
                true -> floor((serie.possessedCount / serie.totalCount.toDouble()) * 100).toInt()
                else -> 0
            }

            // The count text and the bar both follow showProgress, and GONE also removes the space
            // they take in the row.
            collectionView.visibility = when (showProgress) {
                true -> View.VISIBLE
                else -> View.GONE
            }

            progressBar.visibility = when (showProgress) {
                true -> View.VISIBLE
                else -> View.GONE
            }

            progressBar.progress = status
            // Branches are checked in order, so each threshold is an upper bound: below 20 is
            // stat_rouge, 20–49 is stat_orange, 50–79 is stat_bleu, 80–99 is stat_vert_clair, and
            // 100 or above is stat_vert_fonce. The 30 from the example above picks stat_orange.
            val progressColor = when {
                status < 20 -> ResourcesCompat.getColor(
                    context.resources,
                    R.color.stat_rouge,
                    null
                )

                status < 50 -> ResourcesCompat.getColor(
                    context.resources,
                    R.color.stat_orange,
                    null
                )

                status < 80 -> ResourcesCompat.getColor(
                    context.resources,
                    R.color.stat_bleu,
                    null
                )

                status < 100 -> ResourcesCompat.getColor(
                    context.resources,
                    R.color.stat_vert_clair,
                    null
                )

                else -> ResourcesCompat.getColor(
                    context.resources,
                    R.color.stat_vert_fonce,
                    null
                )
            }
            // The same colour tints both the filled part of the bar and its percentage text.
            progressBar.setReachedBarColor(progressColor)
            progressBar.setProgressTextColor(progressColor)
            // Shows owned/total, for example "37/120"; only the total goes through numberFormat,
            // while the owned count is printed plainly with %d.
            collectionView.text = String.format(
                Locale.getDefault(),
                "%d/%s",
                serie.possessedCount,
                numberFormat.format(serie.totalCount)
            )
            // The name is chosen by Utils.isFrench: nameFr when it returns true, nameEn otherwise.
            nameView.text = when (Utils.isFrench(itemView.context)) {
                true -> serie.nameFr
                else -> serie.nameEn
            }
            Utils.setSerieImageFromEntity(logoView, serie)

            // The click listener is replaced on each bind, so a recycled row reports the entity it
            // currently shows.
            itemView.setOnClickListener {
                listener(serie)
            }

        }
    }
}
