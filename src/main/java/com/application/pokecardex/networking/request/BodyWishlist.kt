/*
 * Wishlist entry sent to the server with its id, name and icon number.
 */
package com.application.pokecardex.networking.request

import com.google.gson.annotations.SerializedName

data class BodyWishlist(
        @SerializedName("id_wishlist")
        val idWishlist: Long,
        @SerializedName("name")
        val name: String,
        @SerializedName("icon")
        val icon: Int
)
