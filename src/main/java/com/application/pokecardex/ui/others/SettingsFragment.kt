package com.application.pokecardex.ui.others

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.application.pokecardex.R
import com.application.pokecardex.base.Const
import com.application.pokecardex.billing.PurchaseViewModel
import com.application.pokecardex.managers.PreferencesManager
import com.application.pokecardex.util.AnalyticsApplication
import com.application.pokecardex.util.Utils
import javax.inject.Inject

/**
 * Settings screen over R.xml.preferences. The premium entries are shown to non-pro users only, and
 * the update entry starts a database update.
 */
class SettingsFragment : PreferenceFragmentCompat() {

    @Inject
    lateinit var prefs: SharedPreferences

    @Inject
    lateinit var preferencesManager: PreferencesManager

    @Inject
    lateinit var purchaseViewModelFactory: PurchaseViewModel.PurchaseViewModelFactory

    private var premiumPreference: Preference? = null
    private var premiumAdvertisementPreference: Preference? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate, which calls onCreatePreferences.
        (requireActivity().application as AnalyticsApplication).appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.preferences, rootKey)

        findPreference<UpdateDataPreference>("pref_update_data")?.apply {
            // The same flag as the badge of the drawer's update item.
            updateAvailable = prefs.getBoolean(Const.updateAvailableKey, false)
            setOnPreferenceClickListener {
                Utils.updateDatabase(requireActivity(), true)
                true
            }
        }

        premiumPreference = findPreference("pref_premium")
        premiumAdvertisementPreference = findPreference("pref_premium_advertisement")
        // The stored status until billing answers.
        showPremiumPreferences(!preferencesManager.isPro())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val purchaseViewModel = ViewModelProvider(this, purchaseViewModelFactory)[PurchaseViewModel::class.java]
        purchaseViewModel.getProStatusLiveData().observe(viewLifecycleOwner) { isPro ->
            showPremiumPreferences(!isPro)
        }
    }

    private fun showPremiumPreferences(visible: Boolean) {
        premiumPreference?.isVisible = visible
        premiumAdvertisementPreference?.isVisible = visible
    }
}
