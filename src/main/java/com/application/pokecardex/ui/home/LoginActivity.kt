/*
 * Runs the login screen: on the first launch it sends the user to the intro screen, and otherwise
 * it wires the login, help, offline and sign-up buttons. A login click first checks the network,
 * then sums the counts from both injected AjoutsDao fields. If the app is in offline mode and that
 * total is above zero, it asks for confirmation before calling connexion. A successful login
 * inserts the rarities, stores the user in preferences, clears local data and opens
 * SynchronizationActivity; the offline path does the same with the offline flag set. Every
 * subscription is added to the inherited disposables2.
 */
package com.application.pokecardex.ui.home

import android.app.ActivityOptions
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.preference.PreferenceManager

import com.application.pokecardex.R
import com.application.pokecardex.base.Const
import com.application.pokecardex.database.dao.AjoutsDao
import com.application.pokecardex.database.repository.SelectionRaretesRepository
import com.application.pokecardex.databinding.ActivityLoginBinding
import com.application.pokecardex.managers.PreferencesManager
import com.application.pokecardex.networking.ServiceAPI
import com.application.pokecardex.ui.others.SynchronizationActivity
import com.application.pokecardex.util.AnalyticsApplication
import com.application.pokecardex.util.Utils
import com.google.android.gms.analytics.HitBuilders
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics

import es.dmoral.toasty.Toasty

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class LoginActivity : HomeActivity<ActivityLoginBinding>() {

    @Inject
    lateinit var serviceAPI: ServiceAPI

    @Inject
    lateinit var preferencesManager: PreferencesManager

    @Inject
    lateinit var defaultSharedPreferences: SharedPreferences

    @Inject
    lateinit var ajoutsDao:AjoutsDao

    @Inject
    lateinit var ajoutsJapDao: AjoutsDao

    @Inject
    lateinit var selectionRaretesRepository: SelectionRaretesRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as AnalyticsApplication).appComponent.inject(this)

        preferencesManager.loadPreferences()

        // The key defaults to true, so a missing key counts as a first start. It is saved as false
        // along with "pref_validation", so later launches skip this branch. The method returns
        // after finish, so the binding and listeners are never set up on that path.
        if (defaultSharedPreferences.getBoolean(Const.firstStartKey, true)) {
            val intent = Intent(this, IntroActivity::class.java)
            startActivity(intent)
            defaultSharedPreferences.edit().putBoolean(Const.firstStartKey, false).putBoolean("pref_validation", true).apply()
            preferencesManager.markFirstStartDone()
            finish()
            return
        }
        // Assigned before any listener exists, so connexion can show and hide the overlay.
        overlayView = binding.overlay
        // With readAgain set to false, the XML defaults are applied only once and never overwrite
        // values the user has changed.
        PreferenceManager.setDefaultValues(this, R.xml.preferences, false)
        binding.passwordEditText.typeface = Typeface.DEFAULT
        // Sets the typeface explicitly and masks the entered characters with a password
        // transformation.
        binding.passwordEditText.transformationMethod = PasswordTransformationMethod()


        binding.loginButton.setOnClickListener { onLoginClick(it) }
        binding.loginIssuesButton.setOnClickListener{onLoginIssuesClick(it)}
        binding.withoutAccountButton.setOnClickListener { onSignUpClick(it) }
        binding.inscriptionButton.setOnClickListener { onInscriptionClick(it) }
    }

    override fun onResume() {
        super.onResume()

        analyticsTracker.setScreenName("Login Activity")
        analyticsTracker.send(HitBuilders.ScreenViewBuilder().build())
    }

    override val bindingInflater: (LayoutInflater) -> ActivityLoginBinding
        get() = ActivityLoginBinding::inflate

    private fun onLoginClick(view:View){

        Utils.hideKeyboard(this@LoginActivity, view);

        if (Utils.isNetworkAvailable(applicationContext)) {

            // Total count of local additions, used to warn before replacing offline data
            val numObs = ajoutsDao.countAll()
                .flatMap { count -> ajoutsJapDao.countAll().map { it + count } }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            // The summed count arrives on the main thread. For example, 3 + 2 = 5 additions in
            // offline mode shows the warning, and connexion runs only if the user confirms. A
            // total of 0, or being out of offline mode, calls connexion directly.
            disposables2.add(numObs.subscribeBy(
                onSuccess = {
                    if (Utils.isOfflineMode(this) && it > 0){
                        MaterialAlertDialogBuilder(this)
                            .setMessage(
                                getString(
                                    R.string.connect_new_account_warning,
                                    binding.pseudoEditText.text.toString()
                                )
                            )
                            .setTitle(R.string.warning)
                            .setPositiveButton(
                                R.string.connexion
                            ) { _, _ -> connexion() }
                            .setNegativeButton(
                                R.string.annuler
                            ) { _, _ -> Unit }
                            .show()
                    } else{
                        connexion()
                    }
                },
                onError = {
                }
            ))
        }else{
            // Without a network, no request is made and only an error toast appears.
            Toasty.error(applicationContext, getString(R.string.internet_connexion), Toast.LENGTH_SHORT, true).show()

        }
    }

    private fun onLoginIssuesClick(view: View) {
        LoginIssuesBottomSheet.newInstance().show(supportFragmentManager, "LoginIssuesBottomSheet")
    }

    private fun onSignUpClick(view: View){
        // This path uses the app without an account; confirming it continues in
        // onSignUpWarningConfirmed.
        MaterialAlertDialogBuilder(this)
            .setTitle(getString(R.string.warning_title))
            .setMessage(getString(R.string.no_sign_up))
            .setPositiveButton(resources.getString(R.string.jai_compris),
                DialogInterface.OnClickListener { dialog, _ ->
                    onSignUpWarningConfirmed(dialog)
                })
            .setNegativeButton(resources.getString(R.string.annuler),
                DialogInterface.OnClickListener { dialog, _ ->
                    onSignUpWarningDismissed(dialog)
                })
            .show()
    }

    private fun onSignUpWarningConfirmed(dialog: DialogInterface) {
        // The rarities are inserted on the io scheduler. Only after that completes is the offline
        // flag stored, local data cleared and synchronization opened with the arguments false,
        // true, -1.
        val insertRarities = selectionRaretesRepository.insertAllRaretes()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        disposables2.add(insertRarities.subscribeBy(
            onError = {},
            onComplete = {

                preferences.edit().putBoolean("PREFERENCE_OFFLINE", true).putBoolean(
                    Const.recentLoginKey, true).apply()
                preferencesManager.clearLocalData()
                val intent = SynchronizationActivity.createIntent(this,  false, true,-1)

                startActivityForResult(intent, 1)


            }
        ))

        // The dialog is dismissed right after subscribing, without waiting for the insertion to
        // complete.
        dialog.dismiss()
    }

    private fun onSignUpWarningDismissed(dialog: DialogInterface) {
        dialog.dismiss()
    }


    private fun onInscriptionClick(view: View){
        startActivity(Intent(this, InscriptionActivity::class.java), ActivityOptions.makeSceneTransitionAnimation(this).toBundle())
    }

    private fun connexion(){
        showOverlay()
        // When state is true, the response is re-emitted only after insertAllRaretes completes.
        // Any other state passes the response through unchanged. observeOn moves the result to the
        // main thread before views are touched.
        val obs = serviceAPI.login(binding.pseudoEditText.text.toString(), binding.passwordEditText.text.toString())
            .flatMap { connexionResponse->
                if (connexionResponse.state != null && connexionResponse.state) {
                    selectionRaretesRepository.insertAllRaretes()
                        .andThen(Observable.just(connexionResponse))
                }
                else{
                    Observable.just(connexionResponse)
                }
            } .observeOn(AndroidSchedulers.mainThread())

        // The overlay is hidden on both the success and the error callbacks, so it never stays on
        // screen after the call ends.
        disposables2.add(obs.subscribeBy(
            onNext={
                hideOverlay()
                if (it.state != null){
                    if (it.state){
                        val firebaseCrashlytics = FirebaseCrashlytics.getInstance()
                        // Tags crash reports with the logged-in user's id.
                        firebaseCrashlytics.setUserId("${it.idUser}")

                        // Saves the salt, id and pseudo and clears the offline flag before local
                        // data is cleared. These values are therefore in place when
                        // SynchronizationActivity starts.
                        preferences.edit().putString(Const.saltKey, it.saltAppli).putBoolean("PREFERENCE_OFFLINE", false)
                            .putInt(Const.idKey, it.idUser)
                            .putString(Const.pseudoAlternateKey, binding.pseudoEditText.text.toString())
                            .putBoolean(Const.recentLoginKey, true)
                            .apply()

                        preferencesManager.clearLocalData()
                        // Unlike the offline path, this passes the real idUser and a trailing
                        // true.
                        val intent = SynchronizationActivity.createIntent(this, false, false,it.idUser,true)

                        startActivityForResult(intent, 1)

                    }else{

                        // Codes 10 and 11 share the wrong-password snackbar, and 13 opens a
                        // dialog. Any other code is formatted into the generic message, so for
                        // example 12 appears in that text.
                        when (it.errorCode) {
                            10, 11 -> Snackbar.make(binding.root, R.string.wrong_password_login, Snackbar.LENGTH_SHORT)
                                .show()
                            13 -> {
                                val dialogView = layoutInflater.inflate(R.layout.dialog_captcha, null, false)
                                val alertDialog = MaterialAlertDialogBuilder(this)
                                    .setView(dialogView)
                                    .setPositiveButton(
                                        resources.getString(R.string.ok)
                                    ) { dialog, _ -> dialog.dismiss() }
                                    .show()
                                // Linkify turns web addresses in this TextView into tappable
                                // links.
                                val textView = dialogView.findViewById<TextView>(R.id.textView4)
                                Linkify.addLinks(textView, Linkify.WEB_URLS);
                                alertDialog.show()
                            }
                            else -> Snackbar.make(binding.root,
                                getString(R.string.error_login_generic,it.errorCode),Snackbar.LENGTH_SHORT).show()
                        }
                    }

                }else{
                    Snackbar.make(binding.root,R.string.general_error, Snackbar.LENGTH_SHORT).show()
                }
            },
            onError ={
                reportError(it)
                hideOverlay()
            },
        ))
    }
}
