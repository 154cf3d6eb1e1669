package com.application.pokecardex.networking.response

import com.google.gson.annotations.SerializedName

/**
 * Login answer: state true with the user id and the salt the app sends back in every request, or
 * state false with an error code (10/11 wrong credentials, 13 captcha).
 */
class LoginResponse(
        @SerializedName("state")
        val state: Boolean? = null,
        @SerializedName("id_user")
        val idUser: Int = 0,
        @SerializedName("salt_appli")
        val saltAppli: String? = null,
        @SerializedName("error_code")
        val errorCode: Int = 0
)
