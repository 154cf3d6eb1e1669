/*
 * Shows the series of one SerieCategory in a RecyclerView as a grid, building on
 * BaseSerieFragment, which this class feeds with a display mode, a binding inflater, progress
 * toggles and the point where the adapter is attached. Callers create it through newInstance,
 * which puts the category in the arguments. onCreate injects dependencies through the application
 * component. onViewCreated then sets up the list and the update banner from viewModel state.
 */
package com.application.pokecardex.ui.series

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.pokecardex.R
import com.application.pokecardex.database.entity.SerieCategory
import com.application.pokecardex.databinding.GridSeriesLayoutBinding
import com.application.pokecardex.ui.series.adapter.BlocListAdapter
import com.application.pokecardex.util.AnalyticsApplication

class GrilleSeriesFragment : BaseSerieFragment<GridSeriesLayoutBinding>() {

    /**
     * Tells the base fragment's adapter to draw blocs as a grid; ListeSeriesFragment passes LIST
     * here instead.
     */
    override val blocDisplay: BlocListAdapter.BlocDisplay = BlocListAdapter.BlocDisplay.GRID

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> GridSeriesLayoutBinding
        get() = GridSeriesLayoutBinding::inflate

    override fun hideProgress() {
        // bindingOrNull is null when no view exists, so the call then does nothing. progressLoader
        // is nullable in the binding, so some layout variants lack it.
        bindingOrNull?.progressLoader?.visibility = View.GONE
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity?.application as AnalyticsApplication).appComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindingOrNull?.let {
            // Fixed size is safe to declare only while item changes never resize the RecyclerView
            // itself.
            it.gridSeriesList.layoutManager = LinearLayoutManager(activity)
            it.gridSeriesList.setHasFixedSize(true)
            // The banner shows only if the view model reports an update and update_app is
            // non-empty. For example, an update with an empty string still gives GONE.
            it.newsVersion?.visibility =
                    if (!viewModel.isUpdateAvailable() || TextUtils.isEmpty(getString(R.string.update_app))) View.GONE else View.VISIBLE
            it.closeUpdate?.setOnClickListener {
                // Records the dismissal in the view model, which is the state the visibility check
                // above reads.
                viewModel.setUpdateAvailable(false)
                bindingOrNull?.newsVersion?.visibility = View.GONE
            }
        }
    }


    override fun showProgress() {
        bindingOrNull?.progressLoader?.visibility = View.VISIBLE
    }

    override fun setupAdapter() {
        // Attaches the base class's blocAdapter; without a view nothing is attached.
        bindingOrNull?.gridSeriesList?.adapter = blocAdapter
    }

    companion object {
        const val ARGS_SERIE_CATEGORY = "ARGS_SERIE_CATEGORY"

        /**
         * Keeping the category in arguments rather than a constructor parameter lets it survive
         * fragment recreation.
         */
        fun newInstance(serieCategory: SerieCategory): GrilleSeriesFragment {
            val fragmentSeries = GrilleSeriesFragment()
            fragmentSeries.arguments = Bundle().apply {
                putSerializable(ARGS_SERIE_CATEGORY, serieCategory)
            }
            return fragmentSeries
        }
    }

}
