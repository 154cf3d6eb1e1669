package com.application.pokecardex.networking.response

import com.application.pokecardex.objets.Notation
import com.application.pokecardex.objets.Societe
import com.google.gson.annotations.SerializedName

/**
 * Grading companies and their grades.
 */
class GradationResponse(
        @SerializedName("societes")
        val societes: List<Societe> = listOf(),
        @SerializedName("notations")
        val notations: List<Notation> = listOf()
)
