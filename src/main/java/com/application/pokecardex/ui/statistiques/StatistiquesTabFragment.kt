/*
 * Hosts the statistics pages in a ViewPager2, with a tab strip linked by TabLayoutMediator that
 * labels tab 0 as main series and the other tab as deck series. When deck series are disabled in
 * preferences, the tabs are hidden and swiping is turned off, so only the first page can be
 * reached. The adapter is created per view with the view lifecycle and cleared again when the view
 * is destroyed.
 */
package com.application.pokecardex.ui.statistiques

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.pokecardex.R
import com.application.pokecardex.base.ViewBindingFragment
import com.application.pokecardex.databinding.TabSeriesBinding
import com.application.pokecardex.util.AnalyticsApplication
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class StatistiquesTabFragment : ViewBindingFragment<TabSeriesBinding>() {

    companion object {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        if (!preferencesManager.isDeckSeriesEnabled()) {
            requireBinding().slidingTabs.visibility = View.GONE
            requireBinding().viewPager.isUserInputEnabled = false
        }


        requireBinding().viewPager.adapter =
            StatistiquesPageAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)

        // The mediator creates one tab per adapter item and keeps tab selection and page position
        // in sync, so the adapter must be set before attach is called.
        TabLayoutMediator(requireBinding().slidingTabs, requireBinding().viewPager) { tab, position ->
            tab.text =
                if (position == 0) getString(R.string.main_series) else getString(R.string.deck_series)
        }.attach()

        requireBinding().slidingTabs.tabMode = TabLayout.MODE_FIXED
        requireBinding().slidingTabs.selectTab(requireBinding().slidingTabs.getTabAt(0))
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> TabSeriesBinding
        get() = TabSeriesBinding::inflate

    /**
     * Dependencies are injected in onCreate, which runs before onViewCreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity?.application as AnalyticsApplication).appComponent.inject(this)
    }


    override fun onDestroyView() {
        // Clearing the adapter before the superclass teardown stops the pager from holding it, and
        // through it the child fragment manager and the destroyed view's lifecycle.
        requireBinding().viewPager.adapter = null
        super.onDestroyView()
    }

}
