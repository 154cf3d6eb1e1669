/*
 * One wished card sent to the server, tying a wish id to a card id together with language and
 * version ids.
 */
package com.application.pokecardex.networking.request

import com.google.gson.annotations.SerializedName

data class BodyWishedCard(
        @SerializedName("id_wish")
        val idWish: Long,
        @SerializedName("id_card")
        val idCard: Int,
        @SerializedName("id_langue")
        val idLangue: Int,
        @SerializedName("id_version")
        val idVersion: Int
)
