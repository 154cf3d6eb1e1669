package com.application.pokecardex.networking.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Latest announcement: its id, its text, and whether it asks for a database update.
 */
public class AnnonceResponse {

    /**
     * When a key is missing, Gson leaves the Java default: 0, null or false.
     */
    @SerializedName("last_news")
    @Expose
    private int lastNews;
    @SerializedName("annonce")
    @Expose
    private String annonce;
    @SerializedName("synchro")
    @Expose
    private boolean synchro;

    public int getLastNews() {
        return lastNews;
    }

    public String getAnnonce() {
        return annonce;
    }

    public boolean getSynchro() {
        return synchro;
    }
}
