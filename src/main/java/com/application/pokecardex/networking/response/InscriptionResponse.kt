package com.application.pokecardex.networking.response

import com.google.gson.annotations.SerializedName

/**
 * Account creation answer: validUsername and validEmail are the string "false" when the value is
 * accepted, else an error code; inscription is non-zero once the account exists.
 */
class InscriptionResponse(
        @SerializedName("valid_username")
        val validUsername: String? = null,
        @SerializedName("valid_email")
        val validEmail: String? = null,
        @SerializedName("inscription")
        val inscription: Int = 0
)
