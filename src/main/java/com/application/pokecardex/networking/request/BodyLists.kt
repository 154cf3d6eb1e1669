/*
 * Request body whose single JSON field is code, LISTS unless overridden.
 */
package com.application.pokecardex.networking.request

import com.google.gson.annotations.SerializedName

class BodyLists(
        @SerializedName("code") val code: Int = RequestPostBody.LISTS
)
