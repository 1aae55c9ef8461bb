/*
 * Holds one evaluation as a Parcelable data class, with text fields, two RecipeDataForPlans
 * values, five result strings and a Date. writeToParcel writes the fields in declaration order,
 * and Creator.createFromParcel reads them back in exactly that order. The two must therefore
 * change together. The nested recipe values go through their own writeToParcel and are read back
 * through RecipeDataForPlans.CREATOR.
 */
package com.example.mydailydiet.model.domain

import android.os.Parcel
import android.os.Parcelable
import com.example.mydailydiet.controlador.viewmodels.RecipeDataForPlans
import java.util.Date

data class Evaluation(
    var id: String,
    var idCreator: String,
    var name: String,
    var description: String,
    var image: String?,
    var idRec: RecipeDataForPlans,
    var idMenu: RecipeDataForPlans,
    var caloriesResult: String,
    var carbohydratesResult: String,
    var proteinsResult: String,
    var fatsResult: String,
    var result: String,
    var date: Date
) : Parcelable {
    /**
     * The no-argument constructor gives empty strings, fresh RecipeDataForPlans instances and the
     * current time, and sets image to an empty string rather than null.
     */
    constructor() : this("", "", "","", "",
        RecipeDataForPlans(),RecipeDataForPlans(), "", "", "","", "",
        Date()
    )
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(idCreator)
        parcel.writeString(name)
        parcel.writeString(description)
        // Image is the only nullable field, so it is the only string read back without a non-null
        // assertion.
        parcel.writeString(image)
        idRec.writeToParcel(parcel, flags)
        idMenu.writeToParcel(parcel, flags)
        parcel.writeString(caloriesResult)
        parcel.writeString(carbohydratesResult)
        parcel.writeString(proteinsResult)
        parcel.writeString(fatsResult)
        parcel.writeString(result)
        // The date is written as a Serializable and is cast back to Date on reading.
        parcel.writeSerializable(date)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Evaluation> {
        override fun createFromParcel(parcel: Parcel): Evaluation {
            // Each read needs the matching write order, and any null string read for a non-null
            // field throws at the non-null assertion.
            return Evaluation(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                RecipeDataForPlans.CREATOR.createFromParcel(parcel),
                RecipeDataForPlans.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as Date
            )
        }
        /**
         * The array is filled with nulls for the caller to populate.
         */
        override fun newArray(size: Int): Array<Evaluation?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Evaluation> = Creator()
    }

}
