/*
 * Shows one row per series with its localized name and logo. An HD or SD badge marks scans already
 * stored locally, and HD and SD download buttons are labelled with their sizes. Sizes arrive later
 * through setSizes; until then both buttons stay disabled and read as unavailable. select and
 * unselect mark a series as downloading, which swaps its badge for a progress bar, and each
 * rebinds only that row. Button taps go to the DownloadScanListener with the row's series.
 */
package com.application.pokecardex.ui.scans

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.pokecardex.R
import com.application.pokecardex.database.entity.SerieEntity
import com.application.pokecardex.objets.SizeScans
import com.application.pokecardex.util.Utils
import com.application.pokecardex.util.getLocalImageQuality

class ScansSerieListAdapter(
        private val series: List<SerieEntity>,
        private val listener: DownloadScanListener,
        private val context: Context
) : RecyclerView.Adapter<ScansSerieListAdapter.ViewHolder>() {


    /**
     * Download sizes keyed by series id. The map is empty until setSizes is called, so rows bind
     * with null sizes.
     */
    private var sizes = mapOf<Int, SizeScans>()

    /**
     * Download-in-progress flags keyed by series id, all false at first. select can add ids that
     * are not in the list, but no row shows them.
     */
    private val selected = series.associate { it.id to false}.toMutableMap()

    fun unselect(serieId: Int) {
        selected[serieId] = false
        refreshSerie(serieId)
    }

    fun select(serieId: Int) {
        selected[serieId] = true
        refreshSerie(serieId)
    }

    /**
     * The position is found by id. An unknown id gives -1 and refreshes nothing, and with
     * duplicate ids only the first row is refreshed.
     */
    fun refreshSerie(serieId: Int) {
        series.indexOfFirst { it.id == serieId }.takeIf { it != -1 }?.also { notifyItemChanged(it) }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val serie = series[position]
        val scans = sizes[serie.id]
        val isSelected = selected[serie.id] ?: false
        holder.bind(serie, scans, isSelected, listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context)
                .inflate(R.layout.scan_row, parent, false)
        return ViewHolder(view)
    }

    /**
     * The whole map is replaced and every row is rebound, since any row's buttons may change.
     */
    fun setSizes(data: Map<Int, SizeScans>) {
        sizes = data
        notifyDataSetChanged()
    }

    override fun getItemCount() = series.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val nomExtension: TextView = view.findViewById(R.id.nomExtension)
        private val logoExtension: ImageView = view.findViewById(R.id.logoExtension)
        private val telechargerHD: Button = view.findViewById(R.id.telechargerHD)
        private val telechargerSD: Button = view.findViewById(R.id.telechargerSD)
        private val deleteScans: Button = view.findViewById(R.id.deleteScans)
        private val indicatorScan: ImageView = view.findViewById(R.id.indicatorScan)
        private val downloadProgress: ProgressBar = view.findViewById(R.id.downloadProgress)

        fun bind(item: SerieEntity, sizes: SizeScans?, isSelected: Boolean, listener: DownloadScanListener) {
            nomExtension.text = if (Utils.isFrench(itemView.context)) item.nomFR else item.nomUS
            Utils.setSerieImageFromEntity(logoExtension, item)
            val scanQuality = item.code.getLocalImageQuality(item.isSpecial, itemView.context)
            // A quality of 1 shows the HD badge and 2 the SD badge, both with the delete button.
            // Any other value hides the badge and the delete button.
            if(scanQuality == 1){
                indicatorScan.visibility = View.VISIBLE
                deleteScans.visibility = View.VISIBLE
                indicatorScan.setImageResource(R.drawable.ic_hd)
            }
            else if(scanQuality == 2){
                indicatorScan.visibility = View.VISIBLE
                deleteScans.visibility = View.VISIBLE
                indicatorScan.setImageResource(R.drawable.ic_sd)
            }
            else {
                indicatorScan.visibility = View.GONE
                deleteScans.visibility = View.GONE
            }

            // Null sizes disable and dim both buttons to 20% opacity. A size of exactly 0 does the
            // same for that one button only.
            if (sizes == null){
                telechargerHD.isEnabled = false
                telechargerSD.isEnabled = false
                telechargerHD.alpha = 0.2f
                telechargerSD.alpha = 0.2f
            }
            else{
                if(sizes.sizeHD == 0f) {
                    telechargerHD.isEnabled = false
                    telechargerHD.alpha = 0.2f
                }else {
                    telechargerHD.isEnabled = true
                    telechargerHD.alpha = 1f
                }

                if(sizes.sizeSD == 0f) {
                    telechargerSD.isEnabled = false
                    telechargerSD.alpha = 0.2f
                }
                else {
                    telechargerSD.isEnabled = true
                    telechargerSD.alpha = 1f
                }
            }


            // Clearing the transformation method shows the label exactly as set, so no all-caps
            // transformation from the theme is applied.
            telechargerHD.transformationMethod = null
            telechargerSD.transformationMethod = null
            // Listeners are reassigned on each bind so a recycled row reports its current series.
            telechargerHD.setOnClickListener { listener.onDownloadHd(item) }
            telechargerSD.setOnClickListener { listener.onDownloadSd(item) }
            deleteScans.setOnClickListener { listener.onDeleteScans(item)}

            // For example, a sizeHD of 12.5 gives "12.5 Mo", while null sizes or 0 give the
            // unavailable string.
            telechargerHD.text =
                if (sizes == null || sizes.sizeHD == 0f) itemView.context.getString(R.string.indisponible)
                else "${sizes.sizeHD} Mo"

            telechargerSD.text =
                if (sizes == null || sizes.sizeSD == 0f) itemView.context.getString(R.string.indisponible)
                else "${sizes.sizeSD} Mo"

            // A selected row hides the badge even when scans exist and shows the progress bar. An
            // unselected row keeps the badge state set above.
            if (isSelected){
                indicatorScan.visibility = View.GONE
                downloadProgress.visibility = View.VISIBLE
            }
            else{
                downloadProgress.visibility = View.GONE
            }
        }

    }
}
