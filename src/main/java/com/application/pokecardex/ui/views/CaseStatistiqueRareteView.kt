/*
 * Fills one statistics cell for a rarity. The constructor inflates CaseStatistiqueBinding into the
 * view, then showStatistics picks the background image and hands the non-empty version groups of a
 * StatistiqueDetailled to a StatistiquesByVersionsAdapter on the embedded RecyclerView. The init
 * block creates the binding, so showStatistics can be called at any time after construction.
 */
package com.application.pokecardex.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import com.application.pokecardex.R
import com.application.pokecardex.database.dao.StatistiqueDetailled
import com.application.pokecardex.database.entity.SerieEntity
import com.application.pokecardex.databinding.CaseStatistiqueBinding
import com.application.pokecardex.ui.statistiques.StatistiquesByVersionsAdapter
import com.application.pokecardex.ui.statistiques.StatistiquesByVersionsData
import com.application.pokecardex.util.Utils
import com.application.pokecardex.util.getDrawableResId
import java.text.NumberFormat
import java.util.Locale

/**
 * Vue personnalisée pour afficher une vue dans la liste de la page des statistiques.
 */
class CaseStatistiqueRareteView @JvmOverloads constructor(context : Context,
                                                          attrs: AttributeSet? = null,
                                                          defStyle: Int = 0) : FrameLayout(
    context, attrs, defStyle) {
    val formatter: NumberFormat = NumberFormat.getInstance(Locale.getDefault())
    var _binding: CaseStatistiqueBinding
    init {
        val inflater = LayoutInflater.from(context)
        // Attaching with true makes the inflated layout a child of this FrameLayout, so no extra
        // addView call is needed.
        _binding = CaseStatistiqueBinding.inflate(inflater, this, true)

    }

    /**
     * Méthode pour afficher les statistiques
     * dans la vue.
     * @param stats Les statistiques à afficher
     */
    fun showStatistics(stats : StatistiqueDetailled, serie: SerieEntity) {
        // Rarity id 0 shows the series image from the serie argument, which is used only in this
        // case; any other id resolves a drawable by name, so idRarete 3 looks up rarete_3.
        if (stats.idRarete == 0)
            Utils.setSerieImageFromEntity(_binding.backgroundImage, serie)
        else _binding.backgroundImage.setImageResource(resources.getDrawableResId(context,"rarete_${stats.idRarete}"))
        _binding.backgroundImage.scaleType = ImageView.ScaleType.FIT_CENTER
        // Groups are added in a fixed order and only when their total is non-zero. With
        // normales.total 10, reverses 0, firstEdition 0 and alternates 2, the list holds two rows:
        // standard, then alternate.
        val statistiques = ArrayList<StatistiquesByVersionsData>()
        if (stats.normales.total != 0) statistiques.add(StatistiquesByVersionsData(context.getString(R.string.standard_set), stats.normales))
        if (stats.reverses.total != 0) statistiques.add(StatistiquesByVersionsData(context.getString(R.string.reverse_set), stats.reverses))
        if (stats.firstEdition.total != 0) statistiques.add(StatistiquesByVersionsData(context.getString(R.string.first_edition_set), stats.firstEdition))
        if (stats.alternates.total != 0) statistiques.add(StatistiquesByVersionsData(context.getString(R.string.alternate_set), stats.alternates))
        // Each call replaces the previous adapter with a new one.
        _binding.recyclerView.adapter = StatistiquesByVersionsAdapter(statistiques)
    }
}
