/*
 * Screen with one button that brings the local data up to date through the sync started by Utils.
 * Dagger fills the injected managers in onCreate before the click listener is set, so a click can
 * use them. Without network, a click only shows a warning toast.
 */
package com.application.pokecardex.ui.others

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import com.application.pokecardex.R
import com.application.pokecardex.base.Const
import com.application.pokecardex.base.ViewBindingActivity
import com.application.pokecardex.database.WorldSynchronizationManager
import com.application.pokecardex.database.repository.SelectionRaretesRepository
import com.application.pokecardex.databinding.UpdateAppliBinding
import com.application.pokecardex.managers.PreferencesManager
import com.application.pokecardex.util.AnalyticsApplication
import com.application.pokecardex.util.Utils

import es.dmoral.toasty.Toasty

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class UpdateAppliActivity : ViewBindingActivity<UpdateAppliBinding>() {

    @Inject lateinit var preferencesManager: PreferencesManager
    @Inject internal lateinit var synchronizationManager: WorldSynchronizationManager
    @Inject lateinit var selectionRaretesRepository: SelectionRaretesRepository

    @SuppressLint("CheckResult")
    private fun onUpdateClick(view: View?) {
        if (Utils.isNetworkAvailable(this)) {
            // The flag is written before either branch runs, so it is set even when no sync
            // starts.
            preferences.edit().putBoolean(Const.recentLoginKey, true).apply()

            // There are three outcomes: if migration is not done, it runs migration and then the
            // sync; if migration is done but japanUpdateKey is false, it starts the sync directly;
            // if both flags are true, it does nothing beyond the flag above.
            if (!preferences.getBoolean(Const.roomUpdateKey, false))
                // Migration runs on a background scheduler and its result is observed on the main
                // thread, so the sync is launched from the UI thread. The old database had no
                // rarity selection: every rarity of both zones is counted, as after a login.
                synchronizationManager.migrateOldDatabase()
                        .andThen(selectionRaretesRepository.insertAllRaretes())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ performUpdate() }, { e -> Log.e("UpdateAppliActivity", "Database migration failed", e) })
            else
                if (!preferences.getBoolean(Const.japanUpdateKey, false))
                    Utils.startSynchronization(this, false)
        }
        else
            Toasty.warning(applicationContext, getString(R.string.internet_connexion), Toast.LENGTH_SHORT, true).show()
    }

    /**
     * Called only after migration and the rarity insert both complete. An error in either skips it
     * and is only logged.
     */
    private fun performUpdate() {
        Utils.startSynchronization(this, false)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val application = application as AnalyticsApplication

        // Must run before any @Inject field is read, because a lateinit field throws if it is read
        // earlier.
        application.appComponent.inject(this)

        preferencesManager.initialize()

        binding.synchroUpdate.setOnClickListener { v -> onUpdateClick(v) }
    }

    override val bindingInflater: (LayoutInflater) -> UpdateAppliBinding
        get() = UpdateAppliBinding::inflate

}
