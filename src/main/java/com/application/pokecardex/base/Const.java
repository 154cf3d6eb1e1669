package com.application.pokecardex.base;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Preference keys and fixed lists; changing a key string makes values stored under the old key
 * unreachable.
 */
public final class Const {

    /*  save data */
    public static String saltKey = "SALT_APPLI";
    public static String idKey = "ID";
    public static String recentLoginKey = "RECENT_LOGIN";
    public static String updateAvailableKey = "UPDATE_AVAILABLE";
    public static String lastNewsKey = "LAST_NEWS";
    public static String connexionKey = "CONNEXION";
    public static String roomUpdateKey = "PREFERENCE_ROOM_UPDATE";
    public static String gradeesUpdateKey = "PREFERENCE_GRADEES_UPDATE";
    public static String japanUpdateKey = "PREFERENCE_JAPAN_UPDATE";
    public static String firstStartKey = "PREFERENCE_FIRST_START";
    public static String showPremiumLaunchKey = "PREFERENCE_SHOW_PREMIUM_LAUNCH";
    public static String cancelAllWorkKey = "PREFERENCE_CANCEL_ALL_WORK";
    public static String pseudoKey = "PSEUDO";
    public static String appVersionKey = "PREFERENCE_APP_VERSION";
    public static String serieIdKey = "ID_SERIE";

    /*  synchronisation (SynchronizationActivity) */
    /**
     * Same stored value as connexionKey: a finished synchronisation (after a login or as a guest)
     * opens the session, so the main screen stops sending the user to the login screen.
     */
    public static final String PREF_IS_SYNCHRONIZED = "CONNEXION";
    /**
     * Same stored value as idKey: -1 is the guest.
     */
    public static final String PREF_USER_ID = "ID";
    public static final String PREF_SYNC_REQUIRED = "PREFERENCE_SYNC_REQUIRED";
    public static final String PREF_WORLD_SYNCHRONIZED = "PREFERENCE_WORLD_SYNCHRONIZED";
    /**
     * Same stored value as japanUpdateKey: a finished synchronisation completes the update, so the
     * main screen stops sending the user to the update screen.
     */
    public static final String PREF_JAPAN_SYNCHRONIZED = "PREFERENCE_JAPAN_UPDATE";
    public static final String PREF_LISTS_SYNCHRONIZED = "PREFERENCE_LISTS_SYNCHRONIZED";
    /**
     * Same stored value as appVersionKey: the version of the last rarity update (145 once done),
     * which the synchronisation and the main screen both check.
     */
    public static final String PREF_VERSION_CODE = "PREFERENCE_APP_VERSION";
    public static final String PREF_PASSWORD = "PASSWORD";

    /**
     * Being final stops the reference from being reassigned, but the list can still be changed at
     * runtime.
     */
    public final static ArrayList<String> specialPseudos = new ArrayList<>(
            Arrays.asList( "user_alpha", "user_beta", "user_gamma")
    );

    /**
     * This holds the same string as pseudoKey, so both names read and write one stored value.
     */
    public static String pseudoAlternateKey = "PSEUDO";

    public final static ArrayList<Integer> selectableNumbers = new ArrayList<>(
            Arrays.asList(1,2,3,4,5,6,7)
    );
}
