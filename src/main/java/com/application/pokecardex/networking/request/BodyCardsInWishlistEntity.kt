/*
 * Gson request item that links one wish to one wishlist by their ids.
 */
package com.application.pokecardex.networking.request

import com.google.gson.annotations.SerializedName

data class BodyCardsInWishlistEntity(
        @SerializedName("id_wishlist")
        val idWishlist: Long,
        @SerializedName("id_wish")
        val idWish: Long,
)
