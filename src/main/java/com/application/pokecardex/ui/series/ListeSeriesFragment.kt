/*
 * Lists the series of one SerieCategory as rows. It is the LIST twin of GrilleSeriesFragment on
 * the same BaseSerieFragment base, and it binds the listeExtensions RecyclerView instead of a
 * grid. Callers create it with newInstance, which stores the category in the arguments. onCreate
 * injects dependencies. onViewCreated sets up the list and shows the update banner only when
 * viewModel and resources allow it.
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
import com.application.pokecardex.databinding.ListSeriesDetailsBinding
import com.application.pokecardex.ui.series.adapter.BlocListAdapter
import com.application.pokecardex.util.AnalyticsApplication

class ListeSeriesFragment : BaseSerieFragment<ListSeriesDetailsBinding>() {

    /**
     * Chooses the row layout in the base fragment's BlocListAdapter.
     */
    override val blocDisplay: BlocListAdapter.BlocDisplay = BlocListAdapter.BlocDisplay.LIST

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ListSeriesDetailsBinding
        get() = ListSeriesDetailsBinding::inflate


    companion object {
        const val ARGS_SERIE_CATEGORY = "ARGS_SERIE_CATEGORY"

        /**
         * Same argument key and Bundle layout as the grid fragment, so either fragment reads the
         * category the same way.
         */
        fun newInstance(serieCategory: SerieCategory): ListeSeriesFragment {
            val fragmentSeries = ListeSeriesFragment()
            fragmentSeries.arguments = Bundle().apply {
                putSerializable(ARGS_SERIE_CATEGORY, serieCategory)
            }
            return fragmentSeries
        }
    }

    override fun hideProgress() {
        // Safe-call chain: when the view is gone or the layout has no loader, nothing happens.
        bindingOrNull?.progressLoader?.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity?.application as AnalyticsApplication).appComponent.inject(this)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindingOrNull?.let {
            it.listeExtensions.layoutManager = LinearLayoutManager(activity)
            it.listeExtensions.setHasFixedSize(true)
            // Hidden when no update is flagged or update_app resolves to an empty string; both
            // conditions must pass to show it.
            it.newsVersion?.visibility =
                    if (!viewModel.isUpdateAvailable() || TextUtils.isEmpty(getString(R.string.update_app))) View.GONE else View.VISIBLE

            it.closeUpdate?.setOnClickListener {
                // Clearing the flag first means later onViewCreated runs on the same view model
                // read false and keep the banner hidden.
                viewModel.setUpdateAvailable(false)
                bindingOrNull?.newsVersion?.visibility = View.GONE
            }
        }
    }


    override fun showProgress() {
        bindingOrNull?.progressLoader?.visibility = View.VISIBLE
    }

    override fun setupAdapter() {
        // blocAdapter comes from the base class; the list shows nothing until this runs with a
        // live binding.
        bindingOrNull?.listeExtensions?.adapter = blocAdapter
    }

}
