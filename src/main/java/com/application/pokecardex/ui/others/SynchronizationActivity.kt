/*
 * Runs one full synchronization as soon as the screen opens. After an app upgrade it may first
 * insert rarity rows. It then reads the locally stored world and Japanese additions and graded
 * additions, uploads them with the user id and offline flag, and fetches gradation, illustrators
 * and lists alongside. The responses are written to the local database through the two
 * synchronization managers and the lists repository, followed by an optional wishlist reset. On
 * success the sync flags are saved and the app restarts at MainActivity, waiting for onResume if
 * the screen is paused; on failure the error goes back to the caller two seconds later.
 */
package com.application.pokecardex.ui.others

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import com.application.pokecardex.R
import com.application.pokecardex.base.Const
import com.application.pokecardex.base.ViewBindingActivity
import com.application.pokecardex.database.JapanSynchronizationManager
import com.application.pokecardex.database.WorldSynchronizationManager
import com.application.pokecardex.database.dao.AjoutsDao
import com.application.pokecardex.database.dao.AjoutsGradesDao
import com.application.pokecardex.database.dao.CartesDao
import com.application.pokecardex.database.repository.ListesRepository
import com.application.pokecardex.database.repository.SelectionRaretesRepository
import com.application.pokecardex.databinding.SynchronizationLayoutBinding
import com.application.pokecardex.managers.PreferencesManager
import com.application.pokecardex.networking.ServiceAPI
import com.application.pokecardex.networking.request.AjoutCompletLigne
import com.application.pokecardex.networking.response.CollectionResponse
import com.application.pokecardex.networking.response.GradationResponse
import com.application.pokecardex.networking.response.IllustrateursResponse
import com.application.pokecardex.networking.response.ListsResponse
import com.application.pokecardex.ui.MainActivity
import com.application.pokecardex.util.AnalyticsApplication
import com.application.pokecardex.util.Utils
import com.google.android.gms.analytics.HitBuilders
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class SynchronizationActivity : ViewBindingActivity<SynchronizationLayoutBinding>() {

    @Inject
    internal lateinit var worldSynchronizationManager: WorldSynchronizationManager
    @Inject
    internal lateinit var japanSynchronizationManager: JapanSynchronizationManager
    @Inject
    internal lateinit var selectionRaretesRepository: SelectionRaretesRepository
    @Inject
    internal lateinit var listesRepository: ListesRepository
    @Inject
    internal lateinit var ajoutsDao: AjoutsDao
    @Inject
    internal lateinit var cartesDao: CartesDao
    @Inject
    internal lateinit var ajoutsJapDao: AjoutsDao
    @Inject
    internal lateinit var ajoutsGradesDao: AjoutsGradesDao
    @Inject
    internal lateinit var ajoutsGradesJapDao: AjoutsGradesDao
    @Inject
    internal lateinit var preferencesManager: PreferencesManager

    /**
     * These two flags work together: onSuccess sets isSyncComplete and navigates only when not
     * paused, and onResume navigates later if the sync finished while paused.
     */
    private var isPaused = false
    private var isSyncComplete = false

    /**
     * Read from intent extras in onCreate and passed to both upload calls; returnToMain also saves
     * userId to preferences.
     */
    private var isOffline = false
    private var userId = 0
    /**
     * Chooses whether syncWish re-downloads both wishlists or completes at once.
     */
    private var resetWishlist = false

    @Inject
    internal lateinit var serviceAPI : ServiceAPI

    companion object {
        /**
         * The extra keys here must match the getXxxExtra reads in onCreate; resetWishlist defaults
         * to false, so callers that omit it skip the wishlist step.
         */
        fun createIntent(context: Context, annuler: Boolean, offline: Boolean, idUser: Int, resetWishlist : Boolean = false): Intent =
            Intent(context, SynchronizationActivity::class.java).apply {
                putExtra("EXTRA_RESET_WISHLIST",resetWishlist)
                putExtra("annuler", annuler)
                putExtra("offline", offline)
                putExtra("id_user", idUser)
            }
    }

    /**
     * Marks the world, Japan and lists syncs as done and stores version code 145, so the next
     * onCreate computes isNewVersion as false.
     */
    private fun returnToMain(){
        preferences.edit().putBoolean(Const.PREF_IS_SYNCHRONIZED, true)
            .putInt(Const.PREF_USER_ID, userId)
            .putBoolean(Const.PREF_SYNC_REQUIRED, false)
            .putBoolean(Const.PREF_WORLD_SYNCHRONIZED, true)
            .putBoolean(Const.PREF_JAPAN_SYNCHRONIZED, true)
            .putBoolean(Const.PREF_LISTS_SYNCHRONIZED, true)
            .putInt(Const.PREF_VERSION_CODE, 145).apply()

        // Offline mode: clear the stored password
        if (isOffline) {
            preferences.edit().putString(Const.PREF_PASSWORD, "").apply()
        }

        val intent = Intent(applicationContext, MainActivity::class.java)
        // These flags clear the whole task, so MainActivity becomes the task root and the user
        // cannot go back to this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as AnalyticsApplication).appComponent.inject(this)

        isOffline = intent.getBooleanExtra("offline", false)
        userId = intent.getIntExtra("id_user", 0)
        resetWishlist = intent.getBooleanExtra("EXTRA_RESET_WISHLIST",false)

        // A guest is offline mode with stored user id -1; for a guest every local list below is
        // replaced by an empty list, so nothing local is uploaded.
        val signedAsGuest = Utils.isOfflineMode(this) && preferences.getInt(Const.PREF_USER_ID, 0) == -1

        // Each DAO row is mapped with map() into the AjoutCompletLigne type that GroupedAjouts
        // requires.
        val ajouts = if (signedAsGuest) Single.just(listOf()) else
            ajoutsDao.getAll().map { it.map { it.map() } }
        val ajoutsGrades = if(signedAsGuest) Single.just(listOf()) else
            ajoutsGradesDao.getAll().map { it.map { it.map() } }
        val ajoutsJap = if (signedAsGuest) Single.just(listOf()) else
            ajoutsJapDao.getAll().map { it.map { it.map() } }
        val ajoutsGradesJap = if(signedAsGuest) Single.just(listOf()) else
            ajoutsGradesJapDao.getAll().map { it.map { it.map() } }

        // Nothing here runs until the chain subscribes to it after the lists sync; the world
        // wishlist (false) is fetched and stored before the Japanese one (true).
        val syncWish: Completable = if(resetWishlist){
            serviceAPI.getWishlists(false)
                .flatMapCompletable{ collection -> worldSynchronizationManager.synchronizeWishlist(collection) }
                .andThen(serviceAPI.getWishlists(true))
                .flatMapCompletable { collection -> japanSynchronizationManager.syncWishlist(collection)}
        }else{
            Completable.complete()
        }

        //ETAPE AJOUT DE NOUVELLES RARETES
        val preferenceVersion = preferences.getInt(Const.PREF_VERSION_CODE, 0)
        // Examples: a stored 0 (fresh install) gives true, and both rarity ranges are inserted;
        // 135 gives true, and only 37–40 is inserted; 145 gives false.
        val isNewVersion = preferenceVersion < 128 ||
                preferenceVersion < 141

        val raretes =  if (isNewVersion) {
            // The version is saved while the chain is being built, before any insert has run.
            preferences.edit().putInt(Const.PREF_VERSION_CODE, 145).apply()

            preferencesManager.clearLegacyPreferences()

            selectionRaretesRepository
                .insertRaretes37To40()
                .let { if (preferenceVersion < 128)
                    // Only versions below 128 also get the older range 32–36, inserted after
                    // 37–40.
                    it.andThen(selectionRaretesRepository.insertRaretes32To36()) else it}
        }else {
            Completable.complete()
        }

        //FIN Etape ajout de nouvelles raretes

        val disposable = raretes
            .andThen(
                Single.zip(ajouts, ajoutsJap, ajoutsGrades, ajoutsGradesJap)
                { t1, t2, t3, t4 ->
                    GroupedAjouts(t1, t2, t3, t4)
                })
            .flatMap {
                val cards = it.ajouts
                val cardsJap = it.ajoutsJap
                val cardsGrades = it.ajoutsGrades
                val cardsGradesJap = it.ajoutsGradesJap

                // The five requests are subscribed together by zip; the first error from any of
                // them cancels the rest and reaches onError.
                val ajouts = serviceAPI.synchronizeWorld(cards, cardsGrades, isOffline, userId)
                val ajoutsJap = serviceAPI.synchronizeJapan(cardsJap, cardsGradesJap, isOffline, userId)
                val gradation = serviceAPI.getGradation()
                val illustrateurs = serviceAPI.getIllustrators()
                val listes = serviceAPI.getLists()

                Single.zip(ajouts, ajoutsJap, gradation, illustrateurs, listes)
                    { t1, t2, t3, t4, t5 ->
                        GroupedCollection(t1, t2, t3, t4, t5)
                    }
            }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess {
                // This runs on the main thread because of the observeOn above; the next observeOn
                // moves the database writes back to the io scheduler.
                binding.synchronizationStatus.setText(R.string.update_bdd)
            }
            .observeOn(Schedulers.io())
            .flatMapCompletable {
                val (collectionEur, collectionJap, gradation, illustrateurs, listes) = it

                // An error field inside a response is turned into an exception, so it takes the
                // same onError path as a network failure, and nothing is written to the database.
                if(collectionEur.error != null){
                    throw Exception(collectionEur.error?.message?: "Unexpected error on getting world collection data")
                }

                if(collectionJap.error != null ){
                    throw Exception(collectionJap.error?.message?: "Unexpected error on getting japan collection data")
                }

                // World collection, Japanese collection and lists are written one after another.
                // The wishlist step follows, then one read of series 1 turns the chain into a
                // Single for subscribeBy; its value is not used.
                worldSynchronizationManager.synchronizeCollection(collectionEur, gradation, illustrateurs)
                    .andThen(japanSynchronizationManager.syncCollection(collectionJap, gradation))
                    .andThen(listesRepository.syncListes(listes))
            }.andThen(syncWish)
            .andThen(cartesDao.observeBySerie(1).firstOrError())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = {
                    isSyncComplete = true
                    if (!isPaused) returnToMain()
                },
                onError = { error ->
                    reportError(error)

                    val handler = Handler()
                    handler.postDelayed({
                        // On error the result is set 2000 ms later through a main-thread Handler.
                        // The throwable travels in the intent as a Serializable extra.
                        val intent = Intent()
                        intent.putExtra("ERROR_THROWABLE", error)
                        // RESULT_CANCELED reports the failure to the activity that started this
                        // one, and ERROR_THROWABLE carries the cause.
                        setResult(RESULT_CANCELED, intent)
                        finish()
                    }, 2000)
                })

        // The subscription is kept in the inherited disposables container together with the rest
        // of this activity's work.
        disposables.add(disposable)
    }

    override fun onPause() {
        super.onPause()
        // While paused, a successful sync only sets isSyncComplete and does not navigate.
        isPaused = true
    }

    public override fun onResume() {
        super.onResume()
        isPaused = false
        // Covers a sync that finished in the background: navigation happens on return, and the
        // analytics screen view is sent only while the sync is still running.
        if (isSyncComplete) {
            returnToMain()
        } else {
            analyticsTracker.setScreenName("Synchronization Activity")
            analyticsTracker.send(HitBuilders.ScreenViewBuilder().build())
        }
    }

    override fun onBackPressed() {
        // Disable back button pressed = do not end activity while synchronization has not come to an end
    }

    override val bindingInflater: (LayoutInflater) -> SynchronizationLayoutBinding =
        SynchronizationLayoutBinding::inflate

    /**
     * Filled by position in the first zip (t1 to t4), so the field order must match the order of
     * the zip arguments.
     */
    data class GroupedAjouts(val ajouts : List<AjoutCompletLigne>, val ajoutsJap : List<AjoutCompletLigne>,
                             val ajoutsGrades : List<AjoutCompletLigne>, val ajoutsGradesJap : List<AjoutCompletLigne>)

    /**
     * Destructured by position in flatMapCompletable, so reordering fields would swap the world
     * and Japanese collections or mistype values.
     */
    data class GroupedCollection(val worldCollection : CollectionResponse, val japanCollection : CollectionResponse,
                                 val gradation : GradationResponse, val illustrateurs : List<IllustrateursResponse>, val listes: ListsResponse)
}
