/*
 * Gson request body whose only field is a code, GRADATION by default.
 */
package com.application.pokecardex.networking.request

import com.google.gson.annotations.SerializedName

class BodyGradation(
        @SerializedName("code") val code: Int = RequestPostBody.GRADATION
)
