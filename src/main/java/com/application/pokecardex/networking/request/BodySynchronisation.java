/*
 * Request body for both synchronization modes; on top of the common fields it adds the collection
 * additions, the grade additions, the offline flag and the theme name.
 */
package com.application.pokecardex.networking.request;

import android.content.Context;

import com.application.pokecardex.objets.AjoutGrade;
import com.application.pokecardex.objets.AjoutV3;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BodySynchronisation extends RequestPostBody {

    @SerializedName("data")
    List<AjoutV3> data;
    @SerializedName("ajouts_grades")
    List<AjoutGrade> ajoutsGrades;
    @SerializedName("offline")
    boolean offline;
    @SerializedName("lang_theme")
    String langTheme;

    /**
     * userIdConnected is always replaced by the given id. userIdSynchro, which the superclass
     * reads from preferences, is replaced only when offline is false and the stored value is -1.
     * For example, a stored id of 7, online, with 12 given, sends userIdSynchro 7 and
     * userIdConnected 12.
     */
    public BodySynchronisation(Context context, List<AjoutV3> ajouts, List<AjoutGrade> ajoutGrades, boolean offline, int idUsersynchro, String langTheme) {
        super(context, RequestPostBody.SYNCHRONISATION);
        this.data = ajouts;
        this.ajoutsGrades = ajoutGrades;
        this.offline = offline;
        if (!offline) {
            if (this.userIdSynchro == -1) this.userIdSynchro = idUsersynchro;
        }
        this.userIdConnected = idUsersynchro;
        this.langTheme = langTheme;
    }

    public BodySynchronisation(Context context, List<AjoutV3> ajouts, List<AjoutGrade> ajoutGrades, String langTheme) {
        super(context, RequestPostBody.SYNCHRONISATION_AUTO);
        this.data = ajouts;
        this.ajoutsGrades = ajoutGrades;
        this.langTheme = langTheme;
    }

}
