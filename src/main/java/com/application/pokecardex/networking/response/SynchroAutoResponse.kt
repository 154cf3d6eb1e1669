package com.application.pokecardex.networking.response

import com.google.gson.annotations.SerializedName

/**
 * Server ids given to the sent graded cards that had none (id_server -1), in the order sent.
 */
class SynchroAutoResponse(
        @SerializedName("ids_server")
        val idsServer: List<Int> = listOf()
)
