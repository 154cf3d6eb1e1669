/*
 * Serializable card picture data that ImageLoaderHelper uses to find the image on disk or online.
 */
package com.application.pokecardex.ui.helpers

import java.io.Serializable

data class DataPicture(
    val filePath: String,
    val nomCourtUpperCase: String,
    val idCarte: Int,
    val sort: Int,
    val isJapanese: Boolean
) : Serializable
