/*
 * Hosts the help screen. After injection it sets up the toolbar and title. It then places a FAQ
 * fragment in the fragment_view container, and it reports a screen view to analytics each time the
 * activity resumes.
 */
package com.application.pokecardex.ui.others

import android.os.Bundle
import android.view.LayoutInflater
import com.application.pokecardex.R
import com.application.pokecardex.base.ViewBindingActivity
import com.application.pokecardex.databinding.FragmentActivityLayoutBinding
import com.application.pokecardex.util.AnalyticsApplication
import com.google.android.gms.analytics.HitBuilders

class FaqActivity : ViewBindingActivity<FragmentActivityLayoutBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as AnalyticsApplication).appComponent.inject(this)
        setSupportActionBar(binding.activityToolbar)
        setActionBarTitle(getString(R.string.help))
        // -1 matches none of FaqFragment's answer constants, so the question list is shown. It is
        // added without the back stack, so it is the base page that answer pages are pushed over.
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.fragment_view, FaqFragment.newInstance( -1))
                .commit()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onResume() {
        super.onResume()
        // The screen name is the fragment's class name, so these hits are recorded under the FAQ
        // screen rather than this activity.
        analyticsTracker.setScreenName(FaqFragment::class.java.name)
        analyticsTracker.send(HitBuilders.ScreenViewBuilder().build())
    }

    override val bindingInflater: (LayoutInflater) -> FragmentActivityLayoutBinding
        get() = FragmentActivityLayoutBinding::inflate
}
