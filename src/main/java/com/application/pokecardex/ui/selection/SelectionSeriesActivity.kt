/*
 * Shows a screen where the user picks which series are displayed, grouped by bloc. On create, all
 * series and all blocs are loaded together on the IO scheduler, grouped into one
 * BlocSelectionViewData per bloc, and handed to a BlocSelectionListAdapter on the main thread.
 * Each checkbox toggle comes back through onCheckboxChange, which stores that series' new
 * visibility state through the display repository. Resuming the screen sends a screen-view hit to
 * the analytics tracker.
 */
package com.application.pokecardex.ui.selection

import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.pokecardex.R
import com.application.pokecardex.base.ViewBindingActivity
import com.application.pokecardex.database.dao.SerieEntityAffichage
import com.application.pokecardex.database.entity.AffichageSerieEntity
import com.application.pokecardex.database.entity.SerieCategory
import com.application.pokecardex.database.repository.AffichageSerieRepository
import com.application.pokecardex.database.repository.BlocsRepository
import com.application.pokecardex.database.repository.SeriesRepository
import com.application.pokecardex.databinding.SelectFragmentLayoutBinding
import com.application.pokecardex.ui.series.adapter.BlocSelectionViewData
import com.application.pokecardex.util.AnalyticsApplication
import com.google.android.gms.analytics.HitBuilders
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class SelectionSeriesActivity : ViewBindingActivity<SelectFragmentLayoutBinding>() {
    @Inject
    lateinit var seriesRepository: SeriesRepository
    @Inject
    lateinit var blocsRepository: BlocsRepository
    private var adapter: BlocSelectionListAdapter? = null
    @Inject
    lateinit var affichageSerieRepository: AffichageSerieRepository

    override val bindingInflater: (LayoutInflater) -> SelectFragmentLayoutBinding
        get() = SelectFragmentLayoutBinding::inflate

    /**
     * Persists one series' chosen visibility as a new AffichageSerieEntity keyed by its idSerie;
     * the write runs on the IO scheduler and the subscription is kept in disposables.
     */
    private fun onCheckboxChange(serie: SerieEntityAffichage, newState: Boolean) {
        val singleUpdateAffichageSerie = affichageSerieRepository.insert(AffichageSerieEntity(serie.idSerie, newState)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        disposables += singleUpdateAffichageSerie.subscribeBy(
                onError = {}
        )
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        (application as AnalyticsApplication).appComponent.inject(this)
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        enableHomeButton()
        supportActionBar?.title = getString(R.string.select_series)
        // zip waits for both queries and runs the grouping once with both lists; if either one
        // fails, onSuccess is never called and the list is never set up.
        val singleGetAllSeries = Singles.zip(seriesRepository.getAllSeries(), blocsRepository.getAllBlocs()) { series, blocs ->
            val viewData = mutableListOf<BlocSelectionViewData>()

            val seriesGroupByBloc = mutableMapOf<Int, MutableList<SerieEntityAffichage>>()
            // Seeding a key for every bloc first means a bloc with no series still gets an empty
            // group, and a series whose idBloc matches no bloc finds no list and is dropped by the
            // safe call below.
            blocs.forEach {
                seriesGroupByBloc[it.idBloc] = mutableListOf()
            }

            series.forEach {
                seriesGroupByBloc[it.idBloc]?.add(it)
            }

            // mutableMapOf keeps insertion order, so the groups come out in the order the blocs
            // were returned.
            seriesGroupByBloc.forEach { (idBloc, series) ->
                val normalSeries = mutableListOf<SerieEntityAffichage>()
                val promoSeries = mutableListOf<SerieEntityAffichage>()
                series?.forEach {
                    if (it.category == SerieCategory.PROMO) {
                        promoSeries.add(it)
                    } else {
                        normalSeries.add(it)
                    }
                }
                // Promo series are moved after the others while each part keeps its own order; for
                // example N1, P1, N2 becomes N1, N2, P1.
                normalSeries.addAll(promoSeries)
                val bloc = blocs.find { bloc ->
                    bloc.idBloc == idBloc
                }
                if (bloc != null) {
                    viewData.add(BlocSelectionViewData(bloc, normalSeries, true))
                }
            }
            viewData
        }
        disposables += singleGetAllSeries.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = {
                        },
                        onSuccess = { data ->
                            adapter = BlocSelectionListAdapter(data, ::onCheckboxChange)
                            binding.recyclerView.layoutManager = LinearLayoutManager(this)
                            binding.recyclerView.setHasFixedSize(true)
                            binding.recyclerView.adapter = adapter
                        }
                )
    }

    override fun onResume() {
        super.onResume()
        //Analytics : Screen Name
        analyticsTracker.setScreenName(SelectionSeriesActivity::class.java.name)
        analyticsTracker.send(HitBuilders.ScreenViewBuilder().build())
    }
}
