/*
 * Outcomes of an image load: success, not found, or any other error.
 */
package com.application.pokecardex.ui.helpers

interface ImageLoaderListener {
    fun onSuccess()
    fun onError(e: Exception)
    fun onNotFound()
}
