package com.application.pokecardex.networking.request

import android.content.Context
import com.google.gson.annotations.SerializedName

/**
 * Asks the scan sizes of the series of one bloc (idExt is the bloc id) in a zone, "WORLD" or
 * "JAPAN", code 80.
 */
class BodyScans(
        @Transient
        val context: Context,
        @SerializedName("id_ext")
        val idExt: Int,
        @SerializedName("lang_theme")
        val langTheme: String
) : RequestPostBody(context, RequestPostBody.GET_SIZES)
