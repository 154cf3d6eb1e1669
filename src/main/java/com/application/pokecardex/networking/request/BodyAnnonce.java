/*
 * Announcement request body; it does not extend RequestPostBody, so it sends no salt or user ids,
 * only the code, language and app version.
 */
package com.application.pokecardex.networking.request;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

public class BodyAnnonce {
    @SerializedName("code")
    int code = RequestPostBody.ANNONCE;
    @SerializedName("langue")
    String langue = Locale.getDefault().getLanguage();
    @SerializedName("appVersionCode")
    int appVersionCode = 145;
}
