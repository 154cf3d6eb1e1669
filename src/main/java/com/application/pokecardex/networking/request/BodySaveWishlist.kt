/*
 * Request body for uploading wishlists, the links between wishes and wishlists, and the wished
 * cards, plus a Japanese flag and a version. Gson skips the transient context, which only feeds
 * RequestPostBody with the WISHLIST code.
 */
package com.application.pokecardex.networking.request

import android.content.Context
import com.google.gson.annotations.SerializedName

class BodySaveWishlist(
        @Transient
        val context: Context,
        @SerializedName("wishlists")
        val wishLists: List<BodyWishlist>,
        @SerializedName("wished_cards_in_wishlists")
        val wishedCardsInWishlist: List<BodyCardsInWishlistEntity>,
        @SerializedName("wished_cards")
        val wishedCards: List<BodyWishedCard>,
        @SerializedName("is_jap")
        val isJap: Boolean,
        @SerializedName("version")
        val version: Int
) : RequestPostBody(context, RequestPostBody.WISHLIST)
