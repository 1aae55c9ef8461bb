/*
 * Holds a dish ingredient with a measure, an amount and an optional DataIngredient, as a
 * Parcelable. The parcel holds the measure, then the amount, then an int presence flag and, only
 * when the flag is 1, the DataIngredient. The Creator reads these back in the same order.
 */
package com.example.mydailydiet.model.domain

import android.os.Parcel
import android.os.Parcelable

data class IngredientDish(
    var measure: String,
    var amount: Double,
    var data: DataIngredient?
):Parcelable {
    /**
     * With data set to null, a default instance writes flag 0 and no ingredient data.
     */
    constructor() : this("", 0.0, null)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(measure)
        parcel.writeDouble(amount)
        // A leading int flag marks whether the optional data follows
        val data = this.data
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<IngredientDish> {
        override fun createFromParcel(parcel: Parcel): IngredientDish {
            // A flag of 0 gives null, and any other value reads a DataIngredient from the parcel.
            return IngredientDish(
                parcel.readString()!!,
                parcel.readDouble(),
                if (parcel.readInt() == 0) null else DataIngredient.CREATOR.createFromParcel(parcel)
            )
        }
        override fun newArray(size: Int): Array<IngredientDish?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IngredientDish> = Creator()
    }
}
