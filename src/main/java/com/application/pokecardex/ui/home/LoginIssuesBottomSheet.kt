/*
 * Shows a bottom sheet with three buttons, each of which opens a web page through an ACTION_VIEW
 * intent: one for a forgotten password, one for a lost username and one for legal text. onCreate
 * injects dependencies from the application component before any view exists. onViewCreated then
 * wires the buttons and adds a layout listener that keeps the sheet fully expanded. Instances come
 * from newInstance.
 */
package com.application.pokecardex.ui.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.pokecardex.base.ViewBindingBottomSheet
import com.application.pokecardex.databinding.ModalBottomSheetLoginIssuesBinding
import com.application.pokecardex.ui.helpers.ImageLoaderHelper
import com.application.pokecardex.util.AnalyticsApplication
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class LoginIssuesBottomSheet : ViewBindingBottomSheet<ModalBottomSheetLoginIssuesBinding>() {
    /**
     * Disposed in onDestroy; a CompositeDisposable that is already disposed disposes anything
     * added to it afterwards.
     */
    private val disposables = CompositeDisposable()

    /**
     * Set by the inject call in onCreate; as a lateinit, reading it before then throws.
     */
    @Inject
    lateinit var imageLoaderHelper: ImageLoaderHelper

    /**
     * A reference to the generated binding's three-argument inflate, matching the (inflater,
     * parent, attachToParent) shape.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ModalBottomSheetLoginIssuesBinding
        get() = ModalBottomSheetLoginIssuesBinding::inflate

    companion object {
        fun newInstance(): LoginIssuesBottomSheet {
            return LoginIssuesBottomSheet()
        }
    }

    /**
     * Injection runs right after super.onCreate and needs the hosting activity's application to be
     * an AnalyticsApplication, or the cast throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity?.application as AnalyticsApplication).appComponent.inject(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The safe calls skip wiring when binding is null.
        binding?.btnForgotPassword?.setOnClickListener {
            onForgotPasswordClick(it)
        }
        binding?.btnLostPassword?.setOnClickListener {
            onLostUsernameClick(it)
        }
        binding?.btnLegal?.setOnClickListener {
            onLegalClick(it)
        }

        // This fires on every global layout pass, so the expanded state is applied again after
        // each relayout, not just once.
        view.viewTreeObserver.addOnGlobalLayoutListener {
            expandBottomSheet()
        }
    }

    private fun onForgotPasswordClick(view: View) {
        // The view argument is ignored; startActivity throws ActivityNotFoundException if no
        // installed app handles ACTION_VIEW for the URI.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.tradingsite.example/forums/ucp.php?mode=sendpassword")))
    }

    private fun onLostUsernameClick(view: View) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.tradingsite.example/lost_username")))
    }

    private fun onLegalClick(view: View) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.tradingsite.example/legal_android")))
    }

    // Opens the sheet fully once the layout is done
    private fun expandBottomSheet() {
        // The cast needs the dialog to be a BottomSheetDialog; if the Material container id is
        // absent, the let below does nothing.
        val bottomSheet = (dialog as BottomSheetDialog).findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(it)
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            // With a peek height of 0, a collapsed sheet would show nothing, so the sheet ends up
            // either fully expanded or hidden.
            behavior.setPeekHeight(0)
        }
    }
}
