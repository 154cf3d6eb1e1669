/*
 * Supplies two ViewPager2 pages of series, one for SerieCategory.PRIMARY and one for
 * SerieCategory.DECK. Each page is a list or a grid fragment, depending on the displayMode fixed
 * at construction.
 */
package com.application.pokecardex.ui.series.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.application.pokecardex.database.entity.SerieCategory
import com.application.pokecardex.ui.series.GrilleSeriesFragment
import com.application.pokecardex.ui.series.ListeSeriesFragment

class SeriesPageAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val displayMode: BlocListAdapter.BlocDisplay
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun createFragment(position: Int): Fragment {
        // Position 0 maps to PRIMARY and every other position to DECK, which, with getItemCount at
        // 2, means only position 1. A LIST displayMode gives ListeSeriesFragment, and any other
        // mode gives GrilleSeriesFragment.
        return when (position) {
            0 -> when (displayMode) {
                BlocListAdapter.BlocDisplay.LIST -> ListeSeriesFragment.newInstance(SerieCategory.PRIMARY)
                else -> GrilleSeriesFragment.newInstance(SerieCategory.PRIMARY)
            }
            else -> when (displayMode) {
                BlocListAdapter.BlocDisplay.LIST -> ListeSeriesFragment.newInstance(SerieCategory.DECK)
                else -> GrilleSeriesFragment.newInstance(SerieCategory.DECK)
            }
        }
    }

    override fun getItemCount(): Int {
        return 2
    }
}
