package com.application.pokecardex.networking.request

import android.content.Context
import com.google.gson.annotations.SerializedName

/**
 * Login with a username (or e-mail) and a password, code 10.
 */
class BodyLogin(
        @Transient
        val context: Context,
        @SerializedName("user")
        val user: String,
        @SerializedName("mdp")
        val mdp: String
) : RequestPostBody(context, RequestPostBody.CONNEXION)
