/*
 * Shows card statistics either for one serie or for a whole serie category on a detail screen. The
 * serie id and category travel through the fragment arguments, written by newInstance and read
 * back by onCreate and serieCategory. onViewCreated picks the data stream, shows the loader and
 * subscribes on a background thread. Each emission then sends an analytics screen view and fills
 * the header, subtitle and card list before showContent hides the loader.
 */
package com.application.pokecardex.ui.statistiques

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.application.pokecardex.R
import com.application.pokecardex.base.Const
import com.application.pokecardex.base.ViewBindingFragment
import com.application.pokecardex.database.entity.SerieCategory
import com.application.pokecardex.database.repository.SeriesRepository
import com.application.pokecardex.databinding.StatistiqueDetailBinding
import com.application.pokecardex.managers.StatsManager
import com.application.pokecardex.util.AnalyticsApplication
import com.application.pokecardex.util.Utils
import com.google.android.gms.analytics.HitBuilders
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.text.NumberFormat
import java.util.Locale

import javax.inject.Inject

class StatistiquesDetailsFragment : ViewBindingFragment<StatistiqueDetailBinding>() {

    @Inject
    lateinit var statsManager: StatsManager

    @Inject
    lateinit var seriesRepository: SeriesRepository

    /**
     * Stays 0 when the arguments carry no id, and onViewCreated treats 0 as the whole-category
     * case.
     */
    private var serieId: Int = 0

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> StatistiqueDetailBinding
        get() = StatistiqueDetailBinding::inflate

    /**
     * Formats only the total card count with the device locale's grouping, for example 1234
     * becomes 1,234 under an English locale.
     */
    val numberFormat = NumberFormat.getInstance(Locale.getDefault())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity?.application as AnalyticsApplication).appComponent.inject(this)
        serieId = arguments?.getInt(Const.serieIdKey) ?: 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A non-zero id selects a single serie, otherwise the stats of the whole category are shown
        val dataSource =
            if (serieId != 0) statsManager.getSeriesWithStats(serieId)
            else statsManager.getTotalSeries(serieCategory)
                .toObservable()
        // Safe calls leave the help button without a listener when no binding exists yet.
        bindingOrNull?.help?.setOnClickListener {
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.help)
                .setMessage(R.string.stats_help)
                .setNegativeButton(resources.getString(R.string.ok)) { dialog, _ ->
                    dialog.dismiss()
                }.show()
        }
        bindingOrNull?.cardList?.layoutManager = LinearLayoutManager(context)
        // The loader stays visible until the first emission reaches showContent.
        showLoading()

        // Held in the base class disposables so the subscription can be cleared along with them.
        disposables.add(
            dataSource
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {

                    },
                    onNext = {
                        val serie = it.first
                        val cards = it.second

                        tracker?.setScreenName(StatistiquesDetailsFragment::class.java.name)
                        tracker?.send(
                            HitBuilders.ScreenViewBuilder().set(
                                "Serie",
                                serie.nameFr
                            ).build()
                        )

                        if (isAdded && bindingOrNull != null) {
                            // The isAdded and binding check above skips emissions that arrive
                            // after the fragment is detached or its view is gone, where
                            // requireContext would throw.
                            bindingOrNull!!.apply {
                                Utils.setSerieImageFromEntity(imgSerie, serie)
                                title.text =
                                    if (Utils.isFrench(requireContext()))
                                        serie.nameFr
                                    else serie.nameEn
                                // With 12 owned and 1234 total under an English locale the
                                // subtitle reads 12/1,234, since the owned count is not formatted.
                                subTitle.text = "${serie.ownedCards}/${numberFormat.format(
                                    serie.totalCards
                                )}"
                                // A new adapter replaces the old one on every emission, so the
                                // list always reflects the latest pair.
                                cardList.adapter = StatistiquesDetailsAdapter(
                                    cards,
                                    serie
                                )

                                showContent()
                            }

                        }

                    })
        )
    }

    /**
     * Requires ARGS_SERIE_CATEGORY in the arguments, since the non-null cast throws when it is
     * missing.
     */
    val serieCategory get() = arguments?.getSerializable("ARGS_SERIE_CATEGORY") as SerieCategory

    /**
     * Hides the help button as well as the loader once content is shown.
     */
    fun showContent() {
        bindingOrNull?.apply {
            loader.visibility = View.GONE
            imgSerie.visibility = View.VISIBLE
            help.visibility = View.GONE
        }
    }

    fun showLoading() {
        bindingOrNull?.loader?.visibility = View.VISIBLE
    }

    companion object {
        /**
         * Writes both keys that onCreate and serieCategory read back, so a fragment built without
         * this factory lacks its category.
         */
        fun newInstance(
            serieId: Int,
            category: SerieCategory
        ): StatistiquesDetailsFragment {
            return StatistiquesDetailsFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("ARGS_SERIE_CATEGORY", category)
                    putInt(Const.serieIdKey, serieId)
                }
            }
        }
    }


}
