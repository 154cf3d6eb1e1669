/*
 * Base for request bodies that identify the user. The constructor copies the stored salt and user
 * id from the app's private preferences, then sets the request code, the device language, a fixed
 * app version and validation true. Subclasses pass one of the code constants and may overwrite
 * fields afterwards, as BodySynchronisation does with the user ids.
 */
package com.application.pokecardex.networking.request;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.application.pokecardex.base.Const;
import com.google.gson.annotations.SerializedName;

import java.util.Locale;

public class RequestPostBody {

    /**
     * Each endpoint body sends one of these codes in its code field. The two synchronization codes
     * are what separate the two calls that share the synchronisation URL.
     */
    public static final int CONNEXION = 10;
    public static final int SYNCHRONISATION = 40;
    public static final int SYNCHRONISATION_AUTO = 30;
    public static final int INSCRIPTION = 60;
    public static final int GET_SIZES = 80;
    public static final int ANNONCE = 90;
    public static final int DOWNLOAD = 100;
    public static final int GRADATION = 110;
    public static final int PURCHASE = 120;
    public static final int WISHLIST = 130;
    public static final int GET_WISHLIST = 140;
    public static final int ILLUSTRATEURS = 150;
    public static final int LISTS = 170;
    public static final int PROFILE = 180;

    @SerializedName("validation")
    boolean validation;
    @SerializedName("code")
    int code;
    @SerializedName("saltUser")
    String saltUser;
    @SerializedName("userIdSynchro")
    int userIdSynchro;
    @SerializedName("userIdConnected")
    int userIdConnected;
    @SerializedName("langue")
    String langue;
    @SerializedName("appVersionCode")
    int appVersionCode;

    public RequestPostBody(Context context, int code) {
        SharedPreferences preferences = context.getSharedPreferences("com.application.pokecardex", Context.MODE_PRIVATE);
        PreferenceManager.getDefaultSharedPreferences(context);
        this.appVersionCode = 145;
        // Both user ids start as the same stored id; when the keys are absent, the defaults are
        // used, which gives id 0 for both.
        this.saltUser = preferences.getString(Const.saltKey, "");
        this.userIdConnected = preferences.getInt(Const.idKey, 0);
        this.userIdSynchro = preferences.getInt(Const.idKey, 0);
        this.validation = true;
        this.code = code;
        this.langue = Locale.getDefault().getLanguage();
    }

}
