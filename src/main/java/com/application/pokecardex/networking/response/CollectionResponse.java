/*
 * Full synchronization reply, which Gson parses into lists of additions, grade additions, cards,
 * series, blocs, versions and versions of cards, on top of the fields inherited from
 * GenericResponse. Each list starts as an empty ArrayList, and Gson builds the object through its
 * no-argument constructor, so a key missing from the JSON leaves an empty list rather than null.
 * The getters return the stored lists themselves, not copies, so a change made by one caller is
 * seen by every other holder of this response.
 */
package com.application.pokecardex.networking.response;

import com.application.pokecardex.objets.AjoutGrade;
import com.application.pokecardex.objets.AjoutV3;
import com.application.pokecardex.objets.Bloc;
import com.application.pokecardex.objets.Carte;
import com.application.pokecardex.objets.Serie;
import com.application.pokecardex.objets.Version;
import com.application.pokecardex.objets.VersionOfCards;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CollectionResponse extends GenericResponse {

    /**
     * Expose only has an effect when the Gson instance is built to exclude fields without it;
     * every field here carries it.
     */
    @SerializedName("ajouts")
    @Expose
    private List<AjoutV3> ajouts = new ArrayList<>();
    @SerializedName("ajouts_grades")
    @Expose
    private List<AjoutGrade> ajoutsGrades = new ArrayList<>();
    @SerializedName("cartes")
    @Expose
    private List<Carte> cartes = new ArrayList<>();
    @SerializedName("series")
    @Expose
    private List<Serie> series = new ArrayList<>();
    @SerializedName("blocs")
    @Expose
    private List<Bloc> blocs = new ArrayList<>();
    @SerializedName("versions")
    @Expose
    private List<Version> versions = new ArrayList<>();
    @SerializedName("versions_of_cards")
    @Expose
    private List<VersionOfCards> versionsOfCards = new ArrayList<>();

    public List<AjoutV3> getAjouts() {
        return ajouts;
    }

    public List<AjoutGrade> getAjoutsGrades() {
        return ajoutsGrades;
    }

    public List<Bloc> getBlocs() {
        return blocs;
    }

    public List<Carte> getCartes() {
        return cartes;
    }

    public List<Serie> getSeries() {
        return series;
    }

    public List<Version> getVersions() {
        return versions;
    }

    public List<VersionOfCards> getVersionsOfCards() {
        return versionsOfCards;
    }

    /**
     * Stores the given reference as it is; a null argument is accepted and is then returned by
     * getAjouts in place of the empty default.
     */
    public void setAjouts(List<AjoutV3> ajouts) {
        this.ajouts = ajouts;
    }

    public void setAjoutsGrades(List<AjoutGrade> ajoutsGrades) {
        this.ajoutsGrades = ajoutsGrades;
    }

    public void setBlocs(List<Bloc> blocs) {
        this.blocs = blocs;
    }

    public void setCartes(List<Carte> cartes) {
        this.cartes = cartes;
    }

    public void setSeries(List<Serie> series) {
        this.series = series;
    }

    public void setVersions(List<Version> versions) {
        this.versions = versions;
    }

    public void setVersionsOfCards(List<VersionOfCards> versionsOfCards) {
        this.versionsOfCards = versionsOfCards;
    }
}
