/*
 * Loads a card image into an ImageView with Picasso and reports the outcome through an
 * ImageLoaderListener. A picture already in the app's external pictures directory is loaded from
 * disk. Otherwise a ScanPicture supplies the remote URLs and the scan is fetched over the network,
 * with one retry on the other language's URL for non-Japanese cards. Every failure funnels through
 * handleError, which separates not-found responses from other errors.
 */
package com.application.pokecardex.ui.helpers

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.widget.ImageView
import com.application.pokecardex.R
import com.application.pokecardex.util.Utils
import com.application.pokecardex.util.picasso.ScanPicture
import com.squareup.picasso.Callback
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import java.io.File
import java.io.IOException

class ImageLoaderHelper {

    fun loadPictureInView(
        context: Context,
        intoView: ImageView,
        dataPicture: DataPicture,
        listener: ImageLoaderListener
    ) {
        // Without mounted external storage no load starts, not even from the network, and the
        // listener gets onError at once.
        if (Utils.isExternalStorageMounted()) {
            // Japanese cards sit under a JP subfolder: filePath "/base1/4.png" gives "<pictures
            // dir>/JP/base1/4.png". Other cards get filePath appended straight to the pictures
            // dir, with no separator added.
            val path =
                if (dataPicture.isJapanese) "${context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)}${File.separator}JP${dataPicture.filePath}" else "${context.getExternalFilesDir(
                    Environment.DIRECTORY_PICTURES
                )}${dataPicture.filePath}"
            val file = File(path)
            // A local file is used as is; if Picasso fails on it there is no network fallback,
            // only handleError.
            if (file.exists()) {
                val picasso = Picasso.get().load(Uri.fromFile(file))
                picasso.placeholder(R.drawable.verso)
                    .into(intoView, object : Callback {
                        override fun onSuccess() {
                            listener.onSuccess()
                        }

                        override fun onError(e: Exception) {
                            handleError(e, listener)
                        }
                    })

            } else {
                val picture = ScanPicture(
                    dataPicture.nomCourtUpperCase,
                    dataPicture.idCarte,
                    dataPicture.sort,
                    true,
                    Utils.isFrench(context),
                    dataPicture.isJapanese
                )
                val callback = object : Callback {
                    override fun onSuccess() {
                        listener.onSuccess()
                    }

                    override fun onError(e: Exception) {
                        // Japanese scans have no other language to fall back on, so their failure
                        // goes straight to handleError. Others retry once with the opposite of the
                        // first URL, and that retry's failure is final.
                        if (!picture.isJapanese) {
                            // Retry with the scan of the other language
                            val picasso =
                                if (picture.isFrench) Picasso.get().load(picture.worldUrl()) else Picasso.get().load(
                                    picture.frenchUrl()
                                )
                            // NO_CACHE makes Picasso skip its disk cache, so the retried scan is
                            // fetched from the network.
                            picasso.networkPolicy(NetworkPolicy.NO_CACHE)
                                .placeholder(R.drawable.verso)
                                .into(intoView, object : Callback {
                                    override fun onSuccess() {
                                        listener.onSuccess()
                                    }

                                    override fun onError(e: Exception) {
                                        handleError(e, listener)
                                    }
                                })
                        } else {
                            handleError(e, listener)
                        }
                    }
                }

                // URL order: the Japanese scan for Japanese cards, then French when
                // picture.isFrench, otherwise the world scan.
                val picasso = if (picture.isJapanese) {
                    Picasso.get().load(picture.japaneseUrl())
                } else if (picture.isFrench) {
                    Picasso.get().load(picture.frenchUrl())
                } else {
                    Picasso.get().load(picture.worldUrl())
                }
                picasso.placeholder(R.drawable.verso)
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .into(intoView, callback)
            }
        } else {
            listener.onError(Exception("External Storage Unavailable"))
        }
    }

    private fun handleError(e: Exception, listener: ImageLoaderListener) {
        // Only an IOException whose message is exactly "HTTP 404" counts as not found; other HTTP
        // statuses and decode failures go to onError.
        if (e is IOException && e.message == "HTTP 404") {
            listener.onNotFound()
        } else {
            listener.onError(e)
        }
    }
}
