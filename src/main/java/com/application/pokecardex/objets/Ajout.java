/*
 * Ajout extends AjoutPost with a numeric local id, a sync flag that Gson reads and writes under
 * the JSON key "synchronized", and a merged flag. The constructors differ in what they fill: one
 * takes an explicit id, one sets the id to -1, and a three-argument one leans on AjoutPost's
 * no-argument defaults for quantity and condition.
 */
package com.application.pokecardex.objets;

import com.google.gson.annotations.SerializedName;

public class Ajout extends AjoutPost {

    public long idAjout;
    @SerializedName("synchronized")
    protected int synchro;
    public int merged;

    public Ajout(int idCarte, int version, int quantite, int langue,
                 String etat, int synchro, int merged) {
        super(idCarte, version, quantite, langue, etat);
        // -1 is what this constructor stores when no id is passed; only the eight-argument
        // constructor stores a caller-supplied id.
        this.idAjout = -1;
        this.synchro = synchro;
        this.merged = merged;
    }

    public int getSynchro() {
        return this.synchro;
    }

    @Override
    public String toString() {
        return "Ajout{" +
                "idAjout=" + idAjout +
                ", idCarte=" + idCarte +
                ", version=" + version +
                ", quantite=" + quantite +
                ", etat='" + etat + '\'' +
                ", langue=" + langue +
                ", synchro=" + synchro +
                ", merged=" + merged +
                '}';
    }

    public Ajout(long idAjout, int idCarte, int version, int quantite,
                  int langue, String etat, int synchro, int merged) {
        super(idCarte, version, quantite, langue, etat);
        this.idAjout = idAjout;
        this.synchro = synchro;
        this.merged = merged;
    }

    /**
     * The implicit super() call runs AjoutPost's no-argument constructor first, so quantite ends
     * at 1 and etat at "Neuve", while version and langue are then overwritten here; synchro
     * becomes -1 instead of a caller value.
     */
    public Ajout(int idCarte, int version, int langue) {
        this.idAjout = -1;
        this.synchro = -1;
        this.merged = 0;
        this.idCarte = idCarte;
        this.version = version;
        this.langue = langue;
    }
}
