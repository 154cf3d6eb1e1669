package com.application.pokecardex.networking.response

import com.application.pokecardex.objets.SizeScans
import com.google.gson.annotations.SerializedName

/**
 * Scan download sizes in megabytes, per series id, with the totals of the bloc.
 */
class ScansResponse(
        @SerializedName("data")
        val data: Map<Int, SizeScans> = mapOf(),
        @SerializedName("totalHD")
        val totalHD: Float = 0f,
        @SerializedName("totalSD")
        val totalSD: Float = 0f
)
