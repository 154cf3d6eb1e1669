/*
 * Hosts a two-tab pager of series pages whose display mode comes from the arguments set by
 * newInstance. onCreate injects dependencies through the application component. onViewCreated uses
 * the injected preferences to decide whether tabs are shown, installs a SeriesPageAdapter, then
 * links tabs and pager with a TabLayoutMediator that labels each tab through configureTab.
 * onDestroyView drops the pager's adapter before the base teardown.
 */
package com.application.pokecardex.ui.series

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.pokecardex.R
import com.application.pokecardex.base.ViewBindingFragment
import com.application.pokecardex.databinding.TabSeriesBinding
import com.application.pokecardex.ui.series.adapter.BlocListAdapter
import com.application.pokecardex.ui.series.adapter.SeriesPageAdapter
import com.application.pokecardex.util.AnalyticsApplication
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class SeriesTabFragment : ViewBindingFragment<TabSeriesBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> TabSeriesBinding = TabSeriesBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity?.application as AnalyticsApplication).appComponent.inject(this)

    }

    override fun onDestroyView() {
        // Cleared before super.onDestroyView() so the pager no longer holds an adapter built on
        // this view's lifecycle once the view is gone.
        bindingOrNull?.viewPager?.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without personalization the tabs are hidden and swiping is turned off, so the user stays
        // on the first page selected below.
        if (preferencesManager.isPersonalized().not()) {
            bindingOrNull?.slidingTabs?.visibility = View.GONE
            bindingOrNull?.viewPager?.isUserInputEnabled = false
        }
        // Non-null cast: this throws if the arguments lack a display mode, so the fragment must be
        // created through newInstance.
        val display = arguments?.getSerializable(ARGS_DISPLAY_MODE) as BlocListAdapter.BlocDisplay
        bindingOrNull?.viewPager?.adapter = SeriesPageAdapter(childFragmentManager, viewLifecycleOwner.lifecycle, display)
        bindingOrNull?.run {
            // The adapter must already be set here, since TabLayoutMediator.attach() fails on a
            // pager without one.
            TabLayoutMediator(
                slidingTabs, viewPager,
                TabLayoutMediator.TabConfigurationStrategy { tab: TabLayout.Tab, position: Int ->
                    configureTab(tab, position)
                }).attach()
        }

        bindingOrNull?.slidingTabs?.tabMode = TabLayout.MODE_FIXED
        bindingOrNull?.slidingTabs?.selectTab(bindingOrNull?.slidingTabs?.getTabAt(0))
    }

    /**
     * Position 0 gets the main series label, and every other position gets the deck series label.
     */
    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = if (position == 0) {
            this.getString(R.string.main_series)
        } else {
            this.getString(R.string.deck_series)
        }
    }

    companion object {
        private const val ARGS_DISPLAY_MODE = "ARGS_DISPLAY_MODE"

        fun newInstance(displayMode: BlocListAdapter.BlocDisplay): SeriesTabFragment {
            val fragment = SeriesTabFragment()
            val arguments = Bundle()
            arguments.putSerializable(ARGS_DISPLAY_MODE, displayMode)
            fragment.arguments = arguments
            return fragment
        }
    }
}
