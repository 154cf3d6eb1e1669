/*
 * AjoutPost is the card-entry payload: card id, language, quantity, version and condition text,
 * each bound to a JSON key for Gson. Equality and hashing use card id, version, language and
 * condition but not quantity, so two entries that differ only in quantity compare equal and share
 * a hash. getConditionRank turns the condition text into a numeric rank.
 */
package com.application.pokecardex.objets;

import com.google.gson.annotations.SerializedName;

public class AjoutPost {
    @SerializedName("id_card")
    protected int idCarte;
    @SerializedName("lang")
    protected int langue;
    @SerializedName("quantite")
    protected int quantite;
    @SerializedName("version")
    protected int version;
    @SerializedName("etat")
    protected String etat;

    public AjoutPost(int idCarte, int version, int quantite, int langue,
                 String etat) {
        this.idCarte = idCarte;
        this.version = version;
        this.etat = etat;
        this.quantite = quantite;
        this.langue = langue;
    }

    /**
     * Prend la valeur d'état sous forme de String et retourne une valeur en rang en fonction de sa qualité
     */
    public int getConditionRank() {
        int rank;
        // A switch on a String throws NullPointerException when etat is null. Any text not listed,
        // including the default "Neuve", falls to rank 1; for example "Bon" gives 3 and "Abimé"
        // gives 5.
        switch (etat) {
            case "Très bon":
                rank = 2;
                break;
            case "Bon":
                rank = 3;
                break;
            case "Moyen":
                rank = 4;
                break;
            case "Abimé":
                rank = 5;
                break;
            default:
                rank = 1;
                break;
        }
        return rank;
    }

    public int getIdCarte() {
        return idCarte;
    }

    public int getLangue() {
        return langue;
    }

    public int getQuantite() {
        return quantite;
    }

    public int getVersion() {
        return version;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AjoutPost)) return false;

        AjoutPost ajoutPost = (AjoutPost) o;

        // quantite is never compared, so an entry with quantity 3 equals one with quantity 1 if
        // the other four fields match.
        if (idCarte != ajoutPost.idCarte) return false;
        if (version != ajoutPost.version) return false;
        if (langue != ajoutPost.langue) return false;
        // etat is dereferenced here, so a null condition on this object throws instead of
        // returning false.
        return etat.equals(ajoutPost.etat);
    }

    @Override
    public int hashCode() {
        // The same four fields as equals feed the hash, which keeps equal objects' hashes equal;
        // the order differs from equals but that does not affect the result's consistency.
        int result = idCarte;
        result = 31 * result + version;
        result = 31 * result + etat.hashCode();
        result = 31 * result + langue;
        return result;
    }

    /**
     * Defaults used when no values are given: version 0, quantity 1, condition "Neuve", language
     * 1, with idCarte left at 0.
     */
    public AjoutPost() {
        version = 0;
        quantite = 1;
        etat = "Neuve";
        langue = 1;
    }
}
