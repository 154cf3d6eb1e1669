/*
 * Gson request body carrying only a code, ILLUSTRATEURS by default.
 */
package com.application.pokecardex.networking.request

import com.google.gson.annotations.SerializedName

class BodyIllustrateurs(
        @SerializedName("code") val code: Int = RequestPostBody.ILLUSTRATEURS
)
