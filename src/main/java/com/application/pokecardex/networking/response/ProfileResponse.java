package com.application.pokecardex.networking.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Profile of the connected user; both values are null when the server knows no such user.
 */
public class ProfileResponse {

    /**
     * Both getters return null when their key is absent, so callers check before use.
     */
    @SerializedName("pseudo")
    @Expose
    private String pseudo;
    @SerializedName("email")
    @Expose
    private String email;

    public String getPseudo() {
        return pseudo;
    }

    public String getEmail() {
        return email;
    }
}
