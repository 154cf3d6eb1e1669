/*
 * Request body that asks for wishlists; the context is left out of the JSON and passed to
 * RequestPostBody with the GET_WISHLIST code.
 */
package com.application.pokecardex.networking.request

import android.content.Context
import com.google.gson.annotations.SerializedName

class BodyGetWishlist(
        @Transient
        val context: Context,
        @SerializedName("is_jap")
        val isJap: Boolean
) : RequestPostBody(context, RequestPostBody.GET_WISHLIST)
