/*
 * Serie holds one series read through Gson: ids, names, card counts, block number and sort key, a
 * category and a release timestamp. Two public fields without JSON keys, cardIndexes and weight,
 * are filled by the constructors. The ten-argument constructor delegates to the nine-argument one
 * and then replaces weight.
 */
package com.application.pokecardex.objets;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class Serie {

    @SerializedName("id_extension")
    private int id_extension;
    @SerializedName("nom_extension")
    private String nom_extension;
    @SerializedName("nom_court")
    private String nom_court;
    @SerializedName("nb_cartes")
    private int nb_cartes;
    @SerializedName("total")
    private int total;
    @SerializedName("bloc")
    private int bloc;
    @SerializedName("count")
    private int count;
    @SerializedName("nom_extension_us")
    @Nullable
    private String nom_extension_us;
    @SerializedName("category")
    private String category;
    /**
     * Boxed Long, so it is null when the payload omits it; unboxing the value returned by
     * getReleasedDate would then throw NullPointerException.
     */
    @SerializedName("released_date")
    private Long releasedDate;
    @SerializedName("sort_bloc")
    private int sort_bloc;
    /**
     * The constructors assign the caller's array directly, so later changes to that array show
     * through this object.
     */
    public int[] cardIndexes;
    /**
     * Starts at 1 for the no-argument and nine-argument constructors; only the ten-argument
     * constructor sets another value.
     */
    public int weight = 1;

    /**
     * Leaves every field at its default, so strings and releasedDate stay null unless
     * deserialization fills them.
     */
    public Serie() {
    }

    public String getCategory() {
        return this.category;
    }

    public int getCount() {
        return count;
    }

    public int getIdExtension() {
        return id_extension;
    }

    public int getBloc() {
        return bloc;
    }

    public int getNbCartes() {
        return nb_cartes;
    }

    public String getNomCourt() {
        return nom_court;
    }

    public String getNomExtension() {
        return nom_extension;
    }

    public String getNomExtensionUS() { return nom_extension_us; }

    public Long getReleasedDate() {
        return this.releasedDate;
    }

    public int getSortBloc() {
        return sort_bloc;
    }

    public int getTotal() {
        return total;
    }

    @Override
    public String toString() {
        // Only the name, sort_bloc and count appear here.
        return "Nom :" + nom_extension + " Sort:" + sort_bloc + " Count = " + count;
    }

    /**
     * category, nom_extension_us and releasedDate are not parameters, so they stay null for
     * objects built this way.
     */
    public Serie(int id_extension, String nom_extension, String nom_court, int nb_cartes, int total, int bloc,
                 int count, int sort_bloc, int[] cardIndexes) {
        this.id_extension = id_extension;
        this.nom_extension = nom_extension;
        this.nom_court = nom_court;
        this.nb_cartes = nb_cartes;
        this.total = total;
        this.bloc = bloc;
        this.count = count;
        this.sort_bloc = sort_bloc;
        this.cardIndexes = cardIndexes;
    }

    public Serie(int id_extension, String nom_extension, String nom_court, int nb_cartes, int total, int bloc,
                 int count, int sort_bloc, int[] cardIndexes, int weight) {
        // The field initializer setting weight to 1 runs in the delegated call, and the assignment
        // below runs after it, so the passed weight is the one kept.
        this(id_extension, nom_extension, nom_court, nb_cartes, total, bloc, count, sort_bloc, cardIndexes);
        this.weight = weight;
    }
}
