/*
 * Bloc is a Serializable group of series whose id, name, optional US name and sort key are bound
 * to JSON keys for Gson. nbSeries carries no @SerializedName and is public, so it is set through
 * the constructor or directly.
 */
package com.application.pokecardex.objets;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Bloc implements Serializable {
    @SerializedName("id_bloc")
    protected int idBloc;
    @SerializedName("nom_bloc")
    protected String nomBloc;
    /**
     * The constructor never sets this, so it stays null unless deserialization fills it;
     * getNomBlocUS can return null.
     */
    @SerializedName("nom_bloc_us")
    @Nullable
    protected String nomBlocUS;
    @SerializedName("sort_bloc")
    protected int sortBloc;
    public int nbSeries;

    public Bloc(int idBloc, String nomBloc, int sortBloc, int nbSeries) {
        this.idBloc = idBloc;
        this.nomBloc = nomBloc;
        this.sortBloc = sortBloc;
        this.nbSeries = nbSeries;
    }

    public int getIdBloc() {
        return idBloc;
    }

    public String getNomBloc() {
        return nomBloc;
    }

    public String getNomBlocUS() { return nomBlocUS; }

    public int getSortBloc() {
        return sortBloc;
    }

    @Override
    public String toString() {
        // nomBlocUS is left out of this text.
        return "Bloc{" +
                "idBloc=" + idBloc +
                ", nomBloc='" + nomBloc + '\'' +
                ", sortBloc=" + sortBloc +
                ", nbSeries=" + nbSeries +
                '}';
    }
}
