/*
 * SizeScans holds two sizes, HD and SD, bound to the JSON keys sizeHD and sizeSD; @Expose keeps
 * them included when Gson is set to serialize only exposed fields.
 */
package com.application.pokecardex.objets;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SizeScans {

    @SerializedName("sizeHD")
    @Expose
    private Float sizeHD;
    @SerializedName("sizeSD")
    @Expose
    private Float sizeSD;

    public SizeScans(Float sizeHD, Float sizeSD) {
        this.sizeHD = sizeHD;
        this.sizeSD = sizeSD;
    }

    public Float getSizeHD() {
        return this.sizeHD;
    }

    public Float getSizeSD() {
        return this.sizeSD;
    }

    @Override
    public String toString() {
        return "SizeScans{" +
                "sizeHD=" + sizeHD +
                ", sizeSD=" + sizeSD +
                '}';
    }
}
