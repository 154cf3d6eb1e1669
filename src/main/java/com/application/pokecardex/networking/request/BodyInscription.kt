package com.application.pokecardex.networking.request

import android.content.Context
import com.google.gson.annotations.SerializedName

/**
 * Account creation with a username, an e-mail and a password, code 60.
 */
class BodyInscription(
        @Transient
        val context: Context,
        @SerializedName("prenom")
        val prenom: String,
        @SerializedName("email")
        val email: String,
        @SerializedName("mdp")
        val mdp: String
) : RequestPostBody(context, RequestPostBody.INSCRIPTION)
