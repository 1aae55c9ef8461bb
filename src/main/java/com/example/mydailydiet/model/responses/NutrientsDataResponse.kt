/*
 * Gson model for one nutrient as label, quantity and unit, which can also travel through a Parcel
 * in the order label, quantity, unit.
 */
package com.example.mydailydiet.model.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NutrientsDataResponse(
    @SerializedName("label")
    var label: String,
    @SerializedName("quantity")
    var quantity: Double,
    @SerializedName("unit")
    var unit: String
) : Parcelable
{
    // No-argument constructor that gives empty strings and a zero quantity.
    constructor() : this("",0.0,"")

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeDouble(quantity)
        parcel.writeString(unit)
    }

    // No file descriptors are written, so no content flags are reported.
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<NutrientsDataResponse> {
        override fun createFromParcel(parcel: Parcel): NutrientsDataResponse {
            // Reads in the same order as writeToParcel; a null label or unit throws.
            return NutrientsDataResponse(parcel.readString()!!, parcel.readDouble(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<NutrientsDataResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NutrientsDataResponse> = Creator()
    }
}
