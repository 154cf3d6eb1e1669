/*
 * Runs the account sign-up screen. The form is checked locally first, and serviceAPI.register is
 * called only when every field passes and the terms box is ticked; the overlay stays up while the
 * request runs. Server answers are mapped back onto field errors. A nonzero inscription swaps the
 * form for a confirmation panel whose continue button closes the activity.
 */
package com.application.pokecardex.ui.home

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import com.application.pokecardex.R
import com.application.pokecardex.databinding.ActivityInscriptionBinding
import com.application.pokecardex.networking.ServiceAPI
import com.application.pokecardex.networking.response.InscriptionResponse
import com.application.pokecardex.util.AnalyticsApplication
import com.application.pokecardex.util.Utils
import com.google.android.gms.analytics.HitBuilders
import com.google.android.material.snackbar.Snackbar
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import java.util.regex.Pattern
import javax.inject.Inject

class InscriptionActivity : HomeActivity<ActivityInscriptionBinding>() {

    /**
     * Filled by appComponent.inject in onCreate; reading it before that throws because it is
     * lateinit.
     */
    @Inject
    lateinit var serviceAPI: ServiceAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appComponent = (application as AnalyticsApplication).appComponent
        appComponent.inject(this)
        // overlayView is taken from this layout before any submit can call showOverlay.
        overlayView = binding.overlay
        val typeface = Typeface.DEFAULT
        binding.password.setTypeface(typeface)
        binding.password.setTransformationMethod(PasswordTransformationMethod())
        binding.confirmPassword.setTypeface(typeface)
        binding.confirmPassword.setTransformationMethod(PasswordTransformationMethod())

        binding.termsButton.setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://www.tcg-registry.example/terms")
                )
            )
        }
        // Ticking or unticking the box closes the soft keyboard.
        binding.acceptCheckBox.setOnCheckedChangeListener { v, _ -> Utils.hideKeyboard(this, v) }
        binding.submitButton.setOnClickListener { validateForm() }
    }

    override fun onResume() {
        super.onResume()
        // A screen view hit is sent on every resume, so coming back to this screen counts again.
        analyticsTracker.setScreenName("Inscription Activity")
        analyticsTracker.send(HitBuilders.ScreenViewBuilder().build())
    }

    /**
     * Every check runs on each submit, so all field errors refresh together, and a passing field
     * clears its old error. cancel only records whether any check failed.
     */
    fun validateForm() {
        var cancel = false
        val password = binding.password.text.toString()
        // The username must fully match the character class and be 3 to 20 characters long; "ab"
        // fails on length alone.
        if (!Pattern.matches("[A-Za-z0-9-\\[\\]_+ ]+", binding.username.text.toString())
            || binding.username.text.toString().length < 3 || binding.username.text.toString().length > 20
        ) {
            binding.username.setError(getString(R.string.infos_username))
            cancel = true
        } else {
            binding.username.setError(null)
        }

        // Only equality is checked here; a matching pair can still fail the length rule below.
        if (password != binding.confirmPassword.text.toString()) {
            binding.confirmPasswordLayout.setError(getString(R.string.password_no_matching))
            cancel = true
        } else {
            binding.confirmPasswordLayout.setError(null)
        }

        // Only emptiness is checked locally; the address format is judged by the server's
        // validEmail answer.
        if (TextUtils.isEmpty(binding.email.text)) {
            binding.emailLayout.setError(getString(R.string.no_email))
            cancel = true
        } else {
            binding.emailLayout.setError(null)
        }

        // Bounds are inclusive: 6 and 100 characters pass, while 5 and 101 fail.
        if (password.length < 6 || password.length > 100) {
            binding.passwordLayout.setError(getString(R.string.password_wrong_size))
            cancel = true
        } else {
            binding.passwordLayout.setError(null)
        }

        if (!cancel) {
            // The terms box is checked only once the fields are valid. If it is unticked, a
            // snackbar is shown and nothing is sent.
            if (!binding.acceptCheckBox.isChecked) {
                Snackbar.make(
                    binding.rootLayout,
                    R.string.accept_cond,
                    Snackbar.LENGTH_LONG
                ).show()
            } else {
                // The overlay stays up until onError or onComplete hides it; onNext leaves it
                // showing.
                showOverlay()
                disposables2.add(
                    serviceAPI
                        .register(
                            binding.username.text.toString(),
                            binding.email.text.toString(),
                            binding.password.text.toString()
                        )
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(object : DisposableObserver<InscriptionResponse>() {
                            override fun onNext(inscriptionResponse: InscriptionResponse) {
                                // Any validUsername other than the string "false", null included,
                                // is an error. "INVALID_CHARS" gets its own message, and every
                                // other value is reported as already used.
                                if ("false" != inscriptionResponse.validUsername) {
                                    if ("INVALID_CHARS" == inscriptionResponse.validUsername) {
                                        binding.usernameLayout.setError(getString(R.string.invalid_chars))
                                    } else {
                                        binding.usernameLayout.setError(getString(R.string.pseudo_already_used))
                                    }
                                }

                                // validEmail follows the same rule. "EMAIL_INVALID" and
                                // "DOMAIN_NO_MX_RECORD" reuse the missing-email message, and any
                                // other non-"false" value means the address is already used.
                                if ("false" != inscriptionResponse.validEmail) {
                                    if ("EMAIL_INVALID" == inscriptionResponse.validEmail || "DOMAIN_NO_MX_RECORD" == inscriptionResponse.validEmail) {
                                        binding.emailLayout.setError(getString(R.string.no_email))
                                    } else {
                                        binding.emailLayout.setError(getString(R.string.email_already_used))
                                    }
                                }

                                // This check is independent of the field flags above, so a nonzero
                                // inscription shows the confirmation panel with the entered email
                                // and username whatever those flags said.
                                if (inscriptionResponse.inscription != 0) {
                                    binding.inscriptionCheckView.visibility = View.VISIBLE
                                    binding.inscriptionForm.visibility = View.GONE
                                    binding.confirmationEmail.text = binding.email.text.toString()
                                    binding.confirmationUsername.text =
                                        binding.username.text.toString()
                                    binding.continueButton.setOnClickListener { finish() }
                                }
                            }

                            // A failed request only hides the overlay; the form stays filled for
                            // another try.
                            override fun onError(e: Throwable) {
                                hideOverlay()
                            }

                            override fun onComplete() {
                                hideOverlay()
                            }
                        })
                )
            }
        }
    }

    /**
     * ActivityInscriptionBinding::inflate is the inflater this screen's binding is built from.
     */
    override val bindingInflater: (LayoutInflater) -> ActivityInscriptionBinding
        get() = ActivityInscriptionBinding::inflate
}
