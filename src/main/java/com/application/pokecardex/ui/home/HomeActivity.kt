package com.application.pokecardex.ui.home

import android.view.View
import androidx.viewbinding.ViewBinding
import com.application.pokecardex.base.ViewBindingActivity
import io.reactivex.disposables.CompositeDisposable

/**
 * Base of the login and sign-up screens: an overlay view that covers the form while a request
 * runs, and the subscriptions of those requests.
 */
abstract class HomeActivity<VB : ViewBinding> : ViewBindingActivity<VB>() {

    /**
     * Set by the subclass once its binding exists; showOverlay and hideOverlay do nothing before.
     */
    var overlayView: View? = null

    /**
     * Disposed in onDestroy; after that, CompositeDisposable disposes anything added to it at
     * once.
     */
    val disposables2 = CompositeDisposable()

    fun showOverlay() {
        overlayView?.visibility = View.VISIBLE
    }

    fun hideOverlay() {
        overlayView?.visibility = View.GONE
    }

    override fun onDestroy() {
        // Stops running requests before teardown, so their results never reach the views of a
        // destroyed screen.
        disposables2.dispose()
        super.onDestroy()
    }
}
