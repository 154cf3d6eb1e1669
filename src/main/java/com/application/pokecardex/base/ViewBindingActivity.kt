/*
 * Activity base that inflates a subclass-supplied view binding in onCreate and sets its root as
 * the content view. Errors passed to reportError go through the parent's handling first and are
 * then shown as a Snackbar on that root.
 */
package com.application.pokecardex.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.application.pokecardex.R
import com.google.android.material.snackbar.Snackbar
import java.net.SocketTimeoutException
import retrofit2.HttpException

abstract class ViewBindingActivity<VB : ViewBinding> : BaseActivity() {

    private lateinit var _binding: VB

    protected val binding: VB get() = _binding

    abstract val bindingInflater: (LayoutInflater) -> VB

    override fun reportError(e: Throwable?) {
        super.reportError(e)
        // Each kind of error gets its own message. Timeouts have one, and any HTTP code of 500 or
        // above means server down. Other HTTP codes, such as 404, show the code and message, and
        // everything else gets the general error.
        if (e is SocketTimeoutException) {
            Snackbar.make(binding.root, R.string.server_timeout_toast, Snackbar.LENGTH_LONG).show()
        } else if (e is HttpException) {
            if (e.code() >= 500) {
                Snackbar.make(
                    binding.root,
                    getString(R.string.server_down),
                    Snackbar.LENGTH_LONG
                ).show()
            } else {
                Snackbar.make(
                    binding.root,
                    getString(R.string.http_error, e.code(), e.getLocalizedMessage()),
                    Snackbar.LENGTH_LONG
                ).show()
            }
        } else {
            Snackbar.make(binding.root, R.string.general_error, Snackbar.LENGTH_LONG).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // reportError reads binding, so it must not be called before this line has run.
        _binding = bindingInflater.invoke(layoutInflater)
        setContentView(binding.root)
    }
}
