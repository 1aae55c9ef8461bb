/*
 * Holds one ingredient with Gson field mappings and makes it Parcelable for Android bundles.
 * writeToParcel and CREATOR.createFromParcel must handle the four fields in the same order, with
 * nutrients handled between them by NutrientsResponse's own parcel methods.
 */
package com.example.mydailydiet.model.domain

import android.os.Parcel
import android.os.Parcelable
import com.example.mydailydiet.model.responses.NutrientsResponse
import com.google.gson.annotations.SerializedName

data class DataIngredient(
    @SerializedName("foodId")
    var foodId: String,
    @SerializedName("label")
    var label: String,
    @SerializedName("nutrients")
    var nutrients: NutrientsResponse,
    @SerializedName("image")
    var image: String?) : Parcelable{
    constructor() : this("", "", NutrientsResponse(), "")

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(foodId)
        parcel.writeString(label)
        // Nutrients are written inline rather than as a nested Parcelable, so the reader must call
        // NutrientsResponse.CREATOR at exactly this position.
        nutrients.writeToParcel(parcel, flags)
        parcel.writeString(image)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DataIngredient> {
        override fun createFromParcel(parcel: Parcel): DataIngredient {
            // The !! reads throw if foodId or label come back null; only image may be null.
            return DataIngredient(
                parcel.readString()!!,
                parcel.readString()!!,
                NutrientsResponse.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DataIngredient?> {
            return arrayOfNulls(size)
        }
    }
}
