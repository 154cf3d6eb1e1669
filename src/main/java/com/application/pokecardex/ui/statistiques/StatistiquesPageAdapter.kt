/*
 * Supplies the two statistics pages for a ViewPager2: position 0 creates a StatistiquesFragment
 * for PRIMARY series, and any other position creates one for DECK series.
 */
package com.application.pokecardex.ui.statistiques

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.application.pokecardex.database.entity.SerieCategory

class StatistiquesPageAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount() = 2

    override fun createFragment(position: Int): Fragment = if (position == 0)
        StatistiquesFragment.newInstance(SerieCategory.PRIMARY)
    else StatistiquesFragment.newInstance(SerieCategory.DECK)
}
