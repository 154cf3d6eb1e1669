/*
 * Hosts the app's navigation drawer and swaps content screens into the tabcontent container
 * according to the identifier of the drawer item that was clicked. onCreate injects dependencies,
 * starts a background sync of lists, creates the drawer toggle and slider, and then checks stored
 * preferences to decide whether to redirect to login, update or language selection. Only when all
 * those checks pass does it set up pro-status observation, ad consent, announcements and the
 * profile fetch. The toggle and drawerListenerSet are shared by enableHomeButton,
 * resetActionBarState and onBackPressed, which switch the toolbar between the hamburger and the up
 * arrow. BaseActivity.defaultTitle holds the title that is restored whenever the user returns to a
 * root screen.
 */
package com.application.pokecardex.ui

import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.FrameLayout

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider

import com.application.pokecardex.BadgeDrawerArrowDrawable
import com.application.pokecardex.R
import com.application.pokecardex.base.BaseActivity
import com.application.pokecardex.base.Const
import com.application.pokecardex.dagger.DisplayCards
import com.application.pokecardex.base.ViewBindingActivity
import com.application.pokecardex.billing.PurchaseViewModel
import com.application.pokecardex.database.repository.ListesRepository
import com.application.pokecardex.database.repository.SelectionRaretesRepository
import com.application.pokecardex.database.repository.WishListRepository
import com.application.pokecardex.databinding.MenuLayoutBinding
import com.application.pokecardex.managers.AppRaterManager
import com.application.pokecardex.managers.PreferencesManager
import com.application.pokecardex.networking.ServiceAPI
import com.application.pokecardex.networking.response.AnnonceResponse
import com.application.pokecardex.networking.response.ProfileResponse
import com.application.pokecardex.ui.cartes.CartesGradeesFragment
import com.application.pokecardex.ui.cartes.RechercheFragment
import com.application.pokecardex.ui.home.LoginActivity
import com.application.pokecardex.ui.listes.ListesFragment
import com.application.pokecardex.ui.others.PremiumActivity
import com.application.pokecardex.ui.others.SelectLangageActivity
import com.application.pokecardex.ui.others.SettingsFragment
import com.application.pokecardex.ui.others.UpdateAppliActivity
import com.application.pokecardex.ui.scans.ScansBlocsFragment
import com.application.pokecardex.ui.series.SeriesTabFragment
import com.application.pokecardex.ui.series.adapter.BlocListAdapter
import com.application.pokecardex.ui.statistiques.StatistiquesTabFragment
import com.application.pokecardex.ui.wishlist.WishListFragment
import com.application.pokecardex.util.AnalyticsApplication
import com.application.pokecardex.util.Utils
import com.google.ads.consent.ConsentInfoUpdateListener
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus
import com.google.android.gms.analytics.HitBuilders
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mikepenz.materialdrawer.model.DividerDrawerItem
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem
import com.mikepenz.materialdrawer.model.SecondaryDrawerItem
import com.mikepenz.materialdrawer.model.interfaces.badgeText
import com.mikepenz.materialdrawer.model.interfaces.descriptionRes
import com.mikepenz.materialdrawer.model.interfaces.iconDrawable
import com.mikepenz.materialdrawer.model.interfaces.iconRes
import com.mikepenz.materialdrawer.model.interfaces.nameRes
import com.mikepenz.materialdrawer.util.addItems
import com.mikepenz.materialdrawer.util.addStickyDrawerItems
import com.mikepenz.materialdrawer.util.removeItems

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import java.lang.ref.WeakReference
import java.util.Locale

import javax.inject.Inject

class MainActivity : ViewBindingActivity<MenuLayoutBinding>() {

    @Inject
    lateinit var serviceAPI: ServiceAPI

    @Inject
    lateinit var defaultPrefs: SharedPreferences

    @Inject
    lateinit var preferencesManager: PreferencesManager

    @Inject
    lateinit var selectionRaretesRepository: SelectionRaretesRepository

    @Inject
    lateinit var appRaterManager: AppRaterManager

    @Inject
    lateinit var listesRepository: ListesRepository

    /**
     * onCreate pushes the stored display mode into this subject, and because it is a
     * BehaviorSubject, later subscribers receive that latest value at once.
     */
    @Inject
    lateinit var displayModeNavigator: BehaviorSubject<DisplayCards>

    @Inject
    lateinit var purchaseViewModelFactory: PurchaseViewModel.PurchaseViewModelFactory

    @Inject
    lateinit var wishListRepository: WishListRepository

    /**
     * Created in onCreate before buildSlider runs, because the drawer's first selection already
     * calls resetActionBarState, which uses this toggle.
     */
    private lateinit var actionBarDrawerToggle: ActionBarDrawerToggle
    /**
     * Makes enableHomeButton install the toolbar navigation listener only once, until
     * resetActionBarState clears both the listener and this flag.
     */
    private var drawerListenerSet = false
    /**
     * Kept as a field so that showUpdateBadge can change this item's badge and description after
     * the drawer has been built.
     */
    private lateinit var updateDatabase: PrimaryDrawerItem
    /**
     * Updated by the pro-status observer and read only when the wishlist screen is created, so a
     * wishlist opened before the first emission receives false.
     */
    private var isPremium = false

    /**
     * Assigned only on the full startup path of onCreate and left uninitialized whenever onCreate
     * redirects to another activity.
     */
    lateinit var purchaseViewModel: PurchaseViewModel

    /**
     * The identifiers set here are the keys that selectDrawerItem dispatches on; the item with
     * identifier 11 is added later by the pro-status observer, not here.
     */
    private fun buildSlider(savedInstanceState: Bundle?) {
        // Create the update-database item first so we can reference it in the drawer.
        updateDatabase = PrimaryDrawerItem().apply {
            nameRes = R.string.update_database_title
            descriptionRes = R.string.update_database_description
            // Identifier 7 makes selectDrawerItem call Utils.updateDatabase instead of replacing
            // the shown fragment.
            identifier = 7L
            iconDrawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_database, null)?.apply {
                setTint(ContextCompat.getColor(this@MainActivity, R.color.black))
            }
            // Non-selectable, so clicking it runs an action without moving the selection highlight
            // away from the current screen's item.
            isSelectable = false
        }

        binding.slider.apply {
            // Inflated with a null parent because the drawer attaches the header view itself.
            headerView = layoutInflater.inflate(R.layout.header, null)
            addItems(
                    PrimaryDrawerItem().apply {
                        nameRes = R.string.collection
                        identifier = 1L
                        isIconTinted = true
                        iconRes = R.drawable.ic_collection
                    },
                    PrimaryDrawerItem().apply {
                        nameRes = R.string.listes
                        identifier = 12L
                        isIconTinted = true
                        iconRes = R.drawable.ic_listes
                    },
                    PrimaryDrawerItem().apply {
                        nameRes = R.string.statistiques
                        identifier = 2L
                        isIconTinted = true
                        iconDrawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_stats, null)
                    },
                    PrimaryDrawerItem().apply {
                        nameRes = R.string.wishlist_bottom_title
                        identifier = 3L
                        isIconTinted = true
                        iconDrawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_wishlist, null)
                    },
                    PrimaryDrawerItem().apply {
                        nameRes = R.string.recherche
                        identifier = 4L
                        isIconTinted = true
                        iconDrawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_search, null)
                    },
                    PrimaryDrawerItem().apply {
                        nameRes = R.string.my_graded_card
                        identifier = 10L
                        isIconTinted = true
                        iconDrawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_star, null)
                    },
                    PrimaryDrawerItem().apply {
                        nameRes = R.string.scans
                        identifier = 5L
                        isIconTinted = true
                        iconDrawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_download, null)
                    },
                    DividerDrawerItem(),
                    updateDatabase,
                    PrimaryDrawerItem().apply {
                        nameRes = R.string.change_zone_title
                        identifier = 8L
                        iconDrawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_zone, null)?.apply {
                            setTint(ContextCompat.getColor(context, R.color.black))
                        }
                        // Non-selectable for the same reason as the database item: it opens
                        // SelectLangageActivity rather than a screen inside this activity.
                        isSelectable = false
                    }
            )
            // The settings item stays pinned at the bottom of the drawer; its identifier 6 leads
            // to SettingsFragment.
            addStickyDrawerItems(SecondaryDrawerItem().apply {
                nameRes = R.string.parametres
                identifier = 6L
                iconDrawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_settings, null)
            })
            // Returns false so the click is not reported as consumed, which leaves the drawer's
            // default handling in place after selectDrawerItem runs.
            onDrawerItemClickListener = { _, drawerItem, _ ->
                selectDrawerItem(drawerItem.identifier)
                false
            }
            // Restores the drawer selection from the bundle that onSaveInstanceState filled
            // through slider.saveInstanceState.
            setSavedInstance(savedInstanceState)
        }
    }

    /**
     * Every branch ends in Utils.loadAds. Only a user located in the EEA or in an unknown location
     * whose status is still UNKNOWN sees the dialog first, and in that case ads load only after
     * the user accepts or declines. For example, an EEA user with status PERSONALIZED skips the
     * dialog and gets ads immediately.
     */
    private fun checkConsentInformations() {
        val consentInformation = ConsentInformation.getInstance(this)
        val publisherIds = arrayOf("pub-0000000000000000")
        consentInformation.requestConsentInfoUpdate(publisherIds, object : ConsentInfoUpdateListener {
            override fun onConsentInfoUpdated(consentStatus: ConsentStatus) {
                if (ConsentInformation.getInstance(this@MainActivity).isRequestLocationInEeaOrUnknown()) {
                    if (consentStatus == ConsentStatus.UNKNOWN) {
                        Utils.showConsentDialog(WeakReference(this@MainActivity), object : Utils.ConsentInterface {
                            override fun onConsentDeclined() {
                                // Declining stores NON_PERSONALIZED both in the consent SDK and
                                // through Utils.setPersonalizedAds before the ads are loaded.
                                ConsentInformation.getInstance(this@MainActivity).setConsentStatus(ConsentStatus.NON_PERSONALIZED)
                                Utils.setPersonalizedAds(this@MainActivity, false)

                                Utils.loadAds(this@MainActivity, binding.adView)
                            }

                            override fun onConsentAccepted() {
                                ConsentInformation.getInstance(this@MainActivity).setConsentStatus(ConsentStatus.PERSONALIZED)
                                Utils.setPersonalizedAds(this@MainActivity, true)

                                Utils.loadAds(this@MainActivity, binding.adView)
                            }
                        })
                    } else {
                        Utils.loadAds(this@MainActivity, binding.adView)
                    }
                } else {
                    Utils.loadAds(this@MainActivity, binding.adView)
                }
            }

            // A failed consent lookup still loads ads, using whatever personalization setting is
            // already stored.
            override fun onFailedToUpdateConsentInfo(errorDescription: String) {
                Utils.loadAds(this@MainActivity, binding.adView)
            }
        })
    }

    /**
     * Takes one of two paths: the bundled announcement dialog while its preference flag allows it,
     * or otherwise a server announcement that is fetched only when the network is available.
     */
    private fun showAnnouncement() {
        if (preferencesManager.shouldShowIosAnnouncement()) {
            val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_cardex_ios, null, false)

            MaterialAlertDialogBuilder(this)
                    .setView(dialogView)
                    .show()

            // The button is looked up on dialogView after show(), because it is the inflated view
            // passed to setView that ends up on screen.
            dialogView.findViewById<Button>(R.id.annonce_goto).apply {
                setOnClickListener {
                    openAppStoreLink(it)
                }
            }

            // Marked right after showing, so this dialog appears on one launch and the server path
            // takes over on later launches.
            preferencesManager.markIosAnnouncementShown()

        } else if (Utils.isNetworkAvailable(this)) {

            // No subscribeOn is applied here, so the fetch runs on whatever scheduler
            // serviceAPI.fetchAnnouncement already uses; only the result is moved to the main
            // thread.
            disposables.add(serviceAPI.fetchAnnouncement()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : DisposableObserver<AnnonceResponse>() {
                        override fun onNext(value: AnnonceResponse) {
                            // Defaults to true, so a missing key counts as a recent login and
                            // suppresses the first dialog.
                            val hasRecentlyBeenLoggedIn = preferences.getBoolean(Const.recentLoginKey, true)
                            val lastShownMessageId = preferences.getInt(Const.lastNewsKey, 0)
                            val currentMessageId = value.getLastNews()
                            // Example: stored id 0 and server id 5 with the recent-login flag true
                            // stores 5 and clears the flag without any dialog. A later server id 6
                            // then sets the update flag, shows the dialog and adds the badge. An
                            // unchanged id does nothing.
                            if (lastShownMessageId != currentMessageId) {
                                preferences.edit().putInt(Const.lastNewsKey, currentMessageId).apply()
                                if (hasRecentlyBeenLoggedIn) {
                                    preferences.edit().putBoolean(Const.recentLoginKey, false).apply()
                                } else {
                                    preferences.edit().putBoolean(Const.updateAvailableKey, true).apply()
                                    Utils.showAnnouncementDialog(this@MainActivity, value.getAnnonce(), value.getSynchro())
                                    showUpdateBadge()
                                }
                            }
                        }

                        // Failures are ignored; the announcement is simply skipped until the next
                        // launch.
                        override fun onError(e: Throwable) {}
                        override fun onComplete() {}
                    }))
        }
    }

    /**
     * Fetches the profile only for non-guest users whose pseudo and email are both still empty, so
     * once a pseudo has been stored no further request is made.
     */
    private fun getUserProfile() {
        if (!Utils.isGuestUser(this)) {
            // If the user name have not been retrieved yet, just do it
            if (TextUtils.isEmpty(preferencesManager.getPseudo()) && TextUtils.isEmpty(
                            preferencesManager.getEmail())) {
                disposables.add(serviceAPI.getUserProfile()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(onSuccess = { response: ProfileResponse ->
                            if (response.getPseudo() != null) {
                                preferencesManager.setPseudo(response.getPseudo())
                                preferencesManager.setEmail(response.getEmail())
                            } else {
                                // A null pseudo in the response is logged to Crashlytics as a
                                // non-fatal exception that carries the stored user id, and nothing
                                // is saved, so the fetch is retried on a later launch.
                                FirebaseCrashlytics.getInstance()
                                        .recordException(RuntimeException(
                                                "User name is null for id user = ${preferences.getInt(Const.idKey,
                                                                                                      0)}"))
                            }
                        }, onError = {}))
            }
        }
    }

    /**
     * Undoes enableHomeButton by bringing back the hamburger indicator and dropping the back
     * listener, so the next enableHomeButton installs a fresh one.
     */
    private fun resetActionBarState() {
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        actionBarDrawerToggle.setDrawerIndicatorEnabled(true)
        actionBarDrawerToggle.setToolbarNavigationClickListener(null)
        drawerListenerSet = false
    }

    /**
     * Has an effect only when updateAvailableKey is true. It swaps the toggle's arrow drawable for
     * a badged one and marks the database drawer item with a badge and a new description.
     */
    private fun showUpdateBadge() {
        if (preferences.getBoolean(Const.updateAvailableKey, false)) {
            actionBarDrawerToggle.setDrawerArrowDrawable(BadgeDrawerArrowDrawable(this).apply {
                setColor(ContextCompat.getColor(this@MainActivity, R.color.white_overlay))
            })
            updateDatabase.apply {
                badgeText = "👈"
                descriptionRes = R.string.new_update_database
            }
        }
    }

    /**
     * finish() removes this activity, so pressing back on the login screen does not return here.
     */
    private fun navigateToLogin() {
        val intent = Intent(this, LoginActivity::class.java)
        startActivity(intent)
        finish()
    }


    /**
     * Screen items pop the back stack and then replace tabcontent. Items 7, 8 and 11 start an
     * action or activity without touching fragments or defaultTitle, so the title set at the end
     * stays the previous one. The return value is always true and is ignored by the drawer
     * listener.
     */
    private fun selectDrawerItem(drawerItemId: Long): Boolean {
        val fragmentManager = supportFragmentManager
        resetActionBarState()

        // Search is put in with a tag, so it can be found again by that tag.
        if (drawerItemId == 4L) {
            popFragmentBackStack()
            fragmentManager.beginTransaction()
                    .replace(R.id.tabcontent, RechercheFragment(), "RechercheFragment").commit()
            BaseActivity.defaultTitle = getString(R.string.recherche)
        } else if (drawerItemId == 2L) {
            popFragmentBackStack()
            fragmentManager.beginTransaction()
                    .replace(R.id.tabcontent, StatistiquesTabFragment())
                    .commit()
            BaseActivity.defaultTitle = getString(R.string.statistiques)
        } else if (drawerItemId == 1L) {
            popFragmentBackStack()
            // Reads the same key that onOptionsItemSelected writes through defaultPrefs, so the
            // last list or grid choice decides the layout; when the key is missing, the list
            // layout is used.
            val viewType = PreferenceManager.getDefaultSharedPreferences(this)
                    .getString("pref_affichage_extensions", getString(R.string.liste))

            if (viewType == getString(R.string.grille)) {
                fragmentManager.beginTransaction()
                        .replace(R.id.tabcontent,
                                SeriesTabFragment.newInstance(BlocListAdapter.BlocDisplay.GRID))
                        .commit()
            } else {
                fragmentManager.beginTransaction()
                        .replace(R.id.tabcontent,
                                SeriesTabFragment.newInstance(BlocListAdapter.BlocDisplay.LIST))
                        .commit()
            }

            BaseActivity.defaultTitle = getString(R.string.collection)
        } else if (drawerItemId == 12L) {
            popFragmentBackStack()
            fragmentManager.beginTransaction().replace(R.id.tabcontent, ListesFragment()).commit()

            BaseActivity.defaultTitle = getString(R.string.listes)
        } else if (drawerItemId == 3L) {
            // Wishlist item id
            popFragmentBackStack()
            fragmentManager.beginTransaction()
                    .replace(R.id.tabcontent, WishListFragment.newInstance(isPremium))
                    .commit()

            BaseActivity.defaultTitle = getString(R.string.wishlist_bottom_title)
        } else if (drawerItemId == 6L) {
            popFragmentBackStack()
            fragmentManager.beginTransaction()
                    .replace(R.id.tabcontent, SettingsFragment())
                    .commit()
            BaseActivity.defaultTitle = getString(R.string.parametres)
        } else if (drawerItemId == 5L) {
            popFragmentBackStack()
            fragmentManager.beginTransaction()
                    .replace(R.id.tabcontent, ScansBlocsFragment())
                    .commit()
            BaseActivity.defaultTitle = getString(R.string.scans)
        } else if (drawerItemId == 7L) {
            Utils.updateDatabase(this, true)
        } else if (drawerItemId == 8L) {
            startActivity(Intent(this, SelectLangageActivity::class.java))
        } else if (drawerItemId == 11L) {
            startActivity(PremiumActivity.newIntent(this, true))
        } else if (drawerItemId == 10L) {
            // In landscape the graded cards go into the side layout, which is cleared first, and
            // the current tabcontent fragment stays in place; in portrait they replace tabcontent.
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                findViewById<FrameLayout>(R.id.cartes_sidelayout)?.removeAllViews()
                supportFragmentManager.beginTransaction().replace(R.id.cartes_sidelayout,
                                              CartesGradeesFragment(),
                                              "CartesGradeesFragment").commit()
            } else {
                supportFragmentManager.beginTransaction().replace(R.id.tabcontent,
                                              CartesGradeesFragment(),
                                              "CartesGradeesFragment").commit()
            }
            BaseActivity.defaultTitle = getString(R.string.my_graded_card)
        }
        // Applied after every item, including the action-only ones, so the toolbar always shows
        // defaultTitle.
        setActionBarTitle(BaseActivity.defaultTitle)

        return true
    }

    private fun openAppStoreLink(view: View) {
        val appLink = "https://store.example/app/id0000000000"
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(appLink)))
    }

    /**
     * ViewBindingActivity uses this to inflate MenuLayoutBinding, which provides the drawer,
     * slider, toolbar and ad views used throughout this class.
     */
    override val bindingInflater: (LayoutInflater) -> MenuLayoutBinding
        get() = MenuLayoutBinding::inflate

    private fun onNavigateBackClick(view: View) {
        onBackPressed()
    }

    /**
     * The open drawer is closed first; then fragments are popped; only an empty back stack falls
     * through to the default behaviour, which leaves the activity.
     */
    override fun onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(Gravity.START)) {
            binding.drawerLayout.closeDrawer(Gravity.START)
        } else {
            val fm = supportFragmentManager
            "fm.getBackStackEntryCount() = ${fm.backStackEntryCount}"
            if (fm.backStackEntryCount == 0) {
                super.onBackPressed()
            } else {
                // With one entry left, the pop returns to a root screen, so the hamburger and
                // default title are restored before popping.
                if (fm.backStackEntryCount == 1) {
                    resetActionBarState()
                    setActionBarTitle(BaseActivity.defaultTitle)
                }

                // popBackStackImmediate throws IllegalStateException when called after the state
                // has been saved; here the exception is reported to analytics instead of crashing
                // the app.
                try {
                    fm.popBackStackImmediate()
                } catch (e: IllegalStateException) {
                    val exceptionBuilder = HitBuilders.ExceptionBuilder().setDescription("IllegalStateException for popBackStackImmediate in onBackPressed").build()
                    analyticsTracker.send(exceptionBuilder)
                }
            }
            "fm.getBackStackEntryCount() = ${fm.backStackEntryCount}"
        }
    }

    /**
     * The toggle must receive configuration changes to keep its indicator consistent with the new
     * layout.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Pass any configuration change to the drawer toggles
        actionBarDrawerToggle.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)

        // The non-null assertion throws if the toolbar has no overflow icon; otherwise the icon is
        // tinted with white_overlay.
        binding.toolbar.overflowIcon!!.setColorFilter(resources.getColor(R.color.white_overlay),
                                                      PorterDuff.Mode.SRC_ATOP)

        // Get singletons from the graph
        val appComponent = (application as AnalyticsApplication).appComponent
        // Must run before any injected field is read; preferencesManager is used right after this
        // call.
        appComponent.inject(this)

        // Example: a stored version of 140 becomes 145 and the database is flagged as updated; a
        // stored value of 145 or higher is left unchanged.
        if (145 > preferencesManager.getDatabaseVersion()) {
            preferencesManager.setDatabaseVersion(145)
            preferencesManager.setDatabaseUpdated(true)
        }

        // Lists are fetched from the server and synced only when the local store is empty; the
        // work runs on the io scheduler, and errors are swallowed by the empty onError below.
        val syncListeSingle = listesRepository.getAllListes().flatMapCompletable { listesList ->
            if (listesList.isEmpty()) {
                serviceAPI.getLists().flatMapCompletable {
                    listesRepository.syncListes(it)
                }
            } else {
                Completable.complete()
            }
        }.subscribeOn(Schedulers.io())

        disposables.add(syncListeSingle.subscribeBy(onError = {}, onComplete = {}))

        // Init the drawer toggles (for fragment navigation interaction)
        actionBarDrawerToggle = ActionBarDrawerToggle(
                this, binding.drawerLayout, binding.toolbar,
                com.mikepenz.materialdrawer.R.string.material_drawer_open,
                com.mikepenz.materialdrawer.R.string.material_drawer_close
                                                     )

        // Registering the toggle as a drawer listener lets its icon animate as the drawer opens
        // and closes.
        binding.drawerLayout.addDrawerListener(actionBarDrawerToggle)
        buildSlider(savedInstanceState)
        // If we are not being restored from a previous state then we need to select the first view
        if (savedInstanceState == null) {
            // Passing true fires the click listener, which runs selectDrawerItem(1) and shows the
            // collection screen; this is why the toggle must exist before this call.
            binding.slider.setSelection(1L, true)
        }

        // Redirects when the connection flag is false, or when the salt is empty for a user who is
        // not a guest. For example, a connected guest with an empty salt continues past this
        // check.
        if (!preferences.getBoolean(Const.connexionKey, false) || (preferences.getString(Const.saltKey, "") == "" && !Utils.isGuestUser(
                        this))) {
            navigateToLogin()
        } else {
            // A missing id reads as 0, which is still set as the Crashlytics user id; only -1 is
            // skipped.
            val id = preferences.getInt(Const.idKey, 0)
            if (id != -1) {
                FirebaseCrashlytics.getInstance().setUserId(id.toString())
            }

            // If the app has not been updated, redirect to UpdateAppliActivity, and finish this activity
            if (!preferences.getBoolean(Const.japanUpdateKey, false)) {
                startActivity(Intent(this, UpdateAppliActivity::class.java))
                finish()
            } else {
                if (preferencesManager.getLanguageCode() == null) {
                    startActivity(Intent(this, SelectLangageActivity::class.java))
                    finish()
                } else {
                    // Example: a stored app version of 140 is rewritten to 145, the cached data is
                    // cleared and the rarity rows are inserted on io; a stored value of 141 or
                    // more skips all three.
                    if (preferences.getInt(Const.appVersionKey, 0) < 141) {
                        preferences.edit().putInt(Const.appVersionKey, 145).apply()
                        preferencesManager.clearCachedData()
                        selectionRaretesRepository.insertRaretes37To40().subscribeOn(Schedulers.io())
                                .subscribeBy(onError = {}, onComplete = {})
                    }

                    if (preferencesManager.shouldShowPremium()) {
                        startActivity(PremiumActivity.newIntent(this, true))
                    }

                    // Get PurchaseViewModel
                    purchaseViewModel = ViewModelProvider(this, purchaseViewModelFactory)[PurchaseViewModel::class.java]
                    lifecycle.addObserver(purchaseViewModel.lifecycleObserver)

                    val proStatusLiveData = purchaseViewModel.getProStatusLiveData()
                    // Observe user pro status
                    proStatusLiveData.observe(this) { status ->
                        isPremium = status
                        if (!status) {
                            // non premium member
                            checkConsentInformations()
                            binding.slider.removeItems(11L)

                            binding.slider.addItems(PrimaryDrawerItem().apply {
                                nameRes = R.string.update_to_pro
                                identifier = 11L
                                iconDrawable = ResourcesCompat.getDrawable(resources, R.drawable.pro_logo_only, null)
                                isSelectable = false
                            })
                        } else {
                            Utils.hideAds(binding.adView, binding.adContainer)
                            binding.slider.removeItems(11L)
                        }
                    }

                    // Also runs at startup, so the badge persists across launches for as long as
                    // updateAvailableKey remains true.
                    showUpdateBadge()
                    // Skipped on recreation, so a rotation neither fetches the announcement again
                    // nor counts an extra launch for the rater.
                    if (savedInstanceState == null) {
                        showAnnouncement()
                        appRaterManager.recordLaunch()
                    }

                    popFragmentBackStack()

                    // Captured from the default locale on every full startup and exposed through
                    // the companion object.
                    language = Locale.getDefault().language

                    if (resources.getBoolean(R.bool.portrait_only)) {
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    }

                    // Publishes the stored display mode so that subscribers to
                    // displayModeNavigator start from the user's saved choice.
                    displayModeNavigator.onNext(preferencesManager.getDisplayMode())

                    getUserProfile()
                }
            }
        }
    }

    /**
     * Swaps the hamburger for the up arrow. The navigation listener, which routes to
     * onBackPressed, is installed only while drawerListenerSet is false.
     */
    override fun enableHomeButton() {
        actionBarDrawerToggle.setDrawerIndicatorEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        if (!drawerListenerSet) {
            actionBarDrawerToggle.setToolbarNavigationClickListener { onNavigateBackClick(it) }
            drawerListenerSet = true
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home button goes through onBackPressed, so it follows the same drawer and back-stack
        // order as the system back key.
        return if (item.itemId == android.R.id.home) {
            // app icon in action bar clicked
            onBackPressed()
            true
        } else if (item.itemId == R.id.action_list_view_serie) {
            setActionBarTitle(BaseActivity.defaultTitle)
            // Saving the choice means a later collection click in selectDrawerItem reopens the
            // series screen with this layout.
            defaultPrefs.edit()
                    .putString("pref_affichage_extensions", resources.getString(R.string.liste)).apply()
            supportFragmentManager.beginTransaction()
                    .replace(R.id.tabcontent,
                            SeriesTabFragment.newInstance(BlocListAdapter.BlocDisplay.LIST))
                    .commit()
            true
        } else if (item.itemId == R.id.action_grid_view_serie) {
            setActionBarTitle(BaseActivity.defaultTitle)
            defaultPrefs.edit()
                    .putString("pref_affichage_extensions", resources.getString(R.string.grille)).apply()
            supportFragmentManager.beginTransaction()
                    .replace(R.id.tabcontent,
                            SeriesTabFragment.newInstance(BlocListAdapter.BlocDisplay.GRID))
                    .commit()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * syncState aligns the toggle icon with the drawer's actual open or closed state after the
     * activity resumes.
     */
    override fun onResume() {
        super.onResume()
        actionBarDrawerToggle.syncState()
    }

    /**
     * The drawer writes its selection into outState before super saves the rest, and buildSlider
     * later reads it back through setSavedInstance.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        //add the values which need to be saved from the drawer to the bundle
        super.onSaveInstanceState(binding.slider.saveInstanceState(outState))
    }

    companion object {
        /**
         * Written only inside this class in onCreate from Locale.getDefault, and it stays null
         * until a full startup has completed.
         */
        var language: String? = null
            private set
    }
}
