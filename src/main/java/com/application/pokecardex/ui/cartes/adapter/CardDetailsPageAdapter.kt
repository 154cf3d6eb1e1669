/*
 * Supplies ViewPager2 with the fragments of one card's detail tabs. FragmentStateAdapter builds
 * each fragment on demand, and every fragment gets the same card id.
 */
package com.application.pokecardex.ui.cartes.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.application.pokecardex.ui.cartes.CarteDetailsAjoutsFragment
import com.application.pokecardex.ui.cartes.CarteDetailsRecherchesFragment

/**
 * The two tabs of a card's details: position 0 the copies owned, position 1 the wishes.
 */
class CardDetailsPageAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val cardId: Int
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun createFragment(position: Int): Fragment {
        // Only 0 is matched. Because getItemCount reports 2, the else branch serves position 1
        // alone.
        return when (position) {
            0 -> CarteDetailsAjoutsFragment.newInstance(cardId)
            else -> CarteDetailsRecherchesFragment.newInstance(cardId)
        }
    }

    override fun getItemCount(): Int {
        return 2
    }
}
