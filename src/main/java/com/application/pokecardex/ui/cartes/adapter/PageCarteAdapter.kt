/*
 * Feeds a ViewPager2 one CarteDetailsFragment per card, built from that card's idCarte and the
 * shared displayMode, so each page index matches the list index.
 */
package com.application.pokecardex.ui.cartes.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.application.pokecardex.database.dao.CarteExtended
import com.application.pokecardex.ui.cartes.CarteDetailsFragment

class PageCarteAdapter(fa: FragmentActivity, private val listeCarte: List<CarteExtended>, private val displayMode: Int) : FragmentStateAdapter(fa) {
    override fun createFragment(position: Int): Fragment {
        return CarteDetailsFragment.newInstance(listeCarte[position].idCarte, displayMode)
    }

    override fun getItemCount() = listeCarte.size
}
