package com.application.pokecardex.networking.request

import android.content.Context
import com.google.gson.annotations.SerializedName

/**
 * Asks the zip of a series' scans, code 100: series code, quality (1 HD, 2 SD), app language and
 * zone, "WORLD" or "JAPAN". The series code goes under "code_serie", since "code" is the request
 * code of the base body.
 */
class BodyDownload(
        @Transient
        val context: Context,
        @SerializedName("code_serie")
        val codeSerie: String,
        @SerializedName("quality")
        val quality: Int,
        @SerializedName("lang")
        val lang: String,
        @SerializedName("lang_theme")
        val langTheme: String
) : RequestPostBody(context, RequestPostBody.DOWNLOAD)
