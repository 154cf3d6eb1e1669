/*
 * Carte is a Serializable card record bound to JSON keys for Gson, exposing read-only getters and
 * no constructor, so fields the input lacks stay at 0 or null. Equality depends only on the card
 * id and the four variant counts normale, reverse, speciale and gradee; names, number, rarity,
 * type and series data are ignored.
 */
package com.application.pokecardex.objets;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Carte implements Serializable {

    @SerializedName("id_card")
    private int id_card;
    /**
     * The JSON key "id_serie" lands in id_extension, so getIdExtension returns the series id from
     * the payload.
     */
    @SerializedName("id_serie")
    private int id_extension;
    @SerializedName("id_type")
    private int id_type;
    @SerializedName("sort")
    private int sort;
    @SerializedName("normale")
    private int normale;
    @SerializedName("reverse")
    private int reverse;
    @SerializedName("speciale")
    private int speciale;
    @SerializedName("gradee")
    private int gradee;
    @SerializedName("nom_carte")
    private String nom_carte;
    /**
     * May be null when the payload has no US name; callers of getNomCarteUS get that null
     * directly.
     */
    @SerializedName("nom_carte_us")
    @Nullable
    private String nomCarteUS;
    /**
     * The card number is kept as text, not an int, so values are compared and shown as strings.
     */
    @SerializedName("num_carte")
    private String num_carte;
    @SerializedName("rarete")
    private int rarete;
    @SerializedName("totalSerie")
    private int totalSerie;
    @SerializedName("serieNomCourt")
    private String serieNomCourt;
    @SerializedName("ordreAffichage")
    private int ordreAffichage;

    public int getGradee() {
        return gradee;
    }

    public int getIdCard() {
        return id_card;
    }

    public int getIdExtension() {
        return id_extension;
    }

    public String getNomCarte() {
        return nom_carte;
    }

    public String getNomCarteUS() { return nomCarteUS; }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared, so a subclass instance never equals a plain Carte, unlike
        // AjoutPost which uses instanceof.
        if (o == null || getClass() != o.getClass()) return false;
        Carte carte = (Carte) o;
        // Two cards with the same id but, say, reverse 1 versus reverse 0 are not equal, since
        // each variant count must match.
        if (id_card != carte.id_card) return false;
        if (normale != carte.normale) return false;
        if (reverse != carte.reverse) return false;
        if (gradee != carte.gradee) return false;
        return speciale == carte.speciale;
    }

    public int getNormale() {
        return normale;
    }

    public String getNumCarte() {
        return num_carte;
    }

    public int getOrdreAffichage() { return ordreAffichage; }

    public int getRarete() {
        return this.rarete;
    }

    public int getReverse() {
        return reverse;
    }

    public int getSort() {
        return sort;
    }

    public int getSpeciale() {
        return speciale;
    }

    public int getIdType() {
        return this.id_type;
    }

    @Override
    public String toString() {
        // ordreAffichage is not included in this text, while the other fields are.
        return "Carte{" +
                "id_card=" + id_card +
                ", id_extension=" + id_extension +
                ", id_type=" + id_type +
                ", sort=" + sort +
                ", normale=" + normale +
                ", reverse=" + reverse +
                ", speciale=" + speciale +
                ", gradee=" + gradee +
                ", nom_carte='" + nom_carte + '\'' +
                ", nomCarteUS='" + nomCarteUS + '\'' +
                ", num_carte='" + num_carte + '\'' +
                ", rarete=" + rarete +
                ", totalSerie=" + totalSerie +
                ", serieNomCourt='" + serieNomCourt + '\'' +
                '}';
    }
}
