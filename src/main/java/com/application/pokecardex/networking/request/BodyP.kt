/*
 * Gson request body with a code (120 by default), an authentication string and a purchase token
 * under short keys.
 */
package com.application.pokecardex.networking.request

import com.google.gson.annotations.SerializedName

class BodyP(
        @SerializedName("code") val code: Int = 120,
        @SerializedName("a")
        val authentication: String,
        @SerializedName("t")
        val purchaseToken: String
)
