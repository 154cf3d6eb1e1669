/*
 * Shows collection statistics for one series category as a bloc-grouped list, topped by a
 * synthetic "Collection" row that totals every series. On view creation it zips the category's
 * series (with stats) and the valid blocs off the main thread, groups series by bloc, attaches
 * each bloc's saved expanded flag and prepends the total row. It then builds a BlocListAdapter on
 * the main thread. Tapping a series opens StatistiquesDetailsFragment, either in the side pane
 * when the layout has one or over the tab content with a back stack entry.
 */
package com.application.pokecardex.ui.statistiques

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.pokecardex.R
import com.application.pokecardex.base.ViewBindingFragment
import com.application.pokecardex.database.entity.BlocEntity
import com.application.pokecardex.database.entity.SerieCategory
import com.application.pokecardex.database.entity.SerieEntity
import com.application.pokecardex.database.repository.BlocsRepository
import com.application.pokecardex.database.repository.SeriesRepository
import com.application.pokecardex.databinding.StatistiquesFragmentBinding
import com.application.pokecardex.managers.StatsManager
import com.application.pokecardex.ui.MainActivity
import com.application.pokecardex.ui.series.adapter.BlocListAdapter
import com.application.pokecardex.ui.series.adapter.BlocViewData
import com.application.pokecardex.util.AnalyticsApplication
import com.application.pokecardex.util.groupSeriesByBloc
import com.google.android.gms.analytics.HitBuilders
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class StatistiquesFragment : ViewBindingFragment<StatistiquesFragmentBinding>() {

    companion object {
        private const val ARGS_SERIE_CATEGORY = "ARGS_SERIE_CATEGORY"
        /**
         * The category goes into the arguments Bundle, which survives the fragment being recreated
         * by the system, and serieCategory reads it back from there.
         */
        fun newInstance(category: SerieCategory): StatistiquesFragment {
            val args = Bundle()
            val fragment = StatistiquesFragment()
            args.putSerializable(ARGS_SERIE_CATEGORY, category)
            fragment.arguments = args
            return fragment
        }
    }

    val serieCategory: SerieCategory
        get() {
            // The cast fails if no category argument was set, so instances must be created through
            // newInstance.
            return arguments?.getSerializable(ARGS_SERIE_CATEGORY) as SerieCategory
        }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> StatistiquesFragmentBinding
        get() = StatistiquesFragmentBinding::inflate

    @Inject
    lateinit var blocsRepository: BlocsRepository

    @Inject
    lateinit var seriesRepository: SeriesRepository

    @Inject
    lateinit var statsManager: StatsManager

    private var blocListAdapter: BlocListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Opting into the options menu is what makes onPrepareOptionsMenu run. Injection follows
        // here because onViewCreated, which runs later, already needs statsManager and
        // blocsRepository.
        setHasOptionsMenu(true)
        (activity?.application as AnalyticsApplication).appComponent.inject(this)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Removes every item already in the menu, so this screen shows no options menu.
        menu.clear()
    }

    override fun onResume() {
        super.onResume()
        tracker?.setScreenName(StatistiquesFragment::class.java.name)
        tracker?.send(HitBuilders.ScreenViewBuilder().build())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindingOrNull?.recyclerView?.layoutManager = LinearLayoutManager(activity)
        // The loader stays visible until the zipped load succeeds, because only onSuccess hides
        // it.
        showLoader()

        // Fetch series and blocs concurrently
        disposables.add(
            Singles.zip(
                statsManager.getSeriesFilteredWithStats(this.serieCategory),
                blocsRepository.getValidBlocs()
            ) { seriesToOwnedCardsMap, blocs ->
                groupSeriesByBloc(seriesToOwnedCardsMap, blocs)
        }.map { groupedSeries ->
            groupedSeries.map { it.bloc.id }.let {
                // Expanded flags are fetched for all bloc ids in one call. A bloc missing from the
                // returned map is treated as expanded (true).
                preferencesManager.getBlocsExpanded(
                    it
                )
            }.let { ownershipMap ->
                groupedSeries.map { (bloc, series) ->
                    BlocViewData(
                        bloc,
                        series,
                        ownershipMap[bloc.id] ?: true
                    )
                }
            }

        }
            .map { groupedSeries ->
                var totalOwnedSeries = 0
                // Both totals cover every series of every bloc. For example, series with cardCount
                // 100 and 50 and ownedCount 30 and 20 give totalCardsSeries 150 and
                // totalOwnedSeries 50.
                var totalCardsSeries = 0
                // onEach returns the same list, so allSeries is just groupedSeries; the two passes
                // exist only to accumulate the totals.
                val allSeries =
                    groupedSeries.onEach {
                        totalCardsSeries += it.series.sumOf { it.cardCount } }
                        .onEach { totalOwnedSeries += it.series.sumOf { it.ownedCount } }

                // A synthetic "Total" series built from the accumulated counts, so the adapter can
                // render the totals as an ordinary series row.
                val total = SerieEntity(
                    0,
                    "Total",
                    "Total",
                    "",
                    totalOwnedSeries,
                    totalOwnedSeries,
                    0,
                    1,
                    totalCardsSeries,
                    false,
                    SerieCategory.PRIMARY,
                    0L).apply {
                    // The counts shown are the ones StatsManager fills on the real series.
                    nbCardsOwned = totalOwnedSeries
                    nbCardsActivated = totalCardsSeries
                }

                allSeries
                    .toMutableList().apply {
                        // Inserting at index 0 places the Collection bloc, expanded and holding
                        // only the total series, above the real blocs.
                        this.add(0, BlocViewData(
                            BlocEntity(0,"Collection", "Collection", 0),
                            listOf(total),
                            true
                        ))
                    }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { },
                onSuccess = { allSeries ->
                    if (!isAdded) {
                        // The load can finish after the fragment is detached. The result is then
                        // dropped, and the loader is left unchanged.
                        return@subscribeBy
                    }

                    hideLoader()
                    blocListAdapter = BlocListAdapter(
                        BlocListAdapter.BlocDisplay.LIST,
                        { serie -> showDetails(serie) },
                        { s, checked -> preferencesManager.setBlocExpanded(s, checked) }
                    )

                    blocListAdapter?.setBlocs(allSeries)

                    bindingOrNull?.recyclerView?.adapter = blocListAdapter
                }

            )
        )
    }

    /**
     * Opens the details for the tapped series, passing its id along with this page's category.
     */
    private fun showDetails(serie: SerieEntity) {
        val fm = requireActivity().supportFragmentManager
        val sideLayout = bindingOrNull?.sidelayout

        // A sidelayout in the binding means a two-pane layout: the details replace the side pane
        // in place, with no back stack entry.
        if (sideLayout != null) {
            sideLayout.removeAllViews()
            fm.beginTransaction()
                .setCustomAnimations(
                    R.anim.fade_in,
                    R.anim.fade_out,
                    R.anim.fade_out,
                    R.anim.fade_in
                )
                .replace(
                    R.id.statistiques_sidelayout,
                    StatistiquesDetailsFragment.newInstance(serie.id, serieCategory)
                ).commit()
        } else {
            // In a single pane, the details replace the whole tab content. The back stack entry
            // lets Back return to this list, and the home button is enabled to match.
            fm.beginTransaction()
                .setCustomAnimations(
                    R.anim.enter_from_right, R.anim.exit_to_left,
                    R.anim.enter_from_left, R.anim.exit_to_right
                )
                .replace(
                    R.id.tabcontent,
                    StatistiquesDetailsFragment.newInstance(serie.id, serieCategory)
                )
                .addToBackStack(null)
                .commit()

            (activity as MainActivity?)!!.enableHomeButton()
        }
    }

    /**
     * showLoader and hideLoader do nothing once the binding is gone, because of the safe calls.
     */
    fun showLoader() {
        bindingOrNull?.loader?.visibility = View.VISIBLE
    }

    fun hideLoader() {
        bindingOrNull?.loader?.visibility = View.GONE
    }

}
